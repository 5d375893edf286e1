/*
 * Handles clicks on one whole user row. It keeps the adapter, the row position and the User
 * captured at bind time, and passes them with the clicked view to MineListAdapter.onNameClick.
 */
package com.ss.union.interactstory.mine.history;

import android.view.View;

import com.ss.union.model.User;

public final class NameClickListener implements View.OnClickListener
{

	private final MineListAdapter adapter;

	private final int position;

	private final User user;

	NameClickListener(MineListAdapter adapter, int position, User user)
	{

		this.adapter = adapter;
		this.position = position;
		this.user = user;
	}

	@Override
	public void onClick(View v)
	{

		adapter.onNameClick(position, user, v);
	}
}
