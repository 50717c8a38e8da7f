/*
 * Hosts one fragment, chosen by class name from the launching Intent, under a toolbar configured
 * from the same Intent. buildIntent packs a title, a JSON list of ToolbarAction, the fragment
 * class name and an argument Bundle. init reads these back. setupToolBar reveals the requested
 * icons and routes clicks to the first attached fragment if it implements
 * SimpleFragmentToolbarBehavior. setupFragment instantiates the fragment through the
 * FragmentFactory unless one with that tag already exists. New intents and activity results are
 * passed on to the hosted fragment.
 */
package com.velritra.core_feature.core.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.core.ToolbarAction

class SimpleFragmentActivity : BaseActivity() {
    /**
     * Set by setupFragment. It stays null when the Intent names no fragment class or the factory
     * yields nothing.
     */
    protected var fragment: Fragment? = null
    override val layoutId: Int = R.layout.simple_fragment_acticity

    // The first attached fragment may handle the toolbar actions
    private val simpleFragmentToolbarBehavior: SimpleFragmentToolbarBehavior? by lazy {
        // Only the click listeners read this, so it is resolved on the first toolbar click, after
        // the fragment commit has run. The result is then cached, so a fragment swapped in later
        // is never seen.
        supportFragmentManager.fragments.firstOrNull() as? SimpleFragmentToolbarBehavior
    }

    /**
     * The toolbar can be wired before the fragment is added because its listeners look up the
     * behavior only when clicked.
     */
    override fun init() {
        setupToolBar()
        setupFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as Application).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (fragment as? SingleTaskFragment)?.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the hosted fragment, whichever component started the request.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupFragment() {
        // Without a class name extra, no fragment is hosted and the field stays null.
        val fragmentClassName = intent.getStringExtra(ARG_FRAGMENT_CLASS) ?: return
        // After recreation, the FragmentManager restores the fragment under its class-name tag.
        // Reusing it avoids adding a second copy.
        fragment = supportFragmentManager.findFragmentByTag(fragmentClassName)
        if (fragment == null) {
            // The factory builds the class by name. The Bundle extra, which may be null, becomes
            // its arguments.
            fragment = supportFragmentManager.fragmentFactory?.instantiate(
                classLoader,
                fragmentClassName
            )?.also { fragment ->
                fragment.arguments = intent.getBundleExtra(ARG_FRAGMENT_DATA)
            }
            // The overload checks the tag again and then commits a replace into the container.
            fragment?.also { rootFragment ->
                setupFragment(R.id.fl_simple_fragment_container, rootFragment)
            }
        }
    }

    private fun setupFragment(fragmentContainerId: Int, fragmentInstance: Fragment) {
        // The tag is the runtime class name, so it matches the name looked up in setupFragment.
        val fragmentClassName = fragmentInstance::class.java.name
        fragment = supportFragmentManager.findFragmentByTag(fragmentClassName)
        if (fragment == null) {
            fragment = fragmentInstance
            // commit() is asynchronous, so the fragment is not yet in
            // supportFragmentManager.fragments when this method returns.
            supportFragmentManager.beginTransaction()
                .replace(
                    fragmentContainerId,
                    fragmentInstance,
                    fragmentClassName
                )
                .commit()
        }
    }

