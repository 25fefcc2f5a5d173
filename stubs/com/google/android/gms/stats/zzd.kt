// Stand-in for an obfuscated Play services internal, a supplier of a measurement flag's default value (Play services is not served here).
package com.google.android.gms.stats

interface zzd
