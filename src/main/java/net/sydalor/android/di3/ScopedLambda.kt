package net.sydalor.android.di3

import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

/** Supplies the OkHttpClient from [scope] each time it is called; [kind] tells which use made it. */
class ScopedLambda(private val scope: Scope, kind: Int) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = scope.get(OkHttpClient::class, null, null)
}
