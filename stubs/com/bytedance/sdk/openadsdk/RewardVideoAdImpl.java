package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in rewarded ad: showing it reports show, video complete, reward verified and close to the
 * interaction listener, in that order, on the main looper; the reward is first sent to the app's
 * server as the ad network's reward callback does.
 */
class RewardVideoAdImpl implements TTRewardVideoAd {
    private final AdSlot slot;
    private final Map<String, Object> extra = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    RewardVideoAdImpl(AdSlot slot) {
        this.slot = slot;
        extra.put("request_id", UUID.randomUUID().toString());
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneName) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
                l.onVideoComplete();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final boolean verified = sendReward();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String name = slot.getRewardName() == null ? "" : slot.getRewardName();
                                l.onRewardVerify(verified, slot.getRewardAmount(), name, verified ? 0 : -1, "");
                                l.onAdClose();
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * The ad network's reward callback to the app's server (its address is the setting
     * "ad.reward.url"): the slot's user id and media extra, posted as a form. No address: verified.
     */
    private boolean sendReward() {
        String url = System.getProperty("ad.reward.url");
        if (url == null || url.isEmpty()) {
            return true;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "user_id=" + URLEncoder.encode(String.valueOf(slot.getUserID()), "UTF-8")
                    + "&trans_id=" + extra.get("request_id")
                    + "&reward_amount=" + slot.getRewardAmount()
                    + "&extra=" + URLEncoder.encode(String.valueOf(slot.getMediaExtra()), "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
