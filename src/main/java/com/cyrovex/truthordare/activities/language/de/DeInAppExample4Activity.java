/*
 * Shows a German-language store page for one purchasable card deck, with a title, description,
 * card counts and an auto-rotating slider of six sample cards. In onCreate it connects a Play
 * Billing client and queries the single product, which fills in the price and marks billing as
 * ready. It also checks the local card store for deck 11 to decide whether the deck is already
 * owned. Tapping the purchase button either launches the billing flow or, once the deck is owned,
 * toggles the deck checkbox, which edits the SELECTED_DECKS preference string. A completed
 * purchase runs a background task that decrypts the native deck data into deck 11 and then
 * consumes the purchase, while the back controls return to InAppActivity.
 */
package com.cyrovex.truthordare.activities.language.de;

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

public class DeInAppExample4Activity extends AppCompatActivity {

    private RelativeLayout purchaseButton;
    private CheckBox deckCheckBox;
    /**
     * Set to true only by refreshPurchaseState when the card store already holds deck 11; the
     * purchase button's click handler reads it to choose between toggling the checkbox and buying.
     */
    private Boolean purchased = false;
    /**
     * Becomes true once the product query returns a non-null list; until then a purchase tap only
     * shows a toast.
     */
    private boolean billingReady = false;
    private ProgressBar progressBar;
    TextView priceText,tryItText,unlockText,packNameText,exampleTruthText,exampleDareText,overviewText,exampleLabel;
    List<Card> decks;
    ViewPager viewPager;
    Timer swipeTimer;
    TabLayout tabLayout;
    List<Integer> imageIds;
    List<String> cardTexts;
    BillingClient billingClient;
    /**
     * Holds one product id; index 0 is used both for the price lookup and for the purchase flow.
     */
    ArrayList<String> skuIds;
    /**
     * Starts as an empty list so launchPurchaseFlow can iterate it before the query answers; the
     * query result replaces it.
     */
    List<SkuDetails> skuDetails;

    static {
        // Loads the native library that must supply DeEpisode4 before LoadDeckTask calls it; if
        // loading fails, an UnsatisfiedLinkError is thrown during class initialisation.
        System.loadLibrary("mylib");}
    /**
     * Returns the encrypted deck data that LoadDeckTask passes to Decryptor; its value is used
     * here only as decryptor input.
     */
    public native String DeEpisode4();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, InAppActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing InAppActivity forward and closes the
        // activities above it in the task, instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,         WindowManager.LayoutParams.FLAG_FULLSCREEN);

        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.holdmybeer.de");
        skuDetails = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        exampleTruthText = findViewById(R.id.extruth);
        exampleDareText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        packNameText.setText("Halt mein Bier! \uD83C\uDF7A");
        exampleLabel.setText("Beispiel");
        overviewText.setText("Es ist Zeit für die dümmste Nacht deines Lebens! Hoffe drauf, dass Menschen ihre Handys zum Aufnehmen da haben.");
        tryItText.setText("Kaufe jetzt" );
        unlockText.setText("(Schalte 112 Karten frei!)");
        exampleTruthText.setText("56 Wahrheiten");
        exampleDareText.setText("56 Pflichten");
        exampleTruthText.setTextSize(15.0f);
        exampleDareText.setTextSize(15.0f);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityHelper.playClickSound(getApplicationContext());

