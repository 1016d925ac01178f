// Stand-in for the Umeng share SDK's UMShareConfig in this project. With isNeedAuthOnGetUserInfo(false)
// UMShareAPI.doOauthVerify reuses authorization data it stored earlier instead of asking the app again.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
