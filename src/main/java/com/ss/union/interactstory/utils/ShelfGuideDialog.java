/*
 * Builds the bookshelf guide dialog from a layout inflated in the constructor, so the fluent with
 * methods can fill the cover, title, text and button before show. Confirm and close each dismiss
 * the dialog and call an optional listener, in different orders.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

/**
 * 加入书架引导弹窗：作品封面、标题、说明和确认按钮；确认后封面飞入书架
 */
public class ShelfGuideDialog extends Dialog {
    /**
     * Views are looked up once in the constructor and reused by the with setters.
     */
    private final SimpleDraweeView coverView;
    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView confirmTv;
    /**
     * Null until withPositiveButton; a null listener makes confirm only dismiss.
     */
    private View.OnClickListener positiveListener;
    /**
     * Null until withCloseListener; a null listener makes close only dismiss.
     */
    private View.OnClickListener closeListener;

    public static ShelfGuideDialog create(Context context) {
        return new ShelfGuideDialog(context);
    }

    public ShelfGuideDialog(Context context) {
        super(context);
        // Inflating here rather than in onCreate lets the with setters and getCoverView work right
        // after create.
        setContentView(R.layout.is_dialog_shelf_guide);
        coverView = findViewById(R.id.shelf_guide_cover);
        titleTv = findViewById(R.id.shelf_guide_title);
        contentTv = findViewById(R.id.shelf_guide_content);
        confirmTv = findViewById(R.id.shelf_guide_confirm);
        ImageView closeIv = findViewById(R.id.shelf_guide_close);
        // The listener runs before dismiss, so it can still take the cover out of the dialog.
        confirmTv.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            dismiss();
        });
        // The close button dismisses first and only then tells the listener, the reverse of the
        // confirm order.
        closeIv.setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A clear window background lets the layout's own shape show without the default dialog
        // frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public ShelfGuideDialog withCover(String url) {
        // Loads the image from the url into the cover view.
        coverView.setImageURI(url);
        return this;
    }

    public ShelfGuideDialog withTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public ShelfGuideDialog withContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * Covers both the back key and touches outside the dialog with the same flag.
     */
    public ShelfGuideDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Sets both the button text and the listener the confirm click calls before dismissing.
     */
    public ShelfGuideDialog withPositiveButton(String text, View.OnClickListener listener) {
        confirmTv.setText(text);
        positiveListener = listener;
        return this;
    }

    public ShelfGuideDialog withCloseListener(View.OnClickListener listener) {
        closeListener = listener;
        return this;
    }

    /** The cover image, which the caller animates onto the bookshelf tab. */
    public View getCoverView() {
        return coverView;
    }
}
