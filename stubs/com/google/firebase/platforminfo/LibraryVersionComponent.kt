// Stand-in for Firebase's LibraryVersionComponent (Firebase is not served here).
package com.google.firebase.platforminfo

/** A library's version, reported in Firebase's platform info. */
class LibraryVersionComponent {
    /** Reads a version from the app's [T] (its Context). */
    fun interface VersionExtractor<T> {
        fun extract(context: T): String
    }
}
