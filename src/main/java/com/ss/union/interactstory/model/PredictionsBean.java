/*
 * Holds one prediction string and its type. TYPE_TAG is the only type value defined here, and its
 * text is "TAG".
 */
package com.ss.union.interactstory.model;

public class PredictionsBean {
    public static final String TYPE_TAG = "TAG";

    public String prediction;
    public String type;

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
