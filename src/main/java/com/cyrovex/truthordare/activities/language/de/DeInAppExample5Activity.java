/*
 * Shows a German store page for a couples card deck and sells it as a one-time in-app product
 * through the Play Billing library. On creation it fills in the page text, connects billing to
 * fetch the product price, runs a self-advancing slider of six sample prompts, and checks the card
 * store for deck id 12 to decide whether the deck is already unlocked. A completed purchase goes
 * through purchaseListener to handlePurchase, which consumes it and starts LoadDecksTask to
 * decrypt the native deck text and store it as deck 12. A checkbox, shown once the deck is
 * present, adds or removes "C" in the SELECTED_DECKS preference.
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
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Decryptor;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeInAppExample5Activity extends AppCompatActivity {

    TextView priceText;
    TextView tryItText;
    TextView subtitleText;
    TextView packNameText;
    TextView exampleText;
    TextView truthCountText;
    TextView dareCountText;
    TextView overviewText;
    private CheckBox deckCheckBox;

    private ProgressBar progressBar;
    List<Card> cards;
    /**
     * Holds the single product id queried from billing; index 0 is used for price matching and for
     * launching the purchase.
     */
    ArrayList<String> skuIds;
    /**
     * Starts empty so launchPurchaseFlow has nothing to iterate before the query returns; replaced
     * wholesale by the query result.
     */
    List<SkuDetails> skuDetailsList;
    BillingClient billingClient;
    /**
     * Set only after the SKU query returns a non-null list, so the purchase button refuses to
     * launch a flow until product details exist.
     */
    private boolean billingReady = false;
    /**
     * Becomes true only in updateUnlockedViews when a deck-12 card is found; it decides whether
     * the purchase button buys or toggles the checkbox.
     */
    private Boolean deckUnlocked = false;

    ViewPager pager;
    Timer timer;
    TabLayout tabLayout;
    List<Integer> iconIds;
    List<String> prompts;
    private RelativeLayout purchaseButton;

    /**
     * Receives results of launchBillingFlow; response code 0 with a purchase list grants each
     * purchase, any other outcome re-enables the button that was disabled when the flow started.
     */
    private PurchasesUpdatedListener purchaseListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    if (billingResult.getResponseCode() == 0
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else {
                        billingResult.getResponseCode();
                        purchaseButton.setEnabled(true);
                    }
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the slide timer so its task no longer posts page changes once the activity is
        // gone.
        timer.cancel();
    }

    static {
        // Loads the native library that implements DeEpisode5; it runs once when the class is
        // loaded, before any instance can call the native method.
        System.loadLibrary("mylib");
    }

    /**
     * Decrypts the deck text off the UI thread and writes it into the card store, with the pre and
     * post steps swapping the price views for a progress bar and then the checkbox.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {


        @Override
        protected Boolean doInBackground(String... strings) {

            Decryptor decryptor = new Decryptor();
            try {


                byte[] decoded = decryptor.decrypt(DeEpisode5());
                String bothDecks = new String(decoded);
                // The decrypted text is expected as truths and dares separated by "##"; any other
                // number of parts leaves the store untouched.
                String[] bothSplit = bothDecks.split("##");

                if (bothSplit.length == 2) {

                    // Cards inside each half are separated by five pipes, so "a|||||b##c" yields
                    // truths a and b and the single dare c.
                    String[] truthList = bothSplit[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareList = bothSplit[1].split("\\|\\|\\|\\|\\|");

                    // Clearing deck 12 first makes a repeated load replace the deck instead of
                    // adding duplicate cards.
                    CardStore.deleteDeck(DeInAppExample5Activity.this, 12);

                    for (String truth : truthList) {
                        CardStore.addCard(DeInAppExample5Activity.this, new Card(truth.trim(), CardType.TRUTH, 12, CardSource.PURCHASED));
                    }
                    for (String dare : dareList) {
                        CardStore.addCard(DeInAppExample5Activity.this, new Card(dare.trim(), CardType.DARE, 12, CardSource.PURCHASED));
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Returns true even when decryption or storage threw, so onPostExecute always reveals
            // the checkbox.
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

            subtitleText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

        }
    }

    // Encrypted deck content supplied by the native library.
    public native String DeEpisode5();

    /**
     * Scans every stored card; if any has deck id 12, the price and buy texts are hidden, the
     * checkbox is shown and the deck counts as unlocked. With no such card the views keep their
     * purchase state.
     */
    private void updateUnlockedViews() {


        cards = CardStore.getCards(DeInAppExample5Activity.this.getApplicationContext());

        if (!cards.isEmpty() && cards.size() > 0) {

            for (Card card : cards) {
                if (card.deckId != 12)
                    continue;

                //DATABASE INDEX HARDCODED !!!!!!!
                subtitleText.setVisibility(View.INVISIBLE);
                priceText.setVisibility(View.INVISIBLE);
                tryItText.setVisibility(View.INVISIBLE);
                deckCheckBox.setVisibility(View.VISIBLE);

                deckUnlocked = true;
            }

        }

    }

    /**
     * Starts the deck load and consumes the purchase in parallel; consuming lets the same product
     * be bought again, and the stored cards, not the purchase record, mark the deck as owned.
     */
    private void handlePurchase(final Purchase purchase) {

        new LoadDecksTask().execute();

        // Consume the purchase and grant the deck to the user.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                billingResult.getResponseCode();
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Finds the cached details whose id matches skuId and launches the billing flow with them; if
     * none match, for example before the query returned, nothing happens.
     */
    private void launchPurchaseFlow(String skuId) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(skuId)) {
                BillingFlowParams flowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                BillingResult responseCode = billingClient.launchBillingFlow(DeInAppExample5Activity.this, flowParams);
                responseCode.getResponseCode();
                break;
            }
        }

    }

    private void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity, then the store list is brought forward with
        // CLEAR_TOP, which removes activities above it if it is already in the task.
        super.onBackPressed();
        final Intent intent = new Intent(DeInAppExample5Activity.this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares a generic example layout, so every label and count below is filled in by code.
        setContentView(R.layout.activity_in_app_example);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.coupledecks.de");
        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);

        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);

        tryItText = findViewById(R.id.tryit);
        subtitleText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        packNameText = findViewById(R.id.pkname);
        exampleText = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        packNameText.setText("Paare \uD83D\uDC49\uD83C\uDFFB\uD83D\uDC4C");
        exampleText.setText("Beispiel");
        overviewText.setText("Ein Vorspiel fürs Spielen mit deinem Partner, nicht richtig für Gruppen geeignet. Versuche es!");
        tryItText.setText("Kaufe jetzt");
        subtitleText.setText("(Schalte 240 Karten frei!)");
        truthCountText.setText("120 Wahrheiten");
        dareCountText.setText("120 Pflichten");
        truthCountText.setTextSize(15f);
        dareCountText.setTextSize(15f);


        // Same navigation as onBackPressed plus a click sound, but without the superclass call
        // that finishes this activity.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityHelper.playClickSound(getApplicationContext());
                final Intent intent = new Intent(DeInAppExample5Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);

        // enablePendingPurchases is required by this billing API version before build; the
        // listener receives every purchase update for this client.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Response code 0 is success; only then are product details queried, and on
                // failure billingReady stays false.
                if (billingResult.getResponseCode() == 0) {

                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            if (list != null) {
                                billingReady = true;
                                skuDetailsList = list;
                                for (SkuDetails skuDetails : list) {
                                    if (skuDetails.getSku().equals(skuIds.get(0))) {
                                        // The price string comes from the store already formatted
                                        // for the user's locale.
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


        //Slider
        iconIds = new ArrayList<>();
        // Six entries, one per prompt below; the adapter pairs them by index and the slide timer
        // wraps after the last one.
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);

        prompts = new ArrayList<>();

        prompts.add("Welche Autoritätsperson findest du wirklich sexy?");
        prompts.add("Gib mir eine sinnliche Massage. Beginne mit meinen Füßen und gehe nach oben.");
        prompts.add("Zu welchem Lied magst du Sex haben?");
        prompts.add("In den nächsten 60 Sekunden, sollst du dich so anfassen, wie du gerne von mir angefasst werden wolltest.");
        prompts.add("Was ist der eine Sexmove, den ich besser kann als jeder andere?");
        prompts.add("Benutze deine Füße, so dass du dir einen Weg von meinem Knöchel bis zu meinem inneren Schenkel streichelst.");


        SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(this, iconIds, prompts);
        pager.setAdapter(sliderPagerAdapter);
        tabLayout.setupWithViewPager(pager, true);
        timer = new Timer();
        // First slide change after 4 seconds, then one every 6 seconds.
        timer.scheduleAtFixedRate(new SlideTimerTask(), 4000, 6000);

        // Must run after the views are bound, because it changes their visibility and sets
        // deckUnlocked, which the purchase button reads.
        updateUnlockedViews();

        // Without a stored value the default "01" has no "C", so the checkbox starts unchecked.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");

        if (selectedDecks != null) {
            if (selectedDecks.contains("C")) {
                deckCheckBox.setChecked(true);
            } else
                deckCheckBox.setChecked(false);
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (deckUnlocked) {
                    // When the deck is owned the big button acts as the checkbox; performClick
                    // toggles it and fires its listener, so the preference is updated too.
                    deckCheckBox.performClick();
                } else {

                    if (!billingReady) {
                        showToast("Billing not initialized.");
                    } else {
                        // Disabled until purchaseListener reports a failure or cancellation, which
                        // prevents a second flow while one is open.
                        purchaseButton.setEnabled(false);
                        launchPurchaseFlow(skuIds.get(0));
                    }
                }


            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {

                    String currentDecks = Prefs.getString(DeInAppExample5Activity.this, "SELECTED_DECKS", "01");
                    // Appends the marker to whatever is stored, for example "01" becomes "01C";
                    // checking again without unchecking would append it twice.
                    Prefs.putString(DeInAppExample5Activity.this, "SELECTED_DECKS", currentDecks + "C");
                } else {

                    String currentDecks = Prefs.getString(DeInAppExample5Activity.this, "SELECTED_DECKS", "01");
                    // Removes every "C", so "01C" and "01CC" both become "01".
                    currentDecks = currentDecks.replace("C", "");
                    Prefs.putString(DeInAppExample5Activity.this, "SELECTED_DECKS", currentDecks);
                }
            }
        });

    }

    private class SlideTimerTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Advances one page until the last index, size minus one, then wraps to 0;
                    // with six pages index 5 goes back to 0.
                    if (pager.getCurrentItem() < iconIds.size() - 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
