package com.torneren.android.app.support.events

/** Posted once the user has accepted the location disclaimer. */
class LocationDisclaimerAgreedEvent
