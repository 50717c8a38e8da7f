/*
 * Manages a row of pages, each with its own back stack of BaseFragment instances, inside one
 * container through a FragmentManager. Construction reads the container id, the manager and the
 * root fragments from a FragmentAction, builds one stack per root and shows the root of page 0.
 * pushFragment and the popFragment variants change only the stack at pageIndex, while showFragment
 * swaps the visible top between pages. Each move sets the currentScreen, inLeft, outLeft and
 * noAnimation flags before one commitAllowingStateLoss transaction, and isKeep picks hide/show
 * over detach/attach. remove and clearAll drop the manager and action, leaving the helper with no
 * pages.
 */
package com.velritra.core_feature.core

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.velritra.core_feature.core.base.BaseFragment

import java.util.Stack

class FragmentHelper(fragmentAction: FragmentAction, val isKeep: Boolean = false) {

    /**
     * One Stack per page: element 0 is the page root and the top is the fragment on screen.
     */
    private lateinit var pageList: ArrayList<Stack<BaseFragment<*>>>
    var pageSize = 0
        private set
    /**
     * Index of the page on screen; property initializers run before the init block, so the first
     * root shown is page 0.
     */
    var pageIndex = 0
    private var childPage = -1
    private var fragmentAction: FragmentAction? = null
    var layoutId = 0
        private set
    private var fragmentManager: FragmentManager? = null
    var buildFragments: ArrayList<BaseFragment<*>>? = null
        private set

    init {
        this.fragmentAction = fragmentAction
        this.layoutId = fragmentAction.containerId
        this.fragmentManager = fragmentAction.setFragmentManager()
        this.buildFragments = fragmentAction.initFragment()
        initFragments(buildFragments!!)
    }

    fun setChildPage(childPage: Int) {
        this.childPage = childPage
    }

    private fun initFragments(fragments: ArrayList<BaseFragment<*>>) {
        if (fragments.size == 0) return
        pageList = ArrayList(fragments.size)
        pageSize = fragments.size
        for (fragment in fragments) {
            val page: Stack<BaseFragment<*>> = Stack()
            page.push(fragment)
            pageList.add(page)
        }
        // Only the current page's root is added at start, or re-attached or shown when the manager
        // already holds it. Other pages' roots are added the first time showFragment switches to
        // them.
        val fragment = pageList[pageIndex].peek()
        // A root not yet in the manager is added with noAnimation so its first display does not
        // animate.
        if (!fragment.isAdded && !fragment.isDetached) {
            fragment.noAnimation = true
            val fragmentManager: FragmentManager = this.fragmentManager ?: return
            val ft = fragmentManager.beginTransaction()
            ft.add(layoutId, fragment)
            ft.commitAllowingStateLoss()
        } else fragmentManager?.beginTransaction()?.apply {
            if (isKeep.not()) attach(fragment) else show(fragment)
        }?.commitAllowingStateLoss()
    }

    fun peek(): BaseFragment<*> {
        return pageList[pageIndex].peek()
    }

    /**
     * thêm fragment mới vào pages hiện tại
     *
     * @param fragment
     */
    fun pushFragment(fragment: BaseFragment<*>) {
        // The old top is read before the push so the same transaction can add the new fragment and
        // detach or hide the old one.
        val oldFragment = pageList[pageIndex].peek()
        pageList[pageIndex].push(fragment)
        fragment.currentScreen = true
        fragment.noAnimation = false
        fragment.inLeft = false
        oldFragment.noAnimation = false
        oldFragment.currentScreen = false
        oldFragment.outLeft = true
        oldFragment.userVisibleHint = false
        val fragmentManager: FragmentManager = this.fragmentManager ?: return
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.add(layoutId, fragment)
        // Without isKeep the old view is torn down by detach; with it the view stays alive and is
        // only hidden.
        if (isKeep.not()) ft.detach(oldFragment) else ft.hide(oldFragment)
        ft.commitAllowingStateLoss()
    }

    fun popFragment(): Boolean {
        return popFragment(1)
    }

    fun popFragmentToRoot(): Boolean {
        return popFragment(pageList[pageIndex].size - 1)
    }

    fun popFragment(level: Int): Boolean {
        if (level <= 0) return false
        // At least the root must stay: with 3 fragments, level 2 pops down to the root and level 3
        // returns false.
        if (pageList[pageIndex].size <= level) return false
        // With no manager it returns true and leaves the stack as it is.
        val fragmentManager: FragmentManager = fragmentManager ?: return true
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        var i = level
        // All removals and the re-attach of the new top share one transaction, so no middle
        // fragment is shown.
        while (i >= 1) {
            val removeFragment = pageList[pageIndex].pop()
            removeFragment.currentScreen = false
            removeFragment.outLeft = false
            removeFragment.userVisibleHint = false
            ft.remove(removeFragment)
            i--
        }
        val nextFragment = pageList[pageIndex].peek()
        nextFragment.currentScreen = true
        nextFragment.userVisibleHint = true
        nextFragment.inLeft = true
        if (isKeep.not()) ft.attach(nextFragment) else ft.show(nextFragment)
        ft.commitAllowingStateLoss()
        return true
    }

