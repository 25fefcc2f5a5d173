/*
 * Lazily builds one of two values from a stored percentage: a progress log line for a page
 * tracker, or whatever the Braze image helper returns for that percentage and an image view. The
 * constructor used fixes kind, so target is always cast to the type that constructor accepted.
 */
package net.sydalor.android.callbacks3;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;
import com.welredor.android.internal.PageTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

public final class PageProgressMessage implements Function0 {

    // kind 0 formats page progress, kind 1 delegates to BrazeImageUtils for the image view
    public final int kind;
    public final float percentage;
    public final Object target;

    public PageProgressMessage(PageTrackerSyntax$DefaultImpls$1 target, float percentage) {
        kind = 0;
        this.target = target;
        this.percentage = percentage;
    }

    public PageProgressMessage(float percentage, ImageView target) {
        this.kind = 1;
        this.percentage = percentage;
        this.target = target;
    }

    @Override
    public final Object invoke()
    {
        Object msg;
        switch (kind) {

            case 0:
                // The percentage is a fraction: 0.25 becomes 25.0 after multiplying by 100, so the
                // line ends in "25.0%".
                msg = "Page percentage viewed updated (id: " + ((PageTrackerSyntax$DefaultImpls$1) target).viewId.getS() + ") to " + percentage * 100 + "%";
                break;

            default:
                msg = BrazeImageUtils.s(percentage, (ImageView) target);
                break;
        }

        return msg;

    }
}
