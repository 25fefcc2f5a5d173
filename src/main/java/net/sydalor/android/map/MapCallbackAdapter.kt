/*
 * Bridges one stored one-argument function to map marker clicks, RxJava predicates, a
 * single-argument method interface and a Braze value callback, so one lambda can be registered
 * with any of them. Each entry point casts the stored function and the incoming value before
 * calling it, and kind chooses the argument cast in invoke.
 */
package net.sydalor.android.map

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

// Forwards marker clicks, predicate tests and value callbacks to [callback]; [kind] selects the variant.
class MapCallbackAdapter(
    val callback: Function1<*, *>,
    val kind: Int,
) : com.google.android.gms.maps.GoogleMap.OnMarkerClickListener,
    io.reactivex.functions.Predicate<Any>,
    com.welredor.android.internal.Method,
    com.braze.events.IValueCallback<Any> {

    // OnMarkerClickListener
    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker?): Boolean {
        // Markers whose tag is missing or is not a UtilityMapItem are ignored rather than
        // forwarded.
        val item = marker?.tag as? UtilityMapItem
        if (item != null) {
            @Suppress("UNCHECKED_CAST")
            (callback as Function1<Any, Any?>).invoke(item)
        }
        // Returning true consumes every marker click, so the map's default handling, such as
        // showing the info window, does not run.
        return true
    }

    // Predicate
    @Suppress("UNCHECKED_CAST")
    override fun test(p0: Any): Boolean {
        return when (kind) {
            // The callback's result is cast to Boolean, so a lambda returning anything else throws
            // ClassCastException here.
            1 -> (callback as Function1<Any, Any?>).invoke(p0) as Boolean
            else -> (callback as Function1<Any, Any?>).invoke(p0) as Boolean
        }
    }

    // Method
    override fun invoke(value: Any): kotlin.Unit {
        when (kind) {
            // Kinds 2 and 5 cast the value to a List and kind 4 casts it to a Map, so an argument
            // of another type throws ClassCastException before the callback runs.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<java.util.List<Any>, Any?>).invoke(value as java.util.List<Any>)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<Any, Any?>).invoke(value)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<java.util.Map<Any, Any>, Any?>).invoke(value as java.util.Map<Any, Any>)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<java.util.List<Any>, Any?>).invoke(value as java.util.List<Any>)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<Any, Any?>).invoke(value)
            }
        }
    }

    // IValueCallback
    override fun onSuccess(p0: Any) {
        @Suppress("UNCHECKED_CAST")
        com.braze.ui.UserJavascriptInterfaceBase.Companion.a(callback as Function1<Any, Any?>, p0 as com.braze.BrazeUser)
    }
}
