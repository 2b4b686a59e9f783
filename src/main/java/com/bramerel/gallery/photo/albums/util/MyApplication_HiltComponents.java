/*
 * Declares the Dagger component tree, with SingletonC at the root. Each nested Module binds a Hilt
 * builder type to one subcomponent's Builder, which makes that subcomponent a child of whichever
 * component installs the module. The chain runs from SingletonC to ActivityRetainedC and ServiceC,
 * from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and
 * from FragmentC to ViewWithFragmentC. Each *_GeneratedInjector interface a component implements
 * gives it an inject method for one activity, fragment, service or the application. A class
 * missing from these lists cannot be injected by that component.
 */
package com.bramerel.gallery.photo.albums.util;

import com.example.storymaker.view.activity.ActMain1_GeneratedInjector;
import com.example.storymaker.view.activity.ActPlayNew1_GeneratedInjector;
import com.example.storymaker.view.activity.ActSelectedMonthStory1_GeneratedInjector;
import com.example.storymaker.view.activity.ActSelectedMonthStory_GeneratedInjector;
import com.example.storymaker.viewmodel.MonthPhotosViewModel_HiltModules;
import com.example.storymaker.viewmodel.StoriesDataViewModel_HiltModules;
import com.bramerel.gallery.photo.albums.activity.AlbumsActivity_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.CollageActivity1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.HomePageActivity_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.ImageCopyPasteActivity1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.MainActivity22_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.SlideshowActivity1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.SplashActivity1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.activity.SplashActivity2_GeneratedInjector;
import com.bramerel.gallery.photo.albums.database.di.AppModuleTemplate;
import com.bramerel.gallery.photo.albums.fragment.LocationFragment1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.securityquestion.ForgotPassword1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.securityquestion.PinInstructionFragment1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.securityquestion.PinLockActivity1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.securityquestion.PinLockFragment1_GeneratedInjector;
import com.bramerel.gallery.photo.albums.services.DataLoadService_GeneratedInjector;
import com.bramerel.gallery.photo.albums.services.PrivateDataLoadService_GeneratedInjector;
import com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel_HiltModules;
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel_HiltModules;
import com.bramerel.gallery.photo.albums.viewmodels.NewHomePageViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of components and subcomponents that are installed in the application.
 */
public final class MyApplication_HiltComponents {
  /**
   * The constructor is private because the class only groups the nested types and is never
   * instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModuleTemplate.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A child of SingletonC through ServiceCBuilderModule. It can inject only the two listed
   * services.
   */
  @Subcomponent
  public abstract static class ServiceC implements DataLoadService_GeneratedInjector,PrivateDataLoadService_GeneratedInjector,
ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt's service component manager reaches this builder through the ServiceComponentBuilder
     * binding, which SingletonC exposes as an entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes of its activity. Its KeyModules list the ViewModel classes Hilt
   * may create, while the matching BindsModules in ViewModelC supply the instances, so adding a
   * Hilt ViewModel needs entries in both.
   */
  @Subcomponent(
      modules = {
          CollagePhotosViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomePhotosViewModel_HiltModules.KeyModule.class,
          MonthPhotosViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewHomePageViewModel_HiltModules.KeyModule.class,
          StoriesDataViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through the ActivityRetainedComponentBuilder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance, as a child of ActivityRetainedC. It can inject only the activities
   * in its implements list, and it installs the builders for FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActMain1_GeneratedInjector,ActPlayNew1_GeneratedInjector,ActSelectedMonthStory1_GeneratedInjector,ActSelectedMonthStory_GeneratedInjector,AlbumsActivity_GeneratedInjector,CollageActivity1_GeneratedInjector,HomePageActivity_GeneratedInjector,ImageCopyPasteActivity1_GeneratedInjector,LocationViewActivity1_GeneratedInjector,MainActivity22_GeneratedInjector,SlideshowActivity1_GeneratedInjector,SplashActivity1_GeneratedInjector,SplashActivity2_GeneratedInjector,ForgotPassword1_GeneratedInjector,PinLockActivity1_GeneratedInjector,
ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, so the activity component
    // manager can create it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built for each ViewModel that HiltViewModelFactory creates. Its BindsModules put each listed
   * ViewModel into the map the factory reads.
   */
  @Subcomponent(
      modules = {CollagePhotosViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomePhotosViewModel_HiltModules.BindsModule.class, MonthPhotosViewModel_HiltModules.BindsModule.class, NewHomePageViewModel_HiltModules.BindsModule.class, StoriesDataViewModel_HiltModules.BindsModule.class}
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of ActivityC. It injects the three listed fragments and installs the builder for
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements LocationFragment1_GeneratedInjector,PinInstructionFragment1_GeneratedInjector,PinLockFragment1_GeneratedInjector,
FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC through ViewCBuilderModule. It lists no injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of FragmentC, for views created inside a fragment. Like ViewC, it lists no injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed only by FragmentC, which makes ViewWithFragmentC a child of the fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component sits under its activity's component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder fragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, which makes ViewC an activity-level child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder viewComponentBuilder(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModels draw on activity-retained bindings, not activity
   * ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder viewModelComponentBuilder(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which ties each activity component to the retained component
   * that outlives it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder activityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder activityRetainedComponentBuilder(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services get application-level bindings but no activity ones.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder serviceComponentBuilder(ServiceC.Builder builder);
  }
}
