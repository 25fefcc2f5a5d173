/*
 * Bundles many unrelated deferred actions into one Runnable. The type chosen at construction picks
 * a branch, which casts the two captured objects to the types it expects and makes one call or
 * runs a short procedure on them. A mismatched type and object pair fails with ClassCastException
 * only when run() executes, not at construction. Most branches forward the second object to a
 * callback reached through the first. The longer branches are the ads timeline check (19), the ad
 * playback state update (21), thread renaming (23), the event bus failure path (27) and the locked
 * listener call in the default branch.
 */
package com.pubmatic.sdk.crashanalytics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.p;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.extractor.SeekMap;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.s;
import com.torneren.android.app.feed.views.webview.FeedWebViewHolder;
import com.torneren.android.app.utils.kotlinextensions.LogExtensionsKt;
import com.pushly.android.http.e_2;
import com.uber.rxdogtag.d_2;
import com.uber.rxdogtag.f_2;
import com.uber.rxdogtag.h;
import com.uber.rxdogtag.j;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.logging.Level;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.selects.SelectInstance;

import net.sydalor.android.d1.m;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.AsyncExecutor;
import org.greenrobot.eventbus.util.HasExecutionScope;
import org.reactivestreams.Subscription;

import timber.log.Timber;

/**
 * Runs one of several deferred actions, selected by type, on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own case and every other value runs the
     * preload listener branch.
     */
    public final int type;
    /**
     * Receiver or holder object; the type it must have depends on type.
     */
    public final Object first;
    /**
     * Argument for the call made on first, such as an error, subscription, timeline, task or URL;
     * it is cast according to type.
     */
    public final Object second;

    public DispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                POBCrashAnalytics.a((Context) first, (POBCrashAnalytics) second);
                break;
            }

            // Types 1 to 14 each cast first to one of five classes and pass second to onError,
            // onSubscribe, onSuccess or onNext on that object's d field. Only type decides which
            // callback fires, so second must match it: a Throwable for onError, and a Disposable
            // or Subscription for onSubscribe.
            case 1: {
                ((com.uber.rxdogtag.b_2) first).d.onError((Throwable) second);
                break;
            }

            case 2: {
                ((com.uber.rxdogtag.b_2) first).d.onSubscribe((Disposable) second);
                break;
            }

            case 3: {
                ((d_2) first).d.onSubscribe((Disposable) second);
                break;
            }

            case 4: {
                ((d_2) first).d.onSuccess(second);
                break;
            }

            case 5: {
                ((d_2) first).d.onError((Throwable) second);
                break;
            }

            case 6: {
                ((f_2) first).d.onError((Throwable) second);
                break;
            }

            case 7: {
                ((f_2) first).d.onNext(second);
                break;
            }

            case 8: {
                ((f_2) first).d.onSubscribe((Disposable) second);
                break;
            }

            case 9: {
                ((h) first).d.onError((Throwable) second);
                break;
            }

            case 10: {
                ((h) first).d.onSuccess(second);
                break;
            }

            case 11: {
                ((h) first).d.onSubscribe((Disposable) second);
                break;
            }

            case 12: {
                ((j) first).d.onNext(second);
                break;
            }

            case 13: {
                ((j) first).d.onSubscribe((Subscription) second);
                break;
            }

            case 14: {
                ((j) first).d.onError((Throwable) second);
                break;
            }

            // Offers second as the selected clause, with Unit as the result.
            case 15: {
                ((SelectInstance) first).trySelect((net.sydalor.android.a00.b_2) second, Unit.INSTANCE);
                break;
            }

            // Delivers one event to one listener by handing the listener to the consumer.
            case 16: {
                ((Consumer) first).accept((MediaSourceEventListener) second);
                break;
            }

            case 17: {
                ((p) first).i((SeekMap) second);
                break;
            }

            // Registers a new lifecycle observer on the activity, built from the back-pressed
            // dispatcher and the same activity.
            case 18: {
                int i = ComponentActivity.g;
                ((ComponentActivity) first).getLifecycle().addObserver(new net.sydalor.android.b1.d_2(0, (OnBackPressedDispatcher) second, (ComponentActivity) first));
                break;
            }

            // checkState throws if both flags are true. Only when both are false is a type 10 task
            // of com.pubmatic.sdk.common.b_2 posted through z, and checkNotNull throws if z is
            // null at that point.
            case 19: {
                AdsMediaSource source = ((AdsMediaSource) first);
                Timeline timeline = (Timeline) second;
                boolean isAdsConsistent = source.u;
                boolean isAdsFeedConsistent = source.o.handleContentTimelineChanged(source, timeline);
                Assertions.checkState(!isAdsFeedConsistent || !isAdsConsistent);
                if (!isAdsFeedConsistent && !isAdsConsistent) {
                    Assertions.checkNotNull(source.z).post(new com.pubmatic.sdk.common.b_2(source, 10));
                }
                break;
            }

            case 20: {
                AdsMediaSource source = ((androidx.media3.exoplayer.source.ads.a_2) first).b;
                // Reports prepare completion for the ad group and the ad index taken from the
                // media period id.
                source.o.handlePrepareComplete(source, ((MediaSource.MediaPeriodId) second).adGroupIndex, ((MediaSource.MediaPeriodId) second).adIndexInAdGroup);
                break;
            }

            // Applies the new AdPlaybackState only while the holder's b flag is false; otherwise
            // the update is dropped.
            case 21: {
                androidx.media3.exoplayer.source.ads.b_2 newAdMediaSourceHolder = ((androidx.media3.exoplayer.source.ads.b_2) first);
                AdPlaybackState adPlaybackState = (AdPlaybackState) second;
                if (!newAdMediaSourceHolder.b) {
                    AdsMediaSource source = newAdMediaSourceHolder.c;
                    AdPlaybackState previousAdPlaybackState = source.x;
                    // When a previous state exists, the new one may only extend it. Both must
                    // agree on ending in a live postroll placeholder, the group count may not
                    // shrink, and each kept group must keep its time, lose no ads and keep every
                    // known media item.
                    if (previousAdPlaybackState != null) {
                        Assertions.checkState(previousAdPlaybackState.endsWithLivePostrollPlaceHolder() == adPlaybackState.endsWithLivePostrollPlaceHolder());
                        // This is the number of groups added. For example, 3 old groups and 5 new
                        // ones give 2; a smaller new count makes the next check throw.
                        int firstNewAdGroupIndex = adPlaybackState.adGroupCount - previousAdPlaybackState.adGroupCount;
                        Assertions.checkState(firstNewAdGroupIndex >= 0);
                        // Groups below removedAdGroupCount are skipped. A live postroll
                        // placeholder ends the loop and must be the last old group.
                        for (int i = adPlaybackState.removedAdGroupCount; i < previousAdPlaybackState.adGroupCount; i++) {
                            AdPlaybackState.AdGroup oldAdGroup = previousAdPlaybackState.getAdGroup(i);
                            if (oldAdGroup.isLivePostrollPlaceholder()) {
                                Assertions.checkState(i == previousAdPlaybackState.adGroupCount - 1);
                                break;
                            }
                            AdPlaybackState.AdGroup newAdGroup = adPlaybackState.getAdGroup(i);
                            Assertions.checkState(oldAdGroup.count <= newAdGroup.count);
                            Assertions.checkState(oldAdGroup.timeUs == newAdGroup.timeUs);
                            for (int j = 0; j < oldAdGroup.count; j++) {
                                MediaItem oldMediaItem = oldAdGroup.mediaItems[j];
                                // Null old items are not compared; any non-null old item must
                                // equal the item at the same index in the new group.
                                if (oldMediaItem != null) {
                                    Assertions.checkState(oldMediaItem.equals(newAdGroup.mediaItems[j]));
                                }
                            }
                        }
                        // Grows y by the number of added groups, copying existing rows and giving
                        // each new slot an empty array. For example, y of length 3 with 2 added
                        // groups becomes length 5, with rows 3 and 4 empty.
                        if (firstNewAdGroupIndex > 0) {
                            net.sydalor.android.b7.b_2[][] newAdGroupHolders = new net.sydalor.android.b7.b_2[source.y.length + firstNewAdGroupIndex][];
                            System.arraycopy(source.y, 0, newAdGroupHolders, 0, source.y.length);
                            for (int i = source.y.length; i < newAdGroupHolders.length; i++) {
                                newAdGroupHolders[i] = new net.sydalor.android.b7.b_2[0];
                            }
                            source.y = newAdGroupHolders;
                        }
                    } else {
                        // For a first state there is one row per ad group, excluding a trailing
                        // live postroll placeholder. For example, 4 groups ending in a placeholder
                        // give 3 rows.
                        int adGroupCount = adPlaybackState.adGroupCount - (adPlaybackState.endsWithLivePostrollPlaceHolder() ? 1 : 0);
                        source.y = new net.sydalor.android.b7.b_2[adGroupCount][];
                        // Every row starts as the same zero-length array instance.
                        Arrays.fill(source.y, new net.sydalor.android.b7.b_2[0]);
                    }
                    // The new state is stored before a() and b() are called, so both calls see it.
                    source.x = adPlaybackState;
                    source.a();
                    source.b();
                }
                break;
            }

            case 22: {
                s s2 = (s) first;
                s2.j((ImmutableCollection) second);
                break;
            }

            // Runs the task under the supplier's name and restores the previous name in finally,
            // so the thread gets its old name back even when the task throws; restoreName is
            // always true here.
            case 23: {
                Supplier nameSupplier = (Supplier) first;
                Runnable task = (Runnable) second;
                Thread currentThread = Thread.currentThread();
                String oldName = currentThread.getName();
                currentThread.setName((String) nameSupplier.get());
                boolean restoreName = true;
                try {
                    task.run();
                } finally {
                    if (restoreName) {
                        currentThread.setName(oldName);
                    }
                }
                break;
            }

            case 24: {
                e_2.a((Function1) first, (String) second);
                break;
            }

            case 25: {
                // Logs the URL at debug level under a tag derived from the holder, then loads the
                // URL into the holder's WebView.
                final String url = (String) second;
                String msg = net.sydalor.android.q8.a_2.l("Loading WebView URL after reset: ", url);
                String tag = LogExtensionsKt.getLOG_TAG(first);
                Timber.Forest.tag(tag);
                Timber.Forest.d(msg);
                ((FeedWebViewHolder) first).binding.webview.loadUrl(url);
                break;
            }

            // executor.a() is called in finally, so it runs after the runnable whether the
            // runnable returns or throws; the runnable's exception still propagates.
            case 26: {
                m executor = (m) first;
                Runnable runnable = (Runnable) second;
                try {
                    runnable.run();
                } finally {
                    executor.a();
                }
                break;
            }

            // Runs the task and turns any Exception into a failure event, built through the stored
            // constructor with the exception as its only argument.
            case 27: {
                AsyncExecutor asyncExecutor = (AsyncExecutor) first;
                AsyncExecutor.RunnableEx runnable = (AsyncExecutor.RunnableEx) second;
                EventBus eventBus = AsyncExecutorFields.eventBus(asyncExecutor);
                try {
                    runnable.run();
                } catch (Exception exception) {
                    Object event;
                    try {
                        Object[] args = new Object[]{exception};
                        event = AsyncExecutorFields.failureEventConstructor(asyncExecutor).newInstance(args);
                    } catch (Exception creationFailure) {
                        eventBus.getLogger().log(Level.SEVERE, "Original exception:", (Throwable) exception);
                        throw new RuntimeException("Could not create failure event", creationFailure);
                    }

                    // Events implementing HasExecutionScope are given the executor's scope before
                    // they are posted.
                    if (event instanceof HasExecutionScope) {
                        ((HasExecutionScope) event).setExecutionScope(AsyncExecutorFields.scope(asyncExecutor));
                    }

                    // Posting happens only on failure; a task that completes normally posts
                    // nothing here.
                    eventBus.post(event);
                }
                break;
            }

            case 28: {
                // Hands the retrieved typeface to the font callback.
                Typeface typeface = (Typeface) second;
                ((ResourcesCompat.FontCallback) first).onFontRetrieved(typeface);
                break;
            }

            default: {
                // Applies the function to the current listener while holding the lock on a, and
                // does nothing when flag j is set or no listener is present. Because the call runs
                // inside the lock, it is serialized with other code that locks the same object.
                final androidx.media3.exoplayer.source.preload.c_2 listenerSet = (androidx.media3.exoplayer.source.preload.c_2) first;
                final Consumer<PreCacheHelper.Listener> functionToInvoke = (Consumer<PreCacheHelper.Listener>) second;
                synchronized (listenerSet.a) {
                    if (!listenerSet.j) {
                        final PreCacheHelper.Listener listener = listenerSet.k.d;
                        if (listener != null) {
                            functionToInvoke.accept(listener);
                        }
                    }
                }
                break;
            }
        }
    }
}
