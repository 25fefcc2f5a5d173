package com.torneren.android.app.ccpa.data.local

/** On-device store of the CCPA settings. */
interface CCPALocalDataSource
