/*
 * Base RecyclerView holder that keeps a data-binding object and routes a row click through an
 * optional confirmation step. bindAction installs a DialogClickListener on the item view; on click
 * it calls back into onItemViewClick, which either runs the inner listener at once or shows an
 * AlertDialog whose confirm button runs it. On both paths the inner listener receives a null View.
 */
package com.ss.union.debug.holder;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.ConfirmDialog;

public abstract class BaseItemHolder<Binding extends ViewDataBinding, DATA extends BaseItem> extends RecyclerView.ViewHolder {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Generated binding whose root view was handed to the ViewHolder constructor, so itemView and
	 * binding.getRoot() are the same view.
	 */
	protected final Binding binding;

	public BaseItemHolder(Binding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void bindAction(ConfirmDialog confirmDialog, View.OnClickListener listener) {
		if (PatchProxy.proxy(new Object[]{confirmDialog, listener}, this, changeQuickRedirect, false, 444).isSupported) {
			return;
		}
		// setOnClickListener replaces any earlier listener, so rebinding a reused holder leaves
		// only the newest item's action attached.
		itemView.setOnClickListener(new DialogClickListener(this, confirmDialog, listener));
	}

	private void showDialog(ConfirmDialog item, View.OnClickListener listener) {
		if (PatchProxy.proxy(new Object[]{item, listener}, this, changeQuickRedirect, false, 445).isSupported) {
			return;
		}
		// With no dialog configured the action runs immediately, with null in place of the clicked
		// view.
		if (item == null) {
			if (listener != null) {
				listener.onClick(null);
			}
			return;
		}
		// Blank title, message or button texts fall back to built-in default texts; the negative
		// button has no listener, so cancelling only dismisses the dialog and the action never
		// runs.
		new AlertDialog.Builder(itemView.getContext())
				.setTitle(TextUtils.isEmpty(item.title) ? "设置下 title 吧" : item.title)
				.setMessage(TextUtils.isEmpty(item.message) ? "设置下 message 吧" : item.message)
				.setPositiveButton(TextUtils.isEmpty(item.confirmText) ? "确定" : item.confirmText, new ConfirmClickListener(listener))
				.setNegativeButton(TextUtils.isEmpty(item.cancelText) ? "取消" : item.cancelText, null)
				.show();
	}

	/* package */
	final void onItemViewClick(ConfirmDialog confirmDialog, View.OnClickListener listener, View v) {
		if (PatchProxy.proxy(new Object[]{confirmDialog, listener, v}, this, changeQuickRedirect, false, 443).isSupported) {
			return;
		}
		showDialog(confirmDialog, listener);
	}

	/**
	 * Adapts the dialog's positive-button callback to a View.OnClickListener, ignoring both the
	 * dialog instance and which button was pressed.
	 */
	private static final class ConfirmClickListener implements DialogInterface.OnClickListener {

		public static ChangeQuickRedirect changeQuickRedirect;

		private final View.OnClickListener listener;

		ConfirmClickListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 442).isSupported) {
				return;
			}
			if (listener != null) {
				listener.onClick(null);
			}
		}
	}
}
