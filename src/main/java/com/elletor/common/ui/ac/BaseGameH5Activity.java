/*
 * Runs a downloadable HTML5 game inside a WebView that is fed by a local HTTP server rooted at a
 * per-game cache folder. A cached copy is used only when the stored MD5 of the resource URL
 * matches the current one and the unpacked folder exists. Otherwise the zip is downloaded,
 * unpacked on a worker thread, and only then is the hash stored and the page loaded. Both paths
 * share one loading overlay, driven by changeProgress through the oldProgress, screenWidth and
 * huluMarginLeft fields, which are set once the first layout pass has finished. The overlay is
 * hidden either 5 seconds after the page reports 100% or 100 ms after the page calls
 * jsloadingFinish, and the visibility of backImg guards against running that twice.
 */
package com.elletor.common.ui.ac;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.elletor.common.R;
import com.elletor.common.bean.SMGameInfo;
import com.elletor.common.http.HttpHost;
import com.elletor.common.login.LoginManager;
import com.elletor.common.manager.CacheDirectoryManager;
import com.elletor.common.server.H5GameServer;
import com.elletor.common.utils.FileUtils;
import com.elletor.common.utils.MD5;
import com.elletor.common.utils.PreferencesUtils;
import com.elletor.common.utils.ToastUtils;
import com.elletor.common.utils.Utils;
import com.elletor.common.utils.game.ExecutorUtil;
import com.elletor.common.utils.game.ZipUtils;
import com.elletor.common.utils.launcher.ActivityLauncher;
import com.elletor.common.widgets.roundview.RoundFrameLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base activity for H5 games; subclasses can swap the layout through getLayoutId, react to
 * onPageLoadFinish and override the public bridge methods that page JavaScript calls.
 */
public class BaseGameH5Activity extends AppCompatActivity {
    private static String TAG = "BaseGameH5Activity";
    /**
     * Required; onCreate finishes the activity without it. A getVertical() value of 2 selects
     * landscape and the landscape loading views everywhere in this class, and any other value
     * selects portrait.
     */
    SMGameInfo game = null;
    protected ImageView backImg;
    protected TextView tv_data;
    protected TextView tv_progress;
    /**
     * The loading views come in a landscape set and a portrait set; only the set that matches the
     * game's orientation is shown or resized.
     */
    protected View loadingLayout;
    protected View loadingBg;
    protected View loadingProgressBg;
    protected ImageView vv_loading_hulu;
    protected TextView tv_portraitProgress;
    protected View portraitLoadingLayout;
    protected View portraitLoadingBg;
    protected View portraitLoadingProgressBg;
    protected ImageView vv_loading_hulu_portrait;

    public WebView wb_common;
    protected RoundFrameLayout fmCamera;
    /**
     * Built in onCreate after WEB_ROOT is set; if that throws, it stays null and initSettings
     * tries once more. onDestroy closes it.
     */
    H5GameServer myServer = null;
    /**
     * Highest progress shown so far; changeProgress ignores any smaller value, so the bar never
     * moves backwards.
     */
    private int oldProgress = 0;
    /**
     * Starting left margin of the running sprite, read on the first layout pass; progress offsets
     * are added to it, not to its current margin.
     */
    private int huluMarginLeft = 0;
    private int downloadId = 0;
    private BaseDownloadTask task;
    /**
     * Despite the name, this holds the measured width of the visible loading layout; it stays 0
     * until the first global layout callback runs.
     */
    private int screenWidth = 0;
    /**
     * Set to true when the download is pending and back to false on completion or error.
     */
    private boolean isDownloading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null state means the system is recreating this activity, so control is handed to
        // Utils.relaunchApp; the method still continues below.
        if (savedInstanceState != null) {
            Utils.relaunchApp(this, true);
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("game") != null) {
            game = getIntent().getExtras().getParcelable("game");
        } else {
            // The toast text says that game cannot be null.
            Toast.makeText(this, "game" + "不能为null", Toast.LENGTH_LONG).show();
            finish();
            // super.onCreate must be called even on this early exit, or the framework throws
            // because super was not called.
            super.onCreate(savedInstanceState);
            return;
        }

