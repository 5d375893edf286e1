/*
 * Exchanges coins for an ad-free coupon from the Mine tab's coupon entry. It then checks the coins
 * and coupons in the server's user record and the coupon label on screen. The seeded reader starts
 * with 120 coins and one coupon.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.activity.exchange.ExchangeAdCouponActivity;
import com.ss.union.login.PhoneLoginTest;
import com.ss.union.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coins are exchanged for an ad-free coupon from the Mine tab's coupon entry. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeAdCouponTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The seed's reader has 120 coins and 1 coupon; a coupon costs 50 coins. */
    @Test
    public void exchangeTakesCoinsAndGivesACoupon() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        app.click(R.id.coupon_num_ll);
        assertTrue(String.valueOf(app.top()), app.top() instanceof ExchangeAdCouponActivity);
        // The label carries the current coupon count, 1 before the exchange.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("免广告券：1"));

        // Taps the exchange button and confirms with OK in the dialog that follows.
        app.click(R.id.tv_exchange);
        app.tap("OK");
        User user = ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData();
        // 120 coins less the 50-coin price leaves 70, and the coupon count goes from 1 to 2, on
        // the server and in the label.
        assertEquals(70, user.getMoney());
        assertEquals(2, user.getCoupons());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("免广告券：2"));
    }
}
