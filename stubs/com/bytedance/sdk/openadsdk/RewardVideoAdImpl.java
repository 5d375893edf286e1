package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in rewarded ad: showing it reports show, video complete, reward verified and close to the
 * interaction listener, in that order, on the main looper.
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
                String name = slot.getRewardName() == null ? "" : slot.getRewardName();
                l.onRewardVerify(true, slot.getRewardAmount(), name, 0, "");
                l.onAdClose();
            }
        });
    }
}
