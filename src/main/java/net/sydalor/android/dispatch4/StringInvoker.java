/*
 * Binds one String to a selector so that a single string-taking call can be deferred as a
 * Function0. invoke() switches on kind. Kinds 0 to 16 and 21 to 23 pass the value to static
 * helpers. Kinds 17 to 20, 25 and 26 place it between fixed literals through StringConcat or
 * StringFormat.concat, and the remaining kinds pass it with ":" to one shared helper.
 */
package net.sydalor.android.dispatch4;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.c_2;
import com.braze.support.j;
import com.braze.support.p;
import com.braze.support.r;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.format.StringFormat;
import net.sydalor.android.text.StringConcat;

public final class StringInvoker implements Function0 {

    public final String value;

    public final int kind;

    /**
     * The value comes first and the kind second, the reverse of JsonArrayInvoker's constructor.
     */
    public StringInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValidationUtils.a(this.value);
            case 1:
                return ValidationUtils.k(this.value);
            case 2:
                return ValidationUtils.i(this.value);
            case 3:
                return WebContentUtils.g(this.value);
            case 4:
                return WebContentUtils.l(this.value);
            case 5:
                return WebContentUtils.h(this.value);
            case 6:
                return c_2.a(this.value);
            case 7:
                return com.braze.support.d_2.a(this.value);
            case 8:
                return com.braze.support.d_2.b(this.value);
            case 9:
                return j.a(this.value);
            case 10:
                return p.b(this.value);
            case 11:
                return r.a(this.value);
            case 12:
                return com.braze.communication.dust.h.a(this.value);
            case 13:
                return com.braze.communication.dust.i.b(this.value);
            case 14:
                return com.braze.communication.dust.i.c(this.value);
            case 15:
                return com.braze.communication.dust.i.d(this.value);
            case 16:
                return com.braze.communication.dust.i.a(this.value);
            // Kinds 17 to 19 differ only in the literals around the value; the closing literal is
            // ") end" for 17 and 19 but just ")" for 18.
            case 17:
                return StringConcat.concat("JAVASCRIPT: updateUser(", this.value, ") end");
            case 18:
                return StringConcat.concat("JAVASCRIPT: updateExternalState(", this.value, ")");
            case 19:
                return StringConcat.concat("JAVASCRIPT: updateScript(", this.value, ") end");
            case 20:
                return StringFormat.concat("Operation: ", this.value);
            case 21:
                return BrazeConfigurationProvider.r(this.value);
            case 22:
                return com.braze.configuration.e_2.a(this.value);
            case 23:
                return com.braze.configuration.e_2.c(this.value);
            case 24:
                return com.pubmatic.sdk.common.models.a_2.k(this.value, ":");
            // Kinds 25 and 26 share the "Error " prefix and differ only in the closing text.
            case 25:
                return StringConcat.concat("Error ", this.value, " - unable to reach servers");
            case 26:
                return StringConcat.concat("Error ", this.value, " - unknown");
            case 27:
                return com.pubmatic.sdk.common.models.a_2.k(this.value, ":");
            case 28:
                return com.pubmatic.sdk.common.models.a_2.k(this.value, ":");
            // Kinds 24, 27 and 28 and every unmatched value make this same call with ":", so kind
            // 30 or -1, for example, gives the same result as kind 24.
            default:
                return com.pubmatic.sdk.common.models.a_2.k(this.value, ":");
        }
    }
}
