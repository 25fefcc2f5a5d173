// Stand-in for Hearst's Dewy full weather model (the real library is not served here).
package com.hearst.magnumapi.network.dewy

/** The full weather report for a location. */
class FullWeather {

    /** The API envelope; [data] is the report's body, absent when the API sends none. */
    class Response(val data: BodyResponse?)

    /** The body of a full weather answer, as the feed shows it beside its content. */
    class BodyResponse
}
