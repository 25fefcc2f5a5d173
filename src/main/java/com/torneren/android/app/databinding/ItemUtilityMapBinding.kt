package com.torneren.android.app.databinding

import com.google.android.material.button.MaterialButton

/** The views of the feed's utility map row. */
class ItemUtilityMapBinding(@JvmField val utilityMapLocationButton: MaterialButton)