                // Same navigation as onBackPressed, with a click sound played first.
                Intent intent = new Intent(DeInAppExample4Activity.this,InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }});


        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);

        // Initialise the billing client
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // Start the billing setup
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product is queried only after setup reports OK; on any other code
                // billingReady stays false and the price text keeps its layout value.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);

                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // Only a null list is rejected here; an empty list still sets
                            // billingReady but matches no product, so the price text is not
                            // changed.
                            if (skuDetailsList != null) {
                                billingReady = true;
                                skuDetails = skuDetailsList;
                                        // The loop variable hides the skuDetails field, so inside
                                        // the loop the name refers to each returned product.
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            if (skuDetails.getSku().equals(skuIds.get(0))) {
                                                priceText.setText(skuDetails.getPrice());
                                            }
                                        }

                            }
                        }
                    });
                }

            }
        });
        /*
        Slider Set up
         */
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        cardTexts = new ArrayList<>();
        cardTexts.add("Was ist die eckligste Sache, die du je im Mund hattest?");
        cardTexts.add("Renn die Straße nur in deiner Unterwäsche runter.");
        cardTexts.add("Was ist die bosshafteste Sache, die du je getan hast ohne dass es jemand herausgefunden hat?");
        cardTexts.add("Wähle aus, wer dir die Haare mit seiner schwachen Hand schneiden soll.");
        cardTexts.add("Was denkst du über fette Leute?");
        cardTexts.add("Dreh dich für 10 Sekunden mit verbundenen Augen, küsse die Person vor dir nach dem Drehen.");

        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter(this,imageIds,cardTexts);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);
        // Auto start of viewpager
        swipeTimer = new Timer();
        // The first advance comes after 4 s, then one every 6 s; the task runs on the Timer's own
        // thread, so PageRotateTask posts the page change to the UI thread.
        swipeTimer.scheduleAtFixedRate(new PageRotateTask(), 4000, 6000);

        // Reads the local card store synchronously, so ownership is known before the click
        // handlers are attached, independent of the asynchronous billing query.
        refreshPurchaseState();

        // The checkbox reflects whether the stored selection string contains "B"; with nothing
        // stored, the default "01" leaves it unchecked.
        String deckState = Prefs.getString(getApplicationContext(),"SELECTED_DECKS","01");
        if(deckState!=null) {
            if (deckState.contains("B")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the deck is owned, performClick flips the checkbox and runs its listener
                // below, so the stored selection changes exactly as if the box itself were tapped.
                if (purchased) {
                    // Already purchased: toggle the deck selection instead
                    deckCheckBox.performClick();
                } else if (!billingReady) {
                    showToast("Billing not initialized.");
                    return;
                } else {
                    // Disabled to block repeat taps while the flow runs; purchaseListener
                    // re-enables it when the result is not a successful purchase list.
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(skuIds.get(0));
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // Runs after the click has toggled the box, so isChecked is the new state.
                // Example: a stored "01" becomes "01B" when checked.
                if(checkBox.isChecked()){
                    String selectedDecks = Prefs.getString(DeInAppExample4Activity.this,"SELECTED_DECKS","01");
                    Prefs.putString(DeInAppExample4Activity.this,"SELECTED_DECKS", selectedDecks + "B");

                }
                else{
                    String selectedDecks = Prefs.getString(DeInAppExample4Activity.this,"SELECTED_DECKS","01");
                    // replace removes every "B", so "01B" returns to "01", and any repeated B from
                    // earlier appends is cleared too.
                    selectedDecks = selectedDecks.replace("B","");
                    Prefs.putString(DeInAppExample4Activity.this,"SELECTED_DECKS", selectedDecks);
                }


            }
        });
    }

    private void refreshPurchaseState() {
        // Any card with deck id 11 in the local store counts as ownership; this is the deck id
        // that LoadDeckTask writes.
        decks = CardStore.getCards(getApplicationContext());
        // With an empty store nothing changes and purchased stays false.
        if(decks.isEmpty()||decks.size() <= 0 ) {
        }
        else {
            for (Card card : decks) {
                if (card.deckId == 11) {
                    unlockText.setVisibility(TextView.INVISIBLE);
                    priceText.setVisibility(TextView.INVISIBLE);
                    tryItText.setVisibility(TextView.INVISIBLE);
                    // The checkbox is shown only for an owned deck; the loop keeps going over
                    // every card and repeats these same settings for each deck 11 card.
                    deckCheckBox.setVisibility(CheckBox.VISIBLE);
                    purchased = true;
                }
            }
        }
    }
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Purchases are handled only for an OK result with a non-null list.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                int responseCode = billingResult.getResponseCode();
                // Any other outcome, such as a cancelled or failed flow, makes the button tappable
                // again.
                purchaseButton.setEnabled(true);

            }
        }
    };

    // Decrypts the native deck data (truths and dares separated by "##", cards by "|||||") and stores it as deck 11
    private class LoadDeckTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(final String... args) {
            Decryptor decryptor = new Decryptor();
            try {
                // The decrypted result is turned into a String; an exception thrown here or before
                // deleteDeck is caught below and leaves deck 11 as it was.
                String deckData = new String(decryptor.decrypt(DeEpisode4()));
                String res = new String(deckData);
                String secondSplit[] = res.split("##");
                // Only data with exactly one "##" separator is used; otherwise nothing is written.
                // Example: "a|||||b##c" gives truths a and b and dare c.
                if(secondSplit.length == 2) {
                    res = secondSplit[0].toString();
                    // split takes a regular expression, so each pipe is escaped to match the
                    // literal five-pipe separator.
                    String trutharray[] = res.split("\\|\\|\\|\\|\\|");
                    res = secondSplit[1].toString();
                    String darearray[] = res.split("\\|\\|\\|\\|\\|");
                    // Clearing deck 11 first makes a reload replace its cards rather than add
                    // duplicates.
                    CardStore.deleteDeck(DeInAppExample4Activity.this,11);
                    for (String str : trutharray) {
                        CardStore.addCard(DeInAppExample4Activity.this,new Card(str.trim(), CardType.TRUTH,11, CardSource.PURCHASED));
                    }
                    for (String str : darearray) {
                        CardStore.addCard(DeInAppExample4Activity.this,new Card(str.trim(), CardType.DARE,11, CardSource.PURCHASED));
                    }
                }

            }catch(Exception e) {
                e.printStackTrace();
            }
            // The result is true on every path, including after an exception, so onPostExecute
            // always hides the progress bar and shows the checkbox.
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            if (success) {
                    progressBar.setVisibility(View.GONE);
                    deckCheckBox.setVisibility(CheckBox.VISIBLE);
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, hiding the price area and showing
            // progress while the deck is written.
            unlockText.setVisibility(TextView.INVISIBLE);
            priceText.setVisibility(TextView.INVISIBLE);
            tryItText.setVisibility(TextView.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }


    }
    /**
     * LoadDeckTask starts before consumption is requested; the two run independently and neither
     * waits for the other.
     */
    private void handlePurchase(Purchase purchase) {
        // Only completed purchases unlock the deck; pending ones are delivered again once completed
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Start background task
        new LoadDeckTask().execute();
        // Consume the purchase
        ConsumeParams acknowledgeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                billingResult.getResponseCode();
            }
        };

        // Consuming the in-app product marks the purchase as used, so the same product can be
        // bought again; the cards themselves are stored locally by LoadDeckTask.
        billingClient.consumeAsync(acknowledgeParams, listener);


    }

    private void launchPurchaseFlow(String skuId) {
        // Get the SkuDetails for the given skuId
        SkuDetails productDetails = null;
        // Looks up the queried details by product id; if none match, no billing flow starts.
        for (SkuDetails skuDetails : skuDetails) {
            if (skuDetails.getSku().equals(skuId)) {
                productDetails = skuDetails;
                break;
            }
        }

        // Launch the in-app purchase flow
        if (productDetails != null) {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setSkuDetails(productDetails)
                    .build();
            // The purchase outcome does not come back here but through purchaseListener's
            // onPurchasesUpdated.
            BillingResult billingResult = billingClient.launchBillingFlow(this, params);
            int responseCode = billingResult.getResponseCode();
        }
    } private void showToast(String message) {
        Toast.makeText(DeInAppExample4Activity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the slider timer so PageRotateTask no longer posts page changes once the activity
        // is gone.
        swipeTimer.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    // Advances the slider to the next page, wrapping to the first
    private class PageRotateTask extends TimerTask {

        /**
         * Called on the Timer thread, which may not touch views, so the page change is posted with
         * runOnUiThread.
         */
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // pager auto scroll
                    if (viewPager.getCurrentItem() < imageIds.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }
}
