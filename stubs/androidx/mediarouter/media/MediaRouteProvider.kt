// Stand-in for androidx.mediarouter's route provider types (androidx.mediarouter is an AAR, not served here).
package androidx.mediarouter.media

/** Describes one media route, by [id]. */
class MediaRouteDescriptor(val id: String)

/** Publishes media routes. */
abstract class MediaRouteProvider {
    /** Controls a dynamic group of routes. */
    abstract class DynamicGroupRouteController
}

/** Told when the routes of a dynamic group change (the renamed copy's listener). */
fun interface u {
    fun a(controller: MediaRouteProvider.DynamicGroupRouteController, descriptor: MediaRouteDescriptor, routes: Collection<*>)
}

/**
 * A dynamic group route controller's holder (the renamed copy's x); [i] is the router that is told
 * of the group's route changes.
 */
class x(@JvmField val i: Router) {
    /** Keeps the last group routes reported for each controller. */
    class Router {
        private val routes = HashMap<MediaRouteProvider.DynamicGroupRouteController, Pair<MediaRouteDescriptor, List<Any?>>>()

        fun h(controller: MediaRouteProvider.DynamicGroupRouteController, descriptor: MediaRouteDescriptor, routes: Collection<*>) {
            synchronized(this.routes) { this.routes[controller] = descriptor to routes.toList() }
        }
    }
}
