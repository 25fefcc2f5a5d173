package com.torneren.android.app.data

/** Gives the protocol, domain and station id of the API for the current API mode. */
interface GetApiState {
    fun execute(): Triple<String, String, String>
}
