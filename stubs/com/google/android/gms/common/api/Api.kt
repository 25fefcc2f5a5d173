// Stand-in for Google Play services' Api (play-services-base is not served here).
package com.google.android.gms.common.api

/** A Google Play services API; a client key identifies its connected client. */
class Api {
    /** Identity token of one API's client; compared by identity. */
    class ClientKey<C>
}
