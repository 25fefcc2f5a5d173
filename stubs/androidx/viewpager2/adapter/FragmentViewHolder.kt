// Stand-in for androidx.viewpager2's FragmentViewHolder (an AAR, not served here).
package androidx.viewpager2.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** A holder whose item view is the frame a page's fragment view is put in. */
class FragmentViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container)
