/*
 * ViewPager2 adapter that creates one fragment per ProfileTab, keyed by tab id rather than by
 * position. createFragment reads the id through getItemId: the post tab gets a ProfilePostFragment
 * for the user, and any other id goes to BaseProfileFragment.createFragment. containsItem checks
 * the same ids, so FragmentStateAdapter can match saved fragments to tabs when the list changes.
 */
package com.ss.union.interactstory.userprofile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ss.union.interactstory.userprofile.ProfileTab
import com.ss.union.interactstory.userprofile.fragment.BaseProfileFragment
import com.ss.union.interactstory.userprofile.fragment.ProfilePostFragment

class ProfilePagerAdapter(
    activity: FragmentActivity,
    private val userId: Long,
    private val profileTabList: List<ProfileTab>,
    private val openSource: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return profileTabList.size
    }

    /**
     * Example: for tabs with ids [4, 7], position 0 makes ProfilePostFragment.newInstance(userId,
     * openSource) and position 1 makes BaseProfileFragment.createFragment(7, openSource).
     */
    override fun createFragment(position: Int): Fragment {
        return if (getItemId(position) == VALUE_TAB_POST) {
            ProfilePostFragment.newInstance(userId, openSource)
        } else {
            BaseProfileFragment.createFragment(getItemId(position), openSource)
        }
    }

    /**
     * This linear scan must accept exactly the ids returned by getItemId. Tab ids need to be
     * distinct for fragments to map one-to-one.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (tab in profileTabList) {
            if (tab.id == itemId) return true
        }
        return false
    }

    override fun getItemId(position: Int): Long {
        return profileTabList[position].id
    }

    companion object {
        /**
         * Tab id that routes to ProfilePostFragment instead of BaseProfileFragment.
         */
        const val VALUE_TAB_POST = 4L
    }
}
