/*
 * Shows a grid of PlayStation 2 game covers, filled from a fixed list in onCreate, with a toolbar
 * search bar that filters the adapter as text is typed. A navigation drawer holds a dark-mode
 * switch, a rate button and two radio buttons that pick a 3- or 4-column grid. Their listeners
 * write to one SharedPreferences file, and onCreate reads that file back to restore both choices.
 * The isSearchOpened flag ties together the menu item, Back and closeSearch, and
 * onPrepareOptionsMenu must have captured the search item before handleMenuSearch or closeSearch
 * runs.
 */
package id.melratec.cheatgame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the drawer's item listener in onCreate, so onNavigationItemSelected receives
 * taps on drawer items.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ActionBar actionBar;
    /**
     * Search field inside the custom action bar view; it is replaced each time search opens, and
     * closeSearch reads it to hide the keyboard.
     */
    EditText cari;
    /**
     * Hidden while search is open and shown again by closeSearch.
     */
    LinearLayout banner;
    /**
     * Toolbar item that toggles search; it stays null until onPrepareOptionsMenu runs, and its
     * icon swaps between a search mark and a clear mark.
     */
    private MenuItem mSearchAction;
    /**
     * True from the moment handleMenuSearch opens the bar until closeSearch runs; Back and the
     * menu item both branch on it.
     */
    private boolean isSearchOpened = false;
    private DrawerLayout drawerLayout;
    private PCAdapter adapter;
    private List<PC> PCList;
    private RecyclerView recyclerView;
    private Switch darkModeSwitch;
    /**
     * Opened in onCreate from the file named grid4, which holds both the grid4 and night_mode
     * keys; the listeners that write to it can only fire after that point.
     */
    SharedPreferences sharedPreferences = null;
    private Button btnRate;
    private RadioButton col3;
    private RadioButton col4;

    /**
     * Back undoes one layer at a time: first the open search bar, then the open drawer. With
     * neither open, moveTaskToBack(true) sends the whole task to the background instead of
     * finishing this activity.
     */
    @Override
    public void onBackPressed() {
        if (isSearchOpened) {
            closeSearch();
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
            } else {
                this.moveTaskToBack(true);
            }
        }
    }

    /**
     * Builds the views, wires the drawer controls, then restores the saved grid width and night
     * mode, and loads the games last. Listeners are attached before the saved state is applied, so
     * checking a control here can fire its listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cheat Code");
        toolbar.setSubtitle("PlayStation 2");
        setSupportActionBar(toolbar);
        banner = findViewById(R.id.bannernyaLayout);
        recyclerView = findViewById(R.id.recycler_view);
        PCList = new ArrayList<>();
        adapter = new PCAdapter(this, PCList);
        // A 4-column grid is set first so the adapter and decoration have a layout; the saved
        // choice below may replace it.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // 3 dp of spacing, converted by dpToPx; on a screen with density 3.0 that is 9 px between
        // cells and at the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration
                (dpToPx(3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Reapplies the white tint on every slide step so the navigation icon keeps that
                // colour while the drawer moves.
                toolbar.getNavigationIcon().setColorFilter(
                        ContextCompat.getColor(MainActivity.this,
                                R.color.white),
                        PorterDuff.Mode.SRC_ATOP);
            }
        };
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state; the
        // white tint below is applied after it.
        toggle.syncState();
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP);
        }
        // The dark-mode, rate and sort entries are action views inside drawer menu items, so their
        // widgets are found through getActionView and get their own listeners;
        // onNavigationItemSelected does not act on them.
        darkModeSwitch = navigationView.getMenu().findItem(R.id.nav_dark_mode).getActionView().findViewById(R.id.nav_item_switch);
        darkModeSwitch.setOnCheckedChangeListener(this::applyNightMode);
        btnRate = navigationView.getMenu().findItem(R.id.nav_rate).getActionView().findViewById(R.id.nav_item_rate);
        btnRate.setOnClickListener(this::openStorePage);
        View sortView = navigationView.getMenu().findItem(R.id.nav_sort_view).getActionView();
        col4 = sortView.findViewById(R.id.nav_item_radio_4);
        col3 = sortView.findViewById(R.id.nav_item_radio_3);
        col4.setOnClickListener(this::showFourColumns);
        col3.setOnClickListener(this::showThreeColumns);
        // On a first run both keys fall back to their defaults: night mode off and the 4-column
        // grid.
        sharedPreferences = getSharedPreferences("grid4", MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("night_mode", false);
        boolean is4Column = sharedPreferences.getBoolean("grid4", true);
        RadioButton colView;
        if (is4Column) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            // invalidateItemDecorations makes the spacing be measured again against the new span
            // count.
            recyclerView.invalidateItemDecorations();
            colView = col4;
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.invalidateItemDecorations();
            colView = col3;
        }
        // Only the radio button's checked state changes here; its click listener does not run, so
        // nothing is written back to preferences.
        colView.setChecked(true);
        // Because the switch listener is already attached, setChecked calls applyNightMode
        // whenever it changes the switch's state, which stores the same value again.
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            darkModeSwitch.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            darkModeSwitch.setChecked(false);
        }
        // Runs after the adapter is attached, so the notifyDataSetChanged at its end reaches a
        // live RecyclerView.
        prepareGames();
    }

    /**
     * Adds evenly split gaps between grid cells. The column arithmetic uses the span count of the
     * grid layout in use, so the decoration added once in onCreate stays right after the layout is
     * switched between 3 and 4 columns.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels between neighbouring cells; when includeEdge is true it is also the outer
         * margin.
         */
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // The cast relies on the RecyclerView using a GridLayoutManager, as every layout this
            // activity sets does.
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int position = holder != null ?
                    holder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;
            int column = position % spanCount;
            if (includeEdge) {
                // The left and right shares of neighbouring columns add up to one full spacing.
                // With spacing 9 and 4 columns, column 0 gets 9 and 2, column 1 gets 7 and 4,
                // column 2 gets 5 and 6, and column 3 gets 3 and 9. The inner gaps are 2+7, 4+5
                // and 6+3, all 9, and both outer edges are 9.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets a top gap, while every row gets a bottom gap, so each
                // gap between rows is one spacing.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges the outer columns get 0 on their outer side. With spacing 9 and 4
                // columns the left offsets are 0, 2, 4, 6 and the right offsets are 7, 5, 3, 0, so
                // the inner gaps 7+2, 5+4 and 3+6 are all 9.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Here every row except the first gets a top gap, so the grid has no outer top or
                // bottom margin.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels using the screen density and rounds to the
     * nearest pixel; for example, 3 dp at density 2.75 is 8.25, which becomes 8.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics()));
    }

    /**
     * Sets the app-wide night mode and stores the choice under night_mode, which onCreate reads on
     * the next launch. When the mode actually changes, AppCompat recreates started activities, so
     * onCreate runs again and rebuilds this screen from the stored values.
     */
    private void applyNightMode(@NonNull CompoundButton buttonView,
                                boolean isChecked) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("night_mode", true);
            editor.apply();
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("night_mode", false);
            editor.apply();
        }
    }

    /**
     * Takes a View only to match OnClickListener, as wired in onCreate; the listing opens in
     * whichever app handles a VIEW intent for that URI.
     */
    void openStorePage(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
    }

    /**
     * Swaps in a new 4-column layout manager, re-measures the spacing and stores grid4 as true, so
     * the next onCreate restores this width and checks col4.
     */
    void showFourColumns(View view) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.invalidateItemDecorations();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("grid4", true);
        editor.apply();
    }

    /**
     * Stores grid4 as false, so the next onCreate builds a 3-column grid and checks col3.
     */
    void showThreeColumns(View view) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.invalidateItemDecorations();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("grid4", false);
        editor.apply();
    }

    /**
     * Fills PCList with one PC per game: title, release year, cover drawable and a link. Each
     * entry uses the cover at its own position, so a new game needs its cover and its entry added
     * at the same index. The array holds 48 covers, indices 0 to 47, one for each of the 48
     * entries.
     */
    private void prepareGames() {
        // Drawable ids listed in the same order as the entries below; covers[i] is the cover of
        // the i-th game added.
        int[] covers = new int[]{
                R.drawable.mortal,
                R.drawable.bullyy,
                R.drawable.downhill,
                R.drawable.fifa,
                R.drawable.tenchu,
                R.drawable.gta,
                R.drawable.resident4,
                R.drawable.naruto3,
                R.drawable.gitarhero,
                R.drawable.underground2,
                R.drawable.ghostrider,
                R.drawable.godhand,
                R.drawable.godofwar,
                R.drawable.smack,
                R.drawable.mostwantedbe,
                R.drawable.harvest,
                R.drawable.tekken5,
                R.drawable.jetlihonor,
                R.drawable.dynastywarior5,
                R.drawable.gtavicecity,
                R.drawable.armagedon,
                R.drawable.bakugan,
                R.drawable.basara2,
                R.drawable.gtaliberty,
                R.drawable.thesims2,
                R.drawable.godfather,
                R.drawable.spidermanulti,
                R.drawable.finalfantasyx,
                R.drawable.shadowcolosus,
                R.drawable.jamesbond,
                R.drawable.legobatman,
                R.drawable.ben10alien,
                R.drawable.dragonball3,
                R.drawable.empat_x_empat_evo_2,
                R.drawable.empat_x_empat_evolution,
                R.drawable.ac5box_unsung_war,
                R.drawable.age_of_empires_2_the_age_of_kings,
                R.drawable.and_1_streetball,
                R.drawable.area_51,
                R.drawable.army_men_air_attack_2,
                R.drawable.army_men_sarge_heroes_2,
                R.drawable.army_men_rts,
                R.drawable.astro_boy_the_video_game,
                R.drawable.lima_puluh_cent_bulletproof,
                R.drawable.def_jam_for_ny,
                R.drawable.def_jam_vendetta,
                R.drawable.rumble_racing,
                R.drawable.avatarburning,
        };
        PC pc = new PC("Mortal Kombat Shaolin Monks", "2005", covers[0], "https://www.dropbox.com/s/sampleshare0001/How%20To%20Create%20Speech%20To%20Text%20To%20Speech.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Bully Scholarship", "2006", covers[1], "https://www.dropbox.com/s/sampleshare0002/bully.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Downhill Domination", "2003", covers[2], "https://www.dropbox.com/s/sampleshare0003/downhill.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Fifa Street 2", "2006", covers[3], null);
        PCList.add(pc);
        pc = new PC("Tenchu 3 Wrarth Of Heaven", "2003", covers[4], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("GTA San Andreas", "2004", covers[5], "https://www.dropbox.com/s/sampleshare0005/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Resident Evil 4", "2005", covers[6], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Naruto Ultimate Ninja 3", "2005", covers[7], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Guitar Hero", "2005", covers[8], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Underground 2", "2004", covers[9], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Ghost Rider", "2007", covers[10], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("God Hand", "2006", covers[11], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("God Of War 2", "2007", covers[12], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Smack Down Pain", "2003", covers[13], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Most Wanted Black Edition", "2005", covers[14], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Harvest Moon : A Wonderful Life", "2003", covers[15], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Tekken 5", "2004", covers[16], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Jet li Rise To Honor", "2004", covers[17], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Dynasty Warrior 5", "2005", covers[18], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("GTA Vice City", "2002", covers[19], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Mortal Kombat Armagedon", "2006", covers[20], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Bakugan Battle Browlers", "2009", covers[21], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Basara 2", "2007", covers[22], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("GTA Liberty City", "2005", covers[23], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("The Sims 2", "2004", covers[24], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("The GodFather", "2006", covers[25], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Spiderman Ultimate", "2012", covers[26], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Final Fantasy X", "2001", covers[27], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Shadow of The Colossus", "2005", covers[28], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("James Bond: Everything Or Nothing", "2003", covers[29], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Lego Batman", "2017", covers[30], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Ben 10 Alien Force", "2008", covers[31], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Dragon Ball Z Budokai Tenkaichi 3", "2007", covers[32], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("4x4 Evolution 2", "2001", covers[33], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("4x4 Evolution", "2000", covers[34], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Ace Combat 5: The Unsung War", "2004", covers[35], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Age of Empires II: The Age of Kings", "1999", covers[36], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("And 1 Streetball", "2006", covers[37], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Area 51", "2005", covers[38], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Army Men: Air Attack 2", "2000", covers[39], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Army Men: Sarges Heroes 2", "1999", covers[40], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Army Men: RTS", "2002", covers[41], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Astro Boy: The Video Game", "2009", covers[42], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("50 Cent: Bulletproof", "2005", covers[43], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Def Jam: Fight For NY", "2004", covers[44], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Def Jam Vendeta", "2003", covers[45], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Rumble Racing", "2001", covers[46], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        pc = new PC("Avatar: The Last Air Bender - Burning Earth", "2007", covers[47], "https://www.dropbox.com/s/sampleshare0004/GTA.pdf?raw=1");
        PCList.add(pc);
        // The list was given to the adapter while still empty in onCreate, so the adapter is told
        // afterwards that its data changed; this one call covers all 48 additions.
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the search bar, from the menu item or from Back. An empty query removes any filter
     * and shows the full list again.
     */
    private void closeSearch() {
        // Puts the toolbar title back in place of the custom search view. actionBar and cari were
        // set when handleMenuSearch opened the bar, and closeSearch needs both.
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(cari.getWindowToken(), 0);
        // The search icon replaces the clear mark that handleMenuSearch set while the bar was
        // open.
        mSearchAction.setIcon(R.drawable.ic_search);
        adapter.getFilter().filter("");
        isSearchOpened = false;
        banner.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the search bar on or off. When it opens, the action bar gets a custom search
     * layout, and each text change filters the adapter. When it closes, closeSearch undoes
     * that.
     */
    public void handleMenuSearch() {
        // actionBar is set here on first use. onBackPressed and closeSearch read it, and
        // they only reach it while isSearchOpened is true, which happens after this line has run.
        actionBar = getSupportActionBar();
        if (isSearchOpened) {
            closeSearch();
        } else {
            // A fresh search layout is inflated each time the bar opens, so cari and its
            // TextWatcher belong to that new view.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.kolom_pencarian);
            actionBar.setDisplayShowTitleEnabled(false);
            cari = actionBar.getCustomView().findViewById(R.id.idCcari);
            cari.setTextColor(Color.WHITE);
            cari.setHintTextColor(Color.parseColor("#FFDFDFDF"));
            cari.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters on every keystroke using the whole current text rather than only the
                    // change; the adapter's Filter does the matching.
                    adapter.getFilter().filter(s.toString());
                }
                @Override
                public void afterTextChanged(Editable isi) {
                }
            });
            // The field takes focus before showSoftInput, which needs a focused view to show the
            // keyboard; SHOW_IMPLICIT is only a request.
            cari.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(cari, InputMethodManager.SHOW_IMPLICIT);
            mSearchAction.setIcon(R.drawable.ic_clear_black_24dp);
            isSearchOpened = true;
            // GONE also frees the banner's space in the layout, unlike INVISIBLE.
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be shown; onPrepareOptionsMenu then captures the search
        // item from it.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Captures the item with id action_settings each time the menu is prepared;
        // handleMenuSearch and closeSearch change its icon, so this must run before they do.
        mSearchAction = menu.findItem(R.id.action_settings);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This item opens or closes search; any other id goes to the default handling.
        if (id == R.id.action_settings) {
            handleMenuSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any drawer item just closes the drawer, and returning true marks the item as selected.
        drawerLayout.closeDrawers();
        return true;
    }
}
