/*
 * Gives fragments the same page-event and Rx cleanup conventions as the activity base. onAttach
 * caches the host as an RxAppCompatActivity, onCreate reads the "source" argument and restores a
 * page-event tracker from the arguments, and onCreateView inflates the layout each subclass must
 * name. viewCreated is false after onCreate, true after onViewCreated, and false again in
 * onDestroyView and onDestroy; onDestroyView also clears the collected subscriptions. getContext
 * falls back to the cached activity when the framework returns null.
 */
package com.ss.union.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.event.PageEventSource;
import com.ss.union.core.event.PageEventTracker;
import com.ss.union.core.event.PageEventTrigger;
import com.ss.union.core.event.PageTriggerOwner;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends RxFragment implements PageEventSource, PageTriggerOwner {

    // Hotfix hook: when a patch handles a method, PatchProxy reports it as supported and the method returns early
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the inflated layout from onCreateView until onDestroyView; stays null when getLayoutId
     * returns 0.
     */
    protected View rootView;
    /**
     * Set in onAttach, cleared in onDetach and refilled lazily by getHostActivity.
     */
    protected RxAppCompatActivity activity;
    /**
     * Cleared in onDestroyView, not onDestroy, so subscriptions added here end with the view
     * rather than with the fragment.
     */
    private CompositeDisposable disposables;
    protected boolean viewCreated;

    private PageEventTracker pageTriggerDelegate;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 53).isSupported) {
            return;
        }
        super.onAttach(context);
        try {
            // If the host is not an RxAppCompatActivity the ClassCastException is only printed and
            // activity stays null.
            activity = (RxAppCompatActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55).isSupported) {
            return;
        }
        super.onDetach();
        activity = null;
    }

    public RxAppCompatActivity getHostActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62);
        if (result.isSupported) {
            return (RxAppCompatActivity) result.result;
        }
        if (activity == null) {
            // This fallback cast is not guarded, so a host of another type throws here; when not
            // attached getActivity() is null and so is the result.
            activity = (RxAppCompatActivity) getActivity();
        }
        return activity;
    }

    /** The host activity, as Kotlin callers name it (attachActivity). */
    public RxAppCompatActivity getAttachActivity() {
        return getHostActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 52).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        viewCreated = false;
        if (getArguments() != null) {
            // Only read when arguments exist; a missing key yields "", and without arguments
            // source keeps "" or whatever setSource stored earlier.
            source = getArguments().getString("source", "");
        }
        pageTriggerDelegate = new PageEventTracker(this);
        // getTrigger delegates to this tracker, so it is usable only from onCreate on.
        pageTriggerDelegate.restoreFromBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 61);
        if (result.isSupported) {
            return (View) result.result;
        }
        // getLayoutId is called twice; returning 0 falls back to super's view creation and leaves
        // rootView null.
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 56).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59).isSupported) {
            return;
        }
        super.onDestroyView();
        // Dropping the view reference and clearing subscriptions here keeps a fragment held on the
        // back stack from pinning its old view.
        rootView = null;
        viewCreated = false;
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54).isSupported) {
            return;
        }
        super.onDestroy();
        viewCreated = false;
    }

    public abstract int getLayoutId();

    public void addAutoDisposable(Disposable rxDisposable) {
        if (PatchProxy.proxy(new Object[]{rxDisposable}, this, changeQuickRedirect, false, 63).isSupported) {
            return;
        }
        if (rxDisposable == null) return;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(rxDisposable);
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * Defaults to "", replaced from the "source" argument in onCreate or through setSource.
     */
    private String source = "";

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60);
        if (result.isSupported) {
            return (Context) result.result;
        }
        Context context = super.getContext();
        // The framework context is null once detached; the fallback activity is also cleared in
        // onDetach, so the result can still be null.
        if (context == null) {
            if (activity != null) {
                context = activity;
            }
        }
        return context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    @Override
    public PageEventTrigger getTrigger() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57);
        if (result.isSupported) {
            return (PageEventTrigger) result.result;
        }
        return pageTriggerDelegate.getTrigger();
    }


    /* --------------------------------------------------------------------------------------------
     *  以下是 PageEventSource 接口的实现 或者 默认的 stub 实现
     * ------------------------------------------------------------------------------------------*/
    @Override
    public boolean uploadPageEvent() {
        // Page event upload is off by default and the page name, event name and common parameters
        // are null until a subclass overrides them.
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getPageEventName() {
        return null;
    }

    @Override
    public Bundle getCommonBundle() {
        return null;
    }
}
