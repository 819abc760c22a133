/*
 * Shows the cheat codes of one game, named by the launching intent, in a ListView. onCreate loads
 * an interstitial ad and an adaptive banner, replaces the local SQLite file with the asset copy,
 * and then fills the list. getKisah and getKisahEng read the rows for the game and turn button
 * words into icon spans; loadCheats and loadCheatsEng wrap the rows in a ListKisah adapter. A menu
 * item switches languages and shows the interstitial if one is ready. A second item opens a search
 * box in the action bar that filters the adapter; handleMenuSearch, closeSearch and onBackPressed
 * share the isSearchOpened, action and edPencarian state, so closeSearch needs a prior open.
 */
package id.melratec.cheatgame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewCheat extends AppCompatActivity {
    private EditText edPencarian;
    /**
     * Filled from the intent extras in onCreate; nama_kate is both the action bar title and the
     * value matched against the game column.
     */
    String nama_kate;
    String nama_url;
    String nama_tahun;
    /**
     * The list currently backing the adapter; each load replaces it, together with the adapter.
     */
    private List<kisah_teladan> mProductList;
    private ListView listView;
    ActionBar action;
    private MenuItem mSearchAction;
    /**
     * True while the search box is in the action bar; it decides whether the search item and back
     * open, close or finish.
     */
    private boolean isSearchOpened;
    private ListKisah adapter;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDatabase;
    /**
     * True while the Indonesian columns are shown; the language item flips it after loading the
     * other set.
     */
    Boolean bahasa = true;
    private FrameLayout frameLayout;
    /**
     * Compared in onActivityResult to recognize a speech-recognition result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 80;

    /**
     * Null until a load succeeds; it is cleared again once the ad is shown or a load fails.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;


    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_cheat);
        // FLAG_SECURE stops screenshots of this window and hides its content on non-secure
        // displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        // The launching intent must carry extras with these three keys, because b is used here
        // without a check.
        Bundle b = getIntent().getExtras();
        nama_kate = b.getString("nm_game");
        nama_url = b.getString("nm_url");
        nama_tahun = b.getString("tahun");

        frameLayout = findViewById(R.id.frameLayout);

        listView = findViewById(R.id.listview_kisah);
        listView.setVerticalScrollBarEnabled(false);
        getSupportActionBar().setTitle(nama_kate);
        getSupportActionBar().setSubtitle(nama_tahun);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs in the background; until onAdLoaded runs, displayInterstitial finds null
        // and only logs.
        InterstitialAd.load(this,getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not shown a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // A failed load leaves the reference null, so the language switch still
                        // works, just without an ad.
                        mInterstitialAd = null;
                    }
                });

        // When initialization completes, InitDispatcher kind 1 calls onMobileAdsInitialized below.
        MobileAds.initialize(this, new InitDispatcher(1));

        // banner gambar
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The banner is placed in the frame first; its size is then set from getAdSize, and it
        // loads in the background.
        frameLayout.addView(adView);

        AdRequest adRequest2 = new AdRequest.Builder().build();


        // Set the adaptive ad size.
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest2);
        // akhir


        mDBHelper = new DatabaseHelper(this);
        // Always replace the database with the copy shipped in the assets
        getApplicationContext().getDatabasePath("cheat.sqlite").delete();

        // Runs after the delete and before copydatabase, so the asset bytes are written last and
        // are what getKisah reads later.
        mDBHelper.getWritableDatabase();
        // Without the copy the helper's database is empty, so the screen closes with a message.
        if (!copydatabase(this)) {
            // Closes the helper's database before finishing, so a failed copy does not leave it
            // open.
            mDBHelper.closeDatabase();
            Toast.makeText(this, "Kode cheat gagal dimuat", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Starts with the Indonesian columns, in line with bahasa starting as true.
        loadCheats();
    }

    /**
     * Copies the asset database over the app's database file, 1024 bytes per read, returning true
     * on success and false on any exception; both streams are closed either way. The path is the
     * one the context gives for "cheat.sqlite", where the helper opens it.
     */
    private boolean copydatabase(Context context) {
        String outFileName = context.getDatabasePath("cheat.sqlite").getPath();
        try (InputStream inputStream = context.getAssets().open("cheat.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at the end of the asset, which ends the loop, and each pass writes
            // only the bytes actually read. A 2500-byte file, for example, is written as 1024,
            // 1024 and then 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.v("MainActivity", "Copy Database");

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Static so that InitDispatcher can call it without an activity instance; it hands the status
     * on unchanged.
     */
    public static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        handleInitializationStatus(initializationStatus);
    }

    private static void handleInitializationStatus(InitializationStatus initializationStatus) {
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp for the adaptive size, truncating the fraction; for
        // example, 1080 px at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the yt item (search) and the bahasanya item (language), which
        // are handled below.
        getMenuInflater().inflate(R.menu.menu_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.yt) {
            handleMenuSearch();
            return true;
        }

        // The ad is requested before the reload, so the list behind it already shows the other
        // language when the ad is dismissed.
        if (id == R.id.bahasanya) {
            // Show the ad
            displayInterstitial();

            // bahasa true means Indonesian is on screen, so the English columns are loaded and the
            // flag flips; the else branch does the reverse.
            if (bahasa) {
                loadCheatsEng();
                bahasa = false;
                Toast.makeText(this, "Switch to English", Toast.LENGTH_LONG).show();
            } else {
                loadCheats();
                bahasa = true;
                Toast.makeText(this, "Kembali ke Bahasa", Toast.LENGTH_LONG).show();
            }
            return true;
        }

        // Any other item, such as the home button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void displayInterstitial() {
        // onAdShowedFullScreenContent clears the reference and nothing in this class loads another
        // ad, so after one show, later calls only log.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Captured here because handleMenuSearch and closeSearch swap this item's icon; they rely
        // on the menu having been prepared first.
        mSearchAction = menu.findItem(R.id.yt);
        return super.onPrepareOptionsMenu(menu);
    }

    public List<kisah_teladan> getKisah() {
        List<kisah_teladan> Kisahlist = new ArrayList<>();
        mDBHelper.openDatabase();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Selects every row whose game column equals the title passed in; the parameter binding
        // keeps the name out of the SQL text.
        Cursor cursor = db.rawQuery("select * from nm_game where game = ?", new String[]{nama_kate});
        // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // Columns 0, 1 and 2 are read as the id, the Indonesian title and the Indonesian cheat
            // text; getKisahEng takes columns 3 and 4 instead.
            String rows = cursor.getString(0);
            String k1 = cursor.getString(1);
            String k2 = cursor.getString(2);

            // Rebuilt for every row, with the same entries as in getKisahEng. Several words share
            // one drawable: bundar, bulat, lingkaran, circle and round all map to bundar.
            Map<String, Integer> wordsToIcons = new HashMap<String, Integer>();
            wordsToIcons.put("atas", R.drawable.atas);
            wordsToIcons.put("bawah", R.drawable.bawah);
            wordsToIcons.put("kanan", R.drawable.kanan);
            wordsToIcons.put("kiri", R.drawable.kiri);
            wordsToIcons.put("l1", R.drawable.l1);
            wordsToIcons.put("r2", R.drawable.r2);
            wordsToIcons.put("l2", R.drawable.l2);
            wordsToIcons.put("r1", R.drawable.r1);
            wordsToIcons.put("l3", R.drawable.l3);
            wordsToIcons.put("r3", R.drawable.r3);
            wordsToIcons.put("bundar", R.drawable.bundar);
            wordsToIcons.put("bulat", R.drawable.bundar);
            wordsToIcons.put("lingkaran", R.drawable.bundar);
            wordsToIcons.put("segitiga", R.drawable.segitiga);
            wordsToIcons.put("kotak", R.drawable.kotak);
            wordsToIcons.put("kali", R.drawable.kali);
            wordsToIcons.put("down", R.drawable.bawah);
            wordsToIcons.put("up", R.drawable.atas);
            wordsToIcons.put("left", R.drawable.kiri);
            wordsToIcons.put("right", R.drawable.kanan);
            wordsToIcons.put("triangle", R.drawable.segitiga);
            wordsToIcons.put("square", R.drawable.kotak);
            wordsToIcons.put("circle", R.drawable.bundar);
            wordsToIcons.put("round", R.drawable.bundar);

            // Pattern matching is case-sensitive, so both the text and the map keys are
            // upper-cased; "Up, up, l1" becomes "UP, UP, L1", and all three words then match.
            String inputText = k2.toUpperCase();
            SpannableStringBuilder styledText = replaceWordsWithIcons(this, inputText, wordsToIcons);
            // Only the cheat text is styled; the title stays plain.
            kisah_teladan k = new kisah_teladan(rows, k1, styledText);
            Kisahlist.add(k);
            cursor.moveToNext();
        }
        cursor.close();
        mDBHelper.closeDatabase();

        return Kisahlist;
    }

    private SpannableStringBuilder replaceWordsWithIcons(Context context, String inputText,
                                                         Map<String, Integer> wordsToIcons) {
        SpannableStringBuilder spannableResult = new SpannableStringBuilder(inputText);

        // For each key, the whole words matching it are covered by an ImageSpan. The characters
        // stay in the text, so the adapter's filter still sees the words while the list shows
        // icons.
        for (Map.Entry<String, Integer> entry : wordsToIcons.entrySet()) {
            String word = entry.getKey().toUpperCase();
            int iconResId = entry.getValue();

            // Word boundaries keep partial hits out: "L1" matches in "L1 R2" but not in "L12",
            // because the 2 continues the word. The keys hold no regex metacharacters, so they
            // match literally.
            Pattern pattern = Pattern.compile("\\b" + word + "\\b");
            // The matcher runs on inputText, which has the same characters as spannableResult, so
            // the match offsets are valid for setSpan.
            Matcher matcher = pattern.matcher(inputText);

            while (matcher.find()) {
                // A fresh drawable is made for every match, so each span has its own bounds.
                Drawable drawable = context.getResources().getDrawable(iconResId);

                // Menyesuaikan ukuran ikon dalam IconSpan
                int desiredWidth = 70;
                int desiredHeight = 70;
                // The bounds are a fixed 70 by 70 pixels, so the icons look smaller on denser
                // screens.
                drawable.setBounds(0, 0, desiredWidth, desiredHeight);

                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // With exclusive-exclusive bounds, text inserted at either edge of the word is not
                // drawn into the icon span.
                spannableResult.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableResult;
    }


    //eng
    public List<kisah_teladan> getKisahEng() {
        List<kisah_teladan> Kisahlist = new ArrayList<>();
        mDBHelper.openDatabase();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Same query and row walk as getKisah, with the same empty-result behaviour.
        Cursor cursor = db.rawQuery("select * from nm_game where game = ?", new String[]{nama_kate});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String rows = cursor.getString(0);
            // Column 0 is still the id, while columns 3 and 4 hold the English title and cheat
            // text. The icon map holds both Indonesian and English button words, so either
            // language gets icons.
            String k1 = cursor.getString(3);
            String k2 = cursor.getString(4);

            Map<String, Integer> wordsToIcons = new HashMap<String, Integer>();
            wordsToIcons.put("atas", R.drawable.atas);
            wordsToIcons.put("bawah", R.drawable.bawah);
            wordsToIcons.put("kanan", R.drawable.kanan);
            wordsToIcons.put("kiri", R.drawable.kiri);
            wordsToIcons.put("l1", R.drawable.l1);
            wordsToIcons.put("r2", R.drawable.r2);
            wordsToIcons.put("l2", R.drawable.l2);
            wordsToIcons.put("r1", R.drawable.r1);
            wordsToIcons.put("l3", R.drawable.l3);
            wordsToIcons.put("r3", R.drawable.r3);
            wordsToIcons.put("bundar", R.drawable.bundar);
            wordsToIcons.put("bulat", R.drawable.bundar);
            wordsToIcons.put("lingkaran", R.drawable.bundar);
            wordsToIcons.put("segitiga", R.drawable.segitiga);
            wordsToIcons.put("kotak", R.drawable.kotak);
            wordsToIcons.put("kali", R.drawable.kali);
            wordsToIcons.put("down", R.drawable.bawah);
            wordsToIcons.put("up", R.drawable.atas);
            wordsToIcons.put("left", R.drawable.kiri);
            wordsToIcons.put("right", R.drawable.kanan);
            wordsToIcons.put("triangle", R.drawable.segitiga);
            wordsToIcons.put("square", R.drawable.kotak);
            wordsToIcons.put("circle", R.drawable.bundar);
            wordsToIcons.put("round", R.drawable.bundar);

            String inputText = k2.toUpperCase();
            SpannableStringBuilder styledText = replaceWordsWithIcons(this, inputText, wordsToIcons);
            kisah_teladan k = new kisah_teladan(rows, k1, styledText);
            Kisahlist.add(k);
            cursor.moveToNext();
        }
        cursor.close();
        mDBHelper.closeDatabase();

        return Kisahlist;
    }


    /**
     * Toggles search: when it is open, the same item closes it through closeSearch; when it
     * is closed, it puts a custom view with an EditText in the action bar and filters the adapter
     * as text changes.
     */
    public void handleMenuSearch() {
        action = getSupportActionBar();

        if (isSearchOpened) { //test if the search is open
            closeSearch();
        } else { //open the search entry
            action.setDisplayShowCustomEnabled(true); //add the search view
            // Passing a layout id inflates a new custom view on each open, so edPencarian and its
            // watcher are new every time.
            action.setCustomView(R.layout.kolom_pencarian);

            action.setDisplayShowTitleEnabled(false);
            edPencarian = action.getCustomView().findViewById(R.id.idCcari);
            edPencarian.setHint(R.string.cari_kode);
            edPencarian.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke filters the current adapter with the full box text, so
                    // adapter must already be set, which loadCheats does in onCreate.
                    adapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            edPencarian.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edPencarian, InputMethodManager.SHOW_IMPLICIT);
            // The clear icon marks that a second tap on this item now closes the search.
            mSearchAction.setIcon(R.drawable.ic_clear_black_24dp);
            isSearchOpened = true;
        }
    }


    public void loadCheats() {
        mProductList = getKisah();
        // A new adapter replaces the old one, so any filter the old adapter held is dropped.
        adapter = new ListKisah(this, mProductList);
        listView.setAdapter(adapter);
    }

    //eng
    public void loadCheatsEng() {
        mProductList = getKisahEng();
        adapter = new ListKisah(this, mProductList);
        // Same swap as loadCheats, but with the English columns.
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQ_CODE_SPEECH_INPUT with an OK result and data are used; other
        // requests fall through after the super call.
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The first recognized phrase is put in the search box; this fires the TextWatcher
                // and filters the list. The search must be open, so that edPencarian exists.
                edPencarian.setText(result.get(0));

            }
        }
    }

    /**
     * Closes the search: it restores the title, hides the keyboard, resets
     * the icon and clears the filter.
     */
    private void closeSearch() {
        action.setDisplayShowCustomEnabled(false);
        action.setDisplayShowTitleEnabled(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the search EditText, so this needs handleMenuSearch to have
        // opened the search at least once.
        imm.hideSoftInputFromWindow(edPencarian.getWindowToken(), 0); // hide keyboard

        mSearchAction.setIcon(R.drawable.ic_search);

        // Filtering with an empty string brings the adapter back to the full list.
        adapter.getFilter().filter("");

        isSearchOpened = false;
    }

    @Override
    public void onBackPressed() {
        // With search closed, back finishes the activity; otherwise it only closes the search.
        if (isSearchOpened == false) {
            finish();
        } else {
            closeSearch();
        }
    }
}
