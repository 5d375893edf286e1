/*
 * Header row with a title and a see-more control made of a text and an icon. The title comes from
 * the SeeMoreView attributes, and a tap on either the text or the icon calls the registered
 * SeeMoreCallback. hide and show toggle only those two views and leave the title visible.
 */
package com.ss.union.interactstory.detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.SeeMoreBaseBinding;

public class SeeMoreView extends LinearLayout {
    private SeeMoreBaseBinding binding;
    private SeeMoreCallback callback;

    public void setSeeMoreCallback(SeeMoreCallback callback) {
        this.callback = callback;
    }

    public SeeMoreView(Context context) {
        this(context, null);
    }

    public SeeMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (SeeMoreBaseBinding) DataBindingUtil.inflate((LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.is_detail_see_more_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeeMoreView);
        // Index 0 is the title string resource; without it the is_mine_about string is shown.
        binding.nameTv.setText(typedArray.getResourceId(0,
                R.string.is_mine_about));
        typedArray.recycle();
        binding.seeMoreIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCallback();
            }
        });
        binding.seeMoreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCallback();
            }
        });
    }

    public void hide() {
        binding.seeMoreTv.setVisibility(GONE);
        binding.seeMoreIv.setVisibility(GONE);
    }

    public void show() {
        binding.seeMoreTv.setVisibility(VISIBLE);
        binding.seeMoreIv.setVisibility(VISIBLE);
    }

    /**
     * Taps before a callback is set are dropped.
     */
    private void notifyCallback() {
        if (callback != null) {
            callback.onSeeMore();
        }
    }

    public interface SeeMoreCallback{
        void onSeeMore();
    }
}
