/*
 * Shows a list of Items as full-screen pages with top and bottom bars built in code, and lets the
 * user pick the shown item into a SelectedItemCollection. onCreate reads the shared MatisseConfig
 * and restores the picks and the original-size flag from the starting Intent or from saved state.
 * It then builds the views and installs an empty PreviewPagerAdapter, which is filled through
 * addAll. Page changes refresh the check box and the page counter, and apply or back stores the
 * selection as the result unless isSelectionEnabled returns false.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;
import com.bd.ad.vmatisse.matisse.internal.model.SelectedItemCollection;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.CheckRadioView;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.CheckView;
import com.bd.ad.vmatisse.matisse.listener.PreviewInteractionListener;
import com.bd.ad.vmatisse.matisse.ui.CenterToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over Items. With selection enabled, the check box picks the shown item, and
 * leaving returns the selection under "extra_result_bundle" ("extra_result_apply" tells apply from
 * back).
 */
public abstract class BasePreviewActivity extends AppCompatActivity implements PreviewInteractionListener {

    /**
     * Built in the field initializer with this activity as Context, before onCreate; the
     * constructor shown only stores it.
     */
    protected final SelectedItemCollection selectionManager = new SelectedItemCollection(this);
    protected MatisseConfig selectionSpec;
    protected PreviewPagerAdapter adapter;
    protected ViewPager viewPager;
    protected View toolbar;
    protected View bottomBar;
    protected CheckView checkView;
    protected View originalView;
    protected CheckRadioView originalCheck;
    protected View downloadButton;
    protected View loadingView;
    protected TextView indicator;
    /**
     * Set only by the page listener, so it stays 0 until a page change is reported.
     */
    protected int currentIndex;
    protected boolean originalEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        selectionSpec = MatisseConfig.getInstance();
        // The theme has to be set before super.onCreate and setContentView for the views to use
        // it; 0 keeps the activity's own theme.
        if (selectionSpec.themeId != 0) {
            setTheme(selectionSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        // Saved state wins over the Intent, so picks changed on this screen survive recreation
        // instead of reverting to the starting bundle.
        if (savedInstanceState == null) {
            selectionManager.onCreate(getIntent().getBundleExtra("extra_default_bundle"));
            originalEnabled = getIntent().getBooleanExtra("extra_result_original_enable", false);
        } else {
            selectionManager.onCreate(savedInstanceState);
            originalEnabled = savedInstanceState.getBoolean("checkState");
        }
        setContentView(buildContentView());

        // The adapter starts empty; when extra_cache_able is absent, each page fragment gets
        // cacheAble true.
        adapter = new PreviewPagerAdapter(getSupportFragmentManager(),
                getIntent().getBooleanExtra("extra_cache_able", true));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateItemInfo(adapter.getMediaItem(position));
                // position is 0-based while updateIndicator counts from 1, e.g. the third page
                // shows 3/ followed by the page count.
                updateIndicator(position + 1);
            }
        });
        // The first page is made at the first layout; the spinner covers the pager until then.
        viewPager.post(() -> loadingView.setVisibility(View.GONE));

        checkView.setOnClickListener(v -> toggleCurrentItem());
        originalCheck.setChecked(originalEnabled);
        originalView.setVisibility(selectionSpec.showOriginalOption ? View.VISIBLE : View.GONE);
        // Flips the flag here and passes the new value to the listener, if any; the result carries
        // the flag later.
        originalView.setOnClickListener(v -> {
            originalEnabled = !originalEnabled;
            originalCheck.setChecked(originalEnabled);
            if (selectionSpec.onCheckedListener != null) {
                selectionSpec.onCheckedListener.onCheck(originalEnabled);
            }
        });
    }

    private View buildContentView() {
        float density = getResources().getDisplayMetrics().density;
        // 12 density-independent pixels converted to pixels and truncated, e.g. 24 at density 2.
        int pad = (int) (12 * density);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its fragments into the container by id, so the pager
        // needs one.
        viewPager.setId(R.id.view_pager);
        // Children stack in the order added: the pager at the bottom, the bars and buttons over
        // it, and the spinner on top.
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(this);
        top.setBackgroundColor(0x99000000);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("返回", pad);
        back.setOnClickListener(v -> onBackPressed());
        top.addView(back);
        // A zero-width view with weight 1 takes the free space and pushes the next view to the far
        // end.
        top.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView apply = barText("完成", pad);
        apply.setOnClickListener(v -> {
            // The result is set before finish so it is delivered with apply true.
            sendBackResult(true);
            finish();
        });
        top.addView(apply);
        toolbar = top;
        root.addView(top, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        indicator = barText("", pad);
        root.addView(indicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setBackgroundColor(0x99000000);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, pad, pad, pad);
        LinearLayout original = new LinearLayout(this);
        original.setGravity(Gravity.CENTER_VERTICAL);
        originalCheck = new CheckRadioView(this);
        original.addView(originalCheck);
        original.addView(barText("原图", pad));
        originalView = original;
        bottom.addView(original);
        bottom.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        checkView = new CheckView(this);
        bottom.addView(checkView);
        bottomBar = bottom;
        root.addView(bottom, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView download = barText("保存", pad);
        download.setBackgroundColor(0x99000000);
        // Hidden here, and this class never shows it.
        download.setVisibility(View.GONE);
        downloadButton = download;
        FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        // A bottom margin of three paddings lifts the button off the bottom edge, e.g. 72 px at
        // density 2.
        downloadParams.setMargins(pad, pad, pad, pad * 3);
        root.addView(download, downloadParams);

        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void toggleCurrentItem() {
        // Uses the pager's current page rather than currentIndex.
        Item item = adapter.getMediaItem(viewPager.getCurrentItem());
        // A picked item is unpicked, and any other item is added while fewer than maxSelectable
        // are picked. At the limit, e.g. maxSelectable 3 with 3 picked, a throttled toast shows
        // and the check box is left unchanged.
        if (selectionManager.isSelected(item)) {
            selectionManager.remove(item);
        } else if (selectionManager.count() < selectionSpec.maxSelectable) {
            selectionManager.add(item);
        } else {
            CenterToast.makeText(this, "最多只能选择" + selectionSpec.maxSelectable + "张",
                    android.widget.Toast.LENGTH_SHORT).showThrottled();
            return;
        }
        updateItemInfo(item);
    }

    /** Shows whether the item is picked. */
    protected void updateItemInfo(Item item) {
        // Countable mode shows the item's place in pick order, or 0 when it is unpicked; otherwise
        // the box shows a plain checked state.
        if (selectionSpec.countable) {
            checkView.setCheckedNum(selectionManager.checkedNumOf(item));
        } else {
            checkView.setChecked(selectionManager.isSelected(item));
        }
    }

    /** position counts from 1. */
    protected void updateIndicator(int position) {
        indicator.setText(position + "/" + adapter.getCount());
    }

    /** False for a plain viewer: no result is returned and a tap closes it. */
    protected boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public void onClick() {
        // In viewer mode any tap closes the screen; with selection on, the two bars toggle
        // together only when autoHideToolbar is set, and otherwise the tap does nothing.
        if (!isSelectionEnabled()) {
            finish();
        } else if (selectionSpec.autoHideToolbar) {
            int visibility = toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            toolbar.setVisibility(visibility);
            bottomBar.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity.
        sendBackResult(false);
        super.onBackPressed();
    }

    /**
     * Back also reports RESULT_OK, with extra_result_apply false to mark it as not an apply; the
     * selection bundle uses the keys that SelectedItemCollection.onCreate reads.
     */
    private void sendBackResult(boolean apply) {
        if (!isSelectionEnabled()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_result_bundle", selectionManager.asBundle());
        intent.putExtra("extra_result_apply", apply);
        intent.putExtra("extra_result_original_enable", originalEnabled);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the keys onCreate reads back on recreation, checkState included.
        selectionManager.onSaveInstanceState(outState);
        outState.putBoolean("checkState", originalEnabled);
    }

    /**
     * One PreviewItemFragment per Item.
     */
    public static class PreviewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Item> items = new ArrayList<>();
        private final boolean cacheAble;

        PreviewPagerAdapter(FragmentManager manager, boolean cacheAble) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.cacheAble = cacheAble;
        }

        public void addAll(List<Item> list) {
            items.addAll(list);
        }

        public Item getMediaItem(int position) {
            // Throws for any position outside 0 to getCount minus 1.
            return items.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return PreviewItemFragment.newInstance(items.get(position), cacheAble);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
