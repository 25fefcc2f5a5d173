// Stand-in for Braze's IInAppMessageManagerListener, the app hook for in-app message display (the real SDK is not served here).
package com.braze.ui.inappmessage.listeners

interface IInAppMessageManagerListener
