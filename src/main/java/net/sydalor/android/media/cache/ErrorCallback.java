/*
 * Callback that receives a request's URL, response code, error, body bytes and response headers
 * together.
 */
package net.sydalor.android.media.cache;

import java.util.Map;

public interface ErrorCallback {

    void onResult(String urlString, int responseCode, Throwable error,
                  byte[] bytes, Map httpResponseHeaders);
}
