package net.sydalor.android.pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simplifies the {@link RecyclerView.AdapterDataObserver} API by reducing the number of callbacks to one method
 * that is executed regardless of the type of event that happened
 */
public abstract class AdapterDataChangeObserver extends RecyclerView.AdapterDataObserver {
  /**
   * Made abstract so every subclass must handle changes; the inherited version does nothing.
   */
  @Override
  public abstract void onChanged();

  /**
   * The range callbacks are final and drop positions and counts, so onChanged cannot tell what
   * changed or where.
   */
  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    onChanged();
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public final void onItemRangeRemoved(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    onChanged();
  }
}
