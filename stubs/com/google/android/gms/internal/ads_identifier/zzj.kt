// Stand-in for an obfuscated Play services ads identifier internal (play-services-ads-identifier is not served here).
package com.google.android.gms.internal.ads_identifier

interface zzj
