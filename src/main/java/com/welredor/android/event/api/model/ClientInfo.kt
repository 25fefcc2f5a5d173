package com.welredor.android.event.api.model

/** What the SDK tells the server about the client it runs in. */
class ClientInfo
