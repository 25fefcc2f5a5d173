// Stand-in for Google Mobile Ads' AdSize (the Ads SDK is not served here).
package com.google.android.gms.ads

/** The size of an ad slot, in density-independent pixels. */
class AdSize(val width: Int, val height: Int)
