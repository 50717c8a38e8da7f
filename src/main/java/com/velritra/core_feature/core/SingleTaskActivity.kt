/*
 * Hosts one fragment, chosen at runtime by class name, under a configurable toolbar, with both
 * described by extras on the launching intent. buildIntent packs the title, a Gson-encoded list of
 * ToolbarAction, the fragment class name and the fragment's argument Bundle. init reads them back
 * in two steps: it first shows the requested toolbar icons and wires their clicks, then
 * instantiates the fragment through the FragmentManager's factory and adds it with its class name
 * as the tag. Toolbar clicks go to the first attached fragment if it implements
 * SimpleFragmentToolbarBehavior, and new intents and activity results are passed on to the hosted
 * fragment.
 */
package com.velritra.core_feature.core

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
import com.velritra.core_feature.core.base.BaseActivity
import com.velritra.core_feature.core.base.SimpleFragmentToolbarBehavior
import com.velritra.core_feature.core.base.SingleTaskFragment

class SingleTaskActivity : BaseActivity() {
    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ACTION = "arg_action"
        private const val ARG_FRAGMENT_CLASS = "arg_fragment_class"
        private const val ARG_FRAGMENT_DATA = "arg_fragment_data"

        /**
         * fragmentClassName must name a class that the FragmentManager's factory can instantiate,
         * and a null title later hides the whole toolbar.
         */
        fun buildIntent(
            context: Context,
            title: String?,
            action: List<ToolbarAction> = listOf(),
            fragmentClassName: String,
            fragmentData: Bundle? = null
        ): Intent {
            val intent = Intent(context, SingleTaskActivity::class.java)
            intent.putExtra(ARG_TITLE, title)
            // Gson writes enums by name, so listOf(CAMERA, CHECK) becomes ["CAMERA","CHECK"]; the
            // default empty list becomes "[]", which setupToolBar parses to an empty list, so no
            // extra icons appear.
            intent.putExtra(ARG_ACTION, Gson().toJson(action))
            intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClassName)
            intent.putExtra(ARG_FRAGMENT_DATA, fragmentData)
            return intent
        }
    }
    override val layoutId: Int
        get() = R.layout.simple_fragment_acticity
    protected var fragment: Fragment? = null

    /**
     * This is resolved on first access, which happens inside a toolbar click listener rather than
     * during setup; whatever is found then, including null, is cached for the activity's lifetime,
     * and only the first fragment in the manager's list is checked.
     */
    private val simpleFragmentToolbarBehavior by lazy {
        supportFragmentManager.fragments.firstOrNull() as? SimpleFragmentToolbarBehavior
    }

    override fun init() {
        setupToolBar()
        setupFragment()
    }

    /**
     * Injection runs before super.onCreate so that injected members are already set when the base
     * class's creation logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as Application).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun setupFragment() {
        // Without the class-name extra no fragment is created, and the fragment field stays null.
        val fragmentClassName: String = intent.getStringExtra(ARG_FRAGMENT_CLASS) ?: return
        // After recreation the FragmentManager restores the fragment under its class-name tag, so
        // reusing it here avoids adding a second copy.
        fragment =
            supportFragmentManager.findFragmentByTag(fragmentClassName)
        if (fragment == null) {
            val fragmentFactory = supportFragmentManager.fragmentFactory
            fragment = fragmentFactory.instantiate(
                classLoader,
                fragmentClassName
            )
            fragment?.let { fragment ->
                fragment.arguments = intent.getBundleExtra(ARG_FRAGMENT_DATA)
                setupFragment(
                    R.id.fl_simple_fragment_container, fragment
                )
            }
        }
    }

    private fun setupFragment(fragmentContainerId: Int, fragmentInstance: Fragment) {
        // The tag is the runtime class name, so it matches the earlier lookup when the intent
        // carries the fully qualified name.
        val className = fragmentInstance.javaClass.name
        fragment = supportFragmentManager.findFragmentByTag(
            className
        )
        if (fragment == null) {
            fragment = fragmentInstance
            // replace removes whatever is already in the container, and commit() schedules the
            // transaction instead of running it at once.
            supportFragmentManager.beginTransaction()
                .replace(
                    fragmentContainerId, fragmentInstance,
                    className
                )
                .commit()
        }
    }

    private fun setupToolBar() {
        val toolbar = findViewById<ConstraintLayout>(R.id.toolbar)
        val ivBack = findViewById<AppCompatImageView>(com.aiart.imagegenerator.artcreator.R.id.ivBack)
        val tvTitle = findViewById<TextView>(com.aiart.imagegenerator.artcreator.R.id.tvTitle)
        val title = intent.getStringExtra(SingleTaskActivity.ARG_TITLE)
        val action =
            intent.getStringExtra(SingleTaskActivity.ARG_ACTION) ?: ""
        // A missing extra gives "", which skips parsing; a malformed string throws and is logged
        // below, leaving the action icons as the layout set them while the title setup still runs.
        if (action.isNotEmpty()) {
            try {
                val gson = Gson()
                val actions =
                    gson.fromJson<List<ToolbarAction>>(action,
                        object : TypeToken<List<ToolbarAction>>() {
                        }.type)

                actions.forEach {
                    when (it) {
                        ToolbarAction.FILTER -> {
                            findViewById<AppCompatImageView>(R.id.ivArrowDown).visibility =
                                View.VISIBLE
                        }

                        ToolbarAction.CHECK -> {
                            findViewById<AppCompatImageView>(R.id.ivCheck).visibility =
                                View.VISIBLE
                        }

                        ToolbarAction.COLLECTIONS -> {
                            findViewById<AppCompatImageView>(R.id.ivCollections).visibility =
                                View.VISIBLE
                        }

                        ToolbarAction.CAMERA -> {
                            findViewById<AppCompatImageView>(R.id.ivCamera).visibility =
                                View.VISIBLE
                        }

                        ToolbarAction.NONE -> {
                            // Do nothing
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("SimpleFragmentActivity", "e=$e")
            }
        }
        // With no title the toolbar is hidden and none of the click listeners below are attached.
        if (title == null) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.visibility = View.VISIBLE
            tvTitle.text = title
            // The two arrows toggle: tapping one hides it, shows the other and notifies the
            // behavior; for example, tapping down makes up visible and calls
            // onActionArrowDownClicked().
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
                // When no SimpleFragmentToolbarBehavior was found, the safe call yields null and
                // the elvis falls through to finish(), so back still closes the screen.
                simpleFragmentToolbarBehavior?.onActionBackClicked() ?: finish()
            }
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

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Copying the field into a local lets the smart cast to SingleTaskFragment hold for the
        // mutable field.
        val singleTaskFragment = fragment
        if (singleTaskFragment is SingleTaskFragment) {
            singleTaskFragment.onNewIntent(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the hosted fragment only when one was created or restored; otherwise the
        // call is skipped.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
