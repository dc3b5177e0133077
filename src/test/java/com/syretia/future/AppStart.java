/*
 * Prints the main screen's texts for a person to read, once more than three of them are shown or
 * waitFor's limit runs out. The result of waitFor is ignored and nothing is asserted, so the test
 * passes whatever the screen shows.
 */
package com.syretia.future;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app from its launcher activity under Robolectric, follows the
 * splash to the main screen and prints what that screen shows. It reaches the data servers through
 * the proxy given on the command line (the stub ApiServer), so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity main = AppRun.launch();
        AppRun.waitFor(() -> AppRun.texts(main).size() > 3);
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        for (String text : AppRun.texts(main)) {
            System.out.println(text);
        }
    }
}
