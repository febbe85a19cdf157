/*
 * Shows the course items of one class and semester, with toolbar pickers for both and a message
 * badge. The loaded class-and-semester data and the chosen class are held by the hosting
 * MainActivity, while classId and semesterId keep string copies for requests and checkmarks. When
 * the activity holds no data, onActivityCreated asks the presenter for it.
 * resultLoadClassAndSemester then stores it and picks the default class, and updateSemesterInfo
 * sets the semester and calls loadCourseData. That clears the list and requests courses, which
 * come back through resultLoadData or onLoadEmpty. Picking a class or semester in a popup runs the
 * same path again.
 */
package com.telnevan.gaojijiao.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.telnevan.gaojijiao.activity.MainActivity;
import com.telnevan.gaojijiao.activity.MessageListActivity;
import com.telnevan.gaojijiao.activity.MyClassActivity;
import com.telnevan.gaojijiao.adapter.ClassAdapter;
import com.telnevan.gaojijiao.base.BaseMainFragment;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.bean.ClassData;
import com.telnevan.gaojijiao.contract.ClassCourseContract;
import com.telnevan.gaojijiao.event.PushMessageEvent;
import com.telnevan.gaojijiao.presenter.ClassPresenter;
import com.telnevan.gaojijiao.utils.PopupWindowList;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MenuTextView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;
import com.lzy.okgo.OkGo;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ClassListFragment extends BaseMainFragment implements ClassCourseContract.View, ClassAdapter.ClassAdapterCallback {
    /**
     * Key handed to setRxSubscription together with the status layout in initEvent.
     */
    public static final String RXBUS_EVENT_TYPE = "ClassListFragment";
    /**
     * Key under which the push-message subscription is added in onSupportVisible and removed in
     * onSupportInvisible.
     */
    private static final String PUSH_EVENT_KEY = "pushEventKey";

    @BindView(R.id.recycle_view)
    public LoadMoreRecyclerView recyclerView;
    @BindView(R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView txtClass;
    @BindView(com.telnevan.R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipe_refresh_layout;
    @BindView(com.telnevan.R.id.txt_semester)
    public SuperTextView txtSemester;

    /**
     * Action view of the toolbar menu item, looked up in initView; the badge draws on it and
     * updateMessageNum sets its click target.
     */
    MenuTextView menu_message;

    /**
     * Both ids are empty until a class or semester is chosen, and are compared as strings with the
     * list items to place the checkmark.
     */
    private String classId = "";
    private String semesterId = "";

    /**
     * Set when a popup is shown and cleared on an item pick or when the other list opens; a title
     * tap while it is set only clears it instead of reopening.
     */
    private boolean isPopShowClass = false;
    private boolean isPopShowSemester = false;

    /**
     * Each popup is built on its first show and reused afterwards.
     */
    private PopupWindowList<ClassAndSemester.MajorClass> popupWindowClassList;
    private PopupWindowList<ClassAndSemester.SemesterInfo> popupWindowSemesterList;

    private ClassAdapter mAdapter;
    private ClassCourseContract.Presenter mPresenter;
    private Unbinder unbinder;

    private Badge badge;

    /** 是否正在更新积分状态 */
    private boolean refreshItemScore = false;
    /** The item whose score is being refreshed. */
    private ClassData refreshItemData;

    public static ClassListFragment newInstance(){
        return new ClassListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.telnevan.R.layout.fragment_class_list, container, false);
        // Views must be bound before initView uses them, and initEvent runs after initView because
        // it needs mAdapter.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data already held by the activity is reused, so a recreated view makes no new request.
        if(getClassAndSemester() == null || getMajorClass() == null){
            loadClassData();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(getMajorClass() != null){
            // A title that differs from the held class name means the class changed since this
            // view last showed it, so its default semester and courses are loaded again.
            if(!txtClass.getText().toString().equals(getMajorClass().name)){
                updateSemesterInfo(getMajorClass().getDefaultSemeter());
            }
        }
        // Refreshes title, classId and message count on every show.
        updateClassContent();

        // Paired with the unsubscribe in onSupportInvisible under the same key. Push events update
        // the badge only while this fragment is visible and a class is loaded.
        RxBus.getDefault().addSubscription(PUSH_EVENT_KEY, RxBus.getDefault()
                .toObservable(PushMessageEvent.class).subscribe(event -> {
                    if(getMajorClass() != null) updateMessageNum();
                }));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        RxBus.getDefault().unSubscribe(PUSH_EVENT_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Popups are dismissed so none outlives the view they are anchored to.
        if(popupWindowClassList != null){
            popupWindowClassList.dismissPop();
        }
        if(popupWindowSemesterList != null){
            popupWindowSemesterList.dismissPop();
        }
        if(mAdapter != null){
            mAdapter.setClassAdapterCallback(null);
            mAdapter.onDestroy();
        }
        if(multi_status_layout != null){
            multi_status_layout.stopLoading();
        }
        // Cancels network requests tagged with this fragment, then unbind sets every bound field
        // to null; the null checks in later callbacks rely on this.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        RxBus.getDefault().unSubscribe(this);

        super.onDestroyView();
    }

    @Override
    public void resultLoadClassAndSemester(ClassAndSemester classAndSemester) {
        // A null result is ignored and leaves the earlier state in place.
        if(classAndSemester != null){
            setClassAndSemester(classAndSemester);
            // The class must be set before updateSemesterInfo, because that method checks for a
            // class and loadCourseData sends the classId set by updateClassContent.
            setMajorClass(classAndSemester.getDefaultClass());
            updateClassContent();
            updateSemesterInfo(getMajorClass().getDefaultSemeter());
        }
    }

    @Override
    public void resultLoadData(List<ClassData> classDataList) {
        // After onDestroyView the bound fields are null, so a late result is dropped.
        if(multi_status_layout != null){
            multi_status_layout.stopLoading();
            multi_status_layout.showContent();
            mAdapter.setData(classDataList);
        }
    }

    @Override
    public void onLoadEmpty() {
        // The empty state is shown only when the adapter holds no rows, so an empty reply cannot
        // hide rows already on screen.
        if(multi_status_layout != null && (mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty())){
            multi_status_layout.showEmpty();
        }
    }

    @Override
    public void showClassList(List<ClassAndSemester.MajorClass> list) {
        if(popupWindowClassList == null) {
            popupWindowClassList = new PopupWindowList<>(new PopupWindowList.PopupWindowListCallBack<ClassAndSemester.MajorClass>() {
                @Override
                public void onItemClick(int position, ClassAndSemester.MajorClass data) {
                    // A pick stores the class in the activity, updates title, id and messages,
                    // then selects the class's default semester, which reloads the courses.
                    popupWindowClassList.dismissPop();
                    isPopShowClass = false;
                    setMajorClass(data);
                    updateClassContent();
                    updateSemesterInfo(getMajorClass().getDefaultSemeter());
                }

                @Override
                public void setItemContent(TextView text, ClassAndSemester.MajorClass data) {
                    text.setText(data.name);
                    Drawable drawableRight = null;
                    // classId is held as a String, so the item id is turned into a string before
                    // comparing.
                    if(classId.equals(data.classid + "")){
                        drawableRight = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_done);
                    }
                    text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
                }

                @Override
                public void onDismissCallback() {
                    updateTxtClass();
                }
            });
        }

        // Closes the semester popup first so only one list is open at a time.
        if(popupWindowSemesterList != null && !popupWindowSemesterList.isDismissPop()){
            popupWindowSemesterList.dismissPop();
            isPopShowSemester = false;
        }

        popupWindowClassList.showList(getActivity(), toolbar, list, -1, 5, true);
        isPopShowClass = true;
    }

    @Override
    public void showSemesterList(List<ClassAndSemester.SemesterInfo> list) {
        if(popupWindowSemesterList == null) {
            popupWindowSemesterList = new PopupWindowList<>(new PopupWindowList.PopupWindowListCallBack<ClassAndSemester.SemesterInfo>() {
                @Override
                public void onItemClick(int position, ClassAndSemester.SemesterInfo data) {
                    popupWindowSemesterList.dismissPop();
                    isPopShowSemester = false;
                    updateSemesterInfo(data);
                }

                @Override
                public void setItemContent(TextView text, ClassAndSemester.SemesterInfo data) {
                    text.setText(data.name);
                    Drawable drawableRight = null;
                    if(semesterId.equals(data.id + "")){
                        drawableRight = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_done);
                    }
                    text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
                }

                @Override
                public void onDismissCallback() {
                    updateTxtSemester();
                }
            });
        }

        // Same rule as in showClassList: the class popup is closed before this one opens.
        if(popupWindowClassList != null && !popupWindowClassList.isDismissPop()){
            popupWindowClassList.dismissPop();
            isPopShowClass = false;
        }

        popupWindowSemesterList.showList(getActivity(), txtSemester, list, -1, 5, true);
        isPopShowSemester = true;
    }

    @Override
    public void showMessageNum(int messageNum) {
        // 1 to 9 shows the number, zero or less hides the badge, and 10 or more shows "N"; for
        // example 12 gives "N".
        if(messageNum > 0 && messageNum < 10){
            badge.setBadgeNumber(messageNum);
            badge.setShowShadow(true);
        } else if(messageNum <= 0){
            badge.setBadgeText("");
            badge.setShowShadow(false);
            badge.hide(false);
        } else {
            badge.setBadgeText("N");
            badge.setShowShadow(true);
        }
    }

    @Override
    public void refreshScore(int score, int itemPosition) {
        // A negative score means no update. itemPosition is the position passed earlier to
        // onRefreshScore; a list reloaded since then no longer holds that item there.
        if(score >= 0 && mAdapter.getDatas().indexOf(refreshItemData) == itemPosition){
            // Rebuilds the label as score over totalScore; score 8 with totalScore 10 gives
            // "得分：8/10", and only that row is redrawn.
            mAdapter.getItemData(itemPosition).score = score;
            mAdapter.getItemData(itemPosition).scoreShow = "得分：" + score + "/" + mAdapter.getItemData(itemPosition).totalScore;
            mAdapter.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public void updateRefreshItemScoreState() {
        // Clears the lock set in onRefreshScore; until this runs, further refresh taps are
        // ignored.
        refreshItemScore = false;
    }

    @Override
    public void setPresenter(ClassCourseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView(){
        toolbar.inflateMenu(com.telnevan.R.menu.menu_item);
        menu_message = (MenuTextView) toolbar.getMenu().findItem(com.telnevan.R.id.menu_item).getActionView();
        // The badge stays hidden until showMessageNum gets a positive count.
        badge = new QBadgeView(getActivity()).bindTarget(menu_message).setBadgeTextSize(9, true);
        badge.hide(false);

        // initEvent registers its item click listener on this adapter, so the adapter must exist
        // first.
        mAdapter = new ClassAdapter(getActivity());
        mAdapter.setClassAdapterCallback(this);

        recyclerView.setLinearLayoutManager(false);
        recyclerView.setAdapter(mAdapter);
        swipe_refresh_layout.setColorSchemeResources(com.telnevan.R.color.colorPrimary);
        multi_status_layout.setEmptyContent("您在该学期没有参加网学课程！");

        // Only setPresenter assigns mPresenter, and the load methods call it without a null check,
        // so it must be set before any of them runs.
        new ClassPresenter(this);
    }

    private void updateClassContent(){
        if(getMajorClass() != null){
            // classId is updated here so that later course and message requests use the new class.
            classId = String.valueOf(getMajorClass().classid);
            txtClass.setText(getMajorClass().name);
            updateTxtClass();
            updateMessageNum();
        }
    }

    private void updateSemesterInfo(ClassAndSemester.SemesterInfo semesterInfo) {
        // Courses are loaded only when both a class and a semester are present.
        if(getMajorClass() != null && semesterInfo != null) {
            semesterId = String.valueOf(semesterInfo.id);
            txtSemester.setLeftString(semesterInfo.name);
            updateTxtSemester();

            loadCourseData();
        }
    }

    /**
     * The click action is set again on every call so the message list opens for the newest class
     * id.
     */
    private void updateMessageNum(){
        // Assumes a major class is set. updateClassContent and the push-event handler check this.
        mPresenter.onLoadMessage(getMajorClass().classid + "");
        final Intent intent = new Intent(getContext(), MessageListActivity.class);
        intent.putExtra("clid", getMajorClass().classid + "");
        menu_message.setMenuTextView(getString(com.telnevan.R.string.icon_msg), (view) -> {
            startActivity(intent);
        });
    }

    private void updateTxtClass(){
        // The picker is enabled only with more than one major, and its arrow points up while the
        // class popup is open.
        if(getClassAndSemester() != null  && getClassAndSemester().majors.size() > 1){
            txtClass.setClickable(true);
            Drawable drawable;
            if(popupWindowClassList == null || popupWindowClassList.isDismissPop()){
                drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_arrow_drop_down);
            } else {
                drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_arrow_drop_up);
            }
            txtClass.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            txtClass.setClickable(false);
            txtClass.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void updateTxtSemester(){
        // Returns early when the fragment is detached or its views are unbound.
        if(getActivity() == null || txtSemester == null){
            return;
        }

        Drawable drawable;
        if(popupWindowSemesterList == null || popupWindowSemesterList.isDismissPop()){
            drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_expand_more);
        } else {
            drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_expand_less);
        }
        txtSemester.setRightIcon(drawable);
    }

    private void initEvent(){
        // class and semester
        txtClass.setOnClickListener(v -> {
            // Without data, or while the popup flag is set, a tap only clears the flag; the arrow
            // is redrawn in both cases.
            if(getClassAndSemester() == null || getClassAndSemester().majors == null || getClassAndSemester().majors.size() <= 0 || isPopShowClass){
                isPopShowClass = false;
            } else {
                showClassList(getClassAndSemester().majors);
            }
            updateTxtClass();
        });

        txtSemester.setOnClickListener(v -> {
            if(getMajorClass() == null || getMajorClass().semesters == null || getMajorClass().semesters.size() <= 0 || isPopShowSemester){
                isPopShowSemester = false;
            } else {
                showSemesterList(getMajorClass().semesters);
            }
            updateTxtSemester();
        });

        // course data
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; loadCourseData clears the list and requests it
            // again.
            swipe_refresh_layout.setRefreshing(false);
            loadCourseData();
        });

        mAdapter.setOnItemClickListener((position, v, holder) -> {
            // A null item is ignored, so a stale position opens nothing.
            ClassData classData = mAdapter.getItemData(position);
            if(classData != null){
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getActivity(), MyClassActivity.class);
                // The item and the current classId are passed to MyClassActivity in the intent
                // extras.
                bundle.putSerializable("class_data", classData);
                bundle.putSerializable("classId", classId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Retry reloads the class and semester data as well, not only the courses.
        multi_status_layout.setOnRetryClickListener(v -> loadClassData());

        setRxSubscription(RXBUS_EVENT_TYPE, multi_status_layout);
    }

    private void loadClassData(){
        mPresenter.onLoadClassAndSemester();
    }

    private void loadCourseData(){
        // Clearing first removes the old semester's rows and lets onLoadEmpty see an empty
        // adapter.
        mAdapter.clear();
        mPresenter.onLoadData(classId, semesterId);
    }

    private void setMajorClass(ClassAndSemester.MajorClass majorClass){
        ((MainActivity)getActivity()).setMajorClass(majorClass);
    }

    private ClassAndSemester.MajorClass getMajorClass(){
        return ((MainActivity)getActivity()).getMajorClass();
    }

    public ClassAndSemester getClassAndSemester(){
        if(getActivity() != null){
            return ((MainActivity)getActivity()).getClassAndSemester();
        }
        return null;
    }

    public void setClassAndSemester(ClassAndSemester classAndSemester){
        if(getActivity() != null){
            ((MainActivity)getActivity()).setClassAndSemester(classAndSemester);
        }
    }

    @Override
    public void onRefreshScore(ClassData item, int itemPosition) {
        /**
         * 点击后，锁定点击刷新状态
         * 根据该item的ID去刷新数据，根据position刷新ui
         */
        if(!refreshItemScore && mPresenter != null){
            refreshItemScore = true;
            refreshItemData = item;
            mPresenter.onRefreshScore(item.id, classId, itemPosition);
        }
    }
}
