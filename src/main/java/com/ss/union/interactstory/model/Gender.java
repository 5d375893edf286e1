/*
 * Maps each gender to a raw string and a display text; toString returns the display text, so a
 * Gender put straight into text shows that text rather than its constant name.
 */
package com.ss.union.interactstory.model;

public enum Gender {
    MALE("MALE", "男"),
    FEMALE("FEMALE", "女"),
    SECRETE("SECRETE", "保密");

    public String desc;
    public String displayText;

    Gender(String desc, String displayText) {
        this.desc = desc;
        this.displayText = displayText;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplayText() {
        return displayText;
    }

    @Override
    public String toString() {
        return displayText;
    }
}
