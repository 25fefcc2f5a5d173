package com.torneren.android.app.utils

import android.content.Intent
import android.net.Uri
import com.hearst.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.application.HTVActivity

/**
 * Resolves app deeplinks (from pushes, in-app messages and links) to the screens they open.
 */
interface DeeplinkSolver {
    /**
     * Opens [uri], a link that reached the app through [intent], from [activity]; returns whether
     * something opened it.
     */
    fun handleAppLink(activity: HTVActivity, uri: Uri, intent: Intent): Boolean

    /** Opens the deeplink of the drawer's [menuItem] from [activity]; returns whether something opened it. */
    fun handleMenuItem(activity: HTVActivity, menuItem: MenuItem): Boolean
}
