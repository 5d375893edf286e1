/*
 * Carries like, follow, reply and delete changes as events through process-wide Rx subjects. A
 * publish method builds an event from a target id, a new active state and, for reply and delete, a
 * payload, and emits it on its own subject. Screens subscribe through the stream getters and can
 * use applyDelta to adjust a displayed count.
 */
package com.ss.union.interactstory.community;

import io.reactivex.subjects.PublishSubject;

public class CommunityEvent {
    /**
     * Static, so every publisher and subscriber in the process shares it. A PublishSubject
     * delivers only to observers subscribed at emit time, with no replay.
     */
    private static final PublishSubject<CommunityEvent> likeSubject = PublishSubject.create();
    private static final PublishSubject<CommunityEvent> followSubject = PublishSubject.create();
    private static final PublishSubject<CommunityEvent> pendingSubject = PublishSubject.create();
    private static final PublishSubject<CommunityEvent> replySubject = PublishSubject.create();
    private static final PublishSubject<CommunityEvent> deleteSubject = PublishSubject.create();

    public long targetId;
    public boolean active;
    public Object payload;

    public CommunityEvent(long targetId, boolean active) {
        this.targetId = targetId;
        this.active = active;
    }

    public CommunityEvent(long targetId, boolean active, Object payload) {
        this.targetId = targetId;
        this.active = active;
        this.payload = payload;
    }

    /**
     * Adds one when active and removes one otherwise, never going below zero: 5 active gives 6, 0
     * inactive gives 0.
     */
    public int applyDelta(int value) {
        return Math.max(0, value + (active ? 1 : -1));
    }

    public static void publishLike(long targetId, boolean active) {
        likeSubject.onNext(new CommunityEvent(targetId, active));
    }

    public static void publishFollow(long targetId, boolean active) {
        followSubject.onNext(new CommunityEvent(targetId, active));
    }

    /**
     * The active flag is passed through unchanged, so subscribers decide what it means for a
     * delete.
     */
    public static void publishDelete(long targetId, boolean active, Object payload) {
        deleteSubject.onNext(new CommunityEvent(targetId, active, payload));
    }

    public static void publishReply(long targetId, boolean active, Object payload) {
        replySubject.onNext(new CommunityEvent(targetId, active, payload));
    }

    /**
     * Returns the subject itself, not a read-only view.
     */
    public static PublishSubject<CommunityEvent> getLikeStream() {
        return likeSubject;
    }

    public static PublishSubject<CommunityEvent> getReplyStream() {
        return replySubject;
    }

    public static PublishSubject<CommunityEvent> getFollowStream() {
        return followSubject;
    }

    public static PublishSubject<CommunityEvent> getDeleteStream() {
        return deleteSubject;
    }
}
