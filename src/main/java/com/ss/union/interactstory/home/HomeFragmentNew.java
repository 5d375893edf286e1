/*
 * Home screen fragment that shows one feed page per fiction category in a ViewPager, with a tab
 * strip in dev builds. Its header fades from transparent with white icons to opaque with dark
 * icons as a progress value rises. initViews builds the categories, the pager adapter and the
 * linked tab and pager listeners, then picks the start category from the arguments or from channel
 * settings. Tab selection and notifyChangeSkin keep pageSource, the current page and the tab
 * styling in step. The activity-scoped HomeViewModel feeds the header through its selected-index
 * LiveData; its event reporter is flushed on pause or hide and quit on destroy.
 */
package com.ss.union.interactstory.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.SearchActivityJumper;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.databinding.TabLayoutItemBinding;
import com.ss.union.interactstory.home.transform.TabScaleTransformer;
import com.ss.union.interactstory.home.utils.HomeAnalytics;
import com.ss.union.interactstory.home.viewmodel.HomeViewModel;
import com.ss.union.interactstory.mine.gender.FictionType;
import com.ss.union.interactstory.ui.TabLayoutHelper;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.StatusBarUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.core.AppContext;
import com.ss.union.core.appinfo.ChannelInfo;
import com.ss.union.model.User;
import com.ss.union.widget.MediumTextView;
import com.ss.union.interactstory.utils.UiUtils;

public class HomeFragmentNew extends BaseHomeFragment {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Scoped to this fragment and created in onAttach. setSource writes into its type data, so
     * setSource must run after attach.
     */
    private HomeFeedViewModel homeState;
    /**
     * Holds the attaching context cast to SearchActivityJumper; a host that does not implement it
     * makes onAttach throw ClassCastException.
     */
    private SearchActivityJumper activityHost;
    /**
     * Built in initViews from categories and the tab strip. It maps category names to pager
     * indexes and scales tab titles in and out.
     */
    private TabScaleTransformer pageTransformer;
    /**
     * Set in initViews. Its order defines both the pager positions and the tab order, and
     * getCategoryFromUser reads its first entry as a fallback.
     */
    private FictionType[] categories;

    /**
     * Shared through the host activity's scope and obtained in onCreate, before any view callback
     * uses it.
     */
    private HomeViewModel viewModel;

