/*
 * Shares the selected type string between home fragments; RankAdapter observes typeData.
 */
package com.ss.union.interactstory.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeFeedViewModel : ViewModel() {

    val typeData: MutableLiveData<String> = MutableLiveData()

}
