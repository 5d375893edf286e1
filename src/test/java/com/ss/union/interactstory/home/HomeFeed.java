package com.ss.union.interactstory.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.adapter.HomeFeedAdapter;
import com.ss.union.model.home.Card;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The Home tab's feed as the tests see it: its cards by type, their texts, and what a tap on them opens. */
final class HomeFeed {
    final AppDriver app = new AppDriver().launch();

    HomeFeed() {
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
    }

    RecyclerView list() {
        return app.top().findViewById(R.id.is_fragment_home_rv);
    }

    RefreshLayout refreshLayout() {
        return app.top().findViewById(R.id.is_home_refresh_layout);
    }

    List<Card> cards() {
        return ((HomeFeedAdapter) list().getAdapter()).getCardItems();
    }

    /** The position of the nth card of this type. */
    int position(String type, int nth) {
        List<Card> cards = cards();
        for (int i = 0; i < cards.size(); i++) {
            if (type.equals(cards.get(i).card_type) && nth-- == 0) {
                return i;
            }
        }
        throw new AssertionError("no " + type + " card");
    }

    View card(String type) {
        return card(type, 0);
    }

    /** The nth card of this type, scrolled into view. */
    View card(String type, int nth) {
        int position = position(type, nth);
        list().scrollToPosition(position);
        app.settle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view, checks the screen it opens shows the text, and goes back. */
    void open(View view, Class<? extends Activity> screen, String text) {
        Activity home = app.top();
        view.performClick();
        app.settle();
        assertTrue(String.valueOf(app.top()), screen.isInstance(app.top()));
        if (text != null) {
            assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(text));
        }
        app.top().finish();
        app.settle();
        assertEquals(home, app.top());
    }

    /** The view a tap on this text inside root reaches. */
    static View tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            while (!root.isClickable()) {
                root = (View) root.getParent();
            }
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = tap(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown inside root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
