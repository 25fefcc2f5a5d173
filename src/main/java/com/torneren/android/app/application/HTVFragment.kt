/*
 * Gives the app's fragments a coroutine scope and injected dispatchers; the dispatchers are
 * resolved on first use, and the scope's context is built only the first time it is read.
 */
package com.torneren.android.app.application

import androidx.fragment.app.Fragment
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.videoplayer.FragmentDeferredAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Base of the app's fragments: a coroutine scope on the background dispatcher. */
abstract class HTVFragment : Fragment(), CoroutineScope, KoinComponent {

    val dispatchers: CoroutineDispatcherProvider by inject()

    /**
     * Built once, on the first launch or other access, then reused by every coroutine this
     * fragment starts.
     */
    override val coroutineContext: CoroutineContext by lazy {
        FragmentDeferredAction(this, 8).invoke() as CoroutineContext
    }
}
