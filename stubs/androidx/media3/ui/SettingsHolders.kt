// Stand-in for obfuscated media3 UI internals of PlayerControlView's settings (media3 is served only as AARs).
package androidx.media3.ui

import android.view.View
import android.view.ViewGroup

/** The "auto" row of the audio track list of the controls [d]. */
class c_2(@JvmField val d: PlayerControlView)

/** The "off" row of the text track list of the controls [d]. */
class i(@JvmField val d: PlayerControlView)

/** A row of the settings list of the controls [e]. */
class f_2(@JvmField val itemView: View, @JvmField val e: PlayerControlView) {
    /** The row's position in its list, -1 while it is in none. */
    fun getBindingAdapterPosition(): Int = (itemView.parent as? ViewGroup)?.indexOfChild(itemView) ?: -1
}
