/*
 * A compound view that inflates is_mine_select_item_layout into itself and sets its title, icon,
 * cover, toggle, tip and intro from XML attributes. After construction, the public setters change
 * the same binding. A tip text and the numeric badge share one slot, so showing either one hides
 * the other. applyAttributes and every setter first offer their arguments to PatchProxy with
 * patchRedirect, and they skip their body when the result reports the call as supported.
 */
package com.ss.union.interactstory.mine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.BadgeViewBinding;
import com.ss.union.widget.util.ViewUtils;

public class SelectedItemView extends ConstraintLayout {
    /**
     * Read by every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned once in applyAttributes during construction; every setter and getSwitchUpdateTb
     * read through it.
     */
    BadgeViewBinding binding;

    /**
     * With null attrs every styled lookup falls back to its default: the title is is_mine_about,
     * the toggle is GONE, the cover is VISIBLE, and the icon width is collapsed.
     */
    public SelectedItemView(Context context) {
        this(context, null);
    }

    public SelectedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 8384).isSupported) {
            return;
        }
        // With attachToRoot set to true, the layout's views become children of this view, and the
        // binding keeps references to them for the setters.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.is_mine_select_item_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectedItemView);
        // Index 3 supplies the title string resource; without it the title reads is_mine_about.
        binding.title.setText(typedArray.getResourceId(3, R.string.is_mine_about));
        // The raw attribute ints go straight to setVisibility, so they must hold View.VISIBLE,
        // INVISIBLE or GONE values; the toggle defaults to hidden and the cover to shown.
        binding.toggle.setVisibility(typedArray.getInt(4, View.GONE));
        binding.cover.setVisibility(typedArray.getInt(0, View.VISIBLE));
        // The fallback drawable is never used, because getResourceId only runs when index 1 has a
        // value.
        if (typedArray.hasValue(1)) {
            binding.icon.setImageResource(typedArray.getResourceId(1, R.drawable.is_mine_about_icon));
        } else {
            // No icon given: collapse the icon's width
            ViewGroup.LayoutParams layoutParams = binding.icon.getLayoutParams();
            layoutParams.width = 0;
            binding.icon.setLayoutParams(layoutParams);
        }

        // Tip and intro are applied only when set; otherwise count and subtitle keep the
        // visibility the layout gives them.
        if (typedArray.hasValue(5)) {
            setTipMsg(typedArray.getResourceId(5, R.string.is_mine_about));
        }
        if (typedArray.hasValue(2)) {
            setIntroMsg(typedArray.getResourceId(2, R.string.is_mine_about));
        }
        // Recycled only after every read; the TypedArray must not be touched afterwards.
        typedArray.recycle();
        // Runs after the super constructor has applied any XML padding, so that padding is
        // replaced by 16 dp on the left and right and zero on the top and bottom.
        int padding = ViewUtils.dpToPx(16);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource id; to show a literal
     * count, pass a String instead.
     */
    public void setTipMsg(int tipMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(tipMsg)}, this, patchRedirect, false, 8389).isSupported) {
            return;
        }
        binding.count.setText(tipMsg);
        binding.count.setVisibility(VISIBLE);
        binding.badge.setVisibility(GONE);
    }

    public void setTipMsg(String tipMsg) {
        if (PatchProxy.proxy(new Object[]{tipMsg}, this, patchRedirect, false, 8387).isSupported) {
            return;
        }
        binding.count.setText(tipMsg);
        binding.count.setVisibility(VISIBLE);
        binding.badge.setVisibility(GONE);
    }

    /**
     * color is a color resource id resolved through getResources().getColor, not an ARGB value.
     * The count is revealed and the badge hidden even if no tip text was set.
     */
    public void setTipColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, patchRedirect, false, 8383).isSupported) {
            return;
        }
        binding.count.setTextColor(getResources().getColor(color));
        binding.count.setVisibility(VISIBLE);
        binding.badge.setVisibility(GONE);
    }

    /**
     * This is the reverse of the tip setters: the badge shows the number and the count text is
     * hidden.
     */
    public void setMessagePointTv(int msgPoint) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgPoint)}, this, patchRedirect, false, 8390).isSupported) {
            return;
        }
        binding.badge.setNumber(msgPoint);
        binding.badge.setVisibility(VISIBLE);
        binding.count.setVisibility(GONE);
    }

    /**
     * Unlike the String overload, this always shows the subtitle.
     */
    public void setIntroMsg(int introMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(introMsg)}, this, patchRedirect, false, 8386).isSupported) {
            return;
        }
        binding.subtitle.setText(introMsg);
        binding.subtitle.setVisibility(VISIBLE);
    }

    public void setIntroMsg(String introMsg) {
        if (PatchProxy.proxy(new Object[]{introMsg}, this, patchRedirect, false, 8385).isSupported) {
            return;
        }
        // A null or empty string hides the subtitle instead of leaving an empty visible line.
        if (!TextUtils.isEmpty(introMsg)) {
            binding.subtitle.setText(introMsg);
            binding.subtitle.setVisibility(VISIBLE);
        } else {
            binding.subtitle.setVisibility(GONE);
        }
    }

    /**
     * Gives callers the toggle itself, so they can read its state or attach listeners.
     */
    public ToggleButton getSwitchUpdateTb() {
        return binding.toggle;
    }

    public void setSwitchUpdateTb(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, patchRedirect, false, 8382).isSupported) {
            return;
        }
        binding.toggle.setVisibility(visibility);
    }

    public void setSwitchUpdateTbChecked(boolean checked) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8388).isSupported) {
            return;
        }
        binding.toggle.setChecked(checked);
    }
}
