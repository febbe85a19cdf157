/*
 * Picks one fragment and loads it into an empty frame on first creation, passing the intent extras
 * straight through; the chosen fragment handles the rest.
 */
package com.telnevan.gaojijiao.activity.qa;

import android.content.Intent;
import android.os.Bundle;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.fragment.qa.AnswerQuestionFragment;
import com.telnevan.gaojijiao.fragment.qa.CommonAddQuestionFragment;
import com.telnevan.gaojijiao.fragment.qa.SuperadditionQuestionFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Writing screen of the Q&A room: questionType 0 a new question, 1 a follow-up, 2 an answer,
 * with the recording (audio_record_path / video_record_path) handed over, if any.
 */
public class AddQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_empty);
        // Runs only on first creation, because after a restore the fragment manager brings the
        // fragment back, so it is not loaded again here.
        if (savedInstanceState == null) {
            Intent it = getIntent();
            String roomId = it.getStringExtra("roomId"), questionId = it.getStringExtra("questionId");
            String audio = it.getStringExtra("audio_record_path"), video = it.getStringExtra("video_record_path");
            // Both flags default to false when the extra is absent.
            boolean admin = it.getBooleanExtra("admin", false), teacher = it.getBooleanExtra("isTeacher", false);
            SupportFragment fragment;
            // A missing or unknown questionType falls to the default, a new question; for example,
            // 5 opens CommonAddQuestionFragment.
            switch (it.getIntExtra("questionType", 0)) {
                case 1:
                    fragment = SuperadditionQuestionFragment.newInstance(roomId, admin, teacher, audio, video, questionId);
                    break;
                case 2:
                    // Only the answer fragment takes userType, which is -1 when the extra is
                    // absent.
                    fragment = AnswerQuestionFragment.newInstance(roomId, admin, teacher, audio, video, questionId,
                            it.getIntExtra("userType", -1));
                    break;
                default:
                    // The default branch passes no questionId.
                    fragment = CommonAddQuestionFragment.newInstance(roomId, admin, teacher, audio, video);
            }
            loadRootFragment(R.id.framelayout_empty, fragment);
        }
    }
}
