/*
 * The show and hide calls that LoadingLayer makes on its loading view.
 */
package com.ss.union.interactstory.interactvideo.layer.loading

interface LoadingStateListener {

    fun showLoading()

    fun hideLoading()

}
