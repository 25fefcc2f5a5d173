package com.torneren.android.app.consent

import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Ketch consent management for the given organization/property code. */
class KetchManager(
    organizationCode: String,
    repository: CCPARepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
)
