/*
 * Shows a paged list of questions for one answer room, with a floating menu for asking by voice,
 * video or text. onCreate creates a QuestionAnswerListPresenter and takes the roomCode from the
 * module URL. mPresenter is set only through setPresenter, and onLoad uses it as soon as lazy init
 * runs. The presenter reports back through initView, addData and onLoadAll. A footer LoadMoreView
 * holds the load type that decides whether scrolling requests another page. roomId, which comes
 * from initView, controls the ask buttons, and OK results from the launched activities make the
 * presenter refresh.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnevan.R;
import com.telnevan.gaojijiao.activity.qa.AddQuestionActivity;
import com.telnevan.gaojijiao.activity.qa.QuestionAnswerActivity;
import com.telnevan.gaojijiao.activity.qa.RecordAudioActivity;
import com.telnevan.gaojijiao.adapter.QuestionAnswerAdapter;
import com.telnevan.gaojijiao.adapter.recycle.HeaderAndFooterWrapperAdapter;
import com.telnevan.gaojijiao.base.BaseFragment;
import com.telnevan.gaojijiao.bean.qa.QAModule;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.contract.QuestionAnswerContractList;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.listener.LoadMoreDataListener;
import com.telnevan.gaojijiao.listener.OnItemClickListener;
import com.telnevan.gaojijiao.presenter.QuestionAnswerListPresenter;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.LoadMoreView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;

/**
 * 答疑列表
 */
public class QuestionAnswerListFragment extends BaseFragment implements QuestionAnswerContractList.View, LoadMoreDataListener, OnItemClickListener {

    /**
     * Event type that onCreateView passes to setRxSubscription together with multi_status_layout.
     */
    public static final String RXBUS_EVENT_TYPE = "QuestionAnswerListFragment";

