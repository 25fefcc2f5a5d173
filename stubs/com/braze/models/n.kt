// Stand-in for an obfuscated Braze SDK internal model (the real SDK is not served here).
package com.braze.models

/** A model that the managers.v log messages name. */
class n
