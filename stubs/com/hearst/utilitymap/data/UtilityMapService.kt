// Stand-in for Hearst's utility map service (the real library is not served here).
package com.hearst.utilitymap.data

/** Utility map service entry point; the app builds it with no arguments. */
class UtilityMapService
