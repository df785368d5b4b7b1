/*
 * Sets up the application: it builds the dependency-injection graph, applies the stored locale,
 * runs startup work and keeps process-wide references to itself and to the foreground activity.
 * attachBaseContext runs first. It opens preferences, wraps the base context with the stored
 * locale and then installs MultiDex. onCreate then runs the app initializer and returns early
 * inside the LeakCanary analyzer process. Otherwise it stores the static instance, creates the
 * notification channel and registers lifecycle callbacks. Those callbacks set currentActivity on
 * resume and clear it on stop, so other code can reach the app through Companion.requireInstance()
 * and read getCurrentActivity().
 */
package com.pelnoza.akb48mail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelnoza.akb48mail.di.AppComponent;
import com.pelnoza.akb48mail.di.DaggerAppComponent;
import com.pelnoza.akb48mail.di.ServiceModule;
import com.pelnoza.akb48mail.platform.PlatformCheck;
import com.pelnoza.akb48mail.setup.AppInitializer;
import com.pelnoza.akb48mail.util.DeviceUtil;
import com.pelnoza.akb48mail.util.LocaleUtil;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import kotlin.jvm.internal.Intrinsics;

public class App extends DaggerApplication {
  /**
   * Gives access to requireInstance(); it is built through the constructor that takes a marker,
   * with null as the marker.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Stays null until onCreate reaches its assignment. It stays null for good in the LeakCanary
   * analyzer process, because onCreate returns before that point.
   */
  @SuppressLint("StaticFieldLeak")
  private static App instance;
  /**
   * Holds the last resumed activity, or null once that activity stops; only the callbacks
   * registered in onCreate change it, through setCurrentActivity.
   */
  private Activity currentActivity;

  public static final App getInstance() {
    return App.instance;
  }

  /**
   * Static setter that the anonymous lifecycle callbacks use to write the private field.
   */
  public static final void setCurrentActivity(App app, Activity activity) {
    app.currentActivity = activity;
  }

  /**
   * Registers a high-importance channel that uses the default notification sound and the vibration
   * pattern from DeviceUtil; nothing happens unless DeviceUtil reports SDK level O or higher.
   */
  private final void createDefaultNotificationChannel() {
    DeviceUtil deviceUtil = DeviceUtil.Instance;
    if (deviceUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
      String defaultChannelId = getString(R.string.default_notification_channel_id);
      Intrinsics.checkExpressionValueIsNotNull(defaultChannelId, "getString(R.string.defau…_notification_channel_id)");
      String defaultChannelName = getString(R.string.default_notification_channel_name);
      Intrinsics.checkExpressionValueIsNotNull(defaultChannelName, "getString(R.string.defau…otification_channel_name)");

      NotificationManager manager = getSystemService(NotificationManager.class);

      NotificationChannel channel = new NotificationChannel(defaultChannelId, defaultChannelName,
          NotificationManager.IMPORTANCE_HIGH);
      AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(
          AudioAttributes.USAGE_NOTIFICATION).build();
      channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
          audioAttributes);
      channel.setVibrationPattern(deviceUtil.getVibrationPattern());
      // If the system returns no NotificationManager, the channel is skipped without any error.
      if (manager != null) {
        manager.createNotificationChannel(channel);
      }
    }
  }

  @Override
  protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
    // Builds the injector from this application and a ServiceModule that carries the base API URL
    // read from resources.
    AppComponent.Factory factory = DaggerAppComponent.factory();
    String string = getString(R.string.base_api_url);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.base_api_url)");
    return factory.create(this, new ServiceModule(string));
  }

  @Override
  protected void attachBaseContext(Context base) {
    Intrinsics.checkParameterIsNotNull(base, "base");
    // attachLocale reads the stored language, so the preferences must be open first.
    PreferenceUtil.init(base);
    // The locale-wrapped context becomes the base context, so resources resolved through this
    // application use the stored language.
    super.attachBaseContext(LocaleUtil.Companion.attachLocale(base));
    // Runs after super.attachBaseContext, so the application already has a base context when
    // MultiDex installs.
    androidx.multidex.MultiDex.install(this);
  }

  public final Activity getCurrentActivity() {
    return this.currentActivity;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
    super.onConfigurationChanged(newConfig);
    // Reapplies the stored locale after the superclass has taken in the new configuration.
    LocaleUtil.Companion.applyLocale(this);
  }

  @Override
  public void onCreate() {
    try {
      super.onCreate();
      // Runs before the analyzer check, so it also runs in the LeakCanary analyzer process.
      AppInitializer.INSTANCE.init(this);
      // In the analyzer process onCreate stops here, so no instance, channel or lifecycle
      // callbacks are set up.
      if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
        return;
      }
      com.squareup.leakcanary.LeakCanary.install(this);
      // The security provider update runs only on API 19 and only when PlatformCheck reports
      // availability; its checked exceptions reach the catch below.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && PlatformCheck.isAvailable(this)) {
        com.google.android.gms.security.ProviderInstaller.installIfNeeded(this);
      }
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
      // Assigned only after every earlier step succeeded; requireInstance() throws if it is called
      // before this line.
      instance = this;
      createDefaultNotificationChannel();

      registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity,
            Bundle savedInstanceState) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityStarted(Activity activity) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
          // Each resumed activity becomes current and replaces the one before it.
          App.setCurrentActivity(App.this, activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
          // Clears only if the stopped activity is still current. For example, if B resumes before
          // A stops, A's stop leaves B in place.
          if (App.this.getCurrentActivity() == activity) {
            App.setCurrentActivity(App.this, null);
          }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
            Bundle outState) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
          Intrinsics.checkParameterIsNotNull(activity, "activity");
        }
      });
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves onCreate as is, without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from startup without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Constructor that ignores its marker argument; App calls it with null.
     */
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    public final App requireInstance() {
      App instance = App.getInstance();
      // Null until onCreate has stored the instance;
      // Intrinsics.throwUninitializedPropertyAccessException is called with the field name in that
      // case.
      if (instance == null) {
        Intrinsics.throwUninitializedPropertyAccessException("instance");
      }
      return instance;
    }
  }
}
