/*
 * Launches the app, opens search from the home icon, types part of a word and submits it through
 * the editor's search action, then checks the result list.
 */
package com.ss.union.interactstory.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, opened from the home page's search icon: a word searched lists the fictions it names. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void searchingAWordListsTheMatchingFiction() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.top().findViewById(R.id.is_home_new_icon_search).performClick();
        app.settle();
        // Confirms the icon opened ISearchActivity before that activity's views are looked up.
        assertTrue(String.valueOf(app.top()), app.top() instanceof ISearchActivity);

        EditText input = app.top().findViewById(R.id.search_input);
        // "Clock" is only part of the title, so this passes only if a title matches by part.
        input.setText("Clock");
        // onEditorAction takes the same path as the keyboard's search key, without needing a
        // keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();

        RecyclerView results = app.top().findViewById(R.id.result_rv);
        // One laid-out child means exactly one row: no other fiction matches "Clock".
        assertEquals(1, results.getChildCount());
        assertEquals("The Clockwork Heir", ((TextView) results.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
