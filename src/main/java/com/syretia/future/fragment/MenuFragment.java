/*
 * Shows the events for the current month and day. onCreateView builds the list and its two tap
 * handlers, then calls getData. getData requests the day's events and, on the UI thread, appends
 * them to the shared list and refreshes the adapter. The adapter and the tap handler read the same
 * list instance, so a row's position indexes straight into it when the detail is opened. Failures
 * are dropped, which leaves the list as it was.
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
import com.syretia.future.activity.TimeActivity;
import com.syretia.future.activity.TodayDetailedActivity;
import com.syretia.future.adapter.MenuAdapter;
import com.syretia.future.bean.MenuInfo;
import com.syretia.future.http.BaseHttpCallback;
import com.syretia.future.http.BusinessRequest;
import com.syretia.future.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * Today in history: today's events; a tap opens the event, the month control opens TimeActivity.
 */
public class MenuFragment extends Fragment {
    private RecyclerView menu_list;
    private MenuAdapter adapter;
    /**
     * Shared with MenuAdapter and the tap handler. Only getData fills it, and it only appends, so
     * a second call adds the same day's events again.
     */
    private List<MenuInfo.ResultBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_fragment, container, false);
        menu_list = view.findViewById(R.id.menu_list);
        adapter = new MenuAdapter(getActivity(), list);
        menu_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        menu_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), TodayDetailedActivity.class);
                // The detail screen receives the event's e_id under the extra key "id".
                intent.putExtra("id", list.get(position).getE_id());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TimeActivity.class));
            }
        });
        getData();
        return view;
    }

    public void getData() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: on 16 December this gives "12/16", with no
        // leading zeros.
        String date = (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH);
        String url = "http://v.juhe.cn/todayOnhistory/queryEvent.php?key=YOUR_JUHE_API_KEY&date=" + date;
        // Taken before the request because the answer arrives on OkHttp's thread, and the list and
        // adapter must be changed back on the main thread.
        final Activity activity = getActivity();
        BusinessRequest.requestGet(url, new BaseHttpCallback() {
            @Override
            public void onResponse(final String response, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MenuInfo menuInfo = JsonUtils.jsonToObject(response, MenuInfo.class);
                        // Only an answer whose reason is "success" changes the list; any other
                        // answer leaves it untouched.
                        if (menuInfo.getReason().equals("success")) {
                            list.addAll(menuInfo.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFailure(IOException e, Call call) {
            }
        });
    }
}
