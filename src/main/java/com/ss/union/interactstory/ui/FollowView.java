/*
 * A pill-shaped text button that switches between a followed and an unfollowed look, each with its
 * own background, text colour, label and, for unfollowed only, a leading plus icon. Callers drive
 * it only through setFollow, which applies the whole look at once. It skips the work when the
 * state does not change. Backgrounds, colours and the icon are built on first use and cached per
 * view. The shared size, gravity and padding are set once at construction.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;
import com.ss.union.widget.util.ViewUtils;

public class FollowView extends MediumTextView {
    // Hotfix hook; when a patch is installed, calls are redirected through PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both labels are read from the application context once, when the class is first loaded, and
     * are shared by every instance; later calls do not read them again.
     */
    public static final String sFollowed = AppContextHolder.getApplication().getString(R.string.is_mine_attend_yes);
    public static final String sUnfollow = AppContextHolder.getApplication().getString(R.string.is_mine_attend_no);

    /**
     * Null means no state has been applied yet, so the first setFollow call always restyles the
     * view, even when it passes false.
     */
    private Boolean mFollowed = null;
    private Drawable mAddIcon;

    private int mFollowedColor;
    private int mUnfollowColor;

    private Drawable mFollowedDrawable;
    private Drawable mUnfollowDrawable;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Sets only the styling the two states share: 13 text size, centred text, 4dp icon gap, and
     * 14dp left and right padding with none above or below. The layout editor has no caller to
     * pick a state, so there it is previewed as unfollowed.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9607).isSupported) {
            return;
        }
        setTextSize(13);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setCompoundDrawablePadding(ViewUtils.dpToPx(4));
        int hPadding = ViewUtils.dpToPx(14);
        setPadding(hPadding, 0, hPadding, 0);
        if (isInEditMode()) {
            setFollow(false);
        }
    }

    /**
     * Loaded once and reused; only the unfollowed state shows it.
     */
    private Drawable getAddIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9610);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if (mAddIcon == null) {
            mAddIcon = ContextCompat.getDrawable(getContext(), R.drawable.is_icon_btn_plus);
            int size = ViewUtils.dpToPx(12);
            mAddIcon.setBounds(0, 0, size, size);
        }
        return mAddIcon;
    }

    /**
     * Built once per view and cached; the corner radius comes from a dimension resource, which
     * gives the pill shape. getUnfollowDrawable repeats this with its own colour.
     */
    private Drawable getFollowedDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9612);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if (mFollowedDrawable == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_100_dp));
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.is_color_F4F4F4));
            mFollowedDrawable = drawable;
        }
        return mFollowedDrawable;
    }

    private Drawable getUnfollowDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9609);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if (mUnfollowDrawable == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_100_dp));
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.is_color_FFBF1C));
            mUnfollowDrawable = drawable;
        }
        return mUnfollowDrawable;
    }

    private int getFollowedColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9608);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A value of 0 means the colour has not been read yet, so the resource is read on first
        // use.
        if (mFollowedColor == 0) {
            mFollowedColor = ContextCompat.getColor(getContext(), R.color.is_color_000000);
        }
        return mFollowedColor;
    }

    private int getUnfollowColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9613);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mUnfollowColor == 0) {
            mUnfollowColor = ContextCompat.getColor(getContext(), R.color.is_color_333333);
        }
        return mUnfollowColor;
    }

    public void setFollow(boolean followed) {
        if (PatchProxy.proxy(new Object[]{new Byte(followed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9611).isSupported) {
            return;
        }
        // The null check must come first, because comparing a null Boolean with a boolean unboxes
        // it and throws. For example, calling setFollow(true) twice returns here on the second
        // call and leaves the view untouched.
        if (mFollowed != null && mFollowed == followed) return;

        mFollowed = followed;
        if (followed) {
            setBackground(getFollowedDrawable());
            setTextColor(getFollowedColor());
            setText(sFollowed);
            // Clears the plus icon that the unfollowed branch may have added.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setBackground(getUnfollowDrawable());
            setTextColor(getUnfollowColor());
            setText(sUnfollow);
            setCompoundDrawablesWithIntrinsicBounds(getAddIcon(), null, null, null);
        }
    }

}
