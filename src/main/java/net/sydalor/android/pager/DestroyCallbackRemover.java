/*
 * Watches a LifecycleOwner and acts only on ON_DESTROY, cancelling the queued callback and then
 * ceasing to observe; every other event is ignored, so the callback can still run normally before
 * destruction.
 */
package net.sydalor.android.pager;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import net.sydalor.android.tasks.PendingRunnable;

/** {@link LifecycleEventObserver} that removes the {@link PendingRunnable} posted on a {@link Handler} upon ON_DESTROY */
public final class DestroyCallbackRemover implements LifecycleEventObserver {
  public final Handler handler;
  public final PendingRunnable callback;

  public DestroyCallbackRemover(@NonNull Handler handler, @NonNull PendingRunnable callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      handler.removeCallbacks(callback);
      // Unregistering right after the removal means the cleanup runs once and the lifecycle no
      // longer holds this observer.
      owner.getLifecycle().removeObserver(this);
    }
  }
}
