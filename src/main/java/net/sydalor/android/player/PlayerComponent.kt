package net.sydalor.android.player

import net.sydalor.android.renderers.RendererSource
import net.sydalor.android.sources.MediaSourceProvider

/** The parts a player is built from. */
interface PlayerComponent {
    fun interface Factory {
        fun create(renderersFactory: RendererSource, defaultMediaSourceFactory: MediaSourceProvider, mediaPlayer: PlayerHandle): PlayerComponent
    }
}

/** Keeps the renderers' source, the media sources' provider and the player it was made with. */
class DefaultPlayerComponent(
    val renderersFactory: RendererSource,
    val defaultMediaSourceFactory: MediaSourceProvider,
    val mediaPlayer: PlayerHandle,
) : PlayerComponent
