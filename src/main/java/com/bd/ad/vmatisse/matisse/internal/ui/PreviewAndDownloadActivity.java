/*
 * Shows the items passed in the launch intent in a full-screen pager. When the first item's URI is
 * a network URL, it lets the user save the current image to an images folder under a package-named
 * directory on external storage. A download tap checks the write-storage permission and either
 * runs startDownload or requests it, and onRequestPermissionsResult then resumes the download or
 * offers the app settings. startDownload copies the image from Fresco's disk cache when it is
 * there, otherwise it fetches the encoded bytes through the Fresco pipeline; both paths write
 * through saveToMedia, notify the media scanner and post a toast through showDownloadResult.
 * downloadingUrls is shared across these steps to drop repeat taps for a URL still in progress.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.utils.SettingsOpener;
import com.bd.ad.vmatisse.matisse.internal.utils.ToastUtils;
import com.bd.ad.vmatisse.matisse.ui.CommonDialog;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 图片放大预览类，带下载功能
 */
public class PreviewAndDownloadActivity extends BasePreviewActivity {

    /**
     * URLs whose save is under way: startDownload adds one on entry and showDownloadResult removes
     * it on the UI thread, so a second tap on the same image while the first is pending does
     * nothing.
     */
    private final List<String> downloadingUrls = new ArrayList<>();

    /**
     * Key inside the intent's nested bundle that holds the list of items to page through.
     */
    public static final String STATE_SELECTION = "state_selection";

    /**
     * Intent extra with the page index to open at; defaults to 0 when absent.
     */
    public static final String CURRENT_SELECTION = "CURRENT_SELECTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null loadingView ends setup here, leaving the adapter empty and no download listener
        // attached.
        if (loadingView == null) {
            return;
        }

