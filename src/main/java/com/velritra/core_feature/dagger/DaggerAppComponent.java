/*
 * Wires the app's screens to their view models and network-backed use cases by building each
 * dependency on demand and writing it into the screen's fields. A caller gets an instance through
 * factory().create(context), then calls the inject overload that matches the screen's type. Each
 * inject call goes through a private injectX method, which asks a chain of private getters for the
 * value. The getters build bottom-up: logging interceptor, HTTP client, Retrofit,
 * AiCartoonService, a use case, and then the view model. The only state kept across calls is the
 * AppModule instance, and every getter passes through its provider methods.
 */
package com.velritra.core_feature.dagger;

import android.content.Context;

import com.velritra.core_feature.core.SingleTaskActivity;
import com.velritra.core_feature.core.base.SimpleFragmentActivity;
import com.velritra.core_feature.data.service.AiCartoonService;
import com.velritra.core_feature.function.gallery.GalleryContract;
import com.velritra.core_feature.function.gallery.GalleryFragment;
import com.velritra.core_feature.function.gallery.GalleryFragment_MembersInjector;
import com.velritra.core_feature.function.gallery.GalleryViewModel;
import com.velritra.core_feature.function.handlepicture.HandlePictureContract;
import com.velritra.core_feature.function.handlepicture.HandlePictureFragment;
import com.velritra.core_feature.function.handlepicture.HandlePictureFragment_MembersInjector;
import com.velritra.core_feature.function.handlepicture.HandlePictureViewModel;
import com.velritra.core_feature.function.home.HomeActivity;
import com.velritra.core_feature.function.home.HomeActivity_MembersInjector;
import com.velritra.core_feature.function.home.HomeContract;
import com.velritra.core_feature.function.home.HomeViewModel;
import com.velritra.core_feature.function.main.MainActivity;
import com.velritra.core_feature.function.main.MainActivity_MembersInjector;
import com.velritra.core_feature.function.onboarding.OnboardingActivity;
import com.velritra.core_feature.function.onboarding.OnboardingActivity_MembersInjector;
import com.velritra.core_feature.function.pictureresult.PictureResultContract;
import com.velritra.core_feature.function.pictureresult.PictureResultFragment;
import com.velritra.core_feature.function.pictureresult.PictureResultFragment_MembersInjector;
import com.velritra.core_feature.function.pictureresult.PictureResultViewModel;
import com.velritra.core_feature.function.savepicture.SavePictureContract;
import com.velritra.core_feature.function.savepicture.SavePictureFragment;
import com.velritra.core_feature.function.savepicture.SavePictureFragment_MembersInjector;
import com.velritra.core_feature.function.savepicture.SavePictureViewModel;
import com.velritra.core_feature.function.sharepicture.SharePictureContract;
import com.velritra.core_feature.function.sharepicture.SharePictureFragment;
import com.velritra.core_feature.function.sharepicture.SharePictureFragment_MembersInjector;
import com.velritra.core_feature.function.sharepicture.SharePictureViewModel;
import com.velritra.core_feature.usecase.genimage.GenImageUseCase;
import com.velritra.core_feature.usecase.genimage.GenImageUseCaseImpl;
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCase;
import com.velritra.core_feature.usecase.retrieveimage.RetrieveImageUseCaseImpl;
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCase;
import com.velritra.core_feature.usecase.retrieveoptions.RetrieveOptionUseCaseImpl;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * No built object is stored here, only the module. Every getter below runs its chain again on each
 * call, so injecting two fragments builds two separate chains unless the module's provider methods
 * return shared objects themselves.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the client, Retrofit, the service, the shared preferences value, and the
   * interface-typed use cases and view models.
   */
  private final AppModule appModule;

  /**
   * Only reachable through Factory.create, which has already checked the context for null.
   */
  private DaggerAppComponent(AppModule appModuleParam, Context contextParam) {
    this.appModule = appModuleParam;

  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The logging interceptor is built first and handed to the client provider; both come from the
   * same module.
   */
  private OkHttpClient getOkHttpClient() {
    return AppModule_ProvideOkHttpClientsFactory.provideOkHttpClients(appModule, AppModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(appModule));
  }

  /**
   * A fresh client is built before each Retrofit, since getOkHttpClient keeps nothing between
   * calls.
   */
  private Retrofit getRetrofit() {
    return AppModule_ProvideRetrofitFactory.provideRetrofit(appModule, getOkHttpClient());
  }

  /**
   * Root of every network-backed chain: the option, image generation and image retrieval use cases
   * all start from this service.
   */
  private AiCartoonService getAiCartoonService() {
    return AppModule_ProvideAiCartoonServiceFactory.provideAiCartoonService(appModule, getRetrofit());
  }

  private RetrieveOptionUseCaseImpl getRetrieveOptionUseCaseImpl() {
    return new RetrieveOptionUseCaseImpl(getAiCartoonService());
  }

  /**
   * The concrete impl is built first and then passed through the module, which decides the
   * RetrieveOptionUseCase actually returned.
   */
  private RetrieveOptionUseCase getRetrieveOptionUseCase() {
    return AppModule_ProvideRetrieveOptionUseCaseFactory.provideRetrieveOptionUseCase(appModule, getRetrieveOptionUseCaseImpl());
  }

  private HomeViewModel getHomeViewModel() {
    return new HomeViewModel(getRetrieveOptionUseCase());
  }

  /**
   * HomeActivity receives this value through the chain interceptor, client, Retrofit,
   * AiCartoonService, RetrieveOptionUseCaseImpl, RetrieveOptionUseCase, HomeViewModel, and then
   * the module's contract view model.
   */
  private HomeContract.ViewModel getHomeContractViewModel() {
    return AppModule_ProvideHomeViewModelFactory.provideHomeViewModel(appModule, getHomeViewModel());
  }

  /**
   * The gallery, picture result and share picture view models take no constructor arguments, so
   * their getters skip the network chain entirely.
   */
  private GalleryContract.ViewModel getGalleryContractViewModel() {
    return AppModule_ProvideGalleryViewModelFactory.provideGalleryViewModel(appModule, new GalleryViewModel());
  }

  private PictureResultContract.ViewModel getPictureResultContractViewModel() {
    return AppModule_ProvidePictureResultViewModelFactory.providePictureResultViewModel(appModule, new PictureResultViewModel());
  }

  private GenImageUseCaseImpl getGenImageUseCaseImpl() {
    return new GenImageUseCaseImpl(getAiCartoonService());
  }

  /**
   * Follows the same impl-then-module pattern as the option use case, here feeding
   * HandlePictureViewModel.
   */
  private GenImageUseCase getGenImageUseCase() {
    return AppModule_ProvideSendImageUseCaseFactory.provideSendImageUseCase(appModule, getGenImageUseCaseImpl());
  }

  private HandlePictureViewModel getHandlePictureViewModel() {
    return new HandlePictureViewModel(getGenImageUseCase());
  }

  /**
   * Example: injecting a HandlePictureFragment runs interceptor, OkHttpClient, Retrofit,
   * AiCartoonService, GenImageUseCaseImpl, GenImageUseCase, HandlePictureViewModel, then this
   * provider. The result lands in the fragment's viewModel field.
   */
  private HandlePictureContract.ViewModel getHandlePictureContractViewModel() {
    return AppModule_ProvideHandlePictureViewModelFactory.provideHandlePictureViewModel(appModule, getHandlePictureViewModel());
  }

  private RetrieveImageUseCaseImpl getRetrieveImageUseCaseImpl() {
    return new RetrieveImageUseCaseImpl(getAiCartoonService());
  }

  private RetrieveImageUseCase getRetrieveImageUseCase() {
    return AppModule_ProvideRetrieveImageUseCaseFactory.provideRetrieveImageUseCase(appModule, getRetrieveImageUseCaseImpl());
  }

  private SavePictureViewModel getSavePictureViewModel() {
    return new SavePictureViewModel(getRetrieveImageUseCase());
  }

  /**
   * SavePictureFragment gets its view model through provideEditPictureViewModel, built on the
   * retrieve-image use case.
   */
  private SavePictureContract.ViewModel getSavePictureContractViewModel() {
    return AppModule_ProvideEditPictureViewModelFactory.provideEditPictureViewModel(appModule, getSavePictureViewModel());
  }

  private SharePictureContract.ViewModel getSharePictureContractViewModel() {
    return AppModule_ProvideSharePictureViewModelFactory.provideSharePictureViewModel(appModule, new SharePictureViewModel());
  }

  /**
   * No members are set for this activity type.
   */
  @Override
  public void inject(SingleTaskActivity singleTaskActivity) {
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  /**
   * No members are set for this activity type either.
   */
  @Override
  public void inject(SimpleFragmentActivity simpleFragmentActivity) {
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(GalleryFragment galleryFragment) {
    injectGalleryFragment(galleryFragment);
  }

  @Override
  public void inject(PictureResultFragment pictureResultFragment) {
    injectPictureResultFragment(pictureResultFragment);
  }

  @Override
  public void inject(HandlePictureFragment handlePictureFragment) {
    injectHandlePictureFragment(handlePictureFragment);
  }

  @Override
  public void inject(SavePictureFragment savePictureFragment) {
    injectSavePictureFragment(savePictureFragment);
  }

  @Override
  public void inject(SharePictureFragment sharePictureFragment) {
    injectSharePictureFragment(sharePictureFragment);
  }

  /**
   * Each injectX sets the screen's fields through the matching static MembersInjector method and
   * returns the same instance it was given.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectHomeViewModel(instance, getHomeContractViewModel());
    return instance;
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    // OnboardingActivity and MainActivity receive only the value from provideSharePreferences, so
    // injecting them never builds the network chain.
    OnboardingActivity_MembersInjector.injectSharePrefs(instance, AppModule_ProvideSharePreferencesFactory.provideSharePreferences(appModule));
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectSharePrefs(instance, AppModule_ProvideSharePreferencesFactory.provideSharePreferences(appModule));
    return instance;
  }

  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    GalleryFragment_MembersInjector.injectViewModel(instance, getGalleryContractViewModel());
    return instance;
  }

  private PictureResultFragment injectPictureResultFragment(PictureResultFragment instance) {
    PictureResultFragment_MembersInjector.injectViewModel(instance, getPictureResultContractViewModel());
    return instance;
  }

  private HandlePictureFragment injectHandlePictureFragment(HandlePictureFragment instance) {
    HandlePictureFragment_MembersInjector.injectViewModel(instance, getHandlePictureContractViewModel());
    return instance;
  }

  private SavePictureFragment injectSavePictureFragment(SavePictureFragment instance) {
    SavePictureFragment_MembersInjector.injectViewModel(instance, getSavePictureContractViewModel());
    return instance;
  }

  private SharePictureFragment injectSharePictureFragment(SharePictureFragment instance) {
    SharePictureFragment_MembersInjector.injectViewModel(instance, getSharePictureContractViewModel());
    return instance;
  }

  /**
   * Each create call builds a new AppModule, so two components never share a module.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context) {
      // Throws NullPointerException on a null context before any module is built.
      Preconditions.checkNotNull(context);
      return new DaggerAppComponent(new AppModule(), context);
    }
  }
}
