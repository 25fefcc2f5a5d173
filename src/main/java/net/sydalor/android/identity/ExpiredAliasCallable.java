/*
 * Callable whose call() always returns the shared Expired insert-alias result singleton and does
 * nothing else.
 */
package net.sydalor.android.identity;

import com.welredor.android.identify.AliasStorageImpl;

import java.util.concurrent.Callable;

public final class ExpiredAliasCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return AliasStorageImpl.InsertAliasResult.Expired.INSTANCE;
    }
}
