/*
 * Presents a store page for one Portuguese card pack. It fills in fixed pack texts, rotates six
 * example cards in a ViewPager, and asks the Play Billing client for the price of its single
 * product. If the stored cards already include deck id 22, the page switches to owned mode, where
 * the purchase button toggles a checkbox that adds or removes "N" in the SELECTED_DECKS preference
 * string. A successful purchase starts LoadDecksTask, which decrypts the string returned by the
 * native PtEpisode3, splits it into truths and dares, and rewrites deck 22 in CardStore while the
 * purchase is consumed. launchPurchaseFlow can only start a purchase after the SKU query has
 * filled skuDetailsList and set billingReady.
 */
package com.cyrovex.truthordare.activities.language.pt;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.activities.InAppActivity;
import com.cyrovex.truthordare.activities.SliderPagerAdapter;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Decryptor;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PtInAppExample3Activity extends AppCompatActivity {

    static {
        // The static block runs once, when the class is initialized, so the native library is
        // loaded before PtEpisode3 can be called.
        System.loadLibrary("mylib");
    }

    /**
     * Implemented in the loaded native library; returns the encrypted deck text that LoadDecksTask
     * hands to Decryptor.
     */
    public native String PtEpisode3();

    private RelativeLayout purchaseButton;
    TextView priceText;
    TextView tryItText;
    TextView unlockText;
    TextView packNameText;
    TextView exampleLabel;
    TextView exampleTruthText;
    TextView exampleDareText;
    TextView overviewText;
    TabLayout tabIndicator;
    ViewPager pager;
    Timer timer;
    List<Integer> pageImages;
    List<String> pageTexts;
    private ProgressBar progressBar;
    private CheckBox deckCheckBox;
    List<Card> savedDecks;

    ArrayList<String> productIds;
    List<SkuDetails> skuDetailsList;
    /**
     * Set only in the SKU-details callback; while it is false, the purchase button shows a toast
     * instead of starting a purchase.
     */
    private boolean billingReady = false;
    BillingClient billingClient;
    /**
     * Set to true by refreshOwnership when a deck-22 card is found; it decides whether a tap on
     * the purchase button buys the pack or toggles the checkbox.
     */
    private Boolean purchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        // Hides the status bar for this page.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        productIds = new ArrayList<>();
        // This single id is read back through productIds.get(0), both to match the queried price
        // and to choose what to buy.
        productIds.add("com.cyrovex.truthordare.party.pt");
        // Starts empty, so until the SKU query replaces it, launchPurchaseFlow finds no match and
        // does nothing.
        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        exampleTruthText = findViewById(R.id.extruth);
        exampleDareText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        exampleTruthText.setTextSize(15);
        exampleDareText.setTextSize(15);
        exampleLabel.setText("Exemplo");
        exampleTruthText.setText("99 Verdade");
        exampleDareText.setText("44 Desaflo");
        tryItText.setText("Compre Agora");
        packNameText.setText("Festa");
        unlockText.setText("(Desbloqueie 143 cartas!)");
        overviewText.setText("É hora da noite mais idiota da sua vida! Espero que as pessoas tenham seus telefones prontos para gravar isso.");

        findViewById(R.id.back).setOnClickListener(v -> {
            ActivityHelper.playClickSound(getApplicationContext());
            Intent intent = new Intent(PtInAppExample3Activity.this, InAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);

        // Results of launchBillingFlow arrive in purchaseListener, not at the call site.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // Connecting is asynchronous, and the SKU query is sent only when setup returns OK; on any
        // other code, billingReady stays false and buying is refused.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                    paramsBuilder.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);

                    billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList1) {
                            // Only null is rejected, so an empty result still sets billingReady
                            // but leaves the price text unchanged, and launchPurchaseFlow will
                            // then find no match.
                            if (skuDetailsList1 != null) {
                                billingReady = true;
                                skuDetailsList = skuDetailsList1;
                                for (SkuDetails skuDetails : skuDetailsList1) {
                                    // Details are matched by SKU string, and the price shown is
                                    // the library's formatted price string.
                                    if (skuDetails.getSku().equals(productIds.get(0))) {
                                        priceText.setText(skuDetails.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // All six pages use the same drawable; pageImages.size() is also the point where
        // RotateImagesTask wraps back to the first page.
        pageImages = new ArrayList<>();
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageTexts = new ArrayList<>();
        pageTexts.add("Você lava as mãos depois de ir ao banheiro?");
        pageTexts.add("Dê amassos com alguém em frente as câmeras.");
        pageTexts.add("Você já usou brinquedos sexuais enquanto transava?");
        pageTexts.add("Imite um falso orgasmo.");
        pageTexts.add("Tamanho importa?");
        pageTexts.add("Coloque papel higiênico no seu corpo de uma forma parecida com uma múmia.");
        pager.setAdapter(new SliderPagerAdapter(this, pageImages, pageTexts));
        tabIndicator.setupWithViewPager(pager, true);
        timer = new Timer();
        // The first page turn comes after 4 s and then every 6 s; the task runs on the Timer's own
        // thread.
        timer.scheduleAtFixedRate(new RotateImagesTask(), 4000, 6000);
        // Must run after the views are bound, because it changes their visibility.
        refreshOwnership();

        // SELECTED_DECKS holds one character per chosen deck, and "N" marks this pack; "01" is
        // used when nothing is stored yet.
        String decksString = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (decksString != null) {
            if (decksString.contains("N")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }
        // When the pack is owned, performClick toggles the checkbox and runs its click listener,
        // so the preference is updated just as it is on a direct tap.
        purchaseButton.setOnClickListener(v -> {
            if (purchased) {
                deckCheckBox.performClick();
            } else {
                if (!billingReady) {
                    showToast("Billing not initialized.");
                    return;
                }
                // Disabled so a second tap cannot launch another flow; only purchaseListener
                // re-enables it, on a non-OK result or a null list.
                purchaseButton.setEnabled(false);
                launchPurchaseFlow(productIds.get(0));
            }
        });
        // Checking appends "N" and unchecking removes every "N". For example, "01" becomes "01N"
        // and then "01" again; if "N" was appended twice, one uncheck clears both.
        findViewById(R.id.checkbox).setOnClickListener(view -> {
            if (((CheckBox) view).isChecked()) {
                String savedDeck = Prefs.getString(PtInAppExample3Activity.this, "SELECTED_DECKS",
                        "01");
                savedDeck += "N";
                Prefs.putString(PtInAppExample3Activity.this, "SELECTED_DECKS", savedDeck);
            } else {
                String savedDeck = Prefs.getString(PtInAppExample3Activity.this, "SELECTED_DECKS",
                        "01");
                savedDeck = savedDeck.replace("N", "");
                Prefs.putString(PtInAppExample3Activity.this, "SELECTED_DECKS", savedDeck);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotation so the task no longer posts page changes once the activity is
        // destroyed.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
            // Each purchase in an OK callback is handled; a cancel, an error or a null list only
            // makes the button tappable again.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                purchaseButton.setEnabled(true);
            }
        }
    };

    /**
     * Deck loading starts before consumption is requested; consuming the token lets the same
     * product be bought again, and the consume result is ignored.
     */
    private void handlePurchase(Purchase purchase) {
        new LoadDecksTask().execute();
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult,
                                          @NonNull String s) {
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Linear search over the queried details; with no matching SKU, the billing flow is not
     * launched.
     */
    private void launchPurchaseFlow(String skuId) {
        SkuDetails skuDetails = null;
        for (SkuDetails details : skuDetailsList) {
            if (details.getSku().equals(skuId)) {
                skuDetails = details;
                break;
            }
        }
        if (skuDetails != null) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            billingClient.launchBillingFlow(this, flowParams);
        }
    }

    /**
     * After the default handling finishes this activity, InAppActivity is started with CLEAR_TOP,
     * which clears the activities above it if it is already in the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(PtInAppExample3Activity.this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Scans every stored card; any card with deckId 22 counts as ownership, and repeated matches
     * just reapply the same visibility changes.
     */
    private void refreshOwnership() {
        savedDecks = CardStore.getCards(getApplicationContext());
        // An empty store leaves the page in buy mode.
        if (!savedDecks.isEmpty() && savedDecks.size() > 0) {
            for (Card d : savedDecks) {
                if (d.deckId == 22) {
                    unlockText.setVisibility(View.INVISIBLE);
                    priceText.setVisibility(View.INVISIBLE);
                    tryItText.setVisibility(View.INVISIBLE);
                    deckCheckBox.setVisibility(View.VISIBLE);
                    purchased = true; // Set purchased to true
                }
            }
        }
    }

    private class RotateImagesTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run is called on the Timer thread, but ViewPager must be changed on the UI
            // thread.
            runOnUiThread(() -> {
                // With 6 pages, items 0 to 4 move forward by one, and item 5 goes back to 0.
                if (pager.getCurrentItem() < (pageImages.size() - 1)) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                } else {
                    pager.setCurrentItem(0);
                }
            });
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread; doInBackground runs on a worker thread,
     * so only it does the decrypting and database writes.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the buy texts and shows progress while the deck is written.
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            {
                Decryptor dc = new Decryptor();
                try {
                    String deckString = PtEpisode3();

                    byte[] dd = dc.decrypt(deckString);
                    // The bytes are decoded with the platform default charset; "##" separates the
                    // truth block from the dare block.
                    String dcStr = new String(dd);
                    String[] splitQuestions = dcStr.split("##"); // unlocked deck
                    // Any result that does not split into exactly two parts skips all writes and
                    // leaves deck 22 as it was.
                    if (splitQuestions.length == 2) {
                        String unlockedPackTruthsString = splitQuestions[0].toString();
                        // The regex matches five literal pipes, "|||||"; each one is escaped
                        // because a bare | means alternation in a regex.
                        String unlockedPackTruths[] = unlockedPackTruthsString.split("\\|" +
                                "\\|\\|\\|\\|");

                        String unlockedPackDaresString = splitQuestions[1];
                        String unlockedPackDares[] = unlockedPackDaresString.split("\\|" +
                                "\\|\\|\\|\\|");
                        // The old deck 22 is removed before inserting, so a reload replaces the
                        // cards rather than doubling them.
                        CardStore.deleteDeck(PtInAppExample3Activity.this, 22);
                        for (String s : unlockedPackTruths) {
                            CardStore.addCard(PtInAppExample3Activity.this, new Card(s.trim(),
                                    CardType.TRUTH,
                                    22,
                                    CardSource.PURCHASED));
                        }
                        for (String s : unlockedPackDares) {
                            CardStore.addCard(PtInAppExample3Activity.this, new Card(s.trim(),
                                    CardType.DARE,
                                    22,
                                    CardSource.PURCHASED));
                        }
                    }
                } catch (Exception e) {
                    // Any failure while decrypting or storing is only logged; the task still
                    // reports true.
                    e.printStackTrace();
                }
            }
            // Always true, so onPostExecute hides the progress bar and shows the checkbox even
            // when nothing was stored.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (b) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }



}
