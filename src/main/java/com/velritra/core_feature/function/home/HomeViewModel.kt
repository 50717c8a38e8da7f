/*
 * Gives the home screen a fixed set of pager images and a list of options loaded in the
 * background. fetchData runs once from init. It first sets the pager data from DataProvider in one
 * synchronous step. It then starts a coroutine in viewModelScope that runs the use case and turns
 * each returned Option into an ImageOptionItem. Failures show a short toast and leave the state as
 * it was. Views only see the read-only LiveData getters.
 */
package com.velritra.core_feature.function.home

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritra.core_feature.Application
import com.velritra.core_feature.DataProvider
import com.velritra.core_feature.function.home.options.HomeOptionViewHolder
import com.velritra.core_feature.function.home.pager.ViewPagerSectionViewHolder
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val retrieveOptionUseCase: RetrieveOptionUseCase,
) : HomeContract.ViewModel() {
    private val _viewPagerData = MutableLiveData<ViewPagerSectionViewHolder.ViewPagerItem>()
    override val viewPagerData: LiveData<ViewPagerSectionViewHolder.ViewPagerItem>
        get() = _viewPagerData

    private val _options = MutableLiveData<List<HomeOptionViewHolder.DisplayItem.ImageOptionItem>>()
    override val options: LiveData<List<HomeOptionViewHolder.DisplayItem.ImageOptionItem>>
        get() = _options

    /**
     * Loading starts as soon as the ViewModel is built, and LiveData hands its latest value to
     * observers that attach later.
     */
    init {
        fetchData()
    }

    override fun fetchData() {
        // The pager data is set before the request starts, so it appears even when the option
        // request fails.
        _viewPagerData.value = ViewPagerSectionViewHolder.ViewPagerItem(images = DataProvider.homeViewPagerData)

        // viewModelScope runs on the main thread, which is what the plain value assignments and
        // the toasts below need.
        viewModelScope.launch {
            try {

                when(val result = retrieveOptionUseCase.execute(Unit) ) {
                    is RetrieveOptionUseCase.Result.Success -> {
                        // Options keep their order, one item each. An empty success publishes an
                        // empty list. No AdsItem entries are added here.
                        _options.value = result.options.map { HomeOptionViewHolder.DisplayItem.ImageOptionItem(data = it) }
                    }
                    else -> {
                        // Any non-success result leaves options unchanged, or unset if nothing has
                        // loaded yet, and tells the user as a failed call does.
                        println("jdoe: - onError")
                        Toast.makeText(Application.getInstance().applicationContext, "Something has occurred", Toast.LENGTH_SHORT).show()
                    }
                }

            } catch (e: Exception) {
                // Leaving the screen cancels the request; that is no error to show.
                if (e is CancellationException) throw e
                Toast.makeText(Application.getInstance().applicationContext, "Something has occurred", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
