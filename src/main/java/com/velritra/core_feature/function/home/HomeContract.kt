/*
 * Defines what the home screen's view model must expose: LiveData for the single header item,
 * LiveData for the image-option rows, and fetchData.
 */
package com.velritra.core_feature.function.home

import androidx.lifecycle.LiveData
import com.velritra.core_feature.core.base.BaseViewModel
import com.velritra.core_feature.function.home.options.HomeOptionViewHolder
import com.velritra.core_feature.function.home.pager.ViewPagerSectionViewHolder

interface HomeContract {

    abstract class ViewModel : BaseViewModel() {
        abstract val viewPagerData: LiveData<ViewPagerSectionViewHolder.ViewPagerItem>
        abstract val options: LiveData<List<HomeOptionViewHolder.DisplayItem.ImageOptionItem>>
        abstract fun fetchData()
    }
}
