// Stand-in for the donkingliang ImageSelector library in this project: a builder that opens
// ImageSelectorActivity (image grid from MediaStore, or the camera only) for a result. The result
// intent carries "select_result" (ArrayList<String> of file paths) and "is_camera_image" (boolean).
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public final class ImageSelector {
    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean useCamera = true;
        private boolean single = false;
        private boolean canPreview = true;
        private boolean onlyTakePhoto = false;

        private Builder() {
        }

        /** Offer a "take photo" cell first in the grid. */
        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** A tap returns that one image; otherwise taps toggle and "确定" returns the selection. */
        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** A long press shows the image full screen. */
        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Open the camera directly, without the grid. */
        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(ImageSelectorActivity.EXTRA_PREVIEW, canPreview)
                    .putExtra(ImageSelectorActivity.EXTRA_ONLY_CAMERA, onlyTakePhoto);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
