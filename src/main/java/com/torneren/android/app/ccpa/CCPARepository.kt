package com.torneren.android.app.ccpa

/** The user's CCPA (California privacy) choices. */
interface CCPARepository
