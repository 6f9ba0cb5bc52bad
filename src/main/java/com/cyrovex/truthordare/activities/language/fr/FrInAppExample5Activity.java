/*
 * Shows a store page for one French card deck, sells it through the Play Billing client and, once
 * it is bought, unpacks its cards into the local card store. onCreate fills in fixed French texts,
 * opens a billing connection that looks up the price of the single product ID in skuIds, and
 * starts a timer that cycles the sample-prompt slider. A tap on the purchase button does one of
 * two things. If updateOwnedState found cards of deck 32, it toggles the deck checkbox; otherwise
 * it launches the billing flow. purchasesListener then passes each completed purchase to
 * acknowledgePurchase, which runs DeckLoadTask and consumes the token. The checkbox adds or strips
 * the marker letter X in the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.fr;

import android.annotation.SuppressLint;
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

public class FrInAppExample5Activity extends AppCompatActivity {

    /**
     * Views looked up in onCreate; priceText gets the store's formatted price only after the
     * product-detail query answers.
     */
    TextView priceText, tryItText, descriptionText, packageNameText, exampleLabel, truthExampleText, dareExampleText, overviewText;
    private CheckBox deckCheckBox;
    List<Card> cards;
    /**
     * Holds exactly one product ID, and index 0 is used both for matching the price and for
     * starting the purchase flow.
     */
    ArrayList<String> skuIds;
    /**
     * Starts empty, so launchPurchaseFlow finds nothing to buy until onSkuDetailsResponse replaces
     * it with the returned list.
     */
    List<SkuDetails> skuDetailsList;
    BillingClient billingClient;
    /**
     * Set only once a non-null detail list arrives; until then the purchase button shows a toast
     * instead of starting a flow.
     */
    private boolean billingReady = false;
    /**
     * Turned on by updateOwnedState when any stored card has deck ID 32, and nothing here turns it
     * off again.
     */
    private Boolean purchased = false;

    ViewPager viewPager;
    Timer timer;
    TabLayout tabIndicator;
    List<Integer> images;
    List<String> prompts;

    private ProgressBar progressBar;

    private RelativeLayout purchaseButton;
    /**
     * Runs the default back handling, then opens InAppActivity with CLEAR_TOP, so an existing
     * instance in the task is reused and the activities above it are removed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        final Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.physical.fr");
        skuDetailsList = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);
        tryItText = findViewById(R.id.tryit);
        descriptionText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packageNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        truthExampleText = findViewById(R.id.extruth);
        dareExampleText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        // These counts and labels are fixed display text; none of them is computed from the card
        // store.
        truthExampleText.setTextSize(15);
        dareExampleText.setTextSize(15);
        exampleLabel.setText("Exemple");
        truthExampleText.setText("42 Vérité");
        dareExampleText.setText("50 Action");
        tryItText.setText("Acheter maintenant");
        packageNameText.setText("Soyons physiques");
        descriptionText.setText("(Débloquez 92 cartes!)");

        overviewText.setText("Envie de vous amuser avec votre partenaire? C'est le deck parfait qui permet à votre relation d'aller un peu plus loin.");

        //Back to the in-app purchase page
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            // Does the same navigation as the back key, plus a click sound, but without the
            // default back handling.
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                final Intent intent = new Intent(FrInAppExample5Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        // The library requires pending purchases to be enabled before build; purchasesListener
        // receives the outcome of every flow launched from this client.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous, so billingReady stays false until setup reports OK and
        // the detail query answers; the disconnect callback does nothing.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // A null list leaves billingReady false. A non-null list, even
                                    // an empty one, sets it true, and in that case
                                    // launchPurchaseFlow finds no match and starts nothing.
                                    if (skuDetailsList != null) {
                                        billingReady = true;
                                        FrInAppExample5Activity.this.skuDetailsList = skuDetailsList;
                                        for (SkuDetails details : skuDetailsList) {
                                            // Only the entry matching the first product ID sets
                                            // the price text; any other returned entry is ignored.
                                            if (details.getSku().equals(skuIds.get(0))) {
                                                priceText.setText(details.getPrice());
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

        // Six icons that line up by position with the six prompts below; the wrap point in
        // PageRotateTask is taken from images.size().
        images = new ArrayList<>();
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        prompts = new ArrayList<>();
        prompts.add("Quelle partie de ton corps préfères-tu ?");
        prompts.add("XXX - censuré");
        prompts.add("As-tu déjà simulé un orgasme ?");
        prompts.add("XXX - censuré");
        prompts.add("Quel sextoy aimerais-tu avoir ?");
        prompts.add("XXX - censuré");

        // The adapter receives the icons and the sample prompts, and the tab indicator is tied to
        // the same pager to show the current page.
        SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(this,images,prompts);
        viewPager.setAdapter(sliderPagerAdapter);
        tabIndicator.setupWithViewPager(viewPager,true);
        timer = new Timer();
        // The first page change comes after 4 s and the following ones every 6 s. Fixed-rate ticks
        // run on the timer's own thread, and onDestroy cancels them.
        timer.scheduleAtFixedRate(new PageRotateTask(),4000,6000);

        // Must run after the views are found, because it hides the price, description and try-it
        // texts when deck 32 is already stored.
        updateOwnedState();

        // "X" in the selected decks marks this deck as enabled
        String decks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (decks != null) {
            if (decks.contains("X")) {
                deckCheckBox.setChecked(true);
            }else{
                deckCheckBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the deck is owned, performClick toggles the box and fires its click
                // listener, so the preference changes exactly as it would from a direct tap.
                if(purchased) {
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }
                    // Disabled so a second tap cannot start another flow; purchasesListener
                    // enables it again on a non-OK result or on a purchase that is not in the
                    // PURCHASED state.
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(skuIds.get(0));
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            // Checking appends X and unchecking removes every X. For example, "01" becomes "01X",
            // and "01X" goes back to "01".
            public void onClick(View view) {
                if (((CheckBox)view).isChecked()) {
                    String selectedDecks = Prefs.getString(FrInAppExample5Activity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(FrInAppExample5Activity.this, "SELECTED_DECKS", selectedDecks+"X");
                } else {
                    String selectedDecks = Prefs.getString(FrInAppExample5Activity.this, "SELECTED_DECKS","01");
                    selectedDecks = selectedDecks.replace("X", "");
                    Prefs.putString(FrInAppExample5Activity.this,"SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    /**
     * Moves the pager one page forward on each tick and wraps from the last index (images.size() -
     * 1, here 5) back to 0. The change is posted with runOnUiThread because views must only be
     * touched on the UI thread.
     */
    private class PageRotateTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(viewPager.getCurrentItem() < images.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    /**
     * Implemented in the native library loaded by the static block; its returned string is the
     * only input DeckLoadTask passes to Decryptor.decrypt.
     */
    public native String FrEpisode5();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the page rotation so no further ticks post work for this destroyed activity.
        timer.cancel();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    static {
        // Loads the native library when the class is initialised, before FrEpisode5 can be called.
        System.loadLibrary("mylib");
    }

    /**
     * Rebuilds deck 32 in the card store from decrypted text on a background thread, while the pre
     * and post steps show and hide the spinner on the UI thread.
     */
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            descriptionText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Decryptor cipher = new Decryptor();
            try {
                byte[] decryptedData = cipher.decrypt(FrEpisode5());
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String data = new String(decryptedData);

                // Two sections separated by "##", cards within a section separated by "|||||"
                String[] lines = data.split("##");
                // Any split that does not give exactly two sections skips the import entirely. For
                // example, "a|||||b##c" gives the truths [a, b] and the dares [c].
                if (lines.length == 2) {
                    String[] truths = lines[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = lines[1].split("\\|\\|\\|\\|\\|");
                    // Deck ID 32 here must match the ID that updateOwnedState checks, or the
                    // stored cards would not mark the deck as owned.
                    CardStore.deleteDeck(FrInAppExample5Activity.this, 32);
                    for (String s : truths) {
                        // The first section becomes truth cards and the second dare cards; each
                        // text is trimmed of surrounding whitespace and tagged as a purchased
                        // card.
                        CardStore.addCard(FrInAppExample5Activity.this, new Card(s.trim(), CardType.TRUTH, 32, CardSource.PURCHASED));
                    }
                    for (String s : dares) {
                        CardStore.addCard(FrInAppExample5Activity.this, new Card(s.trim(), CardType.DARE, 32, CardSource.PURCHASED));
                    }
                }
            } catch (Exception ex) {
                // A failure is only logged, and the task still returns true below, so the spinner
                // is hidden and the checkbox is shown whether or not any cards were stored.
                ex.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean load) {
            super.onPostExecute(load);
            if (load) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Treats the deck as owned if any stored card carries deck ID 32, and hides the sales texts
     * and shows the checkbox in that case.
     */
    private void updateOwnedState() {
        cards = CardStore.getCards(getApplicationContext());
        if (!cards.isEmpty() && cards.size()>0) {
            for (Card card : cards) {
                if (card.deckId == 32) {
                    descriptionText.setVisibility(View.INVISIBLE);
                    priceText.setVisibility(View.INVISIBLE);
                    tryItText.setVisibility(View.INVISIBLE);
                    deckCheckBox.setVisibility(View.VISIBLE);
                    purchased = true;
                }
            }
        }
    }

    /**
     * Starts the card import and, at the same time, consumes the purchase token; the consume
     * result is read but not acted on. purchased is set only by updateOwnedState, which runs in
     * onCreate.
     */
    private void acknowledgePurchase(Purchase purchase) {
        (new DeckLoadTask()).execute();
        final ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        final ConsumeResponseListener listener =
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        billingResult.getResponseCode();
                    }
                };
        billingClient.consumeAsync(params, listener);
    }

    /**
     * Called with the result of every flow. Only entries in the PURCHASED state trigger the
     * import; pending or other states, a null list and a non-OK code enable the purchase button
     * again.
     */
    private PurchasesUpdatedListener purchasesListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                acknowledgePurchase(purchase);
                            } else {
                                purchaseButton.setEnabled(true);
                            }
                        }
                    } else {
                        purchaseButton.setEnabled(true);
                    }
                }
            };

    /**
     * Searches the stored details for the matching product ID and opens the billing screen with
     * the first match; if nothing matches, no flow starts.
     */
    private void launchPurchaseFlow(String skuId) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(skuId)) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
                break;
            }
        }
    }

    /**
     * Long toast, used here for the billing-not-ready message.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
