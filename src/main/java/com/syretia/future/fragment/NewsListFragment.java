/*
 * Shows one channel's news, page by page. newInstance stores the channel id in the arguments;
 * onCreateView reads it back, wires the adapter's tap and load-more listeners, and loads page 1.
 * Each answer is applied on the UI thread: its entries are appended to the shared list, page
 * records the page just received, and setLoadMoreState re-arms the adapter and says whether a
 * further page exists. As a result, onLoadMore asks for page + 1 only after the previous page has
 * arrived.
 */
package com.syretia.future.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syretia.future.R;
import com.syretia.future.activity.WebActivity;
import com.syretia.future.adapter.NewsListAdapter;
import com.syretia.future.base.BaseLoadMoreAdapter;
import com.syretia.future.bean.NewsInfo;
import com.syretia.future.http.BaseHttpCallback;
import com.syretia.future.http.BusinessRequest;
import com.syretia.future.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One channel's news, a page at a time; a tap opens the news in WebActivity.
 */
public class NewsListFragment extends Fragment {
    /**
     * Arguments key; a fragment that the system recreates gets its channel id back from the same
     * bundle.
     */
    private static final String CHANNEL_ID = "channelId";
    private NewsListAdapter adapter;
    private List<NewsInfo.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
    private String channelId;
    /**
     * The last page received, not the next one to ask for; it starts at 1 to match the first
     * request.
     */
    private int page = 1;

    public static NewsListFragment newInstance(String channelId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_ID, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_list_fragment, container, false);
        channelId = getArguments().getString(CHANNEL_ID);
        RecyclerView news_list = view.findViewById(R.id.news_list);
        adapter = new NewsListAdapter(getActivity(), list);
        adapter.setOnItemClickListener(new NewsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(RecyclerView.ViewHolder holder, int position, int downX, int downY, int upX, int upY) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", list.get(position).getLink());
                intent.putExtra("title", list.get(position).getTitle());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reads page when the last row is bound, so once page 2 has arrived this asks for
                // page 3.
                getData(page + 1);
            }
        });
        news_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        news_list.setAdapter(adapter);
        getData(1);
        return view;
    }

    public void getData(int page) {
        String url = "http://route.showapi.com/109-35?showapi_appid=YOUR_SHOWAPI_APP_ID&showapi_sign=YOUR_SHOWAPI_SIGN_KEY"
                + "&channelId=" + channelId + "&page=" + page;
        final Activity activity = getActivity();
        BusinessRequest.requestGet(url, new BaseHttpCallback() {
            @Override
            public void onResponse(final String response, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewsInfo.ShowapiResBodyBean.PagebeanBean pagebean =
                                JsonUtils.jsonToObject(response, NewsInfo.class).getShowapi_res_body().getPagebean();
                        list.addAll(pagebean.getContentlist());
                        // Taken from the answer rather than from the argument, so page follows
                        // what the server says it sent.
                        NewsListFragment.this.page = pagebean.getCurrentPage();
                        // currentPage 3 with allPages 3 gives false, so binding the last row no
                        // longer calls onLoadMore.
                        adapter.setLoadMoreState(pagebean.getCurrentPage() < pagebean.getAllPages());
                        // Appending changed the rows, so the whole list is rebound, and that
                        // includes the new last row that triggers the next load.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(IOException e, Call call) {
            }
        });
    }
}
