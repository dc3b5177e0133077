/*
 * Robolectric checks of the news tab and its list adapter. The first test goes end to end: from a
 * main screen aged four days it opens the news tab, waits for the channel pages and the first
 * channel's rows to load, checks row layouts and fields, and taps a row to open the web page; its
 * expected names, counts, address and title all follow the news data the app is given. The other
 * tests drive NewsListAdapter directly with news parsed by Gson. The last counts web page openings
 * through LoveAppcation's count, which it resets first since that count is kept on the class and
 * not per activity.
 */
package com.syretia.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syretia.future.activity.WebActivity;
import com.syretia.future.adapter.NewsListAdapter;
import com.syretia.future.bean.NewsInfo.ShowapiResBodyBean.PagebeanBean.ContentlistBean;
import com.syretia.future.fragment.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void headlinesShowAChannelPerPageWhoseNewsOpensInAWebPage() throws Exception {
        MainActivity main = MainScreenTest.launchAfterDays(4);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        // The channel pager is filled only after the channel list loads, so its count is awaited
        // rather than read at once.
        ViewPager channels = main.findViewById(R.id.news_pager);
        assertTrue(AppRun.waitFor(() -> channels.getAdapter().getCount() == 2));
        assertEquals("国内焦点", channels.getAdapter().getPageTitle(0));
        assertEquals("科技焦点", channels.getAdapter().getPageTitle(1));

        // The news page is found by type among the main screen's fragments; its child fragment
        // manager holds the channel pages, the first of which lists the first channel.
        Fragment news = main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof NewsFragment).findFirst().get();
        Fragment first = news.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.news_list);
        // Page 1 holds two news; binding the last row loads page 2, the last, with the third.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3));
        assertNotNull(list.getChildAt(0).findViewById(R.id.news_name));
        // The second and third rows differ in whether the image block shows, following their news
        // items.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_layout).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.img_layout).getVisibility());
        assertEquals("2026-12-16 08:30", ((TextView) list.getChildAt(0).findViewById(R.id.news_time)).getText().toString());

        View row = list.getChildAt(1);
        // A down and then an up at the same point make a tap, so the row's own click handling
        // opens the page.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The activity started from the main screen must be the web page for this cast to hold.
        WebActivity web = (WebActivity) AppRun.next(main);
        // The web view loads the tapped news item's address and the toolbar shows its title.
        assertEquals("http://news.example.com/c1/2.html", shadowOf((WebView) web.findViewById(R.id.web_layout)).getLastLoadedUrl());
        assertEquals("三图新闻", ((TextView) web.findViewById(R.id.tool_text)).getText().toString());
        // The toolbar's back button finishes the web page.
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void itemTypesPickTheRowLayoutAndTheLastPageLoadsNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson reads this relaxed JSON with unquoted names and values because fromJson parses
        // leniently. The four items cover one image, type 1, three images and no images.
        List<ContentlistBean> news = new Gson().fromJson("[{type:0,imageurls:[{url:a}]},{type:1,imageurls:[{url:a}]},"
                + "{type:0,imageurls:[{url:a},{url:b},{url:c}]},{type:0,imageurls:[]}]",
                new TypeToken<List<ContentlistBean>>() { }.getType());
        NewsListAdapter adapter = new NewsListAdapter(activity, news);
        // Expected mapping: a type 0 item with one image gives view type 0, type 1 gives 2
        // whatever its images, and three or no images give 1.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(1, adapter.getItemViewType(3));

        // A one-element array lets the lambda below change a count it can only capture as
        // effectively final.
        final int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> asked[0]++);
        // One holder is reused for every bind; only the bound position and the load-more state
        // matter here.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 1);
        adapter.setLoadMoreState(false);
        // Position 3 is the last item, but with load-more off binding it asks for nothing.
        adapter.onBindViewHolder(holder, 3);
        assertEquals(0, asked[0]);
        adapter.setLoadMoreState(true);
        // With load-more on, a position before the last still asks for nothing.
        adapter.onBindViewHolder(holder, 2);
        assertEquals(0, asked[0]);
        // Two binds of the last position ask only once, so a repeated bind must not ask again.
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 3);
        assertEquals(1, asked[0]);
    }

    @Test
    public void aRowOnceBoundToThreeImagesShowsNoThirdForTwo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A relative path, so the test needs the module directory as its working directory.
        String png = new File("src/main/res/mipmap/zwt.png").getAbsolutePath();
        List<ContentlistBean> news = new Gson().fromJson("[{imageurls:[{url:'" + png + "'},{url:'" + png + "'},{url:'"
                + png + "'}]},{imageurls:[{url:'" + png + "'},{url:'" + png + "'}]}]",
                new TypeToken<List<ContentlistBean>>() { }.getType());
        NewsListAdapter adapter = new NewsListAdapter(activity, news);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 1);
        // Width is exactly 600 and a height spec of 0 means UNSPECIFIED with no size; the row is
        // then laid out so its image views have a size before images load into them.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        holder.itemView.layout(0, 0, 600, holder.itemView.getMeasuredHeight());
        ImageView third = holder.itemView.findViewById(R.id.news_img3);
        adapter.onBindViewHolder(holder, 0);
        // The first item has three images, so the third view gets a drawable once loading
        // finishes.
        assertTrue(AppRun.waitFor(() -> third.getDrawable() != null));
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the same holder to a two-image item must clear the third image left from the
        // previous bind.
        assertNull(third.getDrawable());
    }

    @Test
    public void everyTenthWebPageAsksForAnInterstitialAndCountsAgain() {
        // The count is reset so openings from earlier tests can't shift which opening is the
        // tenth.
        LoveAppcation.setNum(0);
        Intent intent = new Intent().putExtra("url", "http://news.example.com/c1/1.html").putExtra("title", "t");
        // Each setup creates and resumes a web page, adding one to the count.
        for (int open = 1; open <= 9; open++) {
            Robolectric.buildActivity(WebActivity.class, intent).setup();
        }
        assertEquals(9, LoveAppcation.getNum());
        Robolectric.buildActivity(WebActivity.class, intent).setup();
        // The tenth opening asks for the interstitial and starts the count again from 0.
        assertEquals(0, LoveAppcation.getNum());
    }
}
