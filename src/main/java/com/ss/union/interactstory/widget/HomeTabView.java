/*
 * A tab item that inflates a layout holding a Lottie animated icon, a label and a tips badge into
 * itself, then applies the icon animation, label text and text colour given as XML attributes.
 * Selecting the tab plays the icon animation if it is not already running, and a listener holds
 * the icon on its last frame when the animation ends. Deselecting pauses the animation and rewinds
 * to the minimum frame, so the next selection plays from the start again. Each method first calls
 * PatchProxy.proxy and skips its own work when the result reports the call as supported.
 */
package com.ss.union.interactstory.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class HomeTabView extends FrameLayout {
    private LottieAnimationView icon;
    private TextView name;

    /**
     * Badge view whose visibility is controlled only through setMessageTipsVisible.
     */
    private ImageView mTipsIcon;
    public static ChangeQuickRedirect changeQuickRedirect;


    public void setIcon(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 11406).isSupported) {
            return;
        }
        if (icon != null) {
            icon.setImageResource(resId);
        }
    }

    /**
     * The int goes straight to setVisibility, so callers must pass View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setMessageTipsVisible(@IMessageTipsStatus int display) {
        if (PatchProxy.proxy(new Object[]{new Integer(display)}, this, changeQuickRedirect, false, 11407).isSupported) {
            return;
        }
        if (mTipsIcon != null) {
            mTipsIcon.setVisibility(display);
        }
    }

    public void setTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 11403).isSupported) {
            return;
        }
        if (name != null) {
            name.setTextColor(color);
        }
    }

    public void setName(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 11408).isSupported) {
            return;
        }
        if (name != null) {
            name.setText(text);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11405).isSupported) {
            return;
        }
        super.setSelected(selected);
        if (icon != null) {
            // Playing only when idle keeps a repeated select from restarting the animation midway;
            // after it ends, onAnimationEnd has pinned it to the max frame.
            if (selected) {
                if (!icon.isAnimating()) {
                    icon.playAnimation();
                }
            } else {
                if (icon.isAnimating()) {
                    icon.pauseAnimation();
                }
                // Rewinding after the pause means a later select plays from the minimum frame
                // rather than resuming from the frame where it stopped.
                icon.setFrame((int) icon.getMinFrame());
            }
        }
        if (name != null) {
            name.setSelected(selected);
        }
    }

    public void setAnimation(int resId) {
        if (!PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 11402).isSupported) {
            icon.setAnimation(resId);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 11409).isSupported) {
            return;
        }
        // A child's alpha is combined with its parent's when drawn, so for 0.5 the label draws at
        // 0.5 and the icon at about 0.25.
        super.setAlpha(alpha);
        icon.setAlpha(alpha);
    }

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The three- and four-argument constructors each run initView once, after the FrameLayout is
     * built.
     */
    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 11404).isSupported) {
            return;
        }
        // With this view as the root, the inflated children are attached here and the returned
        // view is this tab, so the lookups below search the new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.is_home_tab_view, this);
        icon = view.findViewById(R.id.home_tab_view_icon);
        name = view.findViewById(R.id.home_tab_view_name);
        mTipsIcon = view.findViewById(R.id.is_home_tab_tips);
        // With null attrs, as from the one-argument constructor, the array has no indices and the
        // loop below does nothing.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeTabView);
        final int count = typedArray.getIndexCount();

        // Attribute indices of the HomeTabView styleable: 0 icon animation, 1 name, 2 text color
        for (int i = 0; i < count; i++) {
            final int index = typedArray.getIndex(i);
            // getIndex yields only attributes actually set, so any attribute left out keeps the
            // layout's default.
            switch (index) {
                case 0:
                    icon.setAnimation(typedArray.getResourceId(index, 0));
                    break;
                case 1:
                    name.setText(typedArray.getResourceId(index, 0));
                    break;
                case 2:
                    name.setTextColor(typedArray.getColorStateList(index));
                    break;
            }
        }
        // The array is released after the loop and must not be read again.
        typedArray.recycle();
        // The ended animation is held on its last frame, so a selected tab keeps showing its final
        // icon state until setSelected(false) rewinds it.
        icon.addAnimatorListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11401).isSupported) {
                    icon.setFrame((int) icon.getMaxFrame());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @interface IMessageTipsStatus {
    }

}
