/*
 * Builds one preview page for an Item read from the fragment arguments. The page holds a zoomable
 * image loaded through MatisseConfig's image engine, and a looping video view with a play button
 * when the item is a video. The host activity must implement PreviewInteractionListener, and taps
 * on the image are forwarded to it. For videos, a listener is registered with the activity's
 * VideoContext; its two callbacks show the play button again, and the same listener is passed back
 * to the context in onDetach.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.content.Context;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.Fragment;

import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;
import com.bd.ad.vmatisse.matisse.internal.utils.MediaPathResolver;
import com.bd.ad.vmatisse.matisse.listener.PreviewInteractionListener;
import com.ss.android.videoshop.a.a.c_2;
import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.d.b_2;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PreviewItemFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, which is why the tap handler checks for null.
     */
    private PreviewInteractionListener listener;
    private VideoContext videoContext;
    /**
     * Kept so the same instance can be passed to videoContext.b before it is replaced and again in
     * onDetach.
     */
    private g.a_2 playerListener;
    private View playButton;
    private SimpleMediaView mediaView;

    /**
     * 根据Item 创建一个 PreviewItemFragment
     */
    public static PreviewItemFragment newInstance(Item item, boolean loadThumbnail) {
        // 将item放入bundle，保存下来
        PreviewItemFragment instance = new PreviewItemFragment();
        // The "cache" flag later picks between loadPhoto (true) and loadOriginalPhoto (false) in
        // onViewCreated.
        Bundle arguments = new Bundle();
        arguments.putParcelable("args_item", item);
        arguments.putBoolean("cache", loadThumbnail);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.matisse_fragment_preview_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.w("VMATISSE", "onViewCreated");
        // 加载bundle，并将item解析出来
        Item item = getArguments().getParcelable("args_item");
        // A missing flag defaults to true, which means loadPhoto.
        boolean loadThumbnail = getArguments().getBoolean("cache", true);
        // Without an item the page stays as inflated, with no listeners set.
        if (item == null) {
            return;
        }
        playButton = view.findViewById(R.id.video_play_button);
        if (item.isVideo()) {
            mediaView = view.findViewById(R.id.simpleMediaView);
            mediaView.setVisibility(View.VISIBLE);
            setupVideo(item.getContentUri());
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping play hides the button; the player listener's callbacks make it
                    // visible again.
                    mediaView.g();
                    playButton.setVisibility(View.GONE);
                }
            });
        } else {
            playButton.setVisibility(View.GONE);
        }

        final PhotoDraweeView imageView = view.findViewById(R.id.image_view);
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        // GIFs always use the animated loader and ignore the cache flag. All other items, videos
        // included, go through loadPhoto or loadOriginalPhoto.
        if (item.isGif()) {
            MatisseConfig.getInstance().imageEngine.loadAnimatedPhoto(getContext(), imageView, item.getContentUri());
        } else {
            if(loadThumbnail) {
                MatisseConfig.getInstance().imageEngine.loadPhoto(getContext(), imageView, item.getContentUri());
            } else {
                Log.d("MATISSE", "preview no cache");
                MatisseConfig.getInstance().imageEngine.loadOriginalPhoto(getContext(), imageView, item.getContentUri());
            }
        }
    }

    public void ensureViewCreated() {
        getView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the interface throws, so this fragment can only live in
        // activities that implement PreviewInteractionListener.
        if (context instanceof PreviewInteractionListener) {
            listener = (PreviewInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Both fields are set only after initVideoPlayer ran, meaning only for video items.
        if (videoContext != null && playerListener != null) {
            videoContext.b(playerListener);
        }
    }

    private void setupVideo(Uri uri) {
        configureVideo(uri);
        initVideoPlayer();
    }

    private void configureVideo(Uri videoUri) {
        b_2 videoInfo = new b_2();
        String filePath = MediaPathResolver.getPath(getContext(), videoUri);
        // A URI that cannot be resolved to a path gives an empty string rather than null.
        videoInfo.c(TextUtils.isEmpty(filePath) ? "" : filePath);
        videoInfo.a(videoInfo.w());

        mediaView.setPlayEntity(videoInfo);
        // Clips the video view to its bounds with rounded corners of radius 20 px.
        mediaView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        mediaView.setClipToOutline(true);
        mediaView.setVisibility(View.VISIBLE);
        mediaView.setLoop(true);
    }

    private void initVideoPlayer() {
        // A listener left from an earlier call is passed to videoContext.b before a new one
        // replaces it.
        if (videoContext != null && playerListener != null) {
            videoContext.b(playerListener);
        }
        playerListener = new g.a_2() {
            @Override
            public void a(n niceVideoPlayer, b_2 videoInfo2) {
                playButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(n niceVideoPlayer, b_2 videoInfo2) {
                playButton.setVisibility(View.VISIBLE);
            }
        };

        // The context is bound to this fragment's lifecycle before the new listener is added.
        videoContext = VideoContext.a(getContext());
        videoContext.a(getLifecycle(), new c_2());
        videoContext.a(playerListener);

    }
}
