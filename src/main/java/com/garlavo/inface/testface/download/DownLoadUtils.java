/*
 * Downloads a file over HTTP with Retrofit and RxJava, and can open a downloaded package in the
 * system installer. downloadFile builds a client whose interceptor wraps each response body with
 * the static progressListener. It requests the url, lets the caller's observer save the body off
 * the main thread, and delivers the result or error to that observer on the main thread. Progress
 * flows from the wrapped body to progressListener, which logs a percentage and, once
 * setProgressHandler has supplied a handler, forwards the values in the one shared ProgressBean,
 * so setProgressHandler must be called before downloadFile for messages to reach it. install
 * builds a view intent for the package file, choosing a FileProvider URI or a file URI by platform
 * version.
 */
package com.garlavo.inface.testface.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.garlavo.inface.testface.http.UserService;
import com.garlavo.inface.testface.http.progress.ProgressBean;
import com.garlavo.inface.testface.http.progress.ProgressHandler;
import com.garlavo.inface.testface.http.progress.ProgressListener;
import com.garlavo.inface.testface.http.progress.ProgressResponseBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件下载工具类
 */

public class DownLoadUtils {

    private final static String TAG = "TTT";

    /**
     * One instance is reused for every progress call, so the handler receives the same object each
     * time with its fields overwritten.
     */
    private static ProgressBean progressBean = new ProgressBean();
    private static ProgressHandler mProgressHandler;

    /**
     * Shared by every response body the interceptor wraps. Without a handler, progress is only
     * logged. Example: 512 of 2048 bytes logs 25; an empty or unknown length logs 0.
     */
    public static ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done) {
            Log.d("progress:", String.format("%d%% done\n", contentLength > 0 ? (100 * bytesRead) / contentLength : 0));
            if(mProgressHandler==null)
                return;
            progressBean.setBytesRead(bytesRead);
            progressBean.setContentLength(contentLength);
            progressBean.setDone(done);
            mProgressHandler.sendMessage(progressBean);
        }
    };

    /**
     * Registered as an application interceptor, it sees the final response and swaps in a
     * ProgressResponseBody over the original body; newBuilder keeps the original status and
     * headers.
     */
    public static class DownloadProgressInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                    .build();
        }
    }

    /**
     * 下载文件
     *
     * @param destDir              目标文件存储的文件夹路径
     * @param fileName             目标文件存储的文件名
     * @param url
     * @param fileDownLoadObserver
     */
    public static void downloadFile(String url, final String destDir,
                                    final String fileName, final FileDownLoadObserver<File> fileDownLoadObserver) {
        // A new client is built per call. The long timeouts suit large files, and the pool keeps
        // at most five idle connections for one second.
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .addInterceptor(new DownloadProgressInterceptor())
                .connectTimeout(8, TimeUnit.MINUTES)
                .readTimeout(8, TimeUnit.MINUTES)
                .writeTimeout(8, TimeUnit.MINUTES).connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .build();
        //生成Retrofit
        Retrofit retrofit = new Retrofit.Builder().client(client)
                .baseUrl("https://downloads.example")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //下载
        UserService userService = retrofit.create(UserService.class);

        // The request runs on the io scheduler, saveFile runs on the computation scheduler, and
        // the observer's callbacks run on the main thread. A failure in the request or in saveFile
        // reaches the observer's onError instead of being thrown from this method.
        userService.downLoadFile(url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map(responseBody -> fileDownLoadObserver.saveFile(responseBody, destDir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * Static, so one handler serves every later download until replaced; passing null returns the
     * listener to logging only.
     */
    public static void setProgressHandler(ProgressHandler handler) {
        mProgressHandler = handler;
    }

    public static void install(Context context, String filePath) {
        Log.e(TAG, "开始执行安装: " + filePath);
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an Activity start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a file URI handed to another app throws FileUriExposedException, so a
        // content URI is used and read access to it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            String authority = "com.garlavo.inface.testface.provider";
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this provider.
            Uri apkUri = FileProvider.getUriForFile(context, authority, file);//第二个参数即为在清单文件中配置的authorities
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Log.e(TAG, "正常进行安装");
            // Before N the raw file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
