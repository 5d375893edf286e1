package com.ss.union.interactstory;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app's first run against the stand-in server. Prints what the
 * screen shows and saves it as target/screens/screen-N.png, then taps each text of -Dtaps (comma
 * separated) in turn, printing and saving the screen after each. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        show(app, 0);
        String taps = System.getProperty("taps", "");
        int step = 0;
        for (String text : taps.split(",")) {
            if (!text.trim().isEmpty()) {
                app.tap(text.trim());
                show(app, ++step);
            }
        }
    }

    private static void show(AppDriver app, int step) throws Exception {
        File png = new File("target/screens/screen-" + step + ".png");
        app.saveScreen(png);
        System.out.println("== screen " + step + ": " + (app.top() == null ? "-" : app.top().getClass().getSimpleName())
                + " (" + png + ")");
        for (String text : app.visibleTexts()) {
            System.out.println("  " + text);
        }
    }
}