    private fun setupToolBar() {
        val toolbarMain = findViewById<ConstraintLayout>(R.id.toolbar)
        val ivBack = findViewById<AppCompatImageView>(R.id.ivBack)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val titleToolbar = intent.getStringExtra(ARG_TITLE)
        // A missing extra becomes empty and skips parsing. buildIntent always stores at least
        // "[]".
        val actionStr = intent.getStringExtra(ARG_ACTION) ?: ""
        if (actionStr.isNotEmpty()) {
            try {
                // A malformed string throws here and is logged. The action icons then keep their
                // layout visibility.
                val actions = Gson().fromJson<List<ToolbarAction>>(
                    actionStr,
                    object : TypeToken<List<ToolbarAction>>() {}.type
                )
                // Each action only reveals its icon. FILTER reveals ivArrowDown, which the
                // listeners below toggle with ivArrowUp.
                actions.forEach { toolbarAction ->
                    when (toolbarAction) {
                        ToolbarAction.COLLECTIONS -> {
                            findViewById<AppCompatImageView>(R.id.ivCollections).visibility =
                                View.VISIBLE
                        }
                        ToolbarAction.CAMERA -> {
                            findViewById<AppCompatImageView>(R.id.ivCamera).visibility = View.VISIBLE
                        }

                        ToolbarAction.FILTER -> {
                            findViewById<AppCompatImageView>(R.id.ivArrowDown).visibility =
                                View.VISIBLE
                        }

                        ToolbarAction.CHECK -> {
                            findViewById<AppCompatImageView>(R.id.ivCheck).visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                Log.e("SimpleFragmentActivity", "e=$e")
            }
        }
        // A null title hides the whole toolbar, including any icons just revealed, and no click
        // listeners are attached.
        if (titleToolbar == null) {
            toolbarMain.visibility = View.GONE
        } else {
            toolbarMain.visibility = View.VISIBLE
            tvTitle.text = titleToolbar
            // The pressed arrow hides and the other one shows, so the fragment learns which
            // direction was chosen.
            findViewById<AppCompatImageView>(R.id.ivArrowDown).setOnClickListener {
                findViewById<AppCompatImageView>(R.id.ivArrowUp).visibility = View.VISIBLE
                it.visibility = View.GONE
                simpleFragmentToolbarBehavior?.onActionArrowDownClicked()
            }
            findViewById<AppCompatImageView>(R.id.ivArrowUp).setOnClickListener {
                findViewById<AppCompatImageView>(R.id.ivArrowDown).visibility = View.VISIBLE
                it.visibility = View.GONE
                simpleFragmentToolbarBehavior?.onActionArrowUpClicked()
            }
            ivBack.setOnClickListener {
                // onActionBackClicked returns Unit, so finish() runs here only when no fragment
                // implements SimpleFragmentToolbarBehavior; its default finishes as well.
                simpleFragmentToolbarBehavior?.onActionBackClicked() ?: finish()
            }
            // Camera, check and collections clicks are only forwarded. They do nothing without a
            // behavior fragment.
            findViewById<AppCompatImageView>(R.id.ivCamera).setOnClickListener {
                simpleFragmentToolbarBehavior?.onActionCameraClicked()
            }
            findViewById<AppCompatImageView>(R.id.ivCheck).setOnClickListener {
                simpleFragmentToolbarBehavior?.onActionCheckClicked()
            }
            findViewById<AppCompatImageView>(R.id.ivCollections).setOnClickListener {
                simpleFragmentToolbarBehavior?.onActionCollectionsClicked()
            }
        }
    }

    companion object {
        /**
         * These keys are shared by buildIntent and the readers in setupToolBar and setupFragment.
         */
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ACTION = "arg_action"
        private const val ARG_FRAGMENT_CLASS = "arg_fragment_class"
        private const val ARG_FRAGMENT_DATA = "arg_fragment_data"
        /**
         * A null title hides the toolbar. fragmentClassName must be a fully qualified Fragment
         * class that the FragmentFactory can load. The actions are stored as Gson JSON.
         */
        fun buildIntent(
            context: Context,
            title: String?,
            action: List<ToolbarAction> = emptyList(),
            fragmentClassName: String,
            fragmentData: Bundle? = null
        ): Intent {
            return Intent(context, SimpleFragmentActivity::class.java)
                .putExtra(
                    ARG_TITLE,
                    title
                )
                .putExtra(ARG_ACTION, Gson().toJson(action))
                .putExtra(
                    ARG_FRAGMENT_CLASS,
                    fragmentClassName
                )
                .putExtra(
                    ARG_FRAGMENT_DATA,
                    fragmentData
                )
        }
    }
}
