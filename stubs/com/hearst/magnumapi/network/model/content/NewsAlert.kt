// Stand-in for Hearst's magnum news alert model (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** One breaking-news alert: its headline and the story it links to. */
class NewsAlert(val title: String?, val url: String?)
