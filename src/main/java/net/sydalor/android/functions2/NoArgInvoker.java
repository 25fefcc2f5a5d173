/*
 * Turns a kind code into a Kotlin Function0 that captures no argument: invoke() either calls one
 * parameterless helper, returns a fixed log string, or draws a random number. Results are produced
 * on each invoke(), so a caller that invokes twice makes two calls and, for kind 11, may get two
 * different numbers.
 */
package net.sydalor.android.functions2;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.models.inappmessage.MessageButton;
import com.braze.models.outgoing.BrazeLocation;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.outgoing.h;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.hearst.android.hub.twcapi.TwcService;
import com.pushly.android.models.FrequencyCapWithOccurrenceLimit;
import com.pushly.android.models.OrTrigger;
import com.pushly.android.models.PNAnimationConfig;
import com.pushly.android.models.PNAppMessage;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class NoArgInvoker implements Function0 {
    public final int kind;

    public NoArgInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 28 are listed; any other value, negatives included, falls through to
        // PNAppMessage.b().
        switch (kind) {
            case 0:
                return InAppMessageImmersiveBase.m();
            case 1:
                return InAppMessageImmersiveBase.o();
            case 2:
                return InAppMessageImmersiveBase.l();
            case 3:
                return InAppMessageSlideup.m();
            case 4:
                return InAppMessageSlideup.l();
            case 5:
                return MessageButton.c();
            case 6:
                return MessageButton.d();
            case 7:
                return MessageButton.b();
            case 8:
                return com.braze.models.inappmessage.b_2.a();
            case 9:
                return ContentCardAdapter.b();
            case 10:
                return TwcService.provideValue();
            case 11:
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647 inclusive: the result never falls below 65536 and tops out exactly at
                // Integer.MAX_VALUE, so the sum cannot overflow. The int is boxed to Integer by
                // the Object return.
                return Random.Default.nextInt(2147418112) + 65536;
            case 12:
                return BrazeLocation.b();
            case 13:
                return BrazeProperties.d();
            case 14:
                return BrazeProperties.b();
            case 15:
                return BrazeProperties.c();
            case 16:
                return com.braze.models.outgoing.d_2.a();
            case 17:
                return com.braze.models.outgoing.d_2.b();
            case 18:
                return h.b();
            case 19:
                return BrazeContentCardsManager.a();
            case 20:
                // Kinds 20 to 23 return constant message strings and make no call at all.
                return "Error while handling alias expiry";
            case 21:
                return "Error publishing alias";
            case 22:
                return "USER: not found, generating";
            case 23:
                return "USER: new user";
            case 24:
                return FrequencyCapWithOccurrenceLimit.a();
            case 25:
                return OrTrigger.a();
            case 26:
                return PNAnimationConfig.Disabled.a();
            case 27:
                return PNAnimationConfig.Enabled.a();
            case 28:
                return PNAppMessage.a();
            default:
                return PNAppMessage.b();
        }
    }
}
