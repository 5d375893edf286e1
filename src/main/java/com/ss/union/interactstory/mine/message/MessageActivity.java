/*
 * Message center with three tabs. ViewPager2 creates one MessageFragment per type, and
 * TabLayoutMediator names the tabs. The activity and its fragments get one MessageViewModel from
 * the activity store, so they share its repository: read-all, tab reselect and the fragments'
 * lists all go through it. Unread counts from UnreadCounter are observed on the main thread by
 * MessageActivityConsumer. The subscription is added with addAutoDisposable.
 */
package com.ss.union.interactstory.mine.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ss.union.base.BaseActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.unread.UnreadCounter;
import com.ss.union.interactstory.mine.unread.model.UnreadCount;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 消息中心（路由 //page/message）：评论、互动、通知三个分类，标签上显示未读数，可一键已读
 */
public class MessageActivity extends BaseActivity {
    /**
     * TYPES and TITLES are parallel by index: page i is the TYPES[i] fragment under the TITLES[i]
     * title. updateNoticeBadge's values array uses the same order, so all three must keep the same
     * length and order.
     */
    private static final String[] TYPES = {UnreadCounter.COMMENT, UnreadCounter.INTERACT, UnreadCounter.NOTICE};
    private static final String[] TITLES = {"评论", "互动", "通知"};

    private TabLayout tabLayout;
    private MessageRepository repository;

    @Override
    public int getLayoutId() {
        return R.layout.is_activity_message_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity; fragments asking with requireActivity() receive the same
        // instance.
        repository = new ViewModelProvider(this).get(MessageViewModel.class).repository;
        findViewById(R.id.message_center_back).setOnClickListener(v -> finish());
        findViewById(R.id.message_center_read_all).setOnClickListener(v -> {
            MessageEventTracker.trackButtonClick("read_all");
            repository.markAllRead();
        });
        tabLayout = findViewById(R.id.message_center_tabs);
        ViewPager2 pager = findViewById(R.id.message_center_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The type travels in the fragment's arguments, so a fragment the adapter
                // recreates still knows its category.
                return MessageFragment.newInstance(TYPES[position]);
            }

            @Override
            public int getItemCount() {
                return TYPES.length;
            }
        });
        // Must come after setAdapter, because TabLayoutMediator.attach throws when the pager has
        // no adapter.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(TITLES[position])).attach();
        // Tapping the tab already shown reloads its list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The reselected tab's type is pushed through the repository, whose message live
                // data every MessageFragment observes.
                repository.setMessage(TYPES[tab.getPosition()]);
            }
        });
        addAutoDisposable(UnreadCounter.getInstance().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageActivityConsumer(this)));
        MessageEventTracker.trackPageShow(new Bundle());
    }

    /** Shows each tab's unread count after its title. */
    final void updateNoticeBadge(UnreadCount count) {
        // Example: if interact is 3 and the others are 0, the tabs read "评论", "互动 3", "通知".
        int[] values = {count.comment, count.interact, count.notice};
        for (int i = 0; i < TYPES.length; i++) {
            // A tab can be null if counts arrive before the mediator has created it; that index is
            // skipped.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Replaces the title set by the mediator; a zero count restores the bare title.
                tab.setText(values[i] > 0 ? TITLES[i] + " " + values[i] : TITLES[i]);
            }
        }
    }
}
