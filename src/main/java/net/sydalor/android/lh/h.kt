package net.sydalor.android.lh

import net.sydalor.android.storage.StoredPair

/** A metadata entry of a stored event, the same class as [StoredPair]. */
typealias h = StoredPair
