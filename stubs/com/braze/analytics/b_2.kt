// Stand-in for an obfuscated Braze SDK analytics internal (the real SDK is not served here).
package com.braze.analytics

/** The analytics of a content-card refresh, handed on with the cards. */
class b_2
