/*
 * Checks MyApplication's app-open ad flow in the process Host sets up for each test. A full-screen
 * ad's show reports it as shown at once but posts its dismissal to the main looper, so the
 * caller's completion callback, counted in done, fires only after the looper idles. Tests cover
 * the first show, the show on returning to the foreground, a second show while one is on screen,
 * and an ad held too long.
 */
package id.melratec.cheatgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final AtomicInteger done = new AtomicInteger();
    private MyApplication app;
    private ActivityController<MainActivity> main;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        app = (MyApplication) context;
        main = Host.launch();
    }

    @After
    public void toBackground() {
        Host.toBackground();
    }

    private void show() {
        // done counts how often the caller is told the show has ended.
        app.showAdIfAvailable(main.get(), done::incrementAndGet);
    }

    @Test
    public void startLoadsAnAppOpenAdWhenTheProcessComesToTheForeground() {
        assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());
        // The ad loaded on ON_START is shown, and the caller is told once it is dismissed.
        show();
        // Still zero: the dismissal is queued, not yet run.
        assertEquals(0, done.get());
        Host.idle();
        assertEquals(1, done.get());
    }

    @Test
    public void comingBackToTheForegroundShowsTheLoadedAdThenLoadsTheNext() {
        main.pause().stop();
        // One second on lets the process lifecycle's delayed stop arrive, so the resume below
        // counts as a return to the foreground.
        Host.settle();
        // Drops the first start's logs so only the return is compared.
        ShadowLog.clear();
        main.restart().resume();
        Host.idle();
        List<String> logs = ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("Will show ad.", "onAdShowedFullScreenContent.",
                "onAdDismissedFullScreenContent.", "onAdLoaded."), logs);
    }

    @Test
    public void aShowWhileAnAdIsShowingIsRefusedWithoutTellingItsCaller() {
        show();
        // Comes while the first ad is still on screen, because its dismissal has not run.
        show();
        Host.idle();
        assertEquals(1, done.get());
    }

    @Test
    public void anAdHeldForFourHoursIsNotShownAndANewOneLoads() throws Exception {
        Field managerField = MyApplication.class.getDeclaredField("appOpenAdManager");
        managerField.setAccessible(true);
        Object manager = managerField.get(app);
        Field loadTime = manager.getClass().getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Pushes the load time four hours back so the held ad counts as expired.
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * 3600_000L);
        show();
        // The expired ad is not shown, so the caller is told at once, without idling, and a new
        // load is queued.
        assertEquals(1, done.get());
        Host.idle();
        show();
        assertEquals(1, done.get());
        Host.idle();
        // The second show uses the freshly loaded ad, whose dismissal comes after idling.
        assertEquals(2, done.get());
    }
}
