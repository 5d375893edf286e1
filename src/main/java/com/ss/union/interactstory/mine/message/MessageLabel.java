/*
 * Holds a single text value in a public, mutable field.
 */
package com.ss.union.interactstory.mine.message;

/**
 * 消息标签
 */
public class MessageLabel {

    public String text;

    public MessageLabel(String text) {
        this.text = text;
    }

}
