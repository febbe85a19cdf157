/*
 * Adds the free-form question screen on top of the base add-question fragment. A list of similar
 * questions is placed below the inherited layout and refreshed through the presenter as the user
 * types; tapping one opens that question's answer screen. Submitting either posts the text at once
 * or first uploads one attachment and posts when the upload callback arrives. On success the host
 * activity finishes with RESULT_OK.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnevan.gaojijiao.activity.qa.QuestionAnswerActivity;
import com.telnevan.gaojijiao.adapter.SimilarityQuestionListAdapter;
import com.telnevan.gaojijiao.bean.qa.Accessory;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.contract.QuestionAnswerContract;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;

import java.util.List;

public class CommonAddQuestionFragment extends AddQuestionFragment implements QuestionAnswerContract.CommonQuestionView {


    private SimilarityQuestionListAdapter mAdapter;
    private LoadMoreRecyclerView mRecyclerView;

    /**
     * The values go into a Bundle so the framework can hand them back if it re-creates the
     * fragment.
     */
    public static CommonAddQuestionFragment newInstance(String roomId, boolean admin,
                                                        boolean isTeacher,
                                                        String audio_record_path,
                                                        String video_record_path) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putBoolean("admin", admin);
        args.putBoolean("isTeacher", isTeacher);
        args.putString("audio_record_path", audio_record_path);
        args.putString("video_record_path", video_record_path);
        CommonAddQuestionFragment fragment = new CommonAddQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewParent = super.onCreateView(inflater, container, savedInstanceState);

        // The list is built in code and appended only after super.onCreateView has built the
        // inherited layout that it joins.
        mRecyclerView = new LoadMoreRecyclerView(getContext());
        layout_parent.addView(mRecyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // init must run after the list is attached, since it sets up that list and its adapter.
        init();
        return viewParent;
    }


    private void init() {
        mToolbar.setTitle("我要提问");

        mRecyclerView.setLinearLayoutManager(true);

        mAdapter = new SimilarityQuestionListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        //点击相似问题 打开 QuestionAnswerActivity
        mAdapter.setOnItemClickListener((position, view, viewHolder) -> {
            Intent intent = new Intent(getActivity(), QuestionAnswerActivity.class);
            Question question = mAdapter.getItemData(position);
            intent.putExtra("questionId", question.id);
            intent.putExtra("admin", question.isAdmin);
            intent.putExtra("isTeacher", question.isTeacher);
            intent.putExtra("roomId", roomId);
            intent.putExtra(QuestionAnswerActivity.KEY_QA_TYPE, question.type);
            // Request code 21 marks this launch; no result handling for it is defined in this
            // class.
            startActivityForResult(intent, 21);
        });

    }


    @Override
    protected void onQATextChanged(CharSequence s, int start, int before, int count) {
        // A lookup runs only from two characters up: "a" sends nothing and "ab" queries. Shorter
        // text leaves the last list on screen.
        if (s.length() > 1) {
            selectQuestionData(s.toString());
        }
    }

    private void selectQuestionData(String s) {
        mPresenter.onLoadQuestionsList(s);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter may be null if the view was never created.
        if (mAdapter != null)
            mAdapter.onDestroy();
    }

    @Override
    public void submitQuestionResult() {
        // The upload and submit callbacks can arrive after the fragment is detached, when
        // getActivity returns null.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onLoadQuestionsDataResult(List<Question> list) {
        // Each result replaces the whole list, so an older query's results are overwritten by the
        // newer one.
        mAdapter.setData(list);
    }

    @Override
    protected void submitData(String text) {
        String path;
        // Only one attachment is sent, chosen in order: the first image, then video, then audio.
        if (imagesAdapter.getDatas().size() > 0) {
            //有图片时先上传第一张图片
            path = imagesAdapter.getItemData(0);
        } else if (!TextUtils.isEmpty(videoPath)) {
            path = videoPath;
        } else if (!TextUtils.isEmpty(audioPath)) {
            path = audioPath;
        } else {
            // With no attachment, the question is posted at once with both attachment arguments
            // null.
            mPresenter.submitQuestion("https://school.example/qa/home/room/question/new/save?_roomId=" + roomId + "&__ajax=true",
                    text,
                    null, null);
            return;
        }
        // Posting waits for uploadingSuccess, which sends the text.
        mPresenter.uploadingQuestionAccessory(path);
    }


    @Override
    public void uploadingSuccess(Accessory accessory) {
        // The text is read again from the input box at callback time, so edits made during the
        // upload are sent. The file reference joins the two names, so "abc" and "q.png" give
        // "abc/q.png".
        mPresenter.submitQuestion("https://school.example/qa/home/room/question/new/save?_roomId=" + roomId + "&__ajax=true",
                text_add.getText().toString().trim(), null, accessory.tmpFileName + "/" + accessory.fileName);

    }


}
