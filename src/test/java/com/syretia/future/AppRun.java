/*
 * Test helpers that drive the app end to end under Robolectric. serveSample, called by splash when
 * no proxy is set, starts the stub server and points the JVM's HTTP proxy at it, so the app's
 * plain http URLs reach that server. splash, launch and next build each activity from the intent
 * that started it. waitFor pumps the main looper while network answers arrive on other threads,
 * and texts reads what a screen shows. The proxy properties apply to the whole process, so once
 * they are set, later launches in the same JVM reuse that server.
 */
package com.syretia.future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

/**
 * Runs the app as Android would: from the manifest's launcher activity, following each screen
 * that an activity starts, with the JVM's proxy pointed at a stub ApiServer.
 */
public class AppRun {

    /** Starts ApiServer on stubs/server/sample.json, its "12/16" events moved to today. */
    public static HttpServer serveSample() throws Exception {
        Calendar now = Calendar.getInstance();
        String today = (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
        // On 1 July the sample's "7/1" entries become "7/2", so they do not join today's list; on
        // any other day this first replace changes nothing.
        String other = today.equals("7/1") ? "7/2" : "7/1";
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/sample.json")), StandardCharsets.UTF_8)
                .replace("\"7/1\"", "\"" + other + "\"").replace("\"12/16\"", "\"" + today + "\"");
        File data = File.createTempFile("sample", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        HttpServer server = ApiServer.start(data.getPath(), 0);
        // These standard Java proxy properties send plain http requests in this JVM to the stub
        // server, whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port is read back from the started server rather than fixed here, so the proxy
        // setting always matches it.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /**
     * Starts the app's launcher activity; with no proxy given on the command line, first serves
     * the sample data in this JVM and points the proxy at it.
     */
    public static Activity splash() throws Exception {
        if (System.getProperty("http.proxyHost") == null) {
            serveSample();
        }
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so the test follows whichever
        // activity the manifest marks as the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Launches the app and lets the splash's 4 s pass: the screen the splash opened. */
    public static Activity launch() throws Exception {
        Activity splash = splash();
        // The main looper is paused under Robolectric, so the splash's delayed start of the next
        // screen runs only when its clock is moved forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next(splash);
    }

    /** The activity that from started last, created and shown; null when it started none. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each started
        // screen is returned only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until done holds (answers come over the network), 10 s at most. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms: idling runs the work posted to the UI thread, and sleeping gives
        // the network threads time to deliver. If the condition still fails after that, false is
        // returned.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and everything under it are skipped, so only visible texts are collected;
        // empty texts are left out as well.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are walked depth-first in index order, which gives the layout order that the
        // tests compare against.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
