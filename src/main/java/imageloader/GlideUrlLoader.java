/*
 * Plugs an OkHttp client into Glide as the source of InputStreams for GlideUrl models. The Factory
 * lazily creates one client and shares it with every loader it builds. Each load gets its own
 * Fetcher, which sends a blocking request with the url's headers and hands the response stream to
 * Glide. Glide later calls cleanup to close the response body, and may call cancel from another
 * thread to abort the request in flight.
 */
package imageloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's url images over the app's HTTP client (OkHttp) instead of HttpURLConnection.
 */
public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Shared across Factory.build calls; volatile so the unlocked first check sees a fully built
     * client.
     */
    private static volatile OkHttpClient sClient;

    private final OkHttpClient client;

    public GlideUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The key is the GlideUrl alone; width, height and options do not change it.
        return new LoadData<>(new ObjectKey(model), new Fetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Double-checked locking: only the first build creates the client, and later builds
            // reuse it without taking the lock.
            if (sClient == null) {
                synchronized (GlideUrlLoader.class) {
                    if (sClient == null) {
                        sClient = new OkHttpClient();
                    }
                }
            }
            return new GlideUrlLoader(sClient);
        }

        @Override
        public void teardown() {
        }
    }

    static class Fetcher implements DataFetcher<InputStream> {
        private final OkHttpClient client;
        private final GlideUrl url;
        private volatile Call call;
        /**
         * Kept after loadData returns so cleanup can close it; set only once a response has
         * arrived.
         */
        private ResponseBody body;

        Fetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before executing so cancel, which may run on another thread, can abort this
            // request.
            call = client.newCall(builder.build());
            try {
                // Blocks until the response headers arrive; a cancelled call throws IOException,
                // which is reported as a load failure.
                Response response = call.execute();
                body = response.body();
                // A non-2xx status or a missing body fails the load with the server's status code;
                // body stays set so cleanup still closes it.
                if (!response.isSuccessful() || body == null) {
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                    return;
                }
                // The stream stays open for Glide to read and is closed only in cleanup.
                callback.onDataReady(body.byteStream());
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            // Reads the volatile field once so the null check and cancel act on the same Call.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
