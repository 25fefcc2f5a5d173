/*
 * Packs many zero-argument Function0 callbacks into one class: the int chosen at construction
 * selects which static no-argument method invoke calls, and invoke returns that method's result
 * unchanged as an Object. The index never changes after construction, so an instance always runs
 * the same call, and a different call needs a new instance.
 */
package net.sydalor.android.adapters;

import com.braze.managers.t0;
import com.braze.managers.u0;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    /**
     * Selects the switch branch in invoke; 0 to 28 are distinct cases and every other value falls
     * through to default.
     */
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 15 call static methods of com.braze.managers.q, 16 and 17 of r, 18 of s, 19
        // of t, 20 of t0, 21 of u, 22 of u0, 23 to 27 of v, and 28 and default of w; the result's
        // type therefore depends on the index.
        switch (this.index) {
            case 0:
                return com.braze.managers.q.h();
            case 1:
                return com.braze.managers.q.i();
            case 2:
                return com.braze.managers.q.j();
            case 3:
                return com.braze.managers.q.s();
            case 4:
                return com.braze.managers.q.q();
            case 5:
                return com.braze.managers.q.y();
            case 6:
                return com.braze.managers.q.w();
            case 7:
                return com.braze.managers.q.n();
            case 8:
                return com.braze.managers.q.o();
            case 9:
                return com.braze.managers.q.g();
            case 10:
                return com.braze.managers.q.t();
            case 11:
                return com.braze.managers.q.k();
            case 12:
                return com.braze.managers.q.m();
            case 13:
                return com.braze.managers.q.z();
            case 14:
                return com.braze.managers.q.e();
            case 15:
                return com.braze.managers.q.a();
            case 16:
                return com.braze.managers.r.c();
            case 17:
                return com.braze.managers.r.d();
            case 18:
                return com.braze.managers.s.a();
            case 19:
                return com.braze.managers.t.a();
            case 20:
                return t0.b();
            case 21:
                return com.braze.managers.u.a();
            case 22:
                return u0.a();
            case 23:
                return com.braze.managers.v.c();
            case 24:
                return com.braze.managers.v.m();
            case 25:
                return com.braze.managers.v.j();
            case 26:
                return com.braze.managers.v.e();
            case 27:
                return com.braze.managers.v.b();
            case 28:
                return com.braze.managers.w.i();
            // Catches 29 and any other unmatched value, negative ones included, so new
            // IndexedSupplier(-1).invoke() and new IndexedSupplier(40).invoke() both call w.g().
            default:
                return com.braze.managers.w.g();
        }
    }
}
