/*
 * Runs one of several Context-based jobs, chosen by the integer type given at construction.
 * Instances are plain Runnables, so the caller decides which thread runs them. Type 3 is the only
 * case that hands work on: it creates a one-thread executor and submits a new instance with type 4
 * to it. Type 1 works on the package manager and on static AppCompatDelegate state, and the
 * default branch writes the OMID activation result into a static field of DtbOmSdkSessionManager.
 */
package com.pubmatic.sdk.common.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.AppLocalesStorageHelper;
import androidx.profileinstaller.ProfileInstaller;

import com.amazon.aps.shared.APSAnalytics;
import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.iab.omid.library.amazon.Omid;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.d1.k;
import net.sydalor.android.d1.l;
import net.sydalor.android.d1.m;

/**
 * Runs one of several context-bound initialization steps, selected by type.
 */
public final class SdkInitTask implements Runnable {
    /**
     * Selects the branch of run(); 0 to 4 have their own cases and every other value runs the OMID
     * activation branch.
     */
    public final int type;
    /**
     * Used by every branch; type 3 passes this same context to the type 4 task it schedules.
     */
    public final Context context;

    public SdkInitTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                POBSharedPreferenceUtil.b(context);
                break;
            }

            case 1: {
                // The locale sync is only tried on API 33 and above; on lower levels this branch
                // only sets the AppCompatDelegate flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    final m serialExecutor = AppCompatDelegate.b;
                    final ComponentName componentName =
                            new ComponentName(context,
                                    "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The holder service's enabled state acts as a run-once marker: once the block
                    // below enables it, later runs skip the sync entirely.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // Persisted locales are pushed to the locale service only when the
                        // application has no locales set, so an existing choice is not
                        // overwritten.
                        if (AppCompatDelegate.getApplicationLocales().isEmpty()) {
                            final String persistedLocales = AppLocalesStorageHelper.readLocales(context);
                            final Object systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            // When getSystemService returns null, no locales are applied, but the
                            // service is still enabled below, so the sync is not retried.
                            if (systemService != null) {
                                l.b(systemService, k.a(persistedLocales));
                            }
                        }
                        // Enable the locales metadata holder service.
                        context.getPackageManager().setComponentEnabledSetting(
                                componentName,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every type 1 run, whatever the API level or service state.
                AppCompatDelegate.g = true;
                break;
            }

            case 2: {
                AppCompatDelegate.e(context);
                break;
            }

            case 3: {
                // Core size 0, a maximum of one thread and keep-alive 0 give a single worker that
                // starts for the queued task and ends once the queue is empty. The profile write
                // therefore runs off the calling thread and leaves no idle thread behind.
                Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                executor.execute(new SdkInitTask(context, 4));
                break;
            }

            case 4: {
                // Runs on whichever thread executes this instance; for tasks scheduled by type 3,
                // that is the executor's worker.
                ProfileInstaller.writeProfile(context);
                break;
            }

            default: {
                // An exception from activation or isActive() is reported as a FATAL analytics
                // event instead of being thrown from run().
                try {
                    Omid.activate(context);
                    // Stores isActive() as read right after activate(), so the field records
                    // whether activation took effect at this point.
                    DtbOmSdkSessionManager.f = Omid.isActive();
                } catch (Throwable e) {
                    APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, "OMIDSDK Failed to activate", (Exception) e);
                }
                break;
            }
        }
    }
}
