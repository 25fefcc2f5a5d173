// Stand-in for Hearst's magnum playlist item model (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** One video of a playlist as the API returns it; either field may be missing. */
class PlaylistItemResponse(val title: String?, val url: String?)
