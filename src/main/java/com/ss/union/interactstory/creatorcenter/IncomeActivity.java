/*
 * Shows the creator's income page: the total, the latest month, a month picker, income sources and
 * a chart. onCreate inflates the binding, builds the IncomeViewModel and IncomeChartPresenter,
 * starts loadIncome, and observes the load state and the selected month through small forwarding
 * classes. It then wires the click, retry and scroll listeners. Each load state picks the loading,
 * content or error view, the first content pass fills the summary once through bindSummary, and
 * later month changes update only the month figures and sources through refreshSummary. The page
 * show and each click are reported through BenefitTracker with the page trigger.
 */
package com.ss.union.interactstory.creatorcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import kotlin.Unit;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData.LoadState;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.creator.CreatorIdentity;
import com.ss.union.interactstory.creatorcenter.format.BenefitTracker;
import com.ss.union.interactstory.creatorcenter.format.DateFormatUtil;
import com.ss.union.interactstory.creatorcenter.format.IncomeChartPresenter;
import com.ss.union.interactstory.creatorcenter.format.PriceFormatter;
import com.ss.union.interactstory.creatorcenter.viewmodel.IncomeViewModel;
import com.ss.union.interactstory.databinding.IncomeBinding;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.model.creator.MonthIncomeEntity;

