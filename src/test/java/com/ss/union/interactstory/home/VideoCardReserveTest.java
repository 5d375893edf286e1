/*
 * Puts the device on a connected Wi-Fi network and launches the feed. It brings the second single
 * card, Orbit Nine, into view so its trailer plays, advances the main looper five seconds and taps
 * the reserve button the card then shows. The card's label, the server's detail for fiction 105
 * and the trailers card's label are all checked for the reservation.
 */
package com.ss.union.interactstory.home;

import static com.ss.union.interactstory.home.HomeFeed.tap;
import static com.ss.union.interactstory.home.HomeFeed.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The single-fiction video card's reserve button, shown once the trailer has played a while, reserves the fiction. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardReserveTest {

    /**
     * Runs once before the test, so the server is up before the app launches.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void reserveButtonReservesTheFiction() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // On Wi-Fi the video card in view plays its trailer; five seconds in, its read panel slides in.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        HomeFeed feed = new HomeFeed();
        // nth 1 selects the second SINGLE card; this view is kept and checked again after the tap.
        View orbitNine = feed.card("SINGLE", 1);
        // A one-pixel scroll makes the list scroll once while the card is already in view.
        feed.list().smoothScrollBy(0, 1);
        feed.app.settle();
        // idleFor moves the main looper's clock five seconds ahead and runs the delayed tasks due
        // in that span, and the following settle lets the results draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        feed.app.settle();
        assertTrue(texts(orbitNine).toString(), texts(orbitNine).containsAll(List.of("Orbit Nine", res.getString(R.string.is_detail_reserve_now))));

        tap(orbitNine, res.getString(R.string.is_detail_reserve_now)).performClick();
        feed.app.settle();

        assertTrue(texts(orbitNine).toString(), texts(orbitNine).contains(res.getString(R.string.is_home_already_reserved)));
        // Fiction 105's detail is read straight from the server, so the check covers the
        // reservation the request sent and not just the label drawn.
        assertTrue(ISInterfaceProvider.getInterface().getFictionDetail(105).blockingFirst().getData().isSubscribed());
        // The trailers card, drawn after it, shows the fiction reserved too.
        List<String> trailers = texts(feed.card("VIDEO_SERIES"));
        assertTrue(trailers.toString(), trailers.contains(res.getString(R.string.is_home_already_reserved)));
    }
}
