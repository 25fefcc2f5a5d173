package com.welredor.android.engine.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The state-sync script endpoint of the SDK's API. */
interface ScriptApi {
    /** The state-sync script (JavaScript, read as text) of the workspace [workspaceId]. */
    @GET("native-state-sync/{workspaceId}")
    fun getNativeStateSyncJson(@Path("workspaceId") workspaceId: String): Single<String>
}
