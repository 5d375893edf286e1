/*
 * Hosts either the interactive story engine or a general web page in one activity, chosen by a
 * type flag sent as an intent extra. The static launch methods put the intent extras on a
 * Navigator builder and start the activity. Launching the engine also saves the play model for the
 * user and reports a play count. onCreate works out the type and the screen orientation from the
 * intent, then loadContent reuses or builds the matching web fragment and forward swaps it into
 * the container under a tag. Back presses leave through Navigator.goBack once stackCount is zero.
 */
package com.ss.union.interactstory.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.fragment.CommonWebFragment;
import com.ss.union.interactstory.base.fragment.EngineWebFragment;
import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.interactstory.model.PlayModel;
import com.ss.union.interactstory.model.User;

import d.t.a.i.AppLogger;
import com.ss.union.interactstory.UserManager;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import shared.story.client.core.util.ActivityUtils;
import shared.story.client.core.util.Navigator;
import com.ss.union.interactstory.base.webview.FragmentFactory.FragmentBuilder;

import java.util.List;

public class CommonActivity extends BaseActivity {
    public static final String ENGINE_TAG = "ENGINE_TAG";//游戏tag
    public static final String COMMON_TAG = "COMMON_TAG";//通用tag
    public static final String TAG = "PlayEngine";
    /**
     * The launch methods write these flags under the "type_key" extra, and loadContent switches on
     * them; any other value loads nothing.
     */
    public static final int FLAG_PLAY_ENGINE = 1;//游戏引擎
    public static final int FLAG_COMMON_WITH_TITLE = 2;//指定url通用入口
    /**
     * Matches the literal "url_key" the launch methods write, so onCreate and loadContent read the
     * same extra.
     */
    public static final String URL_KEY = "url_key";
    public static final String ORIENTATION_H = "h";//横屏
    public static final String ORIENTATION_V = "v";//竖屏

    public static void launchGameEngine(Activity activity, PlayModel playModel, String from) {
        launchGameEngine(activity, playModel, from, 0);
    }


    /**
     * Looks up the signed-in user and silently does nothing when there is none; otherwise the play
     * model is saved under the user's id before launching.
     */
    public static void launchGameEngine(Activity activity, PlayModel playModel, String from, int requestCode) {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        UserManager.getInstance().savePlayModel(user.getId(), playModel);
        launchGameEngine(activity, user, playModel, from, requestCode);
    }

    public static void launchGameEngine(Activity activity, User user, PlayModel playModel, String from) {
        launchGameEngine(activity, user, playModel, from, 0);
    }

    /**
     * Packs the play model's id, screen size, mode, plot-tree flag and category into the intent
     * for the engine fragment, which later receives the whole extras bundle. A null user is
     * allowed here: the token becomes an empty string and updateReadCount skips the count.
     */
    public static void launchGameEngine(Activity activity, User user, PlayModel playModel, String from, int requestCode) {
        Navigator.NavigatorBuilder builder = Navigator.NavigatorBuilder.from(activity);
        builder.setTarget(CommonActivity.class);
        builder.putExtra("type_key", FLAG_PLAY_ENGINE);
        builder.putExtra("url_key", ISInterfaceProvider.PLAY_URL);
        builder.putExtra("fiction_id", playModel.getId());
        builder.putExtra("width", playModel.getScreen_width());
        builder.putExtra("height", playModel.getScreen_height());
        builder.putExtra("mode", playModel.getScreen_mode());
        builder.putExtra("token", user == null ? "" : user.getJwt());
        builder.putExtra("from", from);
        // Request code handed to the navigator; the shorter overloads pass 0.
        builder.putExtra(requestCode);
        builder.putExtra("has_plot_tree",playModel.isHasPlotTree());
        builder.putExtra("category",playModel.getCategory());
        builder.start();
        updateReadCount(user, playModel, from);
    }

    public static void launchCommonBrowser(Context context, String url) {
        launchCommonBrowser(Navigator.NavigatorBuilder.from(context), url);
    }


    public static void launchCommonBrowser(Activity activity, String url) {
        launchCommonBrowser(Navigator.NavigatorBuilder.from(activity), url);
    }