    @BindView(com.telnevan.zkks.R.id.recycle_view)
    public LoadMoreRecyclerView recycle_view_qa;
    @BindView(R.id.action_voice)
    public FloatingActionButton action_voice;
    @BindView(R.id.action_video)
    public FloatingActionButton action_video;
    @BindView(R.id.action_edit)
    public FloatingActionButton action_edit;
    @BindView(R.id.action_top)
    public FloatingActionButton action_top;
    @BindView(R.id.main_fab_menu)
    public FloatingActionMenu main_fab_menu;
    @BindView(R.id.multi_status_layout_content_view)
    public SwipeRefreshLayout swipeLayout;
    @BindView(com.telnevan.zkks.R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;
    /**
     * Used by onLoad, loadMore and onActivityResult with no null check, so setPresenter must be
     * called before the first load.
     */
    private QuestionAnswerContractList.Presenter mPresenter;
    private QuestionAnswerAdapter mAdapter;
    private HeaderAndFooterWrapperAdapter mWrapperAdapter;
    /**
     * Footer whose load type (empty, load-more or end) decides in loadMore whether another page is
     * requested.
     */
    private LoadMoreView mFoot;
    /**
     * Output Uri chosen for a video capture, read back for request code 57 when the camera returns
     * no usable data, then cleared.
     */
    private Uri mVideoPath;
    /**
     * Set by each initView. While it is null the ask buttons refuse and the floating menu stays
     * hidden.
     */
    private String roomId;
    private String mUrl;
    public static final String URL_KEY = "url_key";
    /**
     * The roomCode parameter parsed from mUrl, given to the presenter through getRoomCode.
     */
    private String roomCode;

    /**
     * onCreate reads the URL back from URL_KEY, so this fragment needs these arguments to be
     * created.
     */
    public static QuestionAnswerListFragment newInstance(String moduleUrl) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, moduleUrl);
        QuestionAnswerListFragment fragment = new QuestionAnswerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is not kept here. The fragment receives it only through setPresenter.
        new QuestionAnswerListPresenter(this);
        mUrl = getArguments().getString(URL_KEY);
        roomCode = AppUtils.analysisURLCode(mUrl, "roomCode");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        recycle_view_qa.setLinearLayoutManager(false);
        mAdapter = new QuestionAnswerAdapter(view.getContext());
        // The wrapper adds the footer after the last question, and the list is attached to the
        // wrapper rather than to mAdapter.
        mWrapperAdapter = new HeaderAndFooterWrapperAdapter(mAdapter);
        mFoot = new LoadMoreView(getContext());
        mWrapperAdapter.setFooterView(mFoot);
        recycle_view_qa.setAdapter(mWrapperAdapter);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        main_fab_menu.setClosedOnTouchOutside(true);
        initEvent();
        setRxSubscription(RXBUS_EVENT_TYPE, multi_status_layout);
        return view;
    }

    private void initEvent() {
        // Retry and pull-to-refresh both restart from the first page through onLoad.
        multi_status_layout.setOnRetryClickListener(v -> onLoad());
        swipeLayout.setOnRefreshListener(() -> {
            onLoad();
            // The pull spinner is stopped right away instead of when data arrives.
            swipeLayout.setRefreshing(false);
        });
        mAdapter.setOnItemClickListener(this);
        recycle_view_qa.setLoadMoreListener(this);
        action_voice.setOnClickListener(v -> {
            // roomId is null until initView receives one, so asking is refused before the room is
            // known.
            if(roomId == null){
                showToast("没有答疑室不能提问题！");
                return ;
            }
            Intent intent = new Intent(getActivity(), RecordAudioActivity.class);
            intent.putExtra("roomId",roomId);
            intent.putExtra("questionType",0);
            // Request code 56. An OK result refreshes the list in onActivityResult.
            startActivityForResult(intent, 56);
            main_fab_menu.toggle(false);
        });
        action_video.setOnClickListener(v -> {
            if(roomId == null){
                showToast("没有答疑室不能提问题！");
                return ;
            }
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if(Environment.getExternalStorageState() != null){
                File file = AppUtils.getOutputMediaFileByQa(3);
                // On API 24 and above the camera gets a FileProvider content Uri with read
                // permission. Older versions get a plain file Uri.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mVideoPath = FileProvider.getUriForFile(getContext(), "com.telnevan.zkks.fileProvider", file);
                }else {
                    mVideoPath = Uri.fromFile(file);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoPath);
            }else {
                mVideoPath = null;
            }
            // 设置视频的质量，取值为0~1，其中0代表质量最低，而1代表质量最高
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            // 设置视频时间长度，单位是秒，设置时间长度为10秒
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            // 录制的视频限制视频大小.其问题不能超过的最大的字节
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 4000000L);
            /* 启动录像 */
            startActivityForResult(intent, 57);
            // Request code 57 is handled first in onActivityResult, which passes the recording on
            // to AddQuestionActivity.
            main_fab_menu.toggle(false);
        });
        action_edit.setOnClickListener(v -> {
            if(roomId == null){
                showToast("没有答疑室不能提问题！");
                return ;
            }
            Intent intent = new Intent(getActivity(), AddQuestionActivity.class);
            intent.putExtra("roomId",roomId);
            intent.putExtra("questionType",0);
            // Request code 58. An OK result refreshes the list.
            startActivityForResult(intent, 58);
            main_fab_menu.toggle(false);
        });
        action_top.setOnClickListener(v -> {
            // Jumps to the top without animation and closes the menu.
            recycle_view_qa.scrollToPosition(0);
            main_fab_menu.toggle(false);
        });
    }

    /**
     * Sets the footer to empty so the next initView starts paging. Trace with a non-empty first
     * page: initView sees TYPE_EMPTY, sets load-more and calls loadMore, so the second page is
     * requested at once.
     */
    private void onLoad() {
        mAdapter.clear();
        mFoot.setLoadEmpty();
        mPresenter.start();
        recycle_view_qa.removeItemDecoration();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs at lazy init, not in onCreateView.
        onLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, because unbind sets multi_status_layout to null and stopLoading
        // would no longer reach the view.
        closeLoading();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Both may be null if the fragment is destroyed before setPresenter or onCreateView has
        // run.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mAdapter != null)
            mAdapter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView(QAModule qaModule) {
        // The views are null after unbind, so a presenter callback that arrives after
        // onDestroyView skips the update.
        if(multi_status_layout != null){
            multi_status_layout.showContent();
            if (recycle_view_qa != null && mAdapter != null) {
                // The room name is written only when the wrapper returns a view at header index 0.
                TextView textView = (TextView) mWrapperAdapter.getHeaderView(0);
                if(textView != null)
                    textView.setText(qaModule.roomName);
                roomId = qaModule.roomId;
                mAdapter.setData(qaModule.questions);
                // A missing or empty first page shows the empty page and leaves the footer empty.
                if(qaModule.questions == null || qaModule.questions.isEmpty()){
                    mFoot.setLoadEmpty();
                    multi_status_layout.showEmpty();
                }else {
                    // After setLoadMore, loadMore asks the presenter only if the footer's load
                    // type is TYPE_LOAD_MORE.
                    if(mFoot.getLoadType() == LoadMoreView.TYPE_EMPTY){
                        mFoot.setLoadMore();
                        loadMore();
                    }else {
                        // A footer that has already left the empty state is set back to load-more,
                        // so scrolling can fetch the next page without requesting one now.
                        if(qaModule.questions != null && qaModule.questions.size() > 0){
                            mFoot.setLoadMore();
                        }else {
                            mFoot.setLoadEnd();
                        }
                    }
                }
                // Without a room id nothing can be asked, so the whole menu is hidden.
                if(roomId == null){
                    main_fab_menu.setVisibility(View.GONE);
                }else {
                    main_fab_menu.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void addData(QAModule data) {
        // A null or empty page counts as the end of the list. Any other page is appended to the
        // current items.
        if(data == null || mAdapter == null || data.questions == null || data.questions.isEmpty()){
            onLoadAll();
        }else {
            mAdapter.addAll(data.questions);
        }
    }

    @Override
    public void setPresenter(QuestionAnswerContractList.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void loadMore() {
        // The next page is requested only while the footer's load type is TYPE_LOAD_MORE. Other
        // types leave the list as it is.
        if(mFoot.getLoadType() == LoadMoreView.TYPE_LOAD_MORE){
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void showLoading() {
        if(multi_status_layout != null) multi_status_layout.showLoading();
    }

    @Override
    public void closeLoading() {
        if(multi_status_layout != null) multi_status_layout.stopLoading();
    }

    @Override
    public void onLoadAll() {
        // With no items the footer shows empty, otherwise end. For example, two full pages
        // followed by an empty third page leave the footer at load end.
        if(mFoot != null && (mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty())){
            mFoot.setLoadEmpty();
        }else if(mFoot != null) {
            mFoot.setLoadEnd();
        }
        if(main_fab_menu != null && roomId == null){
            main_fab_menu.setVisibility(View.GONE);
        }else if(main_fab_menu != null) {
            main_fab_menu.setVisibility(View.VISIBLE);
        }
        // The empty page replaces the list only when nothing at all has loaded.
        if(multi_status_layout != null && (mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()))
            multi_status_layout.showEmpty();
    }

    @Override
    public String getRoomCode() {
        return roomCode;
    }

    @Override
    public String getAccreditUrl() {
        return mUrl;
    }

    @Override
    public void networkError(NetworkErrorEvent event, MultiStatusLayout multi_status_layout) {
        super.networkError(event, multi_status_layout);
        // The footer goes back to empty, so loadMore stops requesting until onLoad restarts
        // paging.
        mFoot.setLoadEmpty();
    }

    @Override
    public void onItemClick(int position, View view, RecyclerView.ViewHolder vh) {
        // A null item shows a toast. Type 0 opens with request code 24 and other types with 21,
        // and onActivityResult treats both codes alike.
        Question data = mAdapter.getItemData(position);
        if(data == null){
            showToast(R.string.has_no_question);
        }else if(data.type == 0){
            Intent i=new Intent(getActivity(),QuestionAnswerActivity.class);
            i.putExtra("questionId", data.questionId);
            i.putExtra(QuestionAnswerActivity.KEY_QA_TYPE, data.type);
            startActivityForResult(i, 24);
        }else {
            Intent i=new Intent(getActivity(),QuestionAnswerActivity.class);
            i.putExtra("questionId", data.questionId);
            i.putExtra(QuestionAnswerActivity.KEY_QA_TYPE, data.type);
            startActivityForResult(i, 21);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A video capture result opens AddQuestionActivity with the recording path and then
        // returns, skipping the refresh checks below.
        if(requestCode == 57 && resultCode == Activity.RESULT_OK){//录视频处理
            Intent it = new Intent();
            it.setClass(getActivity(), AddQuestionActivity.class);
            it.putExtra("questionType", 0);
            it.putExtra("roomId", roomId);

            // The path comes from the Uri the camera returned when that Uri contains _QA.mp4,
            // otherwise from mVideoPath.
            if(Environment.getExternalStorageState() != null){
                // 部分相机在指定输出路径时不返回data
                if(data != null && data.getData() != null && data.getData().getPath().contains("_QA.mp4")){
                    String videoPath = data.getData().getPath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Drops the first 10 characters and prepends the external-storage root, so a
                        // 30-character path keeps its last 20 characters. The path needs at least
                        // 10 characters.
                        videoPath = Environment.getExternalStorageDirectory() + "/" + videoPath.substring(10, videoPath.length());
                    }
                    it.putExtra("video_record_path", videoPath);
                }else if(mVideoPath != null){
                    // Uses the same 10-character strip as above on API 24 and above. Older
                    // versions pass the file path unchanged.
                    it.putExtra("video_record_path", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Environment.getExternalStorageDirectory() + "/"
                            + mVideoPath.getPath().substring(10) : mVideoPath.getPath());
                }
            }else {
                // The path is resolved from the returned content Uri through AppUtils.
                it.putExtra("video_record_path", AppUtils.getVideoRealPathFromURI(data.getData()));
            }
            // Cleared so a later capture cannot reuse this Uri.
            mVideoPath = null;
            // Request code 67. An OK result from the question form refreshes the list.
            startActivityForResult(it,67);

            return;
        }
        // Question pages (21, 24) cause a refresh only when they report is_delete. The ask pages
        // (56, 58, 67) cause one on any OK result.
        if(data != null && data.getBooleanExtra("is_delete", false) && requestCode == 21 && resultCode == Activity.RESULT_OK){
            mPresenter.refreshData();
        }else if(data != null && data.getBooleanExtra("is_delete", false) && requestCode == 24 && resultCode == Activity.RESULT_OK){
            mPresenter.refreshData();
        }else if((requestCode == 56 || requestCode == 58 || requestCode == 67) && resultCode == Activity.RESULT_OK){
            mPresenter.refreshData();
        }
    }
}
