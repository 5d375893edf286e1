/*
 * Shows a fiction's header media in a RecyclerView, turning each ISMedia into either a Fresco
 * image cell or a SimpleMediaView video cell. Binding a video cell builds its play entity, adds a
 * ToolbarLayer and a ForePlayLayer when the view lacks them, sets engine options and registers a
 * listener. That listener reports events and, in inline mode, feeds progress to the
 * PlayerCallback. The host drives playback through resolveVideoShow and resolveVideoHide, and
 * through pauseVideo and resumeVideo, which all act on the mediaView field and share its flags.
 * configure has to run before any video is bound, because the layers and the listener read
 * inlineMode, eventSource and the callback.
 */
package com.ss.union.interactstory.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.LifeCycleHandlerForInteract;
import com.ss.union.interactstory.detail.event.DetailEventUtil;
import com.ss.union.interactstory.video.FallbackVideoConfig;
import com.ss.union.interactstory.video.VideoPlayConfig;
import com.ss.union.interactstory.video.layer.LayerIds;
import com.ss.union.interactstory.video.layer.beforeplay.ForePlayContract;
import com.ss.union.interactstory.video.layer.beforeplay.ForePlayLayer;
import com.ss.union.interactstory.video.layer.toolbar.ToolbarContract;
import com.ss.union.interactstory.video.layer.toolbar.ToolbarLayer;
import com.ss.union.interactstory.model.ISMedia;
import com.ss.union.model.core.Image;
import com.ss.union.model.core.Video;

import java.util.ArrayList;
import java.util.List;

public class HeaderPicAdapter extends RecyclerView.Adapter {

    /**
     * Holds the adapter's own list; setMediaList refills it instead of keeping the caller's list.
     */
    private List<ISMedia> mediaList = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private long fictionId;
    /**
     * The video view last passed to resolveVideoShow, or null after resolveVideoHide. Pause,
     * resume and the toolbar's non-inline play action act on this field, not on the view a holder
     * owns.
     */
    private SimpleMediaView mediaView;
    /**
     * Set only when pauseVideo called j() on a view, so resumeVideo calls g() again only for
     * playback that pauseVideo paused.
     */
    private boolean wasPlayingBeforePause = false;
    /**
     * Becomes true on the first play-start callback or on the first automatic start in
     * resolveVideoShow. Nothing in this class clears it, so both of those paths run at most once
     * per adapter.
     */
    private boolean autoPlayStarted = false;
    /**
     * Records that resolveVideoHide or a full-visibility show called j() on the view, so a later
     * resolveVideoShow may call g() on it again.
     */
    private boolean resumeAfterHide = false;
    /**
     * Once true, the progress listener stops forwarding positions. It is set at the 3000 threshold
     * or when an inline play control is tapped, and nothing here clears it.
     */
    private boolean hasPlayedToLimit = false;
    /**
     * Receives the inline progress, limit and first-play callbacks. configure sets it, and the
     * inline-mode paths call it without a null check, so it must be set before inline playback.
     */
    private PlayerCallback detailAdapter;

    public boolean inlineMode = false;
    public String eventSource = "";
    /**
     * Static, so one mute state is shared by every adapter and every video cell. Each constructor
     * resets it to true, the layer callbacks overwrite it, and bindVideo copies its current value
     * into the player config.
     */
    public static boolean muted = true;

    /**
     * Host callback for an inline header. onProgress gets positions below the limit,
     * onTimeLimitReached fires at the limit or when an inline play control is tapped, and
     * onPlayStarted fires on the first play start only.
     */
    public interface PlayerCallback {
        void onProgress(int position);

        void onTimeLimitReached(int position);

        void onPlayStarted();
    }

