package com.ss.android.article.base.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

/**
 * A lightweight ViewStub that replaces itself with an inflated layout or a given view.
 */
public class SSViewStub extends View {

    /**
     * Listener used to receive a notification after a SSViewStub has
     * successfully inflated its layout resource.
     *
     */
    public static interface OnInflateListener {
        /**
         * Invoked after a SSViewStub successfully inflates its layout resource.
         * This method is invoked after the inflated view was added to the
         * hierarchy.
         *
         * @param stub The SSViewStub that was inflated.
         * @param inflated The inflated view.
         */
        void onInflate(SSViewStub stub, View inflated);
    }

    /**
     * Resource inflated by inflate(). 0 is accepted only when a replaceView is set.
     */
    public int layoutResource;
    public int inflatedId;

    /**
     * Weak reference, so the stub does not keep the inflated view alive. Once set, setVisibility
     * forwards to that view.
     */
    public WeakReference<View> inflatedRef;

    public OnInflateListener onInflateListener;

    public LayoutInflater layoutInflater;

    /**
     * When non-null, this view is inserted instead of inflating layoutResource.
     */
    public View replaceView;

    public SSViewStub(Context context) {
        super(context, (AttributeSet)null);
        // NO_ID leaves the inflated view's own id in place.
        inflatedId = NO_ID;
    }

    /**
     * The stub never draws anything before it is replaced.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
    }

    @SuppressLint("MissingSuperCall")
	@Override
    public void draw(Canvas canvas) {}

    /**
     * Returns the id of the view inflated from the layout resource used by
     * this SSViewStub.
     *
     * @see #setInflatedId(int)
     * @see #getLayoutResource()
     */
    public int getInflatedId() {
        return inflatedId;
    }
    
    public LayoutInflater getLayoutInflater() {
    	return layoutInflater;
    }

    /**
     * Returns the layout resource that will be used by the next call to
     * {@link #inflate()}.
     *
     * @see #setLayoutResource(int)
     */
    public int getLayoutResource() {
        return layoutResource;
    }

    /**
     * SSViewStub always measures as zero size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        setMeasuredDimension(width, height);
    }

    /**
     * Sets the id of a view to be used to replace this SSViewStub when the
     * {@link #inflate()} method is invoked.
     *
     * @param inflatedId The inflated ID to assign to the newly inflated
     *
     * @see #getInflatedId()
     * @see #inflate()
     * @see #setLayoutResource(int)
     */
    public void setInflatedId(int inflatedId) {
        this.inflatedId = inflatedId;
    }
    
    public void setLayoutInflater(LayoutInflater layoutInflater) {
    	this.layoutInflater = layoutInflater;
    }

    /**
     * Specifies the layout resource to inflate when {@link #inflate()} is
     * invoked. The View created by inflating the resource is returned by
     * {@link #inflate()}. If {@link #setInflatedId(int)} was invoked with a
     * valid ID, the inflated View gets this ID.
     *
     * @param layoutResource The layout resource to be inflated
     *
     * @see #getLayoutResource()
     * @see #inflate()
     */
    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }



    /**
     * Set this listener to be invoked when this SSViewStub is inflated.
     *
     * @param inflateListener The OnInflateListener to notify of successful
     *                        inflation.
     *
     * @see OnInflateListener
     */
    public void setOnInflateListener(OnInflateListener inflateListener) {
        onInflateListener = inflateListener;
    }

    /**
     * Sets a view to be used instead of inflating the layout resource.
     * @param view
     */
    public void setReplaceView(View view) {
        replaceView = view;
    }

    /**
     * When SSViewStub.setVisibility(View.VISIBLE) or SSViewStub.setVisibility(View.INVISIBLE) is called
     * {@link #inflate()} is invoked and this SSViewStub is removed from its parent.
     * @param visibility One of {@link #VISIBLE}, {@link #INVISIBLE}, or {@link #GONE}.
     */
    @Override
    public void setVisibility(int visibility) {
        // After inflation the stub has left the hierarchy, so visibility goes to the inflated
        // view. If that view has been collected, this throws.
        if (inflatedRef != null) {
            View view = inflatedRef.get();
            if (view != null) {
                view.setVisibility(visibility);
            } else {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
        } else {
            // GONE is only recorded. VISIBLE or INVISIBLE triggers a single inflation, after which
            // later calls forward to the inflated view.
            super.setVisibility(visibility);
            if (visibility == VISIBLE || visibility == INVISIBLE) {
                inflate();
            }
        }
    }

    /**
     * Inflate the layout resource specified in {@link #setLayoutResource(int)}
     * (or use the view given to {@link #setReplaceView(View)})
     * and return the resulting View. This SSViewStub is removed from its parent
     * and the View is added in its place. The optional
     * {@link OnInflateListener} will be invoked after this View is completely
     * created and inserted in this SSViewStub's parent.
     *
     * @return The inflated View.
     *
     * @see #setLayoutResource(int)
     * @see #getLayoutResource()
     */
    public View inflate() {
        final ViewParent viewParent = getParent();

        if (viewParent != null && viewParent instanceof ViewGroup) {
            // This is checked before anything is removed, so a misconfigured stub keeps its place.
            if (replaceView == null && layoutResource == 0) {
                throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
            }

            ViewGroup parent = (ViewGroup) viewParent;
            
            LayoutInflater factory = layoutInflater;
            if (factory == null) {
            	factory = LayoutInflater.from(getContext());
            }

            final View view;
            if (replaceView != null) {
                view = replaceView;
            } else {
                // Not attached here: the parent only supplies layout params for the inflated root,
                // and the stub's own params replace them below when present.
                view = factory.inflate(layoutResource, parent, false);
            }

            if (inflatedId != NO_ID) {
                view.setId(inflatedId);
            }

            // The index is read before removal so the new view takes exactly the stub's slot.
            final int index = parent.indexOfChild(this);
            parent.removeViewInLayout(this);

            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                parent.addView(view, index, layoutParams);
            } else {
                parent.addView(view, index);
            }

            // The stub now has no parent, so a second inflate() throws IllegalStateException.
            inflatedRef = new WeakReference<>(view);

            if (onInflateListener != null) {
                onInflateListener.onInflate(this, view);
            }

            return view;

        } else {
            throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
        }
    }
}
