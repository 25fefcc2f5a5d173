package com.torneren.android.app.feed.views.utilitymap.marker

import android.content.Context
import com.torneren.android.app.utils.HTVMapsInitializer

/** Keeps the marker bitmaps of the utility map, once the maps SDK is initialised. */
class MapMarkerBitmapStore(
    context: Context,
    mapsInitializer: HTVMapsInitializer
)
