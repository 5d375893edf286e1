/*
 * Opens the message centre from the Mine tab as the seeded reader. It then pulls to refresh twice,
 * opens one message, marks all read, and feeds a message of an unknown type to both message
 * adapters. unreadOnServer reads the unread count from the server's user info, so read state is
 * checked against the server, not the screen. The seeded reader has two unread messages.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.adapter.MessageCenterAdapter;
import com.ss.union.interactstory.mine.history.MessageAdapter;
import com.ss.union.interactstory.mine.message.MessageActivity;
import com.ss.union.interactstory.mine.message.PostCommentMessageActivity;
import com.ss.union.login.PhoneLoginTest;
import com.ss.union.model.message.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre, opened from the Mine tab, lists the reader's messages, refreshes them and marks them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Blocks on the first emission of the user info request and returns the unread count from its
     * account stats.
     */
    private static int unreadOnServer() {
        return ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getAccount_stats()
                .getUnread_messages();
    }

    /** The seed's reader has an unread reply to a post comment and an unread like of a post. */
    @Test
    public void openedMessageAndThenAllAreRead() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        app.click(R.id.message_sv);
        assertTrue(String.valueOf(app.top()), app.top() instanceof MessageActivity);
        // The comment tab's label carries its unread count, one here.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("评论 1"));
        // Pulled down twice, the list refreshes each time and comes to rest.
        SmartRefreshLayout list = app.top().findViewById(R.id.message_refresh_layout);
        List<RefreshState> states = new ArrayList<>();
        // Records every state the refresh layout enters, so the refreshes can be counted
        // afterwards.
        list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        // Each autoRefresh is followed by settle, so one refresh runs to its end before the next
        // starts.
        for (int i = 0; i < 2; i++) {
            list.autoRefresh();
            app.settle();
        }
        // Refreshing must appear exactly twice; the recorded states are printed on failure.
        assertEquals(states.toString(), 2, Collections.frequency(states, RefreshState.Refreshing));
        // Once both refreshes end, the layout must be back at rest.
        assertEquals(RefreshState.None, list.getState());

        // Tapping the reply's text opens its comment page and marks only that message read, so one
        // of the two stays unread.
        app.tap("Then who wound it?");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PostCommentMessageActivity);
        assertEquals(1, unreadOnServer());

        app.top().onBackPressed();
        // Back returns to the message list, where the mark-all-read button is tapped.
        app.settle().tap("全部已读");
        assertEquals(0, unreadOnServer());

        // A message of a type the lists don't know gets a row of its own; neither list crashes.
        Messages unknown = new Messages();
        // A type no list view knows; nothing else is set on the message.
        unknown.setType("GIFT");
        RecyclerView rv = list.findViewById(R.id.message_rv);
        ((MessageAdapter) rv.getAdapter()).appendMessages(Collections.singletonList(unknown));
        app.settle();
        // Every adapter item, the unknown one included, must be laid out as a child.
        assertEquals(rv.getAdapter().getItemCount(), rv.getChildCount());
        // A fresh MessageCenterAdapter, built with null, must create and bind a holder for the
        // unknown type; the check is that no exception is thrown.
        MessageCenterAdapter centre = new MessageCenterAdapter(null);
        centre.setMessages(Collections.singletonList(unknown));
        centre.onBindViewHolder(centre.onCreateViewHolder(rv, centre.getItemViewType(0)), 0);
    }
}
