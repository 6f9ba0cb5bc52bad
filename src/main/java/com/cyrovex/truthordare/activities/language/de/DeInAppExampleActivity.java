/*
 * Shows a sales page for one paid German card deck stored under deck id 8: it fills fixed texts,
 * auto-scrolls a pager of six sample prompts and connects a BillingClient that fetches the
 * product's price. A tap on the purchase area toggles the deck checkbox if cards with deck id 8
 * are already stored; otherwise it launches the purchase flow, but only after the SKU query has
 * answered. A completed purchase reaches handlePurchase through purchaseListener, which runs
 * DeckLoader to turn the native-supplied text into truth and dare cards in CardStore and then
 * consumes the purchase. The checkbox keeps the deck's key character "8" in the SELECTED_DECKS
 * preference string.
 */
package com.cyrovex.truthordare.activities.language.de;

import android.app.Activity;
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

public class DeInAppExampleActivity extends Activity {
    ViewPager viewPager;
    Timer timer;
    TabLayout tabIndicator;
    private RelativeLayout purchaseButton;
    TextView productPrice, tryItView, descriptionText;
    TextView packName,exampleLabel, exampleTruth,exampleDare, packOverview;
    CheckBox selectCheckBox;
    List<Card> savedCards;
    /**
     * Starts as an empty list in onCreate and is replaced by the SKU query result; launchPurchase
     * searches it, so no purchase flow can start before that query has answered.
     */
    List<SkuDetails> skuDetails;

    BillingClient billingClient;
    /**
     * Set true by updateUnlockedState when a stored card has deck id 8; it switches the purchase
     * button from buying to toggling the checkbox.
     */
    private Boolean purchased = false;

    /**
     * Implemented in the native library loaded by the static block below; DeckLoader passes the
     * returned string to Decryptor.decrypt.
     */
    public native String DeEpisode1();

    private ProgressBar progressBar;
    /**
     * True only once the SKU query returns a non-null list; until then the purchase click shows a
     * toast and does nothing else.
     */
    private boolean billingReady = false;

    ArrayList<String> productIds;

    List<Integer> pageIcons;
    List<String> prompts;

    static {
        // Runs once when the class is loaded, so the native method is bound before DeckLoader
        // calls it; if the library is absent, loading the class fails with UnsatisfiedLinkError.
        System.loadLibrary("mylib");
    }

    /**
     * Receives the result of each billing flow started by this client. On OK with a list, each
     * purchase goes to handlePurchase and the button stays disabled; any other outcome, a cancel
     * included, re-enables the button that was disabled before launch so the user can try again.
     */
    private PurchasesUpdatedListener purchaseListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

