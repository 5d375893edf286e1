/*
 * Pairs a fiction's detail data with the user's bookshelf status for one page.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.FictionDetail;

public class BookDetailPageModel {

    public FictionDetail fictionDetail;

    public UserBookShelfStatus userBookShelfStatus;

}
