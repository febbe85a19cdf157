/*
 * Builds the head of a question screen and adds itself to the parent inside the constructor, so
 * creating it is enough to show it. The constructor fills the rows from commonQuestion.question,
 * then sets up the attachment row by file type. Type 3 gets an AudioView, which reports its length
 * and icon back through setAudioText and setAudioImage here. Every other type gets a download tap,
 * and type 1 also shows the file as an image. The owner calls stop to pause and onDestroy to free
 * the player.
 */
package com.telnevan.gaojijiao.view.qa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telnevan.R;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DensityUtils;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.SDCardUtils;

import java.io.File;

/**
 * Head of a question screen, added into the given layout: title (classic icon), asker and time,
 * recommendation, link to the asked question of a follow-up, and the attachment (a recording plays
 * here, a picture shows, any attachment can be downloaded).
 */
public class QuestionTitleView extends LinearLayout implements AudioView.AudioViewCallback {

    public interface QuestionTitleViewCallback {
        void onDownLoadFile(String url, String savePath);

        /** Shows another question (the asked one of a follow-up) in place of this one. */
        void onRefresh(String questionId);
    }

    private final TextView mAttach;
    private AudioView mAudioView;

    public QuestionTitleView(Context context, LinearLayout parent, CommonQuestion commonQuestion, String questionId,
                             QuestionTitleViewCallback callback) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_question_title, this);
        parent.addView(this);
        Question q = commonQuestion.question;
        TextView title = findViewById(R.id.title_question);
        if (q.isClassic) {
            // The icon goes in as an img tag whose src is the resource id as text. The image
            // getter parses it back to an int and sizes the drawable to 20dp square, so it sits
            // inline before the title.
            title.setText(Html.fromHtml("<img src='" + R.mipmap.ic_classics + "'/>", source -> {
                Drawable drawable = getResources().getDrawable(Integer.parseInt(source));
                drawable.setBounds(0, 0, DensityUtils.dp2px(20), DensityUtils.dp2px(20));
                return drawable;
            }, null));
            // Separates the inline icon from the title text appended next.
            title.append(" ");
        }
        title.append(q.questionTitle);
        ((TextView) findViewById(R.id.title_user_time)).setText(q.ownerUserid + "  " + AppUtils.formatTime(q.createTime));
        // show sets the text even when it hides the view. The recommendation appears only for
        // classic questions that have non-empty content.
        show(R.id.title_classic, q.isClassic && !TextUtils.isEmpty(q.classicContent), "推荐语：" + q.classicContent);
        // Visible only when pid is set; a tap asks the callback to load that question in place of
        // this one.
        show(R.id.title_parent, !TextUtils.isEmpty(q.pid), "查看原问题 ›").setOnClickListener(v -> callback.onRefresh(q.pid));
        // Assigned before the early return because the final field must be set on every
        // constructor path; its text is replaced below.
        mAttach = show(R.id.title_attach, !TextUtils.isEmpty(q.file), "");
        if (TextUtils.isEmpty(q.file)) return;
        String name = FileUtils.getFilename(q.file);
        // The type is judged from the file name alone; 3 and 1 are handled below as recording and
        // picture.
        int type = AppUtils.getFileType(name);
        if (type == 3) {
            mAttach.setText("语音");
            mAudioView = new AudioView(this);
            // Preparation starts now, so the length shows in the row before the first tap.
            mAudioView.startMediaPlayer(q.file);
            mAttach.setOnClickListener(v -> mAudioView.onClick());
        } else {
            mAttach.setText("附件：" + name + "（点击下载）");
            // The path is built at tap time from the "qa" folder, the question id and the file
            // name. For example, id 42 and a.pdf give a path ending in 42_a.pdf.
            mAttach.setOnClickListener(v -> callback.onDownLoadFile(q.file,
                    SDCardUtils.SDPath(context, "qa") + File.separator + questionId + "_" + name));
        }
        // Runs after the else branch, so a picture keeps its download row as well as the image.
        if (type == 1) {
            SimpleDraweeView image = findViewById(R.id.title_image);
            image.setVisibility(VISIBLE);
            image.setImageURI(q.file);
        }
    }

    private TextView show(int id, boolean visible, String text) {
        TextView view = findViewById(id);
        view.setVisibility(visible ? VISIBLE : GONE);
        view.setText(text);
        return view;
    }

    @Override
    public void setAudioText(String audioTime) {
        // Replaces the label set in the constructor, either with the m:ss length from onPrepared
        // or with the failure text.
        mAttach.setText("语音 " + audioTime);
    }

    @Override
    public void setAudioImage(int resId) {
        // Puts the play or pause icon on the left of the attachment row; AudioView switches
        // between the two resources.
        mAttach.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** Pauses the recording. */
    public void stop() {
        if (mAudioView != null) mAudioView.stop();
    }

    public void onDestroy() {
        if (mAudioView != null) mAudioView.release();
    }
}
