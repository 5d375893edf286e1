/*
 * Launches the app, opens search from the home icon and submits with an empty box, then checks
 * that the hint and the first result name the same fiction.
 */
package com.ss.union.interactstory.search;

import static org.junit.Assert.assertEquals;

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

/** The search box's hint is the server's first placeholder (the most played fiction), and an empty search submits it. */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceholderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void emptySearchSubmitsTheHint() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.top().findViewById(R.id.is_home_new_icon_search).performClick();
        app.settle();

        EditText input = app.top().findViewById(R.id.search_input);
        // getHint can return null; String.valueOf turns that into "null", so the check fails
        // instead of throwing.
        assertEquals("The Jade Court", String.valueOf(input.getHint()));
        // The search action is sent with no text typed, so the result can only come from the hint.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();

        RecyclerView results = app.top().findViewById(R.id.result_rv);
        // Row 0 of the results must be the fiction the hint named.
        assertEquals("The Jade Court", ((TextView) results.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
