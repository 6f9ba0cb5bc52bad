/*
 * Shows the store screen for the card deck stored under deck id 5. A pager of six sample cards
 * advances on a timer, and a billing client connection fetches the price of the single product id.
 * The purchase button starts the billing flow, or toggles the deck checkbox once the deck is
 * unlocked. A successful purchase runs LoadDecksTask, which decrypts the native method's string
 * into truth and dare cards that replace deck 5 in CardStore, and it also consumes the purchase
 * token. The checkbox keeps the character "5" in or out of the SELECTED_DECKS preference string.
 */
package com.cyrovex.truthordare.activities;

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
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Decryptor;
import com.cyrovex.truthordare.utils.Prefs;
import com.cyrovex.truthordare.questions.CardStore;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InAppExample4Activity extends AppCompatActivity {

    static {
        // The static block runs when the class is initialized, before onCreate, so the native
        // method declared below is bound before LoadDecksTask can call it.
        System.loadLibrary("mylib");
    }
    ViewPager viewPager;
    Timer timer;
    TabLayout tabLayout;
    List<Card> decks;
    private RelativeLayout purchaseButton;
    private TextView priceText, tryItText;
    private TextView descriptionText;
    private CheckBox deckCheckBox;
    /**
     * Set to true by updateUnlockedState when CardStore already holds a card with deck id 5. While
     * it is true, the purchase button forwards to the checkbox instead of starting a purchase.
     */
    private Boolean deckUnlocked = false;
    /**
     * Becomes true only after the SKU details query returns a non-null list. The purchase button
     * checks it so that launchPurchase has a details list to search.
     */
    private boolean billingReady = false;
    /**
     * Holds exactly one product id, and every use reads it at index 0.
     */
    ArrayList<String> productIds;
    List<SkuDetails> skuDetailsList;
    BillingClient billingClient;
    /**
     * RotateCardsTask uses this list's size as the page count, so it must stay the same length as
     * cardTexts (six entries each here).
     */
    List<Integer> cardImages;
    List<String> cardTexts;
    private ProgressBar progressBar;

    /**
     * Called by the billing client when a purchase flow ends. On OK with a non-null list, each
     * purchase goes through acknowledgePurchase. Any other outcome, such as a cancel, an error or
     * a null list, re-enables the button that the click handler disabled.
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            } else {
                purchaseButton.setEnabled(true);
            }
        }
    };

    /**
     * Implemented in the native library loaded above. Its result is the input that LoadDecksTask
     * passes to Decryptor.
     */
    public native String OpenAnuradha();

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed finishes this screen first. CLEAR_TOP then brings an existing
        // InAppActivity forward and clears any activities above it.
        Intent intent=new Intent(InAppExample4Activity.this,InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_in_app_example);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Only index 0 is queried, priced and purchased, so any id added later would be ignored by
        // the button.
        productIds = new ArrayList<>();
        productIds.add("com.cyrovex.truthordare.holdmybeer");
        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);
        tryItText = findViewById(R.id.tryit);
        descriptionText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent=new Intent(InAppExample4Activity.this,InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);

        // The billing library requires enablePendingPurchases before build. purchaseListener
        // receives the results of every purchase flow launched through this client.
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous, and the details query starts only after setup reports
        // OK. A disconnect does nothing, so billingReady keeps its last value.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);

                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                                    // A null list leaves billingReady false, so the button shows
                                    // the toast. The parameter shadows the field, which is why the
                                    // assignment qualifies it with the outer this.
                                    if (skuDetailsList != null) {
                                        billingReady = true;
                                        InAppExample4Activity.this.skuDetailsList = skuDetailsList;

                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            if (skuDetails.getSku().equals(productIds.get(0)))
                                                priceText.setText(skuDetails.getPrice());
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

        cardImages = new ArrayList<Integer>();
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);

        cardTexts = new ArrayList<>();
        cardTexts.add("What is the grossest thing you have had in your mouth?");
        cardTexts.add("Run down the street in only your underwear.");
        cardTexts.add("What bad thing have you done that no one else found about?");
        cardTexts.add("Pick who gives you a haircut with their weak hand.");
        cardTexts.add("What do you think about fat people?");
        cardTexts.add("Blindfolded, spin around for 10 seconds. Kiss the person in front you at the end of your spinning.");

        // Passing true to setupWithViewPager keeps the indicator dots in step with the adapter's
        // pages.
        viewPager.setAdapter(new SliderPagerAdapter(this, cardImages, cardTexts));
        tabLayout.setupWithViewPager(viewPager, true);

        timer = new Timer();
        // The timer runs on its own thread: the first rotation comes after 4000 ms and then one
        // every 6000 ms. onDestroy cancels it.
        timer.scheduleAtFixedRate(new RotateCardsTask(), 4000, 6000);

        // Reads CardStore on the UI thread before the checkbox state is restored.
        updateUnlockedState();

        // "01" is the default when nothing is stored. For example, "015" contains "5", so the box
        // starts checked, while "01" leaves it unchecked.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (selectedDecks != null) {
            if (selectedDecks.contains("5"))
                deckCheckBox.setChecked(true);
            else
                deckCheckBox.setChecked(false);
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the checkbox and fires its click listener, so the
                // preference string is updated exactly as if the box itself had been tapped.
                if (deckUnlocked) {
                    deckCheckBox.performClick();
                    return;
                }
                if (!billingReady) {
                    showToast("Billing not initialized.");
                    return;
                }
                // The button is disabled so a second tap cannot launch another flow.
                // purchaseListener re-enables it when the flow does not succeed.
                purchaseButton.setEnabled(false);
                launchPurchase(productIds.get(0));
            }
        });

        // By the time this runs, the checkbox has already toggled, so isChecked is the new state.
        // Checking turns "01" into "015". Unchecking removes every "5", so "015" goes back to
        // "01".
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    String selectedDeckIDs = Prefs.getString(InAppExample4Activity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(InAppExample4Activity.this, "SELECTED_DECKS", selectedDeckIDs + "5");
                } else {
                    String selectedDeckIDs = Prefs.getString(InAppExample4Activity.this, "SELECTED_DECKS", "01");
                    selectedDeckIDs = selectedDeckIDs.replace("5","");
                    Prefs.putString(InAppExample4Activity.this, "SELECTED_DECKS", selectedDeckIDs);
                }
            }
        });
    }

    /**
     * Scans all stored cards. Any card with deck id 5 hides the description, price and try-it
     * texts, shows the checkbox and marks the deck unlocked. An empty store returns early and
     * leaves the layout's defaults in place.
     */
    private void updateUnlockedState() {
        decks = CardStore.getCards(getApplicationContext());
        if (decks.isEmpty() || decks.size() <= 0)
            return;
        for (Card card : decks) {
            if (card.deckId == 5) {
                descriptionText.setVisibility(View.INVISIBLE);
                priceText.setVisibility(View.INVISIBLE);
                tryItText.setVisibility(View.INVISIBLE);
                deckCheckBox.setVisibility(View.VISIBLE);
                deckUnlocked = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so RotateCardsTask posts no more page changes after the views are gone.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The deck reload starts before the token is consumed, and both run asynchronously. Consuming
     * tells the billing service the purchase was handled. The listener reads the response code but
     * does nothing with it.
     */
    private void acknowledgePurchase(Purchase purchase) {
        new LoadDecksTask().execute();
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener clistener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                billingResult.getResponseCode();
            }
        };
        billingClient.consumeAsync(consumeParams, clistener);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Scans the queried details for the id and launches the flow for the first match. If nothing
     * matches, no flow is launched. The flow's outcome arrives in purchaseListener, not here.
     */
    private void launchPurchase(String productID) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(productID)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails).build();
                billingClient.launchBillingFlow(this, flowParams).getResponseCode();
                break;
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and touch the views. doInBackground runs
     * off it and only writes to CardStore.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();

            try {
                // Decrypted deck: truths and dares separated by "##", entries by "|||||"
                String value = new String(decryptor.decrypt(OpenAnuradha()));
                // Only a result with exactly two parts is used; any other count leaves CardStore
                // untouched. For example, "a|||||b##c" gives the truths "a" and "b" and the dare
                // "c".
                String[] cardData = value.split("##");
                if (cardData.length == 2) {
                    // split takes a regular expression, so each pipe is escaped. An unescaped "|"
                    // would mean alternation rather than a literal separator.
                    String[] quesData = cardData[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] darData = cardData[1].split("\\|\\|\\|\\|\\|");
                    // The old deck 5 cards are deleted first so that running the task again, after
                    // another purchase, does not duplicate the deck.
                    CardStore.deleteDeck(InAppExample4Activity.this, 5);

                    for (String item : quesData) {
                        Card card = new Card(item.trim(), CardType.TRUTH, 5, CardSource.PURCHASED);
                        CardStore.addCard(InAppExample4Activity.this, card);
                    }
                    for (String item : darData) {
                        Card card = new Card(item.trim(), CardType.DARE, 5, CardSource.PURCHASED);
                        CardStore.addCard(InAppExample4Activity.this, card);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Both paths return true, so onPostExecute always hides the progress bar and shows
                // the checkbox.
                return true;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {

                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the sales texts and shows the spinner on the UI thread before the background
            // load starts.
            descriptionText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private class RotateCardsTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // With six images the pages run 0 to 5. Any page below 5 advances by one, and
                    // page 5 wraps back to 0.
                    if (viewPager.getCurrentItem() < cardImages.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else
                        viewPager.setCurrentItem(0);
                }
            });
        }
    }
}
