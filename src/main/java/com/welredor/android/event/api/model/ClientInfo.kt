package com.welredor.android.event.api.model

/** What the SDK tells the server about the client it runs in: [url] is the address of the content on screen, when there is one. */
class ClientInfo(val url: String? = null)
