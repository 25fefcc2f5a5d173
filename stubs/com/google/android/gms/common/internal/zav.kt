// Stand-in for an obfuscated Google Play services internal (play-services-base is not served here).
package com.google.android.gms.common.internal

/** Marker type of a Play services internal callback; the app's callbacks declare no member of it. */
interface zav
