/*
 * Wraps a ViewPager2 as an auto-playing carousel, with a row of indicator dots drawn by a second
 * RecyclerView below it. A caller's adapter is set through setAdapter and shown through
 * WrapAdapter. When the caller's adapter has two or more items, WrapAdapter adds a copy of the
 * last item at the front and a copy of the first item at the end, and the page callback snaps off
 * these copies once scrolling stops, so paging seems endless. Auto-play is a Handler loop that
 * setPlaying starts and stops; touch, attach and window-visibility events switch it on and off.
 * Each method first asks PatchProxy.proxy, and when the result reports isSupported, that result
 * replaces the method body.
 */
package com.ss.union.interactstory.widget.banner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

import java.lang.reflect.Field;

public class BannerLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message code for one auto-play step; setPlaying schedules and cancels only messages with
     * this code.
     */
    private static final int WHAT_AUTO_PLAY = 1000;
    private boolean mShowIndicator;
    private int mAutoPlayDuration;
    private ViewPager2 mBannerView;
    private RecyclerView mRecyclerView;
    private RecyclerView mIndicator;
    private int indicatorMargin;
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;
    /**
     * Pager position last selected or advanced to, in WrapAdapter positions, so it counts the end
     * copies.
     */
    private int currentIndex;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Item count of the caller's adapter, taken when setAdapter runs; IndicatorAdapter uses it as
     * its dot count.
     */
    private int bannerSize = 1;

    /**
     * Whether an auto-play message is pending or the loop is running; setPlaying uses it so
     * repeated start calls queue only one message.
     */
    private boolean isPlaying = false;
    /**
     * Master switch: while false, setPlaying changes nothing.
     */
    private boolean isAutoPlaying = true;
    /**
     * Each WHAT_AUTO_PLAY message moves forward one page and queues the next message, which makes
     * the loop. It moves only while currentIndex still matches the pager's item; otherwise the
     * message is dropped and no new one is queued. With 3 real items the wrapper has 5; from
     * position 3 it goes to 4 (the copy of the first item), and the idle callback then jumps to 1.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11499);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (msg.what == WHAT_AUTO_PLAY) {
                if (mWrapAdapter.getItemCount() > 0 && currentIndex == mBannerView.getCurrentItem()) {
                    currentIndex = (currentIndex + 1) % mWrapAdapter.getItemCount();
                    mBannerView.setCurrentItem(currentIndex, true);
                    mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPlayDuration);
                    refreshIndicator();
                }
            }
            return false;
        }
    });

    int indicatorGravity;
    int indicatorHeight;
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;

    float centerScale;
    float moveSpeed;
    int itemSpace;
    /**
     * Read on ACTION_DOWN; while true, which is the default, the parent is still allowed to
     * intercept the down event.
     */
    private boolean disallowParentInterceptDownEvent = true;
    /**
     * Touch-down point, kept so later move events can measure how far and which way the finger
     * went.
     */
    private int startX = 0;
    private int startY = 0;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Reads the styled attributes, builds the default indicator drawables, then adds the pager and
     * the indicator list as children in that order, so the indicator is drawn above the pager. It
     * runs from the constructor, so the drawable fields are still unset when they are checked.
     */
    public void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 11518).isSupported) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);
        mShowIndicator = ta.getBoolean(9, true);
        mAutoPlayDuration = ta.getInt(5, 4000);
        isAutoPlaying = ta.getBoolean(0, true);
        itemSpace = ta.getInt(6, 20);
        indicatorGravity = ta.getInt(2, GRAVITY_RIGHT);
        indicatorHeight = ta.getInt(3, 3);
        centerScale = ta.getFloat(1, 1.2f);
        moveSpeed = ta.getFloat(7, 1f);
        int indicatorMarginBottom = ta.getDimensionPixelOffset(4, dp2px(11));
        //默认选中图片
        if (mSelectedDrawable == null) {
            // Selected dot: a white rounded rectangle 8dp wide and indicatorHeight dp tall, with a
            // corner radius of half its height.
            GradientDrawable selectedColor = new GradientDrawable();
            selectedColor.setShape(GradientDrawable.RECTANGLE);
            selectedColor.setColor(Color.WHITE);
            selectedColor.setSize(dp2px(8), dp2px(indicatorHeight));
            selectedColor.setCornerRadius(dp2px(indicatorHeight) / 2);
            selectedColor.setStroke(1, Color.parseColor("#14000000"));

            mSelectedDrawable = new LayerDrawable(new Drawable[]{selectedColor});
        }
        //默认没选中图片
        if (mUnselectedDrawable == null) {
            // Unselected dot: an oval indicatorHeight dp square.
            GradientDrawable unSelectedColor = new GradientDrawable();
            unSelectedColor.setShape(GradientDrawable.OVAL);
            unSelectedColor.setColor(Color.parseColor("#80ffffff"));
            unSelectedColor.setSize(dp2px(indicatorHeight), dp2px(indicatorHeight));
            unSelectedColor.setCornerRadius(dp2px(indicatorHeight) / 2);
            unSelectedColor.setStroke(1, Color.parseColor("#14000000"));

            mUnselectedDrawable = new LayerDrawable(new Drawable[]{unSelectedColor});

        }

        indicatorMargin = dp2px(1);

        int indicatorStart = dp2px(0);
        // Centered indicators get no end margin; start and end placements get 11dp.
        int indicatorEnd = getIndicatorGravity() == Gravity.CENTER ? 0 : dp2px(11);

        // Any value other than 1 becomes 0; both ViewPager2 and LinearLayoutManager use 0 for
        // horizontal and 1 for vertical, so the pager and the indicator list share one
        // orientation.
        int orientation = ta.getInt(8, 0) == 1 ? 1 : 0;
        // Recycled only after the last attribute is read; the TypedArray must not be read after
        // this.
        ta.recycle();
        mBannerView = new ViewPager2(context);
        LayoutParams bannerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mBannerView, bannerLp);
        getBannerRecycler().setNestedScrollingEnabled(false);
        mBannerView.setNestedScrollingEnabled(false);
        mBannerView.setOrientation(orientation);
        // The pager always gets the wrapper, never the caller's adapter, so every pager position
        // is a wrapper position.
        mBannerView.setAdapter(mWrapAdapter);
        mBannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11501).isSupported) {
                    return;
                }
                super.onPageSelected(position);
                currentIndex = position;
                refreshIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 11500).isSupported) {
                    return;
                }
                super.onPageScrollStateChanged(state);
                // Snaps off an end copy once scrolling stops. With 3 real items (wrapper count 5),
                // idle at 0 jumps to 3, the real last item, and idle at 4 jumps to 1, the real
                // first item; the jump is not animated, so the page looks the same.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    int position = mBannerView.getCurrentItem();
                    if (mWrapAdapter.getItemCount() > 2) {
                        if (position == 0) {
                            mBannerView.setCurrentItem(mWrapAdapter.getItemCount() - 2, false);
                        }
                        if (position == mWrapAdapter.getItemCount() - 1) {
                            mBannerView.setCurrentItem(1, false);
                        }
                    }
                }

                // A drag pauses auto-play and settling to idle resumes it, so the timer restarts
                // after every manual or automatic page change.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    setPlaying(false);
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    setPlaying(true);
                }
            }

        });
        mIndicator = new RecyclerView(context);
        LinearLayoutManager indicatorLayoutManage = new LinearLayoutManager(context, orientation, false);
        mIndicator.setLayoutManager(indicatorLayoutManage);
        indicatorAdapter = new IndicatorAdapter();
        mIndicator.setAdapter(indicatorAdapter);
        LayoutParams indicatorLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-aligned, with the horizontal side taken from getIndicatorGravity.
        indicatorLp.gravity = getIndicatorGravity() | Gravity.BOTTOM;

        indicatorLp.setMargins(indicatorStart, 0, indicatorEnd, indicatorMarginBottom);
        addView(mIndicator, indicatorLp);
        if (!mShowIndicator)
            mIndicator.setVisibility(GONE);
    }

    /**
     * Maps the attribute value to a Gravity constant; any value other than 0 or 1 ends at
     * Gravity.END.
     */
    private int getIndicatorGravity() {
        switch (indicatorGravity) {
            case GRAVITY_LEFT:
                return Gravity.START;
            case GRAVITY_CENTER:
                return Gravity.CENTER;
            default:
            case GRAVITY_RIGHT:
                return Gravity.END;
        }
    }

    /**
     * Reads the pager's inner RecyclerView by reflection from its field named mRecyclerView and
     * caches it. Returns null when that field is missing or is not a RecyclerView.
     */
    public RecyclerView getBannerRecycler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11524);
        if (result.isSupported) {
            return (RecyclerView) result.result;
        }
        if (mRecyclerView == null) {
            try {
                Object object = getFieldValue(mBannerView, "mRecyclerView");
                if (object != null) {
                    mRecyclerView = (RecyclerView) object;
                }
            } catch (ClassCastException e) {
                mRecyclerView = null;
            }
        }
        return mRecyclerView;
    }

    /**
     * Makes the field accessible and returns its value; any failure prints the stack trace and
     * returns null.
     */
    public Object getFieldValue(Object object, String fieldName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object, fieldName}, this, changeQuickRedirect, false, 11533);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object result = null;

        Field field = null;
        try {
            field = getDeclaredField(object, fieldName);
            if (field != null) {
                field.setAccessible(true);
                return field.get(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Walks from the object's own class up through its superclasses and returns the first field
     * with that name. Fields declared on Object itself are never searched; null means none was
     * found.
     */
    private static Field getDeclaredField(Object object, String fieldName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object, fieldName}, null, changeQuickRedirect, true, 11519);
        if (result.isSupported) {
            return (Field) result.result;
        }
        Class<?> clazz = object.getClass();
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredField(fieldName);
            } catch (Exception e) {
                //继续查找父类
            }
        }
        return null;
    }

    /**
     * When turning auto-play off, the loop is stopped first while isAutoPlaying is still true,
     * because setPlaying ignores every call once the switch is false. When turning it on, the last
     * call starts the loop.
     */
    public void setAutoPlaying(boolean isAutoPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAutoPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11521).isSupported) {
            return;
        }
        if (!isAutoPlaying) {
            setPlaying(false);
        }
        this.isAutoPlaying = isAutoPlaying;
        setPlaying(this.isAutoPlaying);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Only changes visibility; refreshIndicator also checks mShowIndicator, so a hidden indicator
     * is not rebound.
     */
    public void setShowIndicator(boolean showIndicator) {
        if (PatchProxy.proxy(new Object[]{new Byte(showIndicator ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11525).isSupported) {
            return;
        }
        mShowIndicator = showIndicator;
        mIndicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    /**
     * 设置每页停留时间
     */
    public void setAutoPlayDuration(int autoPlayDuration) {
        // Read only when the next message is scheduled; a message already queued keeps its old
        // delay.
        mAutoPlayDuration = autoPlayDuration;
    }

    /**
     * 设置方向
     */
    public void setOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 11528).isSupported) {
            return;
        }
        // Only the pager changes; the indicator list keeps the orientation it was built with.
        mBannerView.setOrientation(orientation);
    }

    /**
     * Acts only on a real change of state: start queues one delayed message and stop removes every
     * pending one, so calling start twice never gives two loops.
     */
    public synchronized void setPlaying(boolean playing) {
        if (PatchProxy.proxy(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11523).isSupported) {
            return;
        }
        if (isAutoPlaying) {
            if (!isPlaying && playing) {
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPlayDuration);
                isPlaying = true;
            } else if (isPlaying && !playing) {
                mHandler.removeMessages(WHAT_AUTO_PLAY);
                isPlaying = false;
            }
        }
    }

    /**
     * Moves the data observer from the old adapter to the new one, so only the current adapter's
     * changes reach the wrapper. With two or more items it starts at wrapper position 1, which is
     * the real first item, not the copy at 0; with fewer there are no copies, so it starts at 0.
     */
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 11520).isSupported) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mWrapAdapterDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mWrapAdapterDataObserver);
        }
        bannerSize = adapter == null ? 0 : adapter.getItemCount();
        if (bannerSize >= 2) {
            mBannerView.setCurrentItem(1, false);
        } else {
            mBannerView.setCurrentItem(0, false);
        }
        mWrapAdapter.notifyDataSetChanged();
        setPlaying(true);
    }

    /**
     * Converts a wrapper position to a real position. With 3 real items, 0 gives 2 (the copy of
     * the last), 4 gives 0 (the copy of the first), and 1 to 3 give 0 to 2. With fewer than 2
     * items, or no adapter, the position is returned unchanged.
     */
    public int getRealPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11527);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mAdapter == null) {
            return position;
        }
        if (mAdapter.getItemCount() >= 2) {
            if (position == 0) {
                return mAdapter.getItemCount() - 1;
            }
            if (position == mAdapter.getItemCount() + 1) {
                return 0;
            }
            return position - 1;
        }
        return position;
    }

    /**
     * The reverse shift for real positions: it adds 1 when the copies exist, so real 0 becomes
     * wrapper 1 for 3 items and stays 0 for 1 item. End copies are not handled here.
     */
    private int getWrapPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11531);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return position + (mAdapter == null || mAdapter.getItemCount() < 2 ? 0 : 1);
    }

    private final WrapAdapter mWrapAdapter = new WrapAdapter();
    private final WrapAdapterDataObserver mWrapAdapterDataObserver = new WrapAdapterDataObserver();

    /**
     * Decides whether the parent may take the gesture, but never intercepts it itself. When the
     * pager cannot scroll, because input is off or the wrapper has at most one item, the parent is
     * left alone.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11517);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean noScroll = !mBannerView.isUserInputEnabled() || (mBannerView.getAdapter() != null && mBannerView.getAdapter().getItemCount() <= 1);
        if (noScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // With the default true this passes false, so the parent may still claim the
                // gesture on the down event.
                getParent().requestDisallowInterceptTouchEvent(!disallowParentInterceptDownEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                if (mBannerView.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                    onVerticalActionMove(endY, disX, disY);
                } else if (mBannerView.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    onHorizontalActionMove(endX, disX, disY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //交给父view处理
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * On a mostly horizontal move the pager keeps the gesture unless it is on wrapper item 0 and
     * moving right, or on the last wrapper item and moving left; at those edges the parent gets
     * it. A mostly vertical move goes to the parent, and an equal move changes nothing.
     */
    private void onHorizontalActionMove(int endX, int disX, int disY) {
        if (PatchProxy.proxy(new Object[]{endX, disX, disY}, this, changeQuickRedirect, false, 11532).isSupported) {
            return;
        }
        if (mBannerView.getAdapter() == null) {
            return;
        }
        if (disX > disY) {
            int currentItem = mBannerView.getCurrentItem();
            int itemCount = mBannerView.getAdapter().getItemCount();

            //向右滑动，并且当前是第一个item
            if (currentItem == 0 && (endX - startX) > 0) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            //向左滑动，并且当前是最后一个item
            else {
                getParent().requestDisallowInterceptTouchEvent(!(currentItem == itemCount - 1 && (endX - startX) < 0));
            }
        }
        //y轴动得更多一些，按原来的逻辑走
        else if (disY > disX) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * The vertical mirror of onHorizontalActionMove: a mostly vertical move stays in the pager
     * except at item 0 moving down or at the last item moving up, and a mostly horizontal move
     * goes to the parent.
     */
    private void onVerticalActionMove(int endY, int disX, int disY) {
        if (PatchProxy.proxy(new Object[]{endY, disX, disY}, this, changeQuickRedirect, false, 11529).isSupported) {
            return;
        }
        if (mBannerView.getAdapter() == null) {
            return;
        }
        int currentItem = mBannerView.getCurrentItem();
        int itemCount = mBannerView.getAdapter().getItemCount();
        //y轴动得更多一些
        if (disY > disX) {
            //向下滑动，并且当前是第一个item
            if (currentItem == 0 && (endY - startY) > 0) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            //向上滑动，并且当前是最后一个item
            else {
                getParent().requestDisallowInterceptTouchEvent(!(currentItem == itemCount - 1 && (endY - startY) < 0));
            }
        }
        //x轴动得更多一些，按原来的逻辑走
        else if (disX > disY) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    public void disallowParentInterceptDownEvent(boolean disallowParentInterceptDownEvent) {
        this.disallowParentInterceptDownEvent = disallowParentInterceptDownEvent;
    }

    /**
     * Pauses auto-play while a finger is down and resumes it on up or cancel, before the event
     * reaches the children, so the pager does not advance under the user's finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11526);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11514).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11534).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 11530).isSupported) {
            return;
        }
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Converts dp to pixels with the system display metrics rather than this view's resources, and
     * truncates. At density 1.5, 3dp gives 4.5, stored as 4.
     */
    public int dp2px(int dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dpValue}, this, changeQuickRedirect, false, 11522);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * One ImageView per real item; the dot at currentPosition shows the selected drawable and the
     * others show the unselected one. Every dot shares the same two drawable instances.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        int currentPosition = 0;

        public IndicatorAdapter() {
        }

        /**
         * Sets the dot to highlight; the caller must then notify the adapter, as refreshIndicator
         * does, before it shows.
         */
        public void setPosition(int position) {
            this.currentPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 11503);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            ImageView imageView = new ImageView(getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            lp.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
            imageView.setLayoutParams(lp);
            return new IndicatorHolder(imageView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 11502).isSupported) {
                return;
            }
            ImageView imageView = (ImageView) viewHolder.itemView;
            imageView.setImageDrawable(currentPosition == position ? mSelectedDrawable : mUnselectedDrawable);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11504);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return bannerSize;
        }

    }

    private static class IndicatorHolder extends RecyclerView.ViewHolder {

        public IndicatorHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Highlights the dot for the pager's real item. With 3 items and pager position 4 (the copy of
     * the first), dot 0 is highlighted. Nothing happens when the indicator is hidden or there is
     * only one item.
     */
    public synchronized void refreshIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11515).isSupported) {
            return;
        }
        if (mShowIndicator && bannerSize > 1) {
            indicatorAdapter.setPosition(getRealPosition(mBannerView.getCurrentItem()));
            indicatorAdapter.notifyDataSetChanged();
        }
    }

    private IndicatorAdapter indicatorAdapter;

    /**
     * Passes each call to the caller's adapter, mapping positions with getRealPosition so the end
     * copies bind the same data as the items they copy. Creating, binding or typing a view with no
     * adapter set throws.
     */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 11507);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            if (mAdapter == null) throw new RuntimeException("something wrong");
            return mAdapter.onCreateViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 11505).isSupported) {
                return;
            }

            if (mAdapter == null) throw new RuntimeException("something wrong");
            mAdapter.onBindViewHolder(viewHolder, getRealPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11506);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (mAdapter == null) throw new RuntimeException("something wrong");
            // The view type is mapped too, so a copy gets a view holder of the same type as the
            // item it copies.
            return mAdapter.getItemViewType(getRealPosition(position));
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11508);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // With 2 or more real items the count includes the two copies, so 3 gives 5; 0 or 1
            // items are shown as they are, and no adapter gives 0.
            if (mAdapter == null) return 0;
            //2个及以上时，做首尾衔接
            if (mAdapter.getItemCount() < 2) return mAdapter.getItemCount();
            return mAdapter.getItemCount() + 2;
        }
    }

    /**
     * Forwards real-adapter changes with positions shifted by getWrapPosition. A change to the
     * first or last item also rebinds its copy at the other end, and an insert or removal that
     * takes the count across 2 (adding or dropping both copies) becomes a full refresh.
     */
    private class WrapAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11509).isSupported) {
                return;
            }
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (PatchProxy.proxy(new Object[]{positionStart, new Integer(itemCount)}, this, changeQuickRedirect, false, 11512).isSupported) {
                return;
            }
            // Example with 3 items: a change at real 0 refreshes wrapper 1 and its copy at 4, and
            // a change that reaches real 2 also refreshes the copy at 0.
            mWrapAdapter.notifyItemRangeChanged(getWrapPosition(positionStart), itemCount);
            int count = mAdapter.getItemCount();
            if (count >= 2 && positionStart == 0) {
                mWrapAdapter.notifyItemChanged(count + 1);
            }
            if (count >= 2 && positionStart + itemCount == count) {
                mWrapAdapter.notifyItemChanged(0);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (PatchProxy.proxy(new Object[]{positionStart, new Integer(itemCount)}, this, changeQuickRedirect, false, 11513).isSupported) {
                return;
            }
            // The old count is count minus itemCount. Going from 1 to 2 items grows the wrapper
            // from 1 to 4, because the copies appear, which a plain range insert cannot describe,
            // so the whole list is refreshed.
            int count = mAdapter.getItemCount();
            if ((count - itemCount >= 2) != (count >= 2)) {
                mWrapAdapter.notifyDataSetChanged();
            } else {
                mWrapAdapter.notifyItemRangeInserted(getWrapPosition(positionStart), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (PatchProxy.proxy(new Object[]{positionStart, new Integer(itemCount)}, this, changeQuickRedirect, false, 11510).isSupported) {
                return;
            }
            // The old count is count plus itemCount; dropping from 2 to 1 item shrinks the wrapper
            // from 4 to 1, so this case is a full refresh as well.
            int count = mAdapter.getItemCount();
            if ((count + itemCount >= 2) != (count >= 2)) {
                mWrapAdapter.notifyDataSetChanged();
            } else {
                mWrapAdapter.notifyItemRangeRemoved(getWrapPosition(positionStart), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (PatchProxy.proxy(new Object[]{fromPosition, new Integer(toPosition), new Integer(itemCount)}, this, changeQuickRedirect, false, 11511).isSupported) {
                return;
            }
            // Only single-item moves are forwarded; both positions get the same wrapper shift.
            if (itemCount != 1) {
                throw new IllegalArgumentException("Moving more than 1 item is not supported yet");
            }
            mWrapAdapter.notifyItemMoved(getWrapPosition(fromPosition), getWrapPosition(toPosition));
        }
    }
}
