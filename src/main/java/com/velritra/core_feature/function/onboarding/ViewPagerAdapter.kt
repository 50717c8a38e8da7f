/*
 * Inflates one item_onboarding page per entry and hands it to OnboardingViewHolder;
 * OnboardingDiffUtilCallback decides which entries submitList treats as unchanged.
 */
package com.velritra.core_feature.function.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.velritra.core_feature.R

/**
 * Onboarding pages for the ViewPager2, one OnboardingData each.
 */
class ViewPagerAdapter :
    ListAdapter<OnboardingContract.OnboardingData, OnboardingViewHolder>(OnboardingDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding, parent, false)
        return OnboardingViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        // getItem reads the most recently submitted list, so pages keep its order.
        holder.bind(getItem(position))
    }
}
