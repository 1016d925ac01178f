// Stand-in for the Umeng share SDK's UMImage in this project: an image to share, taken from a
// drawable/mipmap resource or a Bitmap; ShareAction writes it to a cache file for the target app.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The real UMImage also accepts a File, an image URL or a byte array.
 */
public class UMImage {
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Kept with the image; a plain ACTION_SEND share carries the full image, not the thumb. */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The decoded image, or null if the resource could not be decoded. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
