/*
 * ViewModel that holds one MessageRepository, which lives as long as this ViewModel, across
 * configuration changes.
 */
package com.ss.union.interactstory.mine.message;

import androidx.lifecycle.ViewModel;

/**
 * 消息未读数量的ViewModel
 */
public class MessageViewModel extends ViewModel {

    public MessageRepository repository = new MessageRepository();

}
