package com.alnolor.j_libs.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求与图片加载
 * 请求在后台线程发出，结果在主线程交给请求的 ResponseListener；图片由 Universal-Image-Loader 加载
 */
public class ImageLoaderManager {

    /** 登录凭证：COMMON_HASH、RAW_HASH，随每个请求发出，推送连接也用它登录 */
    public static Map<String, String> hashes = new HashMap<String, String>();

    /** 网络不通 */
    public static final int ERROR_NETWORK = -100;
    /** 返回数据无法解析 */
    public static final int ERROR_DATA = -101;

    private static final int TIMEOUT = 30 * 1000;
    private static final String HASH_PREFS = "alnolor_hashes";
    private static ImageLoaderManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 尚未交付的请求，取消即从这里移除 */
    private final List<BaseRequest> pending = new ArrayList<BaseRequest>();

    public static synchronized ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
            restoreHashes();
        }
        return instance;
    }

    /** 请求结果回调，在主线程执行 */
    public interface ResponseListener {
        void onResponse(int type, Object response);

        /** error 中 "error" 为错误码（Integer） */
        void onError(int type, HashMap<String, Object> error);
    }

    /** 上传回调，在主线程执行 */
    public interface LoadListener {
        void onLoading(long total, long current, boolean isUploading);

        void onError();

        void onfinishLoading(String result);
    }

    /** 图片加载完成的回调 */
    public interface ReadyCallback {
        default void onReady() {
            startAsyncLoad();
        }

        default void startAsyncLoad() {
        }
    }

    // ---------------- 请求 ----------------

    public void send(BaseRequest request) {
        addRequest(request);
    }

    public void addRequest(BaseRequest request) {
        addRequest(request, null);
    }

    /** filePath 不为空时连同该文件以 multipart 上传 */
    public void addRequest(final BaseRequest request, final String filePath) {
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request, filePath);
            }
        });
    }

    /** 交付前调用：请求未被取消时返回true，并把它移出待交付 */
    private boolean finish(BaseRequest request) {
        synchronized (pending) {
            return pending.remove(request);
        }
    }

    /** 取消属于该Context的请求：结果不再交付 */
    public void cancelRequests(Context context) {
        synchronized (pending) {
            for (int i = pending.size() - 1; i >= 0; i--) {
                if (pending.get(i).tag == context) {
                    pending.remove(i);
                }
            }
        }
    }

    /** 取消所有请求 */
    public void cancelAll() {
        synchronized (pending) {
            pending.clear();
        }
    }

    private void perform(final BaseRequest request, String filePath) {
        String body;
        try {
            body = fetch(request, filePath, null);
        } catch (IOException e) {
            postError(request, errorCode(e));
            return;
        }
        Object result;
        try {
            result = request.parseResult(body);
        } catch (Exception e) {
            e.printStackTrace();
            postError(request, ERROR_DATA);
            return;
        }
        final Object response = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finish(request) && request.listener != null) {
                    request.listener.onResponse(request.type, response);
                }
            }
        });
    }

    private void postError(final BaseRequest request, final int error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finish(request) && request.listener != null) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("error", error);
                    request.listener.onError(request.type, map);
                }
            }
        });
    }

    private static int errorCode(IOException e) {
        return e instanceof StatusException ? ((StatusException) e).status : ERROR_NETWORK;
    }

    public String getErrorMessage(int error) {
        switch (error) {
            case ERROR_NETWORK:
                return "网络连接失败，请检查网络";
            case ERROR_DATA:
                return "数据解析失败";
            default:
                return "服务器繁忙，请稍后再试(" + error + ")";
        }
    }

    public String errorMessage(int error) {
        return getErrorMessage(error);
    }

    /**
     * 发出请求并返回服务器的回复（在后台线程调用）
     * 参数：GET 放在地址上，POST 放在表单里；filePath 不为空时以 multipart 上传该文件
     */
    private String fetch(BaseRequest request, String filePath, LoadListener listener) throws IOException {
        String url = AppConfig.getUrl(request.url);
        boolean isGet = "GET".equalsIgnoreCase(request.method) && filePath == null;
        String form = encode(request.getHeaders());
        if (isGet && form.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(isGet ? "GET" : "POST");
            synchronized (hashes) {
                for (Map.Entry<String, String> e : hashes.entrySet()) {
                    if (e.getValue() != null) {
                        conn.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
            }
            if (!isGet) {
                conn.setDoOutput(true);
                if (filePath == null) {
                    byte[] bytes = form.getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    conn.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(bytes);
                    out.close();
                } else {
                    writeMultipart(conn, request.getHeaders(), new File(filePath), listener);
                }
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new StatusException(status);
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 上传文件：params 与文件一起以 multipart 发出，结果原文交给 listener.onfinishLoading
     */
    public void upload(final String url, final Map<String, String> params, final String path, final LoadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseRequest request = new UploadRequest(url, params);
                try {
                    final String body = fetch(request, path, listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onfinishLoading(body);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
                }
            }
        });
    }

    private void writeMultipart(HttpURLConnection conn, Map<String, String> params, File file,
                                final LoadListener listener) throws IOException {
        String boundary = "----alnolor" + System.currentTimeMillis();
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n\r\n");
            head.append(e.getValue() == null ? "" : e.getValue()).append("\r\n");
        }
        head.append("--").append(boundary).append("\r\n");
        head.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n");
        head.append("Content-Type: application/octet-stream\r\n\r\n");
        byte[] headBytes = head.toString().getBytes("UTF-8");
        byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        final long total = file.length();

        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setFixedLengthStreamingMode(headBytes.length + total + tailBytes.length);
        OutputStream out = conn.getOutputStream();
        out.write(headBytes);
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long written = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null) {
                    final long current = written;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoading(total, current, true);
                        }
                    });
                }
            }
        } finally {
            in.close();
        }
        out.write(tailBytes);
        out.close();
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
            sb.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** 服务器返回了非200的状态 */
    static class StatusException extends IOException {
        final int status;

        StatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    /** upload 用的请求：只带地址和参数 */
    private static class UploadRequest extends BaseRequest {
        UploadRequest(String url, Map<String, String> params) {
            this.url = url;
            if (params != null) {
                headers.putAll(params);
            }
        }

        @Override
        public Object parseResult(String resultStr) {
            return resultStr;
        }
    }

    // ---------------- 登录凭证 ----------------

    /** 保存登录返回的凭证，下次启动时恢复 */
    public static void saveHashes(String commonHash, String rawHash) {
        synchronized (hashes) {
            hashes.put("COMMON_HASH", commonHash);
            hashes.put("RAW_HASH", rawHash);
        }
        Context context = AppConfig.getContext();
        if (context != null) {
            context.getSharedPreferences(HASH_PREFS, Context.MODE_PRIVATE).edit()
                    .putString("COMMON_HASH", commonHash).putString("RAW_HASH", rawHash).apply();
        }
    }

    private static void restoreHashes() {
        Context context = AppConfig.getContext();
        if (context != null && hashes.isEmpty()) {
            SharedPreferences sp = context.getSharedPreferences(HASH_PREFS, Context.MODE_PRIVATE);
            if (sp.contains("COMMON_HASH")) {
                synchronized (hashes) {
                    hashes.put("COMMON_HASH", sp.getString("COMMON_HASH", null));
                    hashes.put("RAW_HASH", sp.getString("RAW_HASH", null));
                }
            }
        }
    }

    // ---------------- 图片 ----------------

    private ImageLoader imageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    /** 资源id才用作占位图，其余（如尺寸）不用 */
    private static int res(int id) {
        return (id >>> 24) == 0x7f ? id : 0;
    }

    private static DisplayImageOptions options(int defRes, int errRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(res(defRes))
                .showImageForEmptyUri(res(errRes))
                .showImageOnFail(res(errRes))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public void displayImage(Context context, String url, ImageView imageView, int defRes, int errRes) {
        Context ctx = context != null ? context : imageView.getContext();
        imageLoader(ctx).displayImage(url, imageView, options(defRes, errRes));
    }

    public void displayImage(Fragment fragment, String url, ImageView imageView, int defRes, int errRes) {
        displayImage(fragment.getActivity(), url, imageView, defRes, errRes);
    }

    /** Volley 的图片请求：先取消旧的，再显示新图 */
    public void displayImage(ImageContainer container, String url, ImageView imageView, int defRes, int errRes) {
        if (container != null) {
            container.cancelRequest();
        }
        displayImage(imageView.getContext(), url, imageView, defRes, errRes);
    }

    public void display(Context context, String url, ImageView imageView, int defRes, int errRes) {
        displayImage(context, url, imageView, defRes, errRes);
    }

    public void displayAvatar(Context context, String url, ImageView imageView, int defRes, int errRes) {
        displayImage(context, url, imageView, defRes, errRes);
    }

    public void displayFragmentImage(Fragment fragment, String url, ImageView imageView, int defRes, int errRes) {
        displayImage(fragment, url, imageView, defRes, errRes);
    }

    public void loadImage(Context context, String url, ImageView imageView, int defRes, int errRes) {
        displayImage(context, url, imageView, defRes, errRes);
    }

    /** 图片显示后调用 callback.onReady */
    public void loadImage(Context context, String url, ImageView imageView, final ReadyCallback callback,
                          int defRes, int errRes) {
        Context ctx = context != null ? context : imageView.getContext();
        imageLoader(ctx).displayImage(url, imageView, options(defRes, errRes), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onReady();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public void loadImage(Context context, String url, ImageView imageView, ImageLoadingListener listener) {
        Context ctx = context != null ? context : imageView.getContext();
        imageLoader(ctx).displayImage(url, imageView, options(0, 0), listener);
    }

    /** 加载中显示 progressBar，结束后隐藏，再交给 listener */
    public void loadImage(Context context, String url, ImageView imageView, final ImageLoadingListener listener,
                          int defRes, int errRes, final android.widget.ProgressBar progressBar) {
        Context ctx = context != null ? context : imageView.getContext();
        imageLoader(ctx).displayImage(url, imageView, options(defRes, errRes), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
                listener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressBar.setVisibility(View.GONE);
                listener.onLoadingCancelled(imageUri, view);
            }
        });
    }

    /** 同步取图（在后台线程调用） */
    public Bitmap loadBitmap(Context context, String url) {
        return imageLoader(context).loadImageSync(url);
    }

    public void clearCache(Context context) {
        ImageLoader loader = imageLoader(context);
        loader.clearMemoryCache();
        loader.clearDiskCache();
    }
}