    /**
     * Example: stack A, B, C, D and class B gives index 2, so level 4 - 2 = 2 pops D and C; asking
     * for the top's class gives level 0.
     */
    fun <E : BaseFragment<*>> popToFragment(aClass: Class<E>): Boolean {
        // Pops what lies above the class's fragment. A class not in the stack gives -1, so
        // popFragment returns false.
        return popFragment(pageList[pageIndex].size - findIndexFragmentChild(aClass))
    }

    /**
     * tìm vị trí của một fragment trong pages hiện tại
     *
     * @param aClass
     * @param <E>
     * @return
     */
    fun <E : BaseFragment<*>> findIndexFragmentChild(aClass: Class<E>): Int {
        for (i in 0 until pageList[pageIndex].size) {
            val fragment = pageList[pageIndex][i]
            // Returns a 1-based position and matches by simple name, so same-named classes from
            // different packages count as a match.
            if (aClass.simpleName == fragment.javaClass.simpleName)
                return i + 1
        }
        return -1
    }

    /**
     * tìm vị trí của một fragment trong list các pages
     *
     * @param aClass
     * @param <E>
     * @return
     */
    fun <E : BaseFragment<*>> findIndexFragmentHorizontal(aClass: Class<E>): Int {
        for (i in pageList.indices) {
            // Only each page's root is compared, and the result is a 0-based page index.
            val fragment: BaseFragment<*> = pageList[i][0]
            if (aClass.simpleName == fragment.javaClass.simpleName)
                return i
        }
        return -1
    }

    /**
     * hide fragment hiện tại vaf hiện fragment ở vị trí mới trong pages
     * chuyển fragment mới lên trên difía trước
     * @param index
     */
    fun showFragment(index: Int) {
        // Out-of-range indexes and the page already on screen are ignored.
        if (index < 0 || index >= pageSize || index == pageIndex) return
        val nextFragment: BaseFragment<*> = pageList[index].peek()
        val currentFragment: BaseFragment<*> = pageList[pageIndex].peek()

        // Moving to a lower page makes the next fragment come in from the left; going from page 2
        // to 0 sets inLeft true and outLeft false, and going up does the reverse.
        if (pageIndex > index) {
            nextFragment.inLeft = true
            currentFragment.outLeft = false
        } else {
            nextFragment.inLeft = false
            currentFragment.outLeft = true
        }
        nextFragment.currentScreen = true
        nextFragment.noAnimation = false
        currentFragment.currentScreen = false
        currentFragment.noAnimation = false
        currentFragment.userVisibleHint = false
        val fragmentManager: FragmentManager? = this.fragmentManager
        if (fragmentManager != null) {
            val ft = fragmentManager.beginTransaction()
            // A page shown before is still in the manager, added or detached, so it is re-attached
            // or shown; a root never shown is added now.
            if (nextFragment.isDetached || nextFragment.isAdded) {
                nextFragment.userVisibleHint = true
                if (isKeep.not()) ft.attach(nextFragment) else ft.show(nextFragment)
            } else ft.add(layoutId, nextFragment)
            if (isKeep.not()) ft.detach(currentFragment) else ft.hide(currentFragment)
            ft.commitAllowingStateLoss()
        }
        // pageIndex changes even when there is no manager to run the transaction.
        pageIndex = index
    }

    /**
     * lấy số lượng các fragment con trong pages hiện tại
     *
     * @return
     */
    val currentPageSize: Int
        get() = pageList[pageIndex].size

    /**
     * trả vê fragment hiện tại
     *
     * @return
     */
    val currentFragment: BaseFragment<*>?
        get() = if (pageIndex < 0 || pageIndex >= pageSize) null else pageList[pageIndex].peek()

    /**
     * trả về fragment trên cùng của pages ở vị trí pageIndex
     *
     * @return
     */
    fun getFragment(pageIndex: Int): BaseFragment<*>? {
        return if (pageIndex < 0 || pageIndex >= pageSize) null
        else pageList[pageIndex].peek()
    }

    /**
     * Drops the stacks and references without a transaction, so the fragments stay in the manager.
     */
    fun remove() {
        pageList.clear()
        buildFragments?.clear()
        buildFragments = null
        fragmentAction = null
        fragmentManager = null
    }

    fun clearAll() {
        if (buildFragments.isNotNullAndEmpty()) {
            val ft: FragmentTransaction? = this.fragmentManager?.beginTransaction()
            if (ft != null) {
                for (fragment in buildFragments ?: emptyList()) {
                    ft.remove(fragment)
                }
                // The manager's own list also covers fragments pushed after construction, not only
                // the roots.
                for (fragment in this.fragmentManager?.fragments ?: emptyList()) ft.remove(fragment)
                ft.commitAllowingStateLoss()
            }
        }
        pageList.clear()
        buildFragments?.clear()
        buildFragments = null
        fragmentAction = null
        fragmentManager = null
    }

    interface FragmentAction {
        fun initFragment(): ArrayList<BaseFragment<*>>
        val containerId: Int
        fun setFragmentManager(): FragmentManager?
    }
}
