// Stand-in for the Umeng share SDK's UMAuthListener in this project: result callbacks of
// UMShareAPI.doOauthVerify / deleteOauth.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /** data: the authorization fields (access_token, openid, ...); null after deleteOauth. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
