package com.torneren.android.app.feed.views.utilitymap.eligibility

/** Maps the Vicini config and device data to the eligibility request parameters. */
class EligibilityParamsMapper
