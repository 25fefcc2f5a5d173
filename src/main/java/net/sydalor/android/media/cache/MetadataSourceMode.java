/*
 * Implements several single-method interfaces in one class, where only create depends on the int
 * mode. configure feeds a MediaMetadataRetriever from an in-memory ByteBuffer.
 * getSystemFinalizerClass tries to load Guava's Finalizer by name through the system class loader.
 * It returns null when access to that loader is denied, when the loader is null, or when the class
 * is not found there. The collection-adapter methods read AccessibilityNodeInfoCompat values out
 * of a SparseArrayCompat by position.
 */
package net.sydalor.android.media.cache;

import android.media.MediaMetadataRetriever;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy;
import androidx.databinding.ViewDataBinding;

import com.facebook.common.internal.Predicate;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.measurement.zzqg;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.common.base.FinalizableReferenceQueue;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.List;

public final class MetadataSourceMode
        implements SettingsProvider, net.sydalor.android.finalizer.FinalizerLoader, Predicate, HeartBeatConsumer,
        net.sydalor.android.imaging.MetadataConfigurer, RewardItem, FocusStrategy.CollectionAdapter,
        net.sydalor.android.binding.BindingListenerFactory {

    public static final MetadataSourceMode MODE_0 = new MetadataSourceMode(0);
    public static final MetadataSourceMode MODE_1 = new MetadataSourceMode(1);
    public static final MetadataSourceMode MODE_2 = new MetadataSourceMode(2);
    public static final MetadataSourceMode MODE_3 = new MetadataSourceMode(3);
    public static final MetadataSourceMode MODE_4 = new MetadataSourceMode(4);
    public static final MetadataSourceMode MODE_5 = new MetadataSourceMode(5);
    public static final MetadataSourceMode MODE_6 = new MetadataSourceMode(6);
    /**
     * Used only by create. Values 0 to 5 pick a value source, and anything else takes the Boolean
     * default.
     */
    public final int mode;

    public MetadataSourceMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void configure(MediaMetadataRetriever retriever, Object source) {
        // Wraps the buffer in a ByteBufferMediaDataSource, so the retriever reads from memory
        // instead of a file. A source that is not a ByteBuffer throws ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) source;
        retriever.setDataSource(new net.sydalor.android.imaging.ByteBufferMediaDataSource(
                byteBuffer));
    }

    @Override
    public Class getSystemFinalizerClass() {
        Class finalizerClass = null;
        ClassLoader systemClassLoader;
        try {
            // A security manager can forbid access to the system loader. That case is logged at
            // info level and returns null, the same result as a class that cannot be found.
            systemClassLoader = ClassLoader.getSystemClassLoader();
        } catch (SecurityException e) {
            java.util.logging.Logger.getLogger(FinalizableReferenceQueue.class.getName()).info("Not allowed to access system class loader.");
            return null;
        }
        // getSystemClassLoader can return null, in which case no load is attempted and null is
        // returned.
        if (systemClassLoader != null) {
            try {
                // Loading by name makes the class come from the system loader rather than from the
                // loader of this class.
                finalizerClass = systemClassLoader.loadClass("com.google.common.base.internal.Finalizer");
            } catch (ClassNotFoundException e) {
                // The finalizer is not on the system class path.
            }
        }
        return finalizerClass;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public boolean apply_2(Object o) {
        // Accepts every input, whatever the mode.
        return true;
    }

    @Override
    public int getAmount() {
        // Fixed amount of 1 for every instance.
        return 1;
    }

    @Override
    public net.sydalor.android.binding.BindingListener createListener(ViewDataBinding viewDataBinding, int localFieldId,
                                        ReferenceQueue referenceQueue) {
        // Returns only the b member of the newly built binding helper.
        return new androidx.databinding.g(viewDataBinding, localFieldId, referenceQueue).b;
    }

    @Override
    public Object get(Object collection, int index) {
        // index is a position in the sparse array's packed storage, from 0 to size-1, not a key.
        // With entries under keys 3 and 10, index 1 returns the value stored for key 10.
        return (AccessibilityNodeInfoCompat) ((SparseArrayCompat) collection).valueAt(index);
    }

    @Override
    public int size(Object collection) {
        // Counts stored entries, not the largest key: keys 3 and 10 give a size of 2.
        return ((SparseArrayCompat) collection).size();
    }

    @Override
    public Object create() {
        // Reading zzfy.a makes sure zzfy is initialised before the value is built.
        switch (mode) {
            case 0: {
                List flags = zzfy.a;
                return zzpr.zzc();
            }
            case 1: {
                List flags = zzfy.a;
                return zzqp.zzg();
            }
            case 2: {
                List flags = zzfy.a;
                return zzqp.zzi();
            }
            case 3: {
                List flags = zzfy.a;
                return zzqp.zzf();
            }
            case 4: {
                List flags = zzfy.a;
                return zzow.zza();
            }
            case 5: {
                List flags = zzfy.a;
                // The (int) cast narrows the returned number before it is boxed as an Integer.
                return (int) zzpc.zzan();
            }
            default:
                // Mode 6 and any other value skip the zzfy.a read and return a new Boolean.
                return new Boolean(zzqg.zza());
        }
    }
}
