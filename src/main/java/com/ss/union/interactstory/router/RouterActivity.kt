/*
 * A splash activity that keeps the incoming URI and routes it once startup is done. If the
 * libraries are ready, onLibInited routes the URI directly or falls back to navigateAfterInit. If
 * they are not, a SplashTaskChain with showTargetActivity as first action and allInited as second
 * runs first. navigateAfterInit picks the target from the URI path and whether the url query
 * parameter is in the settings whitelist.
 */
package com.ss.union.interactstory.router

import android.net.Uri
import android.os.Bundle
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.router.i
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.interactstory.splash.SplashActivity
import com.ss.union.interactstory.splash.SplashTaskChain
import com.ss.union.interactstory.splash.task.ActionResult
import com.ss.union.interactstory.splash.task.TaskAction

class RouterActivity : SplashActivity() {
    private var uri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Stored before super.onCreate so that it is already set when the parent's setup runs.
        uri = intent.data
        super.onCreate(savedInstanceState)
    }

    override fun onLibInited() {
        // Example: with other activities on the stack and path "/web/x" whose url is not
        // whitelisted, routeToMain is true and routeToDeepLinkPage false, so the condition fails
        // and navigateAfterInit shows the failure toast. Path "/main" makes routeToMain false and
        // routes directly.
        if (SchemeRouter.isOnlyRouterOnStack().not() && (routeToMain().not() || routeToDeepLinkPage())) {
            SchemeRouter.route(this, uri)
            finish()
        } else {
            navigateAfterInit()
            finish()
        }
    }


    override fun onLibNotInited() {
        // next() starts the chain once both actions are set.
        SplashTaskChain(this).also {
            it.setSecondAction(object : TaskAction {
                override fun execute(lastActionResult: ActionResult) {
                    //初始化完毕，做RouterActivity自身的逻辑
                    allInited()
                }

            })
            it.setFirstAction(object : TaskAction {
                override fun execute(lastActionResult: ActionResult) {
                    showTargetActivity()
                }
            })
        }.next()
    }

    private fun showTargetActivity() {
        navigateAfterInit()
        finish()
    }

    /**
     * Has three cases: a "/main" path routes the URI alone with no transition; a "/web" path with
     * a url outside the whitelist shows a toast and opens only the main page; any other URI opens
     * the main page and then routes.
     */
    private fun navigateAfterInit() {
        //对于主页以外的其他地址，先打开主页再跳转过去，即把主页留在backstack的底部
        if (navigateByDeepLink()) {
            SchemeRouter.route(this, uri)
            overridePendingTransition(0, 0)
        } else if (routeToMain() && routeToDeepLinkPage().not()) {
            ToastUtils.show("页面加载失败")
            i.a(this, "//page/main").a()
        } else {
            i.a(this, "//page/main").a()
            SchemeRouter.route(this, uri)
        }
    }

    override fun needCheckTaskRoot(): Boolean {
        return false
    }

    private fun navigateByDeepLink(): Boolean {
        //是否跳转到首页
        val uriPath = uri?.path ?: ""
        // A null URI gives an empty path, so this returns false.
        return uriPath.startsWith("/main")
    }

    private fun routeToMain(): Boolean {
        //是否为web页面的路由
        val uriPath = uri?.path ?: ""
        return uriPath.startsWith("/web")
    }

    private fun routeToDeepLinkPage(): Boolean {
        //url参数是否在H5白名单内
        val legalH5Urls = SettingsManager.obtain(ISetting::class.java).getLegalH5Links().legalUrlList
        val uriUrl = uri?.getQueryParameter("url") ?: ""
        // Requires an exact string match against the list; a null list always gives false.
        return legalH5Urls != null && legalH5Urls.contains(uriUrl)
    }

}
