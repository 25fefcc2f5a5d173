package com.torneren.android.app.domain

/** Decides whether the Vicini (nearby) features are available to the user. */
interface GetViciniElegibility
