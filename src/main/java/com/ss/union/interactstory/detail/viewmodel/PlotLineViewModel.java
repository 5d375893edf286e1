package com.ss.union.interactstory.detail.viewmodel;

import a.p.q;

import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.model.plot.FictionChaptersModel;
import com.ss.union.interactstory.model.plot.PlotNodesModel;

import core.app.common.base.network.PlayService;
import core.app.common.base.network.ResponseCallback;
import core.app.common.base.network.RxSchedulers;
import core.app.common.base.ui.viewmodel.BaseViewModel;

import e.a.p.d_2;

public class PlotLineViewModel extends BaseViewModel {
    public q<Boolean> chaptersLoaded = new q<>();
    public q<Boolean> nodesLoaded = new q<>();
    public FictionChaptersModel fictionChapters;
    public PlotNodesModel chapterNodes;
    public boolean isLoading;

    public PlotLineViewModel(ISInterface service) {
        super(service);
    }

    /**
     * 加载故事章节
     */
    public void loadFictionChapters(long chapterId) {
        // The listener below handles both outcomes, and on either one a model is stored before the
        // flag changes.
        PlayService.getInstance().getFictionChapters(chapterId).a(RxSchedulers.applySchedulers()).a(new ResponseCallback<FictionChaptersModel>() {
            @Override
            public void onSuccess(FictionChaptersModel model) {
                // Assigned before chaptersLoaded receives true, so code reacting to the flag can
                // read fictionChapters.
                fictionChapters = model;
                chaptersLoaded.b(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure a new model carrying the error code and message replaces the field,
                // so it is not left null and the cause can be read from it.
                fictionChapters = new FictionChaptersModel();
                fictionChapters.setCode(errorCode);
                fictionChapters.setMessage(msg);
                chaptersLoaded.b(false);
            }
        });
    }

    public void loadChapterNodes(long chapterId) {
        PlayService.getInstance().getChapterNodes(chapterId)
                .a(RxSchedulers.applySchedulers())
                .b((d_2<e.a.n.b_2>) disposable -> {
                })
                .a(() -> {
                })
                .a(new ResponseCallback<PlotNodesModel>() {
            @Override
            public void onSuccess(PlotNodesModel model) {
                // Set before nodesLoaded receives the flag.
                chapterNodes = model;
                nodesLoaded.b(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // As with chapters, a failure still leaves a model holding the error code and
                // message.
                chapterNodes = new PlotNodesModel();
                chapterNodes.setCode(errorCode);
                chapterNodes.setMessage(msg);
                nodesLoaded.b(false);
            }
        });
    }
}
