/*
 * Shows a store page for one in-app product that unlocks five German card decks, stored under deck
 * ids 8 to 12, above a slider of sample cards that rotates by itself. onCreate fills the texts,
 * connects the BillingClient and queries the price, then applyUnlockedState reads the stored cards
 * to decide whether the pack is already owned. A tap on buy launches the billing flow, and
 * purchaseListener passes each result to handlePurchase. handlePurchase starts DeckLoadTask, which
 * decrypts the native deck strings into CardStore, and then consumes the purchase. Once the pack
 * is owned, the buy button toggles a checkbox that adds or removes a "D" marker in the
 * SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.de;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

/**
 * The purchased flag and billingReady decide what a tap on the buy button does. The timer drives
 * the slider and must be cancelled when the activity is destroyed.
 */
public class DeInAppExample6Activity extends AppCompatActivity {

    List<Integer> imageIds;
    List<String> cards;
    ViewPager pager;
    Timer timer;
    TabLayout tabs;
    TextView productPriceView,descriptionView,tryItView, packageNameView,exampleView,exampleTruthView, exampleDareView,packOverviewView;
    private RelativeLayout purchaseButton;
    BillingClient billingClient;
    ArrayList<String> skuIds;
    List<SkuDetails> skuDetailsList;
    List<Card> savedCards;
    private ProgressBar progressBar;
    private CheckBox deckCheckBox;
    private Boolean purchased = false;
    private boolean billingReady = false;

