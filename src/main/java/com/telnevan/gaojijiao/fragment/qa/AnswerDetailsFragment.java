/*
 * Reads the answer and its question from the arguments and shows the answer with one downloadable
 * line per attached file. Its replies appear in a paged list whose footer shows the load-more, end
 * and empty states. Which menu items and dialog options appear depends on mAdmin, the question's
 * teacher flag and whether mUser created the item. The fragment is the view of
 * AnswerDetailsPresenter, which fetches replies for getAnswerId and reports back through
 * initReplyResult, addReplyData, onLoadReplyAll, onLoadReplyEmpty and the count and delete
 * callbacks. ReplyFragment calls initReply after a post, and leaving this screen refreshes the
 * question below it.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.app.SimpleDialog;
import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.adapter.recycle.HeaderAndFooterWrapperAdapter;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.bean.qa.Answer;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.bean.qa.Reply;
import com.telnevan.gaojijiao.contract.AnswerDetailsContract;
import com.telnevan.gaojijiao.listener.LoadMoreDataListener;
import com.telnevan.gaojijiao.presenter.AnswerDetailsPresenter;
import com.telnevan.gaojijiao.utils.DialogUtils;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.SDCardUtils;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.LoadMoreView;
import com.telnevan.gaojijiao.view.MenuTextView;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 回答详情: one answer with its attachments and replies. Teachers and admins mark it good, admins
 * and its author delete it; a tapped reply is answered or (own or admin) deleted.
 */
public class AnswerDetailsFragment extends BaseBackFragment implements AnswerDetailsContract.View, LoadMoreDataListener {

    private Answer mAnswer;
    private Question mQuestion;
    /**
     * Taken from the question, not from the user data; it gates the good and delete items and the
     * deletion of other people's replies.
     */
    private boolean mAdmin;
    /**
     * Id of the signed-in user, compared with creatorId of the answer and of each reply to allow
     * deleting one's own content.
     */
    private String mUser;
    private AnswerDetailsContract.Presenter mPresenter;
    private CommonAdapter<Reply> mAdapter;
    /**
     * Footer whose load type gates loadMore and which shows the end or empty text.
     */
    private LoadMoreView mFoot;
    private TextView mReplyCount;

    public static ISupportFragment newInstance(Answer answer, Question question) {
        Bundle args = new Bundle();
        args.putSerializable("answer", answer);
        args.putSerializable("question", question);
        AnswerDetailsFragment fragment = new AnswerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_details, container, false);
        // Both arguments are needed; if either is missing, the first field read below throws
        // NullPointerException.
        mAnswer = (Answer) getArguments().getSerializable("answer");
        mQuestion = (Question) getArguments().getSerializable("question");
        mAdmin = mQuestion.isAdmin;
        mUser = BaseApplication.getInstance().getUserData().id;
        Toolbar toolbar = view.findViewById(com.telnevan.zkks.R.id.toolbar);
        initToolbarNav(toolbar);
        toolbar.setTitle("回答详情");
        toolbar.inflateMenu(R.menu.menu_view_question);
        MenuItem good = toolbar.getMenu().findItem(R.id.menu_good);
        // Hidden once the answer is already good, so it can't be marked twice: a teacher viewing a
        // non-good answer sees the item, but an admin viewing a good answer does not.
        good.setVisible((mAdmin || mQuestion.isTeacher) && !mAnswer.isGoodAnswer);
        ((MenuTextView) good.getActionView()).setMenuTextView(getString(R.string.icon_recommend), v -> mPresenter.setToGoodAnswer());
        MenuItem delete = toolbar.getMenu().findItem(R.id.menu_delete);
        // Delete needs admin rights or authorship; the confirm dialog runs deleteAnswer only on
        // its positive button, and it passes the question id.
        delete.setVisible(mAdmin || TextUtils.equals(mUser, mAnswer.creatorId));
        ((MenuTextView) delete.getActionView()).setMenuTextView(getString(R.string.icon_delete),
                v -> confirm(getString(R.string.delete_content_answer), () -> mPresenter.deleteAnswer(mQuestion.id)));

        ((TextView) view.findViewById(R.id.answer_account)).setText(mAnswer.creatorAlias);
        ((TextView) view.findViewById(R.id.answer_time)).setText(mAnswer.createTime);
        ((TextView) view.findViewById(R.id.answer_content)).setText(Html.fromHtml(mAnswer.content.trim()).toString().trim());
        LinearLayout files = view.findViewById(R.id.answer_files);
        // Attachments are optional. Each url becomes one tappable line saved to the qa folder
        // under the answer id plus an underscore plus the file name. If getFilename gives
        // notes.pdf for answer 42, the target is <qa dir>/42_notes.pdf, so same-named files of
        // different answers don't overwrite each other.
        if (mAnswer.files != null) {
            for (String url : mAnswer.files) {
                String name = FileUtils.getFilename(url);
                TextView file = new TextView(getContext());
                file.setText("附件：" + name + "（点击下载）");
                file.setTextColor(getResources().getColor(R.color.colorPrimary));
                file.setOnClickListener(v -> mPresenter.onDownLoadFile(url,
                        SDCardUtils.SDPath(getContext(), "qa") + File.separator + mAnswer.id + "_" + name));
                files.addView(file);
            }
        }
        mReplyCount = view.findViewById(R.id.reply_count);

