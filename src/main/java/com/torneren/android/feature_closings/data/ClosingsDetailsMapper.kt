package com.torneren.android.feature_closings.data

/** Maps closings data to the closings screen's details. */
class ClosingsDetailsMapper
