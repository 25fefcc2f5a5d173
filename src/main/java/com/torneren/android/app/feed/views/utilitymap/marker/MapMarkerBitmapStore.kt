package com.torneren.android.app.feed.views.utilitymap.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.torneren.android.app.utils.HTVMapsInitializer

/** Keeps the marker bitmaps of the utility map, once the maps SDK is initialised. */
class MapMarkerBitmapStore(
    private val context: Context,
    mapsInitializer: HTVMapsInitializer
) {
    private val visuals = HashMap<Pair<String, MarkerState>, MarkerVisual>()

    /**
     * The look of a marker of the category icon [categoryIcon] in [state], drawn once and kept;
     * null for a blank icon. The art is a plain placeholder disc, larger when ACTIVE, anchored at
     * its centre.
     */
    fun getMarkerVisual(categoryIcon: String, state: MarkerState): MarkerVisual? {
        if (categoryIcon.isBlank()) return null
        return visuals.getOrPut(categoryIcon to state) {
            val dp = if (state == MarkerState.ACTIVE) 32 else 24
            val size = (dp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0, 90, 170) }
            Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            MarkerVisual(BitmapDescriptorFactory.fromBitmap(bitmap), 0.5f, 0.5f)
        }
    }
}

/** A marker's icon and the point of it (fractions of its width and height) that sits on the place. */
class MarkerVisual(val descriptor: BitmapDescriptor, val anchorU: Float, val anchorV: Float)