        mAdapter = new CommonAdapter<Reply>(getContext(), R.layout.view_question_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, Reply item, int position) {
                // Reply rows reuse the question list item layout, so its good-answer and admin
                // badges are hidden. The name reads "A 回复 B" when the reply targets someone, and
                // otherwise shows only the creator.
                holder.setVisible(R.id.img_good_answer, false)
                        .setVisible(R.id.img_admin, false)
                        .setText(R.id.account, TextUtils.isEmpty(item.replyAccountAlias) ? item.creatorAlias
                                : item.creatorAlias + " 回复 " + item.replyAccountAlias)
                        .setText(R.id.create_time, item.createTime)
                        .setText(R.id.content, item.content);
            }
        };
        mAdapter.setOnItemClickListener((position, v, vh) -> onReplyClick(mAdapter.getItemData(position)));
        // The wrapper adds the LoadMoreView footer below the replies without the inner adapter
        // holding it.
        HeaderAndFooterWrapperAdapter wrapper = new HeaderAndFooterWrapperAdapter(mAdapter);
        mFoot = new LoadMoreView(getContext());
        mFoot.setLoadEmptyContent("暂无回复");
        wrapper.setFooterView(mFoot);
        LoadMoreRecyclerView list = view.findViewById(R.id.recycle_view_reply);
        list.setLinearLayoutManager(true);
        list.setAdapter(wrapper);
        list.setLoadMoreListener(this);
        // A null account id and alias make ReplyFragment answer the answer itself instead of a
        // reply's author.
        view.findViewById(R.id.button_reply).setOnClickListener(v -> start(ReplyFragment.newInstance(mAnswer.id, null, null)));

        // mPresenter is set only through setPresenter, so the presenter's constructor has to call
        // it before start runs on the next line.
        new AnswerDetailsPresenter(this);
        mPresenter.start();
        return view;
    }

    /**
     * Offers reply, plus delete when allowed. Index 1 exists only in the two-option list, so a
     * user who can't delete always goes to the reply screen, addressed to the reply's creator.
     */
    private void onReplyClick(Reply reply) {
        boolean canDelete = mAdmin || TextUtils.equals(mUser, reply.creatorId);
        DialogUtils.showRadioDialog(getFragmentManager(), "请选择",
                canDelete ? new String[]{"回复", "删除"} : new String[]{"回复"}, new DialogUtils.OnDialogListener() {
                    @Override
                    public void onPositiveActionClicked(SimpleDialog.Builder builder) {
                        if (builder.getSelectedIndex() == 1) {
                            confirm(getString(R.string.delete_content_reply), () -> mPresenter.onDeleteReply(reply.id));
                        } else {
                            start(ReplyFragment.newInstance(mAnswer.id, reply.creatorId, reply.creatorAlias));
                        }
                    }

                    @Override
                    public void onNegativeActionClicked() {
                    }
                });
    }

    /**
     * Shared delete confirmation: action runs only on the positive button, and dismissing does
     * nothing.
     */
    private void confirm(String content, Runnable action) {
        DialogUtils.showDialog(getFragmentManager(), getString(R.string.delete), content, null, null, new DialogUtils.OnDialogListener() {
            @Override
            public void onPositiveActionClicked(SimpleDialog.Builder builder) {
                action.run();
            }

            @Override
            public void onNegativeActionClicked() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // back on the question: its answers may have changed here
        CommonQuestionFragment fragment = findFragment(CommonQuestionFragment.class);
        // Skipped while the activity is finishing, because the question screen is going away too;
        // onRefresh is called with null.
        if (fragment != null && !_mActivity.isFinishing())
            fragment.onRefresh(null);
    }

    @Override
    public void loadMore() {
        // Asks for the next page only while the footer is in load-more state, so after setLoadEnd
        // or setLoadEmpty further scrolling requests nothing.
        if (mFoot.getLoadType() == LoadMoreView.TYPE_LOAD_MORE)
            mPresenter.loadReplyMore();
    }

    @Override
    public String getAnswerId() {
        return mAnswer.id;
    }

    /**
     * Reloads from the first page by running start again.
     */
    @Override
    public void initReply() {
        mPresenter.start();
    }

    @Override
    public void initReplyResult(List<Reply> replies) {
        // setData replaces the rows, then the footer goes back to load-more so paging can continue
        // after a reload.
        mAdapter.setData(replies);
        mFoot.setLoadMore();
    }

    @Override
    public void addReplyData(List<Reply> replies) {
        // Appends the next page and leaves the footer state as it is.
        mAdapter.addAll(replies);
    }

    @Override
    public void deleteAnswerResult() {
        showToast(R.string.submit_success);
        // Leaves the screen once the answer is gone; onDestroyView then refreshes the question
        // list.
        _mActivity.onBackPressed();
    }

    @Override
    public void refreshReplyCountResult(String count) {
        mReplyCount.setText("回复(" + count + ")");
    }

    @Override
    public void onLoadReplyAll() {
        mFoot.setLoadEnd();
        closeLoading();
    }

    @Override
    public void onLoadReplyEmpty() {
        // Drops earlier rows so that a reload which now finds nothing does not keep showing old
        // replies.
        mAdapter.clear();
        mFoot.setLoadEmpty();
        closeLoading(); // the presenter closes it only when replies came (here and in onLoadReplyAll)
    }

    @Override
    public void setPresenter(AnswerDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
