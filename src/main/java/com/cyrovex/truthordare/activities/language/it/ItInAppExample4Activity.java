/*
 * Shows a store page for one card pack whose texts are in Italian, sells it through the billing
 * client, and after a purchase imports its cards into the local card store so the player can
 * switch the pack on or off. onCreate fills the page, connects billing, asks for the single
 * product's price and checks whether cards of deck 27 are already stored. A purchase click opens
 * the billing flow. Each purchase returned to purchaseListener goes to acknowledgePurchase, which
 * starts DeckLoadTask and consumes the purchase. The checkbox adds or removes the marker S in the
 * SELECTED_DECKS preference, while a timer rotates six preview slides.
 */
package com.cyrovex.truthordare.activities.language.it;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Decryptor;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ItInAppExample4Activity extends AppCompatActivity {

    ViewPager pager;
    Timer swipeTimer;
    TabLayout tabLayout;
    TextView priceText, tryItText, unlockText, packNameText, exampleLabelText, exampleTruthText, exampleDareText, overviewText;
    BillingClient billingClient;
    /**
     * Empty until the product query replaces it; launchPurchaseFlow looks up the product id in it.
     */
    List<SkuDetails> skuDetails;
    /**
     * One product id, and index 0 is read both for the price and for the purchase flow.
     */
    ArrayList<String> productIds;
    List<String> cardTexts;
    List<Integer> iconIds;
    /**
     * All stored cards, loaded by refreshPurchaseState only to look for deck id 27.
     */
    List<Card> decks;
    /**
     * True only after the product query gives a non-null list; before that a purchase click shows
     * a toast.
     */
    private boolean billingReady = false;
    /**
     * Set when a stored card of deck 27 is found; the purchase button then toggles the checkbox
     * instead of buying.
     */
    private Boolean purchased = false;
    private RelativeLayout purchaseButton;
    private ProgressBar progressBar;
    private CheckBox deckCheckBox;
    /**
     * Registered on the billing client in onCreate, so it receives the outcome of every flow
     * launchPurchaseFlow opens.
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            // Only an OK result with a non-null list leads to importing, and every purchase in the
            // list gets its own import and consume.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            } else {
                billingResult.getResponseCode();
                // The button was disabled before the flow opened, so a failed or cancelled flow
                // must enable it again to allow another attempt.
                purchaseButton.setEnabled(true);
            }
        }
    };

    /**
     * Treats the pack as owned if any stored card has deck id 27, the id DeckLoadTask writes.
     * onCreate calls it only after the views it changes are looked up; without such a card the
     * price and unlock texts stay visible.
     */
    private void refreshPurchaseState() {
        decks = CardStore.getCards(getApplicationContext());
        if (!decks.isEmpty() && decks.size() > 0) {
            for (Card card : decks) {
                // Repeated matches apply the same changes again, so the outcome equals stopping at
                // the first match.
                if (card.deckId == 27) {
                    unlockText.setVisibility(View.INVISIBLE);
                    priceText.setVisibility(View.INVISIBLE);
                    tryItText.setVisibility(View.INVISIBLE);
                    deckCheckBox.setVisibility(View.VISIBLE);
                    purchased = true;
                }
            }
        }
    }

    // Loads the pack's cards and consumes the purchase
    private void acknowledgePurchase(Purchase purchase) {
        // The import starts before the consume request is sent and does not wait for its answer,
        // and onPreExecute hides the price texts at once.
        new DeckLoadTask().execute();
        // Consuming the token marks the in-app product as used up, so the billing service allows
        // buying it again.
        ConsumeParams purchaseParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                billingResult.getResponseCode();
            }
        };
        billingClient.consumeAsync(purchaseParams, listener);
    }

    /**
     * Opens the billing screen for the queried SkuDetails whose id equals productId, and the
     * outcome reaches purchaseListener later. If no entry matches, nothing is opened.
     */
    private void launchPurchaseFlow(String productId) {
        for (SkuDetails skuDetails : skuDetails) {
            if (skuDetails.getSku().equals(productId)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                BillingResult result = billingClient.launchBillingFlow(this, flowParams);
                result.getResponseCode();
                break;
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Finishes this page, then opens InAppActivity; FLAG_ACTIVITY_CLEAR_TOP reuses an
        // InAppActivity already in the task and removes the activities above it.
        super.onBackPressed();
        Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        /*
         * Billing setup
         */
        productIds = new ArrayList<>();
        productIds.add("com.cyrovex.truthordare.soft.it");
        skuDetails = new ArrayList<>();
        /*
         * Init deck setup
         */
        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);
        /*
         * UI setup
         */
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packNameText = findViewById(R.id.pkname);
        exampleLabelText = findViewById(R.id.ex);
        exampleTruthText = findViewById(R.id.extruth);
        exampleDareText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);
        // Fills the shared layout with this pack's texts; the counts are fixed strings, not
        // computed from the imported cards.
        exampleTruthText.setTextSize(15);
        exampleDareText.setTextSize(15);
        exampleLabelText.setText("Esempio");
        exampleTruthText.setText("100 Verità");
        exampleDareText.setText("359 Obbligo");
        tryItText.setText("Acquista ora");
        packNameText.setText("Classico");
        unlockText.setText("(Sblocca 459 carte!)");
        overviewText.setText("Siete pronti? Tu sei? TU SEI? Sto scherzando, è un mazzo abbastanza normale, niente di intenso. Nessuno si spoglia o si ferirà.");
        // Plays a click sound and opens InAppActivity with CLEAR_TOP as the back key does, without
        // calling finish itself.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent = new Intent(ItInAppExample4Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        // Set up the Billing client
        this.billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
        // Connects asynchronously; the price query runs only from onBillingSetupFinished, and only
        // on an OK result.
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> list) {
                                    // A non-null list, even an empty one, marks billing as ready.
                                    // The price appears only if productIds.get(0) is in the list;
                                    // otherwise priceText keeps the layout's text.
                                    if (list != null) {
                                        billingReady = true;
                                        skuDetails = list;
                                        for (SkuDetails skuDetails : list) {
                                            if (skuDetails.getSku().equals(productIds.get(0))) {
                                                // Show the price
                                                priceText.setText(skuDetails.getPrice());
                                            }
                                        }
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
        /*
         * Setup viewpager
         */
        iconIds = new ArrayList<>();
        // Six entries; their count decides where AutoScrollTask wraps to the first slide.
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);

        cardTexts = new ArrayList<>();
        // Six texts, given with iconIds to SliderPagerAdapter.
        cardTexts.add("Vorresti avere un animale domestico o un familiare?");
        cardTexts.add("Mettiti del rossetto rosso e bacia sulla guancia la persona alla tua destra");
        cardTexts.add("Se un genio uscisse da una lampada, quali sarebbero i tuoi 3 desideri?");
        cardTexts.add("Racconta una storia buffa agli altri giocatori");
        cardTexts.add("Qual è la cosa che avresti voluto provare ma ti spaventava troppo?");
        cardTexts.add("Gira per la stanza con un cucchiaio contenete un uovo in bocca");

        SliderPagerAdapter viewPagerAdapter = new SliderPagerAdapter(ItInAppExample4Activity.this, iconIds, cardTexts);
        pager.setAdapter(viewPagerAdapter);
        // setup the indicator
        tabLayout.setupWithViewPager(pager, true);
        // Auto start of viewpager
        swipeTimer = new Timer();
        // The first scroll comes after 4000 ms and one follows every 6000 ms on the timer thread
        // until onDestroy cancels it.
        swipeTimer.scheduleAtFixedRate(new ItInAppExample4Activity.AutoScrollTask(), 4000, 6000);
        /*
         * Init deck state
         */
        refreshPurchaseState();
        // The checkbox starts checked only if S occurs in SELECTED_DECKS; with the default "01" it
        // starts unchecked.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (selectedDecks != null) {
            if (selectedDecks.contains("S")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }
        /*
         * Set button's actions
         */
        // Button to purchase pack or load deck
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchased) { // Pack is already purchase, perform click on deck's checkbox
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                    } else {
                        // Disabling prevents a second flow while one is showing; purchaseListener
                        // enables the button again on any non-OK result.
                        purchaseButton.setEnabled(false);
                        launchPurchaseFlow(productIds.get(0));
                    }
                }
            }
        });
        // To use or un-use cards of this pack
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the state after the click. For example, checking turns
                // "01" into "01S", and unchecking removes every S, giving "01" again.
                boolean deckEnabled = ((CheckBox) view).isChecked();
                if (deckEnabled) {
                    String selectedDecks = Prefs.getString(ItInAppExample4Activity.this, "SELECTED_DECKS", "01");
                    selectedDecks = selectedDecks + "S";
                    Prefs.putString(ItInAppExample4Activity.this, "SELECTED_DECKS", selectedDecks);
                } else {
                    String selectedDecks = Prefs.getString(ItInAppExample4Activity.this, "SELECTED_DECKS", "01");
                    selectedDecks = selectedDecks.replace("S", "");
                    Prefs.putString(ItInAppExample4Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the scroll timer so no more page changes are posted after the activity is
        // destroyed.
        swipeTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Imports the pack's cards: view changes happen on the main thread in onPreExecute and
     * onPostExecute, and the CardStore writes happen in doInBackground on a worker thread.
     */
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... prms) {
            Decryptor dec = new Decryptor();
            try {
                // The native ItEpisode4 text goes through Decryptor. The result must be truths,
                // then "##", then dares, each part split into cards by five pipe characters. For
                // example "x|||||y##z" gives truths x and y and dare z.
                String cards = new String(dec.decrypt(ItEpisode4()));
                String[] cardListSplit = cards.split("##");
                // Any other number of "##" parts skips the import, so nothing is deleted or added.
                if (cardListSplit.length == 2) {
                    String[] truths = cardListSplit[0].toString().split("\\|\\|\\|\\|\\|"); // split into individual cards
                    String[] dares = cardListSplit[1].split("\\|\\|\\|\\|\\|"); // split into individual cards
                    // Delete then reinsert all cards to deck table
                    CardStore.deleteDeck(ItInAppExample4Activity.this, 27);
                    // Add truths
                    for (String truthText : truths) {
                        // Each text is trimmed and stored under deck id 27, which
                        // refreshPurchaseState checks for.
                        Card card = new Card(truthText.trim(), CardType.TRUTH, 27, CardSource.PURCHASED);
                        CardStore.addCard(ItInAppExample4Activity.this, card);
                    }
                    // Add dares
                    for (String dareText : dares) {
                        Card card = new Card(dareText.trim(), CardType.DARE, 27, CardSource.PURCHASED);
                        CardStore.addCard(ItInAppExample4Activity.this, card);
                    }
                }
            } catch (Exception e) {
                // Any exception is only printed to the log, and the task still returns true.
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isCardsImported) {
            super.onPostExecute(isCardsImported);
            // Since doInBackground returns true on every path, the spinner is always hidden here
            // and the checkbox shown.
            if (isCardsImported) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }

    // Icon viewpager
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // The timer thread may not change views, so the page change is posted to the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Advances until index iconIds.size() - 1 = 5, then returns to 0, looping over
                    // the six slides.
                    if (pager.getCurrentItem() < iconIds.size() - 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    static {
        // Loads the native library when the class is initialized, before ItEpisode4 can be called.
        System.loadLibrary("mylib");
    }

    /**
     * Implemented in the native library; DeckLoadTask passes its return value to Decryptor.
     */
    public native String ItEpisode4();
}
