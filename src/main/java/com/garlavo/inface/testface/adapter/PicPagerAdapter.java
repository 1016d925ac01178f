/*
 * Binds image file names from one directory to grid cells. convert joins each name with the
 * directory, records the full path in a list that getPaths exposes, hides the video marker and
 * loads the file with Glide.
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
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 相册页的适配器,继承自BaseQuickAdapter
 */
public class PicPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String mDirPath;
    private List<String> paths = new ArrayList<>();
    private Context context;
    public PicPagerAdapter(Context context, int layoutResId, @Nullable List<String> data, String mDirPath) {
        super(layoutResId, data);
        this.mDirPath = mDirPath;
        this.context = context;
    }

    public List<String> getPaths() {
        return paths;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.id_item_image);
        ImageView video = holder.getView(R.id.video_play);
        ImageButton mImageButton = holder.getView(R.id.id_item_select);
        // Resets the cell to the bg placeholder first, so a reused holder does not keep showing
        // the previous item's picture while Glide loads.
        holder.setImageResource(R.id.id_item_image, R.mipmap.bg);
        imageView.setImageResource(R.mipmap.bg);
        // Example: directory "dir" and item "a.jpg" give "dir/a.jpg".
        String path = mDirPath + "/" + item;
        // paths fills in the order cells are first bound and skips repeats. It therefore holds
        // only the paths of items bound so far, not the whole data list.
        if(!paths.contains(path)){
            paths.add(path);
        }
        video.setVisibility(View.GONE);
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(new File(path)))
                .into(imageView);
    }
}
