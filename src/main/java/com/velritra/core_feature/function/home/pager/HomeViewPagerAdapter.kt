/*
 * Adapts a list of ViewPagerItem rows into inflated item_home_viewpager views, and
 * ViewPagerSectionViewHolder binds each one. The settings and premium click handlers are wired
 * once for each created holder and call the lambdas given to the constructor. ListAdapter, with
 * ViewPagerItemDiffUtilCallback, decides which rows are rebound after a new list is submitted.
 */
package com.velritra.core_feature.function.home.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ads.control.billing.AppPurchase
import com.velritra.core_feature.R
import com.velritra.core_feature.core.gone
import com.velritra.core_feature.core.setOpacityClick
import com.velritra.core_feature.core.visible

class HomeViewPagerAdapter(
    var onSettingClick: () -> Unit,
    var onPremiumClick: () -> Unit,
) :
    ListAdapter<ViewPagerSectionViewHolder.ViewPagerItem, ViewPagerSectionViewHolder>(
        ViewPagerItemDiffUtilCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewPagerSectionViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_viewpager, parent, false)
        val holder = ViewPagerSectionViewHolder(view)
        holder.itemView.findViewById<View>(com.aiart.imagegenerator.artcreator.R.id.ivSetting).setOpacityClick {
            onSettingClick()
        }

        val ivPremium = holder.itemView.findViewById<View>(R.id.ivPremium)
        // Premium icon visibility is read from the purchase state only when a holder is created,
        // so binding a row again does not change it.
        if (AppPurchase.getInstance().isPurchased) {
            ivPremium.gone()
        } else {
            ivPremium.visible()
        }
        ivPremium.setOnClickListener {
            onPremiumClick()
        }

        return holder
    }


    override fun onBindViewHolder(holder: ViewPagerSectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
