/*
 * Holds two Strings and a kind code as a Kotlin Function0, deferring a two-argument call until
 * invoke(). Most kinds pass the pair, first then second, to a library helper; kinds 25 and 26
 * instead build a message by placing the strings between fixed text pieces. The order is fixed by
 * the constructor, so swapping first and second at construction changes what every branch
 * receives.
 */
package net.sydalor.android.functions2;

import com.braze.Braze;
import com.braze.communication.dust.i;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.l;
import com.braze.support.StringUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.strings.ErrorMessageFormatter;
import net.sydalor.android.text.MessageFormatter;

public final class StringPairInvoker implements Function0 {
    public final int kind;
    /**
     * Both are stored as given and passed in the same order to every branch; neither is checked
     * here.
     */
    public final String first, second;

    public StringPairInvoker(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 28 have their own branches; any other value, negatives included, ends in the
        // default.
        switch (kind) {
            case 0:
                return InAppMessageHtmlBase.n(first, second);
            case 1:
                return com.braze.models.outgoing.event.a_2.n(first, second);
            case 2:
                return com.braze.models.outgoing.event.a_2.r(first, second);
            case 3:
                return com.braze.models.outgoing.event.a_2.d(first, second);
            case 4:
                return com.braze.models.outgoing.event.a_2.j(first, second);
            case 5:
                return com.braze.models.outgoing.event.a_2.b(first, second);
            case 6:
                return com.braze.models.outgoing.event.a_2.f(first, second);
            case 7:
                return com.braze.models.outgoing.event.a_2.p(first, second);
            case 8:
                return com.braze.models.outgoing.event.a_2.t(first, second);
            case 9:
                return com.braze.models.outgoing.event.a_2.l(first, second);
            case 10:
                return com.braze.models.outgoing.event.a_2.h(first, second);
            case 11:
                return BrazeFirebaseMessagingService.Companion.a(first, second);
            case 12:
                return BrazeNotificationUtils.s0(first, second);
            case 13:
                return BrazePushReceiver.Companion.e(first, second);
            case 14:
                return Braze.U(first, second);
            case 15:
                return Braze.J(first, second);
            case 16:
                return Braze.q(first, second);
            case 17:
                return Braze.Z0(first, second);
            case 18:
                return l.a(first, second);
            case 19:
                return StringUtils.b(first, second);
            case 20:
                return WebContentUtils.a(first, second);
            case 21:
                return WebContentUtils.e(first, second);
            case 22:
                return WebContentUtils.c(first, second);
            case 23:
                return i.a(first, second);
            case 24:
                return i.b(first, second);
            case 25:
                // The five pieces alternate fixed text and values: with first "u1" and second "s9"
                // they are, in order, "JAVASCRIPT: updateScript(userId = ", "u1", ", sessionId =
                // ", "s9", ")".
                return MessageFormatter.concat("JAVASCRIPT: updateScript(userId = ", first, ", sessionId = ", second, ")");
            case 26:
                // first goes inside the parentheses and second after the colon; with first "404"
                // and second "missing" the pieces are "Got error (", "404", "): ", "missing".
                return ErrorMessageFormatter.concat("Got error (", first, "): ", second);
            case 27:
                return com.braze.triggers.managers.a_2.a(first, second);
            case 28:
                return com.braze.triggers.managers.b_2.d(first, second);
            // Reached for every kind above 28 or below 0.
            default:
                return com.braze.triggers.managers.b_2.c(first, second);
        }
    }
}
