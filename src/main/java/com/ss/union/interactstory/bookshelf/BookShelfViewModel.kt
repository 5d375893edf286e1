/*
 * Holds the bookshelf screen's state as LiveData and loads the shelf list for a tag. When no user
 * is logged in, loadShelf posts an empty response into bookShelfData. Otherwise it calls the shelf
 * service and posts either the reply or a failure model, wrapped with the requested tag name. Load
 * type 1 shows a loading indicator until the request finishes. Edit mode, selection, refreshing
 * and the all-checked flag are only stored here, for observers to read and set.
 */
package com.ss.union.interactstory.bookshelf

import androidx.lifecycle.MutableLiveData
import com.ss.union.core.AppContext
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import java.util.Locale

class BookShelfViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    val editMode = MutableLiveData<Boolean?>(null)
    val bookShelfData = MutableLiveData<BookShelfModelWrapper>()
    val selectedTag = MutableLiveData<BookShelfTag>(BookShelfTag.ALL)
    val refreshing = MutableLiveData(false)

    val selectedIds = MutableLiveData<List<Long>>()
    val allChecked = MutableLiveData(false)
    /**
     * Read once when the view model is built. Nothing here updates it when the user logs in or
     * out.
     */
    val loggedIn = MutableLiveData(AppContext.getInstanceOrDefault().currentUser != null)

    fun selectTag(tagName: String) {
        // Matches the enum names case-insensitively, not the tag values. So "finished" gives
        // FINISHED, while "end" falls back to ALL.
        val newTab = when (tagName.uppercase(Locale.ROOT)) {
            BookShelfTag.UPDATE.name -> BookShelfTag.UPDATE
            BookShelfTag.FINISHED.name -> BookShelfTag.FINISHED
            BookShelfTag.PREVIEW.name -> BookShelfTag.PREVIEW
            else -> BookShelfTag.ALL
        }
        selectedTag.value = newTab
    }

    fun loadShelf(loadType: Int, tagName: String) {

        if (loggedIn.value != true) {
            // An empty list with code 0 and the caller's load type reaches observers through the
            // same path as a server reply.
            val response = ISResponse<List<Fiction>>()
            response.data = emptyList()
            response.code = 0
            response.loadType = loadType
            postShelfData(BookShelfModelWrapper(response, tagName))
            return
        }

        if (loadType == 1) {
            showLoading()
        }
        service.getBookShelf(tagName)
            .compose(RxSchedulers.mainThread())
            .doFinally {
                if (loadType == 1) {
                    hideLoading()
                }
            }
            .subscribe(object :
                ResponseObserver<ISResponse<List<Fiction>>>() {
                override fun onSuccess(t: ISResponse<List<Fiction>>) {
                    postResponse(t)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onFail(e: NetException) {
                    val model = ISResponse<List<Fiction>>()
                    model.loadType = loadType
                    // A failure still posts a response. It carries the error code and message but
                    // no data, so observers are notified either way.
                    model.code = e.code
                    model.message = e.errorMessage
                    postResponse(model)
                }

                private fun postResponse(t: ISResponse<List<Fiction>>) {
                    postShelfData(BookShelfModelWrapper(t, tagName))
                }
            })

    }

    private fun postShelfData(wrapper: BookShelfModelWrapper) {
        bookShelfData.value = wrapper
    }

    fun setAllChecked(checked: Boolean) {
        // Writes only when the value changes, so observers are not re-notified with the same
        // value.
        if (allChecked.value != checked) {
            allChecked.value = checked
        }
    }
}
