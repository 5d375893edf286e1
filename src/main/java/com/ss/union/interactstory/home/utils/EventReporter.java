/*
 * Counts how many times each fiction id is shown and reports those counts in batches from a
 * dedicated background thread. recordShow, flush and clear only post messages to a Handler bound
 * to this thread's own looper, so the counting, sending and merging all run on that one thread.
 * Counts build up per id until flush is called or every twentieth recorded show. At that point the
 * map is copied into a list, cleared, and sent through the network interface. If the send fails,
 * the list is posted back to the thread and merged into whatever has been counted since.
 */
package com.ss.union.interactstory.home.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.a_2;
import com.google.gson.annotations.SerializedName;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.JsonUtils;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class EventReporter extends HandlerThread {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps a fiction id to the number of shows counted since the last send started; only handler
     * messages and posted runnables touch it.
     */
    private final Map<Long, Integer> showCounts = new HashMap<>();
    /**
     * Counts shows since the last send began, and drives the flush every twentieth show. It is
     * reset only when a send actually goes out, not when sendReports returns early.
     */
    private int eventCount;
    private Handler handler;
    private HashSet<String> pendingKeys;

    public EventReporter() {
        super("EventReporter");
        // start() has to run before getLooper(), which blocks until this thread's looper exists.
        // The handler below is bound to that looper.
        start();
        // 101: count a show, 102: send the collected counts, 103: clear pending keys
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // When a patch redirect supports this call, it replaces the whole message handling
                // and the switch below is skipped.
                if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 6467).isSupported) {
                    return;
                }
                super.handleMessage(msg);
                Logger.d("EventReporter", "handleMessage, what:" + msg.what);
                if (msg.what == 101) {
                    countMessage(msg);
                    return;
                }
                if (msg.what == 103) {
                    pendingKeys.clear();
                    return;
                }
                if (msg.what == 102) {
                    sendReports();
                }

            }
        };
        pendingKeys = new HashSet<>();
    }

    public void recordShow(long fiction_id) {
        if (PatchProxy.proxy(new Object[]{new Long(fiction_id)}, this, patchRedirect, false, 6471).isSupported) {
            return;
        }
        Message msg = Message.obtain();
        // The primitive is boxed to a Long here, and countMessage unboxes it with a cast, so
        // msg.obj must stay a Long.
        msg.obj = fiction_id;
        msg.what = 101;
        handler.sendMessage(msg);
    }

    public void flush() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6469).isSupported) {
            return;
        }
        handler.sendEmptyMessage(102);
    }

    public void clear() {
        handler.sendEmptyMessage(103);
    }

    private void countMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 6477).isSupported) {
            return;
        }
        long fiction_id = (long) msg.obj;
        Integer count = showCounts.get(fiction_id);
        if (count == null) {
            count = 0;
        }
        count++;
        showCounts.put(fiction_id, count);
        eventCount++;
        // Example: the 20th, 40th and 60th shows each call flush. flush only enqueues message 102,
        // so the send runs after this message has finished.
        if (eventCount % 20 == 0) {
            flush();
        }
    }

    private void sendReports() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6478).isSupported) {
            return;
        }
        // An empty map sends nothing and leaves eventCount untouched.
        if (showCounts.isEmpty()) {
            Logger.d("EventReporter", "notifyReport empty return");
            return;
        }
        // Without a logged-in user, the counts stay in the map and eventCount is not reset, so
        // they go out with a later flush.
        if (!AppContext.getInstanceOrDefault().hasCurrentUser()) {
            a_2.a("需要上报卡片展示但是用户未登录");
            return;
        }
        eventCount = 0;
        List<FictionEvent> events = toEventList(showCounts);
        Logger.d("EventReporter", "sendEvent:" + JsonUtils.toJson(events) + ",:" + Thread.currentThread().getName());
        // The map is cleared before the request, so shows counted while the request is in flight
        // start a fresh batch. events already holds its own FictionEvent objects built from the
        // old entries.
        showCounts.clear();
        ISInterfaceProvider.getInterface().reportEvents(events).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel model) {
            }

            @Override
            public void onFail(NetException exception) {
                if (PatchProxy.proxy(new Object[]{exception}, this, patchRedirect, false, 6468).isSupported) {
                    return;
                }
                // The map was cleared before the request, so a failed report is put back on the
                // reporter thread and added to any shows counted in the meantime.
                handler.post(() -> mergeEvents(events));
            }
        });
    }

    // Adds the counts of a failed report back so they go out with the next one.
    private void mergeEvents(List<FictionEvent> events) {
        if (PatchProxy.proxy(new Object[]{events}, this, patchRedirect, false, 6474).isSupported) {
            return;
        }
        if (events == null) {
            return;
        }
        if (events.isEmpty()) {
            return;
        }
        for (FictionEvent event : events) {
            // Example: a failed report of id 5 with 3 shows, plus 2 shows of id 5 counted since,
            // leaves showCounts mapping 5 to 5.
            Integer existCount = showCounts.get(event.fictionId);
            if (existCount == null || existCount == 0) {
                showCounts.put(event.fictionId, event.showCount);
            } else {
                showCounts.put(event.fictionId, event.showCount + existCount);
            }
        }
    }

    private List<FictionEvent> toEventList(Map<Long, Integer> showCounts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCounts}, this, patchRedirect, false, 6476);
        if (result.isSupported) {
            return (List<FictionEvent>) result.result;
        }

        List<FictionEvent> events = new ArrayList<>();
        // The list follows HashMap iteration order, so the order of entries in the request is
        // unspecified.
        for (Map.Entry<Long, Integer> showCount : showCounts.entrySet()) {
            events.add(new FictionEvent(showCount.getKey(), showCount.getValue()));
        }

        return events;
    }

    /**
     * One id and count pair per entry, serialized under the fiction_id and show_count keys named
     * in the annotations.
     */
    public static class FictionEvent {
        @SerializedName("fiction_id")
        long fictionId;
        @SerializedName("show_count")
        int showCount;

        FictionEvent(long fictionId, int showCount) {
            this.fictionId = fictionId;
            this.showCount = showCount;
        }
    }
}
