// Stand-in for an obfuscated Firebase cloud messaging internal (play-services-cloud-messaging is not served here).
package com.google.android.gms.internal.cloudmessaging

/** Marker type of a cloud messaging internal callback; the app's callbacks declare no member of it. */
interface zzb
