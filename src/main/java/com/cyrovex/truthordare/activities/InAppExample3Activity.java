/*
 * Offers the second purchasable deck, stored as deck 4 and sold under the "xxxdecks" product id.
 * It shows a rotating preview of sample questions, the billing price and a buy button that later
 * becomes a selection checkbox. onCreate opens the billing connection. Its SKU query fills
 * skuDetails and flips billingReady, which the buy button needs before launchPurchaseFlow can
 * start a flow. purchaseListener passes completed purchases to handlePurchase, which starts
 * LoadDecksTask to rebuild deck 4 from the OpenShyam string and then consumes the purchase.
 * Ownership is inferred from stored deck 4 cards in updatePurchaseViews.
 */
package com.cyrovex.truthordare.activities;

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

public class InAppExample3Activity extends AppCompatActivity {

    ViewPager pager;
    /**
     * Created in onCreate to drive the slider, and cancelled in onDestroy.
     */
    Timer timer;
    TabLayout tabs;

    List<String> questions;
    List<Integer> images;
    private RelativeLayout purchaseButton;
    private TextView productPrice;
    private TextView tryItLabel;
    private TextView descriptionText;
    private CheckBox deckCheckBox;
    private ProgressBar progressBar;

    /**
     * Becomes true only when the SKU details callback gets a non-null list. Until then, tapping
     * buy shows a toast.
     */
    private boolean billingReady = false;

    List<Card> cardList;
    /**
     * Contains only the deck 4 product id, read back as idList.get(0) for the price and the
     * purchase.
     */
    ArrayList<String> idList;
    /**
     * An empty list until the SKU query answers, so an earlier launchPurchaseFlow call has nothing
     * to match.
     */
    List<SkuDetails> skuDetails;
    BillingClient billingClient;
    /**
     * Set to true once a deck 4 card is found in CardStore. The buy button then toggles the
     * checkbox instead of buying.
     */
    private Boolean purchased = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP brings back an existing InAppActivity in the task and removes what sits above
        // it.
        Intent intent = new Intent(InAppExample3Activity.this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    static {
        // Loads the native library once, at class initialisation, before OpenShyam can be invoked.
        System.loadLibrary("mylib");
    }

    /**
     * Supplies the input that LoadDecksTask hands to Decryptor.decrypt.
     */
    public native String OpenShyam();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_in_app_example);

