/*
 * Annotation type holding the two operation strings, LIKE and UNLIKE.
 */
package com.ss.union.interactstory.model.comment;

public @interface LikeOrUnLikeOperation {
    String LIKE = "LIKE";
    String UNLIKE = "UNLIKE";
}
