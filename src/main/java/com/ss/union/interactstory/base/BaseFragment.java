/*
 * Shared fragment base that caches the host activity on attach, starts the login and account
 * helpers with this fragment as their listener, and stops them on detach. onCreateView inflates
 * getLayoutId and binds ButterKnife views, which onDestroyView unbinds. normalLogin reports
 * success with a toast and MainActivity.notifyLogin, and reports errors with a toast. It also
 * provides helpers for status-bar padding and WebView teardown.
 */
package com.ss.union.interactstory.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.login.view.RecentLoginBottomDialog;
import com.ss.union.interactstory.model.User;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import com.bumptech.glide.manager.ConnectivityMonitor;
import d.t.c.a.i0.LoginManager;
import d.t.c.a.i0.h.LoginCallback;
import com.ss.union.core.ToastUtils;
import d.t.c.a.u0.AccountHelper;
import com.ss.union.interactstory.utils.ClickThrottle;
import d.t.c.a.u0.LoginHelper;
import d.t.c.a.u0.NetworkStateHelper;
import d.t.c.a.u0.PageStateHelper;
import com.ss.union.interactstory.utils.StatusBarUtils;

public abstract class BaseFragment extends RxFragment
        implements  ConnectivityMonitor.ConnectivityListener,
        NetworkStateHelper.NetworkStateListener,
        PageStateHelper.PageStateListener {
  public RxAppCompatActivity activity;
  public View rootView;
  public Unbinder unbinder;
  /**
   * Source tag. Whenever arguments exist, onCreate overwrites any value set through setFrom with
   * the "from" argument, even when that key is missing and the result is null.
   */
  public String from;
  public LoginHelper loginHelper;
  public AccountHelper accountHelper;
  public RecentLoginBottomDialog recentLoginDialog;
  /**
   * Must be set to false before onAttach to keep loginHelper from being created; accountHelper is
   * started regardless.
   */
  public boolean loginHelperEnabled = true;

  public void setFrom(String from) {
    this.from = from;
  }

  public String getFrom() {
    return from;
  }

  /**
   * Works only on the main thread and does nothing elsewhere. It loads about:blank, stops loading,
   * drops queued handler messages, detaches the view from its parent and clears its clients, tag
   * and history. destroy comes last because the WebView cannot be used after it.
   */
  public void destroyWebView(WebView webView) {
    if (webView == null) {
      return;
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
      return;
    }
    webView.loadUrl("about:blank");
    webView.stopLoading();
    if (webView.getHandler() != null) {
      webView.getHandler().removeCallbacksAndMessages(null);
    }
    webView.removeAllViews();
    ViewGroup parent = (ViewGroup) webView.getParent();
    if (parent != null) {
      parent.removeView(webView);
    }
    webView.setWebChromeClient(null);
    webView.setWebViewClient(null);
    webView.setTag(null);
    webView.clearHistory();
    webView.destroy();
  }

  public void applyTopPadding(View topView) {
    if (topView == null) {
      return;
    }
    int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
    if (statusBarHeight == 0) {
      statusBarHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
    }
    topView.setPadding(0, statusBarHeight, 0, 0);
  }


  /**
   * The dialog dismissal and the success toast need an attached activity, but MainActivity is
   * notified whenever its instance exists, even after detach.
   */
  public final void handleLoginSuccess(User user) {
    if (activity != null) {
      ClickThrottle.dismissDialog(activity, recentLoginDialog);
      ToastUtils.makeText(activity, R.string.is_login_suc, 1).show();
    }
    if (MainActivity.getInstance() != null) {
      MainActivity.getInstance().notifyLogin(user);
    }
  }

  public final void onLoginError(int errorCode, String error) {
    // Error code -301 is swallowed without a toast.
    if (errorCode == -301) {
      return;
    }
    if (activity!=null) {
      ToastUtils.makeText(activity, error, 1).show();
    }
  }

  public void onUserLoggedIn(User user) {

  }

  public RxAppCompatActivity getHostActivity() {
    if (activity == null) {
      activity = (RxAppCompatActivity) getActivity();
    }
    return activity;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the context is not an RxAppCompatActivity, the cast throws and the exception is only
    // printed; neither helper is started and activity stays unset.
    try {
      this.activity = (RxAppCompatActivity) context;
      if (loginHelperEnabled) {
        loginHelper = new LoginHelper(activity.getApplicationContext(), this);
        loginHelper.start();
      }
      accountHelper = new AccountHelper(activity.getApplicationContext(), this);
      accountHelper.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // A layout id of 0 falls back to the default Fragment view and leaves rootView and unbinder
    // untouched.
    if (getLayoutId() != 0) {
      View view = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, view);
      rootView = view;
      return view;
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  public abstract int getLayoutId();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.getArguments() != null) {
      this.from = this.getArguments().getString("from");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    rootView = null;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Stops both helpers started in onAttach and drops the cached activity; getHostActivity can
    // fetch it again from getActivity.
    if (loginHelper != null) {
      loginHelper.onStop();
    }
    if (accountHelper != null) {
      accountHelper.onStop();
    }
    activity = null;
  }

  @Override
  public Context getContext() {
    // Falls back to the cached activity when the fragment's own context is null; after onDetach
    // clears the cache, this still returns null.
    Context context = super.getContext();
    if (context == null) {
      if (activity != null) {
        context = activity;
      }
    }
    return context;
  }

  public void logDebug(String msg) {
    if (Logger.debug()) {
      // Example tag: a subclass named MyFragment logs under "Fragment:[MyFragment]".
      Log.d("Fragment:[" + this.getClass().getSimpleName() + "]", msg);
    }
  }

  public void normalLogin(String from) {
    // Passes the cached activity, so this must be called while the fragment is attached.
    LoginManager.getInstance().loginWithAccount(activity, new LoginCallback() {
      @Override
      public void onSuccess(User user) {
        Logger.d("BaseFragment", "normalLogin:onSuccess:" + user);
        handleLoginSuccess(user);
      }

      @Override
      public void onError(int errorCode, String error) {
        onLoginError(errorCode, error);
      }
    }, from);
  }

  @Override
  public void onShelfStatus(int shelfStatus, long shelfId) {

  }

  @Override
  public void a(boolean connected) {

  }

  @Override
  public boolean isSpecialPage() {
    return false;
  }

  public void onVisibilityChanged(boolean visible) {

  }
}
