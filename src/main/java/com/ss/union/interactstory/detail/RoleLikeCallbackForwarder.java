/*
 * Binds a role-like status listener and the full role list to the role adapter's click callback.
 * Clicking a role then hands the fragment's showRoleDetail everything it needs: the listener, the
 * list, the clicked index and the clicked role. The hotfix redirect may claim the click first.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.adapter.RoleListAdapter;
import com.ss.union.interactstory.ui.dialog.RoleDetailDialog;
import com.ss.union.model.FictionDetail;

import java.util.List;

/**
 * 角色点击回调转发器类。
 * <p>
 * 实现RoleListAdapter的OnRoleClickListener接口，将角色点击回调转发给OriginDetailFragment进行处理。
 */
public final class RoleLikeCallbackForwarder implements RoleListAdapter.OnRoleClickListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理角色点击回调。
     */
    private final OriginDetailFragment fragment;

    /**
     * 角色点赞状态变化监听器。
     */
    private final RoleDetailDialog.OnRoleLikeStatusChangeListener statusListener;

    /**
     * 包含所有角色信息的列表。
     */
    private final List<FictionDetail.RolesBean> roles;

    /**
     * 构造函数。
     *
     * @param fragment       OriginDetailFragment实例，用于处理角色点击回调。
     * @param statusListener 角色点赞状态变化监听器。
     * @param roles          包含所有角色信息的列表。
     */
    RoleLikeCallbackForwarder(OriginDetailFragment fragment, RoleDetailDialog.OnRoleLikeStatusChangeListener statusListener, List<FictionDetail.RolesBean> roles) {
        this.fragment = fragment;
        this.statusListener = statusListener;
        // The list is stored as given, not copied here, so changes made to it later are what a
        // click sees.
        this.roles = roles;
    }

    /**
     * 角色点击回调的处理方法。
     * <p>
     * 调用OriginDetailFragment的showRoleDetail方法进行处理。
     *
     * @param roleIndex 被点击的角色在列表中的索引位置。
     * @param role      被点击的角色对象。
     */
    @Override
    public void onRoleClick(int roleIndex, FictionDetail.RolesBean role) {
        // The index is boxed as an Integer for the redirect. A supported result means
        // showRoleDetail is not called.
        if (PatchProxy.proxy(new Object[]{new Integer(roleIndex), role}, this, changeQuickRedirect, false, 5302).isSupported) {
            return;
        }
        // The same listener and list objects are passed on every click; only roleIndex and role
        // vary.
        this.fragment.showRoleDetail(this.statusListener, this.roles, roleIndex, role);
    }
}
