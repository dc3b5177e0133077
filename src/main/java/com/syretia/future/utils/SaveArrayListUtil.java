/*
 * Opens a private preferences file under the name the caller gives, so each distinct name gets a
 * file of its own.
 */
package com.syretia.future.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A list kept in its own preferences file, named by the caller.
 */
public class SaveArrayListUtil {
    private SharedPreferences mPreferences;

    public SaveArrayListUtil(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
