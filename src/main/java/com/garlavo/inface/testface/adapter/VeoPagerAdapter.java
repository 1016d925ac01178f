/*
 * Binds video entries to grid cells. Each item is used as a complete file path, the play marker is
 * shown, and Glide loads the file as a bitmap into the cell image after a bg placeholder is set.
 */
package com.garlavo.inface.testface.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlavo.inface.testface.R;

import java.io.File;
import java.util.List;

/**
 * @desc 视频的适配器
 */
public class VeoPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String mDirPath;
    private Context context;

    public VeoPagerAdapter(Context context, int layoutResId, @Nullable List<String> data, String mDirPath) {
        super(layoutResId, data);
        this.mDirPath = mDirPath;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.id_item_image);
        ImageView video = holder.getView(R.id.video_play);
        ImageButton mImageButton = holder.getView(R.id.id_item_select);
        holder.setImageResource(R.id.id_item_image, R.mipmap.bg);
        imageView.setImageResource(R.mipmap.bg);
        // The play marker is made visible on every cell here, where the photo grid adapter hides
        // it.
        video.setVisibility(View.VISIBLE);
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(new File(item)))
                .into(imageView);
    }
}
