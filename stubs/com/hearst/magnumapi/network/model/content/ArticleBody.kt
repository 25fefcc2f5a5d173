// Stand-in for Hearst's magnum article body models (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** A listicle entry of an article: the link of its shop-now button (field names are the JSON names). */
class ListicleEntry {
    var shop_now_link: String? = null
}

/** A product of an article's product gallery: its title and its shop page. */
class Product {
    var title: String? = null
    var url: String? = null
}
