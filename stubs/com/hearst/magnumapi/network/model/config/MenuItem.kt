// Stand-in for Hearst's magnum menu item model (the real library is not served here).
package com.hearst.magnumapi.network.model.config

/**
 * One item of the config's drawer menu: the [deeplink] it opens and its menu [type] (null:
 * undefined), its [title], and the [items] of a group that expands.
 */
data class MenuItem(
    val deeplink: String? = null,
    val type: String? = null,
    val title: String? = null,
    val items: List<MenuItem>? = null,
)
