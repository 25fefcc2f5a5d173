/*
 * Holds a com.braze.models.n and an index; invoke hands the held object to one of five static
 * methods of com.braze.managers.v, chosen by index, and returns that method's result.
 */
package net.sydalor.android.adapters;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final int index;
    public final com.braze.models.n model;

    public ModelSupplier(com.braze.models.n nVar, int i) {
        this.index = i;
        this.model = nVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return com.braze.managers.v.b(this.model);
            case 1:
                return com.braze.managers.v.a(this.model);
            case 2:
                return com.braze.managers.v.c(this.model);
            case 3:
                return com.braze.managers.v.d(this.model);
            // Index 4, or any value outside 0 to 3, calls v.e.
            default:
                return com.braze.managers.v.e(this.model);
        }
    }
}
