/*
 * Sets up ads when the process starts and shows a full-screen app-open ad when the app as a whole
 * returns to the foreground. onCreate registers this object for activity callbacks, starts the
 * Mobile Ads SDK and observes the process lifecycle. onActivityStarted records the activity that
 * will host the ad, and onMoveToForeground hands it to AppOpenAdManager. The manager keeps at most
 * one loaded ad, with flags for a load in progress and an ad on screen. After an ad is dismissed,
 * fails, or is missing, it starts loading the next one, so a foreground event with no fresh ad
 * only starts a load and the ad appears on a later one.
 */
package id.melratec.cheatgame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Date;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Most recent activity started while no ad was on screen, and the host for the foreground ad;
     * activities started during an ad never replace it.
     */
    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, MyApplication::onAdsInitialized);
        // Observing the process lifecycle rather than one activity makes ON_START fire when the
        // whole app comes back to the foreground, not on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    static void onAdsInitialized(InitializationStatus initializationStatus) {
        logAdsInitialized(initializationStatus);
    }

    private static void logAdsInitialized(InitializationStatus initializationStatus) {
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstance) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, the started activity is not recorded, so the next foreground ad
        // is not aimed at whatever opened during the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Uses the overload with an empty listener; currentActivity is whichever activity last
        // started outside an ad.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /**
     * Lets a caller continue from the listener once the ad flow is over. The listener runs at once
     * when no fresh ad exists, after dismissal or a show failure otherwise, and not at all when an
     * ad is already on screen.
     */
    public void showAdIfAvailable(
            @NonNull final Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";
        private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"; //AD UNIT ID

        /**
         * Single cached ad. It is null before the first successful load and after a shown ad is
         * dismissed or fails, and isAdAvailable then reports false.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * True from the start of a request until either load callback fires; loadAd checks it so a
         * second request is not issued meanwhile.
         */
        private boolean isLoadingAd = false;
        /**
         * Also read by the outer class to decide whether to record a started activity.
         */
        private boolean isShowingAd = false;

        /**
         * Wall-clock milliseconds of the last successful load; the initial 0 is never checked
         * alone, because appOpenAd is null until a load succeeds.
         */
        private long loadTime = 0;

        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }

        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // Returns without calling the listener, so a waiting caller gets no callback in this
            // case.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // With no ad, or only a stale one, the caller is released right away and a load starts
            // for the next request.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // The callback is attached before show so both dismissal and failure are caught; each
            // path clears the ad, resets the flag, releases the caller and reloads.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
            // Raised before show so another request arriving while the ad opens returns early
            // instead of showing a second time.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        private boolean isAdAvailable() {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 =
            // 14,400,000, so it is available; at 5 hours it is not, and loadAd will replace it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void loadAd(Context context) {
            // A stale ad still held in appOpenAd passes this check, because isAdAvailable is false
            // for it, so it gets replaced.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AD_UNIT_ID, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // Stamped only on success, for the age check in
                            // wasLoadTimeLessThanNHoursAgo.
                            loadTime = (new Date()).getTime();

                            Log.d(LOG_TAG, "onAdLoaded.");

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Only the flag is reset, so a later show request can issue a new
                            // load; nothing retries here on its own.
                            isLoadingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Age of the cached ad in milliseconds, compared against numHours at 3,600,000 ms per
            // hour.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }
}
