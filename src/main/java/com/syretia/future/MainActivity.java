/*
 * Home screen that makes the status bar transparent, then builds a pager with one or two pages
 * depending on how many whole days have passed since the first launch saved by the application.
 * Two listeners keep the tab indicators and the pager pages in step: a tab change moves the pager,
 * and a page selection moves the tab and restyles the status bar. Runtime permissions for phone
 * state and storage are requested once the views are wired.
 */
package com.syretia.future;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syretia.future.adapter.MainTabFragmentAdapter;
import com.syretia.future.base.BaseActivity;
import com.syretia.future.util.PermissionListener;
import com.syretia.future.utils.StatusBarUtil;
import com.syretia.future.utils.UserUtis;
import com.syretia.future.view.FragmentTabHost;

import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Shows the actual pages; its adapter decides whether there are one or two.
     */
    private ViewPager mViewPager;
    /**
     * Tab strip set up on the pager's own container id; hidden when only one page exists.
     */
    private FragmentTabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // From API 21 the status bar can be colored directly: draw its background, drop
        // translucency and set it transparent. Older versions only get the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        mViewPager = findViewById(R.id.main_container);
        mTabHost = findViewById(R.id.tabhost);

        initView();
    }


    public void initView() {
        // The bar is styled for page 0 here because the page listener only restyles it when a page
        // is selected.
        StatusBarUtil.setColor(MainActivity.this, Color.BLACK);
        StatusBarUtil.setLightStatusBar(MainActivity.this, false);
        String time = UserUtis.getTime();
        // Whole days since the first launch: integer division truncates, so 3.9 days elapsed
        // gives 3.
        long day = (System.currentTimeMillis() - Long.parseLong(time)) / DateUtils.DAY_IN_MILLIS;

        final MainTabFragmentAdapter adapter ;
        // Four or more whole days unlock the second page and show the tabs. For example, a first
        // launch 5 days ago gives day 5 and two pages, while 3 days gives one page with the tabs
        // gone.
        if (!time.equals("") && day >= 4){
             adapter = new MainTabFragmentAdapter(getSupportFragmentManager(),  2);
             mTabHost.setVisibility(View.VISIBLE);
        }else {
             adapter = new MainTabFragmentAdapter(getSupportFragmentManager(),  1);
             mTabHost.setVisibility(View.GONE);
        }
        mViewPager.setAdapter(adapter);
        // A limit of 4 exceeds the two pages at most, so every page stays alive once created.
        mViewPager.setOffscreenPageLimit(4);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_container);
        // Each tab gets a bare Fragment class because the content comes from the pager. The tabs
        // only supply indicators, one per adapter page, tagged by index.
        for (int i = 0; i < adapter.getCount(); i++) {
            mTabHost.addTab(mTabHost.newTabSpec(String.valueOf(i)).setIndicator(getTabView(i)), Fragment.class, null);
        }

        mTabHost.setOnTabChangedListener(mOnTabChangeListener);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager.setCurrentItem(0);
        requestPermission();
    }


    /**
     * Inflates one tab indicator; indices 0 and 1 get their icon selector and label, and any other
     * index keeps the layout's defaults.
     */
    private View getTabView(int index) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.main_tab_item, null);
        TextView tab_name =view.findViewById(R.id.tab_name);
        ImageView tab_icon = view.findViewById(R.id.tab_icon);

        switch (index) {
            case 0:
                tab_icon.setImageResource(R.drawable.main_tab_brand_selector);
                tab_name.setText("历史今日");
                break;
            case 1:
                tab_icon.setImageResource(R.drawable.main_tab_coupon_selector);
                tab_name.setText("头条");
                break;
        }
        return view;
    }


    /**
     * Moves the pager to the newly chosen tab index, guarding against a null pager.
     */
    private TabHost.OnTabChangeListener mOnTabChangeListener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String tabId) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mTabHost.getCurrentTab());
            }
        }
    };

    /**
     * 页卡切换监听
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Keeps the tab in step with a swiped page, then sets a black bar for page 0 and a white
        // bar with the light flag for any other page.
        @Override
        public void onPageSelected(int position) {
            if (mTabHost != null) {
                mTabHost.setCurrentTab(position);
            }
            if (position == 0) {
                StatusBarUtil.setColor(MainActivity.this, Color.BLACK);
                StatusBarUtil.setLightStatusBar(MainActivity.this, false);
            } else {
                StatusBarUtil.setColor(MainActivity.this, Color.WHITE);
                StatusBarUtil.setLightStatusBar(MainActivity.this, true);
            }

        }
    };

    /**
     * 申请权限
     */
    private void requestPermission() {
        // Asks for phone-state and external-storage write access through BaseActivity's runtime
        // request helper.
        requestRunTimePermission(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {

                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onGranted(List<String> grantedPermission) {

                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
    }
}
