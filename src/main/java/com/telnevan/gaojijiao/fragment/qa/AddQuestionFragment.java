/*
 * Abstract base for a screen where the user writes a question and optionally attaches recorded
 * audio, recorded video or picked images. onCreate reads the room, question id, role flags and
 * attachment paths from the arguments and picks the grid column count from the orientation.
 * onCreateView builds the toolbar menu, sizes the thumbnails and image grid, and wires the
 * listeners. Submit checks that the trimmed text is 2 to maxNum characters long and passes it to
 * the subclass's submitData. Images returned by the picker are compressed with Luban, unless they
 * already sit in the app's "qa" folder, and are then added to QAImagesAdapter. mPresenter is
 * filled only through setPresenter.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.QAImagesAdapter;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.contract.QuestionAnswerContract;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.presenter.QuestionAnswerPresenter;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.RxJavaHelper;
import com.telnevan.gaojijiao.utils.SDCardUtils;
import com.telnevan.gaojijiao.utils.ScreenUtils;
import com.telnevan.gaojijiao.utils.StringUtils;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MenuTextView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.gaojijiao.view.qa.AudioView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class AddQuestionFragment extends BaseBackFragment implements QuestionAnswerContract.View, AudioView.AudioViewCallback, TextWatcher {

    /**
     * The key under which this fragment registers its RxBus subscription in onCreate.
     */
    public static final String RXBUS_EVENT_TYPE = "AddQuestionFragment";

    protected LoadMoreRecyclerView recycle_images;
    protected RelativeLayout audioLayout;
    protected LinearLayout layout_parent;
    protected TextView text_count, mAudioText;
    protected MenuTextView icon_submit;
    /**
     * Checked in onActivityResult before compression starts, so Luban is only given a context
     * while the fragment is still reachable.
     */
    public WeakReference<AddQuestionFragment> selfRef;

    /**
     * The character limit shared by the counter in afterTextChanged and the length check on
     * submit.
     */
    protected int maxNum = 200;

    protected String questionId, videoPath, audioPath;

    protected EditText text_add;

    protected String roomId;

    protected ImageView mAudioImage;
    protected AudioView mAudioView;
    protected ImageView videoThumbnail;

    /**
     * Guards the validation and submit block in the submit listener against re-entry.
     */
    protected boolean is_submit = false;
    protected InputMethodManager input;

    /**
     * The number of grid columns, set in onCreate to 4 in portrait and 7 in landscape. It also
     * divides the width to give the square cell size.
     */
    protected int mLinesPictureCount = 4;//一行4个图片相片

    protected QuestionAnswerContract.Presenter mPresenter;

    protected int userType;
    protected boolean isAdmin;//是否有权限
    protected boolean isTeacher;//是否是老师

    protected QAImagesAdapter imagesAdapter;

    /**
     * Passed as the picker's selection limit; the default of 1 also switches the picker to single
     * mode.
     */
    protected int imagesNum = 1;//filePicker里面的最大图片数量，默认是1张（拍照算一张）

    protected Toolbar mToolbar;

    protected ArrayList<String> tempFileNameList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers under RXBUS_EVENT_TYPE with no handler passed here.
        setRxSubscription(RXBUS_EVENT_TYPE, null);
        // The created presenter is not stored here; mPresenter is set only when setPresenter is
        // called.
        new QuestionAnswerPresenter(this);
        selfRef = new WeakReference<>(this);
        // getArguments() must be non-null. Missing string keys yield null, missing booleans false,
        // and userType -1.
        roomId = getArguments().getString("roomId");
        isAdmin = getArguments().getBoolean("admin", false);
        isTeacher = getArguments().getBoolean("isTeacher", false);
        questionId = getArguments().getString("questionId");
        audioPath = getArguments().getString("audio_record_path");
        videoPath = getArguments().getString("video_record_path");
        userType = getArguments().getInt("userType", -1);

        // The orientation is read here because onCreateView divides the width by
        // mLinesPictureCount.
        Configuration config = this.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //        竖屏
            mLinesPictureCount = 4;
        } else {
            //        横屏
            mLinesPictureCount = 7;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_question, container, false);
        layout_parent = view.findViewById(R.id.layout_parent);
        text_add = view.findViewById(R.id.text_add);
        text_count = view.findViewById(R.id.text_countent);
        audioLayout = view.findViewById(R.id.relative_layout);
        mAudioText = view.findViewById(R.id.audio_text);
        mAudioImage = view.findViewById(R.id.audio_image);
        recycle_images = view.findViewById(R.id.recycle_images);
        videoThumbnail = view.findViewById(R.id.image);
        mToolbar = view.findViewById(com.telnevan.zkks.R.id.toolbar);
        initToolbarNav(mToolbar);
        mToolbar.inflateMenu(R.menu.menu_submit_question);
        // The attachment menu is offered only when neither an audio path nor a video path was
        // passed in, so one screen never mixes picked images with a recording.
        if (StringUtils.isEmpty(audioPath) && StringUtils.isEmpty(videoPath)) {
            mToolbar.getMenu().findItem(R.id.menu_add_atta).setVisible(true);
        } else {
            mToolbar.getMenu().findItem(R.id.menu_add_atta).setVisible(false);
        }
        //计算图片宽度
        int width = acquireWidth(getContext());
        // The cell side is width / columns, using integer division. For example, a 1080x1920
        // screen with padding_8_dp at 16 px gives a width of 1080-32=1048, so 4 portrait columns
        // make 262 px squares.
        videoThumbnail.setLayoutParams(new RelativeLayout.LayoutParams(width / mLinesPictureCount, width / mLinesPictureCount));
        audioLayout.setLayoutParams(new RelativeLayout.LayoutParams(width / mLinesPictureCount, width / mLinesPictureCount));
        text_add.addTextChangedListener(this);
        text_count.setText("" + maxNum);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), mLinesPictureCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycle_images.setLayoutManager(layoutManager);
        // The adapter receives the same cell size, so grid images match the video and audio tiles.
        imagesAdapter = new QAImagesAdapter(getContext(), width / mLinesPictureCount);
        recycle_images.setAdapter(imagesAdapter);
        initAccessory();
        initClickEvent();
        return view;
    }

    protected void initClickEvent() {
        //制出提交按钮
        icon_submit = (MenuTextView) mToolbar.getMenu().findItem(R.id.sibmit).getActionView();
        //提交按钮监听
        icon_submit.setMenuTextView(getString(R.string.icon_submit), new MenuTextView.MenuTextViewListener() {
            @Override
            public void onClickAnim(View v) {
                // Disables submit and schedules re-enabling after 5 seconds on the main thread;
                // closeLoading can re-enable it sooner.
                icon_submit.setEnabled(false);
                Observable.timer(5, TimeUnit.SECONDS)
                        .compose(RxJavaHelper.io_main())
                        .subscribe(new RxJavaHelper() {
                            @Override
                            public void _onNext(Object o) {
                                // Null-checked because the timer can fire after the view is torn
                                // down.
                                if (icon_submit != null) {
                                    icon_submit.setEnabled(true);
                                }
                            }

                            @Override
                            public void _onError(Throwable throwable) {

                            }
                        });
                // Rules on the trimmed text: empty gives input_empty, one character gives the "at
                // least 2" toast, and more than maxNum gives input_over. For example, "a" is
                // rejected, while a 201-character question is also rejected with the default
                // limit.
                if (!is_submit) {
                    is_submit = true;
                    String text = text_add.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        showToast(R.string.input_empty);
                        is_submit = false;
                    } else if (text.length() < 2) {
                        showToast("问题标题长度不少于2");
                        is_submit = false;
                    } else if (text.length() > maxNum) {
                        showToast(R.string.input_over);
                        is_submit = false;
                    } else {
                        submitData(text);
                        // submitData is called synchronously and the flag is cleared once it
                        // returns.
                        is_submit = false;
                    }
                }
            }
        });
        //添加附件
        MenuTextView add_attachment = (MenuTextView) mToolbar.getMenu().findItem(R.id.menu_add_atta).getActionView();
        add_attachment.setMenuTextView(getString(R.string.icon_add), new MenuTextView.MenuTextViewListener() {
            @Override
            public void onClickAnim(View v) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setShowCamera(true);//显示拍照按钮
                imagePicker.setCrop(false);//允许裁剪（单选才有效）
                // Multi-select is used only when more than one image is allowed; with imagesNum 1
                // the picker runs in single mode.
                imagePicker.setMultiMode(imagesNum != 1);//多选 or 单选
                imagePicker.setSaveRectangle(true);//是否按矩形区域保存
                imagePicker.setSelectLimit(imagesNum);//选中数量限制
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                // Request code 101 is the only code onActivityResult accepts for the picked items.
                startActivityForResult(intent, 101);
            }
        });

        imagesAdapter.setOnItemClickListener((position, view, vh) -> {
            // Decodes the full image file on each tap to show it in a popup.
            AppUtils.pushSingleImagePopupWindow(getContext(), null, BitmapFactory.decodeFile(imagesAdapter.getItemData(position)));
        });

        videoThumbnail.setOnClickListener(v -> {
            AppUtils.openMp4(videoPath);
        });


        mAudioImage.setOnClickListener(v -> {
            if (mAudioView != null) {
                mAudioView.onClick();
            }
        });
    }

    /**
     * Attachment priority is audio, then video, then images. An audio path shows the audio tile
     * and reuses any existing AudioView; a video path hides the image grid and the audio tile.
     */
    private void initAccessory() {
        if (!StringUtils.isEmpty(audioPath)) {
            audioLayout.setVisibility(View.VISIBLE);
            if (mAudioView == null) {
                mAudioView = new AudioView(this);
            }
            mAudioView.startMediaPlayer(audioPath);
        } else if (!StringUtils.isEmpty(videoPath)) {
            videoThumbnail.setVisibility(View.VISIBLE);
            recycle_images.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            // The MICRO_KIND thumbnail bitmap is recycled in onDestroy.
            videoThumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND));
        } else {
            videoThumbnail.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            recycle_images.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示录音时长
     *
     * @param audioTime
     */
    @Override
    public void setAudioText(String audioTime) {
        if (mAudioText != null) {
            mAudioText.setText(audioTime);
        }
    }

    @Override
    public void setAudioImage(int res) {
        if (mAudioImage != null) {
            mAudioImage.setImageResource(res);
        }
    }

    /**
     * 计算图片区域可用宽度（屏幕短边减去两侧边距）
     *
     * @param context
     * @return
     */
    private int acquireWidth(Context context) {
        // Uses the shorter screen side, so the width is the same in portrait and landscape.
        int screen_width = ScreenUtils.getScreenWidth();
        int temp_height = ScreenUtils.getScreenHeight();
        if (screen_width > temp_height) {
            screen_width = temp_height;
        }
        int padding = (int) context.getResources().getDimension(R.dimen.padding_8_dp);
        // Subtracts the padding once for each side.
        return screen_width - padding * 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only ImagePicker's item result is handled; the loading indicator is shown before the
        // request code and data are checked.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            showLoading();
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                int count = images.size();
                // Each new selection replaces all previously picked images.
                imagesAdapter.clear();
                for (int i = 0; i < count; i++) {
                    ImageItem item = images.get(i);
                    if (StringUtils.isEmpty(item.path)) {
                        // return leaves the whole method, so the items after an empty path are
                        // skipped and no further closeLoading runs here.
                        return;
                    }
                    // Files already under the app's "qa" directory are added as they are, without
                    // compression.
                    if (item.path.startsWith(SDCardUtils.SDPath(getContext(), "qa"))) {
                        recycle_images.setVisibility(View.VISIBLE);
                        imagesAdapter.addItem(item.path);
                        closeLoading();
                    } else {
                        if (selfRef.get() == null) {
                            return;
                        }
                        //开启压缩
                        Luban.with(selfRef.get().getContext())
                                .load(new File(item.path))                     //传入要压缩的图片
                                .ignoreBy(200)//图片压缩大小
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            recycle_images.setVisibility(View.VISIBLE);
                                            // The canonical path is stored; if it throws
                                            // IOException, the trace is printed and the image is
                                            // not added.
                                            imagesAdapter.addItem(file.getCanonicalPath());
                                            closeLoading();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On compression failure the uncompressed original path is
                                        // added instead, so the pick is not lost.
                                        showToast("图片压缩失败,使用原图");
                                        recycle_images.setVisibility(View.VISIBLE);
                                        imagesAdapter.addItem(item.path);
                                        closeLoading();
                                    }
                                }).launch();
                    }
                }
            }

        }
    }


    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void onDestroyView() {
        // Loading is closed and the text watcher removed before the view goes away, so no callback
        // touches released views. The presenter is released after super.
        closeLoading();
        if (text_add != null) {
            text_add.removeTextChangedListener(this);
        }
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the video thumbnail bitmap created in initAccessory, skipping it if already
        // recycled.
        if (videoThumbnail != null) {
            Drawable drawable = videoThumbnail.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    @Override
    public void setPresenter(QuestionAnswerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        // Requires icon_submit, which initClickEvent assigns during onCreateView. Re-enables
        // submit whenever loading ends.
        icon_submit.setEnabled(true);
    }

    @Override
    public void networkError(NetworkErrorEvent event, MultiStatusLayout multi_status_layout) {
        // Any network error during submit shows a failure toast and restores the submit button
        // through closeLoading.
        showToast("提交失败");
        closeLoading();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards each change to the subclass before afterTextChanged updates the counter.
        onQATextChanged(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows characters remaining. For example, 205 typed characters with maxNum
        // 200 show -5 on a tinted background; 200 or fewer show on white.
        int number = maxNum - s.length();
        text_count.setText("" + number);
        if (number < 0) {
            text_count.setBackgroundColor(Color.parseColor("#66ffbb33"));
        } else {
            text_count.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Receives only trimmed text between 2 and maxNum characters long.
     */
    protected abstract void submitData(String text);

    /**
     * Called on every edit of text_add with the TextWatcher arguments unchanged.
     */
    protected abstract void onQATextChanged(CharSequence s, int start, int before, int count);

}
