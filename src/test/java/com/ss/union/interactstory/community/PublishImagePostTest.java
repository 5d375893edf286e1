package com.ss.union.interactstory.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.mine.EditAvatarTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A post with a photo taken from the image picker: the photo is uploaded and shown with the published post. */
@RunWith(RobolectricTestRunner.class)
public class PublishImagePostTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPostWithAPhotoIsListedWithIt() {
        Application context = RuntimeEnvironment.getApplication();
        // Granted before launch, as the photo steps write to storage.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering this ResolveInfo makes ACTION_IMAGE_CAPTURE resolve to EditAvatarTest's
        // Camera activity in this package, so tapping 拍照 has a camera to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = context.getPackageName();
        camera.activityInfo.name = EditAvatarTest.Camera.class.getName();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // the device's shared storage holds its public Pictures folder, as on a phone
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        AppDriver app = new AppDriver().launch();
        app.tap(context.getString(R.string.is_i_agree));
        app.tap("社区");
        app.tap("Clockwork Heir fans");

        app.click(R.id.postBtn);
        app.type(R.id.is_post_content, "A gear, photographed");
        // Runs main-looper tasks due within the next second before the picker is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click(R.id.is_img_iv);
        app.tap("拍照");
        // Eight photos more fill the nine places; one deleted, the add button comes back, and the list is told of both.
        RecyclerView photos = app.top().findViewById(R.id.is_post_img_rv);
        // Each round scrolls to the last adapter position, where the add button sits while places
        // are free, taps its image and takes one more photo.
        for (int i = 0; i < 8; i++) {
            photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
            app.settle();
            photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.is_img_iv).performClick();
            app.settle();
            app.tap("拍照");
        }
        photos.scrollToPosition(0);
        app.settle();
        // told starts from the current count and follows range inserts and removes. With nine
        // photos it is 9; the delete removes one (8), and the returned add button inserts one (9),
        // matching the adapter's count.
        int[] told = {photos.getAdapter().getItemCount()};
        photos.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        photos.getChildAt(0).findViewById(R.id.is_delete_iv).performClick();
        app.settle();
        assertEquals(9, photos.getAdapter().getItemCount());
        assertEquals(photos.getAdapter().getItemCount(), told[0]);
        app.tap("发布");
        app.signIn("13800000001");

        assertTrue(app.textsIn(R.id.view_pager).toString(), app.textsIn(R.id.view_pager).contains("A gear, photographed"));
        List<String> images = new ArrayList<>();
        collectImages(app.top().findViewById(R.id.view_pager), images);
        // A drawee controller's string is matched, so the check only needs the upload URL under
        // story.base.url to appear in any shown image.
        assertTrue(images.toString(), images.toString().contains(System.getProperty("story.base.url") + "upload/"));

        // The photo opened from the list is saved; its image buffer is then let go. The pipeline's native buffers don't
        // load here, so the photo sits in the encoded cache as a fetch leaves it.
        app.top().findViewById(R.id.view_pager).findViewById(R.id.image1View).performClick();
        app.settle();
        // The image viewer's intent carries the selection under extra_default_bundle and
        // state_selection. Its first Item's uri is the photo shown.
        Uri photo = ((Item) app.top().getIntent().getBundleExtra("extra_default_bundle").getParcelableArrayList("state_selection").get(0)).uri;
        CountingMemoryCache<CacheKey, PooledByteBuffer> encoded = ImagePipelineFactory.getInstance().getEncodedCountingMemoryCache();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Caches a 40×30 PNG under the same encoded key the pipeline derives from the photo's
        // request. It closes the reference the cache returns, so the test itself holds no buffer.
        CloseableReference.closeSafely(encoded.cache(DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(photo), null),
                CloseableReference.of(new PoolFactory(PoolConfig.newBuilder().build()).getPooledByteBufferFactory(MemoryChunkType.BUFFER_MEMORY).newByteBuffer(png.toByteArray()))));
        app.tap("保存");
        app.settle();
        // Exactly one file must be in the package-named images folder under external storage,
        // which was pointed at the Pictures parent above.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), context.getPackageName() + "/images").list().length);
        // Zero in-use entries means the save released the buffer it took from the cache.
        assertEquals(0, encoded.getInUseCount());
    }

    /**
     * Walks the view tree depth first and records only shown drawees. isShown also fails under a
     * hidden parent, so hidden branches add nothing.
     */
    private static void collectImages(View view, List<String> into) {
        if (view instanceof SimpleDraweeView && view.isShown()) {
            into.add(String.valueOf(((SimpleDraweeView) view).getController()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectImages(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
