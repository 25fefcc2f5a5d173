package com.torneren.android.app.utils.content

/**
 * Use case that supplies the analytics metadata of a piece of content.
 */
class GetContentMeta
