// Stand-in for an obfuscated Braze SDK internal storage class (the real SDK is not served here).
package com.braze.storage

class h1
