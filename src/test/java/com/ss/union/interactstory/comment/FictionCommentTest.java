/*
 * Posts a comment on fiction 103 through the detail view model and waits for commentSuccess. It
 * then fetches fiction 103's comments with the comment view model and scans them for the posted
 * text. No activity is launched: the view models live in their own stores, and the AppDriver only
 * settles pending work.
 */
package com.ss.union.interactstory.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.comment.viewmodel.CommentViewModel;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;
import com.ss.union.model.comment.CommentsBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Commenting on a fiction as its detail screen does (FictionDetailViewModel.postComment from the
 * reply box), then the comment tab's list (CommentViewModel.fetchComments), against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class FictionCommentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPostedCommentIsInTheNextCommentList() {
        AppDriver app = new AppDriver();
        // A fresh ViewModelStore ties the model to no screen, and NewInstanceFactory builds it
        // through its no-argument constructor.
        FictionDetailViewModel poster = new ViewModelProvider(new ViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(FictionDetailViewModel.class);
        poster.postComment(103, "Salt in every line");
        app.settle();
        assertEquals(Boolean.TRUE, poster.commentSuccess.getValue());

        CommentViewModel list = new ViewModelProvider(new ViewModelStore(),
                ViewModelFactory.getInstance()).get(CommentViewModel.class);
        list.fetchComments(103, 1, false);
        app.settle();
        // Each root comment is compared with |=, so one match among all loaded comments is enough.
        // The failure message gives how many comments were loaded.
        boolean listed = false;
        for (CommentsBean bean : list.comments.values()) {
            listed |= "Salt in every line".equals(bean.getRootComment().getContent());
        }
        assertTrue(String.valueOf(list.comments.size()), listed);
    }
}
