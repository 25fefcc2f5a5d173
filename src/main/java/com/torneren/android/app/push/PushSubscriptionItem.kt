package com.torneren.android.app.push

/** A row of the push settings list: the standard alert (its id) that the row's switch subscribes to. */
class PushSubscriptionItem(val alertsStandardItem: String)
