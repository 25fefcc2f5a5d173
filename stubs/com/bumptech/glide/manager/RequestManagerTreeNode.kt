// Stand-in for Glide's RequestManagerTreeNode (Glide is an AAR, not served here).
package com.bumptech.glide.manager

import com.bumptech.glide.RequestManager

/** Gives the request managers of the fragments nested below one node. */
interface RequestManagerTreeNode {
    fun getDescendants(): Set<RequestManager>
}
