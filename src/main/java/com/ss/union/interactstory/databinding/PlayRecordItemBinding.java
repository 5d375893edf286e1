/*
 * Declares the image, label and name views of a play-record item, plus the PlayRecordBean it
 * shows. The subclass implements setPlayRecord to store the bean and schedule a rebind.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.User;

public abstract class PlayRecordItemBinding extends ViewDataBinding {

	@NonNull
	public final SimpleDraweeView imageIv;

	@NonNull
	public final LabelView labelView;

	@NonNull
	public final TextView nameTv;

	/**
	 * Protected so the subclass can read it when binding. It may be null, because the setter
	 * accepts null.
	 */
	protected User.PlayRecordBean mPlayRecord;

	public PlayRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SimpleDraweeView imageIv, LabelView labelView, TextView nameTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageIv = imageIv;
		this.labelView = labelView;
		this.nameTv = nameTv;
	}

	public abstract void setPlayRecord(@Nullable User.PlayRecordBean playRecord);

}
