/*
 * Looks up the author for the stored UUID through the repository held by GetAuthorDetails, then
 * converts that result with the same object's mapper and returns it untyped.
 */
package net.sydalor.android.authordetails

import com.hearst.android.hub.map
import com.torneren.android.feature_author_details.domain.GetAuthorDetails

import kotlinx.coroutines.CoroutineScope

public class LoadAuthorDetails(private val details: GetAuthorDetails, private val authorUuid: String) {
    public suspend operator fun invoke(scope: CoroutineScope): Any {
        val author = this.details.repository.getAuthor(this.authorUuid)
        return author.map(this.details.mapper::map)
    }
}
