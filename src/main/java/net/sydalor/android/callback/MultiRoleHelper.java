/*
 * Instances of one class serve many unrelated callback interfaces, and the `kind` fixed at
 * construction picks the behaviour in the methods that switch on it: the remote-call dispatch, the
 * temporal query and the task continuation. The executor-factory methods build thread pools and
 * one-off threads, and every pool is wrapped so callers cannot reconfigure it. The media-chunk
 * methods behave as an iterator with no chunks. The fit and colour methods derive interpolated
 * bounds and colour pairs, and the signature check compares a parsed token against a package's
 * signing certificates.
 */
package net.sydalor.android.callback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.RectF;
import android.os.RemoteException;

import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.common.zzd;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.internal.maps.zzg;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;

import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.k3;
import io.reactivex.internal.operators.observable.p3;
import io.reactivex.internal.operators.observable.w3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks;

import net.sydalor.android.animation.ColorSource;
import net.sydalor.android.animation.FitSource;
import net.sydalor.android.animation.InterpolationUtils;
import net.sydalor.android.media.cache.SettingsProvider;
import net.sydalor.android.datetime.ParsedTemporal;
import net.sydalor.android.location.ResultMarker;
import net.sydalor.android.location.TaskCompletionCallback;
import net.sydalor.android.signing.SignatureUtils;
import net.sydalor.android.token.PackageToken;
import net.sydalor.android.transition.ColorPair;
import net.sydalor.android.transition.ColorProvider;
import net.sydalor.android.transition.FitProvider;
import net.sydalor.android.transition.FitResult;
import net.sydalor.android.transition.LerpUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

/**
 * Only three methods read `kind`; every other method behaves the same for every instance, so the
 * shared constants below differ only in those three.
 */
