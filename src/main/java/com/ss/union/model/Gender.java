/*
 * Lists three gender values, each with a desc equal to its constant name and a separate display
 * text.
 */
package com.ss.union.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum Gender {
    MALE("MALE", "男"),
    FEMALE("FEMALE", "女"),
    SECRETE("SECRETE", "暂不设置");

    public static ChangeQuickRedirect changeQuickRedirect;
    private String desc;
    private String displayText;

    Gender(String desc, String displayText) {
        this.desc = desc;
        this.displayText = displayText;
    }

    /**
     * Returns the display text, not the name, so concatenation and anything calling toString shows
     * it. Use name() or getDesc for the constant.
     */
    @Override
    public String toString() {
        return displayText;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplayText() {
        return displayText;
    }
}
