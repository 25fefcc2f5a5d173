// Stand-in for the Google Mobile Ads RewardItem (play-services-ads is not served here).
package com.google.android.gms.ads.rewarded

/** The reward a user earned: its type and amount. */
interface RewardItem {
    fun getType(): String
    fun getAmount(): Int
}