    /**
     * Last ViewPager scroll state, where 0 is SCROLL_STATE_IDLE; updateTabSelection only rescales
     * tabs while this is idle.
     */
    private int pageScrollState = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 6333).isSupported) return;

        super.onCreate(savedInstanceState);
        // Keyed to the host activity, so every owner that asks the same activity gets this same
        // instance.
        viewModel = ViewModelProviders.of(getHostActivity(), ViewModelFactory.getInstance()).get(HomeViewModel.class);

        StatusBarUtils.setStatusBarStyle(requireActivity(), Color.WHITE, false, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 6341).isSupported) return;
        super.onViewCreated(view, savedInstanceState);

        checkShowFloatWindow();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 6338).isSupported) return;
        super.onAttach(context);
        activityHost = (SearchActivityJumper) context;
        // Created in onAttach, which runs before onCreate, so homeState exists as soon as the
        // fragment is attached.
        homeState = new ViewModelProvider(this).get(HomeFeedViewModel.class);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6350).isSupported) return;
        super.onPause();
        // Flushing on pause sends buffered events when the screen leaves the foreground;
        // onHiddenChanged does the same on hide.
        viewModel.getEventReporter().flush();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6349).isSupported) return;
        super.onDestroy();
        // quit runs once the fragment is destroyed, after onPause has already flushed.
        viewModel.getEventReporter().quit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch hook's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 6344).isSupported) return;
        super.onHiddenChanged(hidden);
        // The loading LiveData mirrors the hidden flag: true while hidden and false when shown
        // again.
        viewModel.getLoadingLiveData().setValue(hidden);
        if (hidden) {
            viewModel.getEventReporter().flush();
        } else {
            // When shown, the header is restyled from the last selected index. Before any value is
            // posted the LiveData holds null, and the header is left as it is.
            if (viewModel.getSelectedIndexLiveData().getValue() != null) {
                updateHeaderAlpha(viewModel.getSelectedIndexLiveData().getValue().intValue());
            }
        }
    }

    @Override
    void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6332).isSupported) return;
        // Sizes the header container and the mask to the status bar before the pager and tabs are
        // built.
        onCloseFloatClick();
        if (ChannelInfo.isDevBuild()) {
            // Dev builds get three categories and other builds get one; this array's order becomes
            // the pager and tab order.
            categories = new FictionType[]{FictionType.SUSPENSE, FictionType.KUNGFU, FictionType.ROMANCE};
        } else {
            categories = new FictionType[]{FictionType.SUSPENSE};
        }

        // Creates one SingleFeedFragment per category, held by the child fragment manager so the
        // pages belong to this fragment.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6326);
                if (proxyResult.isSupported) return (int) proxyResult.result;
                return categories.length;
            }

            @Override
            public Parcelable saveState() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6327);
                if (proxyResult.isSupported) return (Parcelable) proxyResult.result;
                // FragmentStatePagerAdapter stores page fragment states under the key states.
                // Overwriting that key with null drops them from the saved bundle while the other
                // entries stay. super may return null when there is nothing to save.
                Bundle bundle = (Bundle) super.saveState();
                if (bundle != null) {
                    bundle.putParcelableArray("states", null);
                }
                return bundle;
            }

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6325);
                if (proxyResult.isSupported) return (Fragment) proxyResult.result;
                // Each page gets its category's display label and enum name. position stays below
                // categories.length because getCount reports that length.
                return SingleFeedFragment.newInstance(categories[position].getLabel(), categories[position].name());
            }
        });
        binding.bgImage.setOnClickListener(iconClickListener);
        // Keeps two pages on each side of the current one alive, so with three categories every
        // page stays created.
        binding.viewPager.setOffscreenPageLimit(2);
        pageTransformer = new TabScaleTransformer(categories, binding.tabLayout);
        // false keeps the normal child drawing order.
        binding.viewPager.setPageTransformer(false, pageTransformer);
        // Tab selection moves the pager, and page changes move the tab selection through the
        // listener below, linking the two both ways.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 6328).isSupported) return;
                super.onPageScrollStateChanged(state);
                // Recorded after the base listener updates the tabs, for updateTabSelection's idle
                // check.
                pageScrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6329).isSupported) return;
                super.onPageSelected(position);
                // The page's category index is passed as header progress, so index 0 gives a fully
                // transparent header.
                updateHeaderAlpha(viewModel.getCategoryIndex(position));
            }
        });
        initTabs(binding.tabLayout, categories);
        Bundle arguments = getArguments();
        String source = "";
        if (arguments != null) {
            // A missing bundle or key leaves source empty.
            source = arguments.getString("category", "");
        }
        // A valid category name from the arguments wins; otherwise startReading chooses one from
        // the build type and channel.
        pageSource = FictionType.isValidName(source) ? source : startReading();
        // Jumps without animation to the page the transformer maps to pageSource, then scales that
        // tab's title in.
        binding.viewPager.setCurrentItem(pageTransformer.getTabIndex(pageSource), false);
        pageTransformer.scaleTabIn(pageSource);

        // guideEnabled is set before the guide check, and the tab listener also uses it to gate
        // theme click reports.
        guideEnabled = true;
        showGuideIfNeeded();
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.getSelectedIndexLiveData().observe(getViewLifecycleOwner(), new HomeProgressObserver(this));
        // Starts fully transparent: white icons, with the background image and mask opaque and the
        // bar and line hidden.
        updateHeaderAlpha(0);
    }

    private void onCloseFloatClick() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6346).isSupported) return;
        com.ss.union.widget.util.StatusBarUtils.setStatusBarPadding(binding.containerLayout);
        ViewGroup.LayoutParams layoutParams = binding.containerLayout.getLayoutParams();
        // The header height is the status bar height plus 44dp; for example, 72px plus 132px at 3x
        // density gives 204px. The mask below uses 64dp, so it reaches 20dp further.
        layoutParams.height = com.ss.union.widget.util.StatusBarUtils.getStatusBarHeight(getActivity()) + UiUtils.dpToPx(44);
        binding.containerLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams maskLayoutParams = binding.maskView.getLayoutParams();
        maskLayoutParams.height = com.ss.union.widget.util.StatusBarUtils.getStatusBarHeight(getActivity()) + UiUtils.dpToPx(64);
        binding.maskView.setLayoutParams(maskLayoutParams);
    }

    private String startReading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6337);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Non-dev builds always start on SUSPENSE, which matches their single category.
        if (!ChannelInfo.isDevBuild()) {
            return FictionType.SUSPENSE.name();
        }
        String category = registerBackReceiver();
        // Dev builds take the channel category and fall back to SUSPENSE for empty, UNSET or ALL,
        // none of which is in the dev category list.
        if (TextUtils.isEmpty(category) || category.equals(FictionType.UNSET.name()) || category.equals(FictionType.ALL.name())) {
            category = FictionType.SUSPENSE.name();
        }

        return category;
    }

    public String registerBackReceiver() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6342);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Returns the channel category name, or SUSPENSE when it is empty; the value is not
        // checked against categories here.
        String category = ISUtils.getChannelCategory();
        if (TextUtils.isEmpty(category)) {
            category = FictionType.SUSPENSE.name();
        }
        return category;
    }

    private void initTabs(TabLayout tabs, FictionType[] categories) {
        if (PatchProxy.proxy(new Object[]{tabs, categories}, this, changeRedirect, false, 6334).isSupported) return;
        // Non-dev builds hide the strip and return before any tab or listener is added.
        if (!ChannelInfo.isDevBuild()) {
            TabLayoutHelper.hiddenTab(tabs);
            return;
        }
        TabLayoutHelper.showTab(tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 6330).isSupported) return;
                Logger.d("HomeFragmentNew", "onTabSelected:" + tab.getPosition());
                String label = null;
                // Each tab's tag holds its category's enum name; tabs with a missing or empty tag
                // are ignored.
                if (tab.getTag() != null) {
                    label = (String) tab.getTag();
                }

                if (TextUtils.isEmpty(label)) {
                    return;
                }
                // The selected category becomes pageSource, and then all tabs are restyled against
                // it.
                pageSource = label;
                updateTabSelection(tabs, pageSource);
                showGuideIfNeeded();
                if (guideEnabled) {
                    // Theme clicks are reported only while guideEnabled is set.
                    HomeAnalytics.reportThemeClick(pageSource);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // Clearing first means repeated calls rebuild one tab per category instead of appending
        // more.
        tabs.removeAllTabs();
        for (FictionType category : categories) {
            TabLayout.Tab tab = tabs.newTab();
            // Using the enum name as the tag links the tab to pageSource and to the selection
            // listener above.
            tab.setTag(category.name());
            TabLayoutItemBinding itemBinding = TabLayoutItemBinding.inflate(getLayoutInflater());
            tab.setCustomView(itemBinding.getRoot());
            int dp16 = getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
            // Adds 16dp of right padding after each title.
            itemBinding.getRoot().setPadding(0, itemBinding.getRoot().getTop(), dp16, itemBinding.getRoot().getBottom());
            itemBinding.tabTitle.setText(category.getLabel());
            ISUtils.clearViewTooltip(tab.view);
            // TabLayout selects the first tab added to an empty strip, which fires both selection
            // listeners. initViews overrides pageSource and the current page after this loop
            // returns.
            tabs.addTab(tab);
        }
    }

    /**
     * Restyles every tagged tab that has a custom view. The tab whose tag equals selectedName is
     * bolded with factor 1.4 and coloured from is_color_FFFFFF; the others get their text replaced
     * by a plain copy and the is_color_white colour.
     */
    private void updateTabSelection(TabLayout tabs, String selectedName) {
        if (PatchProxy.proxy(new Object[]{tabs, selectedName}, this, changeRedirect, false, 6348).isSupported) return;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab == null || tab.getTag() == null) continue;
            boolean selected = !TextUtils.isEmpty((String) tab.getTag()) && tab.getTag().equals(selectedName);
            View view = tab.getCustomView();
            if (view == null) continue;
            // bind returns the binding of an already bound view or binds it now. null means the
            // view is not a binding layout, and the tab is skipped.
            TabLayoutItemBinding tabLayout = (TabLayoutItemBinding) androidx.databinding.DataBindingUtil.bind(view);
            if (tabLayout == null) continue;
            if (selected) {
                MediumTextView.setTextMediumBold(tabLayout.tabTitle, 1.4F);
                if (getContext() != null) {
                    tabLayout.tabTitle.setTextColor(getContext().getResources().getColor(R.color.is_color_FFFFFF));
                }
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tabLayout.tabTitle.getText().toString());
                tabLayout.tabTitle.setText(spannableStringBuilder);
                if (getContext() != null) {
                    tabLayout.tabTitle.setTextColor(getContext().getResources().getColor(R.color.is_color_white));
                }
            }
            // Scaling here runs only while the pager is idle, so it does not act during a drag or
            // a settle.
            if (pageScrollState == ViewPager.SCROLL_STATE_IDLE) {
                if (selected) {
                    pageTransformer.scaleTabIn((String) tab.getTag());
                } else {
                    pageTransformer.scaleTabOut((String) tab.getTag());
                }
            }
        }
    }

    /**
     * Re-applies the current category through notifyChangeSkin.
     */
    public void reapplyCurrentCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6351).isSupported) return;
        notifyChangeSkin(pageSource);
    }

    /**
     * Does nothing until the view exists. Otherwise it resolves pageSource, falling back to
     * getCategoryFromUser for invalid names, and jumps to that page without animation. It then
     * calls onFeedVisible on every SingleFeedFragment the child manager holds, including offscreen
     * pages kept alive.
     */
    public void notifyChangeSkin(String source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeRedirect, false, 6345).isSupported) return;
        if (!isViewCreated()) {
            Log.d("HomeFragmentNew", "notifyChangeSkin: view not valid");
            return;
        }
        pageSource = FictionType.isValidName(source) ? source : getCategoryFromUser();
        ALog.d("HomeFragmentNew", "notifyChangeSkin() pageSource:" + pageSource);
        binding.viewPager.setCurrentItem(pageTransformer.getTabIndex(pageSource), false);
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            ALog.d("HomeFragmentNew", "notifyChangeSkin() fragment:" + fragment.toString());
            if (fragment instanceof SingleFeedFragment) {
                SingleFeedFragment feedFragment = (SingleFeedFragment) fragment;
                feedFragment.onFeedVisible();
            }
        }
    }

    /**
     * Prefers the user's preferred category and maps empty, UNSET or ALL to the first category.
     * With no user or no preference it returns the channel category, or the first category when
     * that is empty. categories must already be set by initViews.
     */
    private String getCategoryFromUser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6343);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        String channelType = ISUtils.getChannelCategory();
        if (user != null && user.getPreference() != null) {
            String category = user.getPreference().getCategory();
            if (TextUtils.isEmpty(category) || category.equals(FictionType.UNSET.name()) || category.equals(FictionType.ALL.name())) {
                category = categories[0].name();
            }
            return category;
        } else {
            return TextUtils.isEmpty(channelType) ? categories[0].name() : channelType;
        }
    }

    @Override
    public void setSource(String source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeRedirect, false, 6335).isSupported) return;
        super.setSource(source);
        // Mirrors the source into homeState's type data so that observers of that LiveData see it.
        homeState.getTypeData().setValue(source);
    }

    private void updateHeaderAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeRedirect, false, 6347).isSupported) return;
        // Maps progress to a 0..1 fraction over 150dp, capped at 1. At 3x density 150dp is 450px,
        // so a progress of 225 gives 0.5.
        alpha = Math.min(1, alpha / UiUtils.dpToPx(150));
        // The icon tint runs from white at 0 to a dark grey at 1.
        int iconColor = (int) ArgbEvaluator.getInstance().evaluate(alpha, Color.WHITE, 0xFF333333);
        binding.bgImage.setImageTintList(ColorStateList.valueOf(iconColor));
        if (binding.bgImage.getBackground() != null) {
            // mutate keeps this alpha from changing other users of the same drawable. The image
            // and mask fade out as alpha rises, so 0.5 gives 127.
            binding.bgImage.getBackground().mutate().setAlpha((int) ((1 - alpha) * 255));
        }
        if (binding.maskView.getBackground() != null) {
            binding.maskView.getBackground().mutate().setAlpha((int) ((1 - alpha) * 255));
        }
        if (binding.containerLayout.getBackground() != null) {
            // The container and divider fade in inversely, so at 0.5 both groups sit at 127.
            binding.containerLayout.getBackground().mutate().setAlpha((int) (255 * alpha));
        }
        if (binding.lineView.getBackground() != null) {
            binding.lineView.getBackground().mutate().setAlpha((int) (255 * alpha));
        }
        // The status bar flag flips at 0.5, the same threshold the tab shadows use.
        StatusBarUtils.setStatusBarStyle(activity, Color.TRANSPARENT, !(alpha > 0.5), false);
        updateTabTextColor(binding.tabLayout, alpha);
    }

    private void updateTabTextColor(TabLayout tabs, float alpha) {
        if (PatchProxy.proxy(new Object[]{tabs, new Float(alpha)}, this, changeRedirect, false, 6340).isSupported) return;
        // Tab text runs from white at 0 to black at 1.
        int tabTextColor = (int) ArgbEvaluator.getInstance().evaluate(alpha, Color.WHITE, 0xFF000000);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab == null || tab.getTag() == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            TabLayoutItemBinding binding = (TabLayoutItemBinding) androidx.databinding.DataBindingUtil.bind(view);
            if (binding == null) continue;

            binding.tabTitle.setTextColor(tabTextColor);
            // The current category stays fully opaque, and the other tabs are dimmed to 0.8.
            if (tab.getTag().equals(pageSource)) {
                binding.tabTitle.setAlpha(1.0f);
            } else {
                binding.tabTitle.setAlpha(0.8f);
            }

            // Titles get a shadow with a 2px radius while alpha is at most 0.5, and no shadow
            // above that.
            if (alpha > 0.5) {
                binding.tabTitle.setShadowLayer(0, 0, 0, 0x99000000);
            } else {
                binding.tabTitle.setShadowLayer(2, 0, 0, 0x99000000);
            }
        }
    }

    /**
     * Handles header icon clicks. Rapid repeats and clicks while detached are dropped. Only the
     * search icon id opens search, passing 2, and only when a host is attached.
     */
    private final View.OnClickListener iconClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6331).isSupported) return;
            if (ViewUtils.isRapidClick() || getActivity() == null) {
                return;
            }
            if (v.getId() == R.id.is_home_new_icon_search) {
                Log.e("HomeFragmentNew", "onViewClicked:跳转搜索页面");
                if (activityHost != null) {
                    activityHost.jumpToSearchActivity(2);
                }
            }
        }
    };

    /**
     * Entry point for HomeProgressObserver; the progress goes straight to updateHeaderAlpha.
     */
    final void updateScrollProgress(float progress) {
        updateHeaderAlpha(progress);
    }
}
