/*
 * Wraps one private preferences file, "future", in a single enum instance. getString returns ""
 * for a missing key, and putString saves with apply, which writes the change in the background.
 */
package com.syretia.future.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file; init runs once from LoveAppcation before anything reads it.
 */
public enum SharePreferenceManager {
    INSTANCE;

    private SharedPreferences mPreferences;

    public void init(Context context) {
        mPreferences = context.getSharedPreferences("future", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
