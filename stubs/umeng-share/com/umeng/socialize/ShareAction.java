// Stand-in for the Umeng share SDK's ShareAction in this project: sends a UMWeb (as text: title,
// description, url) or a UMImage (as an image/* stream through UMShareFileProvider) to the chosen
// platform's app with an ACTION_SEND intent restricted to that app's package.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        this.image = null;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        this.web = null;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            if (platform == null) {
                throw new IllegalStateException("no platform set");
            }
            String pkg = UMShareAPI.packageOf(platform);
            if (!UMShareAPI.installed(activity, pkg)) {
                throw new IllegalStateException(platform + " app (" + pkg + ") is not installed");
            }
            Intent send = new Intent(Intent.ACTION_SEND).setPackage(pkg);
            if (web != null) {
                send.setType("text/plain");
                if (!TextUtils.isEmpty(web.getTitle())) {
                    send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                }
                send.putExtra(Intent.EXTRA_TEXT, join(web.getTitle(), web.getDescription(), web.toUrl()));
                Bitmap thumb = web.getThumbImage() == null ? null : web.getThumbImage().asBitmap();
                Uri preview = thumb == null ? null : UMShareFileProvider.save(activity, thumb);
                if (preview != null && "content".equals(preview.getScheme())) { // preview image for the text
                    send.setClipData(ClipData.newRawUri(null, preview));
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else if (image != null && image.asBitmap() != null) {
                Uri uri = UMShareFileProvider.save(activity, image.asBitmap());
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                throw new IllegalStateException("nothing to share");
            }
            activity.startActivity(send);
        } catch (RuntimeException | IOException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        // onResult fires as soon as the ACTION_SEND intent has been started, so in this stub it
        // only means the target app was launched. The real Umeng SDK shares through each
        // platform's own SDK and reports the result only after that app returns, so success there
        // reflects the platform's answer.
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() > 0 ? "\n" : "").append(part);
            }
        }
        return sb.toString();
    }
}
