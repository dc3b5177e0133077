/*
 * Feeds a tab pager with one fragment per news channel and uses the channel's name as the page
 * title, and can swap the whole fragment set at runtime.
 */
package com.syretia.future.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syretia.future.bean.TabInfo;

import java.util.List;

/**
 * Pages come from fragments and titles from mChannelList, matched by index. The channel list
 * needs at least as many entries as fragments.
 */
public class NewsTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<TabInfo.ShowapiResBodyBean.ChannelListBean> mChannelList;
    private Boolean updateData;

    public NewsTabAdapter(FragmentManager fm, List<Fragment> fragments, List<TabInfo.ShowapiResBodyBean.ChannelListBean> channelList){
        super(fm);
        this.fragments = fragments;
        this.mChannelList = channelList;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too; titles still come from the original channel list.
     */
    public void UpdateList(List<Fragment> newFragments) {
        this.fragments.clear();
        this.fragments.addAll(newFragments);
        notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i){
        return mChannelList.get(i).getName();
    }
    @Override
    public   int   getItemPosition(Object object)   {
        // POSITION_NONE tells the pager that no existing page keeps its place, so after UpdateList
        // every page is recreated from the new list instead of showing stale fragments.
        return   POSITION_NONE ;
    }
}
