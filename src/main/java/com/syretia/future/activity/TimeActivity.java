/*
 * Screen that lists the twelve month names in a vertical RecyclerView through TimeAdapter, with a
 * back button that finishes the activity.
 */
package com.syretia.future.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syretia.future.R;
import com.syretia.future.adapter.TimeAdapter;
import com.syretia.future.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TimeActivity extends BaseActivity {
    private ImageView back;
    private RecyclerView time_list;
    /**
     * Starts empty and is filled by initView; a second call would append another set of twelve
     * months.
     */
    private List<String> list = new ArrayList<>();
    private TimeAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timelayout);
        initView();
    }


    public void initView(){
        back=findViewById(R.id.back);
        time_list=findViewById(R.id.time_list);
        list.add("一月");
        list.add("二月");
        list.add("三月");
        list.add("四月");
        list.add("五月");
        list.add("六月");
        list.add("七月");
        list.add("八月");
        list.add("九月");
        list.add("十月");
        list.add("十一月");
        list.add("十二月");
        adapter = new TimeAdapter(this,list);
        time_list.setLayoutManager(new LinearLayoutManager(this));
        time_list.setAdapter(adapter);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
