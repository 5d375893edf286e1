/*
 * Describes one ranking list by display name, intro and an enum_name key, together with the
 * fictions it contains.
 */
package com.ss.union.interactstory.model;

import com.google.gson.annotations.SerializedName;

import com.ss.union.model.core.Fiction;

import java.util.List;

public class RankingFiction {

    public String name;
    public String intro;
    /**
     * Gson maps the JSON key enum_name onto this camel-case field. Without the annotation, Gson
     * would look for a key named enumName, and this field would stay null.
     */
    @SerializedName("enum_name")
    public String enumName;
    public List<Fiction> fictions;


    public List<Fiction> getFictions() {
        return fictions;
    }

    public void setFictions(List<Fiction> fictions) {
        this.fictions = fictions;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
