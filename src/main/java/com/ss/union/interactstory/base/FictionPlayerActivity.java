/*
 * Hosts the story player: an engine web fragment fills container_framelayout, and the activity
 * around it sets orientation, window mode and back handling. launchGameEngine sends the fiction's
 * size, mode, source and the fiction object through the //fiction/player route. onCreate turns
 * mode or size into an orientation. loadPlayerFragment builds the fragment's arguments from those
 * extras, an engine url, and any fiction_id, source and version query parameters of a launching
 * URI. The static fictionId, written by launchGameEngine and the URI path, is what showExitDialog
 * hands to the exit dialog, and on the momoyu channel back opens that dialog first and an early
 * resume can close an older player beneath.
 */
package com.ss.union.interactstory.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.appinfo.ChannelInfo;
import com.ss.union.core.intent.IntentParams;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.fragment.EngineWebFragment;
import com.ss.union.interactstory.base.webview.FragmentFactory;
import com.ss.union.interactstory.floating.FictionInfoDialogFragment;
import com.ss.union.interactstory.utils.FragmentUtils;
import com.ss.union.model.core.Fiction;
import com.ss.union.net.NetConfig;

import java.util.List;

public class FictionPlayerActivity extends BaseActivity {
    public static final String TAG = "PlayEngine";
    public static final String ENGINE_TAG = "ENGINE_TAG";
    public static final String ORIENTATION_H = "h";
    public static final String ORIENTATION_V = "v";
    /**
     * Becomes true at the first onStop and is never reset, so onResume calls finishPreviousPlayer
     * only on resumes that come before the activity has ever stopped.
     */
    private boolean isStopped = false;

