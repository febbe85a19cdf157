/*
 * Binds exam rows showing the title, start and end times and remaining attempts, and enables a
 * start button and a record button according to the item's state. Taps are throttled and posted on
 * the RxBus as an ExamEvent: 0 means start the exam and 1 means view its records, so a subscriber
 * elsewhere decides what opens. A non-empty message on the shared module info disables both
 * buttons in every row and shows that message.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.ClassModuleInfo;
import com.telnevan.gaojijiao.bean.exam.ExamBean;
import com.telnevan.gaojijiao.event.ExamEvent;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.RxBus;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ExamAdapter extends CommonAdapter<ExamBean> {
    /**
     * Module info shared by every row. Its message overrides the per-item button state.
     */
    private ClassModuleInfo classModuleInfo;

    public ExamAdapter(Context context, ClassModuleInfo classModuleInfo) {
        super(context, R.layout.fragment_exam_item);

        this.classModuleInfo = classModuleInfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamBean item, int position) {
        holder.setText(R.id.text_view_exam_name, item.examTitle)
                .setText(R.id.text_view_start_time, AppUtils.formatTime(item.beginTime))
                .setText(R.id.text_view_end_time, AppUtils.formatTime(item.endTime))
                .setText(R.id.text_view_has_exam_count, "" + item.leftExamNum);

        Button startButton = holder.getView(R.id.button_start_exam);
        if (item.canExam) {
            startButton.setEnabled(true);
            startButton.setBackgroundResource(R.drawable.bg_button);
            // throttleFirst lets the first click through and drops further clicks for two seconds,
            // so a double tap posts only one event.
            RxView.clicks(startButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    RxBus.getDefault().post(new ExamEvent(item.examId, item.examTitle, 0));
                }
            });
        } else {
            startButton.setEnabled(false);
            startButton.setBackgroundResource(R.drawable.bg_button_enabled);
        }

        Button recordButton = holder.getView(R.id.button_exam_record);
        // Records exist once at least one attempt has been used. For example, max 3 with 1 left
        // gives 2 and enables the button. With no attempts used it stays disabled.
        if ((item.maxExamNum - item.leftExamNum) > 0) {
            recordButton.setEnabled(true);
            recordButton.setBackgroundResource(R.drawable.bg_button);
            RxView.clicks(recordButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    RxBus.getDefault().post(new ExamEvent(item.examId, item.examTitle, 1));
                }
            });
        } else {
            recordButton.setEnabled(false);
            recordButton.setBackgroundResource(R.drawable.bg_button_enabled);
        }

        // Runs after the per-item checks so it overrides them. It also sets the disabled
        // background so both buttons look inactive.
        if (!TextUtils.isEmpty(classModuleInfo.message)) {
            recordButton.setEnabled(false);
            startButton.setEnabled(false);
            startButton.setBackgroundResource(R.drawable.bg_button_enabled);
            recordButton.setBackgroundResource(R.drawable.bg_button_enabled);
            holder.setText(R.id.text, classModuleInfo.message);
            holder.getView(R.id.text).setVisibility(View.VISIBLE);
        }
    }
}
