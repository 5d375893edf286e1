/*
 * Two-line stat widget: a number drawn in a font loaded from the app assets, plus a description
 * label. Both are styled from NumDescView attributes, with fallbacks. The constructor reads the
 * attributes once; setNumTv and the setDescTv overloads change the texts afterwards.
 */
package com.ss.union.interactstory.detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.TwoTextBaseBinding;
import com.ss.union.interactstory.fiction.UiExtensionsKt;

/**
 * 数字+描述
 */

public class NumDescView extends LinearLayout {
    TwoTextBaseBinding binding;

    public NumDescView(Context context) {
        this(context, null);
    }

    public NumDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (TwoTextBaseBinding) DataBindingUtil.inflate((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.is_detail_num_desc_item_layout,
                this, true);
        // Attributes are read by index: 0 description colour, 1 description size, 2 description
        // text resource, 3 number size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumDescView);
        try {
            binding.descTv.setText(typedArray.getResourceId(2, R.string.is_mine_about));
            int textColor = typedArray.getColor(0, context.getResources().getColor(R.color.is_main_black_light_color));
            binding.descTv.setTextColor(textColor);
            // These sizes come back in pixels, and the dp fallbacks are converted by dpToPx, so
            // they are applied with COMPLEX_UNIT_PX to avoid a second scaling.
            float textsize = typedArray.getDimensionPixelSize(3,(int) UiExtensionsKt.dpToPx(16));
            binding.numTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
            float desctextsize = typedArray.getDimensionPixelSize(1,(int) UiExtensionsKt.dpToPx(11));
            binding.descTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, desctextsize);
            //设置字体
            Typeface mtypeface= Typeface.createFromAsset(getContext().getAssets(),"fonts/Oswald-Medium.ttf");
            binding.numTv.setTypeface(mtypeface);

        } catch (Exception e) {
            // Any step that throws is only logged, and the steps after it are skipped; finally
            // still recycles the array.
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void setNumTv(String num) {
        binding.numTv.setText(num);
    }

    public void setDescTv(String desc) {
        binding.descTv.setText(desc);
    }

    public void setDescTv(int resid) {
        binding.descTv.setText(resid);
    }
}
