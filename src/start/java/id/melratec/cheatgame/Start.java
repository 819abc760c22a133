/*
 * Runs the app's launch under Robolectric from a plain Java entry point and prints the main screen
 * as text. main hands this class to JUnit, which runs the one test under the runner named in
 * @RunWith, so that test gets an Android environment. The test resolves the launcher from the
 * package's own launch intent, builds that activity through its full setup, and drains the main
 * looper before reading views. The process exit code reports whether that test passed.
 */
package id.melratec.cheatgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric is the host. It creates MyApplication from the manifest, sets
 * up the host's startup provider, opens the manifest's launcher activity and prints what the main
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits with 0 only when the test finished without a failure or error; any failure's stack
        // trace has already gone to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // On a device the system creates this provider before any activity, so it is set up here
        // first; it runs the app's androidx.startup initializers.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The manifest decides which activity starts; getLaunchIntentForPackage returns null when
        // no launcher activity is declared, and the next line would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs what is already queued on the paused main looper, such as posted callbacks, so the
        // views read below show their settled state.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println(toolbar.getTitle() + " - " + toolbar.getSubtitle());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // Each item is bound into a fresh holder of its own view type instead of being read from
        // the laid-out grid, so items off screen are printed too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder card = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(card, i);
            TextView name = card.itemView.findViewById(R.id.name);
            TextView year = card.itemView.findViewById(R.id.rating);
            System.out.println(name.getText() + " | " + year.getText());
        }
    }
}
