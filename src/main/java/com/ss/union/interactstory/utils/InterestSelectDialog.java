/*
 * A dialog that asks the reader to pick a male or female audience and saves that choice to the
 * server. The constructor sets the layout and binds the views through ButterKnife, with the start
 * button disabled until a gender is chosen. Picking a gender stores it in audience and swaps the
 * icons. Pressing start sends audience.getValue() through setAudience while showing the progress
 * wheel. On success the dialog dismisses itself, updates the cached user's preference and notifies
 * the listener. The skip view dismisses the dialog without saving anything and without calling the
 * listener.
 */
package com.ss.union.interactstory.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.model.User;
import com.ss.union.interactstory.ui.ProgressWheel;

import com.ss.union.core.AppContext;
import core.shared.app.main.data.type.AudienceType;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.widget.util.DialogUtils;
import com.ss.union.interactstory.util.EventReporter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class InterestSelectDialog extends Dialog {
    public ImageView maleIconIv;
    public ImageView maleSelectedIv;
    public ImageView femaleIconIv;
    public ImageView femaleSelectedIv;
    public FrameLayout maleFl;
    public FrameLayout femaleFl;
    public TextView startReadTv;
    public TextView unSelectTv;
    public ProgressWheel progressWheel;
    public LinearLayout startReadLl;

    /**
     * Stays UNSET until a gender frame is tapped. Because start is disabled until then, the UI
     * cannot submit UNSET.
     */
    public AudienceType audience = AudienceType.UNSET;
    public OnSelectListener listener;
    /**
     * navigateAfterSelect casts this to Activity, so the dialog must be created with an Activity
     * context.
     */
    public Context context;

    public InterestSelectDialog(Context context) {
        super(context, R.style.IS_Theme_Dialog);
        this.context = context;
        // initView runs inside the constructor, so listener is still null at this point. Callers
        // set it afterwards with setListener.
        initView();
    }

    /**
     * Each gender branch sets the chosen icon, clears the other one and enables the start button.
     * Tapping again simply overwrites audience.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.male_fl:
                audience = AudienceType.MALE;
                maleIconIv.setImageResource(R.drawable.is_interest_male_selected);
                maleSelectedIv.setVisibility(View.VISIBLE);
                femaleIconIv.setImageResource(R.drawable.is_interest_female_unselected);
                femaleSelectedIv.setVisibility(View.GONE);
                startReadLl.setEnabled(true);
                startReadTv.setEnabled(true);
                break;
            case R.id.female_fl:
                audience = AudienceType.FEMALE;
                femaleIconIv.setImageResource(R.drawable.is_interest_female_selected);
                maleIconIv.setImageResource(R.drawable.is_interest_male_unselected);
                femaleSelectedIv.setVisibility(View.VISIBLE);
                maleSelectedIv.setVisibility(View.GONE);
                startReadLl.setEnabled(true);
                startReadTv.setEnabled(true);
                break;
            case R.id.un_select_tv:
                // Skipping dismisses the dialog without saving anything and without calling
                // listener.
                navigateAfterSelect();
                break;
            case R.id.start_read_ll:
                submitAudience();
                break;
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The two setCancelable calls block both outside taps and the back key. The only ways out are
     * the skip view or a successful submission. The "playerback" event is reported each time a
     * dialog is built.
     */
    public final void initView() {
        setContentView(R.layout.is_interest_select_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        startReadLl.setEnabled(false);
        startReadTv.setEnabled(false);
        EventReporter.reportEvent("playerback", new Bundle());
    }

    /**
     * The buttons are disabled before the request so that repeated taps cannot send duplicate
     * submissions while one is in flight. doFinally hides the wheel after success, failure or
     * disposal alike.
     */
    public final void submitAudience() {
        startReadLl.setEnabled(false);
        startReadTv.setEnabled(false);
        ISInterfaceProvider.getInterface()
                .setAudience(audience.getValue())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        progressWheel.setVisibility(View.VISIBLE);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        progressWheel.setVisibility(View.GONE);
                    }
                })
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        // The cached user's audience is updated only when both the user and its
                        // preference exist. The user is then stored again through setCurrentUser.
                        navigateAfterSelect();
                        User user = AppContext.getInstanceOrDefault().getCurrentUser();
                        if (user != null && user.getPreference() != null) {
                            user.getPreference().setAudience(audience.getValue());
                        }
                        AppContext.getInstanceOrDefault().setCurrentUser(user);
                        if (listener != null) {
                            listener.onSelected();
                        }
                    }

                    @Override
                    public void onFail(NetException e) {
                        // On failure the buttons are re-enabled so that the reader can retry with
                        // the same audience still selected.
                        startReadLl.setEnabled(true);
                        startReadTv.setEnabled(true);
                    }
                });
    }

    public final void navigateAfterSelect() {
        DialogUtils.dismissDialog((Activity) context, InterestSelectDialog.this);
    }

    /**
     * Called only after the server has accepted the audience, not when the reader skips.
     */
    public interface OnSelectListener {
        void onSelected();
    }

}
