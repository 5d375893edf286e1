/*
 * Runs a network request and a toggle animation at the same time, then reconciles data and UI,
 * whichever of the two finishes first. start(next) fires the request, then plays the animation. If
 * the request succeeds mid-animation, data updates at once and the UI updates when the animation
 * ends. If the animation ends while the request is pending, data and UI move to next early, and a
 * later failure rolls both back to !next. mRequestDisposable, mAnimator and mRequestFailed are the
 * shared state both paths read. setAnimRequestListener must come before start, and destroy() is
 * for page teardown.
 */
package com.ss.union.interactstory.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

/**
 * 支持动画与网络请求的行为
 * <p>
 * 同时进行动画处理以及网络请求。其中网络请求结果出来与动画执行结束的时间都是未知的，
 * <p>
 * 所以分四种情况：
 * <p>
 * 1、动画，网络请求成功
 * <p>
 * 2、动画，网络请求失败
 * <p>
 * 3、动画结束，网络请求成功
 * <p>
 * 4、动画结束，网络请求失败
 */
public class AnimRequestBehavior<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 网络请求的disposable，用于取消网络请求
    private Disposable mRequestDisposable;
    private Animator mAnimator;
    private AnimRequest<T> mAnimRequest;

    /**
     * Set by onFail and cleared when a new request starts or on destroy. The animation end
     * listener reads it so the UI does not move to the new state after a failed request.
     */
    private boolean mRequestFailed = false;
    // True only while destroy() cancels the animator, so the end callback leaves the UI alone.
    private boolean mDestroying = false;

    /**
     * Callbacks the owner supplies. next and isTurnOn carry the target state, and the behavior
     * calls updateData and updateUI with either that state or its opposite to roll back.
     */
    public interface AnimRequest<T> {

        /**
         * Submit server request
         * 向服务器请求数据
         */
        Observable<ISResponse<T>> getRequestObservable(boolean isTurnOn);

        /**
         * Update the UI to the given state
         * 将界面更新为对应的状态
         */
        void updateUI(boolean next);

        /**
         * Update the local data to the given state
         * 将本地数据更新为对应的状态
         */
        void updateData(boolean isTurnOn);

        Animator getAnimator(boolean next);

        void requestSuccess(ISResponse<T> response, boolean next);

        void requestError(NetException e, boolean next);
    }

    /**
     * Must be set before start(): start() does nothing while this is null.
     */
    public void setAnimRequestListener(AnimRequest<T> request) {
        mAnimRequest = request;
    }

    /**
     * invoke when start a new behavior
     * 调用此方法启动一个新行为
     */
    public void start(boolean next) {
        if (PatchProxy.proxy(new Object[]{ Byte.valueOf(next ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 9717).isSupported) {
            return;
        }
        // 没有 AnimRequest 回调时，不执行任何动画操作
        if (mAnimRequest == null) {
            return;
        }
        // The request is fired before the animation because request() returns early when
        // isAnimating() is true; starting the animation first would skip the request.
        request(next);

        playAnimator(next);
    }

    /**
     * 在页面销毁处调用此方法进行资源清理
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9725).isSupported) {
            return;
        }
        // 取消网络请求
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            mRequestDisposable.dispose();
        }
        // 取消动画
        if (mAnimator != null && mAnimator.isRunning()) {
            // cancel() still delivers onAnimationEnd, at once; mDestroying makes the end listener
            // return without touching the UI of a page being torn down.
            mDestroying = true;
            mAnimator.cancel();
            mDestroying = false;
        }
        // 重置请求状态
        mRequestFailed = false;
    }

    /**
     * 开始网络请求
     */
    private void request(final boolean next) {
        if (PatchProxy.proxy(new Object[]{ Byte.valueOf(next ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 9720).isSupported) {
            return;
        }
        // 重复请求直接 return
        if (isAnimating() || isRequesting()) {
            return;
        }
        // Cleared here so a failure from an earlier request does not block the UI update when this
        // run's animation ends.
        mRequestFailed = false;

        mAnimRequest.getRequestObservable(next)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<T>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{ d }, this, changeQuickRedirect, false, 9714).isSupported) {
                            return;
                        }
                        super.onSubscribe(d);
                        // Storing the disposable is what keeps isRequesting() true until it is
                        // disposed.
                        mRequestDisposable = d;
                    }

                    @Override
                    public void onSuccess(ISResponse<T> response) {
                        if (PatchProxy.proxy(new Object[]{ response }, this, changeQuickRedirect, false, 9713).isSupported) {
                            return;
                        }
                        // 请求成功后销毁 Disposable
                        requestDispose();
                        // requestDispose() has already run, so isRequesting() is now false, and an
                        // animation that ends later takes the updateUI-only branch.
                        if (mAnimRequest == null) {
                            return;
                        }

                        // 如果正在播动画的过程中，服务器请求成功，立即更新数据
                        if (isAnimating()) {
                            mAnimRequest.updateData(next);
                        }
                        // If the animation had already ended, its listener saw the request pending
                        // and applied updateData and updateUI then, so only requestSuccess runs
                        // here. That way data is updated once on either path.
                        mAnimRequest.requestSuccess(response, next);
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[]{ e }, this, changeQuickRedirect, false, 9715).isSupported) {
                            return;
                        }
                        // 请求失败后销毁 Disposable
                        requestDispose();
                        // Set before the null check, so the end listener still sees the failure.
                        mRequestFailed = true;

                        if (mAnimRequest == null) {
                            return;
                        }

                        // 如果动画已经播放结束，并且服务器请求失败之后，需要恢复到动画之前的状态
                        if (!isAnimating()) {
                            // Reached only after the end listener moved data and UI to next while
                            // the request was pending, so both are rolled back. A failure during
                            // the animation skips this, and the end listener then leaves the UI in
                            // its old state.
                            mAnimRequest.updateData(!next);
                            mAnimRequest.updateUI(!next);
                        }

                        mAnimRequest.requestError(e, next);
                    }
                });
    }

    private void playAnimator(final boolean next) {
        if (PatchProxy.proxy(new Object[]{ Byte.valueOf(next ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 9726).isSupported) {
            return;
        }
        // A running animation is never replaced; together with the check in request(), a start()
        // during an animation does nothing.
        if (isAnimating()) {
            return;
        }

        // A new Animator is fetched on each play, and its listener captures next, the state this
        // run targets.
        mAnimator = mAnimRequest.getAnimator(next);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{ animation }, this, changeQuickRedirect, false, 9716).isSupported) {
                    return;
                }
                if (mAnimRequest == null || mDestroying) {
                    return;
                }

                // 动画结束，如果仍在进行请求，直接更新数据和UI
                if (isRequesting()) {
                    // Optimistic update: the request is still pending, so data and UI move to next
                    // now, and onFail rolls them back if the request fails.
                    mAnimRequest.updateData(next);
                    mAnimRequest.updateUI(next);
                } else if (!mRequestFailed) {
                    // 当动画结束之后，不在等待请求，也没有请求失败，就更新UI
                    mAnimRequest.updateUI(next);
                }

            }
        });
        mAnimator.start();
    }

    private boolean isAnimating() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9718);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only a running animator counts; a finished or never-started one does not.
        return mAnimator != null && mAnimator.isRunning();
    }

    private boolean isRequesting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9722);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True from onSubscribe until the disposable is disposed after success, failure or
        // destroy.
        return mRequestDisposable != null && !mRequestDisposable.isDisposed();
    }

    private void requestDispose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9724).isSupported) {
            return;
        }
        // The check skips a disposable that is missing or already disposed.
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            mRequestDisposable.dispose();
        }
    }
}
