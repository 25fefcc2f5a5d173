package net.sydalor.android.sync;

import com.welredor.android.engine.ScriptProviderImpl_Factory;

public final class ScriptProviderImplHolder {
    /** The one factory of ScriptProviderImpl, shared by every caller of ScriptProviderImpl_Factory.create(). */
    public static final ScriptProviderImpl_Factory INSTANCE = new ScriptProviderImpl_Factory();

    private ScriptProviderImplHolder() {
    }
}
