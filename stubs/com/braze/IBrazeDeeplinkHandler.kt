// Stand-in for Braze's IBrazeDeeplinkHandler, the hook that opens Braze deep links (the real SDK is not served here).
package com.braze

interface IBrazeDeeplinkHandler
