package net.sydalor.android.di

import androidx.compose.runtime.saveable.SaveableStateHolderImpl

/** Compose's saveable state holder, under the name these callers use. */
typealias StateHolder = SaveableStateHolderImpl
