package net.sydalor.android.pager;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

/**
 * {@link LifecycleEventObserver} that places the fragment into its {@link FragmentViewHolder} once the
 * adapter's fragment manager no longer has its state saved
 */
public final class FragmentHolderRemover implements LifecycleEventObserver {
  public final FragmentStateAdapter adapter;
  public final FragmentViewHolder viewHolder;

  public FragmentHolderRemover(@NonNull FragmentStateAdapter adapter, @NonNull FragmentViewHolder viewHolder) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    // Returning without removing keeps this observer registered, so the check repeats on every
    // later lifecycle event until it passes.
    if (adapter.c.isStateSaved()) {
      // Keep observing until the state is no longer saved
      return;
    }
    // Removed before the attach check, so this point is reached at most once and a detached holder
    // is never retried.
    owner.getLifecycle().removeObserver(this);
    // Throws ClassCastException if the item view is not a FrameLayout.
    if (((FrameLayout) viewHolder.itemView).isAttachedToWindow()) {
      adapter.d(viewHolder);
    }
  }
}
