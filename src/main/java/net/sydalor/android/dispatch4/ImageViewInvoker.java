/*
 * Holds an ImageView and a selector and, as a deferred Function0, runs one of two static
 * image-helper calls on that view each time invoke() is called.
 */
package net.sydalor.android.dispatch4;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageViewInvoker implements Function0 {

    public final ImageView imageView;

    public final int kind;

    public ImageViewInvoker(ImageView imageView, int i) {
        this.kind = i;
        this.imageView = imageView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.l(this.imageView);
            // Only kind 0 picks the other call; any other value, including 1 or a negative, lands
            // here.
            default:
                return BrazeImageUtils.q(this.imageView);
        }
    }
}
