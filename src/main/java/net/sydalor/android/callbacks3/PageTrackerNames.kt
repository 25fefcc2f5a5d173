package net.sydalor.android.callbacks3

/** The page tracker handed out for one view: the percentage-viewed steps reach it under this name. */
typealias PageTracker = com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`

/** The log text of a page's percentage viewed (PageProgressMessage kind 0), as the percentage-viewed update names it. */
typealias PercentageViewedMessage = PageProgressMessage
