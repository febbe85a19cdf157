/*
 * Reuses the question form to answer questionId, sending files one at a time through a queue.
 * submitData fills mUploads and uploads its head, and each uploadingSuccess then either submits or
 * uploads the next file. Pictures come first; the video, then the audio recording, is used only
 * when nothing was queued before it.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnevan.gaojijiao.bean.qa.Accessory;

import java.util.ArrayList;

/**
 * 回答问题: a student sends one attachment (stuFile), a teacher or admin (userType > 0) up to nine
 * pictures or the recording, all uploaded one after the other (attachFileList).
 */
public class AnswerQuestionFragment extends AddQuestionFragment {

    /**
     * Paths still waiting for upload, taken from the front as each upload succeeds.
     */
    private final ArrayList<String> mUploads = new ArrayList<>();

    public static AnswerQuestionFragment newInstance(String roomId, boolean admin, boolean isTeacher,
                                                     String audio_record_path, String video_record_path,
                                                     String questionId, int userType) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putBoolean("admin", admin);
        args.putBoolean("isTeacher", isTeacher);
        args.putString("audio_record_path", audio_record_path);
        args.putString("video_record_path", video_record_path);
        args.putString("questionId", questionId);
        args.putInt("userType", userType);
        AnswerQuestionFragment fragment = new AnswerQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picture limit is 9 when userType is above 0 and 1 otherwise; userType is read after
        // super.onCreate, which this relies on to have loaded it.
        imagesNum = userType > 0 ? 9 : 1;
        tempFileNameList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mToolbar.setTitle("回答问题");
        return view;
    }

    @Override
    protected void onQATextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void submitData(String text) {
        mUploads.clear();
        tempFileNameList.clear();
        mUploads.addAll(imagesAdapter.getDatas());
        // Fallbacks: with no pictures, a video and an audio recording, mUploads is [video]; audio
        // is sent only when there is neither a picture nor a video.
        if (mUploads.isEmpty() && !TextUtils.isEmpty(videoPath)) mUploads.add(videoPath);
        if (mUploads.isEmpty() && !TextUtils.isEmpty(audioPath)) mUploads.add(audioPath);
        if (mUploads.isEmpty()) {
            mPresenter.submitAnswer(questionId, text, null, null);
        } else {
            mPresenter.uploadingAnswerAccessory(mUploads.remove(0));
        }
    }

    @Override
    public void uploadingSuccess(Accessory accessory) {
        // The reference sent with the answer is tmpFileName and fileName joined by a slash.
        String file = accessory.tmpFileName + "/" + accessory.fileName;
        String text = text_add.getText().toString().trim();
        // A student's answer carries only the file just uploaded and is submitted straight away;
        // anything still in mUploads is not sent.
        if (userType <= 0) {
            mPresenter.submitAnswer(questionId, text, file, null);
            return;
        }
        tempFileNameList.add(file);
        // Teachers collect every uploaded name and submit once the queue is empty: three pictures
        // mean three uploads, then one submitAnswer with three names.
        if (mUploads.isEmpty()) {
            mPresenter.submitAnswer(questionId, text, null, tempFileNameList);
        } else {
            mPresenter.uploadingAnswerAccessory(mUploads.remove(0));
        }
    }

    @Override
    public void submitQuestionResult() {
        // Guarded because the result can arrive after the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
