/*
 * Defers one of two static calls on a JSONArray behind the Function0 interface, choosing the call
 * by kind when invoke() runs.
 */
package net.sydalor.android.dispatch4;

import com.braze.triggers.utils.c_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class JsonArrayInvoker implements Function0 {

    public final JSONArray array;

    public final int kind;

    /**
     * Unlike the other payload-carrying invokers here, this constructor takes the selector first
     * and the payload second.
     */
    public JsonArrayInvoker(int kind, JSONArray array) {
        this.kind = kind;
        this.array = array;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.support.d_2.a(this.array);
            default:
                return c_2.b(this.array);
        }
    }
}