    /**
     * Null until the first back press on the momoyu channel; each showExitDialog call replaces it
     * with a new dialog.
     */
    FictionInfoDialogFragment infoDialog;

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 962).isSupported) {
            return;
        }
        // Hides the title and status bar for full-screen play, and on API 28 and above lets the
        // window extend into the display cutout on the short edges. super.setStatusBar runs only
        // after these flags are set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.setStatusBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 955).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // An explicit mode wins: h gives landscape, v gives portrait, and any other non-empty
        // value leaves the orientation untouched without looking at width and height.
        String orientation = com.ss.union.core.intent.IntentParams.getStringParam(getIntent(), "mode", null);
        if (!TextUtils.isEmpty(orientation)) {
            if (ORIENTATION_H.equals(orientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (ORIENTATION_V.equals(orientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // With no mode, the shape decides. Both sizes must be positive, which the -1 defaults
            // fail. Width above height gives landscape and anything else portrait, e.g. 1920 by
            // 1080 is landscape and 720 by 720 is portrait.
            int width = com.ss.union.core.intent.IntentParams.getIntParam(getIntent(), "width", -1);
            int height = com.ss.union.core.intent.IntentParams.getIntParam(getIntent(), "height", -1);
            if (width > 0 && height > 0) {
                if ((width - height) > 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
        // The window pans rather than resizes when the keyboard opens, so the player's layout
        // keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        loadPlayerFragment();
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 956).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 959).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onResume", true);
        super.onResume();
        // Runs only on the momoyu channel and only before the first onStop; later resumes, such as
        // coming back from another screen, skip the check.
        if (!isStopped && ChannelInfo.isMomoyuChannel()) {
            finishPreviousPlayer();
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 953).isSupported) {
            return;
        }
        super.onStop();
        isStopped = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 958).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPlayerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 963).isSupported) {
            return;
        }
        // On the momoyu channel the first press only opens the exit dialog, and a press while it
        // is visible falls through to the handling below. Other channels go straight to the
        // fragments.
        if (ChannelInfo.isMomoyuChannel() && !isExitDialogShowing()) {
            showExitDialog();
            return;
        }
        if (FragmentUtils.onBackPressed(this)) {
            return;
        }
        // RESULT_OK is set only when no back-stack entry remains, before super handles the press.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();

    }

    private void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 961).isSupported) {
            return;
        }
        // A new dialog each time. It receives the static fictionId, which holds the id from the
        // latest launchGameEngine call or launching URI across all player instances, and its
        // source is marked as back.
        infoDialog = new FictionInfoDialogFragment(this, null);
        infoDialog.onIdChanged(fictionId);
        infoDialog.checkSource("back");
        infoDialog.show(getSupportFragmentManager(), null);
    }

    private boolean isExitDialogShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 960);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False until a dialog has been created; after that it reflects whether that dialog is
        // currently visible.
        if (infoDialog == null) {
            return false;
        }

        return infoDialog.isVisible();
    }

    // Closes the older player when a new one was opened from the player menu on top of it
    private void finishPreviousPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 964).isSupported) {
            return;
        }
        // Acts only when the source extra, which launchGameEngine sets from its source argument,
        // equals playermenu.
        if (!"playermenu".equals(getIntent().getStringExtra("source"))) {
            return;
        }
        List<Activity> activities = ActivityTracker.getInstance().getActivities();
        // Compares the last two entries of the tracker's list. With [Home, PlayerA, PlayerB],
        // PlayerA is finished, while [PlayerA, Details, PlayerB] finishes nothing because the
        // second from last is not a player. Fewer than two entries means nothing to do.
        int activitySize = activities.size();
        if (activitySize < 2) {
            return;
        }
        if (activities.get(activitySize - 1) instanceof FictionPlayerActivity
                && activities.get(activitySize - 2) instanceof FictionPlayerActivity) {
            activities.get(activitySize - 2).finish();
        }
    }


    @Override
    public int getLayoutId() {
        // Shares CommonWebActivity's layout id; forward places the player fragment into
        // container_framelayout.
        return R.layout.is_activity_browser_common;
    }

    /**
     * Launches with requestCode 0.
     */
    public static void launchGameEngine(Activity activity, Fiction fiction, String source) {
        if (PatchProxy.proxy(new Object[]{activity, fiction, source}, null, changeQuickRedirect, true, 968).isSupported) {
            return;
        }
        launchGameEngine(activity, fiction, source, 0);
    }

    public static void launchGameEngine(Activity activity, Fiction fiction, String source, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, fiction, source, new Integer(requestCode)}, null,
                changeQuickRedirect, true, 957).isSupported) {
            return;
        }
        // width, height, mode, source and play_model are the keys that onCreate and
        // loadPlayerFragment read back. A null fiction throws NullPointerException before the
        // route is used.
        com.bytedance.router.i.a(activity, "//fiction/player")
                .a("width", fiction.getScreen_width())
                .a("height", fiction.getScreen_height())
                .a("mode", fiction.getScreen_mode())
                .a("source", source)
                .a("play_model", fiction)
                .a(requestCode);
        // Set after the launch call, so the static id names this fiction for any player's exit
        // dialog until the next launch or launching URI changes it.
        fictionId = fiction.getId();
    }

    private void loadPlayerFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 954).isSupported) {
            return;
        }
        // Starts from the launch extras so width, mode, source and play_model reach the fragment,
        // or from an empty bundle when there are none.
        Bundle bundle = getIntent().getExtras();
        // Reuses a fragment already registered under ENGINE_TAG, as after recreation, rather than
        // stacking a second one.
        Fragment engineWebFragment = getSupportFragmentManager().findFragmentByTag(ENGINE_TAG);
        if (engineWebFragment == null) {
            engineWebFragment = FragmentFactory.create(EngineWebFragment.class).build();
        }
        if (bundle == null) bundle = new Bundle();
        Fiction fiction = bundle.getParcelable("play_model");
        // Type INTERNAL_FICTION selects NetConfig.INTERNAL_FICTION_ENGINE_URL and any other type
        // NetConfig.FICTION_ENGINE_URL; a missing play_model falls back to the internal url.
        if (fiction != null) {
            bundle.putString("url_key",
                    "INTERNAL_FICTION".equals(fiction.getType()) ? NetConfig.INTERNAL_FICTION_ENGINE_URL : NetConfig.FICTION_ENGINE_URL);
        } else {
            bundle.putString("url_key", NetConfig.INTERNAL_FICTION_ENGINE_URL);
        }
        try {
            Uri uri = getIntent().getData();
            // getQueryParameter works only on hierarchical URIs, so opaque ones are skipped. Query
            // values overwrite same-named launch extras, e.g. ?fiction_id=42&source=push stores
            // fiction_id 42L and replaces the source extra with push.
            if (uri != null && !uri.isOpaque()) {
                String fiction_id = uri.getQueryParameter("fiction_id");
                if (!TextUtils.isEmpty(fiction_id)) {
                    // A fiction_id that is not a number throws NumberFormatException here, and the
                    // empty catch swallows it. fictionId then keeps its old value and source and
                    // version are not read, while the url_key chosen above stays.
                    bundle.putLong("fiction_id", Long.parseLong(fiction_id));
                    fictionId = Long.parseLong(fiction_id);
                }
                String source = uri.getQueryParameter("source");
                if (!TextUtils.isEmpty(source)) {
                    bundle.putString("source", source);
                }
                String fictionVersion = uri.getQueryParameter("version");
                if (!TextUtils.isEmpty(fictionVersion)) {
                    bundle.putString("version", fictionVersion);
                }
            }
        } catch (Exception e) {
        }
        // Arguments are set before forward commits the fragment.
        engineWebFragment.setArguments(bundle);
        forward(engineWebFragment, ENGINE_TAG);
    }


    /**
     * Ignores a null fragment or an empty tag; the replace is scheduled by commit, not run at
     * once.
     */
    public void forward(Fragment fragment, String tag) {
        if (PatchProxy.proxy(new Object[]{fragment, tag}, this, changeQuickRedirect, false, 966).isSupported) {
            return;
        }
        if (fragment != null && !TextUtils.isEmpty(tag)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout, fragment, tag).commit();
        }
    }

    /**
     * Static and shared by all player instances; it stays 0 until the first launchGameEngine call
     * or a URI with a numeric fiction_id.
     */
    private static long fictionId;
    public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 965).isSupported) {
            return;
        }
        super.onDestroy();
        // Only logs, at error level, the fragments still listed after super.onDestroy.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment jsonRPCCommonFragment : fragments) {
            Log.e(TAG, "onDestory forward: " + jsonRPCCommonFragment);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 967).isSupported) {
            return;
        }
        // On API 27 and above, a player not in portrait requests sensor portrait before finishing.
        if (android.os.Build.VERSION.SDK_INT >= 27) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
        super.finish();
    }
}
