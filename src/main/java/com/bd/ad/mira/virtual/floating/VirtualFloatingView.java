/*
 * The floating button whose panel is driven by a FloatingViewController and whose actions are
 * relayed to FloatingManager's floating listener. setupViews, run from the constructor, inflates
 * the layout and sends feedback and finish taps to the listener. It also defers binding the
 * controller to its views until a runnable posted on the icon view runs. Container taps arrive
 * through the inherited onContainerClick, which notifies the listener and then toggles the panel.
 * Drags are relayed, and hiding collapses the panel.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.syteto.R;

import app.sdk.core.host.virtual.floating.FloatingManager;
import app.sdk.core.host.virtual.floating.controller.FloatingViewController;

/**
 * 悬浮控件
 */
public class VirtualFloatingView extends VirtualFloatingContainer {
    public FloatingViewController controller;

    /**
     * The one-argument constructor goes through the two-argument one, so setupViews runs for both.
     */
    public VirtualFloatingView(Context context) {
        this(context, null);
    }

    public VirtualFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public final void setupViews(Context context) {
        inflate(context, R.layout.virtual_layout_floating_view, this);
        View layoutFeedback = findViewById(R.id.float_container);
        View llRemoteAdContainer = findViewById(R.id.float_bg_ll);
        View layoutIcon = findViewById(R.id.float_bg);
        View ivIcon = findViewById(R.id.float_icon);

        View record = findViewById(R.id.float_feedback);
        View finish = findViewById(R.id.float_finish);
        View showapps = findViewById(R.id.float_back);
        record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each forwarded tap is dropped when no floating listener is registered.
                if (FloatingManager.getInstance().getFloatingListener() != null) {
                    FloatingManager.getInstance().getFloatingListener().onFeedbackClick();
                }
            }
        });

        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatingManager.getInstance().getFloatingListener() != null) {
                    FloatingManager.getInstance().getFloatingListener().onFinishClick();
                }
            }
        });

        controller = new FloatingViewController();
        // Posting runs the listener setup and view binding on the UI thread after construction has
        // returned.
        ivIcon.post(new Runnable() {
            @Override
            public void run() {
                // Every show or hide change from the controller is passed on as onShowingChanged.
                controller.setListener(isShowing -> {
                    Log.d("VirtualFloatingView", "isShowing,isPack:" + isShowing);
                    if (FloatingManager.getInstance().getFloatingListener() != null) {
                        FloatingManager.getInstance().getFloatingListener().onShowingChanged(isShowing);
                    }
                });
                controller.bindViews(ivIcon, llRemoteAdContainer, layoutIcon, layoutFeedback, record, finish, showapps);
            }
        });
        setOnContainerListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.getState() == 2) {
                    controller.collapse();
                } else {
                    controller.expand();
                }
            }
        });
    }

    @Override
    public void onContainerClick() {
        super.onContainerClick();
        // The listener is told before the toggle. Its flag is true exactly when this tap will call
        // expand(), i.e. when the controller state is not 2.
        if (FloatingManager.getInstance().getFloatingListener() != null) {
            FloatingManager.getInstance().getFloatingListener().onFloatClick(this,
                    controller.getState() != 2);
        }
        if (controller.getState() == 2) {
            controller.collapse();
        } else {
            controller.expand();
        }

    }

    @Override
    public void onDragFinished() {
        super.onDragFinished();
        if (FloatingManager.getInstance().getFloatingListener() != null) {
            FloatingManager.getInstance().getFloatingListener().onDragFinished();
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // The null check lets this run even if controller has not been assigned.
        if (controller != null) {
            controller.collapse();
        }
    }
}
