/*
 * Compares onboarding pages for list diffing: a page's identity is its image resource id, and its
 * contents match when all three fields are equal.
 */
package com.velritra.core_feature.function.onboarding

import androidx.recyclerview.widget.DiffUtil

class OnboardingDiffUtilCallback :
    DiffUtil.ItemCallback<OnboardingContract.OnboardingData>() {
    override fun areItemsTheSame(
        oldItem: OnboardingContract.OnboardingData,
        newItem: OnboardingContract.OnboardingData
    ): Boolean {
        // Two pages sharing one image count as the same item.
        return oldItem.image == newItem.image
    }

    override fun areContentsTheSame(
        oldItem: OnboardingContract.OnboardingData,
        newItem: OnboardingContract.OnboardingData
    ): Boolean {
        return oldItem == newItem
    }
}
