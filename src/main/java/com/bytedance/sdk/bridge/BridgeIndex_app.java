/*
 * Maps bridge call names to the classes that handle them and, on demand, builds a reflective
 * handler entry for each bridge method of one such class. getSubscriberClassMap fills a static
 * index from name to class. getSubscriberInfoMap looks the requested name up in that index, calls
 * putSubscriberInfoMap for the matching class, then copies every entry registered so far into the
 * caller's map. putSubscriberInfoMap finds each Java method by its exact parameter list and passes
 * it to putSubscriberInfo, which groups the entries per class. Both maps are static and shared by
 * all instances, so registrations build up across calls and instances.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.BridgeContext;
import com.ss.union.interactstory.audio.AudioPlayerModule;
import com.ss.union.interactstory.audio.EngineBridgeModule;
import com.ss.union.interactstory.audio.ReadControlBridge;
import com.ss.union.interactstory.audio.ReadNumberCounter;
import com.ss.union.interactstory.audio.StoryLineCache;
import lanrinor.RewardAdPresenter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each bridge name lives in two places: in getSubscriberClassMap, which routes it to a class, and
 * in that class's block in putSubscriberInfoMap, which binds it to a Java method; when a name is
 * added or renamed, both places must be changed.
 */
public class BridgeIndex_app implements SubscriberInfoIndex {
    /**
     * Holds one SubscriberInfo per handler class, created by putSubscriberInfo the first time the
     * class gets a method and dropped whole if any lookup for that class fails.
     */
    private static Map<Class<?>, SubscriberInfo> sSubscriberInfoMap = new HashMap<>();
    /**
     * Bridge name to handler class; the keys are bridge names, not Java method names, e.g.
     * "showStrategy" maps to StoryLineCache although its Java method is openStrategyPage.
     */
    private static Map<String, Class<?>> sClassNameMap = new HashMap<>();