public final class MultiRoleHelper implements Predicate, k3, ExecutorFactory, TemporalQuery, Lifecycle, MediaChunkIterator, zzd, TypeCheckingProcedureCallbacks, Continuation, ResultMarker, RemoteCall, ColorProvider, FitProvider, zzg, ColorSource, FitSource, SettingsProvider {
    /**
     * In `then`, kinds 15 and 16 return null without reading the task, and 17, 19 and 29 take the
     * default branch. In `accept`, 18 takes the direct branch and every other value takes the
     * service branch.
     */
    public static final MultiRoleHelper TASK_HELPER_15 = new MultiRoleHelper(15);
    public static final MultiRoleHelper TASK_HELPER_16 = new MultiRoleHelper(16);
    public static final MultiRoleHelper TASK_HELPER_17 = new MultiRoleHelper(17);
    public static final MultiRoleHelper TASK_HELPER_18 = new MultiRoleHelper(18);
    public static final MultiRoleHelper TASK_HELPER_19 = new MultiRoleHelper(19);
    public static final MultiRoleHelper TASK_HELPER_29 = new MultiRoleHelper(29);
    /**
     * Read by `accept` (18 or not), `queryFrom` (12, 4, 5, 6, 7, 10, anything else) and `then`
     * (15, 16, anything else). It is final, so an instance never changes role.
     */
    public final int kind;

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ScheduledExecutorService newScheduledThreadPool(int poolSize, ThreadPriority threadPriority) {
        // The priority argument is ignored here and in every factory method below. The
        // unconfigurable wrapper hides the pool's setters from callers.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(poolSize));
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newSingleThreadExecutor(ThreadPriority threadPriority) {
        // Yields a fixed pool of one thread whose idle thread times out, built by
        // `newThreadPool(int, ThreadFactory, ThreadPriority)`.
        return newThreadPool(1, threadPriority);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(ThreadPriority threadPriority) {
        // A cached pool, with no upper bound on how many threads it creates under load.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return newThreadPool(1, threadFactory, threadPriority);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ScheduledExecutorService newScheduledThreadPool(int poolSize, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(poolSize, threadFactory));
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(int poolSize, ThreadPriority threadPriority) {
        // Uses the platform default factory, then follows the same path as the explicit-factory
        // overload.
        return newThreadPool(poolSize, Executors.defaultThreadFactory(), threadPriority);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(int poolSize, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        // Core and maximum are both `poolSize`, and the queue is unbounded, so the pool never
        // exceeds `poolSize` threads and extra tasks wait in the queue. A `poolSize` of zero or
        // less makes the constructor throw IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 seconds idle, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    public MultiRoleHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws. The code picks the parameter name and the method name for the message. For
     * example, 4 gives "b" and "assertEqualTypeConstructors", 3 gives "a" and
     * "assertEqualTypeConstructors", and 8 gives "type" and "capture". Codes outside the listed
     * cases fall to "a" and "assertEqualTypes".
     */
    public static void throwNotNullArgument(int code) {
        Object[] args = new Object[3];
        switch (code) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (code) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(format);
    }

    @Override
    public boolean isExpanding(FitResult fitResult) {
        // Strictly greater, so equal widths count as not expanding.
        return fitResult.startWidth > fitResult.endWidth;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object completionSource) throws RemoteException {
        // Both branches cast their arguments, and a client that is not a `zzdz` throws
        // ClassCastException. Kind 18 passes the completion source straight to the client. Other
        // kinds wrap it in a TaskCompletionCallback and hand it to the client's service.
        if (this.kind != 18) {
            ((zzv) ((zzdz) client).getService()).zzE(new TaskCompletionCallback((TaskCompletionSource) completionSource));
        } else {
            ((zzdz) client).zzz((TaskCompletionSource) completionSource);
        }
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void addListener(LifecycleListener lifecycleListener) {
        // Notifies the listener at once and keeps no reference to it, which is why
        // `removeListener` has nothing to undo.
        lifecycleListener.onStart();
    }

    @Override // kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks
    public boolean assertEqualTypeConstructors(TypeConstructor typeConstructor, TypeConstructor otherConstructor) {
        if (typeConstructor == null) {
            // `throwNotNullArgument` never returns, so the `throw null` after it is never reached
            // and only marks the branch as ending.
            throwNotNullArgument(3);
            throw null;
        }
        if (otherConstructor == null) {
            throwNotNullArgument(4);
            throw null;
        }
        // Equality is whatever `TypeConstructor.equals` defines.
        return typeConstructor.equals(otherConstructor);
    }

    @Override
    public void unregister(zzdz client, ListenerHolder.ListenerKey listenerKey, boolean flag, TaskCompletionSource taskCompletionSource) throws RemoteException {
        client.zzw(listenerKey, flag, taskCompletionSource);
    }

    @Override // io.reactivex.internal.operators.observable.k3
    public p3 call() {
        return new w3(16);
    }

    @Override
    public FitResult computeBounds(float progress, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight) {
        // Interpolates one shared height, then scales each side's width by its own ratio to that
        // height. Example: start height 100, end height 200 and an interpolated height of 150 give
        // a start scale of 1.5 and an end scale of 0.75. A zero start or end height gives an
        // infinite or NaN scale, since float division does not throw.
        float height = InterpolationUtils.interpolate(startHeight, endHeight, startFraction, endFraction, progress, true);
        float startScale = height / startHeight;
        float endScale = height / endHeight;
        return new FitResult(startScale, endScale, startScale * startWidth, height, endScale * endWidth, height);
    }

    @Override
    public FitResult computeBoundsAlt(float progress, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight) {
        // Same arithmetic as `computeBounds`, but the height comes from LerpUtils.
        float height = LerpUtils.interpolate(startHeight, endHeight, startFraction, endFraction, progress, true);
        float startScale = height / startHeight;
        float endScale = height / endHeight;
        return new FitResult(startScale, endScale, startScale * startWidth, height, endScale * endWidth, height);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public void executeOneOff(String tag, String threadName, ThreadPriority threadPriority, Runnable runnable) {
        // Starts a new thread on every call and returns no handle. The tag and priority are
        // unused.
        new Thread(runnable, threadName).start();
    }

    /**
     * Checks that the token belongs to the given package and that its certificate
     * fingerprints match the package's current signing certificates.
     */
    public boolean verifyPackageSignature(String packageName, PackageManager packageManager, PackageToken token) throws PackageManager.NameNotFoundException, IOException {
        // The token must be parsed before its fields are read. A package name still null after
        // parsing throws IllegalStateException.
        token.ensureParsed();
        String tokenPackageName = token.packageName;
        if (tokenPackageName == null) {
            throw new IllegalStateException();
        }
        // A token for a different package fails at once, without querying PackageManager.
        if (!tokenPackageName.equals(packageName)) {
            return false;
        }
        // Throws NameNotFoundException when the package is not installed.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        ArrayList fingerprintList = new ArrayList();
        SigningInfo signingInfo = packageInfo.signingInfo;
        // With several signers every current signer is fingerprinted. Otherwise only the first
        // entry of the signing certificate history is used.
        if (signingInfo.hasMultipleSigners()) {
            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
            for (Signature signature : apkContentsSigners) {
                fingerprintList.add(SignatureUtils.toFingerprint(signature));
            }
        } else {
            fingerprintList.add(SignatureUtils.toFingerprint(signingInfo.getSigningCertificateHistory()[0]));
        }
        // The list has one entry exactly in the single-signer branch, because `hasMultipleSigners`
        // implies more than one. That path asks PackageManager about the token's first SHA-256
        // fingerprint instead of comparing the computed list.
        if (fingerprintList.size() == 1) {
            token.ensureParsed();
            ArrayList fingerprints = token.fingerprints;
            if (fingerprints == null) {
                throw new IllegalStateException();
            }
            // Passes a copy of the token's first fingerprint. An empty fingerprint list throws
            // IndexOutOfBoundsException at `get(0)`.
            return packageManager.hasSigningCertificate(packageName, Arrays.copyOf((byte[]) fingerprints.get(0), ((byte[]) token.fingerprints.get(0)).length), PackageManager.CERT_INPUT_SHA256);
        }
        // With multiple signers, the result is true only when a token rebuilt from the package
        // name and the computed fingerprints equals the given token.
        return token.equals(PackageToken.create(packageName, fingerprintList));
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public long getChunkEndTimeUs() {
        // Together with `isEnded` returning true and `next` returning false, this makes an
        // iterator that is already exhausted. So every accessor for a current chunk throws.
        throw new NoSuchElementException();
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    @Override
    public ColorPair createColor(float progress, float startFraction, float endFraction) {
        // Builds two channels that move in opposite directions across the progress window: one is
        // interpolated between 255 and 0, the other between 0 and 255.
        return new ColorPair(InterpolationUtils.interpolateInt(startFraction, 255, 0, endFraction, progress), InterpolationUtils.interpolateInt(startFraction, 0, 255, endFraction, progress), false);
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public boolean isEnded() {
        return true;
    }

    @Override
    public void insetRectSymmetric(RectF rectF, float fraction, FitResult fitResult) {
        // Moves both edges inward by the same amount, so the centre stays fixed and the width
        // shrinks by the full difference times `fraction`. Example: widths 100 and 60 give a
        // half-difference of 20, and a fraction of 0.5 moves the left edge +10 and the right edge
        // −10. A negative fraction widens the rectangle instead.
        float halfWidthDifference = Math.abs(fitResult.endWidth - fitResult.startWidth) / 2.0f;
        rectF.left += halfWidthDifference * fraction;
        rectF.right -= fraction * halfWidthDifference;
    }

    @Override
    public void insetRectSymmetricAlt(RectF rectF, float fraction, FitResult fitResult) {
        // Identical to `insetRectSymmetric`.
        float halfWidthDifference = Math.abs(fitResult.endWidth - fitResult.startWidth) / 2.0f;
        rectF.left += halfWidthDifference * fraction;
        rectF.right -= fraction * halfWidthDifference;
    }

    @Override
    public ColorPair createColorAlt(float progress, float startFraction, float endFraction) {
        // Same as `createColor`, but interpolated through LerpUtils.
        return new ColorPair(LerpUtils.interpolateInt(startFraction, 255, 0, endFraction, progress), LerpUtils.interpolateInt(startFraction, 0, 255, endFraction, progress), false);
    }

    @Override
    public boolean isExpandingAlt(FitResult fitResult) {
        // Same rule as `isExpanding`.
        return fitResult.startWidth > fitResult.endWidth;
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public boolean next() {
        return false;
    }

    @Override // org.threeten.bp.temporal.TemporalQuery
    public Object queryFrom(TemporalAccessor temporalAccessor) {
        ChronoField chronoField;
        // Kind 12 hands the query back to the accessor with this same object and casts the answer,
        // so a non-TemporalUnit result throws ClassCastException. Kinds 4 to 7 use the threeten
        // `from` factories, which throw DateTimeException when the fields they need are missing.
        switch (this.kind) {
            case 12:
                return (TemporalUnit) temporalAccessor.query(this);
            case 4:
                return LocalDate.from(temporalAccessor);
            case 5:
                return Month.from(temporalAccessor);
            case 6:
                return OffsetTime.from(temporalAccessor);
            case 7:
                return ZoneId.from(temporalAccessor);
            case 10:
                // Only a ParsedTemporal carries a leap-second flag; any other accessor answers
                // FALSE.
                if (temporalAccessor instanceof ParsedTemporal) {
                    return Boolean.valueOf(((ParsedTemporal) temporalAccessor).leapSecond);
                }
                return Boolean.FALSE;
            default:
                // Any unlisted kind converts through the epoch-day field and yields null instead
                // of throwing when that field is unsupported.
                chronoField = ChronoField.EPOCH_DAY;
                if (temporalAccessor.isSupported(chronoField)) {
                    return LocalDate.ofEpochDay(temporalAccessor.getLong(chronoField));
                }
                return null;
        }
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void removeListener(LifecycleListener lifecycleListener) {
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public void reset() {
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public Future submitOneOff(String tag, String threadName, ThreadPriority threadPriority, Runnable runnable) {
        // The FutureTask captures any exception thrown by the runnable, so the exception surfaces
        // from the returned future's `get` instead of ending the thread. A normal run yields null.
        FutureTask futureTask = new FutureTask(runnable, null);
        Thread thread = new Thread(futureTask, threadName);
        thread.start();
        return futureTask;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // Rejects every element, whatever its value.
        return false;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws ApiException {
        switch (this.kind) {
            case 15: {
                Api.ClientKey clientKey = zzbi.a;
                return null;
            }
            case 16: {
                Api.ClientKey clientKey = zzbi.a;
                return null;
            }
            default:
                // The task's result must be a Boolean. False raises ApiException with status code
                // 13. A null result throws NullPointerException on unboxing, and `getResult`
                // itself throws if the task failed or has not completed.
                if (!((Boolean) task.getResult()).booleanValue()) {
                    throw new ApiException(new Status(13, "listener already unregistered"));
                }
                return null;
        }
    }

    @Override // com.google.android.gms.internal.common.zzd
    public Object zza() {
        boolean enabled = zzpo.zzb();
        // Boxes the current flag into a new Boolean object on each call.
        return new Boolean(enabled);
    }
}
