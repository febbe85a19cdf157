/*
 * Builds the teaching-affairs home screen: a grid of function tiles plus a toolbar title that
 * doubles as a class picker. The selected class and the class list live in MainActivity and are
 * read and written through it, so the fragment only mirrors them in classId and the title. Tapping
 * the title opens a reusable popup list, and picking a class writes it back to MainActivity and
 * refreshes the title. Tile taps start the plan, schedule or score screens for the current class,
 * and the score screen is opened only after a server check passes. A custom item decoration spaces
 * the tiles and draws grey grid lines between them.
 */
package com.telnevan.gaojijiao.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnevan.R;
import com.telnevan.gaojijiao.activity.MainActivity;
import com.telnevan.gaojijiao.activity.studies.EduPlanActivity;
import com.telnevan.gaojijiao.activity.studies.TermQueryBaseActivity;
import com.telnevan.gaojijiao.adapter.EducationalAdapter;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.base.BaseMainFragment;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.bean.EducationalBean;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.utils.DensityUtils;
import com.telnevan.gaojijiao.utils.PhoneUtils;
import com.telnevan.gaojijiao.utils.PopupWindowList;
import com.telnevan.gaojijiao.utils.ScreenUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EducationalFragment extends BaseMainFragment {
    private Unbinder unbinder;
    @BindView(com.telnevan.zkks.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;//功能按钮列表
    @BindView(com.telnevan.zkks.R.id.toolbar_title)
    public TextView txtClass;//班级的下拉
    private EducationalAdapter adapter;
    /**
     * Created lazily on the first tap of the title and reused afterwards, so its callbacks always
     * refer to this fragment.
     */
    private PopupWindowList<ClassAndSemester.MajorClass> popupWindowClassList;
    /**
     * Tracks whether the class popup is believed open, so that a second tap on the title only
     * resets the flag instead of reopening the list.
     */
    private boolean isPopShowClass = false;

    /**
     * String copy of the selected class id, sent as the "clid" request parameter and compared
     * against each row to place the check mark; stays "" until a class is applied.
     */
    private String classId = "";//班级id
    /**
     * Grid columns: 2 on phones, raised to 3 in initView on tablets; SpaceItemDecoration also
     * reads it to decide which tiles get a vertical line.
     */
    int spanCount = 2;

    public static EducationalFragment newInstance() {
        EducationalFragment fragment = new EducationalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_educational, container,false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-syncs the title whenever the class cached in MainActivity differs from the name
        // shown, for example after it was changed on another screen.
        if(getMajorClass() != null
                && !txtClass.getText().toString().equals(getMajorClass().name)){
            updateClassContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initView(){
        if (PhoneUtils.isPad()) spanCount = 3;

        // Tile width is the screen width minus the decoration gaps and a 30dp margin, shared by
        // the columns; e.g. a 1080px width, 2 columns and dp2px(30)=90 give (1080 - 80 - 90) / 2 =
        // 455px.
        int itemSize = (ScreenUtils.getScreenWidth() - spanCount * 20 * spanCount - DensityUtils.dp2px(30)) / spanCount;
        adapter = new EducationalAdapter(getContext(), itemSize);
        adapter.setOnItemClickListener((position, view, vh) -> {
            // Without a selected class every tile does nothing, because each action needs the
            // class.
            if(getMajorClass() == null) return;
            switch (position) {
                case 0:
                    // Passes the numeric classid taken from MainActivity, not the classId string
                    // field.
                    startActivity(new Intent(getActivity(), EduPlanActivity.class).putExtra("classId",getMajorClass().classid));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(),TermQueryBaseActivity.class)
                            .putExtra("majorClass",getMajorClass())
                            .putExtra("TermQueryBase",TermQueryBaseActivity.CLASS_SCHEDULE));
                    break;
                case 2:
                    // The score query is not opened directly; getIsCanIn first asks the server
                    // whether scores may be shown.
                    getIsCanIn();
                    break;
                // Tiles 3 to 5 have no action yet; positions follow the order of R.array.titles.
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Gap of 20px per column (40px for 2 columns), split in half on each side of every tile by
        // the decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(20 * spanCount));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<EducationalBean> list = new ArrayList<>();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.images);
        String[] titles = getResources().getStringArray(R.array.titles);
        EducationalBean bean = null;
        // The number of tiles comes from the titles array; an index missing from the images array
        // yields resource id 0.
        for (int j = 0; j < titles.length; j++) {
            bean = new EducationalBean();
            bean.imgPath = typedArray.getResourceId(j, 0);
            bean.titlePath = titles[j];
            list.add(bean);
        }
        // TypedArray must be recycled once the resource ids have been read.
        typedArray.recycle();
        adapter.setData(list);
    }
    private void initEvent() {

        // Only acts when MainActivity has a non-empty class list; in every branch the arrow icon
        // is refreshed afterwards.
        txtClass.setOnClickListener(v -> {
            if (getClassAndSemester() != null && getClassAndSemester().majors != null && getClassAndSemester().majors.size() > 0){
                if(!isPopShowClass){
                    showClassList(getClassAndSemester().majors);
                }else{
                    isPopShowClass = false;
                }
            }else{
                isPopShowClass = false;
            }
            updateTxtClass();
        });
    }
    /**
     *  选择班级
     * @param classList
     */
    public void showClassList(List<ClassAndSemester.MajorClass> classList) {
        if(popupWindowClassList == null){
            popupWindowClassList = new PopupWindowList<ClassAndSemester.MajorClass>(new PopupWindowList.PopupWindowListCallBack<ClassAndSemester.MajorClass>() {
                @Override
                public void onItemClick(int position,  ClassAndSemester.MajorClass data) {
                    // Dismissing first and clearing the flag keeps the next title tap from
                    // treating the popup as still open.
                    popupWindowClassList.dismissPop();
                    isPopShowClass = false;
                    // The choice is stored in MainActivity, and updateClassContent then copies it
                    // back into classId and the title.
                    setMajorClass(data);
                    updateClassContent();
                }
                @Override
                public void setItemContent(TextView view,  ClassAndSemester.MajorClass data) {
                    view.setText(data.name);

                    Drawable drawable = null;
                    // classid is compared as a string because classId is kept as text; the current
                    // class gets the check icon and every other row has its icon cleared.
                    if(classId.equals(""+ data.classid)){
                        drawable = getActivity().getResources().getDrawable(R.mipmap.ic_done);
                    }
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null);
                }

                @Override
                public void onDismissCallback() {
                    // Dismissal by any route switches the arrow back to the down state.
                    updateTxtClass();
                }
            });
        }
        popupWindowClassList.showList(getActivity(),toolbar, classList,-1,5,true);
        // Set after showList so the title click handler knows a second tap should only reset it.
        isPopShowClass = true;
    }
    //从mainActicity中得到班级的缓存
    private void updateClassContent() {
        if(getMajorClass() != null){
            // Updates classId before the title so later requests and check marks use the new
            // class.
            classId = String.valueOf(getMajorClass().classid);
            txtClass.setText(getMajorClass().name);
            updateTxtClass();
        }
    }

    /**
     * 更新头部下拉状态
     */
    private void updateTxtClass() {
        // The dropdown is only offered when there is more than one class; with one class or none,
        // the title is plain and unclickable.
        if (getClassAndSemester() != null && getClassAndSemester().majors.size() > 1) { //班级
            txtClass.setClickable(true);
            Drawable drawable = null;
            // The arrow points down when the popup has never been built or is dismissed, and up
            // while it is showing.
            if (popupWindowClassList == null || popupWindowClassList.isDismissPop()) {
                drawable = getActivity().getResources().getDrawable(R.mipmap.ic_arrow_drop_down);
            } else {//展开
                drawable = getActivity().getResources().getDrawable(R.mipmap.ic_arrow_drop_up);
            }
            txtClass.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            txtClass.setClickable(false);
            txtClass.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 设置本地当前班级缓存,通过mainActivity
     *
     * @param majorClass
     */
    private void setMajorClass(ClassAndSemester.MajorClass majorClass) {
        ((MainActivity) getActivity()).setMajorClass(majorClass);
    }

    //====================班级缓存的获取
    private ClassAndSemester.MajorClass getMajorClass() {
        // Casts the host to MainActivity, so this fragment can only run inside that activity.
        return ((MainActivity) getActivity()).getMajorClass();
    }
    public ClassAndSemester getClassAndSemester(){
        return  ((MainActivity) getActivity()).getClassAndSemester();
    }

    //...............................*******进入成绩详情*********.................................
    private void getIsCanIn() {
        showLoading();
        // Sends the current classId as "clid" and term "0"; the request is tagged with this
        // fragment so OkGo can find it by tag.
        GetRequest request = OkGo.get(Urls.getBaseUrlPath(Urls.URL_SCOREQUERYISSHOW));
        request.params("clid",classId);
        request.params("term","0");
        request.tag(this);
        request.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                closeLoading();
                // A null body only hides the loading indicator; when success is false the server's
                // message is shown instead of opening the screen.
                if(baseBean == null) return;
                if(baseBean.success == true){
                    startActivity(new Intent(getActivity(),TermQueryBaseActivity.class)
                            .putExtra("majorClass",getMajorClass())
                            .putExtra("TermQueryBase",TermQueryBaseActivity.SCORE_QUERY));
                }else{
                    showToast(baseBean.message);
                }
            }
            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // super.onError runs first, then the loading indicator is closed so the screen is
                // not left blocked.
                closeLoading();
            }
        });
    }

    //图标的间隔，用于grid的绘制
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;
        /**
         * Line thickness of 0.5dp, converted to pixels once per decoration instance.
         */
        int width = DensityUtils.dp2px(0.5f);
        Paint paint;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;

            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(width);
            paint.setColor(Color.LTGRAY);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Half the gap on every side, so two neighbouring tiles end up a full mSpace apart and
            // the outer edges get half that.
            outRect.left = mSpace / 2;
            outRect.right = mSpace /2;
            outRect.bottom = mSpace / 2;
            outRect.top = mSpace / 2;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawVerticalLine(c, parent, state);
            drawHorizontalLine(c, parent, state);
        }
        //画横线
        public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + width;
                c.drawLine(left, top, right, bottom, paint);
            }
        }

        //画竖线
        public void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int top = parent.getPaddingTop();
            // The last child is skipped, so no line is drawn after the final tile.
            int childCount = parent.getChildCount() - 1;
            for (int i = 0; i < childCount; i++) {
                // Skips the last column; with 2 columns, children 0, 2, 4 get a line on their
                // right edge, and 1, 3 do not.
                if ((i + 1) % spanCount != 0) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int left = child.getRight() + params.rightMargin;
                    int right = left + width;
                    // Each vertical line runs from the top padding down to the bottom of the last
                    // visible child, so it spans the whole grid height.
                    int bottom = parent.getChildAt(parent.getChildCount() - 1).getBottom();
                    c.drawLine(left, top, right, bottom, paint);
                }
            }
        }
    }
}
