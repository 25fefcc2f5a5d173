// Stand-in for an obfuscated Braze SDK content-card manager (the real SDK is not served here).
package com.braze.managers

/** The content-card manager whose storage a card refresh fills. */
class h0
