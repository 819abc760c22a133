/*
 * Checks MainActivity's screen, search, drawer and grid layout, each test in a fresh simulated
 * process that Host builds before it and tears down after it. Helpers read cards that the grid's
 * layout manager has laid out, open the toolbar search, and wait for filtering that finishes off
 * the main thread. Several tests open a second MainActivity in the same process to stand for the
 * next start, so any choice the test expects to survive must have been stored.
 */
package id.melratec.cheatgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void launch() {
        // Host.launch resets the startup state and builds the launcher activity fully set up, so
        // the grid already has an adapter and laid-out cards.
        main = Host.launch().get();
        grid = main.findViewById(R.id.recycler_view);
    }

    @After
    public void toBackground() {
        // Stops and destroys every activity the test opened, including second ones from Host.open,
        // so the next test comes to the foreground anew.
        Host.toBackground();
    }

    private View card(int position) {
        // findViewByPosition returns only laid-out children; a position off screen gives null,
        // which is why the tests use the first few positions.
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Toolbar toolbar() {
        return main.findViewById(R.id.toolbar);
    }

    private EditText openSearch() {
        // The same menu item both opens the search and, when it is open, clears and closes it, as
        // the search test's second tap relies on.
        toolbar().getMenu().performIdentifierAction(R.id.action_settings, 0);
        return main.getSupportActionBar().getCustomView().findViewById(R.id.idCcari);
    }

    private void filtered(int count) {
        // Polls up to 200 times, 10 ms apart, idling the main looper between checks; if the count
        // is never reached the assertion below fails. settle then lays out the new cards for
        // card().
        Host.idleUntil(() -> grid.getAdapter().getItemCount() == count);
        assertEquals(count, grid.getAdapter().getItemCount());
        Host.settle();
    }

    private View drawerControl(int item, int control) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's switch, radio buttons and rate control live inside each menu item's action
        // view, not on the item.
        return nav.getMenu().findItem(item).getActionView().findViewById(control);
    }

    @Test
    public void gridShowsTheGamesWithNameAndYear() {
        assertEquals("Cheat Code", toolbar().getTitle());
        assertEquals("PlayStation 2", toolbar().getSubtitle());
        // 48 is the full list, the count the grid must return to whenever a search closes.
        assertEquals(48, grid.getAdapter().getItemCount());
        assertEquals("Mortal Kombat Shaolin Monks", text(card(0), R.id.name));
        assertEquals("Tahun : 2005", text(card(0), R.id.rating));
        assertEquals("Tahun : 2006", text(card(1), R.id.rating));
    }

    @Test
    public void searchFiltersTheGridAndHidesTheBannerUntilClosed() {
        View banner = main.findViewById(R.id.bannernyaLayout);
        openSearch().setText("gta");
        // The banner hides as soon as text is entered, before the filtered result arrives.
        assertEquals(View.GONE, banner.getVisibility());
        filtered(3);
        assertEquals("GTA San Andreas", text(card(0), R.id.name));
        // The clear icon is the same menu item.
        toolbar().getMenu().performIdentifierAction(R.id.action_settings, 0);
        filtered(48);
        assertEquals(View.VISIBLE, banner.getVisibility());
        openSearch().setText("CITY");
        filtered(2);
        // Back with the search open closes it and restores the full list, like the clear icon.
        main.onBackPressed();
        filtered(48);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void tappingACoverOpensItsCheats() {
        card(1).findViewById(R.id.thumbnail).performClick();
        // Robolectric records the started intent without launching it, so the extras can be read
        // directly.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewCheat.class.getName(), started.getComponent().getClassName());
        assertEquals("Bully Scholarship", started.getStringExtra("nm_game"));
        assertEquals("https://www.dropbox.com/s/sampleshare0002/bully.pdf?raw=1",
                started.getStringExtra("nm_url"));
        assertEquals("Tahun : 2006", started.getStringExtra("tahun"));
    }

    @Test
    public void darkModeIsStoredAndRestoredAtTheNextStart() {
        drawerControl(R.id.nav_dark_mode, R.id.nav_item_switch).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Host.idle();
        // With a null intent this second activity stands for the next start; it can show the
        // switch checked only if the choice was stored.
        main = Host.open(MainActivity.class, null).get();
        assertTrue(((Switch) drawerControl(R.id.nav_dark_mode, R.id.nav_item_switch)).isChecked());
        // Masking uiMode keeps just the night bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void columnChoiceIsStoredAndRestoredAtTheNextStart() {
        drawerControl(R.id.nav_sort_view, R.id.nav_item_radio_3).performClick();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        main = Host.open(MainActivity.class, null).get();
        grid = main.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(((RadioButton) drawerControl(R.id.nav_sort_view, R.id.nav_item_radio_3)).isChecked());
    }

    @Test
    public void rateOpensTheStorePage() {
        drawerControl(R.id.nav_rate, R.id.nav_item_rate).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"),
                started.getData());
    }

    /** Lets the drawer's slide finish: the host draws no frames, so its scroll is computed here. */
    private static boolean settledOpen(DrawerLayout drawer) {
        // Moves time on one second so the drawer's slide is due.
        Host.settle();
        // Steps the drawer's drag helper to its final position, which frame drawing would normally
        // do.
        drawer.computeScroll();
        Host.idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void drawerItemClosesTheDrawerAndBackClosesSearchThenDrawerThenMovesBack() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // Picking a drawer item closes the drawer.
        assertFalse(settledOpen(drawer));

        openSearch();
        drawer.openDrawer(GravityCompat.START, false);
        // With both search and drawer open, the first back closes the search only: the banner
        // returns while the drawer stays open.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannernyaLayout).getVisibility());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        assertFalse(settledOpen(drawer));
        main.onBackPressed();
        // The third back sends the task to the back instead of finishing the activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cellsAreEvenlySpacedInFourAndThreeColumns() {
        assertEvenlySpaced(4);
        drawerControl(R.id.nav_sort_view, R.id.nav_item_radio_3).performClick();
        Host.settle();
        assertEvenlySpaced(3);
    }

    /**
     * Outer edges and every gap between two cells of a row are one spacing wide; only the top row
     * has a top edge.
     */
    private void assertEvenlySpaced(int columns) {
        RecyclerView.LayoutManager layout = grid.getLayoutManager();
        // Three dp in pixels; at density 2.0, round(6.0) gives 6.
        int spacing = Math.round(3 * main.getResources().getDisplayMetrics().density);
        for (int row = 0; row < 2; row++) {
            // The first position of a row; in four columns row 1 starts at position 4.
            int first = row * columns;
            assertEquals(spacing, layout.getLeftDecorationWidth(card(first)));
            assertEquals(spacing, layout.getRightDecorationWidth(card(first + columns - 1)));
            for (int position = first; position < first + columns; position++) {
                assertEquals(row == 0 ? spacing : 0, layout.getTopDecorationHeight(card(position)));
                if (position + 1 < first + columns) {
                    // The gap between neighbours is split across both cells' decorations, so only
                    // their sum is checked against one spacing.
                    assertEquals(spacing, layout.getRightDecorationWidth(card(position))
                            + layout.getLeftDecorationWidth(card(position + 1)));
                }
            }
        }
    }
}
