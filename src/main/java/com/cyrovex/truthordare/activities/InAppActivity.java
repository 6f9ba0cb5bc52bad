/*
 * Runs the deck screen, where the user buys card decks and chooses which ones to play with. The
 * decks are grouped by language, and each deck is one row. A row for an owned deck shows a
 * checkbox, and a row for an unowned deck shows a details icon; tapping an unowned row opens a
 * purchase screen. onCreate binds every view, wires all tap handlers, reads the game mode and
 * shows only the rows for the current language and mode. onResume asks CardStore which decks are
 * owned, unlocks their rows and checks the saved choices again. The choice is stored in the
 * preference SELECTED_DECKS as one character per deck; the start button rewrites the whole value
 * before it opens GamePlayActivity.
 */
package com.cyrovex.truthordare.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.activities.language.de.DeInAppExample2Activity;
import com.cyrovex.truthordare.activities.language.de.DeInAppExample3Activity;
import com.cyrovex.truthordare.activities.language.de.DeInAppExample4Activity;
import com.cyrovex.truthordare.activities.language.de.DeInAppExample5Activity;
import com.cyrovex.truthordare.activities.language.de.DeInAppExample6Activity;
import com.cyrovex.truthordare.activities.language.de.DeInAppExampleActivity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExample2Activity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExample3Activity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExample4Activity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExample5Activity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExample6Activity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExample7Activity;
import com.cyrovex.truthordare.activities.language.es.EsInAppExampleActivity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExample2Activity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExample3Activity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExample4Activity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExample5Activity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExample6Activity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExample7Activity;
import com.cyrovex.truthordare.activities.language.fr.FrInAppExampleActivity;
import com.cyrovex.truthordare.activities.language.it.ItInAppExample2Activity;
import com.cyrovex.truthordare.activities.language.it.ItInAppExample3Activity;
import com.cyrovex.truthordare.activities.language.it.ItInAppExample4Activity;
import com.cyrovex.truthordare.activities.language.it.ItInAppExampleActivity;
import com.cyrovex.truthordare.activities.language.pt.PtInAppExample2Activity;
import com.cyrovex.truthordare.activities.language.pt.PtInAppExample3Activity;
import com.cyrovex.truthordare.activities.language.pt.PtInAppExample4Activity;
import com.cyrovex.truthordare.activities.language.pt.PtInAppExampleActivity;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.LocaleHelper;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Holds view references in package-private fields. The fields are filled once in onCreate and then
 * read by every helper. Helpers that touch these fields (restoreSelectedDecks, hideAllDeckRows,
 * the setup methods) must therefore run only after the views are bound in onCreate, or they
 * dereference null. onResume satisfies this, because the platform always calls onResume after
 * onCreate.
 */
public class InAppActivity extends AppCompatActivity {

    /**
     * These are the boxes for the English rows, and each one owns a single character in
     * SELECTED_DECKS. checkbox11 owns "0" and checkbox0 owns "1"; the pairing is crossed against
     * the digits in the names. checkbox to checkbox6 own "2" to "7". checkbox0 and checkbox11 are
     * never tagged or hidden here, so they act as always-available decks. The other six boxes
     * become usable only when updateDeckCounts marks them as owned.
     */
    CheckBox checkbox0, checkbox11, checkbox, checkbox2, checkbox3,
            checkbox4, checkbox5, checkbox6;

    /**
     * These are the details icons for the six paid English rows. updateDeckCounts sets an icon to
     * GONE and shows the matching checkbox once CardStore reports that deck as owned. While the
     * deck is not owned, the icon stays and a tap on the row leads to a purchase screen.
     */
    ImageView viewdetails, viewdetails2, viewdetails3,
            viewdetails4, viewdetails5, viewdetails6;

    /**
     * The German boxes own the characters "8", "9", "A", "B", "C" and "D", in the order Offended,
     * Physical, Xxx, Bear, Couple, Mix. The same letters appear in restoreSelectedDecks, in the
     * row handlers, in the checked-change listeners and in the start handler, so renumbering a
     * deck means editing all four places.
     */
    CheckBox deCheckboxOffended, deCheckboxPhysical, deCheckboxXxx, deCheckboxBear, deCheckboxCouple, deCheckboxMix;
    ImageView deViewdetailsOffended, deViewdetailsPhysical, deViewdetailsXxx, deViewdetailsBear, deViewdetailsCouple, deViewdetailsMix;
    /**
     * The Spanish boxes own "E" to "K", in the order Classic, Couple, Fiesta, Hot, Kids, Physical,
     * Teens. That order differs from the order of the declaration, so follow the letter, not the
     * position in this line.
     */
    CheckBox esCheckboxTeens, esCheckboxClassic, esCheckboxFiesta, esCheckboxHot, esCheckboxKids, esCheckboxCouple, esCheckboxPhysical;
    ImageView esViewdetailsTeens, esViewdetailsClassic, esViewdetailsFiesta, esViewdetailsHot, esViewdetailsKids, esViewdetailsCouple, esViewdetailsPhysical;
    /**
     * The French boxes own "T" to "Z", in the order Classic, Couple, Hot, Kids, Physical, Soiree,
     * Teen. CardStore deck ids 28 to 34 map to them in that same order inside updateDeckCounts.
     */
    CheckBox frCheckboxTeen, frCheckboxClassic, frCheckboxCouple, frCheckboxPhysical, frCheckboxKids, frCheckboxHot, frCheckboxSoiree;
    ImageView frViewdetailsTeen, frViewdetailsClassic, frViewdetailsCouple, frViewdetailsPhysical, frViewdetailsKids, frViewdetailsHot, frViewdetailsSoiree;
    /**
     * The Italian boxes own "P" to "S", in the order Kids, Hot, Party, Soft. They map to deck ids
     * 24 to 27 in updateDeckCounts.
     */
    CheckBox itCheckboxHot, itCheckboxKids, itCheckboxParty, itCheckboxSoft;
    ImageView itViewdetailsHot, itViewdetailsKids, itViewdetailsParty, itViewdetailsSoft;
    /**
     * The Portuguese boxes own "L" to "O", in the order Kids, Hot, Party, Soft. They map to deck
     * ids 20 to 23 in updateDeckCounts.
     */
    CheckBox ptCheckboxKids, ptCheckboxHot, ptCheckboxParty, ptCheckboxSoft;
    ImageView ptViewdetailsKids, ptViewdetailsHot, ptViewdetailsParty, ptViewdetailsSoft;

    /**
     * Holds the owned decks as last fetched by updateDeckCounts. Each Card carries a deckId that
     * selects which row to unlock. The list is fetched again on every onResume, so a purchase made
     * on another screen shows up when the user returns.
     */
    List<Card> deckList;
    /**
     * Holds the game mode read from the GameMode preference in onCreate. It picks the hard-coded
     * count labels, the CardStore query in updateDeckTextCounts and the row set in
     * applyLayoutForMode. All three dereference it, so it must be assigned before they run.
     */
    CardSource currentMode;

    /**
     * Holds the language code read once in onCreate, with "en" as the fallback. Only the label
     * block in onCreate reads this field; applyLayoutForMode asks LocaleHelper again with the same
     * fallback.
     */
    public String languageCode = "en";

    /**
     * These are the English row containers that hideAllDeckRows and the show helpers toggle
     * between VISIBLE and GONE. main11Layout is bound but never toggled, so its row keeps its
     * layout visibility in every mode.
     */
    LinearLayout mainLayout, main11Layout, main2Layout, main3Layout, main4Layout, main5Layout, main6Layout;
    /**
     * These are the tappable areas that wrap each English checkbox. Their click handlers in
     * onCreate decide between toggling the box and opening a purchase screen, using the ownership
     * tag on the box.
     */
    RelativeLayout checkLayout, check2Layout, check3Layout, check4Layout, check5Layout, check6Layout, check0Layout, check11Layout;

    /**
     * Refers to the same view that updateDeckTextCounts hides when CardStore returns no truth and
     * no dare cards for the current mode.
     */
    LinearLayout main0Layout;
    /**
     * These are the German row containers. hideAllDeckRows hides them all, and only
     * showGermanRowsOffended or showGermanRowsTeen shows them again.
     */
    LinearLayout deMainOffended, deMainPhysical, deMainXxx, deMainBear, deMainCouple, deMainMix;
    /**
     * These are the German tappable row areas. setupDeCheckListeners gives each one the same
     * toggle-or-buy behaviour as the English rows.
     */
    RelativeLayout deCheckOffended, deCheckPhysical, deCheckXxx, deCheckBear, deCheckCouple, deCheckMix;
    LinearLayout esMainTeens, esMainClassic, esMainFiesta, esMainHot, esMainKids, esMainCouple, esMainPhysical;
    RelativeLayout esCheckTeens, esCheckClassic, esCheckFiesta, esCheckHot, esCheckKids, esCheckCouple, esCheckPhysical;
    LinearLayout frMainTeen, frMainClassic, frMainCouple, frMainPhysical, frMainKids, frMainHot, frMainSoiree;
    RelativeLayout frCheckTeen, frCheckClassic, frCheckCouple, frCheckPhysical, frCheckKids, frCheckHot, frCheckSoiree;
    LinearLayout itMainHot, itMainKids, itMainParty, itMainSoft;
    RelativeLayout itCheckHot, itCheckKids, itCheckParty, itCheckSoft;
    LinearLayout ptMainKids, ptMainHot, ptMainParty, ptMainSoft;
    RelativeLayout ptCheckKids, ptCheckHot, ptCheckParty, ptCheckSoft;

    /**
     * These labels receive fixed text chosen by language and mode in onCreate; nothing here
     * computes them from CardStore.
     */
    TextView truthCountLabel, dareCountLabel;
    /**
     * These labels receive counts computed from CardStore in updateDeckTextCounts, in the form
     * "<size> Truth" and "<size> Dare".
     */
    TextView truthDeckCount, dareDeckCount;

