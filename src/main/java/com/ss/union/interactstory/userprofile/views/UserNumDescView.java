/*
 * A compound view holding a number text and a description text. The constructor inflates an item
 * layout into the view itself, sets the description from an XML attribute, and gives the number
 * text a font loaded from the app assets. Callers then update either text through the setters, and
 * each setter writes straight to the binding's views.
 */
package com.ss.union.interactstory.userprofile.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.UserProfileNumDescItemLayoutBinding;

public class UserNumDescView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binding for the inflated item layout. Both shorter constructors reach the three-argument
     * one, which sets it, so the setters can rely on it being non-null.
     */
    UserProfileNumDescItemLayoutBinding binding;

    public UserNumDescView(Context context) {
        this(context, null);
    }

    public UserNumDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserNumDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the item layout's views become children of this LinearLayout.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.is_user_profile_num_desc_item_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserNumDescView);
        // Reads the first attribute of the UserNumDescView styleable. When attrs is null or the
        // attribute is absent, the is_mine_about string is shown instead.
        int resourceId = a.getResourceId(0, R.string.is_mine_about);
        binding.descTv.setText(resourceId);
        // The TypedArray is recycled only after its value has been read.
        a.recycle();
        // The font is loaded again on every construction. Typeface.createFromAsset throws if the
        // file is missing from assets.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Medium.ttf");
        binding.numTv.setTypeface(typeface);
    }

    public void setNumTv(String num) {
        if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 10328).isSupported) {
            return;
        }
        binding.numTv.setText(num);
    }

    public void setDescTv(String desc) {
        if (PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 10329).isSupported) {
            return;
        }
        binding.descTv.setText(desc);
    }

    /**
     * Takes a string resource id, unlike the String overload above.
     */
    public void setDescTv(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 10330).isSupported) {
            return;
        }
        binding.descTv.setText(id);
    }
}
