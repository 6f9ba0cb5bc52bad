/*
 * Sells the German "xxxdecks" product through Play Billing on a full-screen page and, after a
 * completed purchase, writes its cards to CardStore as deck 10. onCreate sets the fixed texts and
 * starts the billing connection, whose callback sets the price and billingReady. It also runs a
 * six-page sample slider and checks CardStore for cards of deck 10. A purchase reaches
 * purchaseListener, then handlePurchase, which starts DeckLoadTask and consumes the token; when
 * refreshOwnership finds the deck, the purchase button toggles the checkbox instead. Selecting the
 * deck is stored as the character "A" in the SELECTED_DECKS preference string.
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

public class DeInAppExample3Activity extends AppCompatActivity {

    static { //attach library
        // Executed at class initialization, ahead of any instance, so DeEpisode3 is linked before
        // DeckLoadTask calls it. An unloadable library makes initialization fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("mylib");
    }

    /**
     * Native method from that library; its result goes straight into Decryptor.decrypt, and the
     * decrypted text carries this deck's cards.
     */
    public native String DeEpisode3();

    private RelativeLayout purchaseButton;
    TextView priceText, tryItText, unlockHintText, titleText, exampleLabel, truthCountText, dareCountText, overviewText;
    private CheckBox deckCheckBox;

    BillingClient billingClient;
    /**
     * Only the SKU details callback sets this, after a non-null list arrives; before that, the
     * purchase button shows a toast.
     */
    private boolean billingReady = false;
    /**
     * True once refreshOwnership sees a stored card with deck id 10; the purchase button then
     * toggles the checkbox rather than buying.
     */
    private Boolean deckOwned = false;
    List<Card> deckCards;
    List<Integer> pageIcons;
    List<String> pageTexts;
    ViewPager viewPager;
    Timer timer;
    TabLayout tabLayout;
    private ProgressBar progressBar;
    ArrayList<String> productIds;
    /**
     * Empty until the billing query answers, so launchBillingFlow has nothing to match before
     * then.
     */
    List<SkuDetails> skuDetailsList;

    @Override
    public void onBackPressed() {
        // The default back step runs, then InAppActivity opens with CLEAR_TOP, which removes
        // whatever sits above an existing InAppActivity in this task.
        super.onBackPressed();
        Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        // Full-screen mode hides the status bar for this page.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        productIds = new ArrayList<>();
        // The only product id; the price query and the purchase button read it at index 0.
        productIds.add("com.cyrovex.truthordare.xxxdecks.de");
        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);

        tryItText = findViewById(R.id.tryit);
        unlockHintText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        titleText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        titleText.setText("XXX - Der Orgy-Starter");
        exampleLabel.setText("Beispiel");
        overviewText.setText("Nur f\u00fcr Gruppen, die sich wohl f\u00fchlen im gleichen Raum nackt zu sein und ihren K\u00f6rper zu teilen.");
        tryItText.setText("Kaufe jetzt");
        // The 91 unlocked cards are the 49 truths plus the 42 dares set below, so these three
        // texts change together.
        unlockHintText.setText("(Schalte 91 Karten frei!)");
        truthCountText.setText("49 Wahrheiten");
        dareCountText.setText("42 Pflichten");
        truthCountText.setTextSize(15);
        dareCountText.setTextSize(15);

        this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path skips the default back step, so the activity leaves the task only if
                // CLEAR_TOP finds an InAppActivity beneath it.
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent = new Intent(DeInAppExample3Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        // Found before the billing connection starts, so the price callback and refreshOwnership
        // have a view to update.
        priceText = findViewById(R.id.productprice);

        // Results of flows launched on this client come to purchaseListener; pending purchases are
        // allowed, so one may arrive not yet PURCHASED.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();

        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // 0 is BillingResponseCode.OK; any other code skips the query and leaves
                        // billingReady false.
                        if(billingResult.getResponseCode()==0) {
                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(productIds).setType("inapp");
                            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    // Any non-null list, even one that is empty or lacks this
                                    // product, marks billing ready; the price text then keeps its
                                    // layout value.
                                    if (skuDetailsList != null) {
                                        billingReady = true;
                                        DeInAppExample3Activity.this.skuDetailsList = skuDetailsList;
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            if(skuDetails.getSku().equals(productIds.get(0))) {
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
                }
        );

        pageIcons = new ArrayList<>();
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);

        pageTexts = new ArrayList<>();

        // Three sample questions alternate with censored placeholders, giving six pages to match
        // the six icons.
        pageTexts.add("Wie viele Orgasmen hattest du in einer Nacht?");
        pageTexts.add("XXX - zensuriert");
        pageTexts.add("Ist die Gr\u00f6\u00dfe wichtig?");
        pageTexts.add("XXX - zensuriert");
        pageTexts.add("Mit wie vielen verschiedenen Personen hattest du Sex?");
        pageTexts.add("XXX - zensuriert");


        viewPager.setAdapter(new SliderPagerAdapter(this, pageIcons, pageTexts));

        tabLayout.setupWithViewPager(viewPager, true);

        timer = new Timer();
        // The first slide change comes 4 s in and then one every 6 s, on the Timer thread, hence
        // the hop to the UI thread; onDestroy cancels it.
        timer.scheduleAtFixedRate(new PagerAutoScrollTask(), 4000, 6000);

        // Runs after all text views and the checkbox are found, because it hides the price texts
        // and shows the checkbox when deck 10 is stored.
        refreshOwnership();

        // Deck 10 is selected when "A" is part of the stored deck list
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS","01");
        if(selectedDecks!=null){
            // The default "01" has no "A", so with nothing stored the box starts unchecked; "01A"
            // checks it.
            if(selectedDecks.contains("A")){
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // performClick flips the checkbox and fires its listener, so the saved selection
                // updates as on a direct tap.
                if(deckOwned) {
                    deckCheckBox.performClick();
                } else {
                    if(!billingReady){
                        showToast("Billing not initialized.");
                        return;
                    }
                    // Blocks a second launch while the flow is open; purchaseListener re-enables
                    // it on a non-OK or empty result.
                    purchaseButton.setEnabled(false);
                    launchBillingFlow(productIds.get(0));
                }
            }
        });

        this.findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if(checked) {
                    String selectedDecksSerieOne = Prefs.getString(DeInAppExample3Activity.this, "SELECTED_DECKS", "01");
                    // "01" becomes "01A".
                    Prefs.putString(DeInAppExample3Activity.this, "SELECTED_DECKS", (selectedDecksSerieOne + "A"));
                } else {
                    // Every "A" is removed, so "01A" becomes "01".
                    String selectedDecksSerieOne = Prefs.getString(DeInAppExample3Activity.this, "SELECTED_DECKS", "01").replace("A", "");
                    Prefs.putString(DeInAppExample3Activity.this, "SELECTED_DECKS", selectedDecksSerieOne);
                }
            }
        });

    }

    // Hides the purchase info when the deck's cards are already stored
    private void refreshOwnership() {
        // Scans cards of every deck; one card with deck id 10 is enough to mark ownership. A null
        // deckId would throw NullPointerException at intValue.
        deckCards = CardStore.getCards(this.getApplicationContext());
        if(!deckCards.isEmpty() && deckCards.size() > 0) {
            for(Card card : deckCards) {
                if(card.deckId.intValue() == 10) {
                    unlockHintText.setVisibility(View.INVISIBLE);
                    priceText.setVisibility(View.INVISIBLE);
                    tryItText.setVisibility(View.INVISIBLE);
                    deckCheckBox.setVisibility(View.VISIBLE);
                    deckOwned = true;
                }
            }
        }
    }

    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // Purchases go one by one to handlePurchase only on OK with a list; a cancel or error
            // re-enables the purchase button.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } else {
                purchaseButton.setEnabled(true);
            }
        }
    };

    private void handlePurchase(final Purchase purchase) {
        // Pending or unspecified purchases stop here, before any cards are written or the token is
        // consumed.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Card writing on a background thread and consumption run side by side; neither waits on
        // the other.
        new DeckLoadTask().execute();
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener =
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                    }
                };
        // Consumption makes the product purchasable again; the empty listener ignores the outcome.
        billingClient.consumeAsync(params, listener);
    }

    // Decrypts the deck's truths and dares and stores them as deck 10
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            Decryptor decryptor = new Decryptor();
            try {
                byte[] decodedapikey = decryptor.decrypt(DeEpisode3());
                String decoded = new String(decodedapikey);
                // Exactly one "##" is expected: truths before it, dares after, each split on five
                // pipes. For example, "a|||||b##c" yields truths a and b and dare c. Any other
                // shape writes nothing.
                String[] test = decoded.split("##");
                if(test.length==2){
                    String[] truths = test[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = test[1].split("\\|\\|\\|\\|\\|");
                    // Clearing deck 10 first means a repeated load replaces its cards instead of
                    // doubling them.
                    CardStore.deleteDeck(DeInAppExample3Activity.this, 10);
                    for(String truth : truths) {
                        CardStore.addCard(DeInAppExample3Activity.this, new Card(truth.trim(), CardType.TRUTH, 10, CardSource.PURCHASED));
                    }
                    for(String dare : dares) {
                        CardStore.addCard(DeInAppExample3Activity.this, new Card(dare.trim(), CardType.DARE, 10, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true, even after a caught exception, so onPostExecute hides the progress bar
            // and shows the checkbox either way.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if(aBoolean) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, replacing the purchase texts with the
            // progress bar.
            super.onPreExecute();
            unlockHintText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void launchBillingFlow(String productId) {
        // Without a cached details entry for the id, nothing launches; the flow's result comes
        // through purchaseListener.
        for (SkuDetails details : skuDetailsList) {
            if (details.getSku().equals(productId)) {
                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(details)
                                .build();

                int responseCode = billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
                break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends auto-scroll so no page change is posted after the activity is destroyed.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private class PagerAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            DeInAppExample3Activity.this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Steps forward one page and wraps after the last: with six icons,
                            // page 5 returns to 0.
                            if (viewPager.getCurrentItem() < pageIcons.size() - 1) {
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
