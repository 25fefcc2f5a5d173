/*
 * Waits for one specific fragment's view to be created, then hands that view and the stored
 * FrameLayout to FragmentStateAdapter.a and stops listening.
 */
package net.sydalor.android.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentViewCreatedCallback extends FragmentManager.FragmentLifecycleCallbacks {

  public final Fragment fragment;

  public final FrameLayout frameLayout;

  public FragmentViewCreatedCallback(
          @NonNull FragmentStateAdapter adapter, @NonNull Fragment fragment, @NonNull FrameLayout frameLayout) {
    this.fragment = fragment;
    this.frameLayout = frameLayout;
  }

  @Override
  public void onFragmentViewCreated(
          @NonNull FragmentManager fm,
          @NonNull Fragment f,
          @NonNull View v,
          @Nullable Bundle savedInstanceState) {
    // The manager reports view creation for every fragment it manages, so the identity check skips
    // others; unregistering before the hand-off ensures this fires at most once for the target
    // fragment.
    if (f == fragment) {
      fm.unregisterFragmentLifecycleCallbacks(this);
      FragmentStateAdapter.a(v, frameLayout);
    }
  }
}
