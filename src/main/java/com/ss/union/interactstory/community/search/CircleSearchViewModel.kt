/*
 * Turns a search request into a SearchAction posted on searchActions, after dropping blank
 * keywords and one leading '#', and switches pageStates to SEARCH. The action is Parcelable and
 * carries a performed flag, which CircleSearchResultViewModel.handleSearchAction sets once it has
 * handled the action. The lifecycle callbacks only delegate to the defaults.
 */
package com.ss.union.interactstory.community.search

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel

/**
 * 社群搜索ViewModel。
 */
class CircleSearchViewModel(isInterface: ISInterface) : InteractViewModel(isInterface), DefaultLifecycleObserver {
    /**
     * Only stores the value; search() neither reads nor writes this property.
     */
    var keyword: String = ""
        set(value) {
            field = value
        }

    val searchActions = MutableLiveData<SearchAction>()
    val pageStates = MutableLiveData<PageState>()

    fun search(keyword: String, searchType: Int, sourceFrom: String, loadMore: Boolean = false) {
        // Null, empty or whitespace-only keywords post nothing and leave the page state unchanged.
        if (keyword.isNullOrBlank()) return
        // Only one leading '#' is stripped: "#cats" becomes "cats" and "##a" becomes "#a".
        val transedKeyword = if (keyword.startsWith("#")) keyword.substring(1) else keyword
        setPageState(PageState.SEARCH)
        val action = SearchAction(transedKeyword, searchType, sourceFrom, loadMore)
        searchActions.value = action
    }

    fun setPageState(newPageState: PageState) {
        // An equal state is not posted again, so observers fire only on a real change.
        if (pageStates.value == newPageState) return
        pageStates.value = newPageState
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    companion object {}

    enum class PageState {
        DEFAULT, SEARCH
    }

    /**
     * 搜索动作数据。
     */
    data class SearchAction(
        val keyword: String,
        val searchType: Int,
        val searchFrom: String,
        val loadMore: Boolean = false,
        var performed: Boolean = false
    ) : Parcelable {

        /**
         * Field order here must match the read order in createFromParcel; booleans are written as
         * 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keyword)
            parcel.writeInt(searchType)
            parcel.writeString(searchFrom)
            parcel.writeInt(if (loadMore) 1 else 0)
            parcel.writeInt(if (performed) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SearchAction> {
            /**
             * readString()!! throws if a null string was written; the non-null keyword and
             * searchFrom fields keep writeToParcel from writing one.
             */
            override fun createFromParcel(parcel: Parcel): SearchAction {
                return SearchAction(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
