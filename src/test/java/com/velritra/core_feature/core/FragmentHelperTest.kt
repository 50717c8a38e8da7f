/*
 * Drives FragmentHelper against the real FragmentManager of a launched SimpleFragmentActivity.
 * `helper` wires a FragmentAction that supplies the root pages, the container id and that manager.
 * Tests then push, pop and switch roots through the helper and read fragment state from the
 * manager, calling `idle` after each change before asserting. The `keep` flag decides whether
 * covered pages are detached or only hidden.
 */
package com.velritra.core_feature.core

import androidx.fragment.app.FragmentManager
import com.velritra.core_feature.AppTest
import com.velritra.core_feature.R
import com.velritra.core_feature.core.base.BaseFragment
import com.velritra.core_feature.core.base.BaseViewModel
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FragmentHelperTest : AppTest() {
    /**
     * Minimal BaseFragment with the base view model and an existing layout; it is open so Feed and
     * Profile can be distinct subclasses.
     */
    open class Page : BaseFragment<BaseViewModel>() {
        override val classViewModel = BaseViewModel::class.java
        override val layoutId = R.layout.fragment_camera
        override fun init() = Unit
    }
    /**
     * Distinct classes let `popToFragment` be asked for a type that is or is not on the stack.
     */
    class Feed : Page()
    class Profile : Page()

    /**
     * `keep` is passed straight to FragmentHelper, and `roots` become the pages `initFragment`
     * returns.
     */
    private fun helper(keep: Boolean, vararg roots: Page): Pair<FragmentHelper, FragmentManager> {
        val manager = launch<SimpleFragmentActivity>().get().supportFragmentManager
        val helper = FragmentHelper(object : FragmentHelper.FragmentAction {
            override fun initFragment() = arrayListOf<BaseFragment<*>>(*roots)
            override val containerId = R.id.fl_simple_fragment_container
            override fun setFragmentManager() = manager
        }, keep)
        idle()
        return helper to manager
    }

    @Test
    fun pushPopPopToRootAndSwitchPages() {
        val feed = Feed()
        val profile = Profile()
        val (helper, manager) = helper(false, feed, profile)
        // Only the first root is added at start; the second waits for `showFragment`.
        assertEquals(listOf(feed), manager.fragments)

        val second = Page()
        val third = Page()
        helper.pushFragment(second)
        helper.pushFragment(third)
        idle()
        assertEquals(3, helper.currentPageSize)
        // With keep off, both covered pages are detached and only the top one is resumed.
        assertTrue(feed.isDetached && second.isDetached && third.isResumed)

        assertTrue(helper.popFragment())
        idle()
        assertSame(second, helper.peek())
        assertTrue(second.isResumed && !third.isAdded)

        // Profile is pushed on top of `second` without idling; popping to Page then leaves
        // `second` on top, so that Page subclass on top did not stop the pop.
        helper.pushFragment(Profile())
        assertTrue(helper.popToFragment(Page::class.java))
        idle()
        assertSame(second, helper.peek())
        // False because no Profile is left on the stack; the root is a Feed.
        assertFalse(helper.popToFragment(Profile::class.java))

        assertTrue(helper.popFragmentToRoot())
        idle()
        assertEquals(1, helper.currentPageSize)
        assertTrue(feed.isResumed && !second.isAdded)
        // With only the root left, both pops report false and change nothing.
        assertFalse(helper.popFragmentToRoot())
        assertFalse(helper.popFragment(0))

        helper.showFragment(1)
        idle()
        assertSame(profile, helper.currentFragment)
        assertTrue(profile.isResumed && feed.isDetached)
        // Index 2 is past the two roots, so the page index stays at 1.
        helper.showFragment(2)
        assertEquals(1, helper.pageIndex)
        helper.showFragment(0)
        idle()
        assertTrue(feed.isResumed && profile.isDetached)

        // Removes every page, so the manager ends with no fragments.
        helper.clearAll()
        idle()
        assertEquals(emptyList<Any>(), manager.fragments)
    }

    @Test
    fun keptPagesAreHiddenAndShownWithTheirViews() {
        val feed = Feed()
        val (helper, _) = helper(true, feed)
        val top = Page()
        helper.pushFragment(top)
        idle()
        assertTrue(feed.isHidden && feed.view != null && !feed.isDetached)
        helper.popFragment()
        idle()
        assertTrue(!feed.isHidden && !top.isAdded)
    }
}
