/*
 * onResponse receives the body text and the URL that was asked for; onFailure receives the error
 * and the call.
 */
package com.syretia.future.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Answer of BusinessRequest; both methods run off the UI thread.
 */
public interface BaseHttpCallback {
    void onResponse(String response, String url);

    void onFailure(IOException e, Call call);
}
