// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** A Braze manager that [c1] hands calls on to. */
class y0
