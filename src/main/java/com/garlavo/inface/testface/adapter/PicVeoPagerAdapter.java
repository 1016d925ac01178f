/*
 * Feeds a ViewPager with two kinds of page: position 0 gets a new PhotosFragment and each later
 * position a new VideoFragment. The page count and tab titles both come from titles.
 */
package com.garlavo.inface.testface.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlavo.inface.testface.fragment.PhotosFragment;
import com.garlavo.inface.testface.fragment.VideoFragment;

import java.util.List;

/**
 * @desc 用于显示照片和视频的适配器
 */
public class PicVeoPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    public PicVeoPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        if(i==0){
            fragment = PhotosFragment.newInstance();
        }else{
            fragment = VideoFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null titles list gives zero pages. getPageTitle reads titles by the same index, so
        // titles needs one entry per page.
        return titles == null ? 0 : titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
