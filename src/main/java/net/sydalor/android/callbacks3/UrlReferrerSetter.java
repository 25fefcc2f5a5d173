/*
 * Deferred step that writes the stored Uri into the internal context reached through the global
 * context syntax, as the URL or the referrer depending on kind. The internal context is fetched
 * when invoke runs, so the value goes to whichever context the syntax exposes at that time.
 */
package net.sydalor.android.callbacks3;

import android.net.Uri;

import com.welredor.android.internal.GlobalContextSyntax;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UrlReferrerSetter implements Function0 {

    // kind 0 sets the URL, any other kind sets the referrer
    public final GlobalContextSyntax syntax;
    public final int kind;
    public final Uri uri;

    public UrlReferrerSetter(GlobalContextSyntax syntax, Uri uri, int kind) {
        this.kind = kind;
        this.syntax = syntax;
        this.uri = uri;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                syntax.getInternalContextSyntax().setUrl(uri);
                break;
            default:
                syntax.getInternalContextSyntax().setReferrer(uri);
                break;
        }

        return Unit.INSTANCE;
    }
}
