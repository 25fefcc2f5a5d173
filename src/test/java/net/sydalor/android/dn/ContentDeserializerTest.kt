/*
 * Checks how JSON elements carrying a "type" field become content objects. A "video" or "article"
 * type gives its own Content subclass, an unknown type gives the base Content class, and JSON null
 * gives null. The one video element is reused, so its url assertion shows the mapped object keeps
 * the field exactly as given.
 */
package net.sydalor.android.dn

import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.hearst.magnumapi.network.model.content.ArticleContent
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.content.VideoContent
import com.hearst.magnumapi.network.model.type.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentDeserializerTest {
    private val video = JsonParser.parseString("""{"type":"video","url":"https://example.org/video/1"}""")

    @Test
    fun contentIsMappedByItsType() {
        val content = j(29).invoke(video) as Content
        assertTrue(content is VideoContent)
        assertEquals("https://example.org/video/1", content.url)
        assertTrue(j(24).invoke(JsonParser.parseString("""{"type":"article","url":"/a"}""")) is ArticleContent)
        @Suppress("UNCHECKED_CAST")
        val mapper = j(23).invoke(ContentType.video) as (com.google.gson.JsonElement) -> Content
        assertTrue(mapper(video) is VideoContent)
    }

    @Test
    fun unknownTypeIsPlainContentAndNullIsNull() {
        val other = j(29).invoke(JsonParser.parseString("""{"type":"podcast","url":"/p"}""")) as Content
        // Comparing classes rather than using an is-check proves that an unknown type yields the
        // base class itself and not some subclass.
        assertEquals(Content::class, other::class)
        assertNull(j(29).invoke(JsonNull.INSTANCE))
    }
}
