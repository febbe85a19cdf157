/*
 * Scans QR codes with the camera and turns the code's JSON text into a server lookup whose result
 * opens the scan-confirm screen. The camera runs only between onResume and onPause. Each decoded
 * code, whether from the camera or from a picked image in onActivityResult, goes through
 * handleResult into getQRInfo. Bad content or a failed request shows a toast, is reported through
 * WebLogUtils and calls retry so scanning resumes; success sets RESULT_OK and finishes, and
 * ScannerNoteActivity waits for that result.
 */
package com.telnevan.gaojijiao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.BitmapDecoder;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.kotlin.log.WebLogUtils;
import com.telnevan.kotlin.selectmode.ScanConfirmActivity;
import com.telnevan.kotlin.selectmode.bean.QRCodeBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import rx.android.schedulers.AndroidSchedulers;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    /**
     * Request code that onActivityResult matches for an image chosen through ImagePicker.
     */
    private static final int REQUEST_PICK_IMAGE = 1101;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_scanner);
        setTitleAndBackspace("扫一扫");
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        // Subclassing the scanner view swaps in CustomViewFinderView as the overlay drawn over the
        // preview.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        // Decoding is limited to QR_CODE, so other barcode types never reach handleResult.
        List<BarcodeFormat> list = new ArrayList<BarcodeFormat>();
        list.add(BarcodeFormat.QR_CODE);
        mScannerView.setFormats(list);
        contentFrame.addView(mScannerView);
        toolbar.inflateMenu(R.menu.menu_item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on each resume before the camera starts, and onPause stops the
        // camera while the screen is hidden.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Empty text cannot carry a service and key, so the scan is rejected and retry resumes
        // scanning.
        if (TextUtils.isEmpty(rawResult.getText())) {
            ToastUtils.showToast("内容获取失败,请重新扫描");
            retry();
        } else {
            getQRInfo(rawResult.getText());
        }
    }

    /**
     * Expects JSON text with service and key fields. service is the server base that
     * Urls.URL_GET_INFO_BY_QR is appended to, and key is sent as a query parameter: service "S"
     * with key "K" requests S + URL_GET_INFO_BY_QR with key=K. Any exception while parsing or
     * reading the fields lands in the catch, and every failure returns before the loading dialog
     * appears.
     */
    private void getQRInfo(String jsonStr) {
        String service = "";
        String key = "";
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            service = jsonObject.getString("service");
            key = jsonObject.getString("key");
            if (TextUtils.isEmpty(service)) {
                ToastUtils.showToast("服务器地址为空,请扫描正确二维码");
                WebLogUtils.Companion.getInstance().uploadAction("二维码服务器地址为空");
                retry();
                return;
            }
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showToast("密钥为空,请扫描正确二维码");
                WebLogUtils.Companion.getInstance().uploadAction("二维码密钥为空");
                retry();
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast("二维码内容解析失败,请扫描正确二维码");
            WebLogUtils.Companion.getInstance().uploadAction("二维码内容解析失败");
            retry();
            return;
        }
        // Both the success and the error callbacks dismiss the dialog first, so it closes
        // whichever way the request answers.
        showLoadingDialog();
        OkGo.<BaseResponse<QRCodeBean>>get(service + Urls.URL_GET_INFO_BY_QR)
                .params("key", key)
                .getCall(new JsonConvert<BaseResponse<QRCodeBean>>() {
                }, RxAdapter.<QRCodeBean>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    disMissLoadingDialog();
                    if (s != null) {
                        Intent intent = new Intent(this, ScanConfirmActivity.class);
                        intent.putExtra("data", s);
                        startActivity(intent);
                        // RESULT_OK is set before finish so the launching activity sees a
                        // successful scan; the confirm screen receives the QRCodeBean as the data
                        // extra.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast("获取二维码信息接口调用成功：但数据为空");
                        WebLogUtils.Companion.getInstance().uploadAction("获取二维码信息接口调用成功：但数据为空");
                        retry();
                    }
                }, throwable -> {
                    disMissLoadingDialog();
                    ToastUtils.showToast("获取二维码信息失败：" + throwable.getMessage());
                    WebLogUtils.Companion.getInstance().uploadAction("获取二维码信息失败：" + throwable.getMessage());
                    retry();
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Decodes only the first picked image. An unreadable image shows a toast without calling
        // retry, while a decoded one takes the same path as a camera scan.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            BitmapDecoder bitmapDecoder = new BitmapDecoder(this);
            Result result = bitmapDecoder.getRawResult(images.get(0).path);
            if (result == null) {
                ToastUtils.showToast("不能识别");
            } else {
                handleResult(result);
            }
        }
    }

    /**
     * The scanner stops handing results to this handler after one is delivered.
     * resumeCameraPreview re-registers it after 2000 ms, which leaves time to read the toast
     * before scanning resumes.
     */
    private void retry() {
        Handler handler = new Handler();
        handler.postDelayed(() -> mScannerView.resumeCameraPreview(this), 2000);
    }

    /**
     * Viewfinder overlay that uses the library's square frame and laser in the primary color, plus
     * a fixed hint line drawn below the frame.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public final static String TRADE_MARK_TEXT = "请扫描考试端的监控二维码";
        public final static int TRADE_MARK_TEXT_SIZE_SP = 20;
        public final Paint PAINT = new Paint();

        public CustomViewFinderView(Context context) {
            super(context);
            init();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            PAINT.setColor(Color.WHITE);
            PAINT.setAntiAlias(true);
            // 20 sp is converted to pixels through the display metrics, e.g. 60 px at a scale
            // factor of 3, so the hint follows the user's font scale.
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            PAINT.setTextSize(textPixelSize);
            setSquareViewFinder(true);
            setLaserColor(getContext().getResources().getColor(R.color.colorPrimary));
            setBorderColor(getContext().getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawTradeMark(canvas);
        }

        private void drawTradeMark(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float tradeMarkTop;
            float tradeMarkLeft;
            if (framingRect != null) {
                // The baseline sits one text height plus 20 px below the frame, and the left edge
                // centres the measured text width. With a 1080 px view and 400 px of text, left is
                // 340; the division is done in int before widening to float.
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 20;
                Rect bounds = new Rect();
                PAINT.getTextBounds(TRADE_MARK_TEXT, 0, TRADE_MARK_TEXT.length(), bounds);
                int width = bounds.width();
                tradeMarkLeft = (getWidth() - width) / 2;
            } else {
                // Without a framing rect, fixed offsets are used instead, and the left position is
                // taken from the canvas height.
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT);
        }
    }
}
