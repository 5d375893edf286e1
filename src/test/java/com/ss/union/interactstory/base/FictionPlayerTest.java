package com.ss.union.interactstory.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.read.RealtimePromptGuideDialog;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.net.NetConfig;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting to read a text fiction from its detail page opens the player with the engine page loading; the page's
 * "work opened" call through the JS bridge brings up the floating menu, whose 作品 entry shows the fiction.
 */
@RunWith(RobolectricTestRunner.class)
public class FictionPlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void startReadingOpensTheEnginePageForTheFiction() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_start_read));

        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionPlayerActivity);
        WebView engine = AppDriver.find(app.top().getWindow().getDecorView(), WebView.class);
        String url = shadowOf(engine).getLastLoadedUrl();
        assertTrue(url, url.startsWith(NetConfig.FICTION_ENGINE_URL) && url.contains("fiction_id=101"));

        app.callFromEngine("{\"func\":\"recordIsOpenedWork\",\"params\":{}}");
        app.tap("作品");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The Clockwork Heir"));

        // The realtime prompt guide hands the reader's choice to the code that showed it.
        boolean[] chosen = new boolean[1];
        RealtimePromptGuideDialog guide = new RealtimePromptGuideDialog();
        guide.setConfirmCallback(on -> {
            chosen[0] = on;
            return Unit.INSTANCE;
        });
        guide.show(((FragmentActivity) app.top()).getSupportFragmentManager(), "guide");
        app.settle();
        app.tap("开启");
        assertTrue(chosen[0]);
    }
}