        this.idList = new ArrayList<>();
        this.idList.add("com.cyrovex.truthordare.xxxdecks");
        this.skuDetails = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabs = findViewById(R.id.indicator);
        tryItLabel = findViewById(R.id.tryit);
        descriptionText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        // Mirrors onBackPressed but plays the click sound and leaves this activity to the
        // CLEAR_TOP navigation.
        findViewById(R.id.back).setOnClickListener(view -> {
            ActivityHelper.playClickSound(
                    InAppExample3Activity.this.getApplicationContext());
            Intent intent = new Intent(InAppExample3Activity.this, InAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        productPrice = findViewById(R.id.productprice);

        // Initialize in-app purchase related objects
        this.billingClient =
                BillingClient.newBuilder(InAppExample3Activity.this)
                        .setListener(this.purchaseListener)
                        .enablePendingPurchases()
                        .build();

        // Setup completes on a later callback, so billingReady and the price text stay unset until
        // then.
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any response other than OK skips the SKU query, and billingReady stays false.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can perform query and purchase operations.

                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(idList).setType(BillingClient.SkuType.INAPP);

                    billingClient.querySkuDetailsAsync(
                            builder.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(
                                        BillingResult billingResult,
                                        List<SkuDetails> skuDetailList) {
                                    // A null list leaves billing unready. A non-null but empty
                                    // list marks it ready, yet no SKU will match in
                                    // launchPurchaseFlow.
                                    if(skuDetailList == null)
                                        return;

                                    billingReady = true;

                                    skuDetails = skuDetailList;
                                    for (SkuDetails skuDetail : skuDetailList) {
                                        // The price label is set only for the SKU equal to
                                        // idList.get(0).
                                        if (skuDetail.getSku().equals(idList.get(0))) {
                                            productPrice.setText(skuDetail.getPrice());
                                        }
                                    }
                                }
                            });
                }
            }
        });

        // [start] Slider related

        this.images = new ArrayList<>();
        // Six slides. Their count sets the wrap point in PageRotateTask.
        this.images.add(R.drawable.ic_audiotrack);
        this.images.add(R.drawable.ic_audiotrack);
        this.images.add(R.drawable.ic_audiotrack);
        this.images.add(R.drawable.ic_audiotrack);
        this.images.add(R.drawable.ic_audiotrack);
        this.images.add(R.drawable.ic_audiotrack);

        this.questions = new ArrayList<>();
        this.questions.add("What is the highest number of orgasm you achieved in one night?");
        this.questions.add("XXX - censored");
        this.questions.add("Does size matter?");
        this.questions.add("XXX - censored");
        this.questions.add("How many sexual partners did you have so far?");
        this.questions.add("XXX - censored");

        pager.setAdapter(new SliderPagerAdapter(this, images, questions));

        tabs.setupWithViewPager(pager, true);

        timer = new Timer();
        // Pages change every 6000 ms after a first delay of 4000 ms, driven from the timer's
        // background thread.
        timer.scheduleAtFixedRate(new PageRotateTask(), 4000, 6000);

        // [end] Slider related

        updatePurchaseViews();

        // Falls back to "01" when nothing is stored. The checkbox starts checked when the string
        // holds '4'; for example "014" checks it and "013" does not.
        String savedDecks = Prefs.getString(
                getApplicationContext(),
                "SELECTED_DECKS",
                "01");

        if(savedDecks != null) {
            if (savedDecks.contains("4")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }

        // After ownership is known, a buy tap calls performClick on the checkbox. That flips it
        // and runs its listener, so SELECTED_DECKS is updated too.
        this.purchaseButton.setOnClickListener(view -> {
            if(!purchased) {
                if(billingReady) {
                    // Blocks repeat taps while the flow is open. A non-OK purchase result enables
                    // the button again.
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(idList.get(0)); // buy packs
                } else {
                    showToast("Billing not initialized.");
                }
            }
            else
                deckCheckBox.performClick();
        });

        this.findViewById(R.id.checkbox).setOnClickListener(view -> {
            // The checked state is already flipped when this runs. Checking appends '4' (for
            // example "013" becomes "0134"). Unchecking strips every '4' (for example "0144"
            // becomes "0").
            if(((CheckBox) view).isChecked()) {
                String selectedDecks = Prefs.getString(InAppExample3Activity.this, "SELECTED_DECKS", "01");
                Prefs.putString(InAppExample3Activity.this,
                        "SELECTED_DECKS",
                        selectedDecks + "4");
            } else {
                String selectedDecks = Prefs.getString(InAppExample3Activity.this, "SELECTED_DECKS", "01");
                selectedDecks = selectedDecks.replace("4", "");
                Prefs.putString(InAppExample3Activity.this, "SELECTED_DECKS", selectedDecks);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the scheduled rotations tied to this activity's pager.
        timer.cancel();
    }

    /**
     * Assigned during field initialisation, before onCreate registers it with the BillingClient
     * builder.
     */
    private PurchasesUpdatedListener purchaseListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    // Successful updates with a purchase list go to handlePurchase one by one.
                    // Cancels, errors and null lists fall through to re-enable the buy button.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else {
                        billingResult.getResponseCode();
                        // enable the button again
                        purchaseButton.setEnabled(true);
                    }
                }
            };

    /**
     * Checks each stored card for deckId 4. A match hides the description, price and try-it views,
     * shows the checkbox and sets purchased. With no match, nothing changes.
     */
    private void updatePurchaseViews() {

        cardList = CardStore.getCards(getApplicationContext());

        if (!cardList.isEmpty()) {
            if (cardList.size() > 0) {
                for (Card card : cardList) {
                    if (card.deckId == 4) {
                        descriptionText.setVisibility(View.INVISIBLE);
                        productPrice.setVisibility(View.INVISIBLE);
                        tryItLabel.setVisibility(View.INVISIBLE);
                        deckCheckBox.setVisibility(View.VISIBLE);
                        // deck already purchased
                        purchased = true;
                    }
                }
            }
        }
    }

    private void handlePurchase(Purchase purchase) {

        // A pending or unspecified purchase returns here, so neither card loading nor consumption
        // happens.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // Loading and consuming start together and complete independently. After consumption,
        // owning deck 4 is judged only from CardStore.
        new InAppExample3Activity.LoadDecksTask().execute(new String[]{});

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener =
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String outToken) {
                        billingResult.getResponseCode();
                    }
                };

        this.billingClient.consumeAsync(consumeParams, listener);
    }

    private void launchPurchaseFlow(String id) {
        // Picks the SkuDetails whose id matches. Without a match, no billing flow opens. Results
        // arrive through purchaseListener.
        for(SkuDetails skuDetail : this.skuDetails) {
            if (skuDetail.getSku().equals(id)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
                BillingResult responseCode =
                        this.billingClient.launchBillingFlow(InAppExample3Activity.this, flowParams);
                responseCode.getResponseCode();
                break;
            }
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(InAppExample3Activity.this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    // pagination related stuff
    private class PageRotateTask extends TimerTask {
        @Override
        public void run() {
            // Views may only change on the main thread, so the Timer task posts its work there.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // For six slides, pages 0 to 4 advance one step and page 5 returns to
                            // 0.
                            if (pager.getCurrentItem() < images.size() - 1) {
                                pager.setCurrentItem(pager.getCurrentItem() + 1);
                            } else {
                                pager.setCurrentItem(0);
                            }
                        }
                    });
        }
    }

    /**
     * Splits its work across threads: the view changes happen before and after on the UI thread,
     * and the decoding and storing happen in the background.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... decks) {

            Decryptor decryptor = new Decryptor();
            String decryptedDeck;
            boolean result = true;

            try {

                byte[] decodedData = decryptor.decrypt(OpenShyam());
                decryptedDeck = new String(decodedData);

                // A valid payload has exactly one "##" splitting truths from dares. Any other
                // shape stores nothing.
                String[] deckSplit = decryptedDeck.split("##");

                if(deckSplit.length == 2) {

                    // Both halves use five pipes between entries. For example, "X|||||Y##Z" yields
                    // truths X and Y and the dare Z.
                    String[] truthsList = deckSplit[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] daresList = deckSplit[1].split("\\|\\|\\|\\|\\|");

                    // delete previous cards of this deck
                    Integer cardId = 4;
                    // Removing the old deck 4 cards first keeps a repeat load from adding
                    // duplicates.
                    CardStore.deleteDeck(
                            InAppExample3Activity.this,
                            cardId);

                    // Each truth is trimmed and saved as deck 4, with PURCHASED as the source. The
                    // dare loop that follows mirrors this with DARE.
                    for (String truth : truthsList) {
                        Card c = new Card(truth
                                                .trim(),
                                        CardType.TRUTH,
                                        cardId, CardSource.PURCHASED);
                        CardStore.addCard(
                                InAppExample3Activity.this,
                                c);
                    }

                    for (String dare : daresList) {
                        Card c = new Card(dare.trim(),
                                        CardType.DARE,
                                        cardId, CardSource.PURCHASED);
                        CardStore.addCard(
                                InAppExample3Activity.this,
                                c);
                    }
                }

            } catch (Exception e) {
                // The exception is printed and result is returned unchanged. Cards written before
                // the failure remain.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The price area is hidden and the spinner shown while the deck loads.
            descriptionText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItLabel.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                // The progress bar is removed and the checkbox shown so the new deck can be
                // selected.
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
