package com.torneren.android.app.domain

/** Tells the consent layer what Comscore needs. */
interface ComscoreConsent
