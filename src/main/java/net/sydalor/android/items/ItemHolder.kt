package net.sydalor.android.items

/** Holds an item's view and brings it up to date with the item. */
fun interface ItemHolder {
    fun update()
}
