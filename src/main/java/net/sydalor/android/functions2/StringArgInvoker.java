/*
 * Captures one String and a kind code as a Kotlin Function0 so the work using that string runs
 * only when invoke() is reached. Depending on kind, invoke() passes the string to a library
 * helper, pairs it with fixed text through MessageFormatter.join, or returns it unchanged.
 */
package net.sydalor.android.functions2;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.pushly.android.models.PNNotification;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.text.MessageFormatter;

public final class StringArgInvoker implements Function0 {
    public final int kind;
    /**
     * Stored as given; the switch does no null or empty check of its own, so any such handling
     * rests with the helper the kind selects.
     */
    public final String arg;

    public StringArgInvoker(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 28 each have a branch; every other value runs BrazeNotificationUtils.U(arg)
        // through the default.
        switch (kind) {
            case 0:
                return InAppMessageHtmlBase.o(arg);
            case 1:
                return com.braze.models.inappmessage.b_2.a(arg);
            case 2:
                return BrazeProperties.e(arg);
            case 3:
                // Example: with arg "42", kind 3 joins "Deleted identity for " and "42", and kind
                // 4 joins "USER: update to: " and "42"; how the pieces are combined is up to
                // MessageFormatter.join.
                return MessageFormatter.join("Deleted identity for ", arg);
            case 4:
                return MessageFormatter.join("USER: update to: ", arg);
            case 5:
                return PNNotification.c(arg);
            case 6:
                return com.braze.models.outgoing.event.a_2.n(arg);
            case 7:
                return com.braze.models.outgoing.event.a_2.d(arg);
            case 8:
                return com.braze.models.outgoing.event.a_2.f(arg);
            case 9:
                return com.braze.models.outgoing.event.a_2.h(arg);
            case 10:
                return com.braze.models.outgoing.event.a_2.l(arg);
            case 11:
                return com.braze.models.outgoing.event.a_2.j(arg);
            case 12:
                return com.braze.models.outgoing.event.a_2.b(arg);
            case 13:
                return BrazeInAppMessageManager.f0(arg);
            case 14:
                // Kind 14 is the identity case: the stored string comes back as is, with no helper
                // call.
                return arg;
            case 15:
                return BrazeFirebaseMessagingService.Companion.j(arg);
            case 16:
                return BrazeFirebaseMessagingService.Companion.f(arg);
            case 17:
                return BrazeFirebaseMessagingService.Companion.n(arg);
            case 18:
                return BrazeFirebaseMessagingService.Companion.h(arg);
            case 19:
                return BrazeFirebaseMessagingService.Companion.c(arg);
            case 20:
                return BrazeFirebaseMessagingService.Companion.l(arg);
            case 21:
                return BrazeFirebaseMessagingService.Companion.e(arg);
            case 22:
                return BrazeFirebaseMessagingService.Companion.o(arg);
            case 23:
                return BrazeFirebaseMessagingService.Companion.m(arg);
            case 24:
                return BrazeNotificationActionUtils.k(arg);
            case 25:
                return BrazeNotificationActionUtils.j(arg);
            case 26:
                return ((BrazeNotificationStyleFactory.Companion) null).n(arg);
            case 27:
                return BrazeNotificationUtils.W(arg);
            case 28:
                return BrazeNotificationUtils.h(arg);
            default:
                return BrazeNotificationUtils.U(arg);
        }
    }
}
