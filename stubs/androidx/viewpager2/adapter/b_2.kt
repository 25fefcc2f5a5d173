// Stand-in for an obfuscated androidx.viewpager2 internal, FragmentStateAdapter's max-lifecycle enforcer (an AAR, not served here).
package androidx.viewpager2.adapter

/** Brings the primary page's fragment up to date when the current item or the data set changes. */
class b_2 {
    /** The id of the item shown now, and of the one last made primary. */
    var currentItemId: Long = -1L
    var primaryItemId: Long = -1L
        private set
    var updateCount = 0
        private set

    /** An update is skipped when nothing changed: same item and no data-set change. */
    fun b(dataSetChanged: Boolean) {
        if (!dataSetChanged && currentItemId == primaryItemId) return
        primaryItemId = currentItemId
        updateCount++
    }
}
