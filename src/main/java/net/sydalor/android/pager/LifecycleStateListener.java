package net.sydalor.android.pager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.b_2;

/** {@link LifecycleEventObserver} that calls {@link b_2#b(boolean)} with {@code false} on every
 * lifecycle event */
public final class LifecycleStateListener implements LifecycleEventObserver {
  public final b_2 adapter;

  public LifecycleStateListener(@NonNull b_2 adapter) {
    this.adapter = adapter;
  }

  /**
   * Reacts to every event, ON_DESTROY included, and never removes itself, unlike the other
   * observers in this package.
   */
  @Override
  public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    adapter.b(false);
  }
}
