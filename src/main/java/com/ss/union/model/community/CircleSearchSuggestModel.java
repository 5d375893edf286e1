/*
 * Wraps a list of suggestion strings; it starts as an empty ArrayList, but the setter may store
 * null.
 */
package com.ss.union.model.community;

import java.util.ArrayList;
import java.util.List;

public class CircleSearchSuggestModel {
    private List<String> predictions = new ArrayList<>();

    public void setPredictions(List<String> predictions) {
        this.predictions = predictions;
    }

    public List<String> getPredictions() {
        return predictions;
    }
}