    /**
     * Rebuilds the checked state of every box from the SELECTED_DECKS preference. It clears every
     * box first and then checks each box whose character occurs anywhere in the stored string. The
     * position of a character in the string does not matter, and neither does a repeat: "2D2"
     * checks checkbox and deCheckboxMix exactly as "D2" would.
     */
    private void restoreSelectedDecks() {
        // each selected deck is stored as one character in SELECTED_DECKS
        String savedDecks = Prefs.getStringOrNull(getApplicationContext(), "SELECTED_DECKS");
        // Starting from an all-cleared state means that a deck dropped from the saved string also
        // loses its checkmark, not only that saved decks gain one.
        clearDeckCheckBoxes();
        if (savedDecks != null) {
            // The character "0" belongs to checkbox11 and "1" to checkbox0. The start handler
            // writes them with the same crossed pairing, so a save followed by a restore keeps
            // both boxes as they were.
            if (savedDecks.contains("0")) {
                checkbox11.setChecked(true);
            }
            if (savedDecks.contains("1")) {
                checkbox0.setChecked(true);
            }


            // The digits "2" to "7" select checkbox to checkbox6. For these English decks the
            // character equals the CardStore deck id that updateDeckCounts switches on.
            if (savedDecks.contains("2")) {
                checkbox.setChecked(true);
            }
            if (savedDecks.contains("3")) {
                checkbox2.setChecked(true);
            }
            if (savedDecks.contains("4")) {
                checkbox3.setChecked(true);
            }
            if (savedDecks.contains("5")) {
                checkbox4.setChecked(true);
            }
            if (savedDecks.contains("6")) {
                checkbox5.setChecked(true);
            }
            if (savedDecks.contains("7")) {
                checkbox6.setChecked(true);
            }
            // From here the German decks follow: "8" and "9" match deck ids 8 and 9, and from
            // there on the letters take over, so "A" stands for deck 10 and "B" for deck 11.
            if (savedDecks.contains("8")) {
                deCheckboxOffended.setChecked(true);
            }
            if (savedDecks.contains("9")) {
                deCheckboxPhysical.setChecked(true);
            }
            // The letters "A" to "D" select the remaining German boxes. "D" belongs to the Mix
            // deck, which has no deck id of its own and is unlocked only by owning decks 8 to 12.
            if (savedDecks.contains("A")) {
                deCheckboxXxx.setChecked(true);
            }
            if (savedDecks.contains("B")) {
                deCheckboxBear.setChecked(true);
            }
            if (savedDecks.contains("C")) {
                deCheckboxCouple.setChecked(true);
            }
            if (savedDecks.contains("D")) {
                deCheckboxMix.setChecked(true);
            }
            // "E" to "K" select the Spanish boxes. The order here (Classic, Couple, Fiesta, Hot,
            // Kids, Physical, Teens) matches deck ids 13 to 19 in updateDeckCounts.
            if (savedDecks.contains("E")) {
                esCheckboxClassic.setChecked(true);
            }
            if (savedDecks.contains("F")) {
                esCheckboxCouple.setChecked(true);
            }
            if (savedDecks.contains("G")) {
                esCheckboxFiesta.setChecked(true);
            }
            if (savedDecks.contains("H")) {
                esCheckboxHot.setChecked(true);
            }
            if (savedDecks.contains("I")) {
                esCheckboxKids.setChecked(true);
            }
            if (savedDecks.contains("J")) {
                esCheckboxPhysical.setChecked(true);
            }
            if (savedDecks.contains("K")) {
                esCheckboxTeens.setChecked(true);
            }
            // "L" to "O" select the Portuguese boxes Kids, Hot, Party and Soft.
            if (savedDecks.contains("L")) {
                ptCheckboxKids.setChecked(true);
            }
            if (savedDecks.contains("M")) {
                ptCheckboxHot.setChecked(true);
            }
            if (savedDecks.contains("N")) {
                ptCheckboxParty.setChecked(true);
            }
            if (savedDecks.contains("O")) {
                ptCheckboxSoft.setChecked(true);
            }
            // "P" to "S" select the Italian boxes Kids, Hot, Party and Soft.
            if (savedDecks.contains("P")) {
                itCheckboxKids.setChecked(true);
            }
            if (savedDecks.contains("Q")) {
                itCheckboxHot.setChecked(true);
            }
            if (savedDecks.contains("R")) {
                itCheckboxParty.setChecked(true);
            }
            if (savedDecks.contains("S")) {
                itCheckboxSoft.setChecked(true);
            }
            // "T" to "Z" select the French boxes, ending with Teen on "Z".
            if (savedDecks.contains("T")) {
                frCheckboxClassic.setChecked(true);
            }
            if (savedDecks.contains("U")) {
                frCheckboxCouple.setChecked(true);
            }
            if (savedDecks.contains("V")) {
                frCheckboxHot.setChecked(true);
            }
            if (savedDecks.contains("W")) {
                frCheckboxKids.setChecked(true);
            }
            if (savedDecks.contains("X")) {
                frCheckboxPhysical.setChecked(true);
            }
            if (savedDecks.contains("Y")) {
                frCheckboxSoiree.setChecked(true);
            }
            if (savedDecks.contains("Z")) {
                frCheckboxTeen.setChecked(true);
            }
        } else {
            // When no selection was ever saved, the two decks that need no purchase start checked,
            // so a first visit can start a game at once. A stored value that contains none of the
            // characters instead leaves every box cleared.
            checkbox0.setChecked(true);
            checkbox11.setChecked(true);
        }
    }

    /**
     * Shows all six German rows. Adult mode reaches this through showLanguageRowsAdult; the caller
     * has already hidden every row, so this only turns rows on.
     */
    private void showGermanRowsOffended() {
        deMainPhysical.setVisibility(View.VISIBLE);
        deMainXxx.setVisibility(View.VISIBLE);
        deMainBear.setVisibility(View.VISIBLE);
        deMainCouple.setVisibility(View.VISIBLE);
        deMainMix.setVisibility(View.VISIBLE);
        deMainOffended.setVisibility(View.VISIBLE);
    }

    private void hideGermanRows() {

    }

