/*
 * Supplies the main screen's ViewPager2 pages. createFragment builds a new fragment for each
 * position, while the page count comes only from the size of the list handed in.
 */
package com.garlavo.inface.testface.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garlavo.inface.testface.fragment.CourseFragment;
import com.garlavo.inface.testface.fragment.DeviceFragment;
import com.garlavo.inface.testface.fragment.MineFragment;

import java.util.List;

/**
 * @desc Main页面viewpager的适配器，包括Device(设备)、Course、
 * Mine(我的信息)3部分
 */
public class MainHomePagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public MainHomePagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int i) {
        Fragment fragment;
        // Position 0 maps to DeviceFragment, 1 to CourseFragment, and every other position to
        // MineFragment.
        if (i==0){
            fragment = new DeviceFragment();
        }else if(i==1){
            fragment = new CourseFragment();
        }else{
            fragment = new MineFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
