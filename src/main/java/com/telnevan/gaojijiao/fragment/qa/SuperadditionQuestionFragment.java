/*
 * Shows a follow-up question screen on top of the inherited add-question screen. onCreateView
 * builds on the parent's view, adds a header and an info block, and asks the presenter for the
 * original question, which comes back in onLoadQuestionDataResult. On submit, the first attachment
 * found (image, then video, then audio) is uploaded first, and the question is sent from
 * uploadingSuccess. If there is no attachment, the question is sent straight away as text only. A
 * successful submission reports RESULT_OK to the host activity and closes it.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.qa.Accessory;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.contract.QuestionAnswerContract;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DensityUtils;

/**
 * 描述：追加提问界面
 */
public class SuperadditionQuestionFragment extends AddQuestionFragment implements QuestionAnswerContract.SuperadditionQuestionView {
    /**
     * Views inside the inflated info block that show the original question. They stay null until
     * onCreateView has run.
     */
    private TextView title, question_user, question_time;

    /**
     * Stores the six values in the argument bundle under these keys. setArguments keeps the bundle
     * when Android recreates the fragment, so state should go through here and not through a
     * constructor.
     */
    public static SuperadditionQuestionFragment newInstance(String roomId, boolean admin, boolean isTeacher, String audio_record_path, String video_record_path, String questionId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putBoolean("admin", admin);
        args.putBoolean("isTeacher", isTeacher);
        args.putString("audio_record_path", audio_record_path);
        args.putString("video_record_path", video_record_path);
        args.putString("questionId", questionId);
        SuperadditionQuestionFragment fragment = new SuperadditionQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty on purpose, so typing has no extra effect on this screen.
     */
    @Override
    protected void onQATextChanged(CharSequence s, int start, int before, int count) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent builds the toolbar, layout_parent and the presenter, so this call must come
        // before any of them is used below.
        View viewParent = super.onCreateView(inflater, container, savedInstanceState);
        mToolbar.setTitle("追加提问");
        // The header label is created in code and appended after whatever the parent already put
        // in layout_parent, so it appears below that content.
        TextView textView = new TextView(getContext());
        textView.setText("原问题描述");
        textView.setGravity(Gravity.CENTER);
        textView.setPadding((int) getResources().getDimension(R.dimen.padding_10_dp),
                (int) getResources().getDimension(R.dimen.padding_5_dp),
                (int) getResources().getDimension(R.dimen.padding_5_dp),
                (int) getResources().getDimension(R.dimen.padding_5_dp));
        layout_parent.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Inflated with attachToRoot false and then added by hand, so the block lands after the
        // header label.
        View view = inflater.inflate(R.layout.layout_superaddadd_question_info, layout_parent, false);
        layout_parent.addView(view);
        title = view.findViewById(R.id.text_view_question_content);
        question_user = view.findViewById(R.id.text_view_question_user);
        question_time = view.findViewById(R.id.text_view_question_answer_time);
        // The three TextViews must be found before this call, since onLoadQuestionDataResult
        // writes into them.
        mPresenter.onLoadQuestionData(questionId);
        return viewParent;
    }

    /**
     * Only one attachment is uploaded, chosen in a fixed order: the first image (index 0, even if
     * several are picked), else the video path, else the audio path. An empty path string counts
     * as absent.
     */
    @Override
    protected void submitData(String text) {
        String path;
        if (imagesAdapter.getDatas().size() > 0) {
            path = imagesAdapter.getItemData(0);
        } else if (!TextUtils.isEmpty(videoPath))
            path = videoPath;
        else if (!TextUtils.isEmpty(audioPath))
            path = audioPath;
        else {
            // With no attachment, the submit is sent directly with both attachment arguments null,
            // and the upload step is skipped.
            mPresenter.submitQuestion("https://school.example/qa/home/room/question/new/save?_roomId=" + roomId + "&_pid=" + questionId + "&__ajax=true", text, null, null);
            return;
        }
        // Submission continues asynchronously in uploadingSuccess once the presenter reports the
        // upload result.
        mPresenter.uploadingQuestionAccessory(path);
    }

    /**
     * Re-reads and trims the text field instead of using the text passed to submitData, so edits
     * made during the upload are included. The attachment is sent as tmpFileName + "/" + fileName,
     * for example "abc" and "q.jpg" give "abc/q.jpg".
     */
    @Override
    public void uploadingSuccess(Accessory accessory) {
        mPresenter.submitQuestion("https://school.example/qa/home/room/question/new/save?_roomId=" + roomId + "&_pid=" + questionId + "&__ajax=true", text_add.getText().toString().trim(), null, accessory.tmpFileName + "/" + accessory.fileName);
    }

    /**
     * Setting RESULT_OK before finish lets an activity that started this screen for a result see
     * that the question was saved.
     */
    @Override
    public void submitQuestionResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Fills the three views found in onCreateView with the question's creation time, owner id and
     * short title.
     */
    @Override
    public void onLoadQuestionDataResult(CommonQuestion commonQuestion) {
        question_time.setText(AppUtils.formatTime(commonQuestion.question.createTime));
        question_user.setText(commonQuestion.question.ownerUserid);
        if (commonQuestion.question.isClassic) {
            // The img source is the resource id written out as decimal text, so the image getter
            // below can turn it back into a drawable.
            String html = "<img src='" + R.mipmap.ic_classics + "'/>";
            // The image getter receives that decimal string, parses it back to an int id and loads
            // the drawable. Html.fromHtml calls it once for the single img tag.
            CharSequence result = Html.fromHtml(html, source -> {
                int id = Integer.parseInt(source);
                Drawable drawable = getContext().getResources().getDrawable(id);
                // Without bounds an ImageSpan drawable has no size. Here it is fixed to a 20dp by
                // 20dp square, converted to pixels.
                drawable.setBounds(0, 0, DensityUtils.dp2px(20), DensityUtils.dp2px(20));
                return drawable;
            }, null);
            title.setText(result);
            // append keeps the spanned icon already set and adds a space and the title after it.
            title.append(" " + commonQuestion.question.shortTitle);
        } else {
            title.setText(commonQuestion.question.shortTitle);
        }
    }
}
