/*
 * Turns a Uri plus a selector into a Function0. Each invoke() switches on kind and passes the Uri
 * to one of ten static calls across image, web-view, URI-action and action-parser helpers,
 * returning that call's result.
 */
package net.sydalor.android.dispatch4;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class UriInvoker implements Function0 {

    public final Uri uri;

    public final int kind;

    public UriInvoker(Uri uri, int i) {
        this.kind = i;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.i(this.uri);
            case 1:
                return BrazeImageUtils.c(this.uri);
            case 2:
                return BrazeImageUtils.k(this.uri);
            case 3:
                return BrazeWebViewClient.b(this.uri);
            case 4:
                return BrazeWebViewClient.g(this.uri);
            case 5:
                return UriAction.i(this.uri);
            case 6:
                return DefaultBrazeImageLoader.g(this.uri);
            case 7:
                return BrazeActionParser.g(this.uri);
            case 8:
                return BrazeActionParser.f(this.uri);
            // Kind 9 and any unmatched kind, negatives included, take this branch.
            default:
                return BrazeActionParser.i(this.uri);
        }
    }
}
