// Stand-in for an obfuscated Google Maps SDK internal interface (play-services-maps is not served here).
package com.google.android.gms.internal.maps

/** A maps callback type; the code implements it without calling any member of it. */
interface zzg
