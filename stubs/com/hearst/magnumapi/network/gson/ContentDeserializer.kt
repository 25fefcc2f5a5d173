// Stand-in for Hearst's magnum polymorphic Content deserializer (the real library is not served here).
package com.hearst.magnumapi.network.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.hearst.magnumapi.network.model.content.ArticleContent
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.content.GalleryContent
import com.hearst.magnumapi.network.model.content.LinkContent
import com.hearst.magnumapi.network.model.content.LiveBlogContent
import com.hearst.magnumapi.network.model.content.VideoContent
import com.hearst.magnumapi.network.model.type.ContentType
import java.lang.reflect.Type

/**
 * Reads a JSON content object as the [Content] subtype named by its "type" field. Each content
 * type has a mapper (one of the JsonElement functions below); an object whose type is missing or
 * unknown is read as a plain [Content].
 */
object ContentDeserializer : JsonDeserializer<Content> {
    private const val TYPE_FIELD = "type"

    /** Plain Gson for content of no known type; it has no Content adapter, so mapping cannot recurse. */
    private val gson = Gson()

    /** Gson for the concrete classes: the content nested in them (children) is read by its own type too. */
    private val nested = GsonBuilder().registerTypeAdapter(Content::class.java, this).create()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Content? =
        deserializeJsonElement(json)

    /** The mapper for [contentType], or null when that type has none. */
    fun fromContentType(contentType: ContentType): ((JsonElement) -> Content)? = when (contentType) {
        ContentType.article -> this::parseJsonElement
        ContentType.gallery -> this::decodeJsonElement
        ContentType.video -> this::fromJsonElement
        ContentType.link -> this::readJsonElement
        ContentType.liveblog -> this::convertJsonElement
    }

    /** Maps an article object. */
    fun parseJsonElement(json: JsonElement): ArticleContent = nested.fromJson(json, ArticleContent::class.java)

    /** Maps a gallery object. */
    fun decodeJsonElement(json: JsonElement): GalleryContent = nested.fromJson(json, GalleryContent::class.java)

    /** Maps a video object. */
    fun fromJsonElement(json: JsonElement): VideoContent = nested.fromJson(json, VideoContent::class.java)

    /** Maps a link object. */
    fun readJsonElement(json: JsonElement): LinkContent = nested.fromJson(json, LinkContent::class.java)

    /** Maps a live blog object. */
    fun convertJsonElement(json: JsonElement): LiveBlogContent = nested.fromJson(json, LiveBlogContent::class.java)

    /**
     * Maps any content object by its "type" field. JSON null (or anything that is not an object)
     * gives null.
     */
    fun deserializeJsonElement(json: JsonElement): Content? {
        if (!json.isJsonObject) return null
        val typeElement = json.asJsonObject.get(TYPE_FIELD)
        val typeName = if (typeElement != null && typeElement.isJsonPrimitive) typeElement.asString else null
        val contentType = ContentType.values().firstOrNull { it.name == typeName }
        val mapper = contentType?.let { fromContentType(it) }
        return if (mapper != null) mapper(json) else gson.fromJson(json, Content::class.java)
    }
}
