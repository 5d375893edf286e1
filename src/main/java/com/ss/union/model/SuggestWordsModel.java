/*
 * Wraps the prediction list returned for the typed text. The list starts empty, so a response
 * lacking the key still yields a non-null list.
 */
package com.ss.union.model;

import com.ss.union.interactstory.model.PredictionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Search predictions for the typed text (GET v2/search/predict).
 */
public class SuggestWordsModel {
    private List<PredictionsBean> predictions = new ArrayList<>();

    public List<PredictionsBean> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<PredictionsBean> predictions) {
        this.predictions = predictions;
    }
}
