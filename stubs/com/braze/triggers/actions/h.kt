// Stand-in for an obfuscated Braze SDK internal triggered-action class (the real SDK is not served here).
package com.braze.triggers.actions

class h
