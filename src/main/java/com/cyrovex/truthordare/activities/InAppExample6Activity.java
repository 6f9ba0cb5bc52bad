/*
 * Sells a single in-app product through Google Play Billing and, once it is bought, installs the
 * card decks numbered 2 to 6 into the local card store. On creation the activity connects the
 * BillingClient, queries the product's details to show its price and set billingReady, and starts
 * a Timer that cycles a ViewPager of six sample questions. A click on the purchase button launches
 * the billing flow. The purchase listener passes each completed purchase to handlePurchase, which
 * starts DeckLoadTask and then consumes the purchase token. DeckLoadTask decrypts strings returned
 * by native methods into truth and dare cards, while refreshUnlockState checks the store for decks
 * 2 to 6 and, if all are present, makes the button toggle a 7 in the SELECTED_DECKS preference
 * instead.
 */
package com.cyrovex.truthordare.activities;

import android.content.Context;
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

public class InAppExample6Activity extends AppCompatActivity {
    static {
        // Runs once when the class is initialized, so the native methods below are bound before
        // DeckLoadTask calls any of them.
        System.loadLibrary("mylib");
    }

    /**
     * Becomes true only in refreshUnlockState, when cards from all of decks 2 to 6 are found; the
     * purchase button reads it to choose between toggling the checkbox and starting a purchase.
     */
    private Boolean unlocked = false;

    ViewPager viewPager;
    Timer timer;
    TabLayout tabIndicator;
    private RelativeLayout purchaseButton;
    private TextView tryItText;
    private TextView priceText;
    private TextView infoText;
    private CheckBox deckCheckBox;
    private ProgressBar progressBar;

    List<Integer> icons;
    List<String> questions;

     /**
      * Holds one SKU id, added in onCreate; index 0 is used both for the price lookup and for the
      * purchase flow.
      */
     ArrayList<String >skuIds;
     /**
      * Replaced by the list returned from querySkuDetailsAsync; until that answer arrives it is
      * the empty list created in onCreate, so launchPurchaseFlow finds nothing.
      */
     List<SkuDetails> skuDetails;
     BillingClient billingClient;

    /**
     * Set only when the SKU details query returns a non-null list, so clicks before then show a
     * toast instead of launching a flow.
     */
    private boolean billingReady = false;

