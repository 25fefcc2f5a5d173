/*
 * Produces a log message on demand, chosen by an index fixed at construction: indexes 0 to 3
 * return fixed text about closing the library or replacing an active page, ad or media tracker,
 * while higher indexes return the message produced by a Braze push or notification helper. Because
 * the text is only built inside invoke, no helper runs until a caller asks for the message.
 */
package net.sydalor.android.callbacks3;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class DiagnosticMessages implements Function0 {

    // Selects the log message to produce
    public final int index;
    public DiagnosticMessages(int index) { this.index = index; }

    @Override
    public final Object invoke()
    {
        Object msg;
        // Index 29 and above, and any negative index, fall through to the default branch.
        switch (index) {

            case 0:
                msg = "Error closing welredor";
                break;

            case 1:
                // Indexes 1, 2 and 3 differ only in the tracker type and in the verb used for the
                // replaced instance: closed, completed or stopped.
                msg = "PageTracker closed due to creation of a new PageTracker.\nWelredor currently only supports a single active tracker instance.";
                break;

            case 2:
                msg = "AdTracker completed due to creation of a new AdTracker.\nWelredor currently only supports a single active tracker instance.";
                break;

            case 3:
                msg = "MediaTracker stopped due to creation of a new MediaTracker.\nWelredor currently only supports a single active tracker instance.";
                break;

            case 4:
                // Indexes 4 to 6 take their text from the Firebase messaging service's companion
                // helpers; the result is returned as produced, with no formatting here.
                msg = BrazeFirebaseMessagingService.Companion.g();
                break;

            case 5:
                msg = BrazeFirebaseMessagingService.Companion.d();
                break;

            case 6:
                msg = BrazeFirebaseMessagingService.Companion.b();
                break;

            case 7:
                // Indexes 7 and 8 read from the Huawei push handler, and 9 to 15 from the
                // notification action utilities.
                msg = BrazeHuaweiPushHandler.d();
                break;

            case 8:
                msg = BrazeHuaweiPushHandler.b();
                break;

            case 9:
                msg = BrazeNotificationActionUtils.i();
                break;

            case 10:
                msg = BrazeNotificationActionUtils.b();
                break;

            case 11:
                msg = BrazeNotificationActionUtils.g();
                break;

            case 12:
                msg = BrazeNotificationActionUtils.c();
                break;

            case 13:
                msg = BrazeNotificationActionUtils.e();
                break;

            case 14:
                msg = BrazeNotificationActionUtils.f();
                break;

            case 15:
                msg = BrazeNotificationActionUtils.d();
                break;

            case 16:
                // Index 16 uses a static factory helper; 17 and 18 call through the factory's
                // companion type.
                msg = BrazeNotificationFactory.a();
                break;

            case 17:
                msg = ((BrazeNotificationFactory.Companion) null).b();
                break;

            case 18:
                msg = ((BrazeNotificationFactory.Companion) null).c();
                break;

            case 19:
                // Indexes 19 to 28 and the default all go to the style factory's companion
                // helpers.
                msg = ((BrazeNotificationStyleFactory.Companion) null).g();
                break;

            case 20:
                msg = ((BrazeNotificationStyleFactory.Companion) null).e();
                break;

            case 21:
                msg = ((BrazeNotificationStyleFactory.Companion) null).h();
                break;

            case 22:
                msg = ((BrazeNotificationStyleFactory.Companion) null).k();
                break;

            case 23:
                msg = ((BrazeNotificationStyleFactory.Companion) null).q();
                break;

            case 24:
                msg = ((BrazeNotificationStyleFactory.Companion) null).s();
                break;

            case 25:
                msg = ((BrazeNotificationStyleFactory.Companion) null).o();
                break;

            case 26:
                msg = ((BrazeNotificationStyleFactory.Companion) null).j();
                break;

            case 27:
                msg = ((BrazeNotificationStyleFactory.Companion) null).a();
                break;

            case 28:
                msg = ((BrazeNotificationStyleFactory.Companion) null).b();
                break;

            default:
                msg = ((BrazeNotificationStyleFactory.Companion) null).m();
                break;
        }
        // Each branch assigns msg before this return, and the Object type lets the class satisfy
        // Function0.
        return msg;
    }
}
