/*
 * Implements several unrelated single-method interfaces in one class. The int mode given at
 * construction only changes what create returns, and every other method behaves the same in every
 * mode. The seven shared instances MODE_0 to MODE_6 give one instance per create branch. Mode 6,
 * like any value outside 0 to 5, falls to the default branch.
 */
package net.sydalor.android.media.cache;

import androidx.databinding.ViewDataBinding;

import com.facebook.common.internal.Fn;
import com.facebook.common.internal.Predicate;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.common.signatureverification.SignatureVerificationLogger;
import com.google.android.gms.internal.ads_identifier.zzj;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzqs;
import com.google.android.gms.internal.measurement.zzrb;
import com.google.android.gms.measurement.internal.zzfy;
import com.welredor.android.di.DependenciesComponent;
import com.welredor.android.internal.RunningDependencies;

import java.lang.ref.ReferenceQueue;
import java.util.List;

public class ImageRequestMode implements SettingsProvider, net.sydalor.android.transform.ScaleFunction,
        SignatureVerificationLogger, Predicate,
        DependenciesComponent,
        zzj, Fn, net.sydalor.android.binding.BindingListenerFactory {

    public static final ImageRequestMode MODE_0 = new ImageRequestMode(0);
    public static final ImageRequestMode MODE_1 = new ImageRequestMode(1);
    public static final ImageRequestMode MODE_2 = new ImageRequestMode(2);
    public static final ImageRequestMode MODE_3 = new ImageRequestMode(3);
    public static final ImageRequestMode MODE_4 = new ImageRequestMode(4);
    public static final ImageRequestMode MODE_5 = new ImageRequestMode(5);
    public static final ImageRequestMode MODE_6 = new ImageRequestMode(6);
    /**
     * Selects the create branch. Values 0 to 5 each return a different value, and any other value
     * returns the boxed Boolean default.
     */
    public final int mode;

    public ImageRequestMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void inject(RunningDependencies dependencies) {

    }

    @Override
    public Object apply(Object o) {
        // A null request yields null rather than throwing. An argument that is not an ImageRequest
        // throws ClassCastException at the cast.
        ImageRequest request = (ImageRequest) o;

        return request != null ? request.getSourceUri() : null;
    }

    @Override
    public boolean apply_2(Object o) {
        // Rejects every input, whatever the mode.
        return false;
    }

    @Override
    public float scale(float value) {
        // Ignores its argument and returns 1.0 for every input, including zero, negative values
        // and NaN.
        return 1.0f;
    }

    @Override
    public net.sydalor.android.binding.BindingListener createListener(ViewDataBinding binding, int localFieldId,
                                        ReferenceQueue referenceQueue) {
        // Builds the binding helper with the same three arguments and returns only its b member;
        // the helper itself is not kept.
        return new androidx.databinding.h(binding, localFieldId, referenceQueue).b;
    }

    @Override
    public Object create() {
        // Reading zzfy.a makes sure zzfy is initialised before the value is built.
        switch (mode) {
            case 0: {
                List flags = zzfy.a;
                return zzrb.zzb();
            }
            case 1: {
                List flags = zzfy.a;
                // The (int) cast narrows the returned number before it is boxed as an Integer.
                return (int) zzpc.zzam();
            }
            case 2: {
                List flags = zzfy.a;
                return zzqp.zzh();
            }
            case 3: {
                List flags = zzfy.a;
                return zzpl.zzb();
            }
            case 4: {
                List flags = zzfy.a;
                return zzqp.zze();
            }
            case 5: {
                List flags = zzfy.a;
                return zzpc.zza();
            }
            default:
                // Reached by mode 6 and by any other value. Unlike the other branches it skips the
                // zzfy.a read, and it wraps the boolean in a new Boolean object.
                return new Boolean(zzqs.zza());
        }
    }
}