public class IncomeActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IncomeBinding binding;
    private IncomeViewModel viewModel;
    /**
     * Created in initViewModel from the view model and binding. The picker, sources, chart and
     * view switching are all drawn through it.
     */
    private IncomeChartPresenter stateController;
    /**
     * Set when bindSummary finishes its body. It keeps bindSummary from running twice and keeps
     * refreshSummary idle until then.
     */
    private boolean summaryBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this,
                changeQuickRedirect,
                false,
                3448).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The binding must exist before initViewModel, which hands it to the presenter, and before
        // bindListeners, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_income);
        initViewModel();
        bindListeners();
        BenefitTracker.INSTANCE.trackBenefitPageShow(getTrigger());
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onCreate", false);
    }

    private void initViewModel() {
        if (PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3452).isSupported) {
            return;
        }
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(IncomeViewModel.class);
        stateController = new IncomeChartPresenter(this, viewModel, binding);

        viewModel.loadIncome();
        viewModel.getLoadState().observe(this, new IncomeStateObserver(this));
        viewModel.getSelectedMonth().observe(this, new IncomeEntityObserver(this));
    }

    final void onStateChanged(final LoadState state) {
        if (PatchProxy.proxy(new Object[]{state},
                this,
                changeQuickRedirect,
                false,
                3457).isSupported) {
            return;
        }
        // isInitial is tested first, so an initial state shows loading even if hasNoError would
        // also hold. With no error, the content view is shown, then a success state calls
        // resetValues and any other error-free state runs bindSummary.
        if (state.isInitial()) {
            stateController.showLoading();
        } else if (state.hasNoError()) {
            stateController.showContent();
            if (state.isSuccess()) {
                stateController.resetValues();
            } else {
                this.bindSummary();
            }
        } else if (!state.hasNoError()) {
            stateController.showError();
        }
    }

    final void onIncomeChanged(final MonthIncomeEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity},
                this,
                changeQuickRedirect,
                false,
                3456).isSupported) {
            return;
        }

        // The entity passed in is not used, because refreshSummary reads the selected month from
        // the view model itself.
        this.refreshSummary();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3447).isSupported) {
            return;
        }

        // Each listener holds only this activity and forwards to the matching method below.
        binding.titleBar.setLeftIconListener(new BackClickListener(this));
        binding.titleBar.setRightTextListener(new DetailClickListener(this));
        binding.monthSelectLabel.setOnClickListener(new TimeCheckClickListener(this));
        binding.errorView.setReloadAction(new IncomeRetryAction(this));
        binding.scrollView.setOnScrollChangeListener(new IncomeScrollListener(this));
    }

    final void onBackClicked(final View it) {
        if (PatchProxy.proxy(new Object[]{it},
                this,
                changeQuickRedirect,
                false,
                3454).isSupported) {
            return;
        }

        // finish only asks for the activity to close and does not end this method, so the back
        // click is still tracked afterwards.
        finish();
        BenefitTracker.INSTANCE.trackBenefitClick("back", getTrigger());
    }

    final void onDetailClicked(final View it) {
        if (PatchProxy.proxy(new Object[]{it},
                this,
                changeQuickRedirect,
                false,
                3460).isSupported) {
            return;
        }

        // The page trigger is passed on to the detail page under ss_page_trigger and is also used
        // for the click event.
        SmartRouter.buildRoute(this, "//creator/income/detail").withParam("ss_page_trigger", getTrigger()).open();
        BenefitTracker.INSTANCE.trackBenefitClick("data_detail", getTrigger());
    }

    final void onTimeCheckClicked(final View it) {
        if (PatchProxy.proxy(new Object[]{it},
                this,
                changeQuickRedirect,
                false,
                3449).isSupported) {
            return;
        }

        stateController.showDatePicker();
        // Two events are sent: one for the picker being shown and one for the timecheck click.
        BenefitTracker.INSTANCE.trackTimeCheckShow(getTrigger());
        BenefitTracker.INSTANCE.trackBenefitClick("timecheck", this.getTrigger());
    }

    final Unit onRetry() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3451);
        if (patchProxyResult.isSupported) {
            return (Unit) patchProxyResult.result;
        }

        // Reloads and hides the error view, so the next load state chooses the view again. The
        // null return is what IncomeRetryAction.invoke passes back.
        viewModel.loadIncome();
        UiExtensionsKt.setGone(binding.errorView);
        return null;
    }

    final void onScrollChanged(final NestedScrollView it, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (PatchProxy.proxy(new Object[]{it, scrollX, scrollY, oldScrollX, oldScrollY},
                this,
                changeQuickRedirect,
                false,
                3453).isSupported) {
            return;
        }

        // The fraction of 50 dp scrolled, capped at 1 by Math.min, blends transparent toward
        // white. At scrollY 0 the bar is transparent, and at 50 dp or more it is white.
        float process = Math.min(1.0F, scrollY / UiExtensionsKt.dpToPx(50));
        int titleBarColor = (Integer) ArgbEvaluator.getInstance().evaluate(process, Color.TRANSPARENT, Color.WHITE);
        binding.titleBar.setBackgroundColor(titleBarColor);
    }

    private void bindSummary() {
        if (PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3455).isSupported) {
            return;
        }

        // The body runs once per activity instance, and later calls return at once.
        if (summaryBound) {
            return;
        }

        // The month selector is made clickable here, once income data has arrived.
        binding.monthSelectLabel.setClickable(true);
        binding.totalValue.setText(PriceFormatter.INSTANCE.formatPrice(viewModel.getIncome()));

        // The last entry of getMonthIncomeList is shown first. With an empty list only the total
        // is filled in, and summaryBound is still set, so later calls do not fill the month
        // section.
        int size = viewModel.getMonthIncomeList().size();
        if (size > 0) {
            MonthIncomeEntity entity = (MonthIncomeEntity) viewModel.getMonthIncomeList().get(size - 1);
            binding.monthValue.setText(PriceFormatter.INSTANCE.formatPrice(entity.getIncome()));
            // The formatted month is computed once and used for both the month label and the
            // selector.
            String month = DateFormatUtil.INSTANCE.formatYearMonth(entity.getMonth());
            binding.monthLabel.setText(month);
            binding.monthSelectLabel.setText(month);
            // Selected before the sources are drawn, which read it. If the month observer is
            // active, setValue calls refreshSummary right away while summaryBound is still false,
            // so that call does nothing.
            viewModel.getSelectedMonth().setValue(entity);
            stateController.initDatePicker();
            stateController.renderSources();
            // The chart is drawn only here. refreshSummary redraws only the sources, so changing
            // the month does not redraw the chart.
            stateController.renderChart();
        }

        summaryBound = true;
    }

    private void refreshSummary() {
        if (PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3461).isSupported) {
            return;
        }

        // Does nothing until bindSummary has finished, or while no month is selected.
        if (!summaryBound || viewModel.getSelectedMonth().getValue() == null) {
            return;
        }

        MonthIncomeEntity entity = (MonthIncomeEntity) viewModel.getSelectedMonth().getValue();
        binding.monthValue.setText(PriceFormatter.INSTANCE.formatPrice(entity.getIncome()));
        String month = DateFormatUtil.INSTANCE.formatYearMonth(entity.getMonth());
        binding.monthLabel.setText(month);
        binding.monthSelectLabel.setText(month);
        stateController.renderSources();
    }

    @Override
    public Bundle getCommonBundle() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3462);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }

        // Page-level parameters: account_state from AppContext, and author_state from
        // CreatorIdentity.getAuthorType, which is one of sign_author, author or normal.
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        bundle.putString("author_state", CreatorIdentity.getAuthorType());
        return bundle;
    }

    @Override
    public String getPageName() {
        return "earn";
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3459).isSupported) {
            return;
        }
        // Like onCreate and onStart, the super call is bracketed by a start trace (true) and an
        // end trace (false).
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onResume", false);
    }

    @Override
    public boolean uploadPageEvent() {
        return true;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3450).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is passed to PatchProxy as a Byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                3458).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.creatorcenter.IncomeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
