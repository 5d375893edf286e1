/*
 * Binds a TestActivity's views to its fields and click handlers, then undoes that binding. The
 * constructor first lets the base binding run. For each id it then looks the view up in source,
 * casts it into the activity's field, keeps the clickable ones in this class's fields, and
 * attaches a debounced listener that forwards to the activity. unbind reverses the work: it clears
 * the activity's fields, detaches the listeners from the kept views, and finally calls the base
 * class. unbind may run only once per binding, because a second call throws.
 */
package com.ss.union.interactstory.bookshelf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  public TestActivity target;

  /**
   * Each of the following View fields keeps the raw view that received a click listener, so unbind
   * can still detach it after the activity's own field is nulled. homeTabViewName, etMobile and
   * etCode get no listener and so have no such field.
   */
  public View homeTabViewIconView;

  public View webviewView;

  public View adLoadVView;

  public View adLoadHView;

  public View adShowView;

  public View bdTuringView;

  public View btnSendCodeView;

  public View btnLoginView;

  public View guestLoginView;

  public View showFloatViewView;

  public View dyLoginView;

  public View logoutView;

  public View threeButtonDialogView;

  public View playTwoView;

  public View playThreeView;

  /**
   * Every lookup here is required. findRequiredView throws if the id is absent from source, and
   * castView throws if the view is not a Button. The description string, such as "field 'webview'
   * and method 'webviewLoad'", names what needed the id in that error. A layout that drops or
   * retypes any of these ids therefore fails at bind time, not on first click.
   */
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    // Runs before any lookup here, so the base class's bindings exist before this class's own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_tab_view_icon, "field 'homeTabViewIcon' and method 'onViewClicked'");
    target.homeTabViewIcon = Utils.castView(view, R.id.home_tab_view_icon, "field 'homeTabViewIcon'", Button.class);
    homeTabViewIconView = view;
    // The debounced listener suppresses rapid repeat clicks. This one calls the no-argument
    // onViewClicked, unlike the later buttons, which pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // This button routes to webviewLoad rather than to an onViewClicked overload.
    view = Utils.findRequiredView(source, R.id.webview, "field 'webview' and method 'webviewLoad'");
    target.webview = Utils.castView(view, R.id.webview, "field 'webview'", Button.class);
    webviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.webviewLoad();
      }
    });
    // A plain label with no listener, so it is found and cast in one step and its view is not kept
    // here.
    target.homeTabViewName = Utils.findRequiredViewAsType(source, R.id.home_tab_view_name, "field 'homeTabViewName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_load_v, "field 'adLoadV' and method 'onViewClicked'");
    target.adLoadV = Utils.castView(view, R.id.ad_load_v, "field 'adLoadV'", Button.class);
    adLoadVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler serve every button from adLoadV through playThree, telling
        // them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_load_h, "field 'adLoadH' and method 'onViewClicked'");
    target.adLoadH = Utils.castView(view, R.id.ad_load_h, "field 'adLoadH'", Button.class);
    adLoadHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_show, "field 'adShow' and method 'onViewClicked'");
    target.adShow = Utils.castView(view, R.id.ad_show, "field 'adShow'", Button.class);
    adShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bdTuring, "field 'bdTuring' and method 'onViewClicked'");
    target.bdTuring = Utils.castView(view, R.id.bdTuring, "field 'bdTuring'", Button.class);
    bdTuringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both inputs are bound only as fields, with no listener, for the activity to read.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.guest_login, "field 'guestLogin' and method 'onViewClicked'");
    target.guestLogin = Utils.castView(view, R.id.guest_login, "field 'guestLogin'", Button.class);
    guestLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_float_view, "field 'showFloatView' and method 'onViewClicked'");
    target.showFloatView = Utils.castView(view, R.id.show_float_view, "field 'showFloatView'", Button.class);
    showFloatViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy_login, "field 'dyLogin' and method 'onViewClicked'");
    target.dyLogin = Utils.castView(view, R.id.dy_login, "field 'dyLogin'", Button.class);
    dyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_button_dialog, "field 'threeButtonDialog' and method 'onViewClicked'");
    target.threeButtonDialog = Utils.castView(view, R.id.three_button_dialog, "field 'threeButtonDialog'", Button.class);
    threeButtonDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_two, "field 'playTwo' and method 'onViewClicked'");
    target.playTwo = Utils.castView(view, R.id.play_two, "field 'playTwo'", Button.class);
    playTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_three, "field 'playThree' and method 'onViewClicked'");
    target.playThree = Utils.castView(view, R.id.play_three, "field 'playThree'", Button.class);
    playThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called after the constructor has finished, since every kept view is dereferenced
   * without a null check.
   */
  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later or re-entrant unbind hits the guard above.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity no longer holds
    // these views.
    target.homeTabViewIcon = null;
    target.webview = null;
    target.homeTabViewName = null;
    target.adLoadV = null;
    target.adLoadH = null;
    target.adShow = null;
    target.bdTuring = null;
    target.btnSendCode = null;
    target.btnLogin = null;
    target.etMobile = null;
    target.etCode = null;
    target.guestLogin = null;
    target.showFloatView = null;
    target.dyLogin = null;
    target.logout = null;
    target.threeButtonDialog = null;
    target.playTwo = null;
    target.playThree = null;

    // Each anonymous listener captured the final target parameter, so leaving it on its view would
    // keep the activity reachable from the view tree. Each listener is removed before its
    // reference is dropped.
    homeTabViewIconView.setOnClickListener(null);
    homeTabViewIconView = null;
    webviewView.setOnClickListener(null);
    webviewView = null;
    adLoadVView.setOnClickListener(null);
    adLoadVView = null;
    adLoadHView.setOnClickListener(null);
    adLoadHView = null;
    adShowView.setOnClickListener(null);
    adShowView = null;
    bdTuringView.setOnClickListener(null);
    bdTuringView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    guestLoginView.setOnClickListener(null);
    guestLoginView = null;
    showFloatViewView.setOnClickListener(null);
    showFloatViewView = null;
    dyLoginView.setOnClickListener(null);
    dyLoginView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    threeButtonDialogView.setOnClickListener(null);
    threeButtonDialogView = null;
    playTwoView.setOnClickListener(null);
    playTwoView = null;
    playThreeView.setOnClickListener(null);
    playThreeView = null;

    // The base class is unbound last, reversing the constructor, which bound the base first.
    super.unbind();
  }
}
