/*
 * Detail screen for one historical event. It takes the event id from the "id" extra, fetches that
 * event's detail from a remote today-on-history endpoint, and on a successful reply fills the
 * title, the content and a picture list shown through DetailedAdapter. The back button finishes
 * the activity.
 */
package com.syretia.future.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syretia.future.R;
import com.syretia.future.adapter.DetailedAdapter;
import com.syretia.future.base.BaseActivity;
import com.syretia.future.bean.DetailInfo;
import com.syretia.future.http.BaseHttpCallback;
import com.syretia.future.http.BusinessRequest;
import com.syretia.future.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TodayDetailedActivity extends BaseActivity {
    private RecyclerView today_list;
    private DetailInfo detailInfo;
    private TextView tv_title,tv_content;
    private String id="";
    private ImageView back;
    private DetailedAdapter adapter;
    private List<DetailInfo.ResultBean.PicUrlBean> list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todaydetail);
        initView();
    }

    public void initView(){
        id = getIntent().getStringExtra("id");
        back = findViewById(R.id.back);
        tv_title= findViewById(R.id.tv_title);
        tv_content= findViewById(R.id.tv_content);
        today_list=findViewById(R.id.today_list);
        getData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void getData(){
        // The id is appended unencoded as e_id; a missing extra turns it into the text null.
        String url = "http://v.juhe.cn/todayOnhistory/queryDetail.php?key=YOUR_JUHE_API_KEY&e_id="+id;
        BusinessRequest.requestGet(url, new BaseHttpCallback() {
            @Override
            public void onResponse(String response, String url) {

                // Views may only be touched on the UI thread, so parsing and binding are posted
                // there from the callback.
                TodayDetailedActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        detailInfo = JsonUtils.jsonToObject(response, DetailInfo.class);
                        // Only a reason of success fills the screen, and only the first result is
                        // used; any other reason leaves the views empty.
                        if (detailInfo.getReason().equals("success")){
                            tv_title.setText(detailInfo.getResult().get(0).getTitle());//标题
                            tv_content.setText(detailInfo.getResult().get(0).getContent());//内容
                            // Pictures are appended to the field list, and a new adapter is built
                            // for each reply.
                            list.addAll(detailInfo.getResult().get(0).getPicUrl());//图片
                            adapter= new DetailedAdapter(TodayDetailedActivity.this,list);
                            today_list.setLayoutManager(new LinearLayoutManager(TodayDetailedActivity.this));
                            today_list.setAdapter(adapter);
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
