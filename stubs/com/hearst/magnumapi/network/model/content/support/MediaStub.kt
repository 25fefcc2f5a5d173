// Stand-in for Hearst's magnum MediaStub model (the real library is not served here).
package com.hearst.magnumapi.network.model.content.support

/** A short reference to a piece of content (article or video), by its content id [coid]. */
data class MediaStub(val coid: Int)
