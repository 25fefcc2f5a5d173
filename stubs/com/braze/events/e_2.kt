// Stand-in for an obfuscated Braze SDK internal event class (the real SDK is not served here).
package com.braze.events

class e_2
