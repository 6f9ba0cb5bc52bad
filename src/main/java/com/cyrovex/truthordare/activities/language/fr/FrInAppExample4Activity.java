/*
 * Shows a French store page for a single children's card deck, lets the user buy it through Google
 * Play Billing, and saves its cards once bought. onCreate sets fixed labels and a timed six-slide
 * preview, then opens a billing connection. The connection's callback marks billing ready and
 * shows the price. A tap on the purchase button launches the flow, and purchasesListener hands
 * completed purchases to handlePurchase. That method runs LoadDeckTask, which decrypts a native
 * string into truth and dare texts stored as deck 31, and consumes the purchase in parallel. The
 * stored cards and the SELECTED_DECKS preference, where W marks this deck, decide the checkbox and
 * the owned state.
 */
package com.cyrovex.truthordare.activities.language.fr;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FrInAppExample4Activity extends AppCompatActivity {

    static {
        // Loads the native library as soon as the class is initialised, which FrEpisode4 needs.
        System.loadLibrary("mylib");
    }

    // =======================
    // ========= UI ==========
    // =======================
    private RelativeLayout purchaseButton;
    /**
     * Visible only between LoadDeckTask's onPreExecute and onPostExecute.
     */
    private ProgressBar progressBar;
    /**
     * Checked when SELECTED_DECKS holds W. It is shown once deck 31 is stored or has just been
     * loaded.
     */
    private CheckBox deckCheckBox;

    TextView overviewText;      // pack_overview
    TextView packNameText;      // pkname
    TextView priceText;         // productprice
    TextView unlockText;        // text (e.g., "(Débloquez X cartes!)")
    TextView tryItLabel;        // tryit (button text)
    TextView exampleLabel;      // ex
    TextView truthCountText;    // extruth
    TextView dareCountText;     // exdare

    // Cartes enregistrées, pour savoir si le deck est déjà acheté
    List<Card> deckList;

    // =======================
    // ======= Slider ========
    // =======================
    ViewPager viewPager;
    /**
     * Drives PageAdvanceTask from a background thread until onDestroy cancels it.
     */
    Timer sliderTimer;
    TabLayout tabIndicator;
    /**
     * Its size sets the wrap point of the slider, so it must stay as long as slideTexts.
     */
    List<Integer> slideIcons;
    List<String> slideTexts;

    // =======================
    // ===== Billing =========
    // =======================
    BillingClient billingClient;
    ArrayList<String> productIds;             // même liste passée à SkuDetailsParams
    List<SkuDetails> skuDetailsList;          // retourné après querySkuDetailsAsync
    private boolean billingReady = false;     // devient true quand SkuDetails chargé
    /**
     * Becomes true only in refreshOwnership, when deck-31 cards exist. It makes the purchase
     * button toggle the checkbox instead of buying.
     */
    private Boolean purchased = false;

    // =======================
    // ===== Navigation ======
    // =======================
    @Override
    public void onBackPressed() {
        // Finishes this activity, then brings up InAppActivity with CLEAR_TOP, which removes
        // activities stacked above an existing instance.
        super.onBackPressed();
        Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    // =======================
    // ===== Lifecycle =======
    // =======================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);

        // productIds as handled product
        productIds = new ArrayList<>();
        // The only product id. Index 0 is what the price lookup and the purchase use.
        productIds.add("com.cyrovex.truthordare.kids.fr");

        // An empty starting list lets launchPurchaseFlow run before details arrive; with no match
        // it simply returns.
        skuDetailsList = new ArrayList<>();

        // === views binding ===
        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);
        tryItLabel = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        // === defaults ===
        // sizes
        truthCountText.setTextSize(15f);
        dareCountText.setTextSize(15f);

        exampleLabel.setText("Exemple");
        // Fixed counts for display only: 79 truths and 85 dares add up to the 164 in unlockText.
        truthCountText.setText("79 Vérité");
        dareCountText.setText("85 Action");
        tryItLabel.setText("Acheter maintenant");
        packNameText.setText("Enfants Prime");
        unlockText.setText("(Débloquez 164 cartes!)");
        overviewText.setText("Des questions et des défis amusants feront rire tout le monde. Les questions susciteront des réponses amusantes et inhabituelles, et les défis amèneront les joueurs à faire des choses ridicules.");

        // --- Back button ---
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                // Same target as onBackPressed, but this activity stays on the stack below it
                // until CLEAR_TOP removes it.
                Intent intent = new Intent(FrInAppExample4Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // --- Purchase button ---
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);

        // ==========================
        // =======  BILLING =========
        // ==========================
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();

        // Setup finishes asynchronously. A purchase tap before details arrive only shows a toast,
        // because billingReady is still false.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetails) {
                            // Readiness depends only on the list being non-null. An empty list
                            // still enables purchasing, which then finds no details and does
                            // nothing.
                            if (skuDetails != null) {          // Ready to make a purchase
                                billingReady = true;
                                skuDetailsList = skuDetails;
                                for (SkuDetails skuDetails1 : skuDetails) {
                                    // The price text comes from the store, already formatted, for
                                    // the first product id only.
                                    if (skuDetails1.getSku().equals(productIds.get(0))) {
                                        priceText.setText(skuDetails1.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {}
        });

        // ==========================
        // === Slider (data set) ====
        // ==========================
        slideIcons = new ArrayList<>();
        // Six copies of one drawable, matching the six preview texts given to the adapter.
        slideIcons.add(R.drawable.ic_audiotrack);
        slideIcons.add(R.drawable.ic_audiotrack);
        slideIcons.add(R.drawable.ic_audiotrack);
        slideIcons.add(R.drawable.ic_audiotrack);
        slideIcons.add(R.drawable.ic_audiotrack);
        slideIcons.add(R.drawable.ic_audiotrack);

        slideTexts = new ArrayList<>();
        slideTexts.add("Est-ce que tu as un journal secret ?");
        slideTexts.add("Fais comme si le temps s'écoulait à l'envers");
        slideTexts.add("Sais-tu péter sur commande ?");
        slideTexts.add("Les autres joueurs doivent te faire rire. Mais toi, tu ne dois pas rire !");
        slideTexts.add("Quelle est la chose dont tu as le plus honte ?");
        slideTexts.add("Envoie un SMS uniquement avec ton nez");

        viewPager.setAdapter(new SliderPagerAdapter(this, slideIcons, slideTexts));
        // The second argument, set to true, keeps the indicator dots in sync with adapter changes.
        tabIndicator.setupWithViewPager(viewPager, true);

        sliderTimer = new Timer();
        // A 4 s delay, then one step every 6 s. From page 0 it reaches page 5 at 28 s and page 0
        // again at 34 s.
        sliderTimer.scheduleAtFixedRate(new FrInAppExample4Activity.PageAdvanceTask(), 4000, 6000);


        // Checks ownership before the checkbox state is read, so an owned deck shows the box with
        // its stored selection.
        refreshOwnership();


        // With nothing saved, the default "01" has no W and the checkbox starts unchecked.
        String selections = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (selections != null) {
            if (selections.contains("W")) deckCheckBox.setChecked(true);
            else deckCheckBox.setChecked(false);
        }

        // ================
        // === Purchase ===
        // ================
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For an owned deck, the tap is forwarded to the checkbox, whose listener updates
                // the preference.
                if (purchased) {
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }

                    // Disable click to prevent multiple launches while processing
                    purchaseButton.setEnabled(false);
                    // The button was disabled just before this call. Only a failed, cancelled or
                    // non-completed purchase re-enables it.
                    launchPurchaseFlow(productIds.get(0));
                }
            }
        });


        // Checking appends W, so "01" becomes "01W". Unchecking strips every W, so "01WW" also
        // goes back to "01".
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    String selectedDecks = Prefs.getString(FrInAppExample4Activity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(FrInAppExample4Activity.this, "SELECTED_DECKS", selectedDecks + "W");
                } else {
                    String selectedDecks = Prefs.getString(FrInAppExample4Activity.this, "SELECTED_DECKS", "01").replace("W", "");
                    Prefs.putString(FrInAppExample4Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    // =======================
    // === Billing Listener ===
    // =======================
    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    // Grant entitlement and then consume
                    handlePurchase(purchase);
                }
            } else {
                // User canceled or error occurred: re-enable UI for retry
                purchaseButton.setEnabled(true);
            }
        }
    };

    private void handlePurchase(Purchase purchase) {
        // Purchases that are not in the PURCHASED state, such as pending ones, only re-enable the
        // button. Completed ones load the deck and are consumed.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            purchaseButton.setEnabled(true);
            return;
        }

        // == Load deck ==
        new FrInAppExample4Activity.LoadDeckTask().execute();


        // The consume uses the purchase token, so the product can be bought again. Deck 31 stays
        // owned through its stored cards.
        final ConsumeParams consumeParams = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                billingResult.getResponseCode();
            }
        };

        // Sent while LoadDeckTask may still be running; the two are not ordered.
        billingClient.consumeAsync(consumeParams, listener);

    }


    // === Launch purchase flow for a given product ===
    private void launchPurchaseFlow(String productId) {

        SkuDetails skuDetails = null;
        // Picks the first details entry whose SKU equals the requested id.
        for (SkuDetails sku : skuDetailsList) {
            if (sku.getSku().equals(productId)) {
                skuDetails = sku;
                break;
            }
        }

        // Without matching details the purchase screen is not opened.
        if (skuDetails == null) {
            return;
        }

        BillingFlowParams flowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        // The result of the purchase is delivered later to purchasesListener.
        billingClient.launchBillingFlow(this, flowParams).getResponseCode();
    }


    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    // =======================
    // === Slider Runnable ===
    // =======================
    private class PageAdvanceTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on background thread -> switch to UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps one page forward until index 5, then jumps back to 0.
                    if (viewPager.getCurrentItem() < slideIcons.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's repeated runs when the activity is destroyed.
        sliderTimer.cancel();
    }

    @Override
    protected void onResume() {
        // Only calls super. Ownership is not checked again on resume.
        super.onResume();
    }


    // Hides the purchase views when cards of deck 31 are already stored
    private void refreshOwnership() {
        // Loads cards of all decks; only cards with deckId 31 count below.
        deckList = CardStore.getCards(getApplicationContext());

        // Each deck-31 card repeats the same view changes and flag, so a single one is enough.
        if (!deckList.isEmpty()) {
            if (deckList.size() > 0) {
                for (Card c : deckList) {
                    if (c.deckId != 31) continue;

                    unlockText.setVisibility(View.INVISIBLE);
                    priceText.setVisibility(View.INVISIBLE);
                    tryItLabel.setVisibility(View.INVISIBLE);
                    deckCheckBox.setVisibility(View.VISIBLE);
                    purchased = true;
                }
            }
        }
    }


    // =======================
    // == ========= LOAD ========= ==
    // =======================
    private class LoadDeckTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();
            try {
                String s = new String(decryptor.decrypt(FrEpisode4()));

                /*
                    =============
                    Parse List
                    =============
                */
                String[] cs = s.split("##");

                // Only exactly two "##" parts are stored. For example, "x|||||y##z" gives truths
                // [x, y] and dares [z].
                if (cs.length == 2) {


                    String[] truths = cs[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = cs[1].split("\\|\\|\\|\\|\\|");


                    // Clearing deck 31 before adding means a repeated load replaces the cards
                    // rather than doubling them.
                    CardStore.deleteDeck(FrInAppExample4Activity.this, 31);

                    for (String t : truths) {
                        // Trimmed texts become purchased truth cards in deck 31.
                        CardStore.addCard(FrInAppExample4Activity.this, new Card(t.trim(), CardType.TRUTH, 31, CardSource.PURCHASED));
                    }

                    for (String t : dares) {
                        CardStore.addCard(FrInAppExample4Activity.this, new Card(t.trim(), CardType.DARE, 31, CardSource.PURCHASED));
                    }
                }


            } catch (Exception e) {
                // Exceptions are printed and swallowed, so the task still completes.
                e.printStackTrace();
            }
            // Always returns true, so onPostExecute hides the progress bar whether or not cards
            // were stored.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // On the UI thread, ends loading by hiding the progress bar and showing the checkbox.
            if(b) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Hides the price and labels and shows the progress bar before the background work
            // starts.
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItLabel.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Provided by the native library. Its string is passed to Decryptor.decrypt in LoadDeckTask.
     */
    public native String FrEpisode4();


}
