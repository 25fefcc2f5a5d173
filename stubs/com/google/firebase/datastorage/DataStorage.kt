// Stand-in for Firebase's datastorage helpers (Firebase is not served here).
package com.google.firebase.datastorage

import androidx.datastore.preferences.core.Preferences

/** The value stored under [key], or [defaultValue] when none is. */
fun <T> Preferences.getOrDefault(key: Preferences.Key<T>, defaultValue: T): T = this[key] ?: defaultValue
