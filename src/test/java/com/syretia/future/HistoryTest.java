/*
 * Checks the history screens against the sample data that AppRun serves: today's two events in the
 * main list, an event's detail and its pictures, an event id the server does not know, and the
 * month list. Each test launches the app afresh through AppRun.launch. It waits for network
 * answers with waitFor and asserts that the wait succeeded before it reads any view.
 */
package com.syretia.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syretia.future.activity.TimeActivity;
import com.syretia.future.activity.TodayDetailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** The main screen once today's events are listed. */
    private static RecyclerView events(Activity main) throws Exception {
        RecyclerView list = main.findViewById(R.id.menu_list);
        // The sample holds two events for today, so two row views mean the answer has been bound.
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 2));
        return list;
    }

    /** Taps the row at position and waits for the event's pictures. */
    private static TodayDetailedActivity open(Activity main, int position, int pictures) throws Exception {
        // position is a child index; it equals the adapter position here because both rows are on
        // screen from the top.
        events(main).getChildAt(position).performClick();
        TodayDetailedActivity detail = (TodayDetailedActivity) AppRun.next(main);
        RecyclerView list = detail.findViewById(R.id.today_list);
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == pictures));
        return detail;
    }

    @Test
    public void historyListsTodaysEventsInAlternatingRows() throws Exception {
        Activity main = AppRun.launch();
        RecyclerView list = events(main);
        // Two fixed texts come first, then each row's date and title in row order.
        assertEquals(Arrays.asList("历史今日", "月份", "1773年12月16日", "波士顿倾茶事件", "1770年12月16日", "贝多芬出生"),
                AppRun.texts(main));
        // The rows alternate layouts: the first row shows its l1 part and the second row its l2
        // part.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.l1).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.l2).getVisibility());
    }

    @Test
    public void tapOpensTheEventsDetailAndBackCloses() throws Exception {
        TodayDetailedActivity detail = open(AppRun.launch(), 1, 1);
        // The second row's event carries id "1002", which reaches the detail screen as the "id"
        // extra.
        assertEquals("1002", detail.getIntent().getStringExtra("id"));
        assertEquals(Arrays.asList("贝多芬出生", "德国作曲家贝多芬生于波恩。", "贝多芬"), AppRun.texts(detail));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anEmptyCaptionHidesThePicturesTitle() throws Exception {
        // The first event has two pictures; the second picture's caption is empty, so its title
        // view is hidden.
        RecyclerView pictures = open(AppRun.launch(), 0, 2).findViewById(R.id.today_list);
        assertEquals(View.VISIBLE, pictures.getChildAt(0).findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, pictures.getChildAt(1).findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void anUnknownEventLeavesTheDetailAsItWas() throws Exception {
        AppRun.launch();
        // An id that the sample does not contain; the detail screen is built directly, without a
        // list tap.
        Intent intent = new Intent().putExtra("id", "9999");
        TodayDetailedActivity detail = Robolectric.buildActivity(TodayDetailedActivity.class, intent).setup().get();
        // A fixed wait, because no view changes to wait for; idle then runs whatever the answer
        // posted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // An unknown id leaves the title empty and sets no adapter on the picture list.
        assertNull(((RecyclerView) detail.findViewById(R.id.today_list)).getAdapter());
    }

    @Test
    public void monthControlOpensTheTwelveMonthsAndBackCloses() throws Exception {
        Activity main = AppRun.launch();
        main.findViewById(R.id.month).performClick();
        TimeActivity time = (TimeActivity) AppRun.next(main);
        RecyclerView months = time.findViewById(R.id.time_list);
        // Twelve rows, one per month; each row's view is itself the TextView.
        assertEquals(12, months.getAdapter().getItemCount());
        assertEquals("一月", ((TextView) months.getChildAt(0)).getText().toString());
        time.findViewById(R.id.back).performClick();
        assertTrue(time.isFinishing());
    }
}
