/*
 * Shows a modal privacy-policy notice that the user can only leave through its confirm button. The
 * view is inflated in onCreateView and wired in onViewCreated, and the window is sized and centred
 * in onStart. Part of the notice text is coloured and clickable, and tapping it opens
 * WebViewActivity with a page address and a title. The confirm button dismisses the dialog and
 * stores 1 under "KEY_USER_AGREEMENT" in GaoJiJaoSharedPreferences.
 */
package com.telnevan.gaojijiao.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.activity.WebViewActivity;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

public class UserAgreementDialogFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the real
        // size comes from setLayout in onStart.
        return inflater.inflate(R.layout.dialog_user_agreement,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // These three calls together block every dismissal path except the confirm button.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back key, so it never reaches the dialog;
        // every other key returns false and passes through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    private void initView(View view) {
        TextView tv = view.findViewById(com.telnevan.zkks.R.id.tv_content);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("尊敬的用户：本产品尊重并保护所有使用网络服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，会按照《用户隐私政策》规定使用和披露您的个人信息。但将以高度的勤勉、审慎义务对待这些信息。除《用户隐私政策》另有规定外，在未征得您事先许可的情况下，本产品不会将这些信息对外披露或向第三方提供。本产品会不时更新《用户隐私政策》。");

        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url","http://www.app-host.example/PrivacyZK.html");
                intent.putExtra("title", "用户隐私政策");
                startActivity(intent);
            }
        };
        // The offsets index into the string appended above: 53 inclusive to 61 exclusive, which is
        // 8 characters. Changing the text means recomputing these offsets here and for the colour
        // span below.
        style.setSpan(clickableSpan, 53, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.primary));
        // Uses the same range as the clickable span, so the coloured text matches the tappable
        // text.
        style.setSpan(foregroundColorSpan, 53, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置给TextView
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
        view.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // The flag is written after dismiss; value 1 marks the agreement as accepted.
                GaoJiJaoSharedPreferences.saveValue("KEY_USER_AGREEMENT",1);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        //调整位置
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The size is a fraction of the display. For example, a 1080x1920 display gives
            // (int)(1080*0.75)=810 by (int)(1920*0.45)=864 pixels.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.heightPixels * 0.45));
        }
    }
}
