package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_article_details.databinding.ActivityArticleDetailBinding
import com.torneren.android.feature_article_details.domain.model.VideoHeader

/** Screen that shows one article. */
class ArticleDetailActivity : HTVActivity() {

    /** The views of this screen. */
    lateinit var binding: ActivityArticleDetailBinding

    /** The video header playing and its row's position, null when none plays. */
    var playingVideo: Pair<Int, VideoHeader>? = null
        private set

    /** Plays the video of [header], the header row at [position]. */
    fun onVideoHeaderClick(position: Int, header: VideoHeader) {
        playingVideo = position to header
    }
}
