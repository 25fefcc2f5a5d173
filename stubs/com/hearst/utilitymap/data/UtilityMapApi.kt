// Stand-in for Hearst's utility map Retrofit API (the real library is not served here).
package com.hearst.utilitymap.data

/** Retrofit interface of the utility map service; built with retrofit.create(UtilityMapApi::class.java). */
interface UtilityMapApi
