package id.melratec.cheatgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the device host's part for each test, which is a new app process there: the startup
 * provider that attaches ProcessLifecycleOwner to this test's MyApplication, the activities, and
 * the move to the background and the end of the process afterwards, so that the next test comes
 * to the foreground anew.
 */
final class Host {
    /**
     * Activities opened since the last launch; toBackground stops and destroys them in this order.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Host() {
    }

    static ActivityController<MainActivity> launch() {
        started.clear();
        // A new process has no AppInitializer yet; the tests share one class loader, so drop it.
        try {
            // A missing field fails the test at once instead of leaving the old initializer in
            // place.
            Field appInitializer = AppInitializer.class.getDeclaredField("sInstance");
            appInitializer.setAccessible(true);
            appInitializer.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Must follow the reset, so the initializers run again for this test's application.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        return open(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before it is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /**
     * Runs the main-looper work due now without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper one second on, so that views lay out and the process's stop comes. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles the main looper until the condition holds, while other threads (a filter) work. */
    static void idleUntil(BooleanSupplier condition) {
        // Gives up after 200 rounds of 10 ms, about two seconds, without failing; callers assert
        // the condition themselves.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    static void toBackground() {
        for (ActivityController<?> controller : started) {
            // Every opened activity must be a LifecycleOwner, or this cast throws.
            Lifecycle.State state = ((LifecycleOwner) controller.get())
                    .getLifecycle().getCurrentState();
            // Only activities still started are paused and stopped, so none is stopped twice.
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.pause().stop();
            }
        }
        // The second on lets ProcessLifecycleOwner's delayed stop run, so the process reaches the
        // background.
        settle();
        // The process ends: its activities are gone, and its application no longer observes the
        // next test's process.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // The application must be a LifecycleObserver, or this cast throws.
        ProcessLifecycleOwner.get().getLifecycle()
                .removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
    }
}
