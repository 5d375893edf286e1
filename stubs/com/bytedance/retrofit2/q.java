package com.bytedance.retrofit2;

import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.c_2;
import com.bytedance.retrofit2.b.d_2;
import com.bytedance.retrofit2.c.ExtraInfo;
import com.bytedance.retrofit2.c.PartMap;
import com.bytedance.retrofit2.c.QueryMap;
import com.bytedance.retrofit2.d.a_2;
import com.bytedance.retrofit2.e.e;
import com.bytedance.retrofit2.e.g;
import com.bytedance.retrofit2.e.h;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Stand-in for the Retrofit fork's Retrofit: a(Class) makes a proxy of an API interface. Each call
 * is built from the method's annotations (c.*), passed through the interceptors (the global ones of
 * ttnet.i.e, then this object's own) and sent by the http client; the body is turned into the
 * declared type with Gson (String and g are passed through). Return types: b_2 (the call), or an
 * RxJava 2 Observable / Single / Flowable / Maybe / Completable running it on subscription.
 */
public class q {
    private final String baseUrl;
    private final List<a_2> interceptors;
    private final com.bytedance.frameworks.baselib.network.http.c_2 client;
    private final Gson gson;

    public q(String baseUrl, List<a_2> interceptors, com.bytedance.frameworks.baselib.network.http.c_2 client, Gson gson) {
        this.baseUrl = baseUrl;
        this.interceptors = interceptors == null ? new ArrayList<a_2>() : new ArrayList<>(interceptors);
        this.client = client;
        this.gson = gson == null ? new Gson() : gson;
    }

