package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.telnevan.R;

/**
 * Message, choice and loading dialogs (rey material). An empty button label hides that button.
 */
public class DialogUtils {

    /** For the FragmentManager dialogs; the dialog closes itself after either callback. */
    public interface OnDialogListener {
        void onPositiveActionClicked(SimpleDialog.Builder builder);

        void onNegativeActionClicked();
    }

    /** For the Context dialogs; the listener closes the dialog itself. */
    public interface OnDialogListener2 {
        void onPositiveActionClicked(Dialog dialog);

        void onNegativeActionClicked(Dialog dialog);
    }

    private static Dialog sLoadingDialog;

    /** Without a negative label the dialog cannot be cancelled with back or an outside tap. */
    public static void showDialog(Context context, String title, String content, String positive, String negative,
                                  OnDialogListener2 listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.message(content);
        dialog.title(title)
                .positiveAction(positive)
                .negativeAction(negative)
                .positiveActionClickListener(v -> listener.onPositiveActionClicked(dialog))
                .negativeActionClickListener(v -> listener.onNegativeActionClicked(dialog));
        dialog.setCancelable(!TextUtils.isEmpty(negative));
        dialog.show();
    }

    /** Null labels become "确定" / "取消". */
    public static void showDialog(FragmentManager fm, String title, String content, String positive, String negative,
                                  OnDialogListener listener) {
        SimpleDialog.Builder builder = builder(listener);
        builder.message(content);
        show(fm, builder, title, positive, negative);
    }

    /** Single-choice list, first item preselected; the listener reads builder.getSelectedIndex(). */
    public static void showRadioDialog(FragmentManager fm, String title, String[] items, OnDialogListener listener) {
        SimpleDialog.Builder builder = builder(listener);
        builder.items(items, 0);
        show(fm, builder, title, null, null);
    }

    private static SimpleDialog.Builder builder(OnDialogListener listener) {
        return new SimpleDialog.Builder(R.style.Material_App_Dialog_Simple_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                listener.onPositiveActionClicked(this);
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                listener.onNegativeActionClicked();
                super.onNegativeActionClicked(fragment);
            }
        };
    }

    private static void show(FragmentManager fm, SimpleDialog.Builder builder, String title, String positive, String negative) {
        builder.title(title)
                .positiveAction(positive == null ? "确定" : positive)
                .negativeAction(negative == null ? "取消" : negative);
        DialogFragment.newInstance(builder).show(fm, null);
    }

    /** One loading dialog at a time: a new one replaces the one showing. */
    public static void showLoadingDialog(Context context) {
        disMissLoadingDialog();
        Dialog dialog = new Dialog(context);
        dialog.contentView(new ProgressBar(context))
                .layoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCanceledOnTouchOutside(false);
        sLoadingDialog = dialog;
        dialog.show();
    }

    public static void disMissLoadingDialog() {
        if (sLoadingDialog != null) {
            if (sLoadingDialog.isShowing()) sLoadingDialog.dismiss();
            sLoadingDialog = null;
        }
    }
}
