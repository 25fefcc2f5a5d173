package net.sydalor.android.pager;

import androidx.annotation.NonNull;
import androidx.viewpager2.adapter.b_2;
import androidx.viewpager2.widget.ViewPager2;

/** {@link ViewPager2.OnPageChangeCallback} that calls {@link b_2#b(boolean)} with {@code false} when a page
 * is selected or the scroll state changes */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final b_2 adapter;

  public PageChangeListener(@NonNull b_2 adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onPageSelected(int position) {
    adapter.b(false);
  }

  /**
   * One swipe passes through several scroll states, so this can fire several times per page
   * change; per-frame onPageScrolled is not overridden.
   */
  @Override
  public final void onPageScrollStateChanged(int state) {
    adapter.b(false);
  }
}
