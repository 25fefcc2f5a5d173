package net.sydalor.android.identity

import com.welredor.android.internal.errorreporting.ErrorReporter

/** Removes the app's identities; a removal that fails is reported to [errorReporter]. */
class IdentityRemover(val errorReporter: ErrorReporter)