    /**
     * Shows the same six German rows as the adult variant. German adult and teen modes therefore
     * show the same list, and the two methods must be edited together to keep them that way.
     */
    private void showGermanRowsTeen() {
        deMainOffended.setVisibility(View.VISIBLE);
        deMainPhysical.setVisibility(View.VISIBLE);
        deMainXxx.setVisibility(View.VISIBLE);
        deMainBear.setVisibility(View.VISIBLE);
        deMainCouple.setVisibility(View.VISIBLE);
        deMainMix.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the German details buttons, which open a purchase screen whatever the ownership state.
     * Each button targets the same activity as the tap on its German row in setupDeCheckListeners.
     * Keep the two mappings in step: Offended opens DeInAppExampleActivity, Physical opens
     * DeInAppExample2Activity, and so on up to Mix with DeInAppExample6Activity.
     */
    private void setupDeGameButtons() {
        findViewById(R.id.de_pk_offended).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // The ActivityHelper hook runs before the connectivity test, so it runs on every
                // tap, even when the purchase screen is not opened.
                ActivityHelper.playClickSound(getApplicationContext());
                // The purchase screen is opened only when isNetworkConnected reports an active,
                // connected network. Otherwise a short Snackbar is anchored to the tapped view and
                // the user stays on this screen.
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, DeInAppExampleActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an instance of the target that
                    // is already in the task and close the activities above it. Repeated taps
                    // therefore do not stack copies of the purchase screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    // The Snackbar uses the tapped view to find its parent, so it appears on this
                    // screen without needing a stored root view.
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Opens DeInAppExample2Activity for the Physical deck, using the same hook, network check
        // and flag as the Offended button.
        findViewById(R.id.de_pk_physical).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, DeInAppExample2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Opens DeInAppExample3Activity for the Xxx deck.
        findViewById(R.id.de_pk_xxx).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, DeInAppExample3Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Opens DeInAppExample4Activity for the Bear deck.
        findViewById(R.id.de_pk_bear).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, DeInAppExample4Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Opens DeInAppExample5Activity for the Couple deck.
        findViewById(R.id.de_pk_couple).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, DeInAppExample5Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Opens DeInAppExample6Activity for the Mix deck. Tapping the Mix row while that deck is
        // not owned opens the same screen.
        findViewById(R.id.de_pk_mix).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, DeInAppExample6Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }


    /////------------------------------------------------------------------------EN------------------------

    private void showEnglishRowsAdult() {
        // Shows all six English paid rows for adult mode. The caller, showLanguageRowsAdult, has
        // already called hideAllDeckRows, so only the rows listed here end up visible.
        mainLayout.setVisibility(View.VISIBLE);
        main2Layout.setVisibility(View.VISIBLE);
        main3Layout.setVisibility(View.VISIBLE);
        main4Layout.setVisibility(View.VISIBLE);
        main5Layout.setVisibility(View.VISIBLE);
        main6Layout.setVisibility(View.VISIBLE);
    }

    private void showEnglishRowsKids() {
    }

    private void showEnglishRowsTeen() {
        // Teen mode shows the same six English rows as adult mode.
        mainLayout.setVisibility(View.VISIBLE);
        main2Layout.setVisibility(View.VISIBLE);
        main3Layout.setVisibility(View.VISIBLE);
        main4Layout.setVisibility(View.VISIBLE);
        main5Layout.setVisibility(View.VISIBLE);
        main6Layout.setVisibility(View.VISIBLE);
    }

    /////------------------------------------------------------------------------ES------------------------

    private void showSpanishRowsAdult() {
        // In Spanish adult mode, five rows show: Classic, Fiesta, Hot, Couple and Physical. Kids
        // and Teens stay hidden from the earlier hideAllDeckRows call.
        esMainClassic.setVisibility(View.VISIBLE);
        esMainFiesta.setVisibility(View.VISIBLE);
        esMainHot.setVisibility(View.VISIBLE);
        esMainCouple.setVisibility(View.VISIBLE);
        esMainPhysical.setVisibility(View.VISIBLE);
    }

    private void showSpanishRowsKids() {
        // Spanish kids mode shows only the Kids and Classic rows.
        esMainKids.setVisibility(View.VISIBLE);
        esMainClassic.setVisibility(View.VISIBLE);
    }

    private void showSpanishRowsTeen() {
        // Spanish teen mode shows the adult set plus Teens, six rows in all, while Kids stays
        // hidden.
        esMainClassic.setVisibility(View.VISIBLE);
        esMainFiesta.setVisibility(View.VISIBLE);
        esMainTeens.setVisibility(View.VISIBLE);
        esMainHot.setVisibility(View.VISIBLE);
        esMainCouple.setVisibility(View.VISIBLE);
        esMainPhysical.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the Spanish details buttons to their purchase screens. Classic opens
     * EsInAppExampleActivity, Couple opens EsInAppExample2Activity, Fiesta 3, Hot 4, Kids 5,
     * Physical 6 and Teens 7. The row taps in setupEsCheckListeners use the same mapping.
     */
    private void setupEsGameButtons() {
        findViewById(R.id.es_pk_classic).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExampleActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Couple opens EsInAppExample2Activity, matching the row tap on esCheckCouple.
        findViewById(R.id.es_pk_couple).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExample2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Fiesta opens EsInAppExample3Activity.
        findViewById(R.id.es_pk_fiesta).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExample3Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Hot opens EsInAppExample4Activity.
        findViewById(R.id.es_pk_hot).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExample4Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Kids opens EsInAppExample5Activity.
        findViewById(R.id.es_pk_kids).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExample5Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Physical opens EsInAppExample6Activity.
        findViewById(R.id.es_pk_physical).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExample6Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Teens opens EsInAppExample7Activity.
        findViewById(R.id.es_pk_teens).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, EsInAppExample7Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /////------------------------------------------------------------------------FR------------------------


    private void showFrenchRowsAdult() {
        // In French adult mode, five rows show: Classic, Soiree, Couple, Hot and Physical. Kids
        // and Teen stay hidden.
        frMainClassic.setVisibility(View.VISIBLE);
        frMainSoiree.setVisibility(View.VISIBLE);
        frMainCouple.setVisibility(View.VISIBLE);
        frMainHot.setVisibility(View.VISIBLE);
        frMainPhysical.setVisibility(View.VISIBLE);
    }

    private void showFrenchRowsKids() {

        // French kids mode shows only the Kids and Classic rows, the same pattern as Spanish kids
        // mode.
        frMainKids.setVisibility(View.VISIBLE);
        frMainClassic.setVisibility(View.VISIBLE);
    }

    private void showFrenchRowsTeen() {
        // French teen mode shows the adult set plus the Teen row.
        frMainClassic.setVisibility(View.VISIBLE);
        frMainSoiree.setVisibility(View.VISIBLE);
        frMainTeen.setVisibility(View.VISIBLE);
        frMainHot.setVisibility(View.VISIBLE);
        frMainCouple.setVisibility(View.VISIBLE);
        frMainPhysical.setVisibility(View.VISIBLE);
    }


    /**
     * Wires the French details buttons to their purchase screens: Classic opens
     * FrInAppExampleActivity, Couple 2, Hot 3, Kids 4, Physical 5, Soiree 6 and Teen 7. The row
     * taps in setupFrCheckListeners use the same mapping.
     */
    private void setupFrGameButtons() {
        findViewById(R.id.fr_pk_classic).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExampleActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Couple opens FrInAppExample2Activity.
        findViewById(R.id.fr_pk_couple).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExample2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Hot opens FrInAppExample3Activity.
        findViewById(R.id.fr_pk_hot).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExample3Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Kids opens FrInAppExample4Activity.
        findViewById(R.id.fr_pk_kids).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExample4Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Physical opens FrInAppExample5Activity.
        findViewById(R.id.fr_pk_physical).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExample5Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // Soiree opens FrInAppExample6Activity.
        findViewById(R.id.fr_pk_soiree).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExample6Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });


        // Teen opens FrInAppExample7Activity, matching the row tap on frCheckTeen.
        findViewById(R.id.fr_pk_teen).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, FrInAppExample7Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }


    /////------------------------------------------------------------------------IT------------------------

    private void showItalianRowsAdult() {
        // Italian adult mode shows Hot, Soft and Party; Kids stays hidden.
        itMainHot.setVisibility(View.VISIBLE);
        itMainSoft.setVisibility(View.VISIBLE);
        itMainParty.setVisibility(View.VISIBLE);
    }

    private void showItalianRowsKids() {
        // Italian kids mode shows only Kids and Soft.
        itMainKids.setVisibility(View.VISIBLE);
        itMainSoft.setVisibility(View.VISIBLE);
    }

    private void showItalianRowsTeen() {
        // Italian teen mode shows the same three rows as adult mode.
        itMainSoft.setVisibility(View.VISIBLE);
        itMainParty.setVisibility(View.VISIBLE);
        itMainHot.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the Italian details buttons: Hot opens ItInAppExampleActivity, Kids 2, Party 3 and
     * Soft 4. The row taps in setupItCheckListeners follow the same mapping, even though those
     * handlers are written in a different order.
     */
    private void setupItGameButtons() {
        findViewById(R.id.it_pk_hot).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, ItInAppExampleActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // Kids opens ItInAppExample2Activity.
        findViewById(R.id.it_pk_kids).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, ItInAppExample2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // Party opens ItInAppExample3Activity.
        findViewById(R.id.it_pk_party).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, ItInAppExample3Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // Soft opens ItInAppExample4Activity.
        findViewById(R.id.it_pk_soft).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, ItInAppExample4Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /////------------------------------------------------------------------------PT------------------------

    private void showPortugueseRowsAdult() {
        // Portuguese adult mode shows Soft, Hot and Party; Kids stays hidden.
        ptMainSoft.setVisibility(View.VISIBLE);
        ptMainHot.setVisibility(View.VISIBLE);
        ptMainParty.setVisibility(View.VISIBLE);
    }

    private void showPortugueseRowsKids() {
        // Portuguese kids mode shows only Kids and Soft, the same pattern as Italian kids mode.
        ptMainKids.setVisibility(View.VISIBLE);
        ptMainSoft.setVisibility(View.VISIBLE);
    }

    private void showPortugueseRowsTeen() {
        // Portuguese teen mode shows the same three rows as adult mode.
        ptMainSoft.setVisibility(View.VISIBLE);
        ptMainHot.setVisibility(View.VISIBLE);
        ptMainParty.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the Portuguese details buttons: Hot opens PtInAppExampleActivity, Kids 2, Party 3 and
     * Soft 4, matching the row taps in setupPtCheckListeners.
     */
    private void setupPtGameButtons() {
        findViewById(R.id.pt_pk_hot).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, PtInAppExampleActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // Kids opens PtInAppExample2Activity.
        findViewById(R.id.pt_pk_kids).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, PtInAppExample2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // Party opens PtInAppExample3Activity.
        findViewById(R.id.pt_pk_party).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, PtInAppExample3Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // Soft opens PtInAppExample4Activity.
        findViewById(R.id.pt_pk_soft).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, PtInAppExample4Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Unlocks the rows of decks that CardStore reports as owned. For each such deck it hides the
     * details icon, shows the checkbox and sets the checkbox tag to true; the row click handlers
     * read that tag to choose between toggling and buying. It never hides a checkbox or clears a
     * tag, so one call only adds unlocks. Two combination rules then unlock the bundle decks 7 and
     * German Mix.
     */
    private void updateDeckCounts() {
        // The owned list is fetched again on every call, so returning from a purchase screen
        // through onResume picks up the new deck.
        deckList = CardStore.getCards(getApplicationContext());
        // Collects every owned deck id, each wrapped as "-id-". The dashes let the combination
        // checks below match whole ids: for ids 2 and 12 the string is "-2--12-". Here
        // contains("-2-") finds only deck 2, while a plain contains("2") would also hit inside 12
        // or 20.
        String cardContains = "";
        if (!deckList.isEmpty() && deckList.size() > 0) {
            for (Card card : deckList) {
                cardContains = cardContains + "-" + card.deckId + "-";
                // Maps CardStore deck ids to rows. 2 to 7 are English, 8 to 12 German, 13 to 19
                // Spanish, 20 to 23 Portuguese, 24 to 27 Italian and 28 to 34 French. Ids outside
                // 2 to 34 fall to default and change nothing.
                switch (card.deckId) {
                    case 2:
                        // Each case runs the same three steps: hide the icon, show the box, and
                        // tag the box as owned. The tag is the only ownership flag the row
                        // handlers see, so a case that skips setTag keeps its row stuck on the
                        // purchase path.
                        viewdetails.setVisibility(View.GONE);
                        checkbox.setVisibility(View.VISIBLE);
                        checkbox.setTag(true);
                        break;
                    case 3:
                        viewdetails2.setVisibility(View.GONE);
                        checkbox2.setVisibility(View.VISIBLE);
                        checkbox2.setTag(true);
                        break;
                    case 4:
                        viewdetails3.setVisibility(View.GONE);
                        checkbox3.setVisibility(View.VISIBLE);
                        checkbox3.setTag(true);
                        break;
                    case 5:
                        viewdetails4.setVisibility(View.GONE);
                        checkbox4.setVisibility(View.VISIBLE);
                        checkbox4.setTag(true);
                        break;
                    case 6:
                        viewdetails5.setVisibility(View.GONE);
                        checkbox5.setVisibility(View.VISIBLE);
                        checkbox5.setTag(true);
                        break;
                    case 7:
                        viewdetails6.setVisibility(View.GONE);
                        checkbox6.setVisibility(View.VISIBLE);
                        checkbox6.setTag(true);
                        break;
                    // German ids 8 to 12 unlock Offended, Physical, Xxx, Bear and Couple. Mix has
                    // no id here and is unlocked only by the bundle rule below.
                    case 8:
                        deViewdetailsOffended.setVisibility(View.GONE);
                        deCheckboxOffended.setVisibility(View.VISIBLE);
                        deCheckboxOffended.setTag(true);
                        break;
                    case 9:
                        deViewdetailsPhysical.setVisibility(View.GONE);
                        deCheckboxPhysical.setVisibility(View.VISIBLE);
                        deCheckboxPhysical.setTag(true);
                        break;
                    case 10:
                        deViewdetailsXxx.setVisibility(View.GONE);
                        deCheckboxXxx.setVisibility(View.VISIBLE);
                        deCheckboxXxx.setTag(true);
                        break;
                    case 11:
                        deViewdetailsBear.setVisibility(View.GONE);
                        deCheckboxBear.setVisibility(View.VISIBLE);
                        deCheckboxBear.setTag(true);
                        break;
                    case 12:
                        deViewdetailsCouple.setVisibility(View.GONE);
                        deCheckboxCouple.setVisibility(View.VISIBLE);
                        deCheckboxCouple.setTag(true);
                        break;
                    // Spanish ids 13 to 19 run Classic, Couple, Fiesta, Hot, Kids, Physical,
                    // Teens. That is the same order as the letters "E" to "K" used in
                    // SELECTED_DECKS.
                    case 13:
                        esViewdetailsClassic.setVisibility(View.GONE);
                        esCheckboxClassic.setVisibility(View.VISIBLE);
                        esCheckboxClassic.setTag(true);
                        break;
                    case 14:
                        esViewdetailsCouple.setVisibility(View.GONE);
                        esCheckboxCouple.setVisibility(View.VISIBLE);
                        esCheckboxCouple.setTag(true);
                        break;
                    case 15:
                        esViewdetailsFiesta.setVisibility(View.GONE);
                        esCheckboxFiesta.setVisibility(View.VISIBLE);
                        esCheckboxFiesta.setTag(true);
                        break;
                    case 16:
                        esViewdetailsHot.setVisibility(View.GONE);
                        esCheckboxHot.setVisibility(View.VISIBLE);
                        esCheckboxHot.setTag(true);
                        break;
                    case 17:
                        esViewdetailsKids.setVisibility(View.GONE);
                        esCheckboxKids.setVisibility(View.VISIBLE);
                        esCheckboxKids.setTag(true);
                        break;
                    case 18:
                        esViewdetailsPhysical.setVisibility(View.GONE);
                        esCheckboxPhysical.setVisibility(View.VISIBLE);
                        esCheckboxPhysical.setTag(true);
                        break;
                    case 19:
                        esViewdetailsTeens.setVisibility(View.GONE);
                        esCheckboxTeens.setVisibility(View.VISIBLE);
                        esCheckboxTeens.setTag(true);
                        break;
                    // Portuguese ids 20 to 23 run Kids, Hot, Party, Soft, the same order as "L" to
                    // "O".
                    case 20:
                        ptViewdetailsKids.setVisibility(View.GONE);
                        ptCheckboxKids.setVisibility(View.VISIBLE);
                        ptCheckboxKids.setTag(true);
                        break;
                    case 21:
                        ptViewdetailsHot.setVisibility(View.GONE);
                        ptCheckboxHot.setVisibility(View.VISIBLE);
                        ptCheckboxHot.setTag(true);
                        break;
                    case 22:
                        ptViewdetailsParty.setVisibility(View.GONE);
                        ptCheckboxParty.setVisibility(View.VISIBLE);
                        ptCheckboxParty.setTag(true);
                        break;
                    case 23:
                        ptViewdetailsSoft.setVisibility(View.GONE);
                        ptCheckboxSoft.setVisibility(View.VISIBLE);
                        ptCheckboxSoft.setTag(true);
                        break;
                    // Italian ids 24 to 27 run Kids, Hot, Party, Soft, the same order as "P" to
                    // "S".
                    case 24:
                        itViewdetailsKids.setVisibility(View.GONE);
                        itCheckboxKids.setVisibility(View.VISIBLE);
                        itCheckboxKids.setTag(true);
                        break;
                    case 25:
                        itViewdetailsHot.setVisibility(View.GONE);
                        itCheckboxHot.setVisibility(View.VISIBLE);
                        itCheckboxHot.setTag(true);
                        break;
                    case 26:
                        itViewdetailsParty.setVisibility(View.GONE);
                        itCheckboxParty.setVisibility(View.VISIBLE);
                        itCheckboxParty.setTag(true);
                        break;
                    case 27:
                        itViewdetailsSoft.setVisibility(View.GONE);
                        itCheckboxSoft.setVisibility(View.VISIBLE);
                        itCheckboxSoft.setTag(true);
                        break;
                    // French ids 28 to 34 run Classic, Couple, Hot, Kids, Physical, Soiree, Teen,
                    // the same order as "T" to "Z".
                    case 28:
                        frViewdetailsClassic.setVisibility(View.GONE);
                        frCheckboxClassic.setVisibility(View.VISIBLE);
                        frCheckboxClassic.setTag(true);
                        break;
                    case 29:
                        frViewdetailsCouple.setVisibility(View.GONE);
                        frCheckboxCouple.setVisibility(View.VISIBLE);
                        frCheckboxCouple.setTag(true);
                        break;
                    case 30:
                        frViewdetailsHot.setVisibility(View.GONE);
                        frCheckboxHot.setVisibility(View.VISIBLE);
                        frCheckboxHot.setTag(true);
                        break;
                    case 31:
                        frViewdetailsKids.setVisibility(View.GONE);
                        frCheckboxKids.setVisibility(View.VISIBLE);
                        frCheckboxKids.setTag(true);
                        break;
                    case 32:
                        frViewdetailsPhysical.setVisibility(View.GONE);
                        frCheckboxPhysical.setVisibility(View.VISIBLE);
                        frCheckboxPhysical.setTag(true);
                        break;
                    case 33:
                        frViewdetailsSoiree.setVisibility(View.GONE);
                        frCheckboxSoiree.setVisibility(View.VISIBLE);
                        frCheckboxSoiree.setTag(true);
                        break;
                    case 34:
                        frViewdetailsTeen.setVisibility(View.GONE);
                        frCheckboxTeen.setVisibility(View.VISIBLE);
                        frCheckboxTeen.setTag(true);
                        break;
                    // Unknown ids are skipped without error, but they still enter cardContains
                    // above, so they can take part in a combination rule.
                    default:
                        break;
                }

            }
        }
        // owning decks 2 to 6 also unlocks deck 7
        if (cardContains.contains("-2-") && cardContains.contains("-3-") && cardContains.contains("-4-") && cardContains.contains("-5-") && cardContains.contains("-6-")) {

            // The rule requires all five of ids 2 to 6. For example, owning 2, 3, 4 and 5 but not
            // 6 leaves checkbox6 on the purchase path unless id 7 itself is owned. The same three
            // steps as a switch case are applied here.
            viewdetails6.setVisibility(View.GONE);
            checkbox6.setVisibility(View.VISIBLE);
            checkbox6.setTag(true);

        }
        // owning the German decks 8 to 12 also unlocks the mix deck
        if (cardContains.contains("-8-") && cardContains.contains("-9-") && cardContains.contains("-10-") && cardContains.contains("-11-") && cardContains.contains("-12-")) {

            // Owning all five German ids 8 to 12 unlocks the Mix row. This is the only code path
            // that sets the Mix tag.
            deViewdetailsMix.setVisibility(View.GONE);
            deCheckboxMix.setVisibility(View.VISIBLE);
            deCheckboxMix.setTag(true);

        }
    }

    /**
     * Wires the six German row areas and their checkboxes. A row tap checks the ownership tag that
     * updateDeckCounts sets. If the deck is owned, the tap flips the box and edits SELECTED_DECKS
     * directly; if not, it runs the shared purchase flow. Each checkbox also gets a checked-change
     * listener that appends or strips its character whenever its state changes. The characters
     * used are "8", "9", "A", "B", "C" and "D".
     */
    private void setupDeCheckListeners() {
        deCheckOffended.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The tag starts out null, and only updateDeckCounts sets it, always to true. The
                // null test comes first because casting a null tag to boolean would throw when it
                // is unboxed.
                if (deCheckboxOffended.getTag() != null && (boolean) deCheckboxOffended.getTag()) {
                    if (deCheckboxOffended.isChecked()) {
                        deCheckboxOffended.setChecked(false);
                        // replace removes every copy of the character, so a string that holds "8"
                        // twice, such as "28D8", becomes "2D" in one step.
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("8", ""));
                    } else {
                        // The character is appended at the end. Order inside SELECTED_DECKS
                        // carries no meaning, because every reader only tests contains.
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "8");
                        deCheckboxOffended.setChecked(true);
                    }
                } else {
                    // A deck without the ownership tag falls through to the purchase flow: run the
                    // click hook, then open DeInAppExampleActivity if the network is up, or show
                    // the Snackbar if not.
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, DeInAppExampleActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Physical row toggles "9" when the deck is owned and opens DeInAppExample2Activity
        // when it is not.
        deCheckPhysical.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (deCheckboxPhysical.getTag() != null && (boolean) deCheckboxPhysical.getTag()) {
                    if (deCheckboxPhysical.isChecked()) {
                        deCheckboxPhysical.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("9", ""));
                    } else {
                        deCheckboxPhysical.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "9");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, DeInAppExample2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Xxx row toggles "A" or opens DeInAppExample3Activity.
        deCheckXxx.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (deCheckboxXxx.getTag() != null && (boolean) deCheckboxXxx.getTag()) {
                    if (deCheckboxXxx.isChecked()) {
                        deCheckboxXxx.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("A", ""));
                    } else {
                        deCheckboxXxx.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "A");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, DeInAppExample3Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Bear row toggles "B" or opens DeInAppExample4Activity.
        deCheckBear.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (deCheckboxBear.getTag() != null && (boolean) deCheckboxBear.getTag()) {
                    if (deCheckboxBear.isChecked()) {
                        deCheckboxBear.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("B", ""));
                    } else {
                        deCheckboxBear.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "B");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, DeInAppExample4Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Couple row toggles "C" or opens DeInAppExample5Activity.
        deCheckCouple.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (deCheckboxCouple.getTag() != null && (boolean) deCheckboxCouple.getTag()) {
                    if (deCheckboxCouple.isChecked()) {
                        deCheckboxCouple.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("C", ""));
                    } else {
                        deCheckboxCouple.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "C");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, DeInAppExample5Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Mix row toggles "D" or opens DeInAppExample6Activity. Its tag is set only by the
        // bundle rule in updateDeckCounts.
        deCheckMix.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (deCheckboxMix.getTag() != null && (boolean) deCheckboxMix.getTag()) {
                    if (deCheckboxMix.isChecked()) {
                        deCheckboxMix.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("D", ""));
                    } else {
                        deCheckboxMix.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "D");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, DeInAppExample6Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // CompoundButton calls this for any change of the checked state, whether it comes from a
        // tap or from setChecked in code, including the calls in clearDeckCheckBoxes and
        // restoreSelectedDecks. A change to true appends "8" and a change to false strips every
        // "8".
        deCheckboxOffended.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "8");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("8", ""));
                }
            }
        });

        // Keeps "9" in step with the Physical box, in the same way as the Offended listener.
        deCheckboxPhysical.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "9");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("9", ""));
                }
            }
        });

        // Keeps "A" in step with the Xxx box.
        deCheckboxXxx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "A");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("A", ""));
                }
            }
        });

        // Keeps "B" in step with the Bear box.
        deCheckboxBear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "B");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("B", ""));
                }
            }
        });

        // Keeps "C" in step with the Couple box.
        deCheckboxCouple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "C");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("C", ""));
                }
            }
        });

        // Keeps "D" in step with the Mix box.
        deCheckboxMix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "D");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("D", ""));
                }
            }
        });
    }


    /**
     * Wires the seven Spanish row areas and checkboxes. They use the same toggle-or-buy rule and
     * the same listener pattern as the German set, with the letters "E" to "K". A row whose box is
     * untagged opens the EsInAppExample activity with the matching number.
     */
    private void setupEsCheckListeners() {
        esCheckClassic.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The Classic row toggles "E" when it is tagged as owned, and otherwise opens
                // EsInAppExampleActivity after the network check.
                if (esCheckboxClassic.getTag() != null && (boolean) esCheckboxClassic.getTag()) {
                    if (esCheckboxClassic.isChecked()) {
                        esCheckboxClassic.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("E", ""));
                    } else {
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "E");
                        esCheckboxClassic.setChecked(true);
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExampleActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Couple row toggles "F" or opens EsInAppExample2Activity.
        esCheckCouple.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (esCheckboxCouple.getTag() != null && (boolean) esCheckboxCouple.getTag()) {
                    if (esCheckboxCouple.isChecked()) {
                        esCheckboxCouple.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("F", ""));
                    } else {
                        esCheckboxCouple.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "F");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExample2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Fiesta row toggles "G" or opens EsInAppExample3Activity.
        esCheckFiesta.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (esCheckboxFiesta.getTag() != null && (boolean) esCheckboxFiesta.getTag()) {
                    if (esCheckboxFiesta.isChecked()) {
                        esCheckboxFiesta.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("G", ""));
                    } else {
                        esCheckboxFiesta.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "G");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExample3Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Hot row toggles "H" or opens EsInAppExample4Activity.
        esCheckHot.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (esCheckboxHot.getTag() != null && (boolean) esCheckboxHot.getTag()) {
                    if (esCheckboxHot.isChecked()) {
                        esCheckboxHot.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("H", ""));
                    } else {
                        esCheckboxHot.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "H");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExample4Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Kids row toggles "I" or opens EsInAppExample5Activity.
        esCheckKids.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (esCheckboxKids.getTag() != null && (boolean) esCheckboxKids.getTag()) {
                    if (esCheckboxKids.isChecked()) {
                        esCheckboxKids.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("I", ""));
                    } else {
                        esCheckboxKids.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "I");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExample5Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Physical row toggles "J" or opens EsInAppExample6Activity.
        esCheckPhysical.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (esCheckboxPhysical.getTag() != null && (boolean) esCheckboxPhysical.getTag()) {
                    if (esCheckboxPhysical.isChecked()) {
                        esCheckboxPhysical.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("J", ""));
                    } else {
                        esCheckboxPhysical.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "J");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExample6Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Teens row toggles "K" or opens EsInAppExample7Activity.
        esCheckTeens.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (esCheckboxTeens.getTag() != null && (boolean) esCheckboxTeens.getTag()) {
                    if (esCheckboxTeens.isChecked()) {
                        esCheckboxTeens.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("K", ""));
                    } else {
                        esCheckboxTeens.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "K");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, EsInAppExample7Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // From here on, each Spanish box appends its letter when checked and strips every copy
        // when unchecked: Classic "E", Couple "F", Fiesta "G", Hot "H", Kids "I", Physical "J",
        // Teens "K".
        esCheckboxClassic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "E");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("E", ""));
                }
            }
        });

        esCheckboxCouple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "F");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("F", ""));
                }
            }
        });

        esCheckboxFiesta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "G");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("G", ""));
                }
            }
        });

        esCheckboxHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "H");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("H", ""));
                }
            }
        });

        esCheckboxKids.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "I");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("I", ""));
                }
            }
        });

        esCheckboxPhysical.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "J");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("J", ""));
                }
            }
        });

        esCheckboxTeens.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "K");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("K", ""));
                }
            }
        });
    }

    /**
     * Wires the seven French row areas and checkboxes with the letters "T" to "Z". An owned row
     * flips its box and edits SELECTED_DECKS; an unowned row opens the FrInAppExample activity
     * with the matching number when the network is up.
     */
    private void setupFrCheckListeners() {
        frCheckClassic.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The Classic row toggles "T" when it is tagged as owned, and otherwise opens
                // FrInAppExampleActivity.
                if (frCheckboxClassic.getTag() != null && (boolean) frCheckboxClassic.getTag()) {
                    if (frCheckboxClassic.isChecked()) {
                        frCheckboxClassic.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("T", ""));
                    } else {
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "T");
                        frCheckboxClassic.setChecked(true);
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExampleActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Couple row toggles "U" or opens FrInAppExample2Activity.
        frCheckCouple.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (frCheckboxCouple.getTag() != null && (boolean) frCheckboxCouple.getTag()) {
                    if (frCheckboxCouple.isChecked()) {
                        frCheckboxCouple.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("U", ""));
                    } else {
                        frCheckboxCouple.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "U");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExample2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Hot row toggles "V" or opens FrInAppExample3Activity.
        frCheckHot.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (frCheckboxHot.getTag() != null && (boolean) frCheckboxHot.getTag()) {
                    if (frCheckboxHot.isChecked()) {
                        frCheckboxHot.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("V", ""));
                    } else {
                        frCheckboxHot.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "V");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExample3Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Kids row toggles "W" or opens FrInAppExample4Activity.
        frCheckKids.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (frCheckboxKids.getTag() != null && (boolean) frCheckboxKids.getTag()) {
                    if (frCheckboxKids.isChecked()) {
                        frCheckboxKids.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("W", ""));
                    } else {
                        frCheckboxKids.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "W");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExample4Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Physical row toggles "X" or opens FrInAppExample5Activity.
        frCheckPhysical.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (frCheckboxPhysical.getTag() != null && (boolean) frCheckboxPhysical.getTag()) {
                    if (frCheckboxPhysical.isChecked()) {
                        frCheckboxPhysical.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("X", ""));
                    } else {
                        frCheckboxPhysical.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "X");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExample5Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Soiree row toggles "Y" or opens FrInAppExample6Activity.
        frCheckSoiree.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (frCheckboxSoiree.getTag() != null && (boolean) frCheckboxSoiree.getTag()) {
                    if (frCheckboxSoiree.isChecked()) {
                        frCheckboxSoiree.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("Y", ""));
                    } else {
                        frCheckboxSoiree.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "Y");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExample6Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Teen row toggles "Z" or opens FrInAppExample7Activity.
        frCheckTeen.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (frCheckboxTeen.getTag() != null && (boolean) frCheckboxTeen.getTag()) {
                    if (frCheckboxTeen.isChecked()) {
                        frCheckboxTeen.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("Z", ""));
                    } else {
                        frCheckboxTeen.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "Z");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, FrInAppExample7Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The French checked-change listeners follow: Classic "T", Couple "U", Hot "V", Kids "W",
        // Physical "X", Soiree "Y", Teen "Z". Checking appends the letter and unchecking removes
        // every copy of it.
        frCheckboxClassic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "T");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("T", ""));
                }
            }
        });

        frCheckboxCouple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "U");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("U", ""));
                }
            }
        });

        frCheckboxHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "V");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("V", ""));
                }
            }
        });

        frCheckboxKids.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "W");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("W", ""));
                }
            }
        });

        frCheckboxPhysical.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "X");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("X", ""));
                }
            }
        });

        frCheckboxSoiree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "Y");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("Y", ""));
                }
            }
        });

        frCheckboxTeen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "Z");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("Z", ""));
                }
            }
        });

    }

    /**
     * Wires the four Italian row areas and checkboxes with the letters "P" to "S". The purchase
     * targets match setupItGameButtons: Kids opens ItInAppExample2Activity, Hot
     * ItInAppExampleActivity, Party 3 and Soft 4.
     */
    private void setupItCheckListeners() {
        itCheckKids.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The Kids row toggles "P" when it is owned, and otherwise opens
                // ItInAppExample2Activity.
                if (itCheckboxKids.getTag() != null && (boolean) itCheckboxKids.getTag()) {
                    if (itCheckboxKids.isChecked()) {
                        itCheckboxKids.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("P", ""));
                    } else {
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "P");
                        itCheckboxKids.setChecked(true);
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, ItInAppExample2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Hot row toggles "Q" or opens ItInAppExampleActivity.
        itCheckHot.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (itCheckboxHot.getTag() != null && (boolean) itCheckboxHot.getTag()) {
                    if (itCheckboxHot.isChecked()) {
                        itCheckboxHot.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("Q", ""));
                    } else {
                        itCheckboxHot.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "Q");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, ItInAppExampleActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Party row toggles "R" or opens ItInAppExample3Activity.
        itCheckParty.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (itCheckboxParty.getTag() != null && (boolean) itCheckboxParty.getTag()) {
                    if (itCheckboxParty.isChecked()) {
                        itCheckboxParty.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("R", ""));
                    } else {
                        itCheckboxParty.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "R");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, ItInAppExample3Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Soft row toggles "S" or opens ItInAppExample4Activity.
        itCheckSoft.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (itCheckboxSoft.getTag() != null && (boolean) itCheckboxSoft.getTag()) {
                    if (itCheckboxSoft.isChecked()) {
                        itCheckboxSoft.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("S", ""));
                    } else {
                        itCheckboxSoft.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "S");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, ItInAppExample4Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Italian checked-change listeners follow: Kids "P", Hot "Q", Party "R", Soft "S".
        itCheckboxKids.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "P");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("P", ""));
                }
            }
        });

        itCheckboxHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "Q");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("Q", ""));
                }
            }
        });

        itCheckboxParty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "R");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("R", ""));
                }
            }
        });

        itCheckboxSoft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "S");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("S", ""));
                }
            }
        });

    }

    /**
     * Wires the four Portuguese row areas and checkboxes with the letters "L" to "O". The purchase
     * targets match setupPtGameButtons: Kids opens PtInAppExample2Activity, Hot
     * PtInAppExampleActivity, Party 3 and Soft 4.
     */
    private void setupPtCheckListeners() {
        ptCheckKids.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The Kids row toggles "L" when it is owned, and otherwise opens
                // PtInAppExample2Activity.
                if (ptCheckboxKids.getTag() != null && (boolean) ptCheckboxKids.getTag()) {
                    if (ptCheckboxKids.isChecked()) {
                        ptCheckboxKids.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("L", ""));
                    } else {
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "L");
                        ptCheckboxKids.setChecked(true);
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, PtInAppExample2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Hot row toggles "M" or opens PtInAppExampleActivity.
        ptCheckHot.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (ptCheckboxHot.getTag() != null && (boolean) ptCheckboxHot.getTag()) {
                    if (ptCheckboxHot.isChecked()) {
                        ptCheckboxHot.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("M", ""));
                    } else {
                        ptCheckboxHot.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "M");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, PtInAppExampleActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Party row toggles "N" or opens PtInAppExample3Activity.
        ptCheckParty.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (ptCheckboxParty.getTag() != null && (boolean) ptCheckboxParty.getTag()) {
                    if (ptCheckboxParty.isChecked()) {
                        ptCheckboxParty.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("N", ""));
                    } else {
                        ptCheckboxParty.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "N");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, PtInAppExample3Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Soft row toggles "O" or opens PtInAppExample4Activity.
        ptCheckSoft.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (ptCheckboxSoft.getTag() != null && (boolean) ptCheckboxSoft.getTag()) {
                    if (ptCheckboxSoft.isChecked()) {
                        ptCheckboxSoft.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("O", ""));
                    } else {
                        ptCheckboxSoft.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "O");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, PtInAppExample4Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The Portuguese checked-change listeners follow: Kids "L", Hot "M", Party "N", Soft "O".
        ptCheckboxKids.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "L");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("L", ""));
                }
            }
        });

        ptCheckboxHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "M");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("M", ""));
                }
            }
        });

        ptCheckboxParty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "N");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("N", ""));
                }
            }
        });

        ptCheckboxSoft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "O");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("O", ""));
                }
            }
        });

    }

    /**
     * Shows the adult row set for one language. It first hides every row of every language, then
     * turns on only the rows that the language helper lists, so rows from another language never
     * stay visible.
     */
    private void showLanguageRowsAdult(String language) {
        // This must run before the show helper, because the helpers only set VISIBLE and never
        // hide anything themselves.
        hideAllDeckRows();
        switch (language) {
            // The German adult set comes from showGermanRowsOffended, which shows all six German
            // rows.
            case "de":
                showGermanRowsOffended();
                break;
            case "es":
                showSpanishRowsAdult();
                break;
            case "fr":
                showFrenchRowsAdult();
                break;
            case "it":
                showItalianRowsAdult();
                break;
            case "pt":
                showPortugueseRowsAdult();
                break;
            // "en" and any code not listed, for example "ja", both fall to the English rows. An
            // unsupported locale therefore still sees the English decks.
            case "en":
            default:
                showEnglishRowsAdult();
                break;
        }
    }

    /**
     * Shows the kids row set for one language, after hiding every row first. For Spanish this
     * leaves Kids and Classic, for French Kids and Classic, and for Italian and Portuguese Kids
     * and Soft.
     */
    private void showLanguageRowsKids(String language) {
        hideAllDeckRows();
        switch (language) {
            case "de":
                hideGermanRows();
                break;
            case "es":
                showSpanishRowsKids();
                break;
            case "fr":
                showFrenchRowsKids();
                break;
            case "it":
                showItalianRowsKids();
                break;
            case "pt":
                showPortugueseRowsKids();
                break;
            case "en":
            default:
                showEnglishRowsKids();
                break;
        }
    }

    /**
     * Shows the teen row set for one language, after hiding every row first. Unknown codes fall to
     * English, as they do in the other two variants.
     */
    private void showLanguageRowsTeen(String language) {
        hideAllDeckRows();
        switch (language) {
            case "de":
                showGermanRowsTeen();
                break;
            case "es":
                showSpanishRowsTeen();
                break;
            case "fr":
                showFrenchRowsTeen();
                break;
            case "it":
                showItalianRowsTeen();
                break;
            case "pt":
                showPortugueseRowsTeen();
                break;
            case "en":
            default:
                showEnglishRowsTeen();
                break;
        }
    }

    /**
     * Chooses the row set from the current mode and language. The language is read fresh from
     * LocaleHelper with "en" as the fallback. Both currentMode and the row fields must already be
     * set, so onCreate calls this only after both.
     */
    private void applyLayoutForMode() {
        String language = LocaleHelper.getLanguage(this, "en");
        // The default label sits before "ADULT" and has no body, so any mode value other than
        // "KIDS" or "TEEN" falls through to the adult rows.
        switch (currentMode.getValue()) {
            default:
            case "ADULT":
                showLanguageRowsAdult(language);
                break;
            case "KIDS":
                showLanguageRowsKids(language);
                break;
            case "TEEN":
                showLanguageRowsTeen(language);
                break;
        }
    }

    /**
     * Fills truthDeckCount and dareDeckCount from the cards CardStore returns for the current
     * mode. For example, lists of 40 truths and 35 dares give "40 Truth" and "35 Dare". When both
     * lists are empty, the whole main0 row is hidden and the labels keep their layout text.
     */
    private void updateDeckTextCounts() {
        List<Card> dare = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, currentMode);
        List<Card> truth = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, currentMode);
        // The row is hidden only when both kinds are empty. One empty list alone still shows the
        // row, with that count as 0.
        if ((dare == null && truth == null) || (dare.size() <= 0 && truth.size() <= 0)) {
            findViewById(R.id.main0).setVisibility(View.GONE);
        } else {
            truthDeckCount.setText(truth.size() + " Truth");
            dareDeckCount.setText(dare.size() + " Dare");
        }
    }

    /**
     * Hides every paid deck row of every language. The English rows behind checkbox0 and
     * checkbox11 are not touched, so they stay as the layout defines them in every mode.
     */
    private void hideAllDeckRows() {
        mainLayout.setVisibility(View.GONE);
        main2Layout.setVisibility(View.GONE);
        main3Layout.setVisibility(View.GONE);
        main4Layout.setVisibility(View.GONE);
        main5Layout.setVisibility(View.GONE);
        main6Layout.setVisibility(View.GONE);
        deMainPhysical.setVisibility(View.GONE);
        deMainXxx.setVisibility(View.GONE);
        deMainBear.setVisibility(View.GONE);
        deMainCouple.setVisibility(View.GONE);
        deMainMix.setVisibility(View.GONE);
        deMainOffended.setVisibility(View.GONE);
        ptMainSoft.setVisibility(View.GONE);
        ptMainKids.setVisibility(View.GONE);
        ptMainHot.setVisibility(View.GONE);
        ptMainParty.setVisibility(View.GONE);
        esMainKids.setVisibility(View.GONE);
        esMainClassic.setVisibility(View.GONE);
        esMainFiesta.setVisibility(View.GONE);
        esMainTeens.setVisibility(View.GONE);
        esMainHot.setVisibility(View.GONE);
        esMainCouple.setVisibility(View.GONE);
        esMainPhysical.setVisibility(View.GONE);
        frMainKids.setVisibility(View.GONE);
        frMainClassic.setVisibility(View.GONE);
        frMainSoiree.setVisibility(View.GONE);
        frMainCouple.setVisibility(View.GONE);
        frMainPhysical.setVisibility(View.GONE);
        frMainTeen.setVisibility(View.GONE);
        frMainHot.setVisibility(View.GONE);
        itMainHot.setVisibility(View.GONE);
        itMainKids.setVisibility(View.GONE);
        itMainParty.setVisibility(View.GONE);
        itMainSoft.setVisibility(View.GONE);
    }

    /**
     * Reports a network as usable only when an active network exists and reports itself connected.
     * With no active network it returns false, and callers then show the Snackbar instead of
     * opening a purchase screen.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The null test has to come first; calling isConnected on a null active network would
        // throw.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Unchecks all 36 deck boxes, the two free ones included. Because unchecking fires the
     * checked-change listeners on boxes that have them, SELECTED_DECKS is edited as a side effect.
     */
    private void clearDeckCheckBoxes() {
        checkbox11.setChecked(false);
        checkbox0.setChecked(false);
        checkbox.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        checkbox5.setChecked(false);
        checkbox6.setChecked(false);
        deCheckboxOffended.setChecked(false);
        deCheckboxPhysical.setChecked(false);
        deCheckboxXxx.setChecked(false);
        deCheckboxBear.setChecked(false);
        deCheckboxCouple.setChecked(false);
        deCheckboxMix.setChecked(false);
        esCheckboxClassic.setChecked(false);
        esCheckboxCouple.setChecked(false);
        esCheckboxFiesta.setChecked(false);
        esCheckboxHot.setChecked(false);
        esCheckboxKids.setChecked(false);
        esCheckboxPhysical.setChecked(false);
        esCheckboxTeens.setChecked(false);
        ptCheckboxKids.setChecked(false);
        ptCheckboxHot.setChecked(false);
        ptCheckboxParty.setChecked(false);
        ptCheckboxSoft.setChecked(false);
        itCheckboxKids.setChecked(false);
        itCheckboxHot.setChecked(false);
        itCheckboxParty.setChecked(false);
        itCheckboxSoft.setChecked(false);
        frCheckboxClassic.setChecked(false);
        frCheckboxCouple.setChecked(false);
        frCheckboxHot.setChecked(false);
        frCheckboxKids.setChecked(false);
        frCheckboxPhysical.setChecked(false);
        frCheckboxSoiree.setChecked(false);
        frCheckboxTeen.setChecked(false);
    }

    /**
     * Builds the screen in a fixed order. It binds views, attaches the row handlers, reads the
     * mode, fills the labels and row visibility, and then attaches the buttons and the English
     * checked-change listeners. Ownership and saved choices are not applied here; onResume applies
     * them, and the platform always calls it after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_in_app);
        // The language code is read once and used only for the label texts further down. A
        // language change while this activity is alive does not update the labels until the
        // activity is created again.
        languageCode = LocaleHelper.getLanguage(this, "en");

        // These ids feed the fixed-text labels, while pktruth0 and pkdare0 feed the computed
        // counts in updateDeckTextCounts.
        truthCountLabel = findViewById(R.id.pktruth11);
        dareCountLabel = findViewById(R.id.pkdare11);
        truthDeckCount = findViewById(R.id.pktruth0);
        dareDeckCount = findViewById(R.id.pkdare0);
        // The two always-available boxes are bound first. Their row handlers further down toggle
        // them without any ownership check.
        checkbox0 = findViewById(R.id.checkbox0);
        checkbox11 = findViewById(R.id.checkbox11);
        viewdetails = findViewById(R.id.viewdetails);
        viewdetails2 = findViewById(R.id.viewdetails2);
        viewdetails3 = findViewById(R.id.viewdetails3);
        viewdetails4 = findViewById(R.id.viewdetails4);
        viewdetails5 = findViewById(R.id.viewdetails5);
        viewdetails6 = findViewById(R.id.viewdetails6);
        deViewdetailsOffended = findViewById(R.id.de_viewdetails_offended);
        deViewdetailsPhysical = findViewById(R.id.de_viewdetails_physical);
        deViewdetailsXxx = findViewById(R.id.de_viewdetails_xxx);
        deViewdetailsBear = findViewById(R.id.de_viewdetails_bear);
        deViewdetailsCouple = findViewById(R.id.de_viewdetails_couple);
        deViewdetailsMix = findViewById(R.id.de_viewdetails_mix);
        esViewdetailsTeens = findViewById(R.id.es_viewdetails_teens);
        esViewdetailsClassic = findViewById(R.id.es_viewdetails_classic);
        esViewdetailsFiesta = findViewById(R.id.es_viewdetails_fiesta);
        esViewdetailsHot = findViewById(R.id.es_viewdetails_hot);
        esViewdetailsKids = findViewById(R.id.es_viewdetails_kids);
        esViewdetailsCouple = findViewById(R.id.es_viewdetails_couple);
        esViewdetailsPhysical = findViewById(R.id.es_viewdetails_physical);
        frViewdetailsTeen = findViewById(R.id.fr_viewdetails_teen);
        frViewdetailsClassic = findViewById(R.id.fr_viewdetails_classic);
        frViewdetailsCouple = findViewById(R.id.fr_viewdetails_couple);
        frViewdetailsPhysical = findViewById(R.id.fr_viewdetails_physical);
        frViewdetailsKids = findViewById(R.id.fr_viewdetails_kids);
        frViewdetailsHot = findViewById(R.id.fr_viewdetails_hot);
        frViewdetailsSoiree = findViewById(R.id.fr_viewdetails_soiree);
        itViewdetailsHot = findViewById(R.id.it_viewdetails_hot);
        itViewdetailsKids = findViewById(R.id.it_viewdetails_kids);
        itViewdetailsParty = findViewById(R.id.it_viewdetails_party);
        itViewdetailsSoft = findViewById(R.id.it_viewdetails_soft);
        ptViewdetailsKids = findViewById(R.id.pt_viewdetails_kids);
        ptViewdetailsHot = findViewById(R.id.pt_viewdetails_hot);
        ptViewdetailsParty = findViewById(R.id.pt_viewdetails_party);
        ptViewdetailsSoft = findViewById(R.id.pt_viewdetails_soft);
        // The English paid boxes start untagged, so until updateDeckCounts runs, a tap on their
        // rows takes the purchase path.
        checkbox = findViewById(R.id.checkbox);
        checkbox2 = findViewById(R.id.checkbox2);
        checkbox3 = findViewById(R.id.checkbox3);
        checkbox4 = findViewById(R.id.checkbox4);
        checkbox5 = findViewById(R.id.checkbox5);
        checkbox6 = findViewById(R.id.checkbox6);
        deCheckboxOffended = findViewById(R.id.de_checkbox_offended);
        deCheckboxPhysical = findViewById(R.id.de_checkbox_physical);
        deCheckboxXxx = findViewById(R.id.de_checkbox_xxx);
        deCheckboxBear = findViewById(R.id.de_checkbox_bear);
        deCheckboxCouple = findViewById(R.id.de_checkbox_couple);
        deCheckboxMix = findViewById(R.id.de_checkbox_mix);
        esCheckboxTeens = findViewById(R.id.es_checkbox_teens);
        esCheckboxClassic = findViewById(R.id.es_checkbox_classic);
        esCheckboxFiesta = findViewById(R.id.es_checkbox_fiesta);
        esCheckboxHot = findViewById(R.id.es_checkbox_hot);
        esCheckboxKids = findViewById(R.id.es_checkbox_kids);
        esCheckboxCouple = findViewById(R.id.es_checkbox_couple);
        esCheckboxPhysical = findViewById(R.id.es_checkbox_physical);
        frCheckboxTeen = findViewById(R.id.fr_checkbox_teen);
        frCheckboxClassic = findViewById(R.id.fr_checkbox_classic);
        frCheckboxCouple = findViewById(R.id.fr_checkbox_couple);
        frCheckboxPhysical = findViewById(R.id.fr_checkbox_physical);
        frCheckboxKids = findViewById(R.id.fr_checkbox_kids);
        frCheckboxHot = findViewById(R.id.fr_checkbox_hot);
        frCheckboxSoiree = findViewById(R.id.fr_checkbox_soiree);
        itCheckboxHot = findViewById(R.id.it_checkbox_hot);
        itCheckboxKids = findViewById(R.id.it_checkbox_kids);
        itCheckboxParty = findViewById(R.id.it_checkbox_party);
        itCheckboxSoft = findViewById(R.id.it_checkbox_soft);
        ptCheckboxKids = findViewById(R.id.pt_checkbox_kids);
        ptCheckboxHot = findViewById(R.id.pt_checkbox_hot);
        ptCheckboxParty = findViewById(R.id.pt_checkbox_party);
        ptCheckboxSoft = findViewById(R.id.pt_checkbox_soft);

        // The row containers bound here are what hideAllDeckRows and the show helpers toggle, so
        // all of them must be bound before applyLayoutForMode runs.
        mainLayout = findViewById(R.id.main);
        main0Layout = findViewById(R.id.main0);
        main11Layout = findViewById(R.id.main11);
        main2Layout = findViewById(R.id.main2);
        main3Layout = findViewById(R.id.main3);
        main4Layout = findViewById(R.id.main4);
        main5Layout = findViewById(R.id.main5);
        main6Layout = findViewById(R.id.main6);
        checkLayout = findViewById(R.id.check);
        check2Layout = findViewById(R.id.check2);
        check3Layout = findViewById(R.id.check3);
        check4Layout = findViewById(R.id.check4);
        check5Layout = findViewById(R.id.check5);
        check6Layout = findViewById(R.id.check6);
        check0Layout = findViewById(R.id.check0);
        check11Layout = findViewById(R.id.check11);
        deCheckOffended = findViewById(R.id.de_check_offended);
        deCheckPhysical = findViewById(R.id.de_check_physical);
        deCheckXxx = findViewById(R.id.de_check_xxx);
        deCheckBear = findViewById(R.id.de_check_bear);
        deCheckCouple = findViewById(R.id.de_check_couple);
        deCheckMix = findViewById(R.id.de_check_mix);
        esCheckTeens = findViewById(R.id.es_check_teens);
        esCheckClassic = findViewById(R.id.es_check_classic);
        esCheckFiesta = findViewById(R.id.es_check_fiesta);
        esCheckHot = findViewById(R.id.es_check_hot);
        esCheckKids = findViewById(R.id.es_check_kids);
        esCheckCouple = findViewById(R.id.es_check_couple);
        esCheckPhysical = findViewById(R.id.es_check_physical);
        frCheckTeen = findViewById(R.id.fr_check_teen);
        frCheckClassic = findViewById(R.id.fr_check_classic);
        frCheckCouple = findViewById(R.id.fr_check_couple);
        frCheckPhysical = findViewById(R.id.fr_check_physical);
        frCheckKids = findViewById(R.id.fr_check_kids);
        frCheckHot = findViewById(R.id.fr_check_hot);
        frCheckSoiree = findViewById(R.id.fr_check_soiree);
        itCheckHot = findViewById(R.id.it_check_hot);
        itCheckKids = findViewById(R.id.it_check_kids);
        itCheckParty = findViewById(R.id.it_check_party);
        itCheckSoft = findViewById(R.id.it_check_soft);
        ptCheckKids = findViewById(R.id.pt_check_kids);
        ptCheckHot = findViewById(R.id.pt_check_hot);
        ptCheckParty = findViewById(R.id.pt_check_party);
        ptCheckSoft = findViewById(R.id.pt_check_soft);

        // The per-language row containers are bound last, before any listener setup or layout call
        // dereferences them.
        deMainOffended = findViewById(R.id.de_main_offended);
        deMainPhysical = findViewById(R.id.de_main_physical);
        deMainXxx = findViewById(R.id.de_main_xxx);
        deMainBear = findViewById(R.id.de_main_bear);
        deMainCouple = findViewById(R.id.de_main_couple);
        deMainMix = findViewById(R.id.de_main_mix);
        esMainTeens = findViewById(R.id.es_main_teens);
        esMainClassic = findViewById(R.id.es_main_classic);
        esMainFiesta = findViewById(R.id.es_main_fiesta);
        esMainHot = findViewById(R.id.es_main_hot);
        esMainKids = findViewById(R.id.es_main_kids);
        esMainCouple = findViewById(R.id.es_main_couple);
        esMainPhysical = findViewById(R.id.es_main_physical);
        frMainTeen = findViewById(R.id.fr_main_teen);
        frMainClassic = findViewById(R.id.fr_main_classic);
        frMainCouple = findViewById(R.id.fr_main_couple);
        frMainPhysical = findViewById(R.id.fr_main_physical);
        frMainKids = findViewById(R.id.fr_main_kids);
        frMainHot = findViewById(R.id.fr_main_hot);
        frMainSoiree = findViewById(R.id.fr_main_soiree);
        itMainHot = findViewById(R.id.it_main_hot);
        itMainKids = findViewById(R.id.it_main_kids);
        itMainParty = findViewById(R.id.it_main_party);
        itMainSoft = findViewById(R.id.it_main_soft);
        ptMainKids = findViewById(R.id.pt_main_kids);
        ptMainHot = findViewById(R.id.pt_main_hot);
        ptMainParty = findViewById(R.id.pt_main_party);
        ptMainSoft = findViewById(R.id.pt_main_soft);

        // The row for checkbox toggles "2" when the deck is owned, and otherwise opens
        // InAppExampleActivity after the network check. It uses the same toggle-or-buy pattern as
        // the per-language setup methods.
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // As in the language rows, the tag is tested for null before the boolean cast, and
                // only updateDeckCounts sets it to true.
                if (checkbox.getTag() != null && (boolean) checkbox.getTag()) {
                    if (checkbox.isChecked()) {
                        checkbox.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("2", ""));
                    } else {
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "2");
                        checkbox.setChecked(true);
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, InAppExampleActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The row for checkbox0 only flips the box. It does not write SELECTED_DECKS, because this
        // box has no checked-change listener; its "1" is written only when the start handler
        // rebuilds the string.
        check0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox0.isChecked()) {
                    checkbox0.setChecked(false);
                } else {
                    checkbox0.setChecked(true);
                }
            }
        });
        // The row for checkbox11 only flips the box. Its "0" likewise reaches SELECTED_DECKS only
        // through the start handler.
        check11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox11.isChecked()) {
                    checkbox11.setChecked(false);
                } else {
                    checkbox11.setChecked(true);
                }
            }
        });
        // The row for checkbox2 toggles "3" or opens InAppExample2Activity.
        check2Layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (checkbox2.getTag() != null && (boolean) checkbox2.getTag()) {
                    if (checkbox2.isChecked()) {
                        checkbox2.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("3", ""));
                    } else {
                        checkbox2.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "3");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, InAppExample2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The row for checkbox3 toggles "4" or opens InAppExample3Activity.
        check3Layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (checkbox3.getTag() != null && (boolean) checkbox3.getTag()) {
                    if (checkbox3.isChecked()) {
                        checkbox3.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("4", ""));
                    } else {
                        checkbox3.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "4");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, InAppExample3Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The row for checkbox4 toggles "5" or opens InAppExample4Activity.
        check4Layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (checkbox4.getTag() != null && (boolean) checkbox4.getTag()) {
                    if (checkbox4.isChecked()) {
                        checkbox4.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("5", ""));
                    } else {
                        checkbox4.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "5");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, InAppExample4Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The row for checkbox5 toggles "6" or opens InAppExample5Activity.
        check5Layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (checkbox5.getTag() != null && (boolean) checkbox5.getTag()) {
                    if (checkbox5.isChecked()) {
                        checkbox5.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("6", ""));
                    } else {
                        checkbox5.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "6");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, InAppExample5Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The row for checkbox6 toggles "7" or opens InAppExample6Activity. Its tag comes either
        // from deck id 7 or from the bundle rule for ids 2 to 6.
        check6Layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (checkbox6.getTag() != null && (boolean) checkbox6.getTag()) {
                    if (checkbox6.isChecked()) {
                        checkbox6.setChecked(false);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("7", ""));
                    } else {
                        checkbox6.setChecked(true);
                        Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "7");
                    }
                } else {
                    ActivityHelper.playClickSound(getApplicationContext());
                    if (isNetworkConnected()) {
                        Intent i = new Intent(InAppActivity.this, InAppExample6Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Snackbar.make(v, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The per-language listeners are attached only after every field they capture is bound. A
        // listener reads its fields when it fires, but the setup calls themselves dereference the
        // row and checkbox fields at once.
        setupDeCheckListeners();
        setupEsCheckListeners();
        setupPtCheckListeners();
        setupItCheckListeners();
        setupFrCheckListeners();

        // The mode comes from the GameMode preference, with TEEN's value as the fallback,
        // so a first launch gets the default mode. It must be set before updateDeckTextCounts and
        // applyLayoutForMode, which both dereference currentMode.
        currentMode = CardSource.fromValue(Prefs.getString(getApplicationContext(), "GameMode", CardSource.TEEN.getValue()));

        // The fixed label texts are picked by language and then by mode, in three branches:
        // ADULT, TEEN, and every other mode. Each branch writes both the truth label
        // and the dare label.
        if (languageCode.equals("de")) {
            if (currentMode.getValue().equals(CardSource.ADULT.getValue())) {
                truthCountLabel.setText("149 Wahrheit");
                dareCountLabel.setText("167 Pflichten");
            } else if (currentMode.getValue().equals(CardSource.TEEN.getValue())) {
                truthCountLabel.setText("127 Wahrheit");
                dareCountLabel.setText("125 Pflichten");
            } else {
                truthCountLabel.setText("86 Wahrheit");
                dareCountLabel.setText("101 Pflichten");
            }
        } else if (languageCode.equals("es")) {
            if (currentMode.getValue().equals(CardSource.ADULT.getValue())) {
                truthCountLabel.setText("151 Verdad");
                dareCountLabel.setText("293 Atrévete");
            } else if (currentMode.getValue().equals(CardSource.TEEN.getValue())) {
                truthCountLabel.setText("409 Verdad");
                dareCountLabel.setText("299 Atrévete");
            } else {
                truthCountLabel.setText("428 Verdad");
                dareCountLabel.setText("409 Atrévete");
            }
        } else if (languageCode.equals("fr")) {
            if (currentMode.getValue().equals(CardSource.ADULT.getValue())) {
                truthCountLabel.setText("149 Vérité");
                dareCountLabel.setText("292 Action");
            } else if (currentMode.getValue().equals(CardSource.TEEN.getValue())) {
                truthCountLabel.setText("408 Vérité");
                dareCountLabel.setText("307 Action");
            } else {
                truthCountLabel.setText("428 Vérité");
                dareCountLabel.setText("411 Action");
            }
        } else if (languageCode.equals("pt")) {
            if (currentMode.getValue().equals(CardSource.ADULT.getValue())) {
                truthCountLabel.setText("405 Verdade");
                dareCountLabel.setText("511 Desafio");
            } else if (currentMode.getValue().equals(CardSource.TEEN.getValue())) {
                truthCountLabel.setText("471 Verdade");
                dareCountLabel.setText("376 Desafio");
            } else {
                truthCountLabel.setText("431 Verdade");
                dareCountLabel.setText("422 Desafio");
            }
        } else if (languageCode.equals("it")) {
            if (currentMode.getValue().equals(CardSource.ADULT.getValue())) {
                truthCountLabel.setText("149 Verità");
                dareCountLabel.setText("167 Obbligo");
            } else if (currentMode.getValue().equals(CardSource.TEEN.getValue())) {
                truthCountLabel.setText("127 Verità");
                dareCountLabel.setText("125 Obbligo");
            } else {
                truthCountLabel.setText("86 Verità");
                dareCountLabel.setText("101 Obbligo");
            }
        } else {
            // English has only two branches: ADULT, and every other mode, which includes
            // TEEN.
            if (currentMode.getValue().equals(CardSource.ADULT.getValue())) {
                truthCountLabel.setText("306 Truth");
                dareCountLabel.setText("281 Dare");
            } else {
                truthCountLabel.setText("279 Truth");
                dareCountLabel.setText("280 Dare");
            }
        }

        // Both calls run after currentMode is set. updateDeckTextCounts may hide the main0 row,
        // and applyLayoutForMode then shows only the current language's rows for the mode.
        updateDeckTextCounts();
        applyLayoutForMode();

        // The start button rebuilds SELECTED_DECKS from the checkboxes and then opens
        // GamePlayActivity. Whatever the toggle handlers left in the string is discarded, so the
        // boxes on screen are what the game receives.
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is reset first, so each checked box contributes its character exactly
                // once. For example, checkbox0, checkbox and deCheckboxMix checked yield "12D".
                Prefs.putString(InAppActivity.this, "SELECTED_DECKS", "");
                // The free decks are written as checkbox0 then checkbox11, giving "1" before "0".
                // The order does not matter, because readers only test contains.
                if (checkbox0.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "1");
                if (checkbox11.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "0");

                // The English paid boxes follow with "2" to "7". Each step reads back the value
                // just written and appends to it.
                if (checkbox.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "2");
                if (checkbox2.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "3");
                if (checkbox3.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "4");
                if (checkbox4.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "5");
                if (checkbox5.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "6");
                if (checkbox6.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "7");
                // The language decks follow in letter order "8" to "Z", using the same pairs as
                // restoreSelectedDecks, so a restore after this save checks the same boxes again.
                if (deCheckboxOffended.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "8");
                if (deCheckboxPhysical.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "9");
                if (deCheckboxXxx.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "A");
                if (deCheckboxBear.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "B");
                if (deCheckboxCouple.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "C");
                if (deCheckboxMix.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "D");
                if (esCheckboxClassic.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "E");
                if (esCheckboxCouple.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "F");
                if (esCheckboxFiesta.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "G");
                if (esCheckboxHot.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "H");
                if (esCheckboxKids.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "I");
                if (esCheckboxPhysical.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "J");
                if (esCheckboxTeens.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "K");
                if (ptCheckboxKids.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "L");
                if (ptCheckboxHot.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "M");
                if (ptCheckboxParty.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "N");
                if (ptCheckboxSoft.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "O");
                if (itCheckboxKids.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "P");
                if (itCheckboxHot.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "Q");
                if (itCheckboxParty.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "R");
                if (itCheckboxSoft.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "S");
                if (frCheckboxClassic.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "T");
                if (frCheckboxCouple.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "U");
                if (frCheckboxHot.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "V");
                if (frCheckboxKids.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "W");
                if (frCheckboxPhysical.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "X");
                if (frCheckboxSoiree.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "Y");
                if (frCheckboxTeen.isChecked())
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "") + "Z");

                // The game screen is opened with CLEAR_TOP, so an instance already in the task is
                // reused instead of a second one being stacked.
                Intent i = new Intent(InAppActivity.this, GamePlayActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        // The back button runs the click hook and then closes this screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                finish();
            }
        });

        // The English details buttons pk to pk6 open InAppExampleActivity to
        // InAppExample6Activity. Unlike the row taps, they do so even when the deck is owned,
        // still subject to the network check.
        findViewById(R.id.pk).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, InAppExampleActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // pk2 opens InAppExample2Activity.
        findViewById(R.id.pk2).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, InAppExample2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // pk3 opens InAppExample3Activity.
        findViewById(R.id.pk3).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, InAppExample3Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // pk4 opens InAppExample4Activity.
        findViewById(R.id.pk4).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, InAppExample4Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        // pk5 opens InAppExample5Activity.
        findViewById(R.id.pk5).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, InAppExample5Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });


        // pk6 opens InAppExample6Activity.
        findViewById(R.id.pk6).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                if (isNetworkConnected()) {
                    Intent i = new Intent(InAppActivity.this, InAppExample6Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Snackbar.make(view, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });


        // These calls attach the details buttons for the other languages. Each button's id must
        // exist in the inflated layout, because findViewById returning null would throw here.
        setupDeGameButtons();
        setupFrGameButtons();
        setupItGameButtons();
        setupEsGameButtons();
        setupPtGameButtons();

        // The English checked-change listeners keep "2" to "7" in step with checkbox to checkbox6.
        // A check appends the digit and an uncheck strips every copy. They are attached last in
        // onCreate, so the first onResume already triggers them.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "2");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("2", ""));
                }
            }
        });

        // Keeps "3" in step with checkbox2.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "3");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("3", ""));
                }
            }
        });

        // Keeps "4" in step with checkbox3.
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "4");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("4", ""));
                }
            }
        });

        // Keeps "5" in step with checkbox4.
        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "5");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("5", ""));
                }
            }
        });

        // Keeps "6" in step with checkbox5.
        checkbox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "6");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("6", ""));
                }
            }
        });

        // Keeps "7" in step with checkbox6.
        checkbox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01") + "7");
                } else {
                    Prefs.putString(InAppActivity.this, "SELECTED_DECKS", Prefs.getString(InAppActivity.this, "SELECTED_DECKS", "01").replace("7", ""));
                }
            }
        });

    }

    /**
     * Runs on every return to this screen as well as after onCreate. It unlocks owned decks first
     * and then restores the saved selection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The owned decks are refreshed before the restore, so a deck bought on a purchase screen
        // shows its checkbox again on return.
        updateDeckCounts();
        // The restore reads SELECTED_DECKS fresh each time and checks the matching boxes.
        restoreSelectedDecks();
    }
}
