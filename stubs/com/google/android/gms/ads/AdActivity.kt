// Stand-in for Google Mobile Ads' AdActivity, the activity full-screen ads run in (the Ads SDK is not served here).
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
