// Stand-in for the Umeng share SDK's UMShareAPI in this project. Checks whether a platform's app
// (WeChat com.tencent.mm, QQ com.tencent.mobileqq, Weibo com.sina.weibo) is installed, and
// authorizes by starting that app for a result: an activity of that package answering the action
// "com.umeng.socialize.AUTH" returns the authorization fields (access_token, openid, ...) as string
// extras with RESULT_OK; if it has none, the app's launcher screen is opened (which can only
// cancel). Authorization data is kept in SharedPreferences until deleteOauth.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMShareAPI {
    static final String AUTH_ACTION = "com.umeng.socialize.AUTH";
    private static final int REQUEST_CODE_AUTH = 10103;
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final String PREFS = "umeng_socialize_auth";
    private static UMShareAPI instance;

    private final Context appContext;
    private UMShareConfig config = new UMShareConfig();
    private SHARE_MEDIA pendingPlatform;
    private UMAuthListener pendingListener;

    private UMShareAPI(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config != null ? config : new UMShareConfig();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed(activity, packageOf(platform));
    }

    /**
     * The real SDK authorizes through each platform's own SDK and needs that platform's app keys
     * set in PlatformConfig; this stub asks for no keys and takes the authorization fields only
     * from the extras of the started activity's result.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        Map<String, String> stored = config.needAuthOnGetUserInfo ? null : loadAuth(platform);
        if (stored != null) {
            if (listener != null) {
                listener.onComplete(platform, ACTION_AUTHORIZE, stored);
            }
            return;
        }
        String pkg = packageOf(platform);
        if (!installed(activity, pkg)) {
            fail(listener, platform, platform + " app (" + pkg + ") is not installed");
            return;
        }
        PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(AUTH_ACTION).setPackage(pkg)
                .putExtra("platform", platform.name())
                .putExtra("app_package", activity.getPackageName());
        if (intent.resolveActivity(pm) == null) {
            intent = pm.getLaunchIntentForPackage(pkg);
            if (intent != null) {
                intent.setFlags(0); // a new task would return RESULT_CANCELED at once
            }
        }
        if (intent == null) {
            fail(listener, platform, pkg + " has no activity to start");
            return;
        }
        pendingPlatform = platform;
        pendingListener = listener;
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_AUTH);
        } catch (ActivityNotFoundException | SecurityException e) {
            pendingPlatform = null;
            pendingListener = null;
            if (listener != null) {
                listener.onError(platform, ACTION_AUTHORIZE, e);
            }
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        prefs().edit().remove(platform.name()).apply();
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_AUTH || pendingPlatform == null) {
            return;
        }
        SHARE_MEDIA platform = pendingPlatform;
        UMAuthListener listener = pendingListener;
        pendingPlatform = null;
        pendingListener = null;
        Bundle extras = data == null ? null : data.getExtras();
        if (resultCode == Activity.RESULT_OK && extras != null && !extras.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    map.put(key, value.toString());
                }
            }
            saveAuth(platform, map);
            if (listener != null) {
                listener.onComplete(platform, ACTION_AUTHORIZE, map);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.onCancel(platform, ACTION_AUTHORIZE);
            }
        } else {
            fail(listener, platform, "authorization returned no data (result " + resultCode + ")");
        }
    }

    /** Records the platform of an authorization still waiting for its result. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && pendingPlatform != null) {
            outState.putString("umeng_pending_auth", pendingPlatform.name());
        }
    }

    /** Drops the pending listener (usually the activity being destroyed). */
    public void release() {
        pendingPlatform = null;
        pendingListener = null;
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
            default:
                return "com.sina.weibo";
        }
    }

    static boolean installed(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void fail(UMAuthListener listener, SHARE_MEDIA platform, String message) {
        if (listener != null) {
            listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException(message));
        }
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void saveAuth(SHARE_MEDIA platform, Map<String, String> map) {
        prefs().edit().putString(platform.name(), new JSONObject(map).toString()).apply();
    }

    private Map<String, String> loadAuth(SHARE_MEDIA platform) {
        String json = prefs().getString(platform.name(), null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, obj.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
