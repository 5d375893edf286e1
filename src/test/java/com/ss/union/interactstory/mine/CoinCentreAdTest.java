package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.activity.exchange.ExchangeCoinActivity;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coin centre's rewarded ad, opened from Mine's coins: the server credits its coins and counts it for the day. */
@RunWith(RobolectricTestRunner.class)
public class CoinCentreAdTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The seed's reader has 120 coins; each ad gives 20, five a day. */
    @Test
    public void watchedAdCreditsCoinsAndCountsForTheDay() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        app.click(R.id.gold_num_ll);
        assertTrue(String.valueOf(app.top()), app.top() instanceof ExchangeCoinActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("领取0金币（上限100）"));

        app.click(R.id.tv_exchange);

        assertEquals(140, ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getMoney());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("领取20金币（上限100）"));
    }
}
