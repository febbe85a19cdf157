/*
 * Shows the outcome after an exam is handed in, driven entirely by intent extras. When scoreSecret
 * is false, score views appear and the score is fetched from scope plus scoreUrl; when it is true,
 * a finish image appears instead. allowSeeResult reveals a button that opens ExamResultActivity at
 * scope plus resultUrl. The back key, the toolbar home item and the back button all finish the
 * activity.
 */
package com.telnevan.exam_gk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.rey.material.widget.Button;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamFinishedActivity extends ExamBaseActivity {

	private TextView tvScore;
	private TextView tvExam2;
	private TextView text;
	private ImageView imageFinish;

	private String scoreUrl;
	private String resultUrl;
	private String scope;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_finished);
		setTitleAndBackspace("交卷成功");
		tvScore = findViewById(R.id.tv_exam_finished);
		tvExam2 = findViewById(R.id.tv_exam2);
		text = findViewById(R.id.text);
		imageFinish = findViewById(R.id.image_finish);
		Button bn_view_result = findViewById(R.id.bn_view_result);
		Button bn_exam_back = findViewById(R.id.bn_exam_back);

		boolean scoreSecret;
		boolean allowSeeResult;
		Bundle params = getIntent().getExtras();
		// A missing boolean key reads as false, so an intent without these keys shows the score
		// views and hides the result button.
		scoreSecret=params.getBoolean("scoreSecret");
		allowSeeResult=params.getBoolean("allowSeeResult");
		scope = params.getString("scope");

		if(!scoreSecret) {
			text.setVisibility(View.VISIBLE);
			tvScore.setVisibility(View.VISIBLE);
			tvExam2.setVisibility(View.VISIBLE);
			imageFinish.setVisibility(View.GONE);

			scoreUrl = params.getString("scoreUrl");
			// The score request is sent only when scoreUrl is non-empty. Otherwise the score views
			// stay visible with their layout text.
			if(!TextUtils.isEmpty(scoreUrl))
				showScore();
		}
		else{
			text.setVisibility(View.GONE);
			tvScore.setVisibility(View.GONE);
			tvExam2.setVisibility(View.GONE);
			imageFinish.setVisibility(View.VISIBLE);
		}



		if(allowSeeResult) {
			bn_view_result.setVisibility(View.VISIBLE);
			resultUrl = params.getString("resultUrl");
			bn_view_result.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent(getApplicationContext(), ExamResultActivity.class);
					// The result URL is the scope prefix followed by resultUrl, both read in
					// onCreate before the click can happen.
					it.putExtra(ExamResultActivity.URL, scope + resultUrl);
					it.putExtra(ExamResultActivity.EXAM_TITLE, getIntent().getExtras().getString("exam_title"));
					startActivity(it);
				}
			});
		}

		bn_exam_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void showLoading() {

	}

	private void closeLoading() {

	}

	private void showScore(){
		showLoading();
		String url = scope + scoreUrl;
		OkGo.get(url).execute(new StringCallback() {
			@Override
			public void onSuccess(String res, Call call, Response response) {
				try {
					JSONObject object = new JSONObject(res);
					boolean success = object.getBoolean("success");
					if (success) {
						// getString returns the text of userExam whether it is a nested object or
						// a string that holds JSON, and that text is then parsed again.
						JSONObject datas = new JSONObject(object.getString("userExam"));
						float score = (float) datas.getDouble("score");
						String scoreStr =getResources().getString(R.string.empty_paper);
						// Example: a score of 87.46 becomes 874.6, rounds to 875 and divides to
						// 87.5, shown as "87.5"; 90.0 shows as "90". A negative score shows the
						// in-process text in a 50-size font and hides tvExam2.
						if (score >= 0) {
							DecimalFormat df = new DecimalFormat("#####.#");
							scoreStr = df.format(Math.round(score * 10) / 10.0F);
							tvScore.setText(scoreStr);
						} else {
							tvScore.setTextSize(50);
							tvScore.setText(R.string.in_process);
							tvExam2.setVisibility(View.GONE);
						}

						closeLoading();
						// Returning here skips the trailing closeLoading. A response with success
						// false shows nothing and gets no toast.
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast(R.string.request_data_from_svr_fail);
				}
				closeLoading();
			}

			@Override
			public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
				// Any network or HTTP failure ends in the same toast used for bad JSON.
				super.onError(call, response, e);
				closeLoading();
				showToast(R.string.request_data_from_svr_fail);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				//返回操作
				finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key event is consumed, because this returns true for all keys, but only the back
		// key finishes the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK) finish();
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
