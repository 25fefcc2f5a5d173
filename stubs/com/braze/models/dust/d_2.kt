// Stand-in for an obfuscated Braze SDK internal model (the real SDK is not served here).
package com.braze.models.dust

/** A Braze dust (content) model. */
class d_2
