// Stand-in for media3's DefaultAudioSink (media3-exoplayer is an AAR, not served here); a plain sink.
package androidx.media3.exoplayer.audio

class DefaultAudioSink