    static {
        // The native methods below resolve against this library, so it has to be loaded before any
        // of them is called. The static block loads it once, when the class is first initialised.
        System.loadLibrary("mylib");
    }
    // Encrypted card data for decks 8 to 12
    public native String DeEpisode1();
    public native String DeEpisode2();
    public native String DeEpisode3();
    public native String DeEpisode4();
    public native String DeEpisode5();

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The intent then brings up InAppActivity, and
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing InAppActivity
        // in the task.
        super.onBackPressed();
        Intent i = new Intent(this, InAppActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        Window w = getWindow();
        // Hides the status bar for this window.
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Holds a single product id, and every purchase path reads it as index 0.
        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.unlockall.de");
        // Starts empty so that startPurchase can loop over it before the price query returns.
        skuDetailsList = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabs = findViewById(R.id.indicator);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                // Same navigation as onBackPressed, with a click sound played first.
                Intent i = new Intent(DeInAppExample6Activity.this, InAppActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        purchaseButton = findViewById(R.id.purchasebtn);
        productPriceView = findViewById(R.id.productprice);
        tryItView = findViewById(R.id.tryit);
        descriptionView = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packageNameView = findViewById(R.id.pkname);
        exampleView = findViewById(R.id.ex);
        exampleTruthView = findViewById(R.id.extruth);
        exampleDareView = findViewById(R.id.exdare);
        packOverviewView = findViewById(R.id.pack_overview);

        packageNameView.setText("Mischen (vor allem Kategorie)");
        exampleView.setText("Beispiel");
        packOverviewView.setVisibility(View.GONE);
        tryItView.setText("Kaufe jetzt");
        // The 339 truths and 337 dares on the next lines add up to the 676 cards named here.
        descriptionView.setText("(Schalte 676 Karten auf 5 Decks frei!)");
        exampleTruthView.setText("339 Wahrheiten");
        exampleDareView.setText("337 Pflichten");
        exampleTruthView.setTextSize(15);
        exampleDareView.setTextSize(15);

        // purchaseListener receives every result of launchBillingFlow. Enabling pending purchases
        // lets non-final purchases arrive, and handlePurchase skips them.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The price is queried only when setup succeeds. Otherwise billingReady stays
                // false and the buy button only shows a toast.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
                            // A non-null list marks billing as ready and replaces the empty list
                            // that startPurchase searches.
                            if (skuDetails != null) {
                                billingReady = true;
                                skuDetailsList = skuDetails;

                                for (SkuDetails skuDetails1 : skuDetails) {
                                    String sku = skuDetails1.getSku();
                                    String price = skuDetails1.getPrice();

                                    // Only the entry whose sku matches the single product id sets
                                    // the displayed price, which is the formatted string from
                                    // getPrice.
                                    if (sku.equals(skuIds.get(0))) {
                                        productPriceView.setText(price);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        // Six identical icons, one for each sample card. CardRotateTask uses the size of this list
        // as the page count, so it has to stay the same length as cards.
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);

        // Sample texts for the slider, kept in the same order as imageIds.
        cards = new ArrayList<>();
        cards.add("Nenne die zwei hässlichsten Person in diesem Raum (des anderen Geschlechts) und mit wem du lieber schlafen würdest?");
        cards.add("Mädels - ruft eueren Freund an und sagt, dass ich schwanger seid. Männer - ruft eure Freundin an und sagt, dass ihr jemanden geschwängert habt.");
        cards.add("Wie viele Orgasmen hattest du in einer Nacht?");
        cards.add("Wähle aus, wer dir die Haare mit seiner schwachen Hand schneiden soll.");
        cards.add("Was ist der eine Sexmove, den ich besser kann als jeder andere?");
        cards.add("Geh zu einem Unbekannten und versuch ihn zu Scientology zu konvertieren.");

        SliderPagerAdapter adapter = new SliderPagerAdapter(DeInAppExample6Activity.this, imageIds, cards);
        pager.setAdapter(adapter);
        // The second argument makes the tab indicator refresh when the adapter's content changes.
        tabs.setupWithViewPager(pager, true);

        timer = new Timer();
        // The first page change comes after 4 seconds, then one every 6 seconds at a fixed rate.
        timer.scheduleAtFixedRate(new CardRotateTask(), 4000, 6000);

        // Runs after all views are found, because it changes their visibility.
        applyUnlockedState();

        // Uses "07" when the key is missing. The checkbox shows as ticked exactly when the stored
        // string contains "D".
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "07");
        if (selectedDecks != null) {
            if (selectedDecks.contains("D")) deckCheckBox.setChecked(true);
            else deckCheckBox.setChecked(false);
        }

        //this will occur once you chose the package to purchase
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the pack is owned, performClick toggles the checkbox and fires its click
                // listener, so the preference is updated as it would be by a direct tap.
                if (purchased) {
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }
                    // Disabled so that a second billing flow can't start. purchaseListener turns
                    // it back on for any non-OK result.
                    purchaseButton.setEnabled(false);
                    startPurchase(skuIds.get(0));
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the new state when this runs. For example, ticking turns
                // "07" into "07D", and unticking removes every "D", so "07D" becomes "07" again.
                if (((CheckBox) view).isChecked()) {
                    //read the current SELECTED_DECKS value
                    String selectedDecks = Prefs.getString(DeInAppExample6Activity.this, "SELECTED_DECKS", "01");
                    //add new value to it
                    selectedDecks = selectedDecks + "D";
                    //save it back
                    Prefs.putString(DeInAppExample6Activity.this, "SELECTED_DECKS", selectedDecks);
                } else {
                    //read the current SELECTED_DECKS value
                    String selectedDecks = Prefs.getString(DeInAppExample6Activity.this, "SELECTED_DECKS", "01");
                    //remove certain string from value
                    selectedDecks = selectedDecks.replace("D", "");
                    //save it back
                    Prefs.putString(DeInAppExample6Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    private void applyUnlockedState() {
        // Builds a string with each stored card's deck id wrapped in dashes. Cards from decks 8
        // and 9 give "-8--9-". Because the dashes sit on both sides, "-1-" can never match inside
        // "-11-".
        String trackString = "";
        savedCards = CardStore.getCards(getApplicationContext());
        if (!savedCards.isEmpty()) {
            if (savedCards.size() > 0) {
                for (Card item : savedCards) {
                    trackString = trackString.concat("-" + item.deckId + "-");
                }
            }
        }
        // The pack counts as unlocked once cards of all decks 8 to 12 are stored
        if (trackString.contains("-8-")
                && trackString.contains("-9-")
                && trackString.contains("-10-")
                && trackString.contains("-11-")
                && trackString.contains("-12-")) {
            // Swaps the price and buy prompts for the checkbox. Setting purchased changes the buy
            // button from starting a purchase to toggling the checkbox.
            descriptionView.setVisibility(View.INVISIBLE);
            productPriceView.setVisibility(View.INVISIBLE);
            tryItView.setVisibility(View.INVISIBLE);
            deckCheckBox.setVisibility(View.VISIBLE);
            purchased = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops later runs of CardRotateTask, which would otherwise keep posting page changes to
        // the pager of a destroyed activity.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * doInBackground decrypts and stores the five decks off the UI thread. onPreExecute and
     * onPostExecute run on the UI thread and swap the price texts for a progress bar, then for the
     * checkbox.
     */
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            descriptionView.setVisibility(View.INVISIBLE);
            productPriceView.setVisibility(View.INVISIBLE);
            tryItView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // A single Decryptor is reused for all five decks.
            Decryptor decryptor = new Decryptor();

            try {
                // The decrypted bytes become a String in the platform default charset. "##"
                // separates truths from dares, and a run of five pipes separates cards, escaped
                // because | means alternation in a regex. For example, "a|||||b##c" gives truths
                // "a" and "b" and the dare "c".
                String eptTmp = new String(decryptor.decrypt(DeEpisode1()));
                String[] epdata = eptTmp.split("##");
                // If the text doesn't split into exactly two parts, the deck is left untouched.
                // deleteDeck runs only after a good parse, so loading again replaces the deck's
                // cards instead of adding a second copy.
                if (epdata.length == 2) {
                    String[] truthCards = epdata[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareCards = epdata[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(DeInAppExample6Activity.this, 8);
                    for (String item : truthCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.TRUTH, 8, CardSource.PURCHASED));
                    }
                    for (String item : dareCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.DARE, 8, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same steps as the block above. The five blocks differ only in their native source
            // and deck id, from 8 up to 12.
            try {
                String eptTmp = new String(decryptor.decrypt(DeEpisode2()));
                String[] epdata = eptTmp.split("##");
                if (epdata.length == 2) {
                    String[] truthCards = epdata[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareCards = epdata[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(DeInAppExample6Activity.this, 9);
                    for (String item : truthCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.TRUTH, 9, CardSource.PURCHASED));
                    }
                    for (String item : dareCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.DARE, 9, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String eptTmp = new String(decryptor.decrypt(DeEpisode3()));
                String[] epdata = eptTmp.split("##");
                if (epdata.length == 2) {
                    String[] truthCards = epdata[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareCards = epdata[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(DeInAppExample6Activity.this, 10);
                    for (String item : truthCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.TRUTH, 10, CardSource.PURCHASED));
                    }
                    for (String item : dareCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.DARE, 10, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String eptTmp = new String(decryptor.decrypt(DeEpisode4()));
                String[] epdata = eptTmp.split("##");
                if (epdata.length == 2) {
                    String[] truthCards = epdata[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareCards = epdata[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(DeInAppExample6Activity.this, 11);
                    for (String item : truthCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.TRUTH, 11, CardSource.PURCHASED));
                    }
                    for (String item : dareCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.DARE, 11, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String eptTmp = new String(decryptor.decrypt(DeEpisode5()));
                String[] epdata = eptTmp.split("##");
                if (epdata.length == 2) {
                    String[] truthCards = epdata[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareCards = epdata[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(DeInAppExample6Activity.this, 12);
                    for (String item : truthCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.TRUTH, 12, CardSource.PURCHASED));
                    }
                    for (String item : dareCards) {
                        CardStore.addCard(DeInAppExample6Activity.this, new Card(item.trim(), CardType.DARE, 12, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true, whatever the blocks above did, so onPostExecute always hides the
            // progress bar and shows the checkbox.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }

    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // An OK result with a list hands each purchase to handlePurchase. Any other result,
            // including a cancelled flow, only re-enables the buy button.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                // Handle any other error codes.
                billingResult.getResponseCode();
                purchaseButton.setEnabled(true);
            }
        }
    };

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * TimerTask runs on the timer's own thread, but the ViewPager may only be changed on the UI
     * thread, so the page change is posted with runOnUiThread.
     */
    private class CardRotateTask extends TimerTask {

        @Override
        public void run() {
            DeInAppExample6Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With six images, pages 0 to 4 move forward by one and page 5 wraps back to
                    // 0.
                    if (pager.getCurrentItem() < imageIds.size() - 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    private void startPurchase(String sku) {
        // Searches the queried details for the given sku. The first match launches the flow and
        // ends the loop, and the outcome arrives in purchaseListener.
        for (SkuDetails details : skuDetailsList) {
            if (details.getSku().equals(sku)) {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                BillingResult responseCode = billingClient.launchBillingFlow(this, params);
                responseCode.getResponseCode();
                break;
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Pending or other non-final purchases return here, so decks are loaded only once the
        // state is PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Load data
        new DeckLoadTask().execute();
        // Consuming the token lets the same product be bought again. Whether the pack counts as
        // owned is then decided from the stored cards in applyUnlockedState, not from the purchase
        // record.
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                int responseCode = billingResult.getResponseCode();
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }
}
