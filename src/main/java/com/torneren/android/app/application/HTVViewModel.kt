package com.torneren.android.app.application

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.videoplayer.FragmentDeferredAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Base of the app's view models: a coroutine scope on the background dispatcher. */
abstract class HTVViewModel : CoroutineScope, KoinComponent {

    val dispatchers: CoroutineDispatcherProvider by inject()

    override val coroutineContext: CoroutineContext by lazy {
        FragmentDeferredAction(this, 9).invoke() as CoroutineContext
    }
}
