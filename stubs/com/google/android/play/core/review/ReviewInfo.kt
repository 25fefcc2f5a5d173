// Stand-in for Play Core's ReviewInfo (the Play Core library is not served here).
package com.google.android.play.core.review

/** Handle from a successful review-flow request, needed to launch the flow. */
class ReviewInfo internal constructor()