    /**
     * Stores the owner and fiction id that every video bind uses; it also resets the shared muted
     * flag for all instances.
     */
    public HeaderPicAdapter(LifecycleOwner lifecycleOwner, long fictionId) {
        this.lifecycleOwner = lifecycleOwner;
        this.fictionId = fictionId;
        muted = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // When PatchProxy reports the call as supported, its result is returned in place of this
        // body; the same guard opens most methods below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5436);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Media type 2 maps to view type 0x1A6, which createItemViewHolder turns into a video
        // cell; every other type maps to 0x3A5, an image cell.
        return mediaList.get(position).getType() == 2 ? 0x1A6 : 0x3A5;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5439);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mediaList.size();
    }

    /**
     * Replaces the contents in place and rebinds every row. An empty list leaves zero items, and a
     * null list makes ArrayList.addAll throw NullPointerException.
     */
    public void setMediaList(List<ISMedia> mediaList) {
        if (PatchProxy.proxy(new Object[]{mediaList}, this, patchRedirect, false, 5441).isSupported) {
            return;
        }
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        notifyDataSetChanged();
    }

    /**
     * Only 0x3A5 yields an image holder; any other view type, including 0x1A6, yields a video
     * holder. Both views fill the parent.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 5443);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        BaseViewHolder viewHolder = null;
        if (viewType == 0x3A5) {
            SimpleDraweeView imageView = new SimpleDraweeView(parent.getContext());
            // The placeholder is stretched with FIT_XY, while the loaded image is cropped to fill
            // with CENTER_CROP.
            imageView.setHierarchy(new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(parent.getContext().getResources())
                .setPlaceholderImage(R.drawable.img_placeholder)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            viewHolder = new ImageViewHolder(imageView);
        } else {
            Log.d("HeaderPicAdapter", "onCreateViewHolder: " + viewType);
            SimpleMediaView mediaView = new SimpleMediaView(parent.getContext());
            mediaView.setAttachListener(null);
            mediaView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            viewHolder = new VideoViewHolder(mediaView);
        }
        return viewHolder;
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 5442).isSupported) {
            return;
        }
        // The casts rely on getItemViewType: a media item of type 2 must be a Video and any other
        // must be an Image, or a ClassCastException follows.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindImage((Image) mediaList.get(position));
        } else if (holder instanceof VideoViewHolder) {
            Video video = (Video) mediaList.get(position);
            bindVideo(((VideoViewHolder) holder).mediaView, lifecycleOwner, video, fictionId);
        }
    }

    /**
     * Runs on every bind, including binds of recycled views. Layers are added only when the
     * lookups below return null, so a view keeps the layer listeners from the bind that created
     * them.
     */
    public void bindVideo(final SimpleMediaView mediaView, LifecycleOwner lifecycleOwner, Video video, final long fictionId) {
        if (PatchProxy.proxy(new Object[]{mediaView, lifecycleOwner, video, new Long(fictionId)}, this, patchRedirect, false, 5440).isSupported) {
            return;
        }
        Log.d("HeaderPicAdapter", "bindVideo: ");
        mediaView.n();
        com.ss.android.videoshop.d.b_2 videoInfo = new com.ss.android.videoshop.d.b_2()
            .a(video.getVid())
            .a(1)
            .a(true)
            .b(false);
        // The play entity gets the play auth token through d() when the video has one, and the URL
        // through b() only when the token is empty.
        if (!TextUtils.isEmpty(video.getPlayAuthToken())) {
            videoInfo.d(video.getPlayAuthToken());
        } else {
            videoInfo.b(video.getUrl());
        }
        VideoContext videoContext = VideoContext.a(mediaView.getContext());
        // Inline mode registers a LifeCycleHandlerForInteract for the lifecycle owner; otherwise
        // a_2 is registered.
        if (inlineMode) {
            videoContext.a(lifecycleOwner, new LifeCycleHandlerForInteract(videoContext));
        } else {
            videoContext.a(lifecycleOwner, new com.ss.android.videoshop.a.a.a_2(videoContext));
        }
        com.ss.android.videoshop.j.a_2 config = com.ss.android.videoshop.j.a_2.a();
        config.b(false);
        // Copies the static muted value at bind time, so a cell bound after a mute toggle starts
        // with that state.
        config.a(muted);
        config.c(false);
        config.b(1);
        config.a(0);
        config.c(false);
        videoInfo.a(config);
        mediaView.setPlayUrlConstructor(new com.ss.android.videoshop.datasource.a_2());
        mediaView.setPlayEntity(videoInfo);

        // A ToolbarLayer is created and added only when b(LayerIds.layerType7) returns null. Its
        // listener reads inlineMode and detailAdapter when called, but keeps this bind's fictionId
        // and toolbarLayer.
        if (mediaView.b(LayerIds.layerType7) == null) {
            final ToolbarLayer toolbarLayer = new ToolbarLayer(inlineMode,eventSource);
            toolbarLayer.setToolbarListener(new ToolbarContract.ToolbarControls() {
                @Override
                public void setToolbarVisible(boolean mute) {
                    if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5422).isSupported) {
                        return;
                    }
                    HeaderPicAdapter.this.muted = mute;
                    if (mute) {
                        DetailEventUtil.reportHeaderAction("mute", fictionId);
                    } else {
                        DetailEventUtil.reportHeaderAction("unmute", fictionId);
                    }
                }

                @Override
                public void updatePlayIcon() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5425).isSupported) {
                        return;
                    }
                    DetailEventUtil.reportFullScreenVideoClick("play", fictionId);
                    // In inline mode the tap counts as reaching the limit, reported with position
                    // 0, and stops further progress callbacks. Otherwise g() is called on the
                    // mediaView field, which must have been set by resolveVideoShow.
                    if(inlineMode){
                        detailAdapter.onTimeLimitReached(0);
                        hasPlayedToLimit = true;
                    }else {
                        HeaderPicAdapter.this.mediaView.g();
                    }
                }

                @Override
                public void release() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5424).isSupported) {
                        return;
                    }
                    DetailEventUtil.reportFullScreenVideoClick("pause", fictionId);
                }

                @Override
                public void showPlayButton() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5423).isSupported) {
                        return;
                    }
                    DetailEventUtil.reportFullScreenVideoClick("flipscreen", fictionId);
                }

                @Override
                public void hidePlayButton() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5426).isSupported) {
                        return;
                    }
                    DetailEventUtil.reportFullScreenVideoClick("back", fictionId);
                }

                @Override
                public void hideCover() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5421).isSupported) {
                        return;
                    }
                    // Only outside inline mode is an event with code 103 sent through the toolbar
                    // layer and a videoclick action reported.
                    if (!inlineMode) {
                        toolbarLayer.a(new com.ss.android.videoshop.b.a_2(103));
                        DetailEventUtil.reportHeaderAction("videoclick", fictionId);
                    }
                }
            });
            mediaView.a(new com.ss.android.videoshop.g.a.b_2[]{toolbarLayer});
        }
        if (mediaView.b(LayerIds.layerType2) == null) {
            ForePlayLayer forePlayLayer;
            // Inline layers get the event source and false; other layers get the cover image URL,
            // or null when the video has no cover.
            if (inlineMode){
                forePlayLayer = new ForePlayLayer(eventSource,false);
            }else {
                forePlayLayer = new ForePlayLayer(video.getCoverImage() == null ? null : video.getCoverImage().getUrl());
            }
            forePlayLayer.setListener(new ForePlayContract.PlayLayerListener() {
                @Override
                public void onSoundChanged(boolean mute) {
                    if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5427).isSupported) {
                        return;
                    }
                    // Writes the same shared mute flag as the toolbar callback, so either control
                    // changes the state that the next bind reads.
                    HeaderPicAdapter.muted = mute;
                    DetailEventUtil.reportHeaderAction(mute ? "mute" : "unmute", fictionId);
                }

                @Override
                public void onMaskChanged(boolean fullscreen) {
                    if (PatchProxy.proxy(new Object[]{new Byte(fullscreen ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5428).isSupported) {
                        return;
                    }
                    // Inline mode treats this as reaching the limit at position 0, like the
                    // toolbar's play action. Outside it, the flag only picks which event is
                    // reported.
                    if(inlineMode){
                        detailAdapter.onTimeLimitReached(0);
                        hasPlayedToLimit = true;
                    }else {
                        if (fullscreen) {
                            DetailEventUtil.reportFullScreenVideoClick("play", fictionId);
                        } else {
                            DetailEventUtil.reportHeaderAction("play", fictionId);
                        }
                    }
                }

                @Override
                public void onShow() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5429).isSupported) {
                        return;
                    }
                    DetailEventUtil.reportFullScreenVideoClick("back", fictionId);
                }
            });
            mediaView.a(new com.ss.android.videoshop.g.a.b_2[]{forePlayLayer});
        }

        // Either way, engines get VideoPlayConfig options: an existing engine is configured now,
        // otherwise the factory applies them to each TTVideoEngine it creates.
        TTVideoEngine videoEngine = mediaView.getVideoEngine();
        if (videoEngine != null) {
            VideoPlayConfig.applyEngineOptions(videoEngine);
        } else {
            mediaView.setVideoEngineFactory(new com.ss.android.videoshop.a.d_2() {
                @Override
                public TTVideoEngine a(Context context, int playerType,
                                       com.ss.android.videoshop.d.b_2 videoInfo, VideoContext videoContext) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(playerType), videoInfo, videoContext}, this, patchRedirect, false, 5430);
                    if (result.isSupported) {
                        return (TTVideoEngine) result.result;
                    }
                    Log.d("HeaderPicAdapter", "newCustomVideoEngine: =========");
                    TTVideoEngine videoEngine = new TTVideoEngine(context, playerType);
                    VideoPlayConfig.applyEngineOptions(videoEngine);
                    return videoEngine;
                }
            });
        }

        mediaView.a(new com.ss.android.videoshop.a.g.a_2() {

            @Override
            public void a(n layerHostMediaLayout, com.ss.android.videoshop.d.b_2 videoInfo, int playerWatchPosition, int bufferPercentage) {
                if (PatchProxy.proxy(new Object[]{layerHostMediaLayout, videoInfo, new Integer(playerWatchPosition), new Integer(bufferPercentage)}, this, patchRedirect, false, 5431).isSupported) {
                    return;
                }
                // The superclass call runs first; positions are forwarded only in inline mode and
                // only until the limit has been reached.
                super.a(layerHostMediaLayout, videoInfo, playerWatchPosition, bufferPercentage);

                if (!inlineMode||hasPlayedToLimit){
                    return;
                }
                // Example: positions 1000 and 2500 go to onProgress, while 3100 sets
                // hasPlayedToLimit and calls onTimeLimitReached(3100). Later positions are dropped
                // by the check above, and exactly 3000 already counts as the limit.
                if(playerWatchPosition>=3000){
                    hasPlayedToLimit = true;
                    detailAdapter.onTimeLimitReached(playerWatchPosition);
                }else {
                    detailAdapter.onProgress(playerWatchPosition);
                }
            }

            @Override
            public void g(n videoStateInquirer, com.ss.android.videoshop.d.b_2 videoInfo2) {
                if (PatchProxy.proxy(new Object[]{videoStateInquirer, videoInfo2}, this, patchRedirect, false, 5433).isSupported) {
                    return;
                }
                super.g(videoStateInquirer, videoInfo2);

                // The d() result is passed only when videoStateInquirer is non-null; otherwise
                // false is reported.
                DetailEventUtil
                    .reportVideoPlay(videoStateInquirer != null && videoStateInquirer.d());

                // onPlayStarted fires only on the first start that has a callback set, since
                // autoPlayStarted then stays true.
                if (detailAdapter!=null && !autoPlayStarted){
                    detailAdapter.onPlayStarted();
                    autoPlayStarted = true;
                }
            }

            @Override
            public void a(n videoStateInquirer, com.ss.android.videoshop.d.b_2 videoInfo2, com.ss.ttvideoengine.utils.Error error) {

                if (PatchProxy.proxy(new Object[]{videoStateInquirer, videoInfo2, error}, this, patchRedirect, false, 5432).isSupported) {
                    return;
                }
                super.a(videoStateInquirer, videoInfo2, error);
                // The error is reported with the fiction id and the value of videoInfo2.d(), then
                // logged.
                DetailEventUtil.reportVideoPlayError(fictionId, videoInfo2.d(), error);
                Log.d("HeaderPicAdapter", "vid=" + videoInfo2.d() + ",onError: " + error);
            }
        });
        // Attaches a FallbackVideoConfig built with Resolution.ExtremelyHigh.
        mediaView.setVideoPlayConfiger(new FallbackVideoConfig(Resolution.ExtremelyHigh));
    }

    public void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5435).isSupported) {
            return;
        }
        // Acts only when a view is tracked and i() returns true; with no tracked view nothing
        // changes.
        if (mediaView != null && mediaView.i()) {
            mediaView.j();
            wasPlayingBeforePause = true;
        }
    }

    public void resumeVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5437).isSupported) {
            return;
        }
        // Needs an earlier pause by pauseVideo and i() returning false. The flag is cleared after
        // g(), so repeated resumes call g() only once.
        if (wasPlayingBeforePause && mediaView != null && !mediaView.i()) {
            mediaView.g();
            wasPlayingBeforePause = false;
        }
    }

    /**
     * Maps an adapter position to an index that skips a leading video. For [Video, Image, Image],
     * position 2 gives 1 and position 0 gives -1; with no leading video the position is returned
     * unchanged. Empty lists and out-of-range positions also give -1.
     */
    public int toMediaIndex(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5445);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mediaList.isEmpty() || position >= mediaList.size() || position < 0) {
            return -1;
        }
        return mediaList.get(0) instanceof Video ? position - 1 : position;
    }

    public void resolveVideoShow(SimpleMediaView mv, boolean allVisibility) {
        if (PatchProxy.proxy(new Object[]{mv, new Byte(allVisibility ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5444).isSupported) {
            return;
        }
        // Hiding first settles the previously tracked view and clears the field, so only mv is
        // tracked afterwards, even when mv is the same view.
        resolveVideoHide();
        Log.d("HeaderPicAdapter", "resolveVideoShow: ");
        mediaView = mv;
        // With allVisibility, g() is called while no auto-play has started yet. After that, j() is
        // called instead and resumeAfterHide is set, so a later show without allVisibility can
        // call g() again.
        if (allVisibility) {
            if (!autoPlayStarted) {
                mediaView.g();
            } else {
                mediaView.j();
                resumeAfterHide = true;
            }
        } else if (!autoPlayStarted && com.bytedance.common.utility.l.a(mediaView.getContext())) {
            autoPlayStarted = true;
            mediaView.g();
            resumeAfterHide = false;
        } else if (resumeAfterHide && !mediaView.m()) {
            mediaView.g();
            resumeAfterHide = false;
        }
    }

    public void resolveVideoHide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5438).isSupported) {
            return;
        }
        Log.d("HeaderPicAdapter", "resolveVideoHide: ");
        // With no tracked view there is nothing to hide, and resumeAfterHide keeps its value.
        if (mediaView == null) {
            return;
        }
        // When m() returns true the resume mark is dropped; when i() returns true, j() is called
        // and the view is marked for a later resume. Either way the field is cleared.
        if (mediaView.m()) {
            resumeAfterHide = false;
        } else if (mediaView.i()) {
            mediaView.j();
            resumeAfterHide = true;
        }

        mediaView = null;
    }

    /**
     * Sets the mode, event source and callback that bindVideo's layers and listener read. Call it
     * before the first bind, because layers created earlier keep the mode and source they were
     * built with.
     */
    public void configure(String eventSource, boolean inlineMode,PlayerCallback callback){
        this.eventSource = eventSource;
        this.inlineMode = inlineMode;
        this.detailAdapter = callback;
    }


    static class ImageViewHolder extends BaseViewHolder {
        private SimpleDraweeView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = (SimpleDraweeView) itemView;
        }

        /**
         * Prefers the animated URL when it is non-empty, otherwise uses the still URL. Animations
         * auto-play, and passing the old controller lets Fresco reuse it when the holder is
         * rebound.
         */
        public void bindImage(Image image) {
            if (PatchProxy.proxy(new Object[]{image}, this, patchRedirect, false, 5434).isSupported) {
                return;
            }
            com.facebook.drawee.interfaces.DraweeController mDraweeController;
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder mDraweeControllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
            if (!TextUtils.isEmpty(image.getAnimUrl())) {
                mDraweeControllerBuilder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(image.getAnimUrl()));
            } else {
                mDraweeControllerBuilder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(image.getUrl()));
            }
            mDraweeController = mDraweeControllerBuilder
                .setOldController(imageView.getController()).build();
            imageView.setController(mDraweeController);
        }

        public static ChangeQuickRedirect patchRedirect;
    }

    static class VideoViewHolder extends BaseViewHolder {
        /**
         * The view this holder was created with; the adapter's mediaView field refers to it only
         * after the host passes it to resolveVideoShow.
         */
        private final SimpleMediaView mediaView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mediaView = (SimpleMediaView) itemView;
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static ChangeQuickRedirect patchRedirect;

}
