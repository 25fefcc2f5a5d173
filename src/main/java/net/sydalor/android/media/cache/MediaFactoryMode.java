/*
 * Implements several single-method interfaces in one class, with the int mode choosing branches in
 * create, configure and createListener. The IMA ad factory methods ignore mode and delegate to the
 * IMA SDK's ImaSdkFactory, mostly through its getInstance() object. Language setup for ads comes
 * from the device's first system language code. configure points a MediaMetadataRetriever at a
 * file-descriptor source, and obtainBounds copies an accessibility node's bounds within its
 * parent.
 */
package net.sydalor.android.media.cache;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy;
import androidx.databinding.ViewDataBinding;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ima.ImaUtil;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzqd;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzre;
import com.google.android.gms.internal.measurement.zzrh;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.stats.zzd;
import com.google.common.base.internal.Finalizer;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.logging.Logger;

public final class MediaFactoryMode
        implements SettingsProvider, net.sydalor.android.finalizer.FinalizerLoader, zzd, ImaUtil.ImaFactory,
        net.sydalor.android.imaging.MetadataConfigurer, FocusStrategy.BoundsAdapter,
        net.sydalor.android.binding.BindingListenerFactory {

    public static final MediaFactoryMode MODE_0 = new MediaFactoryMode(0);
    public static final MediaFactoryMode MODE_1 = new MediaFactoryMode(1);
    public static final MediaFactoryMode MODE_2 = new MediaFactoryMode(2);
    public static final MediaFactoryMode MODE_3 = new MediaFactoryMode(3);
    public static final MediaFactoryMode MODE_4 = new MediaFactoryMode(4);
    public static final MediaFactoryMode MODE_5 = new MediaFactoryMode(5);
    public static final MediaFactoryMode MODE_6 = new MediaFactoryMode(6);
    /**
     * create uses 0 to 5 and has a default for the rest. configure tests for 12 and createListener
     * tests for 15; both take their default branch for every other value.
     */
    public final int mode;

    public MediaFactoryMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void configure(MediaMetadataRetriever retriever, Object source) {
        switch (mode) {
            case 12: {
                // Expects an AssetFileDescriptor and passes its start offset and length, so the
                // retriever reads only that slice of the underlying file, not the whole file.
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
                retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                return;
            }
            default:
                // Expects a ParcelFileDescriptor and hands over its whole descriptor. A source of
                // any other type throws ClassCastException.
                retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }

    @Override
    public Class getSystemFinalizerClass() {

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Finalizer keeps its logger private; this is the logger of the same name.
            Logger logger = Logger.getLogger(Finalizer.class.getName());
            // Returns the class as resolved through this class's own loader, not loaded by name
            // through the system class loader.
            return Finalizer.class;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public net.sydalor.android.binding.BindingListener createListener(ViewDataBinding viewDataBinding, int localFieldId,
                                 ReferenceQueue referenceQueue) {
        switch (mode) {
            case 15:
                // Returns only the b member of the newly built binding helper.
                return new androidx.databinding.i(viewDataBinding, localFieldId, referenceQueue).b;
            default:
                // Every other mode takes the listener field of a DefaultBindingListener built from
                // the same three arguments.
                return new net.sydalor.android.binding.DefaultBindingListener(viewDataBinding, localFieldId, referenceQueue).listener;
        }
    }

    @Override
    public AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {

        // Uses the static factory method, unlike most of the methods below, which go through
        // ImaSdkFactory.getInstance().
        return ImaSdkFactory.createAdDisplayContainer(container, player);

    }

    @Override
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        // Passes the context, settings and display container straight to the shared factory's
        // loader creation.
        return ImaSdkFactory.getInstance().createAdsLoader(
                context,
                settings,
                container);
    }

    @Override
    public AdsRenderingSettings createAdsRenderingSettings() {

        return ImaSdkFactory.getInstance().createAdsRenderingSettings();

    }

    @Override
    public AdsRequest createAdsRequest() {

        return ImaSdkFactory.getInstance().createAdsRequest();

    }

    @Override
    public AdDisplayContainer createAudioAdDisplayContainer(Context context, VideoAdPlayer player) {

        return ImaSdkFactory.createAudioAdDisplayContainer(context, player);

    }

    @Override
    public FriendlyObstruction createFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {

        return ImaSdkFactory.getInstance().createFriendlyObstruction(view, purpose, reason);

    }

    @Override
    public ImaSdkSettings createImaSdkSettings() {

        ImaSdkSettings settings = ImaSdkFactory.getInstance().createImaSdkSettings();

        // Takes index 0 of the system language codes. With device languages French then English,
        // the settings get the French code. An empty array would throw
        // ArrayIndexOutOfBoundsException.
        String userLanguage = Util.getSystemLanguageCodes()[0];

        settings.setLanguage(userLanguage);

        return settings;
    }

    /**
     * Writes the node's bounds relative to its parent into outBounds, replacing what it held. node
     * must be an AccessibilityNodeInfoCompat, or the cast throws.
     */
    @Override
    public void obtainBounds(Object node, Rect outBounds) {

        ((AccessibilityNodeInfoCompat) node).getBoundsInParent(outBounds);

    }

    @Override
    public Object create() {
        // Reading zzfy.a makes sure zzfy is initialised before the value is built.
        switch (mode) {
            case 0: {
                List flags = zzfy.a;
                return zzrh.zza();
            }
            case 1: {
                List flags = zzfy.a;
                return zzqp.zzb();
            }
            case 2: {
                List flags = zzfy.a;
                return zzqp.zzc();
            }
            case 3: {
                List flags = zzfy.a;
                return zzpl.zza();
            }
            case 4: {
                List flags = zzfy.a;
                return zzqv.zza();
            }
            // Unlike modes 0 to 4, mode 5 does not read zzfy.a before boxing its boolean.
            case 5:
                return new Boolean(zzqd.zza());
            default:
                // Mode 6 and any other value also box a new Boolean without the zzfy.a read.
                return new Boolean(zzre.zza());
        }
    }
}
