/*
 * Keeps one shared, preconfigured jsbridge WebView for the app and serves H5 images from a local
 * copy of a bundled archive instead of the network. init, given any context, creates the WebView
 * and posts a task to a private background thread that copies OpenShop.zip out of the assets,
 * unpacks it under files/localH5 and records each file's path relative to the OpenShop folder.
 * queryData passes that folder and the live path list to a PreloadAndClearWebViewClient, whose
 * shouldInterceptRequest answers image URLs containing a recorded path with the matching local
 * file. getWebView resets the view through release and marks its tag false, so the client clears
 * the back history on the next navigation; clients must be set after getWebView, because release
 * removes them.
 */
package com.base.baselibrary.webview;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BridgeWebViewHelper {
    private final static String TAG = BridgeWebViewHelper.class.getSimpleName();
    /**
     * Static, so the value from the most recent init call governs logging for every caller,
     * including the static log used by the nested clients.
     */
    private static boolean hasLog = false;

    private Context appContext;
    /**
     * Handler bound to the looper of the background HandlerThread started in the constructor; file
     * copying and unzipping run there, off the caller's thread.
     */
    private Handler workThread;
    private volatile String dir;
    private BridgeWebView webView;

    /**
     * A CopyOnWriteArrayList, so the worker task can append paths while WebView threads iterate
     * the same list in queryResourceIfExist.
     */
    private List<String> localResourceList;

    /**
     * Private and only reached through the Instance holder, so the background thread is started
     * exactly once per process.
     */
    private BridgeWebViewHelper() {
        // 为内部提供一个子线程
        HandlerThread workThread = new HandlerThread(BridgeWebViewHelper.class.getSimpleName(),
                Process.THREAD_PRIORITY_BACKGROUND);
        workThread.start();
        this.workThread = new Handler(workThread.getLooper());
        localResourceList = new CopyOnWriteArrayList<>();
    }

    public void init(Context context) {
        init(context, false);
    }

    /**
     * Only the first call that manages to set appContext builds the folder path, posts the
     * preparation task and creates the WebView; later calls only change the log flag.
     */
    public void init(Context context, boolean hasLog) {
        BridgeWebViewHelper.hasLog = hasLog;
        if (appContext == null) {
            try {
                appContext = ContextUtils.createApplication(context);
                // dir is usable from this point, but the folder may not exist and the resource
                // list stays empty until task_runnable finishes on the worker thread.
                dir = appContext.getFilesDir() + File.separator + "localH5" + File.separator + "OpenShop";
                // 调用一个Runnable，进行本地文件的准备
                workThread.post(task_runnable);
                webView = WebViewUtils.createWebView(appContext);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this Runnable already exists
     * when init posts it; it reads appContext only when it runs, after init has set it.
     */
    private Runnable task_runnable = () -> {
        try {
            File localH5Dir = new File(appContext.getFilesDir() + File.separator + "localH5");
            if (!localH5Dir.exists()) {
                localH5Dir.mkdirs();
            }

            // dir is volatile because queryData reads it from other threads. init sets it to the
            // OpenShop folder before posting this task.
            String h5Dir = localH5Dir.getAbsolutePath();
            // Extraction happens only while the OpenShop folder is missing; once it exists, later
            // starts reuse it and only rebuild the path list.
            File dir_openShop = new File(h5Dir + File.separator + "OpenShop");
            if (!dir_openShop.exists()) {
                // A leftover zip from an earlier run is reused instead of copied again from the
                // assets.
                File zipFile = new File(h5Dir + File.separator + "OpenShop.zip");
                if (!zipFile.exists()) {
                    FileUtils.writeToFile(appContext.getAssets().open("OpenShop.zip"), zipFile
                            .getAbsolutePath());
                    log("初始化，从asset中拷贝资源");
                }
                try {
                    // Unpacks into localH5 itself, so the OpenShop folder is expected to come from
                    // entry names inside the archive, for example an entry OpenShop/img/a.png.
                    FileUtils.unZipFolder(zipFile.getAbsolutePath(), h5Dir);
                } catch (RuntimeException e) {
                    // A partial folder or a broken copy would block the next start, so both go.
                    FileUtils.deleteRecursively(dir_openShop);
                    zipFile.delete();
                    throw e;
                }
                log("初始化，解压zip文件成功");
                // The archive is deleted after a successful extraction; only the unpacked folder
                // is kept.
                zipFile.delete();
                log("初始化，删除旧的zip文件");
            }
            dir = dir_openShop.getAbsolutePath();
            // Appends the relative paths to the shared list; if this task runs again, the same
            // entries are appended a second time.
            FileUtils.queryFilesRelativePath(dir, localResourceList);
            log("初始化，加载本地资源文件成功 ,文件夹地址是： " + dir + "，个数是：" + localResourceList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    /**
     * Requires init to have created the WebView. release detaches it from any parent and clears
     * clients and bridge handlers, so a new screen gets a blank view.
     */
    public BridgeWebView getWebView() {
        release();
        // The false tag makes PreloadAndClearWebViewClient clear history on its next
        // doUpdateVisitedHistory; clearHistory then sets it true, so the clearing happens once per
        // getWebView.
        webView.setTag(false);
        return webView;
    }

    /**
     * dir is copied as the current string, but the list is the same object the worker fills, so
     * entries added later still reach a client built from this WebData.
     */
    public WebData queryData() {
        WebData webData = new WebData();
        webData.dir = this.dir;
        webData.localResourceList = this.localResourceList;
        return webData;
    }

    /**
     * Ignored while the WebView or the client is null; call after getWebView, since release sets
     * both clients to null.
     */
    public void setClient(WebChromeClient client) {
        WebViewUtils.setClient(webView, client);
    }

    @SuppressWarnings(value = {"unchecked", "deprecation"})
    public void setClient(PreloadAndClearWebViewClient client) {
        WebViewUtils.setClient(webView, client);
    }

    /**
     * Turns an activity or other context into the application context, so the helper and its
     * WebView do not keep the passed activity.
     */
    private static final class ContextUtils {
        private static Context createApplication(Context context) {
            // 可能是application or activity
            if (!(context instanceof Application)) {
                // 返回的是application
                context = context.getApplicationContext();
            }
            return context;
        }
    }

    public final static class FileUtils {
        /**
         * Deletes file, or a folder with everything below it.
         */
        public static void deleteRecursively(File file) {
            // listFiles returns null for a plain file or an unreadable folder, so those cases just
            // fall through to the delete.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }

        /**
         * Walks depth first and appends the absolute path of every regular file; a path that is
         * itself a file adds only itself, and a missing path or empty folder adds nothing.
         */
        public static void queryFilesPath(String path, List<String> localResourceList) {
            File dir = new File(path);
            if (dir == null || !dir.exists()) {
                return;
            }

            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    return;
                }
                for (File file : files) {
                    if (file.isDirectory()) {
                        queryFilesPath(file.getAbsolutePath(), localResourceList);
                    } else {
                        localResourceList.add(file.getAbsolutePath());
                    }
                }
            } else {
                localResourceList.add(dir.getAbsolutePath());
            }
        }

        /**
         * Example: path /data/files/localH5/OpenShop and file
         * /data/files/localH5/OpenShop/img/a.png store /img/a.png, with the leading separator that
         * queryResourceIfExist later appends to dir.
         */
        public static void queryFilesRelativePath(String path, List<String> localResourceList) {
            List<String> list = new ArrayList<>();
            FileUtils.queryFilesPath(path, list);
            for (String src : list) {
                // Assumes each collected path begins with path exactly, which holds when path is
                // already absolute, as dir is here.
                String relativePath = src.substring(path.length(), src.length());
                // 保存相对路径
                localResourceList.add(relativePath);
            }
        }

        /**
         * Entry names are joined to outPathString as given, so an entry OpenShop/css/main.css
         * becomes outPathString/OpenShop/css/main.css.
         */
        public static void unZipFolder(String zipFileString, String outPathString) {
            ZipFile zipFile = null;
            try {
                File file = new File(zipFileString);
                // A missing archive extracts nothing. Any exception ends extraction at that entry,
                // is logged and rethrown unchecked; files already written stay.
                if (file.exists()) {
                    zipFile = new ZipFile(file);
                    Enumeration<?> zipEntryEnumeration = zipFile.entries();
                    while (zipEntryEnumeration.hasMoreElements()) {
                        ZipEntry zipEntry = (ZipEntry) zipEntryEnumeration.nextElement();

                        if (zipEntry.isDirectory()) {
                            File dir = new File(outPathString + File.separator + zipEntry.getName());
                            dir.mkdirs();
                        } else {
                            File outFile = new File(outPathString + File.separator + zipEntry.getName());
                            // Archives do not have to list folders as separate entries, so a
                            // file's parent folders are created here when missing.
                            if (!outFile.getParentFile().exists()) {
                                outFile.getParentFile().mkdirs();
                            }
                            outFile.createNewFile();


                            InputStream inputStream = zipFile.getInputStream(zipEntry);

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(outFile);
                                int len;
                                byte[] buf = new byte[1024];
                                while ((len = inputStream.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                }
                            } finally {
                                // Nested finally blocks close the entry's input stream even when
                                // closing the output stream throws.
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } finally {
                                    inputStream.close();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                try {
                    if (zipFile != null)
                        zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Copies the stream into the file at the given path with a 1 KB buffer and closes both
         * streams; an IOException is only printed, so the caller cannot tell a failed or partial
         * copy.
         */
        public static void writeToFile(InputStream in, String dir) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(new File(dir));
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null)
                        in.close();
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private final static class WebViewUtils {
        @SuppressLint("SetJavaScriptEnabled")
        public static BridgeWebView createWebView(Context context) {
            BridgeWebView webView = new BridgeWebView(context);
            // 设置默认的处理Handler
            webView.setDefaultHandler(new DefaultHandler());

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // Remote content debugging is turned on only on KitKat or later and only when the app
            // is built debuggable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            // 去除缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            return webView;
        }

        /**
         * The bound on BridgeWebViewClient keeps the bridge's own URL handling in place on the
         * view; a null view or client is ignored.
         */
        public static <T extends BridgeWebViewClient> void setClient(BridgeWebView webView,
                                                                     T client) {
            if (webView == null || client == null) {
                return;
            }
            webView.setWebViewClient(client);
        }

        public static void setClient(BridgeWebView webView, WebChromeClient client) {
            if (webView == null || client == null) {
                return;
            }
            webView.setWebChromeClient(client);
        }

        /**
         * Setting the tag to true first stops doUpdateVisitedHistory from clearing again on later
         * navigations.
         */
        public static void clearHistory(BridgeWebView webView) {
            // 切换标签为true
            webView.setTag(true);
            webView.clearHistory();
        }

        /**
         * Returns null when no local path is known or the URL suffix has no MIME type here, which
         * lets the caller fall back to the network load.
         */
        public static WebResourceResponse createResponse(String url, String target) {
            log(" 匹配本地资源,网络路径是： " + url + " ，本地资源路径是：" + target);
            WebResourceResponse response = null;
            if (TextUtils.isEmpty(target)) {
                return response;
            }

            // The MIME type is taken from the URL's ending, for example a URL ending in .png with
            // a local target yields an image/png response.
            if (url.endsWith(".png")) {
                return createLocalResponse("image/png", target);
            } else if (url.endsWith(".gif")) {
                return createLocalResponse("image/gif", target);
            } else if (url.endsWith(".jpg")) {
                return createLocalResponse("image/jpeg", target);
            } else if (url.endsWith(".jepg")) {
                return createLocalResponse("image/jepg", target);
            } else if (url.endsWith(".js")) {
                return createLocalResponse("text/javascript", target);
            } else if (url.endsWith(".css")) {
                return createLocalResponse("text/css", target);
            } else if (url.endsWith(".html")) {
                return createLocalResponse("text/html", target);
            }
            return response;
        }

        /**
         * The url parameter is the local file path; a missing or unreadable file prints the
         * exception and returns null.
         */
        private static WebResourceResponse createLocalResponse(String type, String url) {
            WebResourceResponse response = null;
            try {
                // The open stream is handed to the WebView inside the response rather than read
                // here.
                response = new WebResourceResponse(type, "UTF-8", new FileInputStream(url));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return response;
        }
    }

    /**
     * Takes its local resource data from queryData and is attached through setClient after
     * getWebView.
     */
    public static class PreloadAndClearWebViewClient extends BridgeWebViewClient {
        private WebData data;

        public PreloadAndClearWebViewClient(BridgeWebView webView, WebData data) {
            super(webView);
            this.data = data;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // ================================ 根据情况，清除WebView的历史
            super.doUpdateVisitedHistory(view, url, isReload);
            log(" doUpdateVisitedHistory()");
            try {
                BridgeWebView webView = ((BridgeWebView) view);
                // 判断tag
                boolean isClear = (boolean) webView.getTag();
                log("doUpdateVisitedHistory()响应，是否需要清除历史：" + !isClear);
                // 已经切换了，就去清除操作
                if (!isClear) {
                    WebViewUtils.clearHistory(webView);
                    log("清除历史，清除操作成功");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 在路由跳转下，这里可能被触发
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            log(" onPageFinished()");
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            try {
                // url 就是要加载的资源的比如http://www.baidu.com/test.png， 这个url文件是否在dir下，如果存在，那么封装在response，进行响应
                if (url.endsWith(".jepg") || url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".gif")) {
                    String fileRelativePath = queryResourceIfExist(url);
                    if (!TextUtils.isEmpty(fileRelativePath)) {
                        response = WebViewUtils.createResponse(url, fileRelativePath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Falling back to the superclass keeps normal network loading whenever no local file
            // matched or building the response failed.
            return response == null ? super.shouldInterceptRequest(view, url) : response;
        }

        /**
         * 查询资源是否存在，在localResourceList里面
         *
         * @param url //网络地址
         * @return 如果存在就返回本地路径  不然返回空
         */
        private String queryResourceIfExist(String url) {
            String path = null;
            for (String src : data.localResourceList) {
                if (url.contains(src)) {
                    path = data.dir + src;
                    break;
                }
            }
            return path;
        }
    }

    /**
     * Writes at info level only when the latest init call enabled logging.
     */
    public static void log(String msg) {
        if (hasLog) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 释放资源
     * 把WebView从视图中移除
     * 清空它的代理，销毁加载、接收JSBridge方法名称等信息
     */
    public void release() {
        // Safe to call before init; with no WebView nothing happens.
        if (webView != null) {
            // 移除webView容器里面的WebView
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                // The view is blanked and removed only when it is attached, so the next parent
                // receives a detached view without the old page.
                webView.loadUrl("about:blank");
                viewGroup.removeView(webView);
                log("释放资源，将WebView从Parent容器移除");
            }
            // 清空之前的client
            webView.setWebViewClient(null);
            // Both clients are removed, which is why setClient has to be called after getWebView.
            webView.setWebChromeClient(null);

            //反射清空WebView中BridgeHandler
            Class<? extends BridgeWebView> clazz = webView.getClass();
            // getDeclaredField looks only at the runtime class, here the BridgeWebView built in
            // createWebView, not its superclasses; each map has its own try block, so a failure on
            // one still lets the other be cleared.
            try {
                Field field = clazz.getDeclaredField("responseCallbacks");
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<String, CallBackFunction> map = (Map<String, CallBackFunction>) field.get(webView);
                if (map.size() > 0) {
                    map.clear();
                    log("释放资源，清空WebView中  BridgeHandler");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Clearing these handlers keeps the bridge methods registered for one screen from
                // answering calls on the next screen that reuses the view.
                Field field = clazz.getDeclaredField("messageHandlers");
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<String, BridgeHandler> map = (Map<String, BridgeHandler>) field.get(webView);
                if (map.size() > 0) {
                    map.clear();
                    log("释放资源，清空WebView中  BridgeHandler");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 需要销毁
     */
    public void destroy() {
        // Destroys the single shared WebView; nothing here creates a replacement, and init skips
        // its setup once appContext is set.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Holder class: the JVM creates the instance on the first getInstance call and runs class
     * initialization only once.
     */
    private static final class Instance {
        private final static BridgeWebViewHelper instance = new BridgeWebViewHelper();
    }

    public static BridgeWebViewHelper getInstance() {
        return Instance.instance;
    }


    /**
     * Carrier passed from queryData to PreloadAndClearWebViewClient: the extracted folder path and
     * its file paths relative to it.
     */
    public static class WebData {
        public String dir;
        public List<String> localResourceList;
    }

}
