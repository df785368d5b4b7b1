/*
 * Provides the app's network services and the repositories built on them, each scoped @Singleton.
 * Every service comes from createService, which passes the interface class and the base URL given
 * to the constructor to ServiceFactory.Companion.create, so one URL governs them all. Most
 * repository providers take a service and wrap it in a new repository object. Some also take DAOs,
 * the MailDatabase or AppDispatchers supplied by AppProvidersModule. Because the module holds a
 * constructor argument, an instance must be handed to AppComponent's factory.
 */
package com.pelnoza.akb48mail.di;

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
import com.pelnoza.akb48mail.data.ServiceFactory;
import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.repository.AlbumRepository;
import com.pelnoza.akb48mail.repository.AllPhotosRepository;
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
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
import com.pelnoza.akb48mail.util.AppDispatchers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class ServiceModule {

    /**
     * Base address for every service this module creates; it is fixed at construction.
     */
    private final String baseApiUrl;

    /**
     * The URL is stored as given and is not checked here. It reaches ServiceFactory only when a
     * service provider runs.
     */
    public ServiceModule(String baseApiUrl) {
        this.baseApiUrl = baseApiUrl;
    }

    /**
     * Generic helper used by every service provider; the type of the result follows cls. For
     * example, provideUserService passes UserService.class together with baseApiUrl and gets a
     * UserService back.
     */
    private <T> T createService(Class<T> cls) {
        ServiceFactory.Companion companion = ServiceFactory.Companion;
        String str = this.baseApiUrl;
        return companion.create(cls, str);
    }

    @Provides
    @Singleton
    public SlideMenuService provideSlideMenuService() {
        return createService(SlideMenuService.class);
    }

    @Provides
    @Singleton
    public AlbumRepository provideAlbumsRepository(AlbumsService albumsService) {
        return new AlbumRepository(albumsService);
    }

    @Provides
    @Singleton
    public AlbumsService provideAlbumsService() {
        return createService(AlbumsService.class);
    }

    @Provides
    @Singleton
    public CustomizedMemberRepository provideCustomizedMemberRepository(CustomizedMemberService customizedMemberService, CustomizedMemberDao customizedMemberDao, AppDispatchers appDispatchers) {
        return new CustomizedMemberRepository(customizedMemberService, customizedMemberDao, appDispatchers);
    }

    @Provides
    @Singleton
    public CustomizedMemberService provideCustomizedMemberService() {
        return createService(CustomizedMemberService.class);
    }

    @Provides
    @Singleton
    public UserRepository provideUserRepository(UserService userService) {
        return new UserRepository(userService);
    }

    @Provides
    @Singleton
    public UserService provideUserService() {
        return createService(UserService.class);
    }

    @Provides
    @Singleton
    public InformationMenuService provideInformationMenuService() {
        // No provider in this module takes InformationMenuService as input.
        return createService(InformationMenuService.class);
    }

    @Provides
    @Singleton
    public InformationRepository provideInformationRepository(InformationService informationService) {
        return new InformationRepository(informationService);
    }

    @Provides
    @Singleton
    public InformationService provideInformationService() {
        return createService(InformationService.class);
    }

    @Provides
    @Singleton
    public InheritanceRepository provideInheritanceRepository(InheritanceService inheritanceService) {
        return new InheritanceRepository(inheritanceService);
    }

    @Provides
    @Singleton
    public InheritanceService provideInheritanceService() {
        return createService(InheritanceService.class);
    }

    @Provides
    @Singleton
    public MailRepository provideMailRepository(MailDatabase mailDatabase, MailService mailService, MailDao mailDao, MailResultDao mailResultDao) {
        return new MailRepository(mailDatabase, mailService, mailDao, mailResultDao);
    }

    @Provides
    @Singleton
    public MailService provideMailService() {
        return createService(MailService.class);
    }

    @Provides
    @Singleton
    public PhotoRepository providePhotoRepository(PhotoService photoService, PhotoTempDao photoTempDao) {
        return new PhotoRepository(photoService, photoTempDao);
    }

    @Provides
    @Singleton
    public PhotoService providePhotoService() {
        return createService(PhotoService.class);
    }

    @Provides
    @Singleton
    public AllPhotosRepository provideAllPhotosRepository(AllPhotosService allPhotosService) {
        return new AllPhotosRepository(allPhotosService);
    }

    @Provides
    @Singleton
    public AllPhotosService provideAllPhotosService() {
        return createService(AllPhotosService.class);
    }

    @Provides
    @Singleton
    public SettingsRepository provideStatusHolder() {
        return new SettingsRepository();
    }

    @Provides
    @Singleton
    public ReceiptRepository provideReceiptRepository(ReceiptService receiptService) {
        return new ReceiptRepository(receiptService);
    }

    @Provides
    @Singleton
    public ReceiptService provideReceiptService() {
        return createService(ReceiptService.class);
    }

    @Provides
    @Singleton
    public SubscribeCourseService provideSubscribeCourseService() {
        // No provider in this module takes SubscribeCourseService as input.
        return createService(SubscribeCourseService.class);
    }

    @Provides
    @Singleton
    public ReceiveMemberRepository provideReceiveMemberRepository(ReceiveMemberService receiveMemberService) {
        return new ReceiveMemberRepository(receiveMemberService);
    }

    @Provides
    @Singleton
    public ReceiveMemberService provideReceiveMemberService() {
        return createService(ReceiveMemberService.class);
    }

    @Provides
    @Singleton
    public TimeSettingsRepository provideLocalSettingsStore() {
        return new TimeSettingsRepository();
    }

    @Provides
    @Singleton
    public SlideMenuRepository provideSlideMenuRepository(SlideMenuService slideMenuService) {
        return new SlideMenuRepository(slideMenuService);
    }
}
