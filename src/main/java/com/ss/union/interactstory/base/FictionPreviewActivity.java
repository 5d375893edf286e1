/*
 * Shows a draft fiction full screen in a single preview fragment. launchDraftPreview builds a
 * Fiction from a CreatorFiction and supplies its width, height, mode, source and the Fiction
 * itself under keys that onCreate reads back. onCreate uses "mode", or width and height when mode
 * is empty, to lock landscape or portrait. showPreviewFragment then adds the engine URL and any
 * fiction_id, fiction_version and source from a hierarchical data URI to the extras and places a
 * DraftPreviewEngineFragment under PREVIEW_TAG. On finish, a window that is not portrait is asked
 * for sensor portrait on API 27 and later.
 */
package com.ss.union.interactstory.base;

import android.app.Activity;
import android.content.Context;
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
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.i;
import com.ss.union.base.BaseActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.fragment.DraftPreviewEngineFragment;
import com.ss.union.interactstory.base.webview.FragmentFactory;
import com.ss.union.interactstory.utils.FragmentUtils;
import com.ss.union.model.CreatorFiction;
import com.ss.union.model.core.Fiction;
import com.ss.union.net.NetConfig;

import java.util.List;

public class FictionPreviewActivity extends BaseActivity {
  public static final String TAG = "PlayEngine";
  public static final String PREVIEW_TAG = "PREVIEW_TAG";
  /**
   * ORIENTATION_H and ORIENTATION_V are the only "mode" values onCreate acts on. Any other
   * non-empty value leaves the requested orientation unchanged.
   */
  public static final String ORIENTATION_H = "h";
  public static final String ORIENTATION_V = "v";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void launchDraftPreview(Context context, CreatorFiction creatorFiction, String source) {
    if (PatchProxy.proxy(new Object[]{context, creatorFiction, source}, null, changeQuickRedirect, true, 970).isSupported) {
      return;
    }
    // Only id, screen size, edit version and type are copied. The edit version becomes a string,
    // so edit version 7 is stored as "7".
    Fiction fiction = new Fiction();
    fiction.setId(creatorFiction.getId());
    fiction.setScreen_height(creatorFiction.getHeight());
    fiction.setScreen_width(creatorFiction.getWidth());
    fiction.setVersion(String.valueOf(creatorFiction.getEditVersion()));
    fiction.setType("INTERNAL_FICTION");
    // Only a draft that is strictly wider than tall counts as landscape, so a square 720x720 draft
    // gets ORIENTATION_V.
    fiction.setScreen_mode(
        creatorFiction.getWidth() > creatorFiction.getHeight() ? ORIENTATION_H : ORIENTATION_V);

    // The keys "width", "height" and "mode" must stay in step with the extras onCreate reads to
    // choose orientation.
    i.a(context, "//fiction/preview")
        .a("width", fiction.getScreen_width())
        .a("height", fiction.getScreen_height())
        .a("mode", fiction.getScreen_mode())
        .a("source", source)
        .a("play_model", fiction)
        .a();
  }

  @Override
  public int getLayoutId() {
    return R.layout.is_activity_browser_common;
  }

  @Override
  public void setStatusBar() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 973).isSupported) {
      return;
    }
    //全屏显示，隐藏标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 969).isSupported) {
      return;
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    //处理横竖屏情况
    String orientation = getIntent().getStringExtra("mode");
    if (!TextUtils.isEmpty(orientation)) {
      if (ORIENTATION_H.equals(orientation)) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      } else if (ORIENTATION_V.equals(orientation)) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    } else {
      // Missing extras default to -1, which fails the positive check and leaves orientation
      // untouched. For example, 1280x720 gives landscape, while 720x1280 and 720x720 give
      // portrait.
      int width = getIntent().getIntExtra("width", -1);
      int height = getIntent().getIntExtra("height", -1);
      if (width > 0 && height > 0) {
        if (width - height > 0) {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
      }
    }
    // 键盘弹起时平移布局
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    // getExtras is null when the intent carries no extras, and showPreviewFragment then starts
    // from an empty bundle.
    showPreviewFragment(getIntent().getExtras());
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onCreate", false);
  }

  private void showPreviewFragment(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 975).isSupported) {
      return;
    }
    if (bundle == null) {
      bundle = new Bundle();
    }
    // The engine URL is always written under url_key and overwrites any value the caller sent.
    bundle.putString("url_key", NetConfig.ENGINE_URL);
    try {
      Uri data = getIntent().getData();
      // Opaque URIs such as mailto:x cannot be queried, so parameters are read only from
      // hierarchical ones.
      if (data != null && !data.isOpaque()) {
        String fictionId = data.getQueryParameter("fiction_id");
        if (fictionId != null) {
          // A non-numeric fiction_id makes parseLong throw. The catch then skips fiction_version
          // and source as well, but the bundle keeps the extras and url_key.
          bundle.putLong("fiction_id", Long.parseLong(fictionId));
        }
        String version = data.getQueryParameter("fiction_version");
        if (!TextUtils.isEmpty(version)) {
          bundle.putString("fiction_version", version);
        }
        String source = data.getQueryParameter("source");
        if (!TextUtils.isEmpty(source)) {
          bundle.putString("source", source);
        }
      }
    } catch (Exception ignored) {
    }
    // A fragment already registered under PREVIEW_TAG is reused with its existing arguments. The
    // new bundle is attached only to a freshly built fragment.
    Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(PREVIEW_TAG);
    if (fragment == null) {
      fragment = FragmentFactory.create(DraftPreviewEngineFragment.class).build();
      fragment.setArguments(bundle);
    }
    forward(fragment, PREVIEW_TAG);
  }

  public void forward(Fragment fragment, String tag) {
    if (PatchProxy.proxy(new Object[]{fragment, tag}, this, changeQuickRedirect, false, 977).isSupported) {
      return;
    }
    // A null fragment or empty tag is silently ignored. Otherwise replace swaps whatever sits in
    // container_framelayout, and no back stack entry is added.
    if (fragment != null && !TextUtils.isEmpty(tag)) {
      this.getSupportFragmentManager().beginTransaction()
          .replace(R.id.container_framelayout, fragment, tag)
          .commit();
    }
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 972).isSupported) {
      return;
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onResume", false);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 971).isSupported) {
      return;
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onStart", true);
    super.onStart();
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onStart", false);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 976).isSupported) {
      return;
    }
    super.onDestroy();
    // Fragments still held by the manager are only logged, at error level. None are removed here.
    List<Fragment> list = getSupportFragmentManager().getFragments();
    for (Fragment fragment : list) {
      Log.e(TAG, "onDestory forward: " + fragment);
    }
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 974).isSupported) {
      return;
    }
    // If FragmentUtils.onBackPressed returns true, nothing else happens. Otherwise RESULT_OK is
    // set only when the fragment back stack is empty, and then the default back handling runs.
    if (!FragmentUtils.onBackPressed(this)) {
      if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
        setResult(Activity.RESULT_OK);
      }
      super.onBackPressed();
    }
  }

  @Override
  public void finish() {
    // The orientation reset below runs only on API 27 (O_MR1) and later. On earlier versions the
    // activity finishes in whatever orientation is current.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 978).isSupported) {
      return;
    }
    //如果竖屏，不重新设置方向
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
        && getResources().getConfiguration().orientation
        != Configuration.ORIENTATION_PORTRAIT) {
      //恢复为竖屏方向
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
    super.finish();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (PatchProxy.proxy(new Object[]{hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 979).isSupported) {
      return;
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.base.FictionPreviewActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
  }
}
