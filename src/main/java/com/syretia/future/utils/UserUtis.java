/*
 * Stores and reads one string under the key "time" through SharePreferenceManager, whose init must
 * have run first.
 */
package com.syretia.future.utils;

/**
 * The first-launch time in milliseconds, as text; "" while none is stored.
 */
public class UserUtis {
    private static final String TIME = "time";

    public static String getTime() {
        return SharePreferenceManager.INSTANCE.getString(TIME);
    }

    public static void setTime(String time) {
        SharePreferenceManager.INSTANCE.putString(TIME, time);
    }
}
