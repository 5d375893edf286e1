/*
 * Shows the privacy settings screen. onCreate reports the page view, inflates the layout through
 * data binding, and attaches a PrivacySettings view model obtained from ViewModelProvider. The
 * activity is set as the binding's lifecycle owner, so the layout's bindings can observe the view
 * model while the activity is alive. Back icon clicks are the only other wiring, and they finish
 * the activity.
 */
package com.ss.union.interactstory.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.ss.union.base.BaseActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.SettingsBinding;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.widget.util.StatusBarUtils;

import java.util.concurrent.TimeUnit;

public class ISPrivacySettingActivity extends BaseActivity{

    SettingsBinding binding;
    PrivacySettings viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtils.reportEvent("privacypage_show");
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_privacy_setting);
        StatusBarUtils.setStatusBarPadding(binding.toggleContainer);
        viewModel = new ViewModelProvider(this).get(PrivacySettings.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        initViews();
    }

    private void initViews(){
        bindBackClick();
    }

    /**
     * throttleFirst passes the first click in each 500 ms window and drops the rest, so a double
     * tap reaches the subscriber once.
     */
    private void bindBackClick(){
        com.jakewharton.rxbinding3.view.RxView.clicks(binding.commonHeader.backIcon)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(new PrivacySettingConsumer(this));
    }

    /**
     * Receives the Unit that RxBinding emits for each passed click.
     */
    final void onBackClick(Unit clickEvent) throws Exception {
        finish();
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
