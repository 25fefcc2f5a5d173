package net.sydalor.android.pager;

import androidx.annotation.NonNull;
import androidx.viewpager2.adapter.b_2;

/**
 * {@link AdapterDataChangeObserver} that calls {@link b_2#b(boolean)} with {@code true} whenever the data
 * set is modified
 */
public final class DataChangedObserver extends AdapterDataChangeObserver {

  public final b_2 adapter;

  public DataChangedObserver(@NonNull b_2 adapter) {
    this.adapter = adapter;
  }

  /**
   * Every insert, removal, move or change ends here, unlike the page and lifecycle listeners,
   * which pass false.
   */
  @Override
  public void onChanged() {
    adapter.b(true);
  }
}
