/*
 * Declares the app-wide Dagger graph. AppModule supplies the bindings, and the Factory binds the
 * Context passed in at creation. Each inject overload fills the @Inject members of one activity or
 * fragment type. The @Singleton scope on the component lets singleton-scoped classes share one
 * instance for the component's lifetime.
 */
package com.velritra.core_feature.dagger

import android.content.Context
import com.velritra.core_feature.core.SingleTaskActivity
import com.velritra.core_feature.core.base.SimpleFragmentActivity
import com.velritra.core_feature.function.gallery.GalleryFragment
import com.velritra.core_feature.function.handlepicture.HandlePictureFragment
import com.velritra.core_feature.function.home.HomeActivity
import com.velritra.core_feature.function.main.MainActivity
import com.velritra.core_feature.function.onboarding.OnboardingActivity
import com.velritra.core_feature.function.pictureresult.PictureResultFragment
import com.velritra.core_feature.function.savepicture.SavePictureFragment
import com.velritra.core_feature.function.sharepicture.SharePictureFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(AppModule::class)])
interface AppComponent {

  @Component.Factory
  interface Factory {
    /**
     * The Context given here is the one handed to every injected class that asks for a Context.
     */
    fun create(@BindsInstance context: Context): AppComponent
  }

  /**
   * Injected members stay unset until the host calls its own overload, so that call must come
   * before they are read.
   */
  fun inject(singleTaskActivity: SingleTaskActivity)

  fun inject(simpleFragmentActivity: SimpleFragmentActivity)

  fun inject(homeActivity: HomeActivity)

  fun inject(galleryFragment: GalleryFragment)

  fun inject(mainActivity: MainActivity)

  fun inject(handlePictureFragment: HandlePictureFragment)

  fun inject(onboardingActivity: OnboardingActivity)

  fun inject(pictureResultFragment: PictureResultFragment)

  fun inject(savePictureFragment: SavePictureFragment)

  fun inject(sharePictureFragment: SharePictureFragment)
}
