/*
 * Broadcasts detail-page changes, keyed by fiction id, across the whole process through static
 * RxJava PublishSubjects for state, enable, disable, like and subscribe events. The flag-taking
 * publishers wrap the id and a boolean into a DetailEventPayload and push it to one subject.
 * publish() sends a payload the caller built. Subscribers get only events emitted after they
 * subscribe, since a PublishSubject replays nothing.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DetailEventBus {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * publish() puts the caller's payload on stateSubject unchanged, so its state field is not
     * limited to 1 or -1.
     */
    public static final io.reactivex.subjects.PublishSubject<DetailEventPayload> stateSubject = io.reactivex.subjects.PublishSubject.create();
    public static final io.reactivex.subjects.PublishSubject<DetailEventPayload> enableSubject = io.reactivex.subjects.PublishSubject.create();
    public static final io.reactivex.subjects.PublishSubject<DetailEventPayload> disableSubject = io.reactivex.subjects.PublishSubject.create();

    public static void publish(DetailEventPayload payload) {
        if (PatchProxy.proxy(new Object[]{payload}, null, changeQuickRedirect, true, 5401).isSupported) {
            return;
        }
        stateSubject.onNext(payload);
    }

    // state 为 1 表示 true，-1 表示 false
    public static void publishEnable(long id, boolean interacted) {
        // Static publishers pass null and true to the redirect, where instance listeners pass this
        // and false. The boolean travels boxed as byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Long(id), new Byte(interacted ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5402).isSupported) {
            return;
        }
        // For example, publishEnable(42, false) emits a payload with fictionId 42 and state -1.
        enableSubject.onNext(new DetailEventPayload(id, interacted ? 1 : -1));
    }

    public static void publishDisable(long id, boolean interacted) {
        if (PatchProxy.proxy(new Object[]{new Long(id), new Byte(interacted ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5400).isSupported) {
            return;
        }
        // publishDisable uses the same encoding but a separate subject, so enable observers never
        // see disable events.
        disableSubject.onNext(new DetailEventPayload(id, interacted ? 1 : -1));
    }

    /**
     * Like changes of a fiction, in the encoding of publishEnable: true gives 1, false gives -1.
     */
    public static final io.reactivex.subjects.PublishSubject<DetailEventPayload> likeSubject = io.reactivex.subjects.PublishSubject.create();

    public static void publishLike(long id, boolean liked) {
        if (PatchProxy.proxy(new Object[]{new Long(id), new Byte(liked ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5403).isSupported) {
            return;
        }
        // For example, publishLike(7, true) emits fictionId 7 with state 1 on likeSubject.
        likeSubject.onNext(new DetailEventPayload(id, liked ? 1 : -1));
    }

    /**
     * Subscribe (reservation) changes of a fiction: true gives 1, false gives -1.
     */
    public static final io.reactivex.subjects.PublishSubject<DetailEventPayload> subscribeSubject = io.reactivex.subjects.PublishSubject.create();

    public static void publishSubscribeChanged(long id, boolean subscribed) {
        // This publisher calls onNext directly with no redirect check, so every call reaches
        // subscribeSubject.
        subscribeSubject.onNext(new DetailEventPayload(id, subscribed ? 1 : -1));
    }

    /**
     * One payload object is handed to every current subscriber. Its fields are public and mutable,
     * so a subscriber that writes to it changes what later subscribers read.
     */
    public static class DetailEventPayload {
        public long fictionId;
        public int state;

        public DetailEventPayload(long id, int state) {
            this.fictionId = id;
            this.state = state;
        }
    }

}
