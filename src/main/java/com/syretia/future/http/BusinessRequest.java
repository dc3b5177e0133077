/*
 * Sends GET requests without blocking the caller and reports the outcome through BaseHttpCallback.
 * One static client serves every request, so all of them share its connection pool and settings.
 */
package com.syretia.future.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET requests over one shared OkHttp client.
 */
public class BusinessRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A successful answer's body goes to onResponse; a failed exchange or an HTTP error status
     * goes to onFailure.
     */
    public static void requestGet(final String url, final BaseHttpCallback callback) {
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e, call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so an error answer's body is read and
                // then discarded; string() also closes the body.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callback.onResponse(body, url);
                } else {
                    // An error status such as 404 reaches onFailure as an IOException with the
                    // message "HTTP 404".
                    callback.onFailure(new IOException("HTTP " + response.code()), call);
                }
            }
        });
    }
}
