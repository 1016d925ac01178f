// Stand-in for the EasyImgCompress library's OnCompressSinglePicListener in this project: progress
// of EasyImgCompress.withSinglePic(...).start(), all delivered on the main thread.
package com.zs.easy.imgcompress.listener;

import java.io.File;

public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File file);

    void onError(String error);
}
