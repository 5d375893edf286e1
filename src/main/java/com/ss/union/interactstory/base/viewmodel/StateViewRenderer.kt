/*
 * Maps a LoadState onto a screen's loading, error, content and refresh widgets. render picks a
 * branch by loadType, and each branch reads isInitial, isSuccess, hasNoError and isLoadMore to set
 * view visibility and to toggle pull-to-refresh and load-more. INIT controls the full-screen
 * loading and error views. REFRESH keeps the content visible and reports failures by toast.
 * LOAD_MORE only settles the footer. Refresh and load-more may use the same SmartRefreshLayout or
 * separate ones, and each is skipped when null.
 */
package com.ss.union.interactstory.base.viewmodel

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.ui.CommonErrorView
import com.ss.union.interactstory.ui.CommonLoadingView

/**
 * 统一的状态视图渲染工具
 * 支持初始加载、刷新和加载更多场景
 */
object StateViewRenderer {

    /**
     * 渲染视图
     * @param state 加载状态
     * @param loadingView 全屏 loading 视图
     * @param errorView 全屏错误视图
     * @param contentView 内容视图
     * @param refreshLayout 下拉刷新控件
     * @param loadMoreLayout 上拉加载更多控件
     */
    fun render(
        state: LoadStateLiveData.LoadState,
        loadingView: CommonLoadingView?,
        errorView: CommonErrorView?,
        contentView: View,
        refreshLayout: SmartRefreshLayout? = null,
        loadMoreLayout: SmartRefreshLayout? = null
    ) {
        // Any other load type leaves every view untouched.
        when (state.loadType) {
            LoadType.INIT -> renderInit(
                state, loadingView, errorView, contentView, refreshLayout, loadMoreLayout
            )
            LoadType.REFRESH -> renderRefresh(
                state, loadingView, errorView, contentView, refreshLayout, loadMoreLayout
            )
            LoadType.LOAD_MORE -> renderLoadMore(
                state, loadingView, errorView, contentView, refreshLayout, loadMoreLayout
            )
            else -> {}
        }
    }

    private fun renderInit(
        state: LoadStateLiveData.LoadState,
        loadingView: CommonLoadingView?,
        errorView: CommonErrorView?,
        contentView: View,
        refreshLayout: SmartRefreshLayout?,
        loadMoreLayout: SmartRefreshLayout?
    ) {
        if (state.isInitial) {
            // 初始状态：显示 loading
            loadingView?.show()
            errorView?.visibility = View.GONE
            // The error and content views are both hidden, so only the loading view is on screen.
            contentView.visibility = View.GONE
            refreshLayout?.setEnableRefresh(false)
            loadMoreLayout?.setEnableLoadMore(false)
            loadMoreLayout?.setEnableLoadMore(false)
        } else if (state.isSuccess) {
            // With isSuccess set, the content stays hidden and the error view takes the screen;
            // pull-to-refresh is re-enabled while load-more stays off.
            contentView.visibility = View.GONE
            loadingView?.dismiss()
            refreshLayout?.setEnableRefresh(true)
            loadMoreLayout?.setEnableLoadMore(false)
            loadMoreLayout?.setEnableLoadMore(false)

            if (state.hasNoError()) {
                // 显示空视图
                errorView?.showWithEmpty(state.message ?: "暂无数据")
            } else {
                // state.message takes precedence; otherwise the error's own message with a
                // fallback is shown, and error must be non-null here or the !! throws.
                errorView?.showWithError(state.message ?: state.error!!.getMessageOrDefault("请稍后再试"))
            }
        } else {
            // 显示内容视图
            contentView.visibility = View.VISIBLE
            errorView?.visibility = View.GONE
            loadingView?.dismiss()
            refreshLayout?.setEnableRefresh(true)
            // Load-more is offered only when state.isLoadMore is true.
            loadMoreLayout?.setEnableLoadMore(state.isLoadMore)
            loadMoreLayout?.setEnableLoadMore(state.isLoadMore)
        }
    }

    private fun renderRefresh(
        state: LoadStateLiveData.LoadState,
        loadingView: CommonLoadingView?,
        errorView: CommonErrorView?,
        contentView: View,
        refreshLayout: SmartRefreshLayout?,
        loadMoreLayout: SmartRefreshLayout?
    ) {
        when {
            state.isInitial -> {
                // 刷新中：显示内容视图，禁用加载更多
                loadingView?.dismiss()
                errorView?.visibility = View.GONE
                contentView.visibility = View.VISIBLE
                // Pull-to-refresh is left as it was, while load-more is turned off for the
                // duration of the refresh.
                loadMoreLayout?.setEnableLoadMore(false)
                loadMoreLayout?.setEnableLoadMore(false)
            }
            else -> {
                // Any settled refresh state first stops the pull-to-refresh animation before the
                // views are updated.
                refreshLayout?.finishRefresh()

                when {
                    state.isSuccess -> {
                        contentView.visibility = View.VISIBLE
                        loadingView?.dismiss()
                        refreshLayout?.setEnableRefresh(true)
                        loadMoreLayout?.setEnableLoadMore(false)
                        loadMoreLayout?.setEnableLoadMore(false)

                        // Unlike INIT, an error here keeps the current content visible and only
                        // shows a toast; only the no-error case swaps to the empty view.
                        if (state.hasNoError()) {
                            // 显示空视图
                            contentView.visibility = View.GONE
                            errorView?.showWithEmpty(state.message ?: "暂无数据")
                        } else {
                            // 以 Toast 提示错误信息
                            ToastUtils.show(
                                state.message ?: state.error!!.getMessageOrDefault("请稍后再试")
                            )
                        }
                    }
                    else -> {
                        contentView.visibility = View.VISIBLE
                        errorView?.visibility = View.GONE
                        loadingView?.dismiss()
                        refreshLayout?.setEnableRefresh(true)
                        loadMoreLayout?.setEnableLoadMore(state.isLoadMore)
                        loadMoreLayout?.setEnableLoadMore(state.isLoadMore)
                    }
                }
            }
        }
    }

    private fun renderLoadMore(
        state: LoadStateLiveData.LoadState,
        loadingView: CommonLoadingView?,
        errorView: CommonErrorView?,
        contentView: View,
        refreshLayout: SmartRefreshLayout?,
        loadMoreLayout: SmartRefreshLayout?
    ) {
        // An in-flight load-more changes no views.
        if (state.isInitial) {
            return
        }

        contentView.visibility = View.VISIBLE
        loadingView?.dismiss()
        errorView?.visibility = View.GONE
        refreshLayout?.setEnableRefresh(true)

        // With no error, finishLoadMore(true) closes the footer as a success, and load-more then
        // follows isLoadMore.
        if (state.hasNoError()) {
            loadMoreLayout?.finishLoadMore(true)
            loadMoreLayout?.setEnableLoadMore(state.isLoadMore)
            loadMoreLayout?.setEnableLoadMore(state.isLoadMore)
        } else {
            // 加载更多失败：显示错误并返还上拉手势
            loadMoreLayout?.setEnableLoadMore(true)
            loadMoreLayout?.setEnableLoadMore(true)
            // hasNoError() is always false in this branch, so the footer finishes as failed with
            // noMoreData false, after load-more has been re-enabled.
            loadMoreLayout?.finishLoadMore(0, state.hasNoError(), false)
            // Same message rule as the other error paths: error must be non-null when message is
            // null.
            ToastUtils.show(state.message ?: state.error!!.getMessageOrDefault("请稍后再试"))
        }
    }
}
