/*
 * Callback that receives a URL, status code, any throwable, the body bytes and the response
 * headers in one call.
 */
package net.sydalor.android.media.cache;

import java.util.Map;

public interface ResultCallback {

    void onResult(String urlString, int statusCode, Throwable throwable,
                  byte[] bytes, Map httpResponseHeaders);
}
