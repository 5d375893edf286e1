/*
 * Saves a plugin fiction record for id 103 locally, opens the download centre from the Mine tab,
 * and checks that the list holds one row whose first tag is Adventure. The record is saved with
 * blank text fields, so that tag has to come from the server's details for 103.
 */
package com.ss.union.interactstory.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.download.util.DownloadUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download centre, opened from the Mine tab: a saved game listed with the server's latest details. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCentreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void downloadCentreListsTheSavedGame() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // Saved before the Mine tab opens, so the centre finds it when it loads; only the id, the
        // name, a package name and a few numbers are set.
        DownloadUtil.saveFiction(new PluginFiction(103L, "Salt Road", "", "", 0, 0, "", "", false, "",
                "com.example.saltroad", 1, "1.0", "", "", 0L, 0L));
        app.tap("我的");
        app.top().findViewById(R.id.download_sv).performClick();
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof DownLoadActivity);

        RecyclerView list = app.top().findViewById(R.id.is_download_list_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        ViewGroup tags = list.getChildAt(0).findViewById(R.id.is_download_tag_fl);
        // getChildAt(0) is the first laid-out row, which with a single item is the saved game.
        assertEquals("Adventure", ((TextView) tags.getChildAt(0)).getText().toString());
    }
}
