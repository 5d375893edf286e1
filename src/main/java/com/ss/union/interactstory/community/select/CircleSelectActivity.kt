/*
 * Lets the user pick one circle from the inherited circles screen and returns it to the caller.
 * start opens the screen for a result with tab_id and source extras. A click puts the circle under
 * "circle", sets RESULT_OK and closes the screen.
 */
package com.ss.union.interactstory.community.select

import android.content.Intent
import android.os.Parcelable

import com.ss.union.base.BaseFragment
import com.ss.union.interactstory.community.circle.CirclesActivity
import com.ss.union.model.community.CircleEntity

class CircleSelectActivity : CirclesActivity() {
    companion object {
        fun start(fragment: BaseFragment, requestCode: Int, tabId: Long, source: String) {
            val intent = Intent(fragment.hostActivity, CircleSelectActivity::class.java)
            intent.putExtra("tab_id", tabId)
            intent.putExtra("source", source)
            fragment.startActivityForResult(intent,requestCode)
        }
    }

    override fun onlySelected(): Boolean{
        return true
    }

    override fun circleClicked(entity: CircleEntity) {
        val intent = Intent()
        intent.putExtra("circle",entity as Parcelable)
        setResult(RESULT_OK,intent)
        finish()
    }
}
