/*
 * Shows a full-screen dialog with a message and two buttons whose texts and click listeners are
 * set through setters. Each text setter stores its value and, once the views exist, also applies
 * it. bindViews applies the stored values during onCreate, so the setters work before or after the
 * dialog is shown. Clicks pass through LoginClickListener and ExitClickListener to onLoginClick
 * and onExitClick, which call the configured listeners only when they are non-null.
 */
package com.ss.union.interactstory.certification3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ss.union.interactstory.R;

public class LoginRuleDialog extends Dialog {
    private final Context context;
    private TextView descView;
    private TextView loginView;
    private TextView exitView;

    /**
     * 配置项
     */
    private String descText; // 主文案
    private String exitText; // 退出按钮文案
    private String loginText; // 登录按钮文案

    private View.OnClickListener loginListener; // 登录按钮监听
    private View.OnClickListener exitListener; // 退出按钮监听


    /**
     * Does the same as calling the constructor directly.
     */
    public static LoginRuleDialog create(Context context) {
        return new LoginRuleDialog(context);
    }

    public LoginRuleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(context).inflate(R.layout.is_dialog_adult_rule_login, null);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(root);
    }

    private void bindViews(View root) {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x11000000));
            window.setLayout(-1, -1);
        }
        descView = root.findViewById(R.id.is_desc);
        loginView = root.findViewById(R.id.is_login);
        loginView.setOnClickListener(new LoginClickListener(this));
        exitView = root.findViewById(R.id.is_exit);
        exitView.setOnClickListener(new ExitClickListener(this));
        // Applies whatever text was set before creation; a value never set is null, which TextView
        // shows as empty text.
        descView.setText(descText);
        exitView.setText(exitText);
        loginView.setText(loginText);
    }

    /**
     * Reads the listener at click time, so setLoginListener may be called at any point.
     */
    final void onLoginClick(View v) {
        if (loginListener != null) {
            loginListener.onClick(v);
        }
    }

    final void onExitClick(View v) {
        if (exitListener != null) {
            exitListener.onClick(v);
        }
    }

    public void setDesc(String desc) {
        this.descText = desc;
        // descView is null until onCreate runs; until then the value is only stored, and bindViews
        // applies it later.
        if (descView != null) {
            descView.setText(desc);
        }
    }

    public void setExitText(String text) {
        this.exitText = text;
        // Same pattern as setDesc: the stored value is applied now if the view exists, or later by
        // bindViews.
        if (exitView != null) {
            exitView.setText(text);
        }
    }

    public void setLoginText(String text) {
        this.loginText = text;
        if (loginView != null) {
            loginView.setText(text);
        }
    }

    /**
     * 设置“登录”监听
     */
    public void setLoginListener(View.OnClickListener listener) {
        this.loginListener = listener;
    }

    /**
     * 设置“退出”监听
     */
    public void setExitListener(View.OnClickListener listener) {
        this.exitListener = listener;
    }
}
