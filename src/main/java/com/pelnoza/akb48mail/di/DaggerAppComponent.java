/*
 * Assembles the app's dependency graph and injects the application, its activities, their
 * fragments and the push-messaging service. A caller obtains the component through
 * factory().create, and initialize then fills every root provider field in dependency order:
 * application, database, DAOs, network services, repositories, context and analytics, each cached
 * once per component. inject(App) gives the application a dispatcher keyed by activity class. When
 * an activity or the service is injected through that dispatcher, it gets a new builder from the
 * matching provider, builds a subcomponent and runs that subcomponent's inject. Screens that host
 * fragments nest their own builder and subcomponent pairs, which reuse the enclosing screen's
 * injector map and view-model map, so every level reads the same root singletons.
 */
package com.pelnoza.akb48mail.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.activity.AlbumDetailActivity;
import com.pelnoza.akb48mail.activity.AlbumDetailActivity_MembersInjector;
import com.pelnoza.akb48mail.activity.CustomizedMemberActivity;
import com.pelnoza.akb48mail.activity.DataRecoveryActivity;
import com.pelnoza.akb48mail.activity.DataRecoveryActivity_MembersInjector;
import com.pelnoza.akb48mail.activity.DebugRoomActivity;
import com.pelnoza.akb48mail.activity.DebugRoomActivityMembersInjector;
import com.pelnoza.akb48mail.activity.InheritanceActivity;
import com.pelnoza.akb48mail.activity.InheritanceActivityMembersInjector;
import com.pelnoza.akb48mail.activity.LanguageSettingListActivity;
import com.pelnoza.akb48mail.activity.LanguageSettingListActivityMembersInjector;
import com.pelnoza.akb48mail.activity.MailDetailActivity;
import com.pelnoza.akb48mail.activity.MailDetailActivityMembersInjector;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.MainActivityMembersInjector;
import com.pelnoza.akb48mail.activity.PhotoDetailActivity;
import com.pelnoza.akb48mail.activity.PhotoDetailActivityMembersInjector;
import com.pelnoza.akb48mail.activity.SettingActivity;
import com.pelnoza.akb48mail.activity.SettingActivityMembersInjector;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.activity.SplashActivityMembersInjector;
import com.pelnoza.akb48mail.activity.SubscribeCourseActivity;
import com.pelnoza.akb48mail.activity.SubscribeCourseActivityMembersInjector;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.activity.UsageSettingsActivityMembersInjector;
import com.pelnoza.akb48mail.activity.UserInfoActivity;
import com.pelnoza.akb48mail.activity.UserInfoActivityMembersInjector;
import com.pelnoza.akb48mail.activity.WebViewActivity;
import com.pelnoza.akb48mail.analytics.FirebaseTracker;
import com.pelnoza.akb48mail.analytics.FirebaseTrackerFactory;
import com.pelnoza.akb48mail.api.AlbumsService;
import com.pelnoza.akb48mail.api.AllPhotosService;
import com.pelnoza.akb48mail.api.CustomizedMemberService;
import com.pelnoza.akb48mail.api.InformationMenuService;
import com.pelnoza.akb48mail.api.InformationService;
import com.pelnoza.akb48mail.api.InheritanceService;
import com.pelnoza.akb48mail.api.MailService;
import com.pelnoza.akb48mail.api.PhotoService;
import com.pelnoza.akb48mail.api.ReceiptService;
import com.pelnoza.akb48mail.api.ReceiveMemberService;
import com.pelnoza.akb48mail.api.SlideMenuService;
import com.pelnoza.akb48mail.api.SubscribeCourseService;
import com.pelnoza.akb48mail.api.UserService;
import com.pelnoza.akb48mail.billing.BillingClientLifecycle;
import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.fragment.AlbumFragment;
import com.pelnoza.akb48mail.fragment.FragmentViewModelFactoryInjector;
import com.pelnoza.akb48mail.fragment.AuthSuccessFragment;
import com.pelnoza.akb48mail.fragment.AuthSuccessFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.BillingFragment;
import com.pelnoza.akb48mail.fragment.BillingFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.GroupMemberListFragment;
import com.pelnoza.akb48mail.fragment.InboxFragment;
import com.pelnoza.akb48mail.fragment.InboxFragment_MembersInjector;
import com.pelnoza.akb48mail.fragment.InheritanceDialogFragment;
import com.pelnoza.akb48mail.fragment.InheritanceDialogFragment_MembersInjector;
import com.pelnoza.akb48mail.fragment.MailDetailFragment;
import com.pelnoza.akb48mail.fragment.MailDetailFragment2;
import com.pelnoza.akb48mail.fragment.MailDetailFragment_MembersInjector;
import com.pelnoza.akb48mail.fragment.NavigationDrawerFragment;
import com.pelnoza.akb48mail.fragment.NavigationDrawerFragment_MembersInjector;
import com.pelnoza.akb48mail.fragment.PhotoPageFragment;
import com.pelnoza.akb48mail.fragment.ReceptionFragment;
import com.pelnoza.akb48mail.fragment.ReceptionFragment_MembersInjector;
import com.pelnoza.akb48mail.fragment.SignUpFragment;
import com.pelnoza.akb48mail.fragment.SignUpFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.SubscribeCourseListFragment;
import com.pelnoza.akb48mail.fragment.BillingSubscriptionFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.SubscribeMemberFragment;
import com.pelnoza.akb48mail.fragment.SubscribeMemberFragmentInjector;
import com.pelnoza.akb48mail.fragment.SubscribeMemberFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment;
import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment_MembersInjector;
import com.pelnoza.akb48mail.fragment.ViewModelFactoryInjector;
import com.pelnoza.akb48mail.fragment.customize.MemberFragment;
import com.pelnoza.akb48mail.fragment.customize.MemberFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.customize.MemberListFragment;
import com.pelnoza.akb48mail.fragment.customize.MemberListFragmentMembersInjector;
import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader;
import com.pelnoza.akb48mail.fragment.photo.PhotosFragment;
import com.pelnoza.akb48mail.fragment.photo.PhotosFragment_MembersInjector;
import com.pelnoza.akb48mail.repository.AlbumRepository;
import com.pelnoza.akb48mail.repository.AllPhotosRepository;
import com.pelnoza.akb48mail.repository.CourseRepository;
import com.pelnoza.akb48mail.repository.CourseRepositoryFactory;
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.InformationMenuRepository;
import com.pelnoza.akb48mail.repository.InformationMenuRepositoryFactory;
import com.pelnoza.akb48mail.repository.InformationRepository;
import com.pelnoza.akb48mail.repository.InheritanceRepository;
import com.pelnoza.akb48mail.repository.MailRepository;
import com.pelnoza.akb48mail.repository.PhotoRepository;
import com.pelnoza.akb48mail.repository.ReceiptRepository;
import com.pelnoza.akb48mail.repository.ReceiveMemberRepository;
import com.pelnoza.akb48mail.repository.SettingsRepository;
import com.pelnoza.akb48mail.repository.SlideMenuRepository;
import com.pelnoza.akb48mail.repository.TimeSettingsRepository;
import com.pelnoza.akb48mail.repository.UserRepository;
import com.pelnoza.akb48mail.service.MailFirebaseMessagingService;
import com.pelnoza.akb48mail.service.MailFirebaseMessagingService_MembersInjector;
import com.pelnoza.akb48mail.util.AppDispatchers;
import com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel;
import com.pelnoza.akb48mail.viewmodel.AlbumListViewModel;
import com.pelnoza.akb48mail.viewmodel.AlbumListViewModel_Factory;
import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;
import com.pelnoza.akb48mail.viewmodel.BillingHelperFactory;
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.CourseViewModel;
import com.pelnoza.akb48mail.viewmodel.CourseViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.CustomizedMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.CustomizedMemberViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.GroupMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.GroupMemberViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.InboxViewModel;
import com.pelnoza.akb48mail.viewmodel.InboxViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;
import com.pelnoza.akb48mail.viewmodel.InheritanceViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.InitViewModel;
import com.pelnoza.akb48mail.viewmodel.InitViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.ListenerViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.LoginViewModel;
import com.pelnoza.akb48mail.viewmodel.LoginViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;
import com.pelnoza.akb48mail.viewmodel.MainViewModel_Factory;
import com.pelnoza.akb48mail.viewmodel.MapViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.MemberListViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.NoArgViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;
import com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.RepositoryViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.SettingViewModel;
import com.pelnoza.akb48mail.viewmodel.SettingViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;
import com.pelnoza.akb48mail.viewmodel.SubscribeMemberListViewModel;
import com.pelnoza.akb48mail.viewmodel.SubscribeMemberListViewModel_Factory;
import com.pelnoza.akb48mail.viewmodel.SubscriptionViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.UserBasedViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.UserHeaderViewModel;
import com.pelnoza.akb48mail.viewmodel.UserHeaderViewModelFactory;
import com.pelnoza.akb48mail.viewmodel.UserSettingsViewModelFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component that wires the application, its activities, fragments and the messaging service.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wrapped in DoubleCheck, so one AppDispatchers exists per component. Its only consumer here
     * is the customized member repository factory, which takes it as its last argument, after the
     * service and DAO providers.
     */
    private Provider<AppDispatchers> contextProvidersProvider;

    /**
     * Holds the single MailDatabase for the component. The customized member, photo temp, mail and
     * mail result DAO providers and the mail repository all receive this same provider, so the
     * database is created at most once however many of them are used.
     */
    private Provider<MailDatabase> mailDatabaseProvider;

    private Provider<CustomizedMemberDao> customizedMemberDaoProvider;

    /**
     * Most service fields are paired with a repository field built from them in initialize. Both
     * are DoubleCheck-wrapped, so a repository is created at most once and holds whatever its
     * cached service provider returns.
     */
    private Provider<CustomizedMemberService> customizedMemberServiceProvider;

    private Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SlideMenuService> slideMenuServiceProvider;

    private Provider<SlideMenuRepository> slideMenuRepositoryProvider;

    /**
     * Unlike the other services, this one has no root repository field. Its repository is created
     * inside the main screen subcomponent and is not cached there.
     */
    private Provider<InformationMenuService> informationMenuServiceProvider;

    private Provider<AllPhotosService> allPhotosServiceProvider;

    private Provider<AllPhotosRepository> allPhotosRepositoryProvider;

    private Provider<PhotoService> photoServiceProvider;

    private Provider<PhotoTempDao> photoDaoProvider;

    private Provider<PhotoRepository> photoRepositoryProvider;

    private Provider<ReceiptService> receiptServiceProvider;

    private Provider<ReceiptRepository> receiptRepositoryProvider;

    private Provider<AlbumsService> albumsServiceProvider;

    private Provider<AlbumRepository> albumsRepositoryProvider;

    private Provider<InformationService> informationServiceProvider;

    private Provider<InformationRepository> informationRepositoryProvider;

    /**
     * Built from the service module alone, with no service provider passed in. It feeds every
     * PurchaseViewModel provider in the main, subscribe-course, usage-settings and data recovery
     * subcomponents, and the onboarding view model.
     */
    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<MailService> mailServiceProvider;

    private Provider<MailDao> mailDaoProvider;

    /**
     * Comes from a different module factory than mailDaoProvider, although both read the same
     * database. The messaging service receives this DAO through injectMemberDao, and the mail list
     * view model receives it as its third argument.
     */
    private Provider<MailResultDao> mailResultDaoProvider;

    private Provider<MailRepository> mailRepositoryProvider;

    /**
     * Derived from the application provider instead of reusing it directly. It feeds the photo
     * image downloader, FirebaseAnalytics, and every BillingClientLifecycle built in the activity
     * and fragment subcomponents.
     */
    private Provider<Context> contextProvider;

    private Provider<PhotoImageDownloader> photoImageDownloaderProvider;

    /**
     * Like the information menu service, this service has no root repository field. The
     * subscribe-course subcomponent builds a course repository over it and does not cache that
     * repository.
     */
    private Provider<SubscribeCourseService> subscribeCourseServiceProvider;

    private Provider<ReceiveMemberService> receiveMemberServiceProvider;

    private Provider<ReceiveMemberRepository> receiveMemberRepositoryProvider;

    /**
     * One FirebaseAnalytics per component. The usage-settings tracker provider and the tracker
     * built for the messaging service both wrap this same instance.
     */
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<InheritanceService> inheritanceServiceProvider;

    private Provider<InheritanceRepository> inheritanceRepositoryProvider;

    /**
     * Used only by the SettingViewModel provider of the settings screen, together with the user
     * repository.
     */
    private Provider<TimeSettingsRepository> timeSettingsRepositoryProvider;

    /**
     * The sixteen fields from here to the messaging-service entry hold providers that return a
     * new, unconfigured builder on every get(). None is cached, so every injection builds its own
     * subcomponent and no state carries over between two instances of the same activity.
     */
    private Provider<LanguageSettingListActivitySubcomponent.Builder> languageSettingListActivitySubcomponentBuilder;

    private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilder;

    private Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilder;

    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;

    private Provider<SubscribeCourseActivitySubcomponent.Builder> subscribeCourseActivitySubcomponentBuilder;

    private Provider<UsageSettingsActivitySubcomponent.Builder> usageSettingsActivitySubcomponentBuilder;

    private Provider<PhotoDetailActivitySubcomponent.Builder> photoDetailActivitySubcomponentBuilder;

    private Provider<MailDetailActivitySubcomponent.Builder> mailDetailActivitySubcomponentBuilder;

    private Provider<InheritanceActivitySubcomponent.Builder> inheritanceActivitySubcomponentBuilder;

    private Provider<DebugRoomActivitySubcomponent.Builder> debugRoomActivitySubcomponentBuilder;

    private Provider<UserInfoActivitySubcomponent.Builder> userInfoActivitySubcomponentBuilder;

    private Provider<AlbumDetailActivitySubcomponent.Builder> albumDetailActivitySubcomponentBuilder;

    private Provider<DataRecoveryActivitySubcomponent.Builder> dataRecoveryActivitySubcomponentBuilder;

    private Provider<SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilder;

    private Provider<CustomizedMemberActivitySubcomponent.Builder> customizedMemberActivitySubcomponentBuilder;

    private Provider<MailFirebaseMessagingServiceSubcomponent.Builder> mailFirebaseMessagingServiceSubcomponentBuilder;

    /**
     * Wraps the Application given to the factory. It must be assigned before the database and
     * context providers that take it as an argument.
     */
    private Provider<Application> applicationProvider;

    /**
     * Private, so the only way in is factory().create. All wiring runs inside initialize, so every
     * field is populated before the constructor returns and before any inject call can reach the
     * component.
     */
    private DaggerAppComponent(AppProvidersModule appProvidersModuleParam,
            ServiceModule serviceModuleParam, Application applicationParam) {
        initialize(appProvidersModuleParam, serviceModuleParam, applicationParam);
    }

    /**
     * Returns a new, stateless factory on each call. Each create call on it produces a separate
     * component with its own set of singletons.
     */
    public static AppComponent.Factory factory() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Builds a fresh dispatcher over a freshly built activity map on every call; the empty second
     * map stands for string-keyed bindings, which this component has none of. In dagger.android,
     * injecting an object whose class has no key throws IllegalArgumentException, so a new
     * activity must also be entered in activityInjectorMap. Activity subcomponents that do not
     * declare their own androidInjector resolve the unqualified call to this method and hand their
     * activity this root map.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Sixteen keys, matching the size hint passed to newMapBuilder. The messaging service sits
     * next to the activities, so it is dispatched by the same injector. The raw (Provider) casts
     * bypass generics: the compiler does not check that each builder is an
     * AndroidInjector.Factory, and a mismatch would only surface as a ClassCastException when the
     * dispatcher uses that entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16)
                .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                .build();
    }

    /**
     * Each factory's create receives the current value of the provider fields passed to it,
     * because Java copies the field value at the call. A provider must therefore be assigned
     * before any later statement passes it; a field that is still null would be captured as null.
     * DoubleCheck builds nothing here; the wrapped factory runs on the first get(). The anonymous
     * builder providers at the end read no fields when they are created, so their position is not
     * constrained this way.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppProvidersModule appProvidersModuleParam,
            final ServiceModule serviceModuleParam, final Application applicationParam) {
        // DoubleCheck.provider makes the first get() build the instance under a lock, and later
        // calls return the cached one. Every root binding below uses it except the Application
        // instance and the builder providers.
        this.contextProvidersProvider = DoubleCheck.provider(ContextProvidersFactory.create(appProvidersModuleParam));
        // InstanceFactory returns the given Application as-is, so no caching wrapper is needed. It
        // is placed ahead of the database and context providers, which capture it.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Needs the module and the application provider. Because it is cached, every DAO built
        // below shares one database instance.
        this.mailDatabaseProvider = DoubleCheck.provider(ProvideMailDatabaseFactory.create(appProvidersModuleParam, applicationProvider));
        this.customizedMemberDaoProvider = DoubleCheck.provider(CustomizedMemberDaoFactory.create(appProvidersModuleParam, mailDatabaseProvider));
        this.customizedMemberServiceProvider = DoubleCheck.provider(CustomizedMemberServiceFactory.create(serviceModuleParam));
        // Receives the service, DAO and dispatcher providers, so all three must already be
        // assigned above. It is the widest-shared root repository: the language-setting, main,
        // usage-settings and customized-member screens and the messaging service all read it.
        this.customizedMemberRepositoryProvider = DoubleCheck.provider(CustomizedMemberRepositoryFactory.create(serviceModuleParam, customizedMemberServiceProvider, customizedMemberDaoProvider, contextProvidersProvider));
        this.userServiceProvider = DoubleCheck.provider(UserServiceFactory.create(serviceModuleParam));
        // The user repository takes only its service. It is read by the splash, language-setting,
        // main, usage-settings, mail detail, user info, album detail and settings screens, and by
        // the messaging service.
        this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(serviceModuleParam, userServiceProvider));
        this.slideMenuServiceProvider = DoubleCheck.provider(SlideMenuServiceFactory.create(serviceModuleParam));
        this.slideMenuRepositoryProvider = DoubleCheck.provider(SlideMenuRepositoryFactory.create(serviceModuleParam, slideMenuServiceProvider));
        this.informationMenuServiceProvider = DoubleCheck.provider(InformationMenuServiceFactory.create(serviceModuleParam));
        this.allPhotosServiceProvider = DoubleCheck.provider(AllPhotosServiceFactory.create(serviceModuleParam));
        this.allPhotosRepositoryProvider = DoubleCheck.provider(AllPhotosRepositoryFactory.create(serviceModuleParam, allPhotosServiceProvider));
        this.photoServiceProvider = DoubleCheck.provider(PhotoServiceFactory.create(serviceModuleParam));
        this.photoDaoProvider = DoubleCheck.provider(ProvidePhotoDaoFactory.create(appProvidersModuleParam, mailDatabaseProvider));
        // Built from the photo service and the PhotoTempDao provider. The all-photos, photo
        // detail, album detail and every PhotoViewModel2 provider read it, so it must stay ahead
        // of nothing else here, but it must follow its two inputs.
        this.photoRepositoryProvider = DoubleCheck.provider(ProvidePhotoRepositoryFactory.create(serviceModuleParam, photoServiceProvider, photoDaoProvider));
        this.receiptServiceProvider = DoubleCheck.provider(ReceiptServiceFactory.create(serviceModuleParam));
        this.receiptRepositoryProvider = DoubleCheck.provider(ReceiptRepositoryFactory.create(serviceModuleParam, receiptServiceProvider));
        this.albumsServiceProvider = DoubleCheck.provider(AlbumsServiceFactory.create(serviceModuleParam));
        this.albumsRepositoryProvider = DoubleCheck.provider(AlbumsRepositoryFactory.create(serviceModuleParam, albumsServiceProvider));
        this.informationServiceProvider = DoubleCheck.provider(ProvideInformationServiceFactory.create(serviceModuleParam));
        // The information repository feeds MainViewModel in the main and album detail screens and
        // the onboarding view model in the usage-settings screen.
        this.informationRepositoryProvider = DoubleCheck.provider(ProvideInformationRepositoryFactory.create(serviceModuleParam, informationServiceProvider));
        this.settingsRepositoryProvider = DoubleCheck.provider(SettingRepositoryFactory.create(serviceModuleParam));
        this.mailServiceProvider = DoubleCheck.provider(ProvideMailServiceFactory.create(serviceModuleParam));
        this.mailDaoProvider = DoubleCheck.provider(MailDaoFactory.create(appProvidersModuleParam, mailDatabaseProvider));
        this.mailResultDaoProvider = DoubleCheck.provider(ProvideMailDaoFactory.create(appProvidersModuleParam, mailDatabaseProvider));
        // Takes the database itself and both mail DAOs in addition to the mail service, so all
        // four providers above must be set first. Besides view models, it is handed out as an
        // instance to the debug room activity and the messaging service.
        this.mailRepositoryProvider = DoubleCheck.provider(ProvideMailRepositoryFactory.create(serviceModuleParam, mailDatabaseProvider, mailServiceProvider, mailDaoProvider, mailResultDaoProvider));
        // Must come before the downloader and analytics providers on the next lines, because both
        // capture it.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(appProvidersModuleParam, applicationProvider));
        // Only PhotoViewModel2 providers use the downloader, in the main, mail detail and album
        // detail screens.
        this.photoImageDownloaderProvider = DoubleCheck.provider(ProvideFragmentDependencyFactory.create(appProvidersModuleParam, contextProvider));
        this.subscribeCourseServiceProvider = DoubleCheck.provider(SubscribeCourseServiceFactory.create(serviceModuleParam));
        this.receiveMemberServiceProvider = DoubleCheck.provider(ReceiveMemberServiceFactory.create(serviceModuleParam));
        // The receive member repository is read only by the group member view model of the
        // subscribe-course screen.
        this.receiveMemberRepositoryProvider = DoubleCheck.provider(ReceiveMemberRepositoryFactory.create(serviceModuleParam, receiveMemberServiceProvider));
        this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appProvidersModuleParam, contextProvider));
        this.inheritanceServiceProvider = DoubleCheck.provider(ProvideInheritanceServiceFactory.create(serviceModuleParam));
        // The inheritance repository feeds the inheritance view model and the login view model.
        this.inheritanceRepositoryProvider = DoubleCheck.provider(ProvideInheritanceRepositoryFactory.create(serviceModuleParam, inheritanceServiceProvider));
        this.timeSettingsRepositoryProvider = DoubleCheck.provider(AppRepositoryFactory.create(serviceModuleParam));
        // Each anonymous provider creates a new builder object on every get(). As inner classes of
        // this component, the builders and the subcomponents they make read the root provider
        // fields when they run, not at this point.
        this.languageSettingListActivitySubcomponentBuilder = new Provider<LanguageSettingListActivitySubcomponent.Builder>() {
            @Override
            public LanguageSettingListActivitySubcomponent.Builder get() {
                return new LanguageSettingListActivitySubcomponentBuilder();
            }
        };
        this.splashActivitySubcomponentBuilder = new Provider<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.webViewActivitySubcomponentBuilder = new Provider<WebViewActivitySubcomponent.Builder>() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivitySubcomponentBuilder();
            }
        };
        this.mainActivitySubcomponentBuilder = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.subscribeCourseActivitySubcomponentBuilder = new Provider<SubscribeCourseActivitySubcomponent.Builder>() {
            @Override
            public SubscribeCourseActivitySubcomponent.Builder get() {
                return new SubscribeCourseActivitySubcomponentBuilder();
            }
        };
        this.usageSettingsActivitySubcomponentBuilder = new Provider<UsageSettingsActivitySubcomponent.Builder>() {
            @Override
            public UsageSettingsActivitySubcomponent.Builder get() {
                return new UsageSettingsActivitySubcomponentBuilder();
            }
        };
        this.photoDetailActivitySubcomponentBuilder = new Provider<PhotoDetailActivitySubcomponent.Builder>() {
            @Override
            public PhotoDetailActivitySubcomponent.Builder get() {
                return new PhotoDetailActivitySubcomponentBuilder();
            }
        };
        this.mailDetailActivitySubcomponentBuilder = new Provider<MailDetailActivitySubcomponent.Builder>() {
            @Override
            public MailDetailActivitySubcomponent.Builder get() {
                return new MailDetailActivitySubcomponentBuilder();
            }
        };
        this.inheritanceActivitySubcomponentBuilder = new Provider<InheritanceActivitySubcomponent.Builder>() {
            @Override
            public InheritanceActivitySubcomponent.Builder get() {
                return new InheritanceActivitySubcomponentBuilder();
            }
        };
        this.debugRoomActivitySubcomponentBuilder = new Provider<DebugRoomActivitySubcomponent.Builder>() {
            @Override
            public DebugRoomActivitySubcomponent.Builder get() {
                return new DebugRoomActivitySubcomponentBuilder();
            }
        };
        this.userInfoActivitySubcomponentBuilder = new Provider<UserInfoActivitySubcomponent.Builder>() {
            @Override
            public UserInfoActivitySubcomponent.Builder get() {
                return new UserInfoActivitySubcomponentBuilder();
            }
        };
        this.albumDetailActivitySubcomponentBuilder = new Provider<AlbumDetailActivitySubcomponent.Builder>() {
            @Override
            public AlbumDetailActivitySubcomponent.Builder get() {
                return new AlbumDetailActivitySubcomponentBuilder();
            }
        };
        this.dataRecoveryActivitySubcomponentBuilder = new Provider<DataRecoveryActivitySubcomponent.Builder>() {
            @Override
            public DataRecoveryActivitySubcomponent.Builder get() {
                return new DataRecoveryActivitySubcomponentBuilder();
            }
        };
        this.settingActivitySubcomponentBuilder = new Provider<SettingActivitySubcomponent.Builder>() {
            @Override
            public SettingActivitySubcomponent.Builder get() {
                return new SettingActivitySubcomponentBuilder();
            }
        };
        this.customizedMemberActivitySubcomponentBuilder = new Provider<CustomizedMemberActivitySubcomponent.Builder>() {
            @Override
            public CustomizedMemberActivitySubcomponent.Builder get() {
                return new CustomizedMemberActivitySubcomponentBuilder();
            }
        };
        // The messaging service's builder provider lives in the same map as the activity builders,
        // so a service injected through the root dispatcher is served by this entry.
        this.mailFirebaseMessagingServiceSubcomponentBuilder = new Provider<MailFirebaseMessagingServiceSubcomponent.Builder>() {
            @Override
            public MailFirebaseMessagingServiceSubcomponent.Builder get() {
                return new MailFirebaseMessagingServiceSubcomponentBuilder();
            }
        };
    }

    /**
     * DaggerApplication_MembersInjector stores the root dispatcher on the App. The dispatcher is
     * built at this call, so its map captures the builder providers that initialize has already
     * assigned.
     */
    private App injectApp(App instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
    }

    /**
     * The only member-injection entry of the root component. Until it runs, the App holds no
     * dispatcher from this component, so activities and the service cannot be dispatched through
     * it.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * create rejects a null Application or ServiceModule with a NullPointerException from
     * Preconditions.checkNotNull before anything is built. It constructs the AppProvidersModule
     * itself, so callers cannot supply or replace that module.
     */
    private static final class DaggerAppComponentBuilder implements AppComponent.Factory {
        @Override
        public AppComponent create(Application application,
                ServiceModule serviceModule) {
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(serviceModule);
            return new DaggerAppComponent(new AppProvidersModule(), serviceModule, application);
        }
    }

    /**
     * The builders here share one shape: reject a null target with a NullPointerException, then
     * build a new subcomponent bound to it. The dispatcher calls create once per injection, so
     * subcomponents are never reused between activity instances.
     */
    private final class LanguageSettingListActivitySubcomponentBuilder
            implements LanguageSettingListActivitySubcomponent.Builder {
        @Override
        public LanguageSettingListActivitySubcomponent create(LanguageSettingListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LanguageSettingListActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Two view models, both backed by root singletons. The activity receives the root dispatcher
     * and a view-model factory over these two entries.
     */
    private final class LanguageSettingListActivitySubcomponentImpl
            implements LanguageSettingListActivitySubcomponent {
        /**
         * Neither view-model provider in this subcomponent is DoubleCheck-wrapped, so no caching
         * is added at this level beyond what the view-model factories themselves do.
         */
        private Provider<CustomizedMemberViewModel> customizedMemberViewModelProvider;

        private Provider<SignUpViewModel> signUpViewModelProvider;

        private LanguageSettingListActivitySubcomponentImpl(
                LanguageSettingListActivity activity) {
            initialize(activity);
        }

        /**
         * Creates a new MapViewModelFactory over a freshly built map on every call. The map holds
         * providers only, so no view model is constructed until the factory calls get() on one of
         * them.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // Keys are the exact classes a screen asks for. The newMapBuilder(2) argument is a
            // capacity hint sized to the two puts.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                    .put(CustomizedMemberViewModel.class, (Provider) customizedMemberViewModelProvider)
                    .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LanguageSettingListActivity activity) {
            // This CustomizedMemberViewModel is the class imported from the viewmodel package. The
            // customized member screen binds a different class with the same simple name from the
            // customize package.
            this.customizedMemberViewModelProvider = CustomizedMemberViewModelFactory.create(customizedMemberRepositoryProvider);
            // SignUpViewModel comes from UserBasedViewModelFactory over the user repository
            // singleton. The splash, user info and usage-settings screens build the same binding
            // the same way.
            this.signUpViewModelProvider = UserBasedViewModelFactory.create(userRepositoryProvider);
        }

        /**
         * Dispatcher first, then the view-model factory. This subcomponent declares no
         * androidInjector of its own, so the unqualified call resolves to the enclosing
         * component's method and the activity receives the root activity map.
         */
        private LanguageSettingListActivity injectLanguageSettingListActivity(
                LanguageSettingListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            LanguageSettingListActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(LanguageSettingListActivity activity) {
            injectLanguageSettingListActivity(activity);
        }
    }

    private final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
        @Override
        public SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    /**
     * With a single view model, Collections.singletonMap replaces MapBuilder. That map is
     * immutable, so the set of view models cannot be extended after it is built.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
        private Provider<SignUpViewModel> signUpViewModelProvider;

        private SplashActivitySubcomponentImpl(SplashActivity activity) {
            initialize(activity);
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SignUpViewModel.class, (Provider) signUpViewModelProvider);
        }

        private void initialize(final SplashActivity activity) {
            this.signUpViewModelProvider = UserBasedViewModelFactory.create(userRepositoryProvider);
        }

        /**
         * Same order as the other screens: root dispatcher, then a one-entry view-model factory.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            SplashActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    private final class WebViewActivitySubcomponentBuilder implements WebViewActivitySubcomponent.Builder {
        @Override
        public WebViewActivitySubcomponent create(WebViewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WebViewActivitySubcomponentImpl(activity);
        }
    }

    /**
     * No view models and no fields. Injection gives the activity only the root dispatcher, so
     * there is no initialize step to run.
     */
    private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
        private WebViewActivitySubcomponentImpl(WebViewActivity activity) {
        }

        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            return instance;
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }
    }

    private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The largest screen: six fragment builders and nine view-model providers. Its own
     * androidInjector and viewModelFactory are shared by all six fragment subcomponents through
     * MainActivitySubcomponentImpl.this, so a fragment hosted here sees the whole nine-entry
     * view-model map, not one built for that fragment alone.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        /**
         * In fragmentInjectorMap the six builder fields are keyed, in field order, to
         * InboxFragment, PhotosFragment, AlbumFragment, NavigationDrawerFragment,
         * MailDetailFragment and MailDetailFragment2. The map entry, not the field name, decides
         * which fragment each builder serves.
         */
        private Provider<PlayerFragmentSubcomponent.Builder> playerFragmentSubcomponentBuilder;

        private Provider<MenuFragmentSubcomponent.Builder> menuFragmentSubcomponentBuilder;

        private Provider<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilder;

        private Provider<NavigationDrawerSubcomponent.Builder> navigationDrawerSubcomponentBuilder;

        private Provider<InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilder;

        private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilder;

        /**
         * Created here rather than at the root and not DoubleCheck-wrapped, so this component does
         * not cache it. Only the inbox view model uses it.
         */
        private Provider<InformationMenuRepository> informationMenuRepositoryProvider;

        private Provider<InboxViewModel> inboxViewModelProvider;

        private Provider<AllPhotosViewModel> allPhotosViewModelProvider;

        private Provider<InitViewModel> initViewModelProvider;

        private Provider<AlbumListViewModel> albumListViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<PurchaseViewModel> purchaseViewModelProvider;

        private Provider<MailListViewModel> mailListViewModelProvider;

        private Provider<PhotoViewModel2> photoViewModel2Provider;

        private Provider<UserHeaderViewModel> userHeaderViewModelProvider;

        private MainActivitySubcomponentImpl(MainActivity activity) {
            initialize(activity);
        }

        /**
         * Shadows the root method inside this subcomponent and its fragment subcomponents.
         * Fragments therefore dispatch through this twenty-two-entry map, which knows both the
         * activities and this screen's fragments.
         */
        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        /**
         * Repeats the sixteen root entries and adds six fragment entries, 22 in all to match the
         * size hint. The repeated entries point at the same root builder fields, so dispatching an
         * activity class here behaves as at the root. A fragment added to this screen needs its
         * own entry here, or its injection through this dispatcher fails.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
                    .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                    .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                    .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                    .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                    .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                    .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                    .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                    .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                    .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                    .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                    .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                    .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                    .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                    .put(InboxFragment.class, (Provider) playerFragmentSubcomponentBuilder)
                    .put(PhotosFragment.class, (Provider) menuFragmentSubcomponentBuilder)
                    .put(AlbumFragment.class, (Provider) aboutFragmentSubcomponentBuilder)
                    .put(NavigationDrawerFragment.class, (Provider) navigationDrawerSubcomponentBuilder)
                    .put(MailDetailFragment.class, (Provider) infoFragmentSubcomponentBuilder)
                    .put(MailDetailFragment2.class, (Provider) settingsFragmentSubcomponentBuilder)
                    .build();
        }

        /**
         * Nine entries, matching the hint. A new view model for this screen or its fragments must
         * be added both as a provider field set in initialize and as an entry here.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(InboxViewModel.class, (Provider) inboxViewModelProvider)
                    .put(AllPhotosViewModel.class, (Provider) allPhotosViewModelProvider)
                    .put(InitViewModel.class, (Provider) initViewModelProvider)
                    .put(AlbumListViewModel.class, (Provider) albumListViewModelProvider)
                    .put(MainViewModel.class, (Provider) mainViewModelProvider)
                    .put(PurchaseViewModel.class, (Provider) purchaseViewModelProvider)
                    .put(MailListViewModel.class, (Provider) mailListViewModelProvider)
                    .put(PhotoViewModel2.class, (Provider) photoViewModel2Provider)
                    .put(UserHeaderViewModel.class, (Provider) userHeaderViewModelProvider)
                    .build();
        }

        /**
         * Not cached: each call constructs a new BillingClientLifecycle over the single
         * application context, so every MainActivity injection gets its own instance. The
         * subscribe-course fragments, the reception fragment and the data recovery activity build
         * theirs the same way.
         */
        private BillingClientLifecycle billingClientLifecycle() {
            return new BillingClientLifecycle(DaggerAppComponent.this.contextProvider.get());
        }

        /**
         * Builder providers first, then view models. The information menu repository must be
         * assigned before the inbox line that receives it; the other view-model factories read
         * only root fields, which the root initialize has already set.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivity activity) {
            this.playerFragmentSubcomponentBuilder = new Provider<PlayerFragmentSubcomponent.Builder>() {
                @Override
                public PlayerFragmentSubcomponent.Builder get() {
                    return new PlayerFragmentSubcomponentBuilder();
                }
            };
            this.menuFragmentSubcomponentBuilder = new Provider<MenuFragmentSubcomponent.Builder>() {
                @Override
                public MenuFragmentSubcomponent.Builder get() {
                    return new MenuFragmentSubcomponentBuilder();
                }
            };
            this.aboutFragmentSubcomponentBuilder = new Provider<AboutFragmentSubcomponent.Builder>() {
                @Override
                public AboutFragmentSubcomponent.Builder get() {
                    return new AboutFragmentSubcomponentBuilder();
                }
            };
            this.navigationDrawerSubcomponentBuilder = new Provider<NavigationDrawerSubcomponent.Builder>() {
                @Override
                public NavigationDrawerSubcomponent.Builder get() {
                    return new NavigationDrawerSubcomponentBuilder();
                }
            };
            this.infoFragmentSubcomponentBuilder = new Provider<InfoFragmentSubcomponent.Builder>() {
                @Override
                public InfoFragmentSubcomponent.Builder get() {
                    return new InfoFragmentSubcomponentBuilder();
                }
            };
            this.settingsFragmentSubcomponentBuilder = new Provider<SettingsFragmentSubcomponent.Builder>() {
                @Override
                public SettingsFragmentSubcomponent.Builder get() {
                    return new SettingsFragmentSubcomponentBuilder();
                }
            };
            this.informationMenuRepositoryProvider = InformationMenuRepositoryFactory.create(informationMenuServiceProvider);
            // The inbox view model draws on three repositories: the one local to this subcomponent
            // and two root singletons.
            this.inboxViewModelProvider = InboxViewModelFactory.create(slideMenuRepositoryProvider, customizedMemberRepositoryProvider, informationMenuRepositoryProvider);
            this.allPhotosViewModelProvider = RepositoryViewModelFactory.create(allPhotosRepositoryProvider, photoRepositoryProvider);
            this.initViewModelProvider = InitViewModelFactory.create(receiptRepositoryProvider);
            this.albumListViewModelProvider = AlbumListViewModel_Factory.create(albumsRepositoryProvider);
            this.mainViewModelProvider = MainViewModel_Factory.create(userRepositoryProvider, informationRepositoryProvider);
            // PurchaseViewModel is built from the receipt and settings repositories. The
            // subscribe-course, usage-settings and data recovery subcomponents each create an
            // identical provider of their own.
            this.purchaseViewModelProvider = UserSettingsViewModelFactory.create(receiptRepositoryProvider, settingsRepositoryProvider);
            // MailListViewModel needs the mail repository plus both mail DAOs directly. The mail
            // detail subcomponent wires it the same way.
            this.mailListViewModelProvider = SubscriptionViewModelFactory.create(mailRepositoryProvider, mailDaoProvider, mailResultDaoProvider);
            this.photoViewModel2Provider = ListenerViewModelFactory.create(photoRepositoryProvider, photoImageDownloaderProvider);
            this.userHeaderViewModelProvider = UserHeaderViewModelFactory.create(userRepositoryProvider);
        }

        /**
         * Three injections in order: dispatcher, view-model factory, then a new billing client.
         * Each inject call builds new dispatcher, factory and billing objects.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            MainActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            MainActivityMembersInjector.injectBillingClient(instance, billingClientLifecycle());
            return instance;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Serves InboxFragment. Like the other fragment builders it is an inner class of the
         * activity subcomponent, so each builder belongs to the subcomponent that created it.
         */
        private final class PlayerFragmentSubcomponentBuilder implements PlayerFragmentSubcomponent.Builder {
            @Override
            public PlayerFragmentSubcomponent create(InboxFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PlayerFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Holds no fields; everything it injects comes from the enclosing main screen
         * subcomponent.
         */
        private final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
            private PlayerFragmentSubcomponentImpl(InboxFragment fragment) {
            }

            private InboxFragment injectInboxFragment(InboxFragment instance) {
                // The qualifier makes the activity-level dispatcher explicit. Inside this nested
                // class an unqualified call would also resolve to the main screen method before
                // the root one, because the innermost enclosing class that declares it wins.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
                InboxFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(InboxFragment fragment) {
                injectInboxFragment(fragment);
            }
        }

        private final class MenuFragmentSubcomponentBuilder implements MenuFragmentSubcomponent.Builder {
            @Override
            public MenuFragmentSubcomponent create(PhotosFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MenuFragmentSubcomponentImpl(fragment);
            }
        }

        private final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
            private MenuFragmentSubcomponentImpl(PhotosFragment fragment) {
            }

            /**
             * PhotosFragment gets the same two injections as the inbox fragment, through its own
             * PhotosFragment_MembersInjector.
             */
            private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
                PhotosFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(PhotosFragment fragment) {
                injectPhotosFragment(fragment);
            }
        }

        private final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.Builder {
            @Override
            public AboutFragmentSubcomponent create(AlbumFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AboutFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
            private AboutFragmentSubcomponentImpl(AlbumFragment fragment) {
            }

            /**
             * AlbumFragment receives its factory through FragmentViewModelFactoryInjector rather
             * than an AlbumFragment-named injector. The factory passed is still this screen's
             * nine-entry one.
             */
            private AlbumFragment injectAlbumFragment(AlbumFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
                FragmentViewModelFactoryInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(AlbumFragment fragment) {
                injectAlbumFragment(fragment);
            }
        }

        private final class NavigationDrawerSubcomponentBuilder implements NavigationDrawerSubcomponent.Builder {
            @Override
            public NavigationDrawerSubcomponent create(NavigationDrawerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new NavigationDrawerSubcomponentImpl(fragment);
            }
        }

        private final class NavigationDrawerSubcomponentImpl implements NavigationDrawerSubcomponent {
            private NavigationDrawerSubcomponentImpl(NavigationDrawerFragment fragment) {
            }

            private NavigationDrawerFragment injectNavigationDrawerFragment(
                    NavigationDrawerFragment instance) {
                // The navigation drawer fragment gets its own fragment-level dispatcher too, so
                // fragments nested inside it can be dispatched through this screen's map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
                NavigationDrawerFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(NavigationDrawerFragment fragment) {
                injectNavigationDrawerFragment(fragment);
            }
        }

        private final class InfoFragmentSubcomponentBuilder implements InfoFragmentSubcomponent.Builder {
            @Override
            public InfoFragmentSubcomponent create(MailDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new InfoFragmentSubcomponentImpl(fragment);
            }
        }

        private final class InfoFragmentSubcomponentImpl implements InfoFragmentSubcomponent {
            private InfoFragmentSubcomponentImpl(MailDetailFragment fragment) {
            }

            /**
             * MailDetailFragment is also bound under the mail detail activity. Which view models
             * it can reach depends on the subcomponent that injected it: nine here, three there.
             */
            private MailDetailFragment injectMailDetailFragment(MailDetailFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
                MailDetailFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(MailDetailFragment fragment) {
                injectMailDetailFragment(fragment);
            }
        }

        private final class SettingsFragmentSubcomponentBuilder implements SettingsFragmentSubcomponent.Builder {
            @Override
            public SettingsFragmentSubcomponent create(MailDetailFragment2 fragment) {
                Preconditions.checkNotNull(fragment);
                return new SettingsFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
            private SettingsFragmentSubcomponentImpl(MailDetailFragment2 fragment) {
            }

            private MailDetailFragment2 injectMailDetailFragment2(MailDetailFragment2 instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
                // MailDetailFragment2 receives its factory through ViewModelFactoryInjector, a
                // class separate from the MailDetailFragment injector.
                ViewModelFactoryInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(MailDetailFragment2 fragment) {
                injectMailDetailFragment2(fragment);
            }
        }
    }

    private final class SubscribeCourseActivitySubcomponentBuilder implements SubscribeCourseActivitySubcomponent.Builder {
        @Override
        public SubscribeCourseActivitySubcomponent create(SubscribeCourseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SubscribeCourseActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Five fragment builders and five view-model providers, plus two map entries that come from
     * static factories. The fragments share this screen's dispatcher and view-model map; two of
     * them also get their own billing client.
     */
    private final class SubscribeCourseActivitySubcomponentImpl
            implements SubscribeCourseActivitySubcomponent {
        private Provider<GroupMemberListFragmentSubcomponent.Builder> groupMemberListFragmentSubcomponentBuilder;

        private Provider<SubscribeCourseListFragmentSubcomponent.Builder> subscribeCourseListFragmentSubcomponentBuilder;

        private Provider<SubscribeMemberSettingFragmentSubcomponent.Builder> subscribeMemberSettingFragmentSubcomponentBuilder;

        private Provider<SubscribeMemberFragmentSubcomponent.Builder> subscribeMemberFragmentSubcomponentBuilder;

        private Provider<MailFragmentSubcomponent.Builder> mailFragmentSubcomponentBuilder;

        /**
         * A local course repository over the root subscribe course service. Both the course and
         * the member-list view models receive this same provider; this subcomponent does not wrap
         * it in DoubleCheck.
         */
        private Provider<CourseRepository> courseRepositoryProvider;

        private Provider<CourseViewModel> courseViewModelProvider;

        private Provider<SubscribeMemberListViewModel> subscribeMemberListViewModelProvider;

        private Provider<GroupMemberViewModel> groupMemberViewModelProvider;

        private Provider<PurchaseViewModel> purchaseViewModelProvider;

        private SubscribeCourseActivitySubcomponentImpl(SubscribeCourseActivity activity) {
            initialize(activity);
        }

        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        /**
         * The sixteen root entries plus five fragment entries, 21 to match the hint.
         * BillingFragment is keyed to the mailFragmentSubcomponentBuilder field.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
                    .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                    .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                    .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                    .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                    .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                    .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                    .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                    .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                    .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                    .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                    .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                    .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                    .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                    .put(SubscribeMemberSettingFragment.class, (Provider) subscribeMemberSettingFragmentSubcomponentBuilder)
                    .put(SubscribeMemberFragment.class, (Provider) subscribeMemberFragmentSubcomponentBuilder)
                    .put(SubscribeCourseListFragment.class, (Provider) subscribeCourseListFragmentSubcomponentBuilder)
                    .put(GroupMemberListFragment.class, (Provider) groupMemberListFragmentSubcomponentBuilder)
                    .put(BillingFragment.class, (Provider) mailFragmentSubcomponentBuilder)
                    .build();
        }

        /**
         * Two entries are not fields: CourseSubscribeViewModelFactory.getInstance() and
         * NoArgViewModelFactory.create() are called each time the map is built, and neither takes
         * a dependency from this component. Six entries match the hint.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
                    .put(CourseSubscribeViewModel.class, (Provider) CourseSubscribeViewModelFactory.getInstance())
                    .put(CourseViewModel.class, (Provider) courseViewModelProvider)
                    .put(SubscribeMemberListViewModel.class, (Provider) subscribeMemberListViewModelProvider)
                    .put(GroupMemberViewModel.class, (Provider) groupMemberViewModelProvider)
                    .put(PurchaseViewModel.class, (Provider) purchaseViewModelProvider)
                    .put(ReceivingMemberViewModel.class, (Provider) NoArgViewModelFactory.create())
                    .build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SubscribeCourseActivity activity) {
            this.groupMemberListFragmentSubcomponentBuilder = new Provider<GroupMemberListFragmentSubcomponent.Builder>() {
                @Override
                public GroupMemberListFragmentSubcomponent.Builder get() {
                    return new GroupMemberListFragmentSubcomponentBuilder();
                }
            };
            this.subscribeCourseListFragmentSubcomponentBuilder = new Provider<SubscribeCourseListFragmentSubcomponent.Builder>() {
                @Override
                public SubscribeCourseListFragmentSubcomponent.Builder get() {
                    return new SubscribeCourseListFragmentSubcomponentBuilder();
                }
            };
            this.subscribeMemberSettingFragmentSubcomponentBuilder = new Provider<SubscribeMemberSettingFragmentSubcomponent.Builder>() {
                @Override
                public SubscribeMemberSettingFragmentSubcomponent.Builder get() {
                    return new SubscribeMemberSettingFragmentSubcomponentBuilder();
                }
            };
            this.subscribeMemberFragmentSubcomponentBuilder = new Provider<SubscribeMemberFragmentSubcomponent.Builder>() {
                @Override
                public SubscribeMemberFragmentSubcomponent.Builder get() {
                    return new SubscribeMemberFragmentSubcomponentBuilder();
                }
            };
            this.mailFragmentSubcomponentBuilder = new Provider<MailFragmentSubcomponent.Builder>() {
                @Override
                public MailFragmentSubcomponent.Builder get() {
                    return new MailFragmentSubcomponentBuilder();
                }
            };
            // Must come first among the view-model lines, because the next two capture it.
            this.courseRepositoryProvider = CourseRepositoryFactory.create(subscribeCourseServiceProvider);
            this.courseViewModelProvider = CourseViewModelFactory.create(courseRepositoryProvider);
            this.subscribeMemberListViewModelProvider = SubscribeMemberListViewModel_Factory.create(courseRepositoryProvider);
            // GroupMemberViewModel uses the root receive member repository, its only consumer.
            this.groupMemberViewModelProvider = GroupMemberViewModelFactory.create(receiveMemberRepositoryProvider);
            this.purchaseViewModelProvider = UserSettingsViewModelFactory.create(receiptRepositoryProvider, settingsRepositoryProvider);
        }

        private SubscribeCourseActivity injectSubscribeCourseActivity(
                SubscribeCourseActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            SubscribeCourseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(SubscribeCourseActivity activity) {
            injectSubscribeCourseActivity(activity);
        }

        private final class GroupMemberListFragmentSubcomponentBuilder
                implements GroupMemberListFragmentSubcomponent.Builder {
            @Override
            public GroupMemberListFragmentSubcomponent create(GroupMemberListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GroupMemberListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class GroupMemberListFragmentSubcomponentImpl implements GroupMemberListFragmentSubcomponent {
            private GroupMemberListFragmentSubcomponentImpl(GroupMemberListFragment fragment) {
            }

            private GroupMemberListFragment injectGroupMemberListFragment(
                    GroupMemberListFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SubscribeCourseActivitySubcomponentImpl.this.androidInjector());
                // GroupMemberListFragment receives its factory through
                // SubscribeMemberFragmentInjector, a different class from the
                // SubscribeMemberFragmentMembersInjector used for SubscribeMemberFragment.
                SubscribeMemberFragmentInjector.injectViewModelFactory(instance, SubscribeCourseActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(GroupMemberListFragment fragment) {
                injectGroupMemberListFragment(fragment);
            }
        }

        private final class SubscribeMemberFragmentSubcomponentBuilder
                implements SubscribeMemberFragmentSubcomponent.Builder {
            @Override
            public SubscribeMemberFragmentSubcomponent create(SubscribeMemberFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SubscribeMemberFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SubscribeMemberFragmentSubcomponentImpl implements SubscribeMemberFragmentSubcomponent {
            private SubscribeMemberFragmentSubcomponentImpl(SubscribeMemberFragment fragment) {
            }

            private SubscribeMemberFragment injectSubscribeMemberFragment(
                    SubscribeMemberFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SubscribeCourseActivitySubcomponentImpl.this.androidInjector());
                // SubscribeMemberFragment gets the activity dispatcher and the six-entry
                // view-model factory.
                SubscribeMemberFragmentMembersInjector.injectViewModelFactory(instance, SubscribeCourseActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(SubscribeMemberFragment fragment) {
                injectSubscribeMemberFragment(fragment);
            }
        }

        private final class SubscribeCourseListFragmentSubcomponentBuilder
                implements SubscribeCourseListFragmentSubcomponent.Builder {
            @Override
            public SubscribeCourseListFragmentSubcomponent create(SubscribeCourseListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SubscribeCourseListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SubscribeCourseListFragmentSubcomponentImpl implements SubscribeCourseListFragmentSubcomponent {
            private SubscribeCourseListFragmentSubcomponentImpl(SubscribeCourseListFragment fragment) {
            }

            /**
             * Each injection of the course list fragment builds a new billing client over the
             * shared application context.
             */
            private BillingClientLifecycle billingClientLifecycle() {
                return new BillingClientLifecycle(DaggerAppComponent.this.contextProvider.get());
            }

            private SubscribeCourseListFragment injectSubscribeCourseListFragment(
                    SubscribeCourseListFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SubscribeCourseActivitySubcomponentImpl.this.androidInjector());
                // The view-model factory and the billing client both go through
                // BillingSubscriptionFragmentMembersInjector, in that order.
                BillingSubscriptionFragmentMembersInjector.injectViewModelFactory(instance, SubscribeCourseActivitySubcomponentImpl.this.viewModelFactory());
                BillingSubscriptionFragmentMembersInjector.injectBillingClientLifecycle(instance, billingClientLifecycle());
                return instance;
            }

            @Override
            public void inject(SubscribeCourseListFragment fragment) {
                injectSubscribeCourseListFragment(fragment);
            }
        }

        private final class SubscribeMemberSettingFragmentSubcomponentBuilder
                implements SubscribeMemberSettingFragmentSubcomponent.Builder {
            @Override
            public SubscribeMemberSettingFragmentSubcomponent create(SubscribeMemberSettingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SubscribeMemberSettingFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SubscribeMemberSettingFragmentSubcomponentImpl implements SubscribeMemberSettingFragmentSubcomponent {
            private SubscribeMemberSettingFragmentSubcomponentImpl(SubscribeMemberSettingFragment fragment) {
            }

            private SubscribeMemberSettingFragment injectSubscribeMemberSettingFragment(
                    SubscribeMemberSettingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SubscribeCourseActivitySubcomponentImpl.this.androidInjector());
                SubscribeMemberSettingFragment_MembersInjector.injectViewModelFactory(instance, SubscribeCourseActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(SubscribeMemberSettingFragment fragment) {
                injectSubscribeMemberSettingFragment(fragment);
            }
        }

        private final class MailFragmentSubcomponentBuilder implements MailFragmentSubcomponent.Builder {
            @Override
            public MailFragmentSubcomponent create(BillingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Serves BillingFragment, keyed under that class in the screen's fragment map.
         */
        private final class MailFragmentSubcomponentImpl implements MailFragmentSubcomponent {
            private MailFragmentSubcomponentImpl(BillingFragment fragment) {
            }

            private BillingClientLifecycle billingClientLifecycle() {
                return new BillingClientLifecycle(DaggerAppComponent.this.contextProvider.get());
            }

            private BillingFragment injectBillingFragment(BillingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SubscribeCourseActivitySubcomponentImpl.this.androidInjector());
                BillingFragmentMembersInjector.injectViewModelFactory(instance, SubscribeCourseActivitySubcomponentImpl.this.viewModelFactory());
                // BillingFragment, like the course list fragment, receives a billing client of its
                // own, independent of any other fragment's.
                BillingFragmentMembersInjector.injectBillingClientLifecycle(instance, billingClientLifecycle());
                return instance;
            }

            @Override
            public void inject(BillingFragment fragment) {
                injectBillingFragment(fragment);
            }
        }
    }

    private final class UsageSettingsActivitySubcomponentBuilder
            implements UsageSettingsActivitySubcomponent.Builder {
        @Override
        public UsageSettingsActivitySubcomponent create(UsageSettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UsageSettingsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Four fragment builders and four view models, plus a tracker provider that only the
     * onboarding view model consumes. The fragments share this screen's dispatcher and its
     * four-entry view-model map.
     */
    private final class UsageSettingsActivitySubcomponentImpl
            implements UsageSettingsActivitySubcomponent {
        private Provider<AuthSuccessFragmentSubcomponent.Builder> authSuccessFragmentSubcomponentBuilder;

        private Provider<InheritanceDialogFragmentSubcomponent.Builder> inheritanceDialogFragmentSubcomponentBuilder;

        /**
         * This field is typed to ScreenFragmentSubcomponent.SubcomponentBuilder rather than a
         * nested Builder; the builder class below implements that interface and serves
         * ReceptionFragment.
         */
        private Provider<ScreenFragmentSubcomponent.SubcomponentBuilder> screenFragmentSubcomponentBuilder;

        private Provider<FeedFragmentSubcomponent.Builder> feedFragmentSubcomponentBuilder;

        private Provider<SignUpViewModel> signUpViewModelProvider;

        private Provider<com.pelnoza.akb48mail.viewmodel.OnboardingViewModel> informationViewModelProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<PurchaseViewModel> purchaseViewPurchaseViewModelProvider;

        /**
         * Wraps the root FirebaseAnalytics singleton and is not cached at this level.
         */
        private Provider<FirebaseTracker> firebaseTrackerProvider;

        private UsageSettingsActivitySubcomponentImpl(UsageSettingsActivity activity) {
            initialize(activity);
        }

        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        /**
         * The sixteen root entries plus four fragment entries, 20 in all to match the hint.
         * SignUpFragment is served by the feedFragmentSubcomponentBuilder field and
         * ReceptionFragment by screenFragmentSubcomponentBuilder.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20)
                    .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                    .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                    .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                    .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                    .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                    .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                    .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                    .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                    .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                    .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                    .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                    .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                    .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                    .put(SignUpFragment.class, (Provider) feedFragmentSubcomponentBuilder)
                    .put(InheritanceDialogFragment.class, (Provider) inheritanceDialogFragmentSubcomponentBuilder)
                    .put(ReceptionFragment.class, (Provider) screenFragmentSubcomponentBuilder)
                    .put(AuthSuccessFragment.class, (Provider) authSuccessFragmentSubcomponentBuilder)
                    .build();
        }

        /**
         * The sizing hint 4 matches the puts. OnboardingViewModel is written fully qualified
         * here.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4)
                    .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
                    .put(com.pelnoza.akb48mail.viewmodel.OnboardingViewModel.class, (Provider) informationViewModelProvider)
                    .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                    .put(PurchaseViewModel.class, (Provider) purchaseViewPurchaseViewModelProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UsageSettingsActivity activity) {
            // The builder providers read no fields when created, so they may precede the
            // view-model providers.
            this.feedFragmentSubcomponentBuilder = new Provider<FeedFragmentSubcomponent.Builder>() {
                @Override
                public FeedFragmentSubcomponent.Builder get() {
                    return new FeedFragmentSubcomponentBuilder();
                }
            };
            this.inheritanceDialogFragmentSubcomponentBuilder = new Provider<InheritanceDialogFragmentSubcomponent.Builder>() {
                @Override
                public InheritanceDialogFragmentSubcomponent.Builder get() {
                    return new InheritanceDialogFragmentSubcomponentBuilder();
                }
            };
            this.screenFragmentSubcomponentBuilder = new Provider<ScreenFragmentSubcomponent.SubcomponentBuilder>() {
                @Override
                public ScreenFragmentSubcomponent.SubcomponentBuilder get() {
                    return new ScreenFragmentSubcomponentBuilder();
                }
            };
            this.authSuccessFragmentSubcomponentBuilder = new Provider<AuthSuccessFragmentSubcomponent.Builder>() {
                @Override
                public AuthSuccessFragmentSubcomponent.Builder get() {
                    return new AuthSuccessFragmentSubcomponentBuilder();
                }
            };
            this.signUpViewModelProvider = UserBasedViewModelFactory.create(userRepositoryProvider);
            // Must be assigned before the onboarding view-model provider on the next statement,
            // which captures it.
            this.firebaseTrackerProvider = FirebaseTrackerFactory.create(firebaseAnalyticsProvider);
            // OnboardingViewModel is produced by OnboardingViewModelFactory from the tracker and
            // two repository singletons.
            this.informationViewModelProvider = OnboardingViewModelFactory.create(firebaseTrackerProvider, settingsRepositoryProvider, informationRepositoryProvider);
            // LoginViewModel takes the inheritance and customized member repositories, both root
            // singletons.
            this.loginViewModelProvider = LoginViewModelFactory.create(inheritanceRepositoryProvider, customizedMemberRepositoryProvider);
            this.purchaseViewPurchaseViewModelProvider = UserSettingsViewModelFactory.create(receiptRepositoryProvider, settingsRepositoryProvider);
        }

        private UsageSettingsActivity injectUsageSettingsActivity(
                UsageSettingsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            UsageSettingsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(UsageSettingsActivity activity) {
            injectUsageSettingsActivity(activity);
        }

        private final class AuthSuccessFragmentSubcomponentBuilder
                implements AuthSuccessFragmentSubcomponent.Builder {
            @Override
            public AuthSuccessFragmentSubcomponent create(AuthSuccessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AuthSuccessFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AuthSuccessFragmentSubcomponentImpl implements AuthSuccessFragmentSubcomponent {
            private AuthSuccessFragmentSubcomponentImpl(AuthSuccessFragment fragment) {
            }

            /**
             * AuthSuccessFragment gets the activity dispatcher and this screen's four-entry
             * view-model factory.
             */
            private AuthSuccessFragment injectAuthSuccessFragment(AuthSuccessFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, UsageSettingsActivitySubcomponentImpl.this.androidInjector());
                AuthSuccessFragmentMembersInjector.injectViewModelFactory(instance, UsageSettingsActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(AuthSuccessFragment fragment) {
                injectAuthSuccessFragment(fragment);
            }
        }

        private final class ScreenFragmentSubcomponentBuilder
                implements ScreenFragmentSubcomponent.SubcomponentBuilder {
            @Override
            public ScreenFragmentSubcomponent create(ReceptionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ScreenFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ScreenFragmentSubcomponentImpl implements ScreenFragmentSubcomponent {
            private ScreenFragmentSubcomponentImpl(ReceptionFragment fragment) {
            }

            private BillingClientLifecycle billingClientLifecycle() {
                return new BillingClientLifecycle(DaggerAppComponent.this.contextProvider.get());
            }

            /**
             * Three injections: dispatcher, view-model factory, then a new billing client built
             * for this fragment alone.
             */
            private ReceptionFragment injectReceptionFragment(ReceptionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, UsageSettingsActivitySubcomponentImpl.this.androidInjector());
                ReceptionFragment_MembersInjector.injectViewModelFactory(instance, UsageSettingsActivitySubcomponentImpl.this.viewModelFactory());
                ReceptionFragment_MembersInjector.injectBillingClientLifecycle(instance, billingClientLifecycle());
                return instance;
            }

            @Override
            public void inject(ReceptionFragment fragment) {
                injectReceptionFragment(fragment);
            }
        }

        private final class InheritanceDialogFragmentSubcomponentBuilder
                implements InheritanceDialogFragmentSubcomponent.Builder {
            @Override
            public InheritanceDialogFragmentSubcomponent create(InheritanceDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new InheritanceDialogFragmentSubcomponentImpl(fragment);
            }
        }

        private final class InheritanceDialogFragmentSubcomponentImpl implements InheritanceDialogFragmentSubcomponent {
            private InheritanceDialogFragmentSubcomponentImpl(InheritanceDialogFragment fragment) {
            }

            private InheritanceDialogFragment injectInheritanceDialogFragment(
                    InheritanceDialogFragment instance) {
                // InheritanceDialogFragment is injected through
                // DaggerDialogFragment_MembersInjector rather than DaggerFragment_MembersInjector,
                // while still receiving this screen's dispatcher.
                dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, UsageSettingsActivitySubcomponentImpl.this.androidInjector());
                InheritanceDialogFragment_MembersInjector.injectViewModelFactory(instance, UsageSettingsActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(InheritanceDialogFragment fragment) {
                injectInheritanceDialogFragment(fragment);
            }
        }

        private final class FeedFragmentSubcomponentBuilder
                implements FeedFragmentSubcomponent.Builder {
            @Override
            public FeedFragmentSubcomponent create(SignUpFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FeedFragmentSubcomponentImpl(fragment);
            }
        }

        private final class FeedFragmentSubcomponentImpl implements FeedFragmentSubcomponent {
            private FeedFragmentSubcomponentImpl(SignUpFragment fragment) {
            }

            /**
             * SignUpFragment reads SignUpViewModel and the other three view models from the same
             * factory as its activity.
             */
            private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, UsageSettingsActivitySubcomponentImpl.this.androidInjector());
                SignUpFragmentMembersInjector.injectViewModelFactory(instance, UsageSettingsActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(SignUpFragment fragment) {
                injectSignUpFragment(fragment);
            }
        }
    }

    private final class PhotoDetailActivitySubcomponentBuilder implements PhotoDetailActivitySubcomponent.Builder {
        @Override
        public PhotoDetailActivitySubcomponent create(PhotoDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhotoDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * One view model and one fragment builder; the fragment receives only the dispatcher.
     */
    private final class PhotoDetailActivitySubcomponentImpl
            implements PhotoDetailActivitySubcomponent {
        private Provider<PhotoDetailViewModel> photoDetailViewModelProvider;

        private Provider<InformationFragmentSubcomponent.Builder> informationFragmentSubcomponentBuilder;

        private PhotoDetailActivitySubcomponentImpl(PhotoDetailActivity activity) {
            initialize(activity);
        }

        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            // The sixteen root entries plus PhotoPageFragment, 17 to match the hint.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
                    .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                    .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                    .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                    .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                    .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                    .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                    .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                    .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                    .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                    .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                    .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                    .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                    .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                    .put(PhotoPageFragment.class, (Provider) informationFragmentSubcomponentBuilder)
                    .build();
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PhotoDetailViewModel.class, (Provider) photoDetailViewModelProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PhotoDetailActivity activity) {
            this.informationFragmentSubcomponentBuilder = new Provider<InformationFragmentSubcomponent.Builder>() {
                @Override
                public InformationFragmentSubcomponent.Builder get() {
                    return new InformationFragmentSubcomponentBuilder();
                }
            };
            // PhotoDetailViewModel comes from MemberListViewModelFactory over the photo repository
            // singleton.
            this.photoDetailViewModelProvider = MemberListViewModelFactory.create(photoRepositoryProvider);
        }

        private PhotoDetailActivity injectPhotoDetailActivity(PhotoDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            PhotoDetailActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(PhotoDetailActivity activity) {
            injectPhotoDetailActivity(activity);
        }

        private final class InformationFragmentSubcomponentBuilder
                implements InformationFragmentSubcomponent.Builder {
            @Override
            public InformationFragmentSubcomponent create(PhotoPageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new InformationFragmentSubcomponentImpl(fragment);
            }
        }

        private final class InformationFragmentSubcomponentImpl implements InformationFragmentSubcomponent {
            private InformationFragmentSubcomponentImpl(PhotoPageFragment fragment) {
            }

            /**
             * PhotoPageFragment gets only the activity dispatcher, no view-model factory, so any
             * fragment nested in it is dispatched through this screen's map.
             */
            private PhotoPageFragment injectPhotoPageFragment(PhotoPageFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, PhotoDetailActivitySubcomponentImpl.this.androidInjector());
                return instance;
            }

            @Override
            public void inject(PhotoPageFragment fragment) {
                injectPhotoPageFragment(fragment);
            }
        }
    }

    private final class MailDetailActivitySubcomponentBuilder implements MailDetailActivitySubcomponent.Builder {
        @Override
        public MailDetailActivitySubcomponent create(MailDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MailDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Its InfoFragment and SettingsFragment builder classes are separate from the same-named ones
     * inside the main screen subcomponent, so fragments here are wired to this screen's
     * three-entry view-model map.
     */
    private final class MailDetailActivitySubcomponentImpl
            implements MailDetailActivitySubcomponent {
        private Provider<MailListViewModel> mailListViewModelProvider;

        private Provider<PhotoViewModel2> photoViewModel2Provider;

        private Provider<UserHeaderViewModel> userHeaderViewModelProvider;

        private Provider<InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilder;

        private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilder;

        private MailDetailActivitySubcomponentImpl(MailDetailActivity activity) {
            initialize(activity);
        }

        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            // The sixteen root entries plus the two mail detail fragments, 18 to match the hint.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
                    .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                    .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                    .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                    .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                    .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                    .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                    .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                    .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                    .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                    .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                    .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                    .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                    .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                    .put(MailDetailFragment.class, (Provider) infoFragmentSubcomponentBuilder)
                    .put(MailDetailFragment2.class, (Provider) settingsFragmentSubcomponentBuilder)
                    .build();
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
                    .put(MailListViewModel.class, (Provider) mailListViewModelProvider)
                    .put(PhotoViewModel2.class, (Provider) photoViewModel2Provider)
                    .put(UserHeaderViewModel.class, (Provider) userHeaderViewModelProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MailDetailActivity activity) {
            this.infoFragmentSubcomponentBuilder = new Provider<InfoFragmentSubcomponent.Builder>() {
                @Override
                public InfoFragmentSubcomponent.Builder get() {
                    return new InfoFragmentSubcomponentBuilder();
                }
            };
            this.settingsFragmentSubcomponentBuilder = new Provider<SettingsFragmentSubcomponent.Builder>() {
                @Override
                public SettingsFragmentSubcomponent.Builder get() {
                    return new SettingsFragmentSubcomponentBuilder();
                }
            };
            // These three providers are wired exactly like their main screen counterparts but are
            // separate objects owned by this subcomponent.
            this.mailListViewModelProvider = SubscriptionViewModelFactory.create(mailRepositoryProvider, mailDaoProvider, mailResultDaoProvider);
            this.photoViewModel2Provider = ListenerViewModelFactory.create(photoRepositoryProvider, photoImageDownloaderProvider);
            this.userHeaderViewModelProvider = UserHeaderViewModelFactory.create(userRepositoryProvider);
        }

        private MailDetailActivity injectMailDetailActivity(MailDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            MailDetailActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(MailDetailActivity activity) {
            injectMailDetailActivity(activity);
        }

        private final class SettingsFragmentSubcomponentBuilder
                implements SettingsFragmentSubcomponent.Builder {
            @Override
            public SettingsFragmentSubcomponent create(MailDetailFragment2 fragment) {
                Preconditions.checkNotNull(fragment);
                return new SettingsFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
            private SettingsFragmentSubcomponentImpl(MailDetailFragment2 fragment) {
            }

            private MailDetailFragment2 injectMailDetailFragment2(MailDetailFragment2 instance) {
                // Qualified so the fragment receives this screen's dispatcher, which knows the two
                // mail detail fragments.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MailDetailActivitySubcomponentImpl.this.androidInjector());
                ViewModelFactoryInjector.injectViewModelFactory(instance, MailDetailActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(MailDetailFragment2 fragment) {
                injectMailDetailFragment2(fragment);
            }
        }

        private final class InfoFragmentSubcomponentBuilder implements InfoFragmentSubcomponent.Builder {
            @Override
            public InfoFragmentSubcomponent create(MailDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new InfoFragmentSubcomponentImpl(fragment);
            }
        }

        private final class InfoFragmentSubcomponentImpl implements InfoFragmentSubcomponent {
            private InfoFragmentSubcomponentImpl(MailDetailFragment fragment) {
            }

            private MailDetailFragment injectMailDetailFragment(MailDetailFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MailDetailActivitySubcomponentImpl.this.androidInjector());
                MailDetailFragment_MembersInjector.injectViewModelFactory(instance, MailDetailActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(MailDetailFragment fragment) {
                injectMailDetailFragment(fragment);
            }
        }
    }

    private final class InheritanceActivitySubcomponentBuilder
            implements InheritanceActivitySubcomponent.Builder {
        @Override
        public InheritanceActivitySubcomponent create(InheritanceActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InheritanceActivitySubcomponentImpl(activity);
        }
    }

    /**
     * One view model over the inheritance repository; the activity receives the root dispatcher
     * since no fragment map is defined here.
     */
    private final class InheritanceActivitySubcomponentImpl
            implements InheritanceActivitySubcomponent {
        private Provider<InheritanceViewModel> inheritanceViewModelProvider;

        private InheritanceActivitySubcomponentImpl(InheritanceActivity activity) {
            initialize(activity);
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(InheritanceViewModel.class, (Provider) inheritanceViewModelProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final InheritanceActivity activity) {
            this.inheritanceViewModelProvider = InheritanceViewModelFactory.create(inheritanceRepositoryProvider);
        }

        private InheritanceActivity injectInheritanceActivity(InheritanceActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            InheritanceActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(InheritanceActivity activity) {
            injectInheritanceActivity(activity);
        }
    }

    private final class DebugRoomActivitySubcomponentBuilder implements DebugRoomActivitySubcomponent.Builder {
        @Override
        public DebugRoomActivitySubcomponent create(DebugRoomActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DebugRoomActivitySubcomponentImpl(activity);
        }
    }

    private final class DebugRoomActivitySubcomponentImpl
            implements DebugRoomActivitySubcomponent {
        private DebugRoomActivitySubcomponentImpl(DebugRoomActivity activity) {
        }

        /**
         * Instead of a view-model factory, the activity receives the mail repository instance
         * itself. Calling get() here creates the root singleton if no earlier caller has done so.
         */
        private DebugRoomActivity injectDebugRoomActivity(DebugRoomActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            DebugRoomActivityMembersInjector.injectDependency(instance, mailRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(DebugRoomActivity activity) {
            injectDebugRoomActivity(activity);
        }
    }

    private final class UserInfoActivitySubcomponentBuilder implements UserInfoActivitySubcomponent.Builder {
        @Override
        public UserInfoActivitySubcomponent create(UserInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UserInfoActivitySubcomponentImpl(activity);
        }
    }

    /**
     * One view model; SignUpViewModel is built from the user repository, as on the splash screen.
     */
    private final class UserInfoActivitySubcomponentImpl
            implements UserInfoActivitySubcomponent {
        private Provider<SignUpViewModel> signUpViewModelProvider;

        private UserInfoActivitySubcomponentImpl(UserInfoActivity activity) {
            initialize(activity);
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SignUpViewModel.class, (Provider) signUpViewModelProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UserInfoActivity activity) {
            this.signUpViewModelProvider = UserBasedViewModelFactory.create(userRepositoryProvider);
        }

        private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            UserInfoActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(UserInfoActivity activity) {
            injectUserInfoActivity(activity);
        }
    }

    private final class AlbumDetailActivitySubcomponentBuilder implements AlbumDetailActivitySubcomponent.Builder {
        @Override
        public AlbumDetailActivitySubcomponent create(AlbumDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AlbumDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Three view models and no fragment builders, so the activity receives the root dispatcher.
     */
    private final class AlbumDetailActivitySubcomponentImpl
            implements AlbumDetailActivitySubcomponent {
        private Provider<AlbumDetailViewModel> albumDetailViewModelProvider;

        private Provider<PhotoViewModel2> photoViewModel2Provider;

        private Provider<MainViewModel> mainViewModelProvider;

        private AlbumDetailActivitySubcomponentImpl(AlbumDetailActivity activity) {
            initialize(activity);
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
                    .put(AlbumDetailViewModel.class, (Provider) albumDetailViewModelProvider)
                    .put(MainViewModel.class, (Provider) mainViewModelProvider)
                    .put(PhotoViewModel2.class, (Provider) photoViewModel2Provider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AlbumDetailActivity activity) {
            // AlbumDetailViewModel comes from BillingHelperFactory, given the album and photo
            // repositories.
            this.albumDetailViewModelProvider = BillingHelperFactory.create(albumsRepositoryProvider, photoRepositoryProvider);
            // MainViewModel is wired exactly as in the main screen, over the user and information
            // repositories.
            this.mainViewModelProvider = MainViewModel_Factory.create(userRepositoryProvider, informationRepositoryProvider);
            this.photoViewModel2Provider = ListenerViewModelFactory.create(photoRepositoryProvider, photoImageDownloaderProvider);
        }

        private AlbumDetailActivity injectAlbumDetailActivity(AlbumDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            AlbumDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(AlbumDetailActivity activity) {
            injectAlbumDetailActivity(activity);
        }
    }

    private final class DataRecoveryActivitySubcomponentBuilder implements DataRecoveryActivitySubcomponent.Builder {
        @Override
        public DataRecoveryActivitySubcomponent create(DataRecoveryActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataRecoveryActivitySubcomponentImpl(activity);
        }
    }

    /**
     * One view model plus a billing client; no fragment builders, so the root dispatcher is used.
     */
    private final class DataRecoveryActivitySubcomponentImpl
            implements DataRecoveryActivitySubcomponent {
        private Provider<PurchaseViewModel> purchaseViewModelProvider;

        private DataRecoveryActivitySubcomponentImpl(DataRecoveryActivity activity) {
            initialize(activity);
        }

        private BillingClientLifecycle billingClientLifecycle() {
            return new BillingClientLifecycle(DaggerAppComponent.this.contextProvider.get());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PurchaseViewModel.class, (Provider) purchaseViewModelProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DataRecoveryActivity activity) {
            this.purchaseViewModelProvider = UserSettingsViewModelFactory.create(receiptRepositoryProvider, settingsRepositoryProvider);
        }

        /**
         * Dispatcher, view-model factory, then a new billing client built over the shared
         * application context.
         */
        private DataRecoveryActivity injectDataRecoveryActivity(DataRecoveryActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            DataRecoveryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            DataRecoveryActivity_MembersInjector.injectBillingClientLifecycle(instance, billingClientLifecycle());
            return instance;
        }

        @Override
        public void inject(DataRecoveryActivity activity) {
            injectDataRecoveryActivity(activity);
        }
    }

    private final class SettingActivitySubcomponentBuilder implements SettingActivitySubcomponent.Builder {
        @Override
        public SettingActivitySubcomponent create(SettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettingActivitySubcomponentImpl(activity);
        }
    }

    /**
     * One view model built from the time settings and user repositories.
     */
    private final class SettingActivitySubcomponentImpl implements SettingActivitySubcomponent {
        private Provider<SettingViewModel> settingViewModelProvider;

        private SettingActivitySubcomponentImpl(SettingActivity activity) {
            initialize(activity);
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingViewModel.class, (Provider) settingViewModelProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SettingActivity activity) {
            this.settingViewModelProvider = SettingViewModelFactory.create(timeSettingsRepositoryProvider, userRepositoryProvider);
        }

        private SettingActivity injectSettingActivity(SettingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            SettingActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(SettingActivity activity) {
            injectSettingActivity(activity);
        }
    }

    private final class CustomizedMemberActivitySubcomponentBuilder
            implements CustomizedMemberActivitySubcomponent.Builder {
        @Override
        public CustomizedMemberActivitySubcomponent create(CustomizedMemberActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomizedMemberActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Two fragment builders and two view models from the customize package; the view models reach
     * only the fragments.
     */
    private final class CustomizedMemberActivitySubcomponentImpl
            implements CustomizedMemberActivitySubcomponent {
        private Provider<MemberListFragmentSubcomponent.Builder> memberListFragmentSubcomponentBuilder;

        private Provider<MemberFragmentSubcomponent.Builder> memberFragmentSubcomponentBuilder;

        /**
         * Both view-model types are written fully qualified, which keeps them apart from the
         * viewmodel-package CustomizedMemberViewModel imported above.
         */
        private Provider<com.pelnoza.akb48mail.viewmodel.customize.CustomizedMemberViewModel> customizedMemberViewModelProvider;

        private Provider<com.pelnoza.akb48mail.viewmodel.customize.MemberViewModel> memberViewModelProvider;

        private CustomizedMemberActivitySubcomponentImpl(CustomizedMemberActivity activity) {
            initialize(activity);
        }

        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            // The sixteen root entries plus MemberListFragment and MemberFragment, 18 to match the
            // hint.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
                    .put(LanguageSettingListActivity.class, (Provider) languageSettingListActivitySubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
                    .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilder)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
                    .put(SubscribeCourseActivity.class, (Provider) subscribeCourseActivitySubcomponentBuilder)
                    .put(UsageSettingsActivity.class, (Provider) usageSettingsActivitySubcomponentBuilder)
                    .put(PhotoDetailActivity.class, (Provider) photoDetailActivitySubcomponentBuilder)
                    .put(MailDetailActivity.class, (Provider) mailDetailActivitySubcomponentBuilder)
                    .put(InheritanceActivity.class, (Provider) inheritanceActivitySubcomponentBuilder)
                    .put(DebugRoomActivity.class, (Provider) debugRoomActivitySubcomponentBuilder)
                    .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilder)
                    .put(AlbumDetailActivity.class, (Provider) albumDetailActivitySubcomponentBuilder)
                    .put(DataRecoveryActivity.class, (Provider) dataRecoveryActivitySubcomponentBuilder)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilder)
                    .put(CustomizedMemberActivity.class, (Provider) customizedMemberActivitySubcomponentBuilder)
                    .put(MailFirebaseMessagingService.class, (Provider) mailFirebaseMessagingServiceSubcomponentBuilder)
                    .put(MemberListFragment.class, (Provider) memberListFragmentSubcomponentBuilder)
                    .put(MemberFragment.class, (Provider) memberFragmentSubcomponentBuilder)
                    .build();
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                    .put(com.pelnoza.akb48mail.viewmodel.customize.CustomizedMemberViewModel.class, (Provider) customizedMemberViewModelProvider)
                    .put(com.pelnoza.akb48mail.viewmodel.customize.MemberViewModel.class, (Provider) memberViewModelProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CustomizedMemberActivity activity) {
            this.memberListFragmentSubcomponentBuilder = new Provider<MemberListFragmentSubcomponent.Builder>() {
                @Override
                public MemberListFragmentSubcomponent.Builder get() {
                    return new MemberListFragmentSubcomponentBuilder();
                }
            };
            this.memberFragmentSubcomponentBuilder = new Provider<MemberFragmentSubcomponent.Builder>() {
                @Override
                public MemberFragmentSubcomponent.Builder get() {
                    return new MemberFragmentSubcomponentBuilder();
                }
            };
            // Built from the customized member repository alone, through the customize package's
            // own factory.
            this.customizedMemberViewModelProvider = com.pelnoza.akb48mail.viewmodel.customize.CustomizedMemberViewModel_Factory.create(customizedMemberRepositoryProvider);
            // MemberViewModel is produced by MemberViewModel_Factory from the customized member
            // and mail repositories.
            this.memberViewModelProvider = com.pelnoza.akb48mail.viewmodel.customize.MemberViewModel_Factory.create(customizedMemberRepositoryProvider, mailRepositoryProvider);
        }

        /**
         * The activity receives only the dispatcher; the view-model factory built in this
         * subcomponent reaches only its two fragments.
         */
        private CustomizedMemberActivity injectCustomizedMemberActivity(
                CustomizedMemberActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            return instance;
        }

        @Override
        public void inject(CustomizedMemberActivity activity) {
            injectCustomizedMemberActivity(activity);
        }

        private final class MemberFragmentSubcomponentBuilder
                implements MemberFragmentSubcomponent.Builder {
            @Override
            public MemberFragmentSubcomponent create(MemberFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberFragmentSubcomponentImpl(fragment);
            }
        }

        private final class MemberFragmentSubcomponentImpl implements MemberFragmentSubcomponent {
            private MemberFragmentSubcomponentImpl(MemberFragment fragment) {
            }

            /**
             * MemberFragment gets this screen's dispatcher and its two-entry view-model factory.
             */
            private MemberFragment injectMemberFragment(MemberFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, CustomizedMemberActivitySubcomponentImpl.this.androidInjector());
                MemberFragmentMembersInjector.injectViewModelFactory(instance, CustomizedMemberActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(MemberFragment fragment) {
                injectMemberFragment(fragment);
            }
        }

        private final class MemberListFragmentSubcomponentBuilder
                implements MemberListFragmentSubcomponent.Builder {
            @Override
            public MemberListFragmentSubcomponent create(MemberListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class MemberListFragmentSubcomponentImpl implements MemberListFragmentSubcomponent {
            private MemberListFragmentSubcomponentImpl(MemberListFragment fragment) {
            }

            /**
             * MemberListFragment is wired the same way, so both fragments share one map of two
             * view-model providers.
             */
            private MemberListFragment injectMemberListFragment(MemberListFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, CustomizedMemberActivitySubcomponentImpl.this.androidInjector());
                MemberListFragmentMembersInjector.injectViewModelFactory(instance, CustomizedMemberActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }

            @Override
            public void inject(MemberListFragment fragment) {
                injectMemberListFragment(fragment);
            }
        }
    }

    /**
     * Serves MailFirebaseMessagingService, keyed in the root activity map.
     */
    private final class MailFirebaseMessagingServiceSubcomponentBuilder implements MailFirebaseMessagingServiceSubcomponent.Builder {
        @Override
        public MailFirebaseMessagingServiceSubcomponent create(MailFirebaseMessagingService service) {
            Preconditions.checkNotNull(service);
            return new MailFirebaseMessagingServiceSubcomponentImpl(service);
        }
    }

    /**
     * No dispatcher is injected into the service; every dependency is set directly as an instance.
     */
    private final class MailFirebaseMessagingServiceSubcomponentImpl
            implements MailFirebaseMessagingServiceSubcomponent {
        private MailFirebaseMessagingServiceSubcomponentImpl(MailFirebaseMessagingService service) {
        }

        /**
         * A new tracker per injection, each wrapping the single FirebaseAnalytics instance.
         */
        private FirebaseTracker firebaseTracker() {
            return new FirebaseTracker(DaggerAppComponent.this.firebaseAnalyticsProvider.get());
        }

        private MailFirebaseMessagingService injectMailFirebaseMessagingService(
                MailFirebaseMessagingService instance) {
            // Five get() calls pull root singletons as instances, creating any not yet built; an
            // exception from one provider stops the later injections.
            MailFirebaseMessagingService_MembersInjector.injectMailDao(instance, mailDaoProvider.get());
            // The mail result DAO is injected through injectMemberDao.
            MailFirebaseMessagingService_MembersInjector.injectMemberDao(instance, mailResultDaoProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectCustomizedMemberRepository(instance, customizedMemberRepositoryProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectMailRepository(instance, mailRepositoryProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
            // The tracker comes last and is the only dependency built fresh rather than taken from
            // a cached provider.
            MailFirebaseMessagingService_MembersInjector.injectAnalyticsTracker(instance, firebaseTracker());
            return instance;
        }

        @Override
        public void inject(MailFirebaseMessagingService service) {
            injectMailFirebaseMessagingService(service);
        }
    }
}
