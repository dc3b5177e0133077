/*
 * Robolectric checks of the main screen: how many pages it shows depends on the days since the
 * stored first-launch time, its tab bar and pager move together, and its runtime-permission helper
 * reports granted and denied permissions to a listener. launchAfterDays ages the stored time
 * before launching, so it needs a time already stored and must run before the launch it affects.
 * The permission test feeds the request and the answer by hand through Robolectric's shadow
 * activity and shadow application.
 */
package com.syretia.future;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import com.syretia.future.util.PermissionListener;
import com.syretia.future.utils.UserUtis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Moves the stored first-launch time days back, then launches the app. */
    static MainActivity launchAfterDays(int days) throws Exception {
        // The L suffix keeps the product long: 4 days subtracts 345,600,000 ms, while int
        // arithmetic would overflow from 25 days on, as 25 × 86,400,000 exceeds 2,147,483,647.
        UserUtis.setTime(String.valueOf(Long.parseLong(UserUtis.getTime()) - days * 86400000L));
        return (MainActivity) AppRun.launch();
    }

    @Test
    public void beforeTheFourthDayOnlyHistoryAndNoTabBar() throws Exception {
        // Three days back stays below the threshold: one page and the tab bar gone.
        MainActivity main = launchAfterDays(3);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_container)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.tabhost).getVisibility());
    }

    @Test
    public void fromTheFourthDayTwoPagesWithTabsInStep() throws Exception {
        // Four days back is the first day with both pages and a visible tab bar.
        MainActivity main = launchAfterDays(4);
        ViewPager pager = main.findViewById(R.id.main_container);
        TabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Both directions are checked: choosing a tab moves the pager, and paging moves the tab.
        tabs.setCurrentTab(1);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void permissionRequestAnswersGrantedAndDenied() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        String[] both = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Launching alone asks for both permissions, in this order.
        assertArrayEquals(both, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        final List<String> answers = new ArrayList<>();
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted() {
                answers.add("all");
            }

            @Override
            public void onGranted(List<String> grantedPermission) {
                answers.add("granted " + grantedPermission);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                answers.add("denied " + deniedPermission);
            }
        };
        main.requestRunTimePermission(both, listener);
        // Answers as if the user granted the first permission and refused the second, using the
        // request code of the request just made.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, both,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A mixed answer reaches the listener as one granted call and then one denied call, each
        // with its own list, and never as the no-argument onGranted.
        assertEquals(Arrays.asList("granted [" + both[0] + "]", "denied [" + both[1] + "]"), answers);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both[0]);
        main.requestRunTimePermission(both, listener);
        // With the first permission already granted, a new request asks only for the one still
        // missing.
        assertArrayEquals(new String[]{both[1]}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both[1]);
        main.requestRunTimePermission(both, listener);
        // Once both are granted the listener gets the no-argument onGranted without any answer
        // being fed in.
        assertTrue(answers.contains("all"));
    }
}