    /** Base url. */
    public String a() {
        return baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + "@" + baseUrl;
                    }
                }
                return adapt(method, args == null ? new Object[0] : args);
            }
        });
    }

    private Object adapt(Method method, Object[] args) {
        Type returnType = method.getGenericReturnType();
        Class<?> raw = rawType(returnType);
        Type bodyType = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        final Call<Object> call = new Call<>(buildRequest(method, args), bodyType);
        if (raw == com.bytedance.retrofit2.b_2.class) {
            return call;
        }
        if (raw == Observable.class || raw == ObservableSource.class) {
            return Observable.fromCallable(call::body);
        }
        if (raw == Single.class) {
            return Single.fromCallable(call::body);
        }
        if (raw == Flowable.class) {
            return Flowable.fromCallable(call::body);
        }
        if (raw == Maybe.class) {
            return Maybe.fromCallable(call::body);
        }
        if (raw == Completable.class) {
            return Completable.fromCallable(call::body);
        }
        throw new IllegalArgumentException("Unsupported return type " + returnType + " of " + method);
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    /** Builds the request of one call from the method's and parameters' annotations. */
    private c_2 buildRequest(Method method, Object[] args) {
        String httpMethod = null;
        String path = "";
        boolean form = false;
        for (Annotation a : method.getAnnotations()) {
            if (a instanceof com.bytedance.retrofit2.c.h) {
                httpMethod = "GET";
                path = ((com.bytedance.retrofit2.c.h) a).a();
            } else if (a instanceof com.bytedance.retrofit2.c.t) {
                httpMethod = "POST";
                path = ((com.bytedance.retrofit2.c.t) a).a();
            } else if (a instanceof com.bytedance.retrofit2.c.u) {
                httpMethod = "PUT";
                path = ((com.bytedance.retrofit2.c.u) a).a();
            } else if (a instanceof com.bytedance.retrofit2.c.c_2) {
                httpMethod = "DELETE";
                path = ((com.bytedance.retrofit2.c.c_2) a).a();
            } else if (a instanceof com.bytedance.retrofit2.c.g) {
                form = true;
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        List<String[]> query = new ArrayList<>();
        com.bytedance.retrofit2.e.b_2 formBody = form ? new com.bytedance.retrofit2.e.b_2() : null;
        List<b_2> headers = new ArrayList<>();
        MultipartBody.Builder multipart = null;
        h body = null;
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof com.bytedance.retrofit2.c.z) {
                    if (arg != null) {
                        query.add(new String[]{((com.bytedance.retrofit2.c.z) a).a(), String.valueOf(arg)});
                    }
                } else if (a instanceof QueryMap) {
                    if (arg != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            if (entry.getValue() != null) {
                                query.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue())});
                            }
                        }
                    }
                } else if (a instanceof com.bytedance.retrofit2.c.x) {
                    String name = ((com.bytedance.retrofit2.c.x) a).a();
                    path = path.replace("{" + name + "}", encode(String.valueOf(arg)).replace("+", "%20"));
                } else if (a instanceof com.bytedance.retrofit2.c.e) {
                    if (arg != null && formBody != null) {
                        formBody.a(((com.bytedance.retrofit2.c.e) a).a(), String.valueOf(arg));
                    }
                } else if (a instanceof com.bytedance.retrofit2.c.f) {
                    if (arg != null && formBody != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            if (entry.getValue() != null) {
                                formBody.a(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                        }
                    }
                } else if (a instanceof PartMap) {
                    if (arg != null) {
                        if (multipart == null) {
                            multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        }
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            addPart(multipart, String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                } else if (a instanceof com.bytedance.retrofit2.c.b_2) {
                    body = toBody(arg);
                } else if (a instanceof com.bytedance.retrofit2.c.ag) {
                    if (arg != null) {
                        path = String.valueOf(arg);
                    }
                } else if (a instanceof com.bytedance.retrofit2.c.l) {
                    if (arg != null) {
                        for (Object header : (List<?>) arg) {
                            if (header instanceof b_2) {
                                headers.add((b_2) header);
                            }
                        }
                    }
                }
                // c.o (max length), c.a_2 (common-param flag) and ExtraInfo change nothing here.
            }
        }
        HttpUrl resolved = baseUrl == null || baseUrl.isEmpty() ? HttpUrl.get(path) : HttpUrl.get(baseUrl).resolve(path);
        if (resolved == null) {
            throw new IllegalArgumentException("Bad url: " + baseUrl + " + " + path);
        }
        HttpUrl.Builder url = resolved.newBuilder();
        for (String[] pair : query) {
            url.addQueryParameter(pair[0], pair[1]);
        }
        if (multipart != null) {
            body = toBody(multipart.build());
        } else if (formBody != null && body == null) {
            body = formBody;
        }
        if (body == null && ("POST".equals(httpMethod) || "PUT".equals(httpMethod))) {
            body = new e("application/x-www-form-urlencoded", new byte[0]);
        }
        return new c_2.a_2().a(url.build().toString()).a(headers).a(httpMethod, body).c();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addPart(MultipartBody.Builder multipart, String name, Object value) {
        if (value instanceof com.bytedance.retrofit2.e.f) {
            com.bytedance.retrofit2.e.f file = (com.bytedance.retrofit2.e.f) value;
            multipart.addFormDataPart(name, file.c().getName(), RequestBody.create(MediaType.parse(file.a()), file.c()));
        } else if (value instanceof com.bytedance.retrofit2.e.i) {
            multipart.addFormDataPart(name, value.toString());
        } else if (value instanceof e) {
            e bytes = (e) value;
            multipart.addFormDataPart(name, bytes.d(), RequestBody.create(MediaType.parse(bytes.a()), bytes.c()));
        } else if (value != null) {
            multipart.addFormDataPart(name, String.valueOf(value));
        }
    }

    /** A @Body argument as a request body: typed output as is, OkHttp bodies read, others as JSON. */
    private h toBody(Object arg) {
        if (arg == null || arg instanceof h) {
            return (h) arg;
        }
        if (arg instanceof RequestBody) {
            RequestBody requestBody = (RequestBody) arg;
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            MediaType type = requestBody.contentType();
            return new e(type == null ? null : type.toString(), buffer.readByteArray());
        }
        return new e("application/json; charset=UTF-8", gson.toJson(arg).getBytes(StandardCharsets.UTF_8));
    }

    /** The chain of one call: global interceptors, then this object's, then the client. */
    private final class Chain implements a_2.a_3 {
        private final List<a_2> chain;
        private final int index;
        private final c_2 request;
        private final Type bodyType;

        Chain(List<a_2> chain, int index, c_2 request, Type bodyType) {
            this.chain = chain;
            this.index = index;
            this.request = request;
            this.bodyType = bodyType;
        }

        @Override
        public c_2 a() {
            return request;
        }

        @Override
        public v a(c_2 next) throws Exception {
            if (index < chain.size()) {
                return chain.get(index).intercept(new Chain(chain, index + 1, next, bodyType));
            }
            d_2 raw = client.a(next).a();
            // Any status outside 200 to 299 throws here, so the caller never sees the response or
            // its error body; Retrofit instead returns a response that is not successful and
            // carries the error body.
            if (raw.b() < 200 || raw.b() >= 300) {
                throw new com.bytedance.frameworks.baselib.network.http.b.c_2(raw.b(), raw.c());
            }
            return new v<>(raw, convert(raw.d(), bodyType));
        }
    }

    private Object convert(g body, Type type) throws IOException {
        if (body == null || type == g.class) {
            return body;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.io.InputStream in = body.h_()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        String charset = com.bytedance.retrofit2.e.c_2.a(body.a(), "UTF-8");
        String text = new String(out.toByteArray(), charset);
        if (type == String.class || type == Object.class && text.isEmpty()) {
            return text;
        }
        return gson.fromJson(text, type);
    }

    private final class Call<T> implements com.bytedance.retrofit2.b_2<T> {
        private final c_2 request;
        private final Type bodyType;
        private volatile boolean canceled;

        Call(c_2 request, Type bodyType) {
            this.request = request;
            this.bodyType = bodyType;
        }

        @SuppressWarnings("unchecked")
        @Override
        public v<T> execute() throws Exception {
            // Only cancellation is checked here, so the same call can be executed again and again,
            // sending the request anew each time; a Retrofit call throws IllegalStateException
            // when it is executed a second time.
            if (canceled) {
                throw new IOException("Canceled");
            }
            List<a_2> all = new ArrayList<>(com.bytedance.ttnet.i.e.c());
            all.addAll(interceptors);
            return (v<T>) new Chain(all, 0, request, bodyType).a(request);
        }

        /** The converted body; fails when there is none, as Rx takes no null. */
        T body() throws Exception {
            T body = execute().e();
            if (body == null) {
                throw new IOException("Empty body: " + request.b());
            }
            return body;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
