/*
 * Provides one object that can serve as any of several unrelated single-method callbacks,
 * including a network result listener, corner size operator, text length counter, extractor
 * factory, consumer and version extractor. The type field matters only for b(), which picks the
 * array factory to call, and for extract(), which picks the string to derive from a Context. The
 * other callbacks ignore type. The static helpers at the end are plain casts and field reads on
 * framework types.
 */
package com.pubmatic.sdk.crashanalytics;

import android.content.Context;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.text.Editable;
import android.window.OnBackInvokedDispatcher;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;

import net.sydalor.android.a7.k0;
import net.sydalor.android.g.i;
import net.sydalor.android.g.m;
import net.sydalor.android.m.e_2;
import net.sydalor.android.n.d_2;
import net.sydalor.android.o.f_2;
import net.sydalor.android.q.c0;
import net.sydalor.android.y.g;

/**
 * Implements several single-method callbacks; the type selects the behaviour where one is shared.
 */
public final class MultiInterfaceHandler implements POBNetworkHandler.POBNetworkResultListener,
        m, ProgressiveMediaExtractor.Factory, Consumer,
        ShapeAppearanceModel.CornerSizeUnaryOperator, g.a_2, TextInputLayout.LengthCounter,
        LibraryVersionComponent.VersionExtractor {
    /**
     * Read only by b() and extract(); the remaining callbacks behave the same for every value.
     */
    public final int type;

    public MultiInterfaceHandler(int type) {
        this.type = type;
    }

    @Override
    public boolean a(int resultCode, int resultData, int canEnterPinModeResultCode, int getPinVerificationResultCode, int lifecycleResultCode) {
        return d_2.a(resultCode, resultData, canEnterPinModeResultCode, getPinVerificationResultCode, lifecycleResultCode);
    }

    /**
     * Expects a k0 and calls release() on its b field; any other argument fails with
     * ClassCastException.
     */
    @Override
    public void accept(Object releasable) {
        ((k0) releasable).b.release();
    }

    /**
     * Absolute sizes are wrapped so that they get clamped; every other CornerSize is returned
     * unchanged.
     */
    @Override
    public CornerSize apply(CornerSize size) {
        int i = MaskableFrameLayout.k;
        return size instanceof AbsoluteCornerSize
                ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) size)
                : size;
    }

    @Override
    public i[] b() {
        // Types 1, 8, 11, 19, 27 and 28 each map to their own factory; any other value, including
        // 0, falls back to c0.a().
        switch (type) {
            case 1: return e_2.a();
            case 8: return d_2.a();
            case 11: return f_2.d();
            case 19: return net.sydalor.android.p.c_2.a();
            case 27: return net.sydalor.android.q.a_2.a();
            case 28: return net.sydalor.android.q.c_2.a();

            default: return c0.a();
        }
    }

    @Override
    public int countLength(Editable text) {
        int i = TextInputLayout.E0;
        // A null text counts as length 0 instead of throwing.
        return text == null ? 0 : text.length();
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call creates a new MediaParser-based adapter for the given player, with an empty
        // parameter map.
        return new MediaParserExtractorAdapter(playerId, ImmutableMap.of());
    }

    @Override
    public String extract(Object object) {
        // Every branch casts the argument to Context and returns an empty string rather than null
        // when the value is unavailable.
        Context context;
        switch (type) {
            // Type 13 gives targetSdkVersion and type 14 gives minSdkVersion as decimal strings,
            // for example "33"; a null ApplicationInfo gives "".
            case 13:
                context = (Context) object;
                ApplicationInfo info = context.getApplicationInfo();
                return info != null ? String.valueOf(info.targetSdkVersion) : "";
            case 14:
                context = (Context) object;
                info = context.getApplicationInfo();
                return info != null ? String.valueOf(info.minSdkVersion) : "";
            case 15:
                context = (Context) object;
                // Features are checked in the order television, watch, automotive, embedded, so a
                // device reporting several of them gets the first match.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                } else {
                    return "";
                }

            default:
                context = (Context) object;
                // Any other type returns the installer package name passed through safeValue, or
                // "" when the package manager reports no installer.
                String installPackageName =
                        context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                return installPackageName != null ? FirebaseCommonRegistrar.safeValue(installPackageName) : "";
        }
    }

    @Override
    public void onResult(POBNetworkResult result) {
        // Forwards every network result to POBCrashReporter.b, whatever the type.
        POBCrashReporter.b(result);
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object object) {
        // Unchecked casts like this one, and the one in asApkChecksum and asSeekPoint, fail with
        // ClassCastException when the argument has another type.
        return (OnBackInvokedDispatcher) object;
    }

    public static long getSeekPointTimeMicros(MediaParser.SeekPoint seekPoint) {
        return seekPoint.timeMicros;
    }

    public static long getSeekPointPosition(MediaParser.SeekPoint seekPoint) {
        return seekPoint.position;
    }

    public static ApkChecksum asApkChecksum(Object object) {
        return (ApkChecksum) object;
    }

    public static MediaFormat getMediaFormat(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    public static MediaParser.SeekPoint asSeekPoint(Object object) {
        return (MediaParser.SeekPoint) object;
    }
}
