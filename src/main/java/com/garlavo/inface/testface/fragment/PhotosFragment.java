/*
 * Lists the images under the DCIM/Photos folder of the storage root and shows the folder holding
 * the most of them in a three-column grid. scanImages queries MediaStore on a worker thread for
 * image paths under that prefix. It builds a FolderBean per parent directory with its count of
 * jpg, jpeg and png files, and records the largest in mMaxCount and mCurrentDir. It then posts a
 * message to mHandler, which on the main thread dismisses the loading dialog and calls data2View
 * to fill the grid or show the empty view. A delete event on LiveEventBus resets that choice and
 * scans again, and tapping an image opens GalleryActivity at that position.
 */
package com.garlavo.inface.testface.fragment;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavo.inface.testface.R;
import com.garlavo.inface.testface.activity.GalleryActivity;
import com.garlavo.inface.testface.adapter.PicPagerAdapter;
import com.garlavo.inface.testface.base.BaseMvvmFragment;
import com.garlavo.inface.testface.databinding.FragmentPhotosBinding;
import com.garlavo.inface.testface.util.PathConfig;
import com.garlavo.inface.testface.util.pictures.FolderBean;
import com.garlavo.inface.testface.viewmodel.UserViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotosFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener {

    private RelativeLayout mBottomly;

    private RecyclerView mGridView;
    private List<String> mImgs;
    private TextView mDirName;
    private TextView mDirCount;
    private List<FolderBean> mFolderBeans;

    private int mMaxCount;
    private File mCurrentDir;
    private ProgressDialog mProgressDialog;
    private PicPagerAdapter mImgAdapter;
    private LinearLayoutCompat llNoimage;
    private FragmentPhotosBinding binding;

    public static PhotosFragment newInstance() {
        PhotosFragment fragment = new PhotosFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View setFragmentView() {
        binding = FragmentPhotosBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        // Views must be looked up before the scan starts, since data2View uses them once the scan
        // ends.
        initWidget(view);
        scanImages();

        // The observer follows this fragment's lifecycle. mMaxCount and mCurrentDir are reset so
        // the rescan chooses a folder again, or none when no image is left.
        LiveEventBus.get("delete",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mMaxCount = 0;
                mCurrentDir = null;
                scanImages();
            }
        });
    }

    protected void initWidget(View view) {
        // Each scan adds one FolderBean per folder it finds to this list.
        mFolderBeans = new ArrayList<>();
        mGridView = view.findViewById(R.id.mGridView);
        mBottomly = view.findViewById(R.id.mBottomly);

        mDirName = view.findViewById(R.id.mDirName);
        mDirCount = view.findViewById(R.id.mDirCount);

        llNoimage = view.findViewById(R.id.ll_noimage);
    }

    // 遍历SDCARD,图片寻址
    protected void scanImages() {
        // Shown on the main thread before the worker starts; only the handler dismisses it, and
        // only while the fragment is still added.
        mProgressDialog = ProgressDialog.show(getContext(), null, "正在加载...");
        // Taken here, while attached: the scan may end after the fragment has left.
        ContentResolver mContentResolver = getContext().getContentResolver();
        // 耗时操作，异步处理
        new Thread() {
            public void run() {
                String path = PathConfig.getRootPath() + "/DCIM/Photos/";
                // A prefix LIKE match, so images in subfolders match too, for example
                // .../DCIM/Photos/trip/a.jpg.
                String selection = MediaStore.Images.Media.DATA + " like ?";
                String[] selectionArgs = { path + "%" };
                Uri mImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                // Sorted by modification time, newest first, so the first row seen for a folder,
                // kept as its first image, is its most recently modified image.
                Cursor mCursor = mContentResolver.query(mImgUri, new String[]{MediaStore.Images.Media._ID,
                                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.MIME_TYPE},
                        selection,selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                Set<String> mDirPaths = new HashSet<>();
                while (mCursor.moveToNext()) {
                    String imgPath = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    File parentFile = new File(imgPath).getParentFile();
                    if (parentFile == null)
                        continue;
                    String dirPath = parentFile.getAbsolutePath();
                    FolderBean mFolderBean = null;
                    // Each folder is handled once, on its first row; later rows from the same
                    // folder are skipped.
                    if (mDirPaths.contains(dirPath)) {
                        continue;
                    } else {
                        mDirPaths.add(dirPath);
                        mFolderBean = new FolderBean();
                        mFolderBean.setDir(dirPath);
                        mFolderBean.setFirstImgPath(imgPath);
                    }
                    // File.list returns null when the path is not a directory or cannot be read.
                    if (parentFile.list() == null)
                        continue;
                    // Counts the files on disk by name rather than the MediaStore rows, and the
                    // suffix test is case-sensitive: a.jpg, b.PNG and c.gif give a count of 1.
                    int picSize = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            if (filename.endsWith(".jpg") || filename.endsWith(".jpeg")
                                    || filename.endsWith(".png")) {
                                return true;
                            }
                            return false;
                        }
                    }).length;
                    mFolderBean.setCount(picSize);
                    mFolderBeans.add(mFolderBean);

                    // Strictly greater, so on a tie the folder seen first keeps the spot: counts 4
                    // then 4 leave the first folder current. Since mMaxCount starts at 0, a folder
                    // with no matching file never becomes current.
                    if (picSize > mMaxCount) {
                        mMaxCount = picSize;
                        mCurrentDir = parentFile;
                    }
                }
                mCursor.close();
                // 通知Handler扫描图片完成
                mHandler.sendEmptyMessage(0x110);
            }
        }.start();
    }

    /**
     * Created with the fragment, so handleMessage runs on the Looper of the thread that constructs
     * it. A scan that ends after the fragment has left shows nothing.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0x110 && isAdded()) {
                mProgressDialog.dismiss();
                // 为View绑定数据
                data2View();
            }
        }
    };

    // 为View绑定数据
    protected void data2View() {

        // mCurrentDir stays null when no folder had any matching image; one that can no longer be
        // listed shows the same empty state.
        if (mCurrentDir == null || mCurrentDir.list() == null) {
            Toast.makeText(getContext(), "未扫描到任何图片", Toast.LENGTH_SHORT).show();
            mGridView.setVisibility(View.GONE);
            llNoimage.setVisibility(View.VISIBLE);
            return;
        }
        llNoimage.setVisibility(View.GONE);
        mGridView.setVisibility(View.VISIBLE);
        // The folder is listed again at display time with the same suffix filter, so files added
        // or removed since the scan show up here; File.list returns names in no particular order.
        mImgs = Arrays.asList(mCurrentDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png"))
                    return true;
                return false;
            }
        }));

        mImgAdapter = new PicPagerAdapter(getContext(),R.layout.item_album,mImgs,mCurrentDir.getAbsolutePath());
        // Runs after the adapter exists, and adds a footer only when there is at least one image.
        addFootView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mGridView.setLayoutManager(gridLayoutManager);
        mGridView.setAdapter(mImgAdapter);// 数据适配器
        // Shows the count recorded by the scan, not mImgs.size().
        mDirCount.setText(mMaxCount + "");
        mDirName.setText(mCurrentDir.getName());
        // A tap passes the adapter's path list, as a Serializable extra, and the tapped position
        // to GalleryActivity.
        mImgAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(),GalleryActivity.class)
                .putExtra("paths", (Serializable) mImgAdapter.getPaths())
                .putExtra("pos",position)));
    }

    /**
     * 给相册底部添加占位
     * */
    private void addFootView(){
        if(mImgAdapter!=null&&mImgs!=null&&mImgs.size()>0){
            View view = View.inflate(getActivity(), R.layout.pic_veo_footview, null);
            mImgAdapter.addFooterView(view);
        }
    }

    @Override
    public void showMainView() {
        
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same name so the analytics library can pair them for this
        // screen.
        MobclickAgent.onPageStart("查看图像");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("查看图像");
    }
}
