/*
 * Holds publishing state as public mutable fields: four RxJava PublishSubjects that carry a tab, a
 * circle, text and keyword lists to subscribers, plus topic name, circle id, draft text and a
 * fragment. The constructor sets only the topic, circle id and draft.
 */
package com.ss.union.interactstory.community.publish;

import com.ss.union.base.BaseFragment;
import com.ss.union.interactstory.detail.ActivityResultChain;
import com.ss.union.model.community.CircleEntity;
import com.ss.union.model.community.CircleTab;

import java.util.List;

public class PublishViewModel extends ActivityResultChain {
    /**
     * A PublishSubject delivers only items emitted after a subscriber attaches, so observers must
     * subscribe before values are pushed or they miss them.
     */
    public io.reactivex.subjects.PublishSubject<CircleTab> tabSubject = io.reactivex.subjects.PublishSubject.create();
    public io.reactivex.subjects.PublishSubject<CircleEntity> entitySubject = io.reactivex.subjects.PublishSubject.create();
    public io.reactivex.subjects.PublishSubject<CharSequence> textSubject = io.reactivex.subjects.PublishSubject.create();
    public io.reactivex.subjects.PublishSubject<List<String>> keywordsSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * A boxed Long, so it may hold null.
     */
    public Long circleId;
    public String topicName;
    /**
     * Not set by the constructor; null until a caller assigns it.
     */
    public BaseFragment fragment;
    public String draftContent;


    public PublishViewModel(String topicName, Long circleId, String draftContent) {
        this.topicName = topicName;
        this.circleId = circleId;
        this.draftContent = draftContent;
    }
}
