package net.sydalor.android.thunks

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.consent.KetchManager
import org.koin.core.context.GlobalContext

/**
 * The consent manager that opens the CCPA preferences from any screen. An extension, not a member of
 * [HTVActivity]: screens such as SettingsActivity hold their own private `ketchManager`.
 */
val HTVActivity.ketchManager: KetchManager
    get() = GlobalContext.get().get()
