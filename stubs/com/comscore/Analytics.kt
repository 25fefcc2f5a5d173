// Stand-in for the Comscore Analytics SDK's entry, configuration and publisher client (the SDK is an AAR, not served here).
package com.comscore

import android.content.Context

/** Comscore measurement for the process: clients are added to [getConfiguration], then [start] begins measuring. */
object Analytics {
    private val configuration = Configuration()

    /** The context measurement was started with, null before [start]. */
    @Volatile
    var startedWith: Context? = null
        private set

    @JvmStatic
    fun getConfiguration(): Configuration = configuration

    @JvmStatic
    fun start(context: Context) {
        startedWith = context.applicationContext ?: context
    }
}

/** The clients that measurement reports to. */
class Configuration internal constructor() {
    private val clients = mutableListOf<PublisherConfiguration>()

    @Synchronized
    fun addClient(client: PublisherConfiguration) {
        clients += client
    }

    val publisherConfigurations: List<PublisherConfiguration>
        @Synchronized get() = clients.toList()

    @Synchronized
    fun getPublisherConfiguration(publisherId: String): PublisherConfiguration? =
        clients.lastOrNull { it.publisherId == publisherId }
}

/** A publisher client: its id and the labels sent with every measurement. */
class PublisherConfiguration private constructor(
    val publisherId: String,
    labels: Map<String, String>,
) {
    private val labels = labels.toMutableMap()

    val persistentLabels: Map<String, String>
        @Synchronized get() = labels.toMap()

    /** Sets the label [name] sent with every later measurement. */
    @Synchronized
    fun setPersistentLabel(name: String, value: String) {
        labels[name] = value
    }

    class Builder {
        private var publisherId = ""
        private var persistentLabels: Map<String, String> = emptyMap()

        fun publisherId(publisherId: String): Builder = apply { this.publisherId = publisherId }

        fun persistentLabels(labels: Map<String, String>): Builder = apply { persistentLabels = labels.toMap() }

        fun build(): PublisherConfiguration = PublisherConfiguration(publisherId, persistentLabels)
    }
}