        // This screen only views images, so the selection check, original toggle and toolbar are
        // hidden.
        loadingView.setVisibility(View.VISIBLE);
        checkView.setVisibility(View.GONE);
        originalView.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);

        // The caller must put a bundle under "extra_default_bundle" with a non-empty item list; a
        // missing bundle or list fails here or at addAll, and an empty list fails at
        // selected.get(0) below.
        Bundle bundle = getIntent().getBundleExtra("extra_default_bundle");
        List<Item> selected = bundle.getParcelableArrayList(STATE_SELECTION);

        adapter.addAll(selected);
        adapter.notifyDataSetChanged();

        // Example: CURRENT_SELECTION = 2 opens the third page, and updateIndicator at the end is
        // given 3.
        int selectedIndex = getIntent().getIntExtra(CURRENT_SELECTION, 0);
        viewPager.setCurrentItem(selectedIndex);

        // Only the first item decides whether the download button appears; later items are not
        // checked here.
        if (URLUtil.isNetworkUrl(selected.get(0).uri.toString())) {
            downloadButton.setVisibility(View.VISIBLE);
        }
        originalCheck.setVisibility(View.GONE);

        // Permission is checked on every tap. When it is missing, the request uses code 36864,
        // which onRequestPermissionsResult matches so it can continue the download.
        downloadButton.setOnClickListener(view -> {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 36864);
            }

        });
        updateIndicator(selectedIndex + 1);
    }

    private void startDownload() {
        // The pager index is used on selectionManager's list, so that list has to line up with the
        // adapter's pages.
        final Item item = selectionManager.asList().get(viewPager.getCurrentItem());
        final String url = item.uri.toString();
        // A non-network URI gets a success toast at once with a null URL, so nothing is written
        // and downloadingUrls is not touched.
        if (!URLUtil.isNetworkUrl(url)) {
            showDownloadResult(true, null);
            return;
        }

        // A URL already in progress is ignored, so repeated taps do not start parallel saves of
        // the same image.
        if (downloadingUrls.contains(url)) {
            return;
        }
        downloadingUrls.add(url);

        // parseUriOrNull returns null for a string it cannot parse; the URL is then taken off the
        // in-progress list before the failure toast.
        final Uri uri = UriUtil.parseUriOrNull(url);

        if (uri == null) {// 无效URL
            // 弹下载失败toast
            downloadingUrls.remove(url);
            showDownloadResult(false, url);
            return;
        }

        // Fresco's main disk cache is tried first; on a hit the cached file is copied rather than
        // fetched again.
        File cachedFile = getCachedImageOnDisk(uri);

        if (cachedFile != null && cachedFile.exists()) {// 已存在，直接拷贝
            // A new single-thread executor keeps the file copy off the UI thread;
            // showDownloadResult posts the toast back to the UI thread.
            Executors.newSingleThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    File photoFile = saveToMedia(cachedFile);
                    if (photoFile != null) {
                        notifyMediaScanner(photoFile);
                    }
                    // 弹下载成功或失败的toast
                    showDownloadResult(photoFile != null, url);
                }
            });
            return;
        }

        // Cache miss: fetchEncodedImage yields the raw encoded bytes rather than a decoded bitmap,
        // so the saved file keeps the image's own format.
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = imagePipeline.fetchEncodedImage(imageRequest, null);
        BaseDataSubscriber<CloseableReference<PooledByteBuffer>> subscriber =
                new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                        CloseableReference<PooledByteBuffer> result = source.getResult();
                        PooledByteBuffer imageResult = (result == null) ? null : result.get();
                        // A null result or a null buffer is reported as a failure.
                        if (imageResult == null) {
                            showDownloadResult(false, url);
                        } else {
                            // Java evaluates arguments left to right, so buildFileNameFromStream
                            // reads from the stream to detect the format before saveToMedia copies
                            // it.
                            InputStream is = new PooledByteBufferInputStream(imageResult);
                            File photoFile = saveToMedia(is, buildFileNameFromStream(is));
                            if (photoFile != null) {
                                notifyMediaScanner(photoFile);
                            }
                            showDownloadResult(photoFile != null, url);
                        }
                        // The buffer reference is released on both branches; closeSafely accepts
                        // null.
                        CloseableReference.closeSafely(result);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                        showDownloadResult(false, url);
                    }
                };
        // Callbacks run on a new single-thread executor, so the file write in onNewResultImpl
        // stays off the UI thread.
        dataSource.subscribe(subscriber, Executors.newSingleThreadExecutor());
    }

    /**
     * Builds the same encoded cache key as getCachedImageOnDisk, so true means that method would
     * find a cache entry for this URI at that moment; a null URI gives false.
     */
    public boolean isImageDownloaded(Uri loadUri) {
        if (loadUri == null) {
            return false;
        }
        ImageRequest imageRequest = ImageRequest.fromUri(loadUri);
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
        return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
    }

    /**
     * Returns the file behind the URI's entry in Fresco's main disk cache, or null when the URI is
     * null or there is no entry. The cast requires the cache to hand back file-backed resources.
     */
    public File getCachedImageOnDisk(Uri loadUri) {
        File localFile = null;
        if (loadUri != null) {
            ImageRequest imageRequest = ImageRequest.fromUri(loadUri);
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                localFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
            }
        }
        return localFile;
    }

    /**
     * Called from background threads, so the work is posted to the UI thread. A destroyed or
     * finishing activity shows no toast and leaves its URL in downloadingUrls. A null url skips
     * the removal.
     */
    private void showDownloadResult(boolean result, String url) {
        UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 检查下界面。
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (url != null) {
                    downloadingUrls.remove(url);
                }
                if (result) {
                    ToastUtils.show(PreviewAndDownloadActivity.this,
                            R.string.preview_download_success, ToastUtils.TYPE_SUCCESS);
                } else {
                    ToastUtils.show(PreviewAndDownloadActivity.this,
                            R.string.preview_download_failed, ToastUtils.TYPE_FAILURE);
                }
            }
        });

    }

    
    /**
     * Copies a cached file into the media folder, naming it by the format detected from the file's
     * path. Returns null if the file cannot be opened or the copy fails.
     */
    public File saveToMedia(File temp) {
        String filename = buildFileName(temp);
        try {
            return saveToMedia(new FileInputStream(temp), filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String buildFileName(File temp) {
        return buildFileNameWithExtension(ImageFormatChecker.getImageFormat(temp.getAbsolutePath()));
    }

    /**
     * If format detection throws, the type stays null and the name falls back to the jpg
     * extension.
     */
    private String buildFileNameFromStream(InputStream is) {
        ImageFormat imageType = null;
        try {
            imageType = ImageFormatChecker.getImageFormat(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buildFileNameWithExtension(imageType);
    }

    /**
     * Example: a PNG saved at T milliseconds is named "T.png"; an unknown or null format gives
     * "T.jpg".
     */
    private String buildFileNameWithExtension(ImageFormat imageType) {
        String extension = "jpg";
        if (!(imageType == ImageFormat.UNKNOWN) && imageType != null) {
            extension = imageType.getFileExtension();
        }
        return System.currentTimeMillis() + "." + extension;
    }

    /**
     * 获取可写入目录
     *
     * @return 木有扩展存储空间，返回null
     */
    private File getMediaDirectory() {
        // Target path is <external storage root>/<package name>/images. An existing directory is
        // reused, otherwise mkdirs creates it.
        File pkgDir = new File(Environment.getExternalStorageDirectory(), getPackageName());
        File photoDir = new File(pkgDir, "images");
        if (photoDir.exists() && photoDir.isDirectory()) {
            return photoDir;
        }

        // 不存在目录
        if (photoDir.mkdirs()) {
            // 创建完成
            return photoDir;
        }
        return null;
    }

    /**
     * Streams is into baseDir/filename in 1024-byte chunks and returns the new file. It returns
     * null if there is no media directory or any IOException occurs. Both streams are closed in
     * finally, so callers pass ownership of is to this method.
     */
    public File saveToMedia(InputStream is, String filename) {
        FileOutputStream fos = null;
        File photoFile = null;
        try {
            File baseDir = getMediaDirectory();
            if (baseDir == null) {
                return null;
            }
            photoFile = new File(baseDir, filename);
            fos = new FileOutputStream(photoFile);
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop.
            while ((bytesRead = is.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            photoFile = null;
        } finally {
            closeOutputStream(fos);
            closeStream(is);
        }
        return photoFile;
    }

    private void closeStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flushes before closing; an error is only logged, so saveToMedia still goes on to close the
     * input stream.
     */
    private void closeOutputStream(OutputStream os) {
        if (os != null) {
            try {
                os.flush();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On KitKat and later the file is scanned directly, and the URI reported when the scan
     * completes is broadcast with the scan-file action. Older versions broadcast a media-mounted
     * intent for the file's parent folder.
     */
    private void notifyMediaScanner(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            String relationPath = file.getParent();
            File file1 = new File(relationPath);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }
    }

    /**
     * Returns false to the base preview screen's selection check.
     */
    @Override
    protected boolean isSelectionEnabled() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the download button's request code is handled. A grant resumes the download for
        // whichever page is showing now.
        if (requestCode == 36864) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                //user has denied the permission

                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //user has also ticked "Never ask again"

                    CommonDialog.create(PreviewAndDownloadActivity.this)
                            .setTitleText(R.string.permission_request_title)
                            .setContent(R.string.permission_request_content)
                            .setLeftButton(R.string.u_cancel, null)
                            .setRightButton(R.string.permission_request_right_btn,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SettingsOpener.openAppSettings(PreviewAndDownloadActivity.this);
                                        }
                                    })
                            .show();
                }
            }

        }
    }
}
