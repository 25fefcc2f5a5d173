// Stand-in for the Google IMA SDK (not served here); a plain player.
package com.google.ads.interactivemedia.v3.api.player

/** The player that plays ads for the SDK. */
interface VideoAdPlayer
