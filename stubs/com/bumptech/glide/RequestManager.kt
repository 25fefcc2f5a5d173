// Stand-in for Glide's RequestManager (Glide is an AAR, not served here).
package com.bumptech.glide

/** Starts and tracks the image loads of one activity or fragment. */
open class RequestManager
