/*
 * Loads a story's chapter list and one chapter's plot nodes through the interface returned by
 * ISInterfaceProvider. Each response is stored in a public field before a matching Boolean
 * LiveData is set. Observers should read fictionChapters or chapterNodes once their flag changes.
 * True means the field holds the server model. False means it holds a fresh model that carries
 * only the error code and message. The two loads do not depend on each other, so either flag can
 * change first.
 */
package com.ss.union.interactstory.detail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.model.plot.FictionChaptersModel;
import com.ss.union.interactstory.model.plot.PlotNodesModel;

import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;

import io.reactivex.functions.Consumer;

public class PlotLineViewModel extends InteractViewModel {
    /**
     * Set to true after a successful chapter response and to false after a failure; the data
     * itself is in fictionChapters.
     */
    public MutableLiveData<Boolean> chaptersLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> nodesLoaded = new MutableLiveData<>();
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
        ISInterfaceProvider.getInterface().getFictionChapters(chapterId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<FictionChaptersModel>() {
            @Override
            public void onSuccess(FictionChaptersModel model) {
                // The field is assigned before setValue, so an observer woken by the flag already
                // sees the new model.
                fictionChapters = model;
                chaptersLoaded.setValue(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure a new empty model is built, so observers can read the code and
                // message instead of meeting null.
                fictionChapters = new FictionChaptersModel();
                fictionChapters.setCode(errorCode);
                fictionChapters.setMessage(msg);
                chaptersLoaded.setValue(false);
            }
        });
    }

    public void loadChapterNodes(long chapterId) {
        ISInterfaceProvider.getInterface().getChapterNodes(chapterId)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) disposable -> {
                })
                .doAfterTerminate(() -> {
                })
                .subscribe(new ResponseObserver<PlotNodesModel>() {
            @Override
            public void onSuccess(PlotNodesModel model) {
                chapterNodes = model;
                nodesLoaded.setValue(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                chapterNodes = new PlotNodesModel();
                chapterNodes.setCode(errorCode);
                chapterNodes.setMessage(msg);
                nodesLoaded.setValue(false);
            }
        });
    }
}
