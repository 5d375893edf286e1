/*
 * Hosts the debug page. open launches it from any Context. onCreate binds the layout, makes the
 * back icon finish the activity, and places one DebugFragment in the content container.
 */
package com.ss.union.debug.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ss.union.debug.R;
import com.ss.union.debug.binding.DebugPageBinding;
import com.ss.union.widget.util.StatusBarUtils;

public class SSDebugActivity extends AppCompatActivity {

  public static void open(Context context) {
    Intent intent = new Intent(context, SSDebugActivity.class);
    // Required when context is not an Activity, such as the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    StatusBarUtils.setTranslucent(this);

    DebugPageBinding binding = DataBindingUtil.setContentView(this, R.layout.is_activity_debug);

    binding.backIv.setOnClickListener(new CloseClickListener(this));

    // Top padding equal to the status bar height keeps content below the translucent status bar.
    binding.getRoot()
        .setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    // After recreation the fragment manager restores the tagged fragment, so it is shown rather
    // than adding a duplicate.
    Fragment fragment = fm.findFragmentByTag("content_layout");
    if (fragment != null) {
      ft.show(fragment);
    } else {
      ft.add(R.id.content_layout, new DebugFragment(), "content_layout");
    }
    ft.commit();
  }

  final void onCloseClick(View view) {
    finish();
  }
}
