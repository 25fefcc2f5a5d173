// Stand-in for the Dagger provider that Firebase sessions shades (Firebase is not served here).
package com.google.firebase.sessions.dagger.internal

/** A provider of instances of [T]. */
interface Provider<T> : javax.inject.Provider<T>
