/*
 * Builds the news pager, with one page per channel, created once the channel list arrives.
 * onCreateView sets an adapter with no pages and the shared channels list, then calls getData.
 * getData requests the channels and, on the UI thread, adds each one to channels and a
 * NewsListFragment for its channelId to a new fragment list, then hands that list to the adapter.
 * Channels and fragments are added in the same order, so index i in one matches index i in the
 * other.
 */
package com.syretia.future.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syretia.future.R;
import com.syretia.future.adapter.NewsTabAdapter;
import com.syretia.future.bean.TabInfo;
import com.syretia.future.http.BaseHttpCallback;
import com.syretia.future.http.BusinessRequest;
import com.syretia.future.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Headlines: one page of news per channel, titled with the channel's name.
 */
public class NewsFragment extends Fragment {
    private ViewPager news_pager;
    private NewsTabAdapter adapter;
    private List<TabInfo.ShowapiResBodyBean.ChannelListBean> channels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        news_pager = view.findViewById(R.id.news_pager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new NewsTabAdapter(getChildFragmentManager(), new ArrayList<Fragment>(), channels);
        news_pager.setAdapter(adapter);
        getData();
        return view;
    }

    public void getData() {
        String url = "http://route.showapi.com/109-34?showapi_appid=YOUR_SHOWAPI_APP_ID&showapi_sign=YOUR_SHOWAPI_SIGN_KEY";
        // Taken before the request so that the callback, which runs off the main thread, can post
        // its work back to it.
        final Activity activity = getActivity();
        BusinessRequest.requestGet(url, new BaseHttpCallback() {
            @Override
            public void onResponse(final String response, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TabInfo tabInfo = JsonUtils.jsonToObject(response, TabInfo.class);
                        List<Fragment> fragments = new ArrayList<>();
                        // Each page is given only its channel id; it fetches its own news when its
                        // view is created.
                        for (TabInfo.ShowapiResBodyBean.ChannelListBean channel : tabInfo.getShowapi_res_body().getChannelList()) {
                            channels.add(channel);
                            fragments.add(NewsListFragment.newInstance(channel.getChannelId()));
                        }
                        adapter.UpdateList(fragments);
                    }
                });
            }

            @Override
            public void onFailure(IOException e, Call call) {
            }
        });
    }
}
