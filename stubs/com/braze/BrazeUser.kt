// Stand-in for Braze's current user (the real SDK is not served here).
package com.braze

/** The user Braze tracks on this device. */
class BrazeUser
