// Stand-in for media3's DecoderReuseEvaluation (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer

/** Whether a decoder can be kept across a change of format. */
class DecoderReuseEvaluation
