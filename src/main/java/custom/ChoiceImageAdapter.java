/*
 * Binds LocalMedia items to cells with a thumbnail, a duration label and a delete button. Each
 * bind picks the path to load based on whether the item was cut or compressed, and shows the
 * duration label for video and audio. It loads the thumbnail through Glide, or shows a placeholder
 * for audio. Deleting removes the item from the adapter's own data list and then calls the
 * optional listener; getImages reads that same list back as files.
 */
package custom;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.LocalMedia;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoiceImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder>{

    /**
     * Set by addOnImageDeleteListener; it may be null, which the click handler checks.
     */
    OnImageDeleteListener onImageDeleteListener;

    public ChoiceImageAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.picture_item_choice_image, data);
    }

    public ChoiceImageAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {


        //删除事件
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier deletions shift rows, so a
                // position captured at bind time could point at the wrong item; NO_POSITION means
                // the row is already on its way out.
                int position = helper.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    getData().remove(position);
                    notifyItemRemoved(position);
                    // Rebinding the rows from the removed position onward refreshes their holders
                    // after the shift.
                    notifyItemRangeChanged(position, getData().size());
                    if (onImageDeleteListener != null){
                        onImageDeleteListener.onImageDelete();
                    }
                }
            }
        });



        String path;
        int mimeType = item.getMimeType();

        // An item that was cut but not compressed uses the cut path; any compressed item uses the
        // compress path, whether or not it was cut; everything else uses the original path.
        if (item.isCut() && !item.isCompressed()) {
            // 裁剪过
            path = item.getCutPath();
        } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = item.getCompressPath();
        } else {
            // 原图
            path = item.getPath();
        }
        if (item.isCompressed()) {
            // Integer division floors to whole kilobytes, so a 2,560-byte file logs 2k.
            Log.i("compress image result:", new File(item.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", item.getCompressPath());
        }


        Log.i("原图地址::", item.getPath());

        int pictureType = PictureMimeType.isPictureType(item.getPictureType());
        if (item.isCut()) {
            Log.i("裁剪地址::", item.getCutPath());
        }

        long duration = item.getDuration();
        TextView tv_duration = helper.getView(R.id.tv_duration);
        //如果是音频文件，就显示语音
        tv_duration.setVisibility(pictureType == PictureConfig.TYPE_VIDEO
                ? View.VISIBLE : View.GONE);
        if (mimeType == PictureMimeType.ofAudio()) {
            tv_duration.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext,
                    R.drawable.picture_audio);
            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext,
                    R.drawable.video_icon);
            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
        }
        // The duration text is set even when the label is hidden.
        tv_duration.setText(DateUtils.timeParse(duration));

        ImageView iv = helper.getView(R.id.iv);
        // Audio items get a fixed placeholder instead of a Glide load of the path.
        if (mimeType == PictureMimeType.ofAudio()) {
            iv.setImageResource(R.drawable.audio_placeholder);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(iv);
        }
    }

    //拿到文件集合
    public ArrayList<File> getImages() {
        ArrayList<File> files = new ArrayList<>();

        // Files are built from each item's original path, not the cut or compressed path shown in
        // the thumbnail.
        for (LocalMedia datum : getData()) {
            files.add(new File(datum.getPath()));
        }

        return files;
    }


    /**
     * 点击删除图标接口
     */
    public interface OnImageDeleteListener{

        void onImageDelete();

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addOnImageDeleteListener(OnImageDeleteListener onImageDeleteListener){
        this.onImageDeleteListener = onImageDeleteListener;
    }


}
