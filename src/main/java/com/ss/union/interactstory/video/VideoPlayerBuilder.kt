/*
 * Fluent builder that gathers playback settings for a SimpleMediaView and applies them in one
 * step. Source, start position, auto-play, preload and preload size are passed to playEntity as
 * soon as they are set. Looping, autoStart, mirror, scale mode and cache type wait in fields until
 * applyConfig copies them onto the object returned by playEntity.w(). applyConfig then gives the
 * view the entity, the layers, a fallback config, a URL constructor, engine options or an engine
 * factory, an optional preload task and a lifecycle binding. play runs applyConfig and then calls
 * g on the view.
 */
package com.ss.union.interactstory.video

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.ss.android.videoshop.a.d_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.union.interactstory.video.util.VideoPreloadUtil

class VideoPlayerBuilder private constructor(
    private val mediaView: SimpleMediaView
) {
    private val layers = mutableListOf<com.ss.android.videoshop.g.a.b_2>()
    private var playEntity = com.ss.android.videoshop.d.b_2()
    private var lifecycleOwner: LifecycleOwner? = null

    private var looping = false
    private var autoStart = true
    private var mirror = false
    private var scaleMode = 1
    private var cacheType = 1

    private var useDefaultEngine = true
    private var autoResolution = false

    fun setVideoSource(vid: String, authToken: String, url: String): VideoPlayerBuilder {
        playEntity.apply {
            a(vid)
            // A non-empty token takes priority and the url is not passed at all; an empty token
            // sends the url instead.
            if (!TextUtils.isEmpty(authToken)) {
                d(authToken)
            } else {
                b(url)
            }
            a(1)
        }
        return this
    }

    fun setStartPosition(startPosition: Long): VideoPlayerBuilder {
        playEntity.a(startPosition)
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): VideoPlayerBuilder {
        playEntity.b(autoPlay)
        return this
    }

    fun setPreload(preload: Boolean): VideoPlayerBuilder {
        playEntity.a(preload)
        return this
    }

    fun setLooping(looping: Boolean): VideoPlayerBuilder {
        this.looping = looping
        return this
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): VideoPlayerBuilder {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun setAutoStart(autoStart: Boolean): VideoPlayerBuilder {
        this.autoStart = autoStart
        return this
    }

    fun setMirror(mirror: Boolean): VideoPlayerBuilder {
        this.mirror = mirror
        return this
    }

    fun setScaleMode(scaleMode: Int): VideoPlayerBuilder {
        this.scaleMode = scaleMode
        return this
    }

    fun setCacheType(cacheType: Int): VideoPlayerBuilder {
        this.cacheType = cacheType
        return this
    }

    fun setUseDefaultEngine(useDefaultEngine: Boolean): VideoPlayerBuilder {
        this.useDefaultEngine = useDefaultEngine
        return this
    }

    fun setAutoResolution(autoResolution: Boolean): VideoPlayerBuilder {
        this.autoResolution = autoResolution
        return this
    }

    fun setPreloadSize(preloadSize: Long): VideoPlayerBuilder {
        playEntity.b(preloadSize)
        return this
    }

    /**
     * The setters have no effect on the view until this runs, so it must follow them; calling it
     * again reapplies the current settings.
     */
    fun applyConfig() {
        playEntity.w().apply {
            b(looping)
            a(autoStart)
            c(mirror)
            b(scaleMode)
            a(cacheType)
            // The updated object is set back on playEntity before the entity is handed to the
            // view.
            playEntity.a(this)
        }
        mediaView.apply {
            setPlayEntity(playEntity)
            a(layers)
            setVideoPlayConfiger(
                FallbackVideoConfig(
                    Resolution.ExtremelyHigh
                )
            )
            setPlayUrlConstructor(com.ss.android.videoshop.datasource.a_2())

            // An engine the view already has gets the options applied directly. Otherwise the
            // factory is installed so later engines get the same options. With useDefaultEngine
            // false, neither happens.
            if (useDefaultEngine) {
                val engine = videoEngine
                if (engine != null) {
                    VideoPlayConfig.applyEngineOptions(engine)
                } else {
                    setVideoEngineFactory(VideoEngineFactory)
                }
            }

            // The preload task is queued at every applyConfig call while autoResolution is set.
            if (autoResolution) {
                VideoPreloadUtil.addPreloadTask(playEntity, Resolution.Auto, 512 * 1000L)
            }

            // Lifecycle binding happens only when an owner was given.
            lifecycleOwner?.let { owner ->
                val videoContext = VideoContext.a(context)
                videoContext.a(
                    owner,
                    com.ss.android.videoshop.a.a.a_2(videoContext)
                )
            }
        }
    }

    /**
     * Because play reruns applyConfig, settings changed between plays take effect on the next
     * play.
     */
    fun play() {
        applyConfig()
        mediaView.g()
    }

    /**
     * The constructor is private, so create is the only way to obtain a builder.
     */
    companion object Factory {
        fun create(videoView: SimpleMediaView): VideoPlayerBuilder {
            return VideoPlayerBuilder(videoView)
        }
    }
}

/**
 * A single stateless object, so every view given this factory shares it.
 */
internal object VideoEngineFactory : d_2 {
    override fun a(
        context: Context?,
        type: Int,
        videoInfo: com.ss.android.videoshop.d.b_2?,
        videoContext: VideoContext?
    ): TTVideoEngine {
        // Each new engine is built from the given context and type, then receives the same options
        // applyConfig gives an existing engine.
        return TTVideoEngine(context, type).also {
            VideoPlayConfig.applyEngineOptions(it)
        }
    }
}