    private void showToast(String message) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show();
    }

    /**
     * Each returns a string that DeckLoadTask passes to Decryptor.decrypt, one method per deck
     * from 2 to 6 in declaration order.
     */
    public  native String  OpenBaburav();
    public  native String  OpenRaju();
    public  native String  OpenShyam();
    public  native String  OpenAnuradha();
    public  native String  OpenDeviPrashad();


    /**
     * Receives the result of every billing flow launched from this activity.
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                // Any other outcome, such as a cancelled flow or an error, re-enables the button
                // that was disabled when the flow started, so the user can try again.
                billingResult.getResponseCode();
                purchaseButton.setEnabled(true);
            }
        }
    };

    /**
     * Concatenates the deckId of every stored card into one string and tests it for the digits 2
     * to 6. For example, cards from decks 1, 2, 3 and 5 give a string with no 4 or 6, so the
     * method returns and leaves the views as they are. Only when all five digits appear does it
     * hide the price texts, show the checkbox and set unlocked.
     */
    private void refreshUnlockState() {
        Context context = this.getApplicationContext();
        // Collect the deck numbers of all stored cards
        String unlocked = "";
        // Keeps the store's current cards in the decks field as well as using them here.
        decks = CardStore.getCards(context);
        if (!(decks.isEmpty()) && (decks.size() > 0)) {
            for (Card deck: decks) {
                unlocked = unlocked + deck.deckId;
            }
        }
        // cond is true if any of the decks 2 to 6 is still locked
        if (!(unlocked.contains("2")) || !(unlocked.contains("3")) || !(unlocked.contains("4")) ||
                !(unlocked.contains("5")) || !(unlocked.contains("6"))) {
            return;
        } else {
            infoText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            deckCheckBox.setVisibility(View.VISIBLE);
            this.unlocked = true;
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Purchases in any other state, such as pending, are ignored and load nothing.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Deck loading runs on a background thread, and the consume call below is issued right
        // after it starts, without waiting for it to finish.
        DeckLoadTask deckLoader = new DeckLoadTask();
        deckLoader.execute();
        // Consume purchase
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                billingResult.getResponseCode();
            }
        };
        // Consuming the token acknowledges the purchase and lets the same product be bought again;
        // the listener only reads the response code.
        billingClient.consumeAsync(consumeParams,consumeListener);
    }

    private void launchPurchaseFlow(String skuId) {
        // Does a linear search of the details loaded from the Play Store and launches the flow for
        // the first matching SKU; if nothing matches, no flow starts.
        for (SkuDetails skuDetail : skuDetails) {
            if (skuDetail.getSku().equals(skuId)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
                billingClient.launchBillingFlow(this, flowParams).getResponseCode();

                break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The super call finishes this activity; InAppActivity is then started with CLEAR_TOP, so
        // an existing instance in the back stack is brought forward with the activities above it
        // removed.
        super.onBackPressed();
        Intent mainActivity = new Intent(this, InAppActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivity);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example6);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // SKU ids to query from the Play Store
        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.unlockall");
        skuDetails = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);
        // Navigates the same way as onBackPressed, but also plays a click sound and does not call
        // the back handling of the superclass.
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent mainActivity = new Intent(InAppExample6Activity.this, InAppActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);
            }
        });
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        infoText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        // The library requires enablePendingPurchases before building; purchaseListener receives
        // the flow results.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
        // Connect the billing client to Google Play
        billingClient.startConnection(new BillingClientStateListener(){
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Details are queried only after a successful setup; if setup fails or the service
                // disconnects, billingReady stays false.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    // Load the item details from Google Play Store, by use of querySkuDetailsAsync.
                    // Details such as SKU id and price are delivered as SkuDetails.

                    SkuDetailsParams.Builder getSkuDetailsParams = SkuDetailsParams.newBuilder();
                    // "inapp" selects one-time products rather than subscriptions.
                    getSkuDetailsParams.setSkusList(skuIds).setType("inapp");

                    billingClient.querySkuDetailsAsync(getSkuDetailsParams.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            // Only a non-null list marks billing as ready; the price text comes
                            // from the entry whose SKU equals the single id at index 0.
                            if(list!=null){
                                billingReady = true;
                                skuDetails = list;
                                for (SkuDetails skuDetail: skuDetails) {
                                    if(skuDetail.getSku().equals(skuIds.get(0))) {
                                        priceText.setText(skuDetail.getPrice());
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

        // Card Decks Icons and Sample Examples
        icons=new ArrayList<>();
        // Six icons parallel the six questions below; the auto-scroll task uses icons.size() as
        // the page count.
        icons.add(R.drawable.ic_audiotrack);
        icons.add(R.drawable.ic_audiotrack);
        icons.add(R.drawable.ic_audiotrack);
        icons.add(R.drawable.ic_audiotrack);
        icons.add(R.drawable.ic_audiotrack);
        icons.add(R.drawable.ic_audiotrack);

        questions=new ArrayList<>();
        questions.add("Name the two ugliest people in this room (opposite sex) and whom would you rather sleep with?");
        questions.add("Get slapped by the strongest person in this room, someone records it.");
        questions.add("If you had to masturbate to someone's nude pictures from this room, who would it be?");
        questions.add("Post a mean status about a celebrity that died recently.");
        questions.add("Who is the least successful person in this room?");
        questions.add("Walk up to a stranger and try to convert them to Scientology.");

        viewPager.setAdapter(new SliderPagerAdapter(this,icons,questions));
        // Passing true makes the indicator rebuild its tabs whenever the adapter's data changes.
        tabIndicator.setupWithViewPager(viewPager,true);

        //automatically scroll through viewpager
        timer=new Timer();
        // The first page step comes after 4 seconds, and later steps every 6 seconds after that.
        timer.scheduleAtFixedRate(new PagerAutoScrollTask(),4000,6000);

        // Must run after the views above are looked up, because it changes their visibility.
        refreshUnlockState();
        // SELECTED_DECKS holds the chosen deck digits as one string; a stored "0137" checks the
        // box, "013" unchecks it, and with the default "07" it starts checked.
        String deckChoices = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "07");
        if (deckChoices!=null) {
            if (deckChoices.contains("7"))
                deckCheckBox.setChecked(true);
            else
                deckCheckBox.setChecked(false);
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once unlocked, the button stands in for the checkbox: performClick toggles it
                // and runs its click listener, which updates the preference.
                if (unlocked){
                    deckCheckBox.performClick();
                } else {
                    if (billingReady) {
                        // Disabled so a second flow cannot start while one is open;
                        // purchaseListener re-enables it on a non-OK result.
                        purchaseButton.setEnabled(false);
                        launchPurchaseFlow(skuIds.get(0));
                    } else {
                        showToast("Billing not initialized.");
                    }
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when onClick runs, so isChecked gives the new
                // state.
                if (((CheckBox) view).isChecked()) {
                    String prevDeckChoices = Prefs.getString(InAppExample6Activity.this, "SELECTED_DECKS", "01");
                    // The int 7 is appended as text, so "01" becomes "017".
                    String newDeckChoices = prevDeckChoices + 7;
                    Prefs.putString(InAppExample6Activity.this, "SELECTED_DECKS", newDeckChoices);
                } else {
                    String prevDeckChoices = Prefs.getString(InAppExample6Activity.this, "SELECTED_DECKS", "01");
                    // Removes every 7 character, so "017" becomes "01".
                    String newDeckChoices = prevDeckChoices.replace("7", "");
                    Prefs.putString(InAppExample6Activity.this, "SELECTED_DECKS", newDeckChoices);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll timer so its task no longer posts page changes after the activity
        // is destroyed.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Last card list read by refreshUnlockState.
     */
    List<Card> decks;


    /**
     * Rebuilds decks 2 to 6 in CardStore from decrypted native strings. Each deck has its own try
     * block, so an exception from decryption or storage skips only that deck and the others still
     * load.
     */
    private class DeckLoadTask extends AsyncTask<String,String,Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {

            // Define a decryptor for game decks
            Decryptor decryptor = new Decryptor();

            try {
                String d2 = new String(decryptor.decrypt(OpenBaburav()));
                // The decrypted text must split on "##" into exactly two parts, truths then dares;
                // any other count leaves the stored deck unchanged.
                String[] deck2 = d2.split("##");
                if (deck2.length==2) {
                    String d2a = deck2[0];
                    String d2b = deck2[1];
                    // The delimiter is five pipe characters, escaped because a bare | means
                    // alternation in a regular expression.
                    String[] truths = d2a.toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = d2b.split("\\|\\|\\|\\|\\|");

                    // Deleting the deck before adding to it keeps a repeated load from duplicating
                    // cards.
                    CardStore.deleteDeck(InAppExample6Activity.this, 2);
                    for (String truth : truths) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(truth.toString().trim(), CardType.TRUTH, 2, CardSource.PURCHASED));
                    }
                    for (String dare : dares) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(dare.trim(), CardType.DARE, 2, CardSource.PURCHASED));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            try {
                // Decks 3 to 6 repeat the same steps, each with its own native source and deck id.
                String d3 = new String(decryptor.decrypt(OpenRaju()));
                String[] deck3 = d3.split("##");
                if (deck3.length==2) {
                    String d3a = deck3[0];
                    String d3b = deck3[1];
                    String[] truths = d3a.toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = d3b.split("\\|\\|\\|\\|\\|");

                    CardStore.deleteDeck(InAppExample6Activity.this, 3);
                    for (String truth : truths) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(truth.toString().trim(), CardType.TRUTH, 3, CardSource.PURCHASED));
                    }
                    for (String dare : dares) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(dare.trim(), CardType.DARE, 3, CardSource.PURCHASED));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            try {
                String d4 = new String(decryptor.decrypt(OpenShyam()));
                String[] deck4 = d4.split("##");
                if (deck4.length==2) {
                    String d4a = deck4[0];
                    String d4b = deck4[1];
                    String[] truths = d4a.toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = d4b.split("\\|\\|\\|\\|\\|");

                    CardStore.deleteDeck(InAppExample6Activity.this, 4);
                    for (String truth : truths) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(truth.toString().trim(), CardType.TRUTH, 4, CardSource.PURCHASED));
                    }
                    for (String dare : dares) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(dare.trim(), CardType.DARE, 4, CardSource.PURCHASED));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            try {
                String d5 = new String(decryptor.decrypt(OpenAnuradha()));
                String[] deck5 = d5.split("##");
                if (deck5.length==2) {
                    String d5a = deck5[0];
                    String d5b = deck5[1];
                    String[] truths = d5a.toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = d5b.split("\\|\\|\\|\\|\\|");

                    CardStore.deleteDeck(InAppExample6Activity.this, 5);
                    for (String truth : truths) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(truth.toString().trim(), CardType.TRUTH, 5, CardSource.PURCHASED));
                    }
                    for (String dare : dares) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(dare.trim(), CardType.DARE, 5, CardSource.PURCHASED));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            try {
                // Deck 6 is the last deck loaded; its cards use deck id 6.
                String d6 = new String(decryptor.decrypt(OpenDeviPrashad()));
                String[] deck6 = d6.split("##");
                if (deck6.length==2) {
                    String d6a = deck6[0];
                    String d6b = deck6[1];
                    String[] truths = d6a.toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = d6b.split("\\|\\|\\|\\|\\|");

                    CardStore.deleteDeck(InAppExample6Activity.this, 6);
                    for (String truth : truths) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(truth.toString().trim(), CardType.TRUTH, 6, CardSource.PURCHASED));
                    }
                    for (String dare : dares) {
                        CardStore.addCard(InAppExample6Activity.this, new Card(dare.trim(), CardType.DARE, 6, CardSource.PURCHASED));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            // Returns true however many decks failed, so onPostExecute always hides the progress
            // bar.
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

            infoText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    // creating a timer task for auto slide
    private class PagerAutoScrollTask extends TimerTask {
        @Override
        public void run() {

            // The Timer calls run on its own background thread, so the page change is posted to
            // the UI thread, where the ViewPager may be changed.
            InAppExample6Activity.this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Advances one page and wraps after the last one; with six icons, page
                            // 5 goes back to page 0.
                            if (viewPager.getCurrentItem() < icons.size() - 1) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    }
            );
        }
    }
}
