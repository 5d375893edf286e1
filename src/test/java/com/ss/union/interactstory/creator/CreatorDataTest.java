/*
 * Logs in as an author through the phone login helper, opens the creator centre, and checks the
 * data page's totals against the texts of every shown TextView. openCreatorCenter is also the
 * starting point of other test classes. texts walks the window's view tree depth first, so each
 * total is expected directly before its label in the list.
 */
package com.ss.union.interactstory.creator;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.creator.data.CreatorDataCenterActivity;
import com.ss.union.login.PhoneLoginTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The creator data page of a signed-in author, from the Mine tab through the creator centre. */
@RunWith(RobolectricTestRunner.class)
public class CreatorDataTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Signs in as the seed's author Quill (13800000002) and opens the creator centre from the Mine tab. */
    public static AppDriver openCreatorCenter() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000002");
        // Clicks the Mine tab's creation row directly; settle returns the driver, so callers get
        // it with the centre on top.
        app.top().findViewById(R.id.ll_creation).performClick();
        return app.settle();
    }

    @Test
    public void dataPageShowsTheTotalsOfTheAuthorsFictions() {
        AppDriver app = openCreatorCenter();

        app.tap("全部数据");

        assertTrue(String.valueOf(app.top()), app.top() instanceof CreatorDataCenterActivity);
        // Quill's three fictions: plays 900 + 500 + 700, favourites 210 + 90 + 150.
        List<String> texts = texts(app.top().getWindow().getDecorView(), new ArrayList<>());
        // Each total must be the text just before its label. If the total is missing, indexOf
        // gives -1, and the check then passes only if the label is the very first text.
        assertTrue(texts.toString(), texts.indexOf("阅读量") == texts.indexOf("2100") + 1);
        assertTrue(texts.toString(), texts.indexOf("收藏") == texts.indexOf("450") + 1);
    }

    private static List<String> texts(View view, List<String> out) {
        // isShown is checked before recursing, so a hidden group's whole subtree is skipped.
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
