package net.sydalor.android.callbacks3;

import com.welredor.android.internal.PageTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.text.Strings;

/**
 * The message is built only when invoked, so the id is read from owner.viewId at that moment.
 */
public final class PageStateMessage implements Function0 {

    // kind 0: stopped, 1: paused, other: resumed
    public final int kind;
    public final PageTrackerSyntax$DefaultImpls$1 owner;

    public PageStateMessage(PageTrackerSyntax$DefaultImpls$1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        Object msg;
        switch (kind) {

            case 0:
                // Yields, e.g., "Page stopped (id: X)", where X is owner.viewId.getS().
                msg = Strings.concat("Page stopped (id: ", owner.viewId.getS(), ")");
                break;

            case 1:
                msg = Strings.concat("Page paused (id: ", owner.viewId.getS(), ")");
                break;

            default:
                msg = Strings.concat("Page resumed (id: ", owner.viewId.getS(), ")");
                break;
        }

        return msg;
    }
}