        // On API 26 only, a translucent or floating activity with a fixed orientation makes the
        // platform throw. The manifest orientation is cleared before super.onCreate runs that
        // check.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                Log.i("sss", "onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        super.onCreate(savedInstanceState);

        // Goes through the override below, which on that same API 26 case ignores the request.
        setRequestedOrientation(game.getVertical() == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        try {
            // WEB_ROOT is static, so it must point at this game's folder before the server is
            // built; for example, gid 7 gives the cache root followed by "/game7". onDestroy
            // resets it.
            H5GameServer.WEB_ROOT = CacheDirectoryManager.getExternCacheFileRootPath(this) + "/game" + game.getGid();
            myServer = new H5GameServer(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.setActivity(this);
        Utils.hideVirtualButton();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideBottomUIMenu();
        // Every findViewById below needs the same ids in a subclass layout; a missing id leaves
        // the field null and later calls fail.
        setContentView(getLayoutId());

        wb_common = findViewById(R.id.wb_common);
        fmCamera = findViewById(R.id.fmCamera);
        tv_data = findViewById(R.id.tv_data);
        tv_progress = findViewById(R.id.tv_progress);
        tv_portraitProgress = findViewById(R.id.tv_progress_portrait);
        loadingLayout = findViewById(R.id.fl_loading);
        portraitLoadingLayout = findViewById(R.id.fl_loading_portrait);
        loadingBg = findViewById(R.id.vv_loading_one);
        loadingProgressBg = findViewById(R.id.vv_loading_two);
        portraitLoadingBg = findViewById(R.id.vv_loading_one_portrait);
        portraitLoadingProgressBg = findViewById(R.id.vv_loading_two_portrait);
        vv_loading_hulu = findViewById(R.id.vv_loading_hulu);
        vv_loading_hulu_portrait = findViewById(R.id.vv_loading_hulu_portrait);

        // Besides closing the game, this button's visibility marks whether the loading overlay is
        // still up: VISIBLE while loading, GONE once it has been dismissed.
        backImg = findViewById(R.id.iv_cancel);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Must run after the views are bound, because both resource paths touch the overlay views.
        loadGameResource();
    }


    /**
     * Override to use another layout, but keep all the view ids looked up in onCreate.
     */
    protected int getLayoutId() {
        return R.layout.activity_base_game_h5;
    }

    /**
     * Puts the window in immersive mode with the navigation bar hidden, through the window
     * attributes rather than the decor view.
     */
    protected void hideBottomUIMenu() {
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        _window.setAttributes(params);
    }

    /**
     * Configures the WebView, exposes the bridge and loads index.html from the local server. It is
     * called only after the game files are on disk: on a cache hit, or on the main thread after
     * the unzip succeeds.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initSettings() {
        wb_common.requestFocus(View.FOCUS_DOWN);
        wb_common.setWebViewClient(new MyWebViewClient());
        wb_common.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                try {
                    return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                    return super.getDefaultVideoPoster();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(BaseGameH5Activity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d(TAG, "onProgressChanged: ");
                if (newProgress == 100) {
                    Log.d(TAG, "newProgress == 100+++onProgressChanged+++++++++++++++");
                    loadingLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (backImg.getVisibility() != View.GONE) {
                                onPageLoadFinish();
                                if (game.getVertical() == 2) {
                                    loadingLayout.setVisibility(View.GONE);
                                } else {
                                    portraitLoadingLayout.setVisibility(View.GONE);
                                }
                                backImg.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (request == null) {
                    request.deny();
                }
                // With no resource list, the method returns without granting or denying.
                if (request.getResources() == null) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (String permission :
                        request.getResources()) {
                    if (permission.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        list.add(Manifest.permission.CAMERA);
                    }else if(permission.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)){
                        list.add(Manifest.permission.RECORD_AUDIO);
                        list.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                    }
                }
                // Nothing mappable was requested, so the request is denied without prompting the
                // user.
                if (list.isEmpty()) {
                    request.deny();
                    return;
                }
                ActivityLauncher.requestMultiplePermissions(getActivityResultRegistry()).launch(list.toArray(new String[list.size()]), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Grants only when every requested permission was allowed, and then grants
                        // the full resource list the page asked for.
                        if (result.containsValue(false)) {
                            request.deny();
                        } else {
                            request.grant(request.getResources());
                        }
                    }
                });


            }
        });

        WebSettings webSettings = wb_common.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Skipping the cache means each load is read from the local server, so a newly unpacked
        // version is what the page gets.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        // Only methods of this class marked with @JavascriptInterface are callable from page
        // script through this object; those calls run on a WebView thread, not the main thread.
        wb_common.addJavascriptInterface(this, "wjsb");
        wb_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // A null server means its construction in onCreate failed; this retry reuses the WEB_ROOT
        // set there, and a second failure finishes the activity.
        if (myServer == null) {
            try {
                myServer = new H5GameServer(this);
                // The URL is handed to the analytics hook and then actually loaded by the WebView;
                // both calls use the same port-based address.
                JSHookAop.loadUrl(wb_common, "http://127.0.0.1:" + myServer.getListeningPort() + "/index.html");
                wb_common.loadUrl("http://127.0.0.1:" + myServer.getListeningPort() + "/index.html");
            } catch (IOException e) {
                finish();
                e.printStackTrace();
            }
        } else {
            JSHookAop.loadUrl(wb_common, "http://127.0.0.1:" + myServer.getListeningPort() + "/index.html");
            wb_common.loadUrl("http://127.0.0.1:" + myServer.getListeningPort() + "/index.html");
        }
    }

    /**
     * Keeps default behaviour for navigation and HTTP errors, and changes how renderer crashes and
     * certificate errors are handled.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, final RenderProcessGoneDetail detail) {
            view.clearCache(false);
            view.clearHistory();
            ToastUtils.showDefaultToast("内存不足");
            finish();
            return true;//true，防止整个应用crash
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书错误时取消加载
        }
    }

    /**
     * The stored preference holds the MD5 of the resource URL whose zip was last fully unpacked. A
     * changed URL gives a different hash and triggers a download; a matching hash with a deleted
     * folder also downloads. Only a match with the folder present loads at once and plays the
     * simulated progress.
     */
    private void loadGameResource() {
        if (!MD5.getStringMD5(game.getResourceUrl()).equals(PreferencesUtils.getH5GameResourceURL(this, game.getGid()))) {
            processUpdate();
        } else {
            if (FileUtils.isFolderExist(CacheDirectoryManager.getExternCacheFileRootPath(this) + "/game" + game.getGid())) {
                initSettings();
                onGlobalLayout(false);
            } else {
                processUpdate();
            }
        }
    }

    /**
     * Shows the overlay and back button, then waits for the first layout pass so the widths used
     * by changeProgress are known. Only then does it start the sprite animation and either the
     * download or the simulated progress. Each listener removes itself after one run.
     */
    protected void onGlobalLayout(boolean isDownLoad) {
        backImg.setVisibility(View.VISIBLE);
        if (game.getVertical() == 2) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            if (game.getVertical() == 2) {
                                screenWidth = loadingLayout.getWidth();
                                huluMarginLeft = ((FrameLayout.LayoutParams) vv_loading_hulu.getLayoutParams()).leftMargin;
                                // The runner's background is replaced by the animation drawable
                                // each time, and its left margin is captured first as the origin
                                // for later offsets.
                                vv_loading_hulu.setBackground(ContextCompat.getDrawable(BaseGameH5Activity.this, R.drawable.anim_huluhan_run));
                                Drawable animationDrawable = vv_loading_hulu.getBackground();
                                // Starting the animation is posted so it runs after this layout
                                // callback returns, not while the tree is mid-layout.
                                ExecutorUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        vv_loading_hulu.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (animationDrawable instanceof AnimationDrawable) {
                                                    ((AnimationDrawable) animationDrawable).start();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                            if (isDownLoad) {
                                processDownLoad();
                            } else {
                                processLoading();
                            }
                            // Without this removal, every later layout pass would start another
                            // download or animator.
                            loadingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
            );
        } else {
            portraitLoadingLayout.setVisibility(View.VISIBLE);
            portraitLoadingLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            screenWidth = portraitLoadingLayout.getWidth();
                            portraitLoadingLayout.setVisibility(View.VISIBLE);
                            huluMarginLeft = ((FrameLayout.LayoutParams) vv_loading_hulu_portrait.getLayoutParams()).leftMargin;
                            vv_loading_hulu_portrait.setBackground(ContextCompat.getDrawable(BaseGameH5Activity.this, R.drawable.anim_huluhan_run));
                            Drawable animationDrawable = vv_loading_hulu_portrait.getBackground();
                            ExecutorUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    vv_loading_hulu_portrait.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (animationDrawable instanceof AnimationDrawable) {
                                                ((AnimationDrawable) animationDrawable).start();
                                            }
                                        }
                                    });
                                }
                            });
                            if (isDownLoad) {
                                processDownLoad();
                            } else {
                                processLoading();
                            }
                            portraitLoadingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
            );
        }
    }

    /**
     * Simulated progress for cached games: it counts 0 to 99 over 2.5 seconds with easing in and
     * out, and never reaches 100. Hiding the overlay is left to the page events.
     */
    protected void processLoading() {
        ValueAnimator loadingAnimator = ValueAnimator.ofInt(0, 99);
        loadingAnimator.setDuration(2500);
        loadingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int progress = (int) animator.getAnimatedValue();
                changeProgress(progress);
            }
        });
        loadingAnimator.start();
    }

    protected void processDownLoad() {
        // The zip name carries the gid and the URL hash, so each resource version has its own
        // file; for example, gid 7 gives "/h5-game-7-" followed by the hash and ".zip".
        String filePath = CacheDirectoryManager.getExternCacheFileRootPath(BaseGameH5Activity.this) + "/h5-game-" + game.getGid() + "-" + MD5.getStringMD5(game.getResourceUrl()) + ".zip";
        // The old unpacked folder is deleted before downloading, so files from the previous
        // version cannot mix with the new ones.
        FileUtils.delete(new File(CacheDirectoryManager.getExternCacheFileRootPath(BaseGameH5Activity.this) + "/game" + game.getGid()));
        task = FileDownloader.getImpl().create(game.getResourceUrl())
                .setPath(filePath)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        isDownloading = true;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Percent is computed in long arithmetic before the cast; for example,
                        // 5,242,880 of 10,485,760 bytes gives 50.
                        changeProgress((int) (soFarBytes * 100 / totalBytes));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        isDownloading = false;
                        changeProgress(100);
                        if (game.getVertical() == 2) {
                            tv_progress.setText("99%");
                        } else {
                            tv_portraitProgress.setText("99%");
                        }
                        Log.i(TAG, "onDownloadSuccess:....... ..................文件下载成功..............................");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Unpacks on a worker thread. If it fails, the method returns
                                    // before loading the page or storing the hash, so the stored
                                    // value stays empty and the next launch downloads again.
                                    ZipUtils.UnZipFolder(CacheDirectoryManager.getExternCacheFileRootPath(BaseGameH5Activity.this) + "/h5-game-" + game.getGid() + "-" + MD5.getStringMD5(game.getResourceUrl()) + ".zip", CacheDirectoryManager.getExternCacheFileRootPath(BaseGameH5Activity.this) + "/game" + game.getGid());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initSettings();
                                        // The hash is stored only after a successful unpack, which
                                        // is what marks the cache as valid for loadGameResource.
                                        PreferencesUtils.setH5GameResourceURL(BaseGameH5Activity.this, game.getGid(), MD5.getStringMD5(game.getResourceUrl()));
                                    }
                                });

                            }
                        }).start();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        isDownloading = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        Log.i(TAG, "onDownloadSuccess:....... ..................文件下载失败.............................." + e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
        // Starts the transfer; the returned id is kept in downloadId.
        downloadId = task.start();

    }

    /**
     * A non-empty stored hash that differs from the current one belongs to an older version, and
     * that version's zip, named with the old hash, is deleted. The stored hash is then cleared so
     * the cache counts as invalid until a new unpack completes, and the download starts after
     * layout.
     */
    private void processUpdate() {
        if (!"".equals(PreferencesUtils.getH5GameResourceURL(this, game.getGid())) && !MD5.getStringMD5(game.getResourceUrl()).equals(PreferencesUtils.getH5GameResourceURL(this, game.getGid()))) {
            FileUtils.delete(new File(CacheDirectoryManager.getExternCacheFileRootPath(this) + "/h5-game-" + game.getGid() + "-" + PreferencesUtils.getH5GameResourceURL(this, game.getGid()) + ".zip"));
        }
        PreferencesUtils.setH5GameResourceURL(this, game.getGid(), "");
        onGlobalLayout(true);
    }

    /**
     * Safe to call from any thread because the work is posted to the main thread. Display and
     * geometry cap at 99, so 100 looks the same as 99.
     */
    protected void changeProgress(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Equal values pass so a repeat re-applies the layout, while lower values are
                // dropped; after 60, a later 55 changes nothing.
                if (progress >= oldProgress) {
                    oldProgress = progress;
                    if (game.getVertical() == 2) {
                        tv_progress.setText((progress == 100 ? 99 : progress) + "%");
                        loadingProgressBg.post(new Runnable() {
                            @Override
                            public void run() {
                                // Pixels per percent is the layout width minus the sm_px_200
                                // inset, divided by 100. If that width were 1000 px and the inset
                                // 200 px, each percent would be 8 px, so 50% makes the bar
                                // sm_px_26 plus 400 px wide and moves the sprite 400 px right of
                                // its start.
                                float temp = (float) (screenWidth - getResources().getDimensionPixelSize(R.dimen.sm_px_200)) / 100;
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) loadingProgressBg.getLayoutParams();
                                lp.width = (int) (getResources().getDimensionPixelSize(R.dimen.sm_px_26) + (progress == 100 ? 99 : progress) * temp);
                                loadingProgressBg.setLayoutParams(lp);
                                FrameLayout.LayoutParams dpLp = (FrameLayout.LayoutParams) vv_loading_hulu.getLayoutParams();
                                dpLp.leftMargin = (int) (huluMarginLeft + ((progress == 100 ? 99 : progress) * temp));
                                vv_loading_hulu.setLayoutParams(dpLp);
                            }
                        });

                    } else {
                        tv_portraitProgress.setText((progress == 100 ? 99 : progress) + "%");
                        portraitLoadingBg.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same calculation for portrait, except the sm_px_80 inset is
                                // subtracted from the measured width.
                                float temp = (float) (screenWidth - getResources().getDimensionPixelSize(R.dimen.sm_px_80)) / 100;
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) portraitLoadingProgressBg.getLayoutParams();

                                lp.width = (int) (getResources().getDimensionPixelSize(R.dimen.sm_px_26) + (progress == 100 ? 99 : progress) * temp);
                                portraitLoadingProgressBg.setLayoutParams(lp);
                                FrameLayout.LayoutParams dpLp = (FrameLayout.LayoutParams) vv_loading_hulu_portrait.getLayoutParams();
                                dpLp.leftMargin = (int) (huluMarginLeft + ((progress == 100 ? 99 : progress) * temp));
                                vv_loading_hulu_portrait.setLayoutParams(dpLp);
                            }
                        });
                    }
                }
                // Logged on every call, including values the check above ignored.
                Log.i(TAG, "progress:......." + "==" + progress + "..................oneProgress*progress..............................oneProgress*progress" + "==");
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for request code 2068 are only logged when the first permission is refused;
        // every other code goes to the default handling.
        if (requestCode == 2068) {
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "request permission error");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity.
        wb_common.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wb_common.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: drop the download task, destroy the WebView, close the server's
        // connections and blank the static WEB_ROOT so it no longer points at this game. A throw
        // at any step is logged and skips the steps after it.
        super.onDestroy();
        try {
            if (task != null) {
                FileDownloader.getImpl().clear(task.getId(), task.getTargetFilePath());
                task = null;
            }
            wb_common.destroy();
            if (myServer != null) {
                myServer.closeAllConnections();
                myServer = null;
                H5GameServer.WEB_ROOT = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed on both down and up, so the WebView never receives it; the
        // activity reacts only on release, so one press triggers once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This and the other four Mediapipe bridge calls below have empty bodies in this class, so a
     * page call returns without effect.
     */
    @JavascriptInterface
    public void jsOpenMediapipe() {
    }

    @JavascriptInterface
    public void jsSetMediapipeSizeAndPos(String json) {
    }

    @JavascriptInterface
    public void jsShowMediapipe() {
    }

    @JavascriptInterface
    public void jsHideMediapipe() {
    }

    @JavascriptInterface
    public void jsCloseMediapipe() {
    }

    @JavascriptInterface
    public String jsGetP1Data() {
        String headImage = LoginManager.INSTANCE.getImageUrl();
        String nickName = LoginManager.INSTANCE.getNickName();
        String mac = "";
        long uid = LoginManager.INSTANCE.getUid();

        // 名称和头像做JSON转义，避免引号等字符破坏结构
        return "{\"userId\":" + uid + ",\"name\":" + JSONObject.quote(String.valueOf(nickName)) + ", \"head\":" + JSONObject.quote(String.valueOf(headImage)) + ", \"mac\":\"" + mac + "\"}";
    }

    @JavascriptInterface
    public String jsGetGameInfo() {
        String headImage = LoginManager.INSTANCE.getImageUrl();
        String nickName = LoginManager.INSTANCE.getNickName();
        long uid = LoginManager.INSTANCE.getUid();

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("token", LoginManager.INSTANCE.getToken());
            jsonObj.put("uid", uid + "");
            jsonObj.put("gid", game.getGid());
            jsonObj.put("serverUrl", HttpHost.host);
            jsonObj.put("joinRaceId", 0);
            jsonObj.put("otpToken", "");
            jsonObj.put("roomId", 0);//房间id
            jsonObj.put("level", game.getHardLevel());//难易程度
            jsonObj.put("name", nickName);
            jsonObj.put("head", headImage);

        } catch (Exception e) {
        }
        return jsonObj.toString();
    }

    @JavascriptInterface
    public void jsOpenGSensor(int type) {
        Log.i(TAG, "jsOpenGSensor+++++++++++++++++++++");
    }

    @JavascriptInterface
    public void jsCloseGSensor(int type) {
        Log.i(TAG, "jsCloseGSensor+++++++++++++++++++++");
    }

    @JavascriptInterface
    public void jsloadingFinish() {
        Log.i(TAG, "jsloadingFinish+++++++++++++++");
        loadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "jsloadingFinish++++++++++postDelayed+++++");
                if (backImg.getVisibility() != View.GONE) {
                    onPageLoadFinish();
                    if (game.getVertical() == 2) {
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        portraitLoadingLayout.setVisibility(View.GONE);
                    }
                    backImg.setVisibility(View.GONE);
                }
            }
        }, 100);
    }

    /**
     * These bridge calls, from virtual keys through game status, have empty bodies here and return
     * without effect.
     */
    @JavascriptInterface
    public void jsVirtualKeys(int type) {

    }

    @JavascriptInterface
    public void jsUniversalSharing(String reqJosn) {

    }

    @JavascriptInterface
    public void reqCalorieBurned() {
    }

    @JavascriptInterface
    public void reqVibrate(JSONObject map) {
    }

    @JavascriptInterface
    public void reqGameAgain() {
    }

    @JavascriptInterface
    public void reqGameStatus(String statusStr) {
    }

    /**
     * Runs on the main thread just before the overlay is hidden, and only when it was still
     * showing.
     */
    protected void onPageLoadFinish() {
    }

    @JavascriptInterface
    public void jsCloseGame() {
        finish();
    }

    @JavascriptInterface
    public void terminateGame(String status) {

    }

    @JavascriptInterface
    public void jsHideLoading() {
    }

    @JavascriptInterface
    public void jsGameTrackingPoints(String poseDataJson) {
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                Log.i(TAG, "avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    /**
     * Reads the internal Window styleable array and calls the hidden ActivityInfo check through
     * reflection. Any reflection failure is logged and returns false, so the window is treated as
     * opaque.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            @SuppressWarnings("unchecked") final int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            final Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the private activity info's orientation to unspecified through reflection, so the API
     * 26 check in super.onCreate does not throw. It returns false and logs when the field cannot
     * be reached.
     */
    private boolean fixOrientation() {
        try {
            final Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            final ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
