/*
 * Shows one story character's card in a centered dialog and lets a signed-in user like or unlike
 * that character. The constructor stores the role, its zero-based position and the fiction id.
 * onCreate inflates the layout, sizes the window and fills the views through showRoleInfo. A like
 * tap passes the rapid-click, owner-activity and current-user checks, then sends the like or
 * unlike request and plays a pulse on the icon. Only when the pulse ends are the role's favored
 * flag, the like view and the listener updated; the request's result does not feed back into that
 * state.
 */
package com.ss.union.interactstory.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.databinding.DialogRoleDetailBinding;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.video.util.ViewUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;

public class RoleDetailDialog extends Dialog {

    /**
     * Assigned in onCreate, so showRoleInfo and updateRoleData need onCreate to have run first.
     */
    DialogRoleDetailBinding binding;
    /**
     * Length of the like-icon pulse in milliseconds.
     */
    public static final int ANIMATOR_DURATION = 300;
    private FictionDetail.RolesBean rolesBean;
    /**
     * Zero-based; the badge and analytics events show roleIndex + 1.
     */
    private int roleIndex;
    private long fictionId;

    private LoginProvider loginProvider;
    private OnRoleLikeStatusChangeListener onRoleLikeStatusChangeListener;

    public RoleDetailDialog(Activity activity, long fictionId, FictionDetail.RolesBean rolesBean, int roleIndex) {
        super(activity);
        // Stored so the like handler can check for an owner activity before acting.
        setOwnerActivity(activity);
        this.rolesBean = rolesBean;
        this.roleIndex = roleIndex;
        this.fictionId = fictionId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.is_dialog_role_detail, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.color.transparent);
            // Width is the screen width minus the dimension on both sides; for example, 156 px on
            // a 1080 px screen gives 1080 - 312 = 768 px, with height following the content.
            window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_52_dp) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showRoleInfo();
        binding.ivClose.setOnClickListener(view -> {
            // Closes the dialog, then reports a "back" event with the one-based position and the
            // ids as strings.
            super.dismiss();
            EventUtils.reportCharacterCardClick("back", String.valueOf(rolesBean.getId()), String.valueOf(roleIndex + 1), String.valueOf(fictionId));
        });

        binding.layoutLike.setOnClickListener(view -> {
            // Ignores taps that come too close together, so a burst does not send several requests
            // or start overlapping pulses.
            if (com.ss.union.interactstory.utils.ViewUtils.isRapidClick()) {
                return;
            }
            if (getOwnerActivity() == null) {
                return;
            }
            // With no current user nothing is sent; sign-in is left to the provider, and with no
            // provider the tap does nothing.
            if (!AppContext.getInstanceOrDefault().hasCurrentUser()) {
                if (loginProvider != null) {
                    loginProvider.doLogin();
                }
                return;
            }
            toggleLike();
        });
    }

    private void showRoleInfo() {
        // Indices 0 and 1 each get their own badge background; every other index, 2 and up, shares
        // a third.
        if (roleIndex == 0) {
            binding.tvRoleNumber.setBackgroundResource(R.drawable.is_bg_no_1);
        } else if (roleIndex == 1) {
            binding.tvRoleNumber.setBackgroundResource(R.drawable.is_bg_no_2);
        } else {
            binding.tvRoleNumber.setBackgroundResource(R.drawable.is_bg_no_3_more);
        }
        binding.tvRoleNumber.setText(getContext().getString(R.string.is_role_index, roleIndex + 1));
        // With no image the previous picture stays, which matters when updateRoleData swaps roles.
        if (rolesBean.getImage() != null) {
            binding.ivRole.setImageURI(rolesBean.getImage().getUrl());
        }

        // A null or empty identity hides the divider together with the identity text.
        if (TextUtils.isEmpty(rolesBean.getIdentity())) {
            ViewUtils.hideViews(binding.dividerName, binding.tvRoleIdentity);
        } else {
            binding.tvRoleIdentity.setText(rolesBean.getIdentity());
            ViewUtils.showViews(binding.dividerName, binding.tvRoleIdentity);
        }

        binding.tvRoleName.setText(rolesBean.getName());
        binding.tvRoleIntro.setText(rolesBean.getRemark());
        setupLikeView(rolesBean.isFavored());
    }

    /**
     * Changes only the icon, color and label; callers update rolesBean themselves.
     */
    private void setupLikeView(boolean isLiked) {
        if (isLiked) {
            binding.ivLike.setImageResource(R.drawable.is_icon_like);
            binding.tvLikeRole.setTextColor(getContext().getResources().getColor(R.color.color_3));
            binding.tvLikeRole.setText(R.string.is_has_like_role);
        } else {
            binding.ivLike.setImageResource(R.drawable.is_icon_unlike);
            binding.tvLikeRole.setTextColor(getContext().getResources().getColor(R.color.color_2));
            binding.tvLikeRole.setText(R.string.is_like_role);
        }
    }


    private void toggleLike() {
        // The current flag picks the request, and its negation is the state the pulse commits at
        // its end.
        boolean hasLiked = rolesBean.isFavored();
        if (hasLiked) {
            unlikeRole();
            EventUtils.reportCharacterCardClick("unlike", String.valueOf(rolesBean.getId()), String.valueOf(roleIndex + 1), String.valueOf(fictionId));
        } else {
            likeRole();
            EventUtils.reportCharacterCardClick("like", String.valueOf(rolesBean.getId()), String.valueOf(roleIndex + 1), String.valueOf(fictionId));
        }
        beginAnimator(!hasLiked);
    }

    private void unlikeRole() {
        // The request runs on the schedulers from RxSchedulers, and success only writes a log
        // line.
        ISInterfaceProvider.getInterface().unlikeRole(rolesBean.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel baseResponseModel) {
                        ALog.d(TAG, "取消角色点赞成功");
                    }

                    @Override
                    public void onFail(NetException e) {
                        // On failure the server message is shown, but the favored flag still flips
                        // when the pulse ends.
                        ToastUtils.show(getContext(), e.getErrorMessage());
                    }
                });
    }

    private void likeRole() {
        // Mirrors unlikeRole with the like endpoint.
        ISInterfaceProvider.getInterface().likeRole(rolesBean.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel baseResponseModel) {
                        ALog.d(TAG, "角色点赞成功");
                    }

                    @Override
                    public void onFail(NetException e) {
                        ToastUtils.show(getContext(), e.getErrorMessage());
                    }
                });
    }

    private void beginAnimator(boolean isLike) {
        binding.ivLike.clearAnimation();
        // Keyframes dip to 0.9, return to 1, swell to 1.3 and settle at 1, spread over 300 ms,
        // with X and Y scaled together.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.ivLike, "scaleX", 1f, 0.9f, 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.ivLike, "scaleY", 1f, 0.9f, 1f, 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATOR_DURATION).play(scaleX).with(scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // State is committed here, after the pulse, so the icon and label switch once the
                // icon is back at normal size; the listener receives the zero-based index.
                rolesBean.setFavored(isLike);
                setupLikeView(isLike);
                if (onRoleLikeStatusChangeListener != null) {
                    onRoleLikeStatusChangeListener.onRoleLikeStatusChange(roleIndex, isLike);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * 更新角色信息
     */
    public void updateRoleData(FictionDetail.RolesBean rolesBean, int roleIndex) {
        // fictionId is kept, so events for the new role still report the same fiction.
        this.rolesBean = rolesBean;
        this.roleIndex = roleIndex;
        showRoleInfo();
    }

    /**
     * Used only when a like tap comes from a user who is not signed in.
     */
    public void setLoginProvider(LoginProvider loginProvider) {
        this.loginProvider = loginProvider;
    }

    /**
     * Optional; if unset, like changes stay inside this dialog and rolesBean.
     */
    public void setOnRoleLikeStatusChangeListener(OnRoleLikeStatusChangeListener onRoleLikeStatusChangeListener) {
        this.onRoleLikeStatusChangeListener = onRoleLikeStatusChangeListener;
    }

    /**
     * Lets the caller mirror the change, keyed by the zero-based role index.
     */
    public interface OnRoleLikeStatusChangeListener {
        /**
         * 点赞状态变化回调
         *
         * @param index   索引
         * @param isLiked true 点赞， false 取消点赞
         */
        void onRoleLikeStatusChange(int index, boolean isLiked);
    }

    public interface LoginProvider {

        void doLogin();
    }

    /**
     * Returns the current role, whose favored flag reflects every pulse that has finished.
     */
    public FictionDetail.RolesBean getRolesBean() {
        return rolesBean;
    }

    /**
     * Log tag for the like and unlike success messages.
     */
    private static final String TAG = "RoleDetailDialog";
}
