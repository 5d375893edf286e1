/*
 * Sends clicks to the gift dialog's onDownvoteClicked after the hotfix redirect has had the first
 * chance to take them.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 爆炸梨赠送对话框的点击监听器。
 * <p>
 * 将点击事件转发给BlastPearGiveDialogFragment的onDownvoteClicked方法处理。
 */
public final class BlastPearDownvoteClickListener implements View.OnClickListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 爆炸梨赠送对话框实例，用于处理点击事件。
     */
    private final BlastPearGiveDialogFragment dialog;

    /**
     * 构造函数。
     *
     * @param dialog 爆炸梨赠送对话框实例，用于处理点击事件。
     */
    BlastPearDownvoteClickListener(BlastPearGiveDialogFragment dialog) {
        // The dialog is stored for the listener's whole life and never replaced, so every click
        // goes to this one dialog.
        this.dialog = dialog;
    }

    /**
     * 处理视图点击事件。
     *
     * @param view 被点击的视图。
     */
    @Override
    public void onClick(View view) {
        // A supported redirect result returns at once, and onDownvoteClicked does not run for that
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4993).isSupported) {
            return;
        }
        // The view that was clicked is handed over as is.
        this.dialog.onDownvoteClicked(view);
    }
}
