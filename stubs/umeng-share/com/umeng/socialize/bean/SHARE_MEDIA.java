// Stand-in for the Umeng share SDK's SHARE_MEDIA in this project: the share/login platforms the app
// uses (each maps to the Android package of that platform's app, see UMShareAPI).
package com.umeng.socialize.bean;

/**
 * Only five platforms here; the real SDK's enum has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
