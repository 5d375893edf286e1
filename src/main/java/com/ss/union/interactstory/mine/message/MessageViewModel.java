package com.ss.union.interactstory.mine.message;

import androidx.lifecycle.ad;

/**
 * 消息未读数量的ViewModel
 */
public class MessageViewModel extends ad {

    /**
     * Each instance owns its own repository, so pending state is never shared.
     */
    public MessageRepository repository = new MessageRepository();

}
