/*
 * Shows an about screen that binds its views with ButterKnife, titles the toolbar, shows the
 * launcher icon through Fresco and a fixed version label, and opens the dialer when the phone text
 * is tapped; the binder made in onCreate is released in onDestroy.
 */
package com.telnevan.gaojijiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.text_company_version)
    public TextView text_company_version;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        unbinder = ButterKnife.bind(this);

        setTitleAndBackspace("关于我们");

        try{
            SimpleDraweeView portrait = findViewById(R.id.portrait);
            portrait.setImageURI(Uri.parse("res:///" + R.mipmap.ic_launcher));
        }catch (Exception e){
            e.printStackTrace();
        }

        text_company_version.setText("版本信息 : 3.6");
    }

    @OnClick(R.id.text_phone)
    public void toPhone(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // A tel: URI sent with ACTION_VIEW opens the dialer with the number filled in rather than
        // placing the call.
        Uri content_url = Uri.parse("tel:" + getString(R.string.phone));
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
