/*
 * Shows a swipeable gallery of the image file paths passed in the launching Intent and offers a
 * share dialog for the image on screen. The path of the current page is kept in sharedPath; it is
 * set from pos at start and updated on each page change, and every dialog action (delete, save to
 * the media store, share to a platform) reads that field when it runs. Deletion takes one of two
 * routes by API level. From Android 11 (R) up, it asks the user through a MediaStore delete
 * request, and the answer comes back in onActivityResult. Below that, it deletes directly and then
 * rescans the path. On success, both routes post on the "delete" event bus channel and finish the
 * activity.
 */
package com.garlavo.inface.testface.activity;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.garlavo.inface.testface.MyApplication;
import com.garlavo.inface.testface.R;
import com.garlavo.inface.testface.base.BaseActivity;
import com.garlavo.inface.testface.databinding.ActivityGalleryBinding;
import com.garlavo.inface.testface.widget.ShareDialogFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    private ActivityGalleryBinding binding;
    /**
     * Replaced in setContentView by the launching Intent's "paths" extra; every page index used in
     * this class is an index into this list.
     */
    private ArrayList<String> paths=new ArrayList<>();
    private ProgressDialog dialog;
    /**
     * Path of the image now on screen, read by the delete, save and share actions.
     */
    private String sharedPath="";
    /**
     * Index of the page to show first, from the Intent's "pos" extra, or 0 when that extra is
     * absent.
     */
    private int pos;
    /**
     * Tags the system delete-confirmation result, so onActivityResult can tell it apart from the
     * share SDK's results, which arrive through the same method.
     */
    private static final int DELETE_REQUEST_CODE = 1;

    @Override
    public void setContentView() {
        binding=ActivityGalleryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        paths=getIntent().getStringArrayListExtra("paths");
        pos=getIntent().getIntExtra("pos",0);
    }

    /**
     * 请求删除文件的权限
     * @param uriList
     */
    private void requestDeletePermission(List<Uri> uriList) {
        // createDeleteRequest exists only from API 30 (R), so below that this method does nothing
        // and callers use the direct deletion path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            try {
                // The system shows its own confirmation, so nothing is deleted here; the user's
                // choice returns to onActivityResult with DELETE_REQUEST_CODE.
                startIntentSenderForResult(pi.getIntentSender(), DELETE_REQUEST_CODE,
                        null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                Log.e("TTT", e.getMessage());
            }
        }
    }


    //通过地址找MediaID
    public long getFilePathToMediaID(String filePath, Context context) {

        // Returned as 0 when no media row matches the path.
        long id = 0;

        ContentResolver cr = context.getContentResolver();
        // Looks up the external files table by its DATA column, which holds the file path, and
        // reads only _ID.
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Images.ImageColumns.DATA + "=?";
        String[] selectionArgs = {filePath};
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};
        Cursor cursor = cr.query(uri, projection, selection, selectionArgs, null);

        if (null != cursor) {
            // When several rows share the path, each one overwrites id, so the last row wins; for
            // example, rows with ids 12 and 40 give 40.
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                id = Long.parseLong(cursor.getString(idIndex));
            }
            //关闭游标
            cursor.close();
        }
        return id;
    }
    /**
     * Builds the share dialog and wires each button to an action on sharedPath; the save and
     * platform buttons first log a "share" analytics event labelled with share_type.
     */
    private void showShareDialog() {

        ShareDialogFragment dialogFragment=ShareDialogFragment.Companion.newInstance();
        dialogFragment.setOnClickShareCallback(new ShareDialogFragment.OnClickShareCallback() {
            @Override
            public void onClickDelete() {
                // A missing file only shows a toast, and no deletion is started.
                File file=new File(sharedPath);
                if (file.exists()){
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                        // The system delete request works on content URIs rather than paths, so
                        // the file's media id is looked up and appended to the Images URI.
                        long id = getFilePathToMediaID(file.getAbsolutePath(), MyApplication.getApplication());
                        Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id);
                        List<Uri> uriList=new ArrayList<>();
                        uriList.add(deleteUri);
                        requestDeletePermission(uriList);

                    }else {
                        // Below R the file is deleted directly and the path rescanned; the scan
                        // callback is what posts the event and closes the screen, so no finish
                        // happens here.
                        deletePicture(sharedPath);
                        toast("删除成功");
                        updateFileFromDatabase(sharedPath);

                    }
                }else {
                    toast("文件不存在");
                }

            }

            @Override
            public void onClickSave() {
                HashMap<String, String> map = new HashMap<>();
                map.put("share_type", "保存至相册");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                saveBitmapPhoto();
            }

            @Override
            public void onClickWeiBo() {
                HashMap<String, String> map = new HashMap<>();
                map.put("share_type", "微博");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                // Each platform button checks with the share SDK that the matching client app is
                // installed, and shows a toast instead of sharing when it is not.
                if (UMShareAPI.get(GalleryActivity.this).isInstall(GalleryActivity.this, SHARE_MEDIA.SINA)) {
                    shareImage(SHARE_MEDIA.SINA);
                } else {
                    toast("未安装新浪微博");
                }
            }

            @Override
            public void onClickQqZone() {
                HashMap<String, String> map = new HashMap<>();
                map.put("share_type", "QQ空间");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                if (UMShareAPI.get(GalleryActivity.this).isInstall(GalleryActivity.this, SHARE_MEDIA.QQ)) {
                    shareImage(SHARE_MEDIA.QZONE);
                } else {
                    toast("未安装QQ");
                }
            }

            @Override
            public void onClickQq() {
                HashMap<String, String> map = new HashMap<>();
                map.put("share_type", "QQ好友");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                if (UMShareAPI.get(GalleryActivity.this).isInstall(GalleryActivity.this, SHARE_MEDIA.QQ)) {
                    shareImage(SHARE_MEDIA.QQ);
                } else {
                    toast("未安装QQ");
                }
            }

            @Override
            public void onClickCircle() {
                HashMap<String, String> map = new HashMap<>();
                map.put("share_type", "微信朋友圈");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                if (UMShareAPI.get(GalleryActivity.this).isInstall(GalleryActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("未安装微信");
                }

            }

            @Override
            public void onClickWx() {
                HashMap<String, String> map = new HashMap<>();
                map.put("share_type", "微信好友");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                if (UMShareAPI.get(GalleryActivity.this).isInstall(GalleryActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareImage(SHARE_MEDIA.WEIXIN);
                } else {
                    toast("未安装微信");
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager());
    }
    /**
     * 加载本地图片
     *
     * @param url
     * @return
     */
    private Bitmap getDiskBitmap(String url) {
        // Gives null when the file is missing or cannot be decoded; decodeFile returns null for
        // undecodable data, and any exception is swallowed.
        Bitmap bitmap = null;
        try {
            File file = new File(url);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(url);
            }
        } catch (Exception e) {
        }

        return bitmap;
    }

    /**
     * 删除人脸 更新MediaStore
     *
     * @param path
     */
    private void deletePicture(String path) {
        // A null or empty path returns early without touching the media store.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri MEDIA_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        // The returned row count chooses the fallback: 0 means no media row matched this path, so
        // the file itself is removed with File.delete.
        int deleteRows = mContentResolver.delete(MEDIA_URI, MediaStore.Images.Media.DATA + "=?", new String[]{path});
        Log.e("TTT", "deleteRows===" + deleteRows);
        if (deleteRows == 0) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 刷新相册
     */
    private void updateFileFromDatabase(String path) {
        // The callback runs after the scan finishes, so "delete" is posted and the screen closed
        // only once the media store has been updated for this path.
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg", "image/png", "image/jpg"}, (path1, uri) -> {
            Log.e("TTT", "onScanCompleted：" + path1);
            LiveEventBus.get("delete").post("删除成功");
            finish();

        });
    }

    private void saveBitmapPhoto() {
        // Copies the current image into a new media-store entry: decode the file, insert a row,
        // then write JPEG bytes into that row's stream.
        String filePath = sharedPath;
        Bitmap bitmap = getDiskBitmap(filePath);

        ContentResolver resolver = this.getContentResolver();
        ContentValues contentValues = new ContentValues();
        // The current time in milliseconds gives each save its own display name.
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis());
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

        //执行insert操作，向系统文件夹中添加文件
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // insert gives null when the provider refuses the row; in that case nothing is written and
        // no toast appears.
        if (insertUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(insertUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The image is always re-encoded as JPEG at quality 100, the highest setting, whatever
            // the format of the source file.
            boolean isSave = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);//将图片压缩到流中
            // Closing writes out what is left and frees the entry; a failed close is a failed save.
            try {
                outputStream.close();
            } catch (IOException e) {
                isSave = false;
            }
            Log.e("TTT", "compress==" + isSave);
            // Success requires both the compress and the close to succeed.
            if (isSave) {
                toast("保存成功");
            } else {
                toast("保存失败");
            }
        }
    }

    /**
     * 分享图片
     *
     * @param share_media 平台
     */
    public void shareImage(SHARE_MEDIA share_media) {
        // sharedPath is read at call time, so the share uses the page shown when the button was
        // tapped.
        Bitmap bitmap = getDiskBitmap(sharedPath);
        UMImage image = new UMImage(this, bitmap);//bitmap文件
        // The same bitmap also serves as its own thumbnail.
        image.setThumb(new UMImage(this, bitmap));
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(share_media)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Only errors are shown to the user; start, success and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @desc 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @desc 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appends the SDK's error message to the failure prefix.
            toast("失败" + t.getMessage());
        }

        /**
         * @desc 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Uses paths and pos as set in setContentView, so it needs pos to be a valid index into paths.
     */
    @Override
    public void initViews() {
        binding.banner.setStartPosition(pos+1);
        // Auto-loop is off, so the page changes only when the user swipes.
        binding.banner.isAutoLoop(false);
        // Set here as well as in onPageSelected, so the dialog actions work before any swipe.
        sharedPath=paths.get(pos);
        binding.banner.setAdapter(new BannerImageAdapter<String>(paths) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide loads each path into the holder's ImageView as the page is bound.
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 2 in a list of 5 shows "3/5".
                binding.tvPageNumber.setText((position + 1) + "/" + paths.size());
                // Keeps sharedPath in step with the visible page, for the dialog actions.
                sharedPath=paths.get(position);
                Log.e("TTT","sharedPath=="+sharedPath);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tvPageNumber.setText((pos + 1) + "/" + paths.size());
        binding.ivMore.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        dialog=new ProgressDialog(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The entry button logs a share event with a share_place label before the dialog
                // opens.
                HashMap<String, String> map = new HashMap<>();
                map.put("share_place", "使用图像");
                MobclickAgent.onEvent(GalleryActivity.this, "share", map);
                showShareDialog();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK before the delete request code is checked, so the SDK
        // receives replies from platform apps.
        UMShareAPI.get(GalleryActivity.this).onActivityResult(requestCode, resultCode, data);
        if (DELETE_REQUEST_CODE == requestCode) {
            // RESULT_OK means the user approved the request, so the same "delete" event is posted
            // here as the pre-R scan callback sends.
            if (resultCode == RESULT_OK) {
                toast("删除成功");
                LiveEventBus.get("delete").post("删除成功");
                finish();
            }else {
                toast("删除失败");
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources tied to this activity.
        UMShareAPI.get(GalleryActivity.this).release();
    }


}
