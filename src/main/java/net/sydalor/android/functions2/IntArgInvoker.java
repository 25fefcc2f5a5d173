/*
 * Wraps one int argument and a kind code into a Kotlin Function0, so a call into a library helper
 * can be passed where a no-argument lambda is expected. invoke() selects the helper by kind and
 * returns its result as Object; nothing is evaluated until invoke() runs, and each invocation
 * calls the helper again with the same arg.
 */
package net.sydalor.android.functions2;

import com.braze.configuration.BrazeConfig;
import com.braze.enums.Month;
import com.braze.location.BrazeActionReceiver;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.o;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class IntArgInvoker implements Function0 {
    /**
     * kind is fixed for the instance's life; values 0 to 28 each select one helper, and every
     * other value, including negatives and 29 or more, falls through to the default branch.
     */
    public final int arg, kind;

    public IntArgInvoker(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        // Example: new IntArgInvoker(5, 14).invoke() calls PermissionUtils.f(5), while new
        // IntArgInvoker(5, 40).invoke() reaches the default and calls
        // GooglePlayLocationUtils.H(5).
        switch (kind) {
            case 0:
                return InAppMessageBase.a(arg);
            case 1:
                return InAppMessageBase.d(arg);
            case 2:
                return ContentCardAdapter.i(arg);
            case 3:
                return ContentCardAdapter.j(arg);
            case 4:
                return DefaultInAppMessageViewWrapper.k(arg);
            case 5:
                return DefaultInAppMessageViewWrapper.r(arg);
            case 6:
                return BrazeNotificationUtils.s(arg);
            case 7:
                return BrazeNotificationUtils.Z(arg);
            case 8:
                return BrazeNotificationUtils.Y(arg);
            case 9:
                return BrazeNotificationUtils.d(arg);
            case 10:
                return BrazePushReceiver.Companion.h(arg);
            case 11:
                return InAppMessageHtmlBaseView.e(arg);
            case 12:
                return InAppMessageImmersiveBaseView.d(arg);
            case 13:
                return BrazeLogger.f(arg);
            case 14:
                return PermissionUtils.f(arg);
            case 15:
                return PermissionUtils.d(arg);
            case 16:
                return PermissionUtils.b(arg);
            case 17:
                return ValidationUtils.b(arg);
            case 18:
                return ValidationUtils.c(arg);
            case 19:
                return o.a(arg);
            case 20:
                return BrazeConfig.Builder.a(arg);
            case 21:
                return com.braze.triggers.managers.c_2.a(arg);
            case 22:
                return ((Month.Companion) null).a(arg);
            case 23:
                return BrazeActionReceiver.ActionReceiver.Companion.c(arg);
            case 24:
                return BrazeActionReceiver.ActionReceiver.Companion.a(arg);
            case 25:
                return GooglePlayLocationUtils.A(arg);
            case 26:
                return GooglePlayLocationUtils.p(arg);
            case 27:
                return GooglePlayLocationUtils.C(arg);
            case 28:
                return GooglePlayLocationUtils.q(arg);
            // Covers every kind not matched above, so no kind value is rejected; all unlisted
            // codes run GooglePlayLocationUtils.H with the stored arg.
            default:
                return GooglePlayLocationUtils.H(arg);
        }
    }
}
