/*
 * Shows a dialog where the reader spends blast pears on a fiction, then reports and forwards the
 * result. newInstance packs balance, fiction id, story type and source into the arguments.
 * onCreate reads them back and picks the window style, and onCreateView picks one of four layouts
 * by orientation and by whether the source is "player". onViewCreated wires the close, intro and
 * pear buttons. vote sends a fictionReward request; its callbacks always report analytics, but the
 * dismissed flag, set by every dismiss path, stops UI work once the dialog is gone. On success the
 * listener and DetailEventBus are told the value before the dialog closes and a success dialog is
 * shown.
 */
package com.ss.union.interactstory.detail;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.mine.activity.exchange.IntroBlastPearActivity;
import com.ss.union.interactstory.ui.BlastPearSuccessDialog;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

public class BlastPearGiveDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setListener and nulled by clearReferences, so it lives only until the first
     * dismiss or view destruction.
     */
    private VoteListener listener;
    /**
     * Only displayed in the balance text; nothing in this class compares it with the vote value
     * before sending a request.
     */
    private int balance;
    private TextView balanceTip;
    private View onePearButton;
    private View twoPearButton;
    private long fictionId;
    private String source;
    private String storyType;
    /**
     * Once true it stays true. A network reply that arrives after the user closed the dialog still
     * gets reported, but it notifies no one and shows nothing.
     */
    private boolean dismissed = false;

    public interface VoteListener {
        void onVoted(int value);
    }

    /**
     * The values travel in the arguments Bundle so they survive fragment recreation. The keys must
     * match the ones readArguments reads back.
     */
    public static BlastPearGiveDialogFragment newInstance(int balance, long fictionId, String storyType, String source) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{balance, fictionId, storyType, source}, null, changeQuickRedirect, true, 5015);
        if (patchProxyResult.isSupported) {
            return (BlastPearGiveDialogFragment) patchProxyResult.result;
        }
        final BlastPearGiveDialogFragment dialogFragment = new BlastPearGiveDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_balance", balance);
        arguments.putLong("key_fiction_id", fictionId);
        arguments.putString("key_source", source);
        arguments.putString("key_story_type", storyType);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5000).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Arguments must be read before applyDialogStyle and onCreateView, because both branch on
        // source.
        readArguments();
        applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] args = new Object[]{inflater, container, savedInstanceState};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 5008);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }

        // Example: in landscape with source "player" this inflates
        // is_dialog_give_blast_pear_player_landscape; a null or other source gets the plain layout
        // for the orientation.
        boolean vertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (vertical) {
            return inflater.inflate("player".equals(source) ? R.layout.is_dialog_give_blast_pear_player_portrait : R.layout.is_dialog_give_blast_pear_portrait, container);
        } else {
            return inflater.inflate("player".equals(source) ? R.layout.is_dialog_give_blast_pear_player_landscape : R.layout.is_dialog_give_blast_pear_landscape, container);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5007).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // All four layouts must provide these ids, because bindButtons uses the fields without a
        // null check.
        balanceTip = view.findViewById(R.id.pear_balance_tip);
        onePearButton = view.findViewById(R.id.one_pear_btn);
        twoPearButton = view.findViewById(R.id.two_pear_btn);
        view.findViewById(R.id.pear_get_tip).setOnClickListener(new GetTipClickListener(this));
        view.findViewById(R.id.pear_get_tip_arrow).setOnClickListener(new GetTipArrowClickListener(this));
        view.findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        // Runs after the three view fields are assigned, since it writes to them.
        bindButtons();
    }

    final void onGetTipClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006).isSupported) {
            return;
        }

        showIntroduction();
    }

    final void onTipArrowClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010).isSupported) {
            return;
        }

        showIntroduction();
    }

    final void onCloseClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013).isSupported) {
            return;
        }

        // Records the close before dismissing. The state-loss variant lets the close work even
        // after the host has saved its state.
        VoteEventReporter.reportVoteClick(source, fictionId, storyType, "close", null, null, null);
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5002).isSupported) {
            return;
        }

        super.onStart();
        // This is exactly the case where applyDialogStyle skipped the full-screen style, so this
        // path sizes the window itself. With an undefined orientation and source "player", neither
        // path applies.
        boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land && TextUtils.equals(source, "player")) {
            // Done in onStart because the dialog's window exists by then.
            adjustDialogWindow();
        }
    }

    private void showIntroduction() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5012).isSupported) {
            return;
        }

        VoteEventReporter.reportVoteClick(source, fictionId, storyType, "introduction", null, null, null);
        IntroBlastPearActivity.start(requireContext(), "votepage");
    }

    /**
     * Without arguments the fields keep their defaults: balance 0, fiction id 0, and null source
     * and story type. A null source leads to the non-player layouts and the full-screen style.
     */
    private void readArguments() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5004).isSupported) {
            return;
        }

        Bundle arguments = getArguments();
        if (arguments == null) return;
        balance = arguments.getInt("key_balance", 0);
        fictionId = arguments.getLong("key_fiction_id", 0);
        source = arguments.getString("key_source");
        storyType = arguments.getString("key_story_type");
    }

    private void applyDialogStyle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5003).isSupported) {
            return;
        }

        boolean vertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Portrait, or any source other than "player", gets full screen. Only a landscape "player"
        // dialog keeps the default style and is sized in adjustDialogWindow instead.
        if (vertical || !TextUtils.equals(source, "player")) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        }
    }

    private void bindButtons() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4998).isSupported) {
            return;
        }

        // The show event is reported each time the view is bound, so a recreated view reports
        // again.
        VoteEventReporter.reportVoteShow(source, fictionId, storyType);
        // Shows the stored balance after a fixed "blast pear balance:" label.
        balanceTip.setText("爆爆梨余额:" + balance);
        onePearButton.setOnClickListener(new OnePearClickListener(this));
        twoPearButton.setOnClickListener(new TwoPearClickListener(this));
    }

    final void onUpvoteClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4999).isSupported) {
            return;
        }

        // Upvote sends value 1 through vote.
        vote(true);
    }

    final void onDownvoteClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5005).isSupported) {
            return;
        }

        // Downvote sends value 2 through vote.
        vote(false);
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016).isSupported) {
            return;
        }

        super.dismissAllowingStateLoss();
        // Every dismiss path and onDestroyView end in clearReferences, so late network callbacks
        // find dismissed set no matter how the dialog went away.
        clearReferences();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009).isSupported) {
            return;
        }

        super.dismiss();
        clearReferences();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014).isSupported) {
            return;
        }

        super.onDestroyView();
        clearReferences();
    }

    /**
     * Not behind the proxy guard, so the flag and the listener are cleared even when the
     * surrounding method body is skipped.
     */
    private void clearReferences() {
        dismissed = true;
        listener = null;
    }

    final void onVoteDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 4995).isSupported) {
            return;
        }

        // Reports that the success view was shown for this fiction and story type.
        VoteEventReporter.reportVoteSuccessShow(source, fictionId, storyType);
    }

    private void vote(boolean up) {
        // The boolean is passed to the proxy boxed as a Byte, 1 for up and 0 for down.
        if (PatchProxy.proxy(new Object[]{new Byte(up ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5001).isSupported) {
            return;
        }

        // The same value goes to the request, to each report, to the listener and to the event
        // bus, so all of them agree on 1 or 2.
        int value = up ? 1 : 2;
        VoteEventReporter.reportVoteClick(source, fictionId, storyType, "vote", value, null, null);
        ISInterfaceProvider.getInterface().fictionReward(fictionId, value)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(final Object obj) {
                        // The observer hands back an untyped object, which is cast to the response
                        // type before handling.
                        onVoteSuccess((ISResponse<Object>) obj);
                    }

                    public void onVoteSuccess(ISResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4996).isSupported) {
                            return;
                        }

                        // Success is reported before the dismissed check, so it is recorded even
                        // when the dialog has already closed.
                        VoteEventReporter.reportVoteClick(source, fictionId, storyType, "vote", value, true, null);
                        if (dismissed) {
                            return;
                        }
                        // The listener must be called before dismissAllowingStateLoss below,
                        // because that call nulls it through clearReferences.
                        if (listener != null) {
                            listener.onVoted(value);
                        }
                        // Publishes the fiction id and vote value on DetailEventBus so that
                        // subscribers can react to the reward.
                        DetailEventBus.publish(new DetailEventBus.DetailEventPayload(fictionId, value));
                        dismissAllowingStateLoss();
                        if (getContext()!= null) {
                            BlastPearSuccessDialog successDialog = new BlastPearSuccessDialog(getContext(), getContext());
                            successDialog.setOnShowListener(new GiveDialogShowListener(BlastPearGiveDialogFragment.this));
                            successDialog.show();
                        } else {
                            // Shows a "thanks for your support" toast when there is no context for
                            // the success dialog.
                            ToastUtils.show(getContext(), "感谢支持！");
                        }
                    }

                    @Override
                    public void onFail(final NetException e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4997).isSupported) {
                            return;
                        }

                        // Failure is reported with the server's error code before the dismissed
                        // check, like the success path.
                        VoteEventReporter.reportVoteClick(source, fictionId, storyType, "vote", value, false, e.getCode());
                        if (dismissed) {
                            return;
                        }
                        if (listener != null) {
                            // The listener receives 0 instead of the vote value to signal that no
                            // reward was applied.
                            listener.onVoted(0);
                        }
                        // An empty server message falls back to a fixed "please try again later"
                        // text.
                        if (TextUtils.isEmpty(e.getErrorMessage())) {
                            ToastUtils.show(getContext(), "请稍后再试");
                        } else {
                            ToastUtils.show(getContext(), e.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Must be called after each newInstance; a dismiss or view destruction clears it, and nothing
     * sets it again.
     */
    public void setListener(VoteListener listener) {
        this.listener = listener;
    }

    private void adjustDialogWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011).isSupported) {
            return;
        }

        // Before the dialog exists there is no window to size, so this does nothing.
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent background and the zero decor padding below make the content fill
            // exactly the width and height set here.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = UiExtensionsKt.dpToPx(526);
            params.height = UiExtensionsKt.dpToPx(268);
            window.setAttributes(params);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Turns off the window's enter and exit animations for this sized landscape dialog.
            window.setWindowAnimations(R.style.NoAnimationDialog);
        }
    }
}
