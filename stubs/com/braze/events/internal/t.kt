// Stand-in for an obfuscated Braze SDK internal event (the real SDK is not served here).
package com.braze.events.internal

/** An internal Braze event. */
class t
