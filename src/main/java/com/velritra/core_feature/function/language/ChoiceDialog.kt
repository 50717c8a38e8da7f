/*
 * Shows a centred dialog that lists string choices with single selection, preselects the current
 * value and reports the chosen value once Done is tapped. init builds the rounded white
 * background, the title and the list, and the list section is shared by the adapter and the Done
 * handler.
 */
package com.velritra.core_feature.function.language

import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velritra.core_feature.R
import com.velritra.core_feature.core.DrawableUtils
import com.velritra.core_feature.core.base.dialog.BaseBottomDialog
import com.velritra.core_feature.core.delayUI
import com.velritra.core_feature.core.multiviewadapter.ListSection
import com.velritra.core_feature.core.multiviewadapter.MultiViewAdapter
import com.velritra.core_feature.core.multiviewadapter.util.Mode
import com.velritra.core_feature.core.toPx
import com.velritra.core_feature.core.value
import com.velritra.core_feature.core.views.FontTextView

class ChoiceDialog(
    var title: String, var data: List<String>, var selected: String, var onSelect: (String) -> Unit
) : BaseBottomDialog() {




    override fun getLayoutId(): Int {
        return R.layout.dialog_choice
    }

    override fun setWindow() {
        // Full screen width, with the height set by the content.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun init() {
        view?.background = DrawableUtils.getShapeDrawableColor(
            ContextCompat.getColor(requireContext(), R.color.white),
            8.toPx()
        )
        view?.findViewById<FontTextView>(R.id.tvTitle)!!.text = title

        view!!.findViewById<RecyclerView>(R.id.rvChoice).apply {
            layoutManager = LinearLayoutManager(context)
            // The binder's callback is empty, so the choice is read from the section only when
            // Done is tapped.
            val checkBinder = ChoiceBinder {
            }

            val multiViewAdapter = MultiViewAdapter().apply {
                selectionMode = Mode.SINGLE

                registerItemBinders(checkBinder)
                addSection(sectionChoice)
            }
            adapter = multiViewAdapter
        }

        sectionChoice.apply {
            set(data)
            // The selection is applied after the items are set, using the index of selected within
            // data.
            toggleCurrentSelection(data.indexOf(selected))
        }

        view!!.findViewById<FontTextView>(R.id.tvDone).setOnClickListener {
            // After a 300 ms delay the dialog closes, and then onSelect gets the first selected
            // item passed through value().
            delayUI(300L).subscribe {
                this.dialog?.dismiss()
                onSelect(sectionChoice.getSelectedItems().firstOrNull().value())
            }
        }
    }

    /**
     * Lazy, so one ListSection is made on first use, and the adapter and the Done handler read
     * that same instance.
     */
    private val sectionChoice by lazy {
        ListSection<String>()
    }

}
