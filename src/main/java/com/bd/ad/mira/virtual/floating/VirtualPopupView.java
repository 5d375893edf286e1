/*
 * A popup overlay that holds a floating view and a slide-in action panel, built from a
 * data-binding layout. Each panel button reports an action name ("exit", "love", "mystery" or
 * "default") to FloatingManager's popup listener. Exit also hides the panel, and the other three
 * each open a chat through ChatHelper with a fixed identifier. show dims the background, slides
 * the panel in and calls onPopupShow; hide clears the background and removes the panel with no
 * animation or callback.
 */
package com.bd.ad.mira.virtual.floating;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.syteto.R;

import app.sdk.core.host.virtual.floating.FloatingManager;
import app.sdk.core.base.lib.common.tools.util.ChatHelper;
import app.ui.databinding.PopupBinding;

public class VirtualPopupView extends FrameLayout {

    public PopupBinding binding;


    public VirtualPopupView(@NonNull Context context) {
        super(context);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing true attaches the inflated layout to this view, so the binding's views become
        // its children.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.is_virtual_popup_view, this, true);
        setupClickListeners();
    }

    public final void setupClickListeners() {
        binding.popupPanel.exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit hides before reporting, so the listener sees the panel already gone.
                hide();
                dispatchAction("exit");
            }
        });
        binding.popupPanel.loveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchAction("love");
                ChatHelper.open(getContext(), "FhYplRubf1vflo5ApX1oOLbJ7iRcudIM");
            }
        });
        binding.popupPanel.mysteryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchAction("mystery");
                ChatHelper.open(getContext(), "XSrk-SH9ZCZLEMs40Zxln97aI6k_HKd0");
            }
        });
        binding.popupPanel.defaultButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchAction("default");
                ChatHelper.open(getContext(), "8TOIJT2yZxpeRceR_7fNxfYHn7IBlflR");
            }
        });
    }

    /**
     * 提供给外部的接口
     */
    public boolean isPopupShowing() {
        // Showing means the view from popupPanel.d() is VISIBLE; GONE and INVISIBLE both count as
        // not showing.
        return binding.popupPanel.d().getVisibility() == View.VISIBLE;
    }

    public void onOutsideClick() {
        Log.d("VirtualPopupView", "onOutSideClick");
        // An outside tap closes the panel if it is open; otherwise the floating view's onHidden is
        // called.
        if (binding.popupPanel.d().getVisibility() == View.VISIBLE) {
            hide();
        } else {
            binding.floatingView.onHidden();
        }
    }

        public void show() {
        binding.background.setBackgroundColor(getResources().getColor(R.color.is_color_black_60));
        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
        // The animation starts before the panel turns visible, and the show callback fires at
        // once, not when the animation ends.
        binding.popupPanel.d().startAnimation(slideInAnimation);
        binding.popupPanel.d().setVisibility(View.VISIBLE);
        notifyShowCallback();
        Log.d("VirtualPopupView", "onShowCallback");
    }

        public void setFloatParams(ViewGroup.LayoutParams params) {
        // Null params leave the floating view's current layout params unchanged.
        if (params != null) {
            binding.floatingView.setLayoutParams(params);
        }
    }


    public final void dispatchAction(String event) {
        // Without a popup listener the action is dropped.
        if (FloatingManager.getInstance().getPopupListener() != null) {
            FloatingManager.getInstance().getPopupListener().onPopupAction(event);
        }

    }

    public final void notifyShowCallback() {
        if (FloatingManager.getInstance().getPopupListener() != null) {
            FloatingManager.getInstance().getPopupListener().onPopupShow();
        }

    }

    /**
     * 隐藏popup
     */
    public void hide() {
        binding.background.setBackgroundColor(Color.TRANSPARENT);
        binding.popupPanel.d().setVisibility(View.GONE);
    }

}
