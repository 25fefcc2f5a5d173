/*
 * Binds one com.braze.managers.q instance to an index so that invoke can pass that instance to one
 * of q's static methods and return the result. Both fields are set once in the constructor.
 */
package net.sydalor.android.adapters;

import kotlin.jvm.functions.Function0;

public final class ManagerSupplier implements Function0 {
    public final int index;
    /**
     * Passed as the sole argument in every branch; it is not checked for null here.
     */
    public final com.braze.managers.q manager;

    public ManagerSupplier(com.braze.managers.q qVar, int i) {
        this.index = i;
        this.manager = qVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return com.braze.managers.q.b(this.manager);
            case 1:
                return com.braze.managers.q.d(this.manager);
            case 2:
                return com.braze.managers.q.f(this.manager);
            case 3:
                return com.braze.managers.q.e(this.manager);
            case 4:
                return com.braze.managers.q.c(this.manager);
            case 5:
                return com.braze.managers.q.a(this.manager);
            // Index 6 and any value outside 0 to 5, negative included, call q.g.
            default:
                return com.braze.managers.q.g(this.manager);
        }
    }
}
