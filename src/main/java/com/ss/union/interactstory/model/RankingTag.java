/*
 * Describes a ranking entry by name, intro and an enum_name key that Gson maps from JSON.
 */
package com.ss.union.interactstory.model;

import com.google.gson.annotations.SerializedName;

public class RankingTag {
    public static final String NAME_SKELETON = "skeleton";

    public String name;
    public String intro;
    @SerializedName("enum_name")
    public String enumName;

    /**
     * A no-arg constructor lets Gson and callers create an empty tag and fill it through setters.
     */
    public RankingTag() {
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    /**
     * Creates a tag that has only a name; intro and enumName stay null.
     */
    public RankingTag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
