/*
 * Shows the school verification screen, whose button opens ScannerActivity for a result. Only a
 * RESULT_OK return, which ScannerActivity sets after a successful QR lookup, moves on to
 * LoginActivity and closes this screen.
 */
package com.telnevan.gaojijiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.rey.material.widget.Button;

public class ScannerNoteActivity extends BaseActivity {

    private static final int REQUEST_SCAN = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_note);
        // Fills the inherited toolbar field from this layout before its title view is looked up.
        toolbar = findViewById(com.telnevan.zkks.R.id.toolbar);
        Button buttonScanner = findViewById(com.telnevan.zkks.R.id.button_scanner);
        TextView toolbar_title = toolbar.findViewById(com.telnevan.zkks.R.id.toolbar_title);
        buttonScanner.setOnClickListener(v -> onClickScanner(v));
        toolbar_title.setText("学校验证");
    }

    private void onClickScanner(View v) {
        Intent intent = new Intent(this, ScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns without RESULT_OK, so the user stays here and can
        // scan again.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