                    //Check if user has purchased the product
                    if (billingResult.getResponseCode()
                            == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase); //Handle purchase
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        // Handle an error caused by a user canceling the purchase flow.
                        purchaseButton.setEnabled(true);
                    } else {
                        // Handle any other error codes.
                        purchaseButton.setEnabled(true);
                    }
                }
            };

    /**
     * Treats the deck as owned when any stored card has deck id 8: it hides the price and buy
     * texts, shows the checkbox and sets purchased. With no stored cards nothing changes and the
     * page stays in its buy state. The loop does not stop at the first match, so the same views
     * are set once per matching card.
     */
    private void updateUnlockedState(){
        savedCards = CardStore.getCards(this.getApplicationContext());

        if(!savedCards.isEmpty()){
            if(savedCards.size() > 0){
                for(Card card: savedCards){
                    if(card.deckId.intValue() == 8){
                        tryItView.setVisibility(View.INVISIBLE);
                        productPrice.setVisibility(View.INVISIBLE);
                        descriptionText.setVisibility(View.INVISIBLE);
                        selectCheckBox.setVisibility(View.VISIBLE);
                        purchased = true;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        productIds = new ArrayList<>();
        // The only product id; productIds.get(0) is used both to pick the price from the query
        // result and as the id given to launchPurchase.
        productIds.add("com.cyrovex.truthordare.offended.de");

        skuDetails = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);
        purchaseButton = findViewById(R.id.purchasebtn);
        productPrice = findViewById(R.id.productprice);
        tryItView = findViewById(R.id.tryit);
        descriptionText = findViewById(R.id.text);
        selectCheckBox = findViewById(R.id.checkbox);
        packName = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        exampleTruth = findViewById(R.id.extruth);
        exampleDare = findViewById(R.id.exdare);
        packOverview = findViewById(R.id.pack_overview);

        exampleTruth.setTextSize(15);
        exampleDare.setTextSize(15);

        packName.setText("Beleidigt!");
        exampleLabel.setText("Beispiel");
        packOverview.setText("Es ist unmöglich dieses Deck zu spielen, ohne Gefühle zu verletzen, viel Glück für die tapferen Gruppen, die es versuchen.");
        tryItView.setText("Kaufe jetzt");
        // Fixed text that matches the two labels below, 70 truths + 65 dares = 135; none of these
        // counts is read from the deck data.
        descriptionText.setText("(Schalte 135 Karten frei!)");
        exampleTruth.setText("70 Wahrheiten");
        exampleDare.setText("65 Pflichten");

        // Opens InAppActivity with CLEAR_TOP, so if it is already in the back stack the activities
        // above it, this one included, are finished and no second copy is stacked.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());

                Intent intent = new Intent(DeInAppExampleActivity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The listener set here gets every purchase update; the library requires
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(DeInAppExampleActivity.this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        //Start the connection after initializing the billing client
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The price is queried only after a successful setup; a failed setup leaves
                // billingReady false, so purchase taps end in the toast.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //Get available product list

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(productIds)
                            .setType(BillingClient.SkuType.INAPP);

                    //Get the list of available products
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                    // Readiness depends only on a non-null list, not on the
                                    // response code; with an empty list billingReady is still set
                                    // and launchPurchase finds no match.
                                    if (list != null) {
                                        billingReady = true;
                                        skuDetails = list;
                                        for (SkuDetails details : list) {
                                            // getPrice returns the store's formatted price string,
                                            // currency included, so it is shown as is.
                                            if (details.getSku().equals(productIds.get(0))) {
                                                // set the product price here
                                                productPrice.setText(details.getPrice());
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

        // Six icons for six prompts, so the adapter gets two lists of the same length;
        // AutoScrollTask wraps around using pageIcons.size().
        pageIcons = new ArrayList<Integer>();
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);

        prompts = new ArrayList<String>();
        prompts.add("Nenne die zwei hässlichsten Person in diesem Raum (des anderen Geschlechts) und mit wem du lieber schlafen würdest?");
        prompts.add("Lass dir von der stärksten Person in diesem Raum eine Ohrfeige verpassen. Jemand nimmt es auf.");
        prompts.add("Wenn du dir von einem Nacktfoto einer Person aus diesem Raum einen runterholen müsstest, wer würde es sein?");
        prompts.add("Poste einen bösen Status über einen Promi, der neulich gestorben ist.");
        prompts.add("Wer ist die am wenigsten erfolgreiche Person in diesem Raum?");
        prompts.add("Geh zu einem Unbekannten und versuch ihn zu Scientology zu konvertieren.");

        viewPager.setAdapter(new SliderPagerAdapter(this, pageIcons, prompts));

        // Passing true makes the indicator refresh when the adapter changes. The timer then moves
        // to the next page after 4 s and every 6 s after that, from its own thread; onDestroy
        // cancels it.
        tabIndicator.setupWithViewPager(viewPager, true);
        //setup timer
        timer = new Timer();
        // This will create a new Thread
        timer.scheduleAtFixedRate(new AutoScrollTask(), 4000, 6000);

        //Check whether the deck is already unlocked
        updateUnlockedState();

        // SELECTED_DECKS is handled as a string of deck characters, "01" when unset; the box is
        // checked when this deck's "8" appears anywhere in it, e.g. "018" checks it and "01" does
        // not.
        String selectedDecks = Prefs.getString(this.getApplicationContext(), "SELECTED_DECKS", "01");
        if (selectedDecks != null){
            if(selectedDecks.contains("8")){
                selectCheckBox.setChecked(true);
            }else{
                selectCheckBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the deck is owned the button acts as the checkbox: performClick flips its
                // checked state and runs its listener below, which updates the preference.
                if(purchased){
                    selectCheckBox.performClick();
                }else{
                    if(!billingReady){
                        showToast("Billing not initialized.");
                        return;
                    }

                    // Stays disabled until purchaseListener reports a non-OK result, so no second
                    // flow can start while one is open.
                    purchaseButton.setEnabled(false); //Disable the purchase button

                    launchPurchase(productIds.get(0)); //Launch purchase flow
                }
            }
        });

        //Activate or deactivate decks based on selection
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is the view now checked?
                if (((CheckBox) v).isChecked()) {
                    // Appends "8" to the stored string; the uncheck branch removes every "8", so
                    // "0188" becomes "01".
                    String decksSelected = Prefs.getString(DeInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(DeInAppExampleActivity.this, "SELECTED_DECKS", decksSelected + "8");

                } else {
                    String decksSelected = Prefs.getString(DeInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    decksSelected = decksSelected.replace("8", "");

                    Prefs.putString(DeInAppExampleActivity.this, "SELECTED_DECKS", decksSelected);
                }
            }
        });
    }

    /**
     * Looks up the SkuDetails for productId in the query result and opens the store's purchase
     * screen with it; if nothing matches, no flow starts. The outcome arrives later in
     * purchaseListener, and the response code read here is discarded.
     */
    private void launchPurchase(String productId){
        for (SkuDetails details : skuDetails) {
            if(details.getSku().equals(productId)) {
                //Create a billing params
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(details)
                        .build();

                //Launch purchase flow
                billingClient.launchBillingFlow(DeInAppExampleActivity.this, flowParams).getResponseCode();
                break;
            }
        }
    }

    /**
     * Pending or other non-PURCHASED states return here without loading cards or consuming.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // Deck loading starts first and does not wait for the consume call below or its result.
        DeckLoader deckLoader = new DeckLoader();
        deckLoader.execute();

        //Consume the product, this means the user can purchase same product again and again
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();


        // The consume result is ignored; DeckLoader stores the cards whether or not consumption
        // succeeds.
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
            }
        };

        //Consume the product
        billingClient.consumeAsync(consumeParams, listener);

    }

    //Method to show a toast
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll timer; without this its task would keep posting page changes after
        // the activity is destroyed.
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; InAppActivity is then started with
        // CLEAR_TOP, as in the back button handler.
        super.onBackPressed();

        Intent intent = new Intent(DeInAppExampleActivity.this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the Timer thread, so the page change is posted to the UI thread, where the ViewPager
     * must be touched. With 6 pages the order is 0, 1, 2, 3, 4, 5, then back to 0.
     */
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {

            DeInAppExampleActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (viewPager.getCurrentItem() < pageIcons.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                    else
                        viewPager.setCurrentItem(0);
                }
            });
        }
    }

    /**
     * Stores the paid deck's cards in CardStore off the UI thread; the String parameters and
     * progress type are never used.
     */
    private class DeckLoader extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            Decryptor dctr = new Decryptor();

            try {
                // Decryptor turns the native string into bytes, which new String reads with the
                // platform default charset.
                byte[] pwToUse = dctr.decrypt(DeEpisode1());
                String plainText = new String(pwToUse);
                // Expected form: a truths block, "##", then a dares block, with entries in each
                // block separated by five '|' characters (escaped in the regex). Any other number
                // of blocks skips storing and leaves existing cards in place.
                String[] optionBlocks = plainText.split("##");

                if (optionBlocks.length == 2) {
                    String[] truthsAsStringList = optionBlocks[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] daresAsStringList = optionBlocks[1].split("\\|\\|\\|\\|\\|");

                    //Clean saved local data before adding cards
                    CardStore.deleteDeck(DeInAppExampleActivity.this, Integer.valueOf(8));

                    // The same id that updateUnlockedState looks for, so these cards mark the deck
                    // as owned on the next visit; the deleteDeck call just above removes the old
                    // deck 8 cards, so a repeat purchase does not add duplicates, and entries are
                    // trimmed before storing.
                    Integer deckId = 8;
                    for (String truthOption : truthsAsStringList) {
                        CardStore.addCard(DeInAppExampleActivity.this, new Card(truthOption.trim(), CardType.TRUTH, deckId, CardSource.PURCHASED));
                    }

                    for (String dareOption : daresAsStringList) {
                        CardStore.addCard(DeInAppExampleActivity.this, new Card(dareOption.trim(), CardType.DARE, deckId, CardSource.PURCHASED));
                    }
                }

            } catch (Exception ex) {
                // Any failure while decoding or storing is only printed; the task still returns
                // true.
                ex.printStackTrace();
            }


            // Always true, so onPostExecute hides the progress bar and shows the checkbox even
            // when nothing was stored.
            return true;
        }

        // hide the progress bar and show the deck checkbox
        @Override
        protected void onPostExecute(Boolean response) {
            super.onPostExecute(response);
            if(response){
                progressBar.setVisibility(View.GONE);
                selectCheckBox.setVisibility(View.VISIBLE);
            }
        }

        // show the progress bar while the deck is loading
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            descriptionText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
