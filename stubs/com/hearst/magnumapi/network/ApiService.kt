// Stand-in for Hearst's magnum content API client interface (the real library is not served here).
package com.hearst.magnumapi.network

/** The content API client that the app hands to its Api and data sources. */
interface ApiService
