/*
 * Hosts the fiction list screen. On creation it makes the status bar translucent, inflates the
 * container layout through data binding, and then puts a FictionListFragment into that container.
 */
package com.ss.union.interactstory.fictionmanager

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.FragmentContainerBinding
import com.ss.union.widget.util.StatusBarUtils

class FictionManagerActivity : BaseActivity() {
    lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucent(this)
        binding =
            DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.is_activity_fiction_manager)
        showFictionListFragment()
    }

    private fun showFictionListFragment() {
        val tag = "fiction_list"
        // The fragment manager restores its fragments when the activity is recreated. Checking the
        // tag first keeps a second list fragment from being stacked over the restored one.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment.isAdded) {
            return
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.is_fragment_container, FictionListFragment(), tag)
            .commit()
    }
}
