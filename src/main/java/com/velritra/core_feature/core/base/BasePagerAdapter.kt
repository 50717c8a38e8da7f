/*
 * ViewPager2 adapter whose pages are a caller-supplied list of fragment instances, which set
 * replaces all at once.
 */
package com.velritra.core_feature.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BasePagerAdapter : FragmentStateAdapter {
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragment: Fragment) : super(fragment)
    constructor(manager: FragmentManager, lifecycle: Lifecycle) : super(manager, lifecycle)

    private var fragments: List<Fragment> = arrayListOf()
    override fun getItemCount() = fragments.size

    /**
     * Returns the instance held in the list instead of building a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]

    /**
     * Ids follow the fragment instances, not their positions, so a new list replaces the pages.
     */
    override fun getItemId(position: Int) = fragments[position].hashCode().toLong()

    /**
     * Must agree with getItemId, so the adapter can drop fragments whose ids are no longer in the
     * current list.
     */
    override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }

    /**
     * Keeps the caller's list reference as given, and notifyDataSetChanged rebinds every page.
     */
    fun set(list: List<Fragment>) {
        fragments = list
        notifyDataSetChanged()
    }
}
