// Stand-in for androidx.savedstate's compose LocalSavedStateRegistryOwner (served only as an AAR).
@file:JvmName("LocalSavedStateRegistryOwnerKt")

package androidx.savedstate.compose

import androidx.compose.runtime.ProvidableCompositionLocal

/** The saved-state registry owner of the composition; none is provided outside a host. */
@JvmField
val a: ProvidableCompositionLocal<Any> =
    ProvidableCompositionLocal { error("CompositionLocal LocalSavedStateRegistryOwner not present") }
