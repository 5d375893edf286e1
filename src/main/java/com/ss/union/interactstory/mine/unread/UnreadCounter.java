package com.ss.union.interactstory.mine.unread;

import com.ss.union.interactstory.mine.unread.model.UnreadCount;
import com.ss.union.model.message.MessageModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 消息未读数：按消息分类（COMMENT、INTERACT、NOTICE）计数，每次变化都发给订阅者
 */
public class UnreadCounter {
    public static final String COMMENT = "COMMENT";
    public static final String INTERACT = "INTERACT";
    public static final String NOTICE = "NOTICE";

    private static volatile UnreadCounter instance;

    private final Map<String, Integer> counts = new HashMap<>();
    private final BehaviorSubject<UnreadCount> subject = BehaviorSubject.createDefault(new UnreadCount(0, 0, 0));

    public static UnreadCounter getInstance() {
        if (instance == null) {
            synchronized (UnreadCounter.class) {
                if (instance == null) {
                    instance = new UnreadCounter();
                }
            }
        }
        return instance;
    }

    /** Emits the current counts at once, then every change. */
    public Observable<UnreadCount> observe() {
        return subject;
    }

    public synchronized int getCount(String type) {
        Integer count = counts.get(type);
        return count == null ? 0 : count;
    }

    /** Takes the counts the server sent with a message page. */
    public synchronized void update(MessageModel model) {
        if (model == null) {
            return;
        }
        counts.put(COMMENT, model.getCommentUnreadNum());
        counts.put(INTERACT, model.getInteractUnreadNum());
        counts.put(NOTICE, model.getNoticeUnreadNum());
        publish();
    }

    /** One message of this type was read; never goes below 0. */
    public synchronized void decrement(String type) {
        int count = getCount(type);
        if (count > 0) {
            counts.put(type, count - 1);
            publish();
        }
    }

    public synchronized void clearAll() {
        counts.clear();
        publish();
    }

    private void publish() {
        subject.onNext(new UnreadCount(getCount(COMMENT), getCount(INTERACT), getCount(NOTICE)));
    }
}