    // Registers the bridge methods declared by the given subscriber class.
    public void putSubscriberInfoMap(Class<?> key) {
        // Branches are matched by class identity; a class not named in any branch registers
        // nothing, and the method returns without error.
        if (key.equals(EngineBridgeModule.class)) {
            try {
                // getDeclaredMethod needs the exact parameter types, in order, and finds only
                // methods declared on the class itself, not inherited ones; if a handler's
                // signature changes, this lookup throws NoSuchMethodException.
                Method method = EngineBridgeModule.class.getDeclaredMethod("recordStoryOptionCount", BridgeContext.class, JSONObject.class);
                // The descriptors follow the Java parameters in order: BridgeParamInfo(1) matches
                // the leading BridgeContext, and each (0, type, key, value, flag) entry matches
                // the next parameter by JSON key, with a value of that parameter's type ("" for
                // strings, 0 or 0L for numbers, null for JSON objects). The trailing JSONObject is
                // bound to the key "__all_params__".
                putSubscriberInfo(EngineBridgeModule.class, method, "recordStoryOptionCount", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("recordIsOpenedWork", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "recordIsOpenedWork", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("recordUserSaveProgress", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "recordUserSaveProgress", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("logout", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "logout", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("getAppUserInfo", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "getAppUserInfo", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("getClientCommonParams", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "getClientCommonParams", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("joinQQGroup", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "joinQQGroup", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("getAbConfig", BridgeContext.class, JSONObject.class);
                // The bridge name can differ from the Java method: calls named "is_getABConfig"
                // reach getAbConfig, so searching the code for the bridge name will not find the
                // handler by its method name.
                putSubscriberInfo(EngineBridgeModule.class, method, "is_getABConfig", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("sendEvent", BridgeContext.class, String.class, JSONObject.class, JSONObject.class);
                // Registered as "onEvent" but backed by sendEvent; the String parameter binds to
                // key "event" and the first JSONObject to "params", so the descriptors run
                // context, event, params, __all_params__ in the same order as the Java signature.
                putSubscriberInfo(EngineBridgeModule.class, method, "onEvent", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, String.class, "event", "", false), new BridgeParamInfo(0, JSONObject.class, "params", null, false), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("close", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "is_close", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("open", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "is_open", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("fetch", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "is_fetch", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("thirdPartyAuth", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(EngineBridgeModule.class, method, "thirdPartyAuth", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("toast", BridgeContext.class, String.class, JSONObject.class);
                // The flag is true for "text" and false for every other descriptor in this file.
                putSubscriberInfo(EngineBridgeModule.class, method, "is_toast", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, String.class, "text", "", true), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("alert", BridgeContext.class, String.class, String.class, int.class, int.class, String.class, String.class, JSONObject.class);
                // Seven bridge parameters follow the context, and each lines up with its Java
                // parameter: title and message as strings, type and cancel as ints with 0,
                // confirm_text and cancel_text as strings, then the whole-params object.
                // Reordering either list alone would bind keys to the wrong arguments.
                putSubscriberInfo(EngineBridgeModule.class, method, "is_alert", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, String.class, "title", "", false), new BridgeParamInfo(0, String.class, "message", "", false), new BridgeParamInfo(0, int.class, "type", 0, false), new BridgeParamInfo(0, int.class, "cancel", 0, false), new BridgeParamInfo(0, String.class, "confirm_text", "", false), new BridgeParamInfo(0, String.class, "cancel_text", "", false), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("addShelf", BridgeContext.class, long.class, JSONObject.class);
                // bookId is a long, so its value is written as 0L to match the primitive type; a
                // plain 0 would box to Integer instead of Long.
                putSubscriberInfo(EngineBridgeModule.class, method, "isAddShelf", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, long.class, "bookId", 0L, false), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = EngineBridgeModule.class.getDeclaredMethod("finishCurActivity", BridgeContext.class, JSONObject.class);
                // finishCurActivity is reached through the name "close", while the separate method
                // close is reached through "is_close"; the two names go to different handlers in
                // the same class.
                putSubscriberInfo(EngineBridgeModule.class, method, "close", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e) {
                // A missing method drops this class's whole SubscriberInfo, including entries
                // added earlier in the same block or in earlier calls, so a class is left with
                // either the full set of methods or none.
                e.printStackTrace();
                sSubscriberInfoMap.remove(EngineBridgeModule.class);
            }
        } else if (key.equals(ReadControlBridge.class)) {
            try {
                Method method = ReadControlBridge.class.getDeclaredMethod("recordUserReadProgress", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "recordUserReadProgress", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("saveReadProgress", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "saveReadProgress", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("getReadProgress", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "getReadProgress", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("onPerformanceWarning", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "onPerformanceWarning", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("reloadUrl", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "reloadUrl", "protected", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("replay", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "isReplay", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("openFictionDetail", long.class);
                // The only handler here with no BridgeContext parameter, so there is no
                // BridgeParamInfo(1) and the single descriptor binds "fiction_id" to the long
                // argument.
                putSubscriberInfo(ReadControlBridge.class, method, "openFictionDetail", "public", "ASYNC", new BridgeParamInfo(0, long.class, "fiction_id", 0L, false));
                method = ReadControlBridge.class.getDeclaredMethod("onGameStatusChange", BridgeContext.class, String.class, JSONObject.class);
                putSubscriberInfo(ReadControlBridge.class, method, "onGameStatusChange", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, String.class, "status", "", false), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = ReadControlBridge.class.getDeclaredMethod("onReadFinished", BridgeContext.class);
                // The handler takes only the context, so the context descriptor is the only one.
                putSubscriberInfo(ReadControlBridge.class, method, "onReadFinished", "protected", "ASYNC", new BridgeParamInfo(1));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(ReadControlBridge.class);
            }
        } else if (key.equals(RewardAdPresenter.class)) {
            try {
                Method method = RewardAdPresenter.class.getDeclaredMethod("loadAdV", BridgeContext.class, JSONObject.class, JSONObject.class);
                // "ad_params" binds to the first JSONObject and "__all_params__" to the second,
                // matching the two JSONObject parameters in order.
                putSubscriberInfo(RewardAdPresenter.class, method, "loadAdV", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "ad_params", null, false), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(RewardAdPresenter.class);
            }
        } else if (key.equals(ReadNumberCounter.class)) {
            try {
                Method method = ReadNumberCounter.class.getDeclaredMethod("saveReadNumber", BridgeContext.class, int.class, JSONObject.class);
                // The int parameter "number" uses 0 as its value; the registration runs only when
                // the name resolves to ReadNumberCounter.
                putSubscriberInfo(ReadNumberCounter.class, method, "saveReadNumber", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, int.class, "number", 0, false), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(ReadNumberCounter.class);
            }
        } else if (key.equals(StoryLineCache.class)) {
            try {
                Method method = StoryLineCache.class.getDeclaredMethod("onStoryCommandExecute", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(StoryLineCache.class, method, "onStoryCommandExecute", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = StoryLineCache.class.getDeclaredMethod("onStoryLinesShow", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(StoryLineCache.class, method, "onStoryLinesShow", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = StoryLineCache.class.getDeclaredMethod("openStrategyPage", BridgeContext.class, JSONObject.class);
                // Callers use "showStrategy", which is the key in the class index, while the Java
                // method is openStrategyPage.
                putSubscriberInfo(StoryLineCache.class, method, "showStrategy", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(StoryLineCache.class);
            }
        } else if (key.equals(AudioPlayerModule.class)) {
            try {
                Method method = AudioPlayerModule.class.getDeclaredMethod("ttPlayAudio", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(AudioPlayerModule.class, method, "ttPlayAudio", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = AudioPlayerModule.class.getDeclaredMethod("ttSetVolumeAudio", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(AudioPlayerModule.class, method, "ttSetVolumeAudio", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = AudioPlayerModule.class.getDeclaredMethod("ttResumeAudio", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(AudioPlayerModule.class, method, "ttResumeAudio", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
                method = AudioPlayerModule.class.getDeclaredMethod("ttPauseAudio", BridgeContext.class, JSONObject.class);
                putSubscriberInfo(AudioPlayerModule.class, method, "ttPauseAudio", "public", "ASYNC", new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(AudioPlayerModule.class);
            }
        }
    }

    private static void putSubscriberInfo(Class<?> key, Method method, String name, String access, String threadMode, BridgeParamInfo... info) {
        // getDeclaredMethod can return non-public methods, so access checks are turned off here so
        // the method can be invoked later; the access string passed in is separate and only stored
        // in the Analytics entry.
        method.setAccessible(true);
        SubscriberInfo subscriberInfo;
        // Get-or-create: the first method of a class creates its SubscriberInfo and later methods
        // of the same class are added to that instance, so one class's handlers share one entry.
        if (sSubscriberInfoMap.containsKey(key)) {
            subscriberInfo = sSubscriberInfoMap.get(key);
        } else {
            subscriberInfo = new SubscriberInfo();
            sSubscriberInfoMap.put(key, subscriberInfo);
        }
        // Entries are keyed by bridge name within the class's SubscriberInfo; calling
        // putSubscriberInfoMap again for the same class builds a fresh Analytics for each name.
        subscriberInfo.putMethodInfo(name, new Analytics(method, name, access, threadMode, info));
    }


    @Override
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberInfo> map, String suName) {
        // The index is built lazily here only when empty, while the public getSubscriberClassMap
        // rebuilds it on every call; since put replaces the value, rebuilding gives the same
        // contents.
        if (sClassNameMap.isEmpty())
            getSubscriberClassMap();
        // An unknown name registers nothing, but the copy below still runs, so the caller gets
        // whatever earlier calls registered. For example, "is_toast" resolves to
        // EngineBridgeModule, and all 17 of its methods are registered at once, not only toast.
        if (sClassNameMap.containsKey(suName)) {
            Class<?> using = sClassNameMap.get(suName);
            putSubscriberInfoMap(using);
        }
        // Copies every class registered so far, not just the one asked for, so the map a caller
        // gets grows as more names are looked up.
        map.putAll(sSubscriberInfoMap);
    }

    private void getSubscriberClassMap() {
        try {
            // Seventeen names route to EngineBridgeModule, one per registration in its block in
            // putSubscriberInfoMap.
            sClassNameMap.put("recordStoryOptionCount", EngineBridgeModule.class);
            sClassNameMap.put("recordIsOpenedWork", EngineBridgeModule.class);
            sClassNameMap.put("recordUserSaveProgress", EngineBridgeModule.class);
            sClassNameMap.put("logout", EngineBridgeModule.class);
            sClassNameMap.put("getAppUserInfo", EngineBridgeModule.class);
            sClassNameMap.put("getClientCommonParams", EngineBridgeModule.class);
            sClassNameMap.put("joinQQGroup", EngineBridgeModule.class);
            sClassNameMap.put("is_getABConfig", EngineBridgeModule.class);
            sClassNameMap.put("onEvent", EngineBridgeModule.class);
            sClassNameMap.put("is_close", EngineBridgeModule.class);
            sClassNameMap.put("is_open", EngineBridgeModule.class);
            sClassNameMap.put("is_fetch", EngineBridgeModule.class);
            sClassNameMap.put("thirdPartyAuth", EngineBridgeModule.class);
            sClassNameMap.put("is_toast", EngineBridgeModule.class);
            sClassNameMap.put("is_alert", EngineBridgeModule.class);
            sClassNameMap.put("isAddShelf", EngineBridgeModule.class);
            sClassNameMap.put("close", EngineBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Nine names route to ReadControlBridge, including "isReplay", whose Java method is
            // replay.
            sClassNameMap.put("recordUserReadProgress", ReadControlBridge.class);
            sClassNameMap.put("saveReadProgress", ReadControlBridge.class);
            sClassNameMap.put("getReadProgress", ReadControlBridge.class);
            sClassNameMap.put("onPerformanceWarning", ReadControlBridge.class);
            sClassNameMap.put("reloadUrl", ReadControlBridge.class);
            sClassNameMap.put("isReplay", ReadControlBridge.class);
            sClassNameMap.put("openFictionDetail", ReadControlBridge.class);
            sClassNameMap.put("onGameStatusChange", ReadControlBridge.class);
            sClassNameMap.put("onReadFinished", ReadControlBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // One name for RewardAdPresenter and, below, one for ReadNumberCounter, each with a
            // single registered method.
            sClassNameMap.put("loadAdV", RewardAdPresenter.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sClassNameMap.put("saveReadNumber", ReadNumberCounter.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Three StoryLineCache names and, below, four AudioPlayerModule names; in all, the
            // index holds 35 names across six classes.
            sClassNameMap.put("onStoryCommandExecute", StoryLineCache.class);
            sClassNameMap.put("onStoryLinesShow", StoryLineCache.class);
            sClassNameMap.put("showStrategy", StoryLineCache.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sClassNameMap.put("ttPlayAudio", AudioPlayerModule.class);
            sClassNameMap.put("ttSetVolumeAudio", AudioPlayerModule.class);
            sClassNameMap.put("ttResumeAudio", AudioPlayerModule.class);
            sClassNameMap.put("ttPauseAudio", AudioPlayerModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> map) {
        // Unlike getSubscriberInfoMap, this rebuilds the index every time without checking whether
        // it is empty.
        getSubscriberClassMap();
        // Only the name-to-class routes are copied; no handler methods are resolved until
        // getSubscriberInfoMap is called for a name.
        map.putAll(sClassNameMap);
    }
}
