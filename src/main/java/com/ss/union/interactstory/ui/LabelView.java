/*
 * Shows at most one badge for a Fiction. The view inflates a layout with a single MediumTextView.
 * The static setLabel entry checks its inputs and hands off to updateUi, which picks a badge from
 * the fiction's kind and the requested LabelType. Each badge is applied by one of three private
 * setters that reveal the text view and set its text, text color and background together. updateUi
 * hides the text view first, so any path that picks no badge leaves the label hidden rather than
 * showing one left over from an earlier call.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.model.core.Fiction;
import com.ss.union.widget.MediumTextView;

public class LabelView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MediumTextView labelTv;
    /**
     * Kept so the static updateUi can reach resources through the view it is given.
     */
    private Context context;
    private LinearLayout root;

    public LabelView(Context context) {
        this(context,null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttribute(context);
    }

    public void initAttribute(Context context) {
        // When the proxy reports support, inflation is skipped and labelTv stays null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9641).isSupported) {
            return;
        }
        // Inflating with this as the parent attaches the layout and returns the parent, so root is
        // this LabelView cast to LinearLayout.
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.is_label_view_layout, this);
        labelTv = root.findViewById(R.id.is_label_tv);
    }

    public enum LabelType {
        ALL_IN,// all-in 全部内容放入
        UPDATE_VIDEO,// 更新视频
        /**
         * ONLY_VIDEO has no case in updateUi, so for a non-video fiction it leaves the label
         * hidden.
         */
        ONLY_VIDEO;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static void setLabel(LabelView view, Fiction fiction, LabelType type) {
        if (PatchProxy.proxy(new Object[]{view,fiction, type}, null, changeQuickRedirect, true, 9639).isSupported) {
            return;
        }
        // A null fiction or type returns before updateUi, so the label keeps whatever it showed
        // before; view is not checked and must be non-null.
        if (fiction == null || type == null) {
            return;
        }
        updateUi(view,fiction, type);
    }


    public static void updateUi(LabelView view, Fiction fiction, LabelType type) {
        if (PatchProxy.proxy(new Object[]{view,fiction, type}, null, changeQuickRedirect, true, 9637).isSupported) {
            return;
        }
        UiExtensionsKt.setGone(view.labelTv);
        // Video fictions get the interact badge whatever the type is, so the type only matters for
        // the others.
        if (FictionKt.isVideo(fiction)) {
            view.setInteractUi();
        } else {
            switch (type) {
                case ALL_IN:
                    // Branch order sets priority: plugin, then fiction, then demo, then reserve. A
                    // plugin without an update shows nothing, even if it could be tried or
                    // subscribed.
                    if (FictionKt.isPlugin(fiction)) {
                        if (FictionKt.hasUpdate(fiction)) {
                            view.setNormalUi(view.context.getResources().getString(R.string.is_label_update));
                        }
                    } else if (FictionKt.isFiction(fiction)) {
                        // Finished wins over update, so a finished fiction that also has an update
                        // shows the finished text.
                        if (fiction.isFinished()) {
                            view.setNormalUi(view.context.getResources().getString(R.string.is_label_finished));
                        } else if (FictionKt.hasUpdate(fiction)) {
                            view.setNormalUi(view.context.getResources().getString(R.string.is_label_update));
                        } else {
                            view.setNormalUi(view.context.getResources().getString(R.string.is_label_publishing));
                        }
                    } else if (FictionKt.canTry(fiction)) {
                        view.setNormalUi(view.context.getResources().getString(R.string.is_label_demo));
                    } else if (FictionKt.canSubscribe(fiction)){
                        view.setReserveUi();
                    }
                    break;
                case UPDATE_VIDEO:
                    // Here only an update shows a badge; otherwise the label stays hidden.
                    if (FictionKt.hasUpdate(fiction)) {
                        view.setNormalUi(view.context.getResources().getString(R.string.is_label_update));
                    }
                    break;
            }
        }
    }

    private void setInteractUi() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9636).isSupported) {
            return;
        }
        // The three setters differ only in text, text color and background: white text on
        // is_bg_label_gray for interact, white on is_bg_label_orange for reserve, and black on
        // is_bg_label_yellow for plain text.
        UiExtensionsKt.showView(labelTv);
        labelTv.setText(context.getResources().getString(R.string.is_label_interact));
        labelTv.setTextColor(context.getResources().getColor(R.color.is_color_FFFFFF));
        labelTv.setBackground(context.getResources().getDrawable(R.drawable.is_bg_label_gray));
    }

    private void setReserveUi() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9640).isSupported) {
            return;
        }
        UiExtensionsKt.showView(labelTv);
        labelTv.setText(context.getResources().getString(R.string.is_label_reserve));
        labelTv.setTextColor(context.getResources().getColor(R.color.is_color_FFFFFF));
        labelTv.setBackground(context.getResources().getDrawable(R.drawable.is_bg_label_orange));
    }
    /**
     * Used for every text badge other than interact and reserve; the caller passes in the
     * already-resolved string.
     */
    private void setNormalUi(String label) {
        if (PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 9638).isSupported) {
            return;
        }
        UiExtensionsKt.showView(labelTv);
        labelTv.setText(label);
        labelTv.setTextColor(context.getResources().getColor(R.color.black));
        labelTv.setBackground(context.getResources().getDrawable(R.drawable.is_bg_label_yellow));
    }
}
