// Stand-in for an obfuscated Braze SDK internal model (the real SDK is not served here).
package com.braze.models.push

/** A Braze push model. */
class a_2
