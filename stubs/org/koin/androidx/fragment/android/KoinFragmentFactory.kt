// Stand-in for koin-android's KoinFragmentFactory (koin-android is an AAR, not served here).
package org.koin.androidx.fragment.android

import androidx.fragment.app.FragmentFactory

/** The fragment factory registered with Koin; fragments are not built through it here. */
class KoinFragmentFactory : FragmentFactory()