    /**
     * Only the type flag and the url are set, so a page opened this way has no mode, width or
     * height extras and onCreate leaves the orientation unchanged.
     */
    public static void launchCommonBrowser(Navigator.NavigatorBuilder builder, String url) {
        builder.setTarget(CommonActivity.class);
        builder.putExtra("type_key", FLAG_COMMON_WITH_TITLE);
        builder.putExtra("url_key", url);
        builder.start();
    }
    /**
     *
     * 来源为 "from_dy_buy" 时不更新阅读次数
     *
     * @param user 当前登录用户
     * @param playModel 当前游戏实体
     * @param from 进入来源
     */
    public static void updateReadCount(User user, PlayModel playModel, String from){
        // The match ignores case, so "FROM_DY_BUY" is skipped too.
        if ("from_dy_buy".equalsIgnoreCase(from)) {
            return;
        }
        if(null != user){
            // Asks the server to add 1 to the play count for this user and story, with the result
            // delivered on the main scheduler; success and failure are only logged, and a failed
            // update is not retried.
            ISInterfaceProvider.getInterface().updatePlayCount(user.getId(), playModel.getId(), 1)
                    .compose(RxSchedulers.main()).subscribe(new ResponseObserver<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel baseResponseModel) {
                    AppLogger.log("CommonActivity","更新阅读次数成功");
                }

                @Override
                public void onError(int code, String errMsg) {
                    AppLogger.log("CommonActivity","更新阅读次数失败");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_activity_browser_common;
    }
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uri 跳转逻辑兼容
        if(activityType == -1 && null != getIntent().getData()){
            String url = getIntent().getData().getQueryParameter("url");
            if(!TextUtils.isEmpty(url)){
                activityType = FLAG_COMMON_WITH_TITLE;
                Logger.d(TAG,"uri 跳转逻辑:url="+url );
                getIntent().putExtra(URL_KEY, url);
            }
        }
        // Still -1 means neither the extras nor the uri gave a type, so finish is called; onCreate
        // then goes on to loadContent with -1, which matches no case and loads nothing.
        if(activityType == -1){
            finish();
        }
        //设置游戏的展示mode 横屏 || 竖屏
        String mode = getIntent().getStringExtra("mode");
        // An explicit mode wins over width and height; a mode other than "h" or "v" leaves the
        // orientation as it is.
        if(!TextUtils.isEmpty(mode)){
            if(ORIENTATION_H.equals(mode)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (ORIENTATION_V.equals(mode)){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }else {
            // 未指定 mode 时按宽高决定方向
            int width = getIntent().getIntExtra("width", -1);
            int height = getIntent().getIntExtra("height", -1);
            // Both sizes must be positive, and a size wider than it is tall means landscape:
            // 1920x1080 gives 840 > 0, so landscape, while 1080x1080 gives 0, so portrait. Missing
            // extras default to -1 and leave the orientation unchanged.
            if(width > 0 && height > 0){
                if (width - height > 0) {
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                } else {
                    //竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
        loadContent(activityType);
    }

    /**
     * Reuses the fragment already registered under the type's tag, for example after the activity
     * is recreated, or builds a new one, then replaces the container with it.
     */
    public final void loadContent(int flag) {
        String url = getIntent().getStringExtra(URL_KEY);
        Bundle bundle = getIntent().getExtras();
        FragmentManager fm = getSupportFragmentManager();
        switch (flag) {
            case FLAG_PLAY_ENGINE:
                Fragment engineFragment = fm.findFragmentByTag(ENGINE_TAG);
                if (engineFragment == null) {
                    engineFragment = FragmentBuilder.create(EngineWebFragment.class)
                            .build();
                }
                // The engine fragment gets every intent extra, including fiction_id, width,
                // height, mode and token.
                engineFragment.setArguments(bundle);
                forward(engineFragment, ENGINE_TAG);
                break;
            case FLAG_COMMON_WITH_TITLE:
                Fragment fragment = fm.findFragmentByTag(COMMON_TAG);
                if (fragment == null) {
                    fragment = FragmentBuilder.create(CommonWebFragment.class).build();
                }
                // The common page gets a fresh bundle that carries only the url, so no other
                // intent extras reach it.
                Bundle bundleParam = new Bundle();
                bundleParam.putString(URL_KEY, url);
                fragment.setArguments(bundleParam);
                forward(fragment, COMMON_TAG);
                break;
        }
    }

    // 非竖屏时退出前切回竖屏方向
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void finish() {
        // Portrait is only requested on API 27 and above, and only when the current configuration
        // is not portrait already.
        if (Build.VERSION.SDK_INT >= 27 && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A null fragment or an empty tag is ignored. The tag is what loadContent later looks up with
     * findFragmentByTag. commitAllowingStateLoss lets the replace run even after the activity
     * state has been saved, at the cost of the change possibly being lost on restore.
     */
    public void forward(Fragment fragment, String tag) {
        if (null == fragment || TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container_framelayout, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    public void back() {
        getSupportFragmentManager().L();
    }

    @Override
    public void onBackPressed() {
        // Nothing more happens when ActivityUtils.interceptBackPress returns true. Otherwise, with
        // stackCount at zero the activity sets RESULT_OK and leaves through Navigator.goBack
        // instead of the default back handling; any other count runs the default handling.
        if (!ActivityUtils.interceptBackPress(this)) {
            int stackCount = getSupportFragmentManager().w();
            if(stackCount==0){
                setResult(RESULT_OK);
                Navigator.goBack(this, true, true);
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each fragment in the returned list is logged at error level; nothing is released here.
        List<Fragment> fragmentList = getSupportFragmentManager().A();
        for (Fragment fragmentIns : fragmentList) {
            Log.e("PlayEngine", "onDestory forward: " + fragmentIns);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
