/*
 * Relays like-status changes from the role detail dialog to the fragment's onRoleLikeChanged. It
 * adds the role list captured at construction, so the fragment can match the position to a role.
 * The hotfix redirect may take over first.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ui.dialog.RoleDetailDialog;
import com.ss.union.model.FictionDetail;

import java.util.List;

/**
 * 角色喜欢状态更改转发器类。
 * <p>
 * 实现OnRoleLikeStatusChangeListener接口，当角色的喜欢状态发生变化时，
 * 将该事件转发给OriginDetailFragment处理。
 */
public final class RoleLikeStatusForwarder implements RoleDetailDialog.OnRoleLikeStatusChangeListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理角色喜欢状态的变化。
     */
    private final OriginDetailFragment fragment;

    /**
     * 角色列表。
     */
    private final List<FictionDetail.RolesBean> roles;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理角色喜欢状态的变化。
     * @param roles    角色列表。
     */
    RoleLikeStatusForwarder(OriginDetailFragment fragment, List<FictionDetail.RolesBean> roles) {
        this.fragment = fragment;
        // The list is kept by reference, so the fragment gets this same list object on every
        // change.
        this.roles = roles;
    }

    /**
     * 角色喜欢状态变化回调方法。
     * <p>
     * 调用OriginDetailFragment的onRoleLikeChanged方法处理该事件。
     *
     * @param position 喜欢状态发生变化的角色在列表中的位置。
     * @param liked    新的喜欢状态。
     */
    @Override
    public void onRoleLikeStatusChange(int position, boolean liked) {
        // The liked flag travels to the redirect as byte 1 or 0 and the position as an Integer. A
        // supported result skips the fragment.
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(liked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5301).isSupported) {
            return;
        }
        // The stored list comes first, followed by the position and the new flag.
        this.fragment.onRoleLikeChanged(this.roles, position, liked);
    }
}
