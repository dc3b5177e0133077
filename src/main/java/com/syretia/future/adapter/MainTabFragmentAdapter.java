/*
 * Supplies the pages of the main screen's pager, building a MenuFragment for index 0 and a
 * NewsFragment for index 1, with the page count taken from the constructor.
 */
package com.syretia.future.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syretia.future.fragment.MenuFragment;
import com.syretia.future.fragment.NewsFragment;

/**
 * 主页tab适配器
 */

public class MainTabFragmentAdapter extends FragmentPagerAdapter {
    //fragment总数
    private int mFragmentCount;
    public static final int FRAGMENT_HISTORY=0;
    public static final int FRAGMENT_NEWS=1;

    public MainTabFragmentAdapter(FragmentManager fragmentManager,int fragmentSize) {
        super(fragmentManager);
        // Only indexes 0 and 1 produce a fragment; any other position returns null, so
        // fragmentSize should not exceed 2.
        mFragmentCount=fragmentSize;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when its manager holds no fragment for that
        // position yet, so creating a new instance here is expected.
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return mFragmentCount;
    }

    /**得到Fragment
     */
    private Fragment getFragment(int position){
        Fragment fragment=null;
        switch (position){
            case FRAGMENT_HISTORY:
             fragment=new MenuFragment();
                break;
            case FRAGMENT_NEWS:
             fragment=new NewsFragment();
                break;
        }

        return fragment;
    }
}
