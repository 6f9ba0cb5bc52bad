/*
 * Previews a French truth-or-dare deck stored under deck id 28 and sells it as an INAPP product
 * through the billing library. onCreate fills fixed labels, opens a billing connection whose SKU
 * query shows the price and sets billingReady, builds a six-page auto-advancing sample slider, and
 * checks stored cards to decide whether the deck is owned. A purchase-button tap either toggles
 * the deck checkbox, when the deck is owned, or launches the billing flow. A successful purchase
 * update runs LoadDecksTask, which decrypts the native payload into deck-28 cards, and then
 * consumes the purchase. The checkbox adds or removes the marker "T" in the SELECTED_DECKS
 * preference string.
 */
package com.cyrovex.truthordare.activities.language.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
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

public class FrInAppExampleActivity extends Activity {
    List<Integer> pageImages;
    List<String> pageTexts;
    TabLayout tabLayout;
    ViewPager viewPager;
    Timer timer;
    List<SkuDetails> skuDetails;
    List<Card> cards;
    BillingClient billingClient;
    ArrayList<String> skuIds;
    TextView tryItText;
    TextView productPrice;
    TextView packageName;
    TextView exampleLabel;
    TextView truthCountText;
    TextView dareCountText;
    TextView descriptionText;
    TextView overviewText;
    CheckBox deckCheckBox;
    private ProgressBar progressBar;
    private RelativeLayout purchaseButton;
    /**
     * Set true only by updateOwnedState when the card store already holds deck-28 cards. It
     * decides whether a purchase-button tap toggles the checkbox or starts billing.
     */
    private Boolean purchased = false;
    /**
     * Becomes true only after the SKU query returns a non-null list, which is what fills
     * skuDetails. Until then the purchase button shows a toast instead of calling
     * launchPurchaseFlow.
     */
    private boolean billingReady = false;
    /**
     * Receives the result of every billing flow started by launchPurchaseFlow. With OK and a
     * purchase list, each purchase goes to handlePurchase. Any other outcome, including OK with a
     * null list or a user cancel, re-enables the button that the click handler disabled, so the
     * user can try again.
     */
    private PurchasesUpdatedListener purchasesListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            int responseCode = billingResult.getResponseCode();
            purchaseButton.setEnabled(true);
        }
    };

    static {
        // Runs once when the class is loaded, binding the native library that implements
        // FrEpisode1 before LoadDecksTask can call it.
        System.loadLibrary("mylib");
    }

    /**
     * Reads every stored card and treats the deck as owned if any card carries deck id 28. It then
     * hides the description, price and buy text, shows the checkbox and sets purchased. It must
     * run after those views are bound in onCreate.
     */
    private void updateOwnedState() {
        cards = CardStore.getCards(getApplicationContext());
        if (!cards.isEmpty() && cards.size() > 0) {
            for (Card card : cards) {
                if (card.deckId != 28)
                    continue;
                descriptionText.setVisibility(View.INVISIBLE);
                productPrice.setVisibility(View.INVISIBLE);
                tryItText.setVisibility(View.INVISIBLE);
                deckCheckBox.setVisibility(View.VISIBLE);
                purchased = true;
            }
        }
    }

    /**
     * The import task starts first. Consumption then runs asynchronously and lets the same product
     * be bought again. In this class, ownership is later judged only from the stored cards, not
     * from billing records. The consume listener reads the response code but acts on nothing.
     */
    private void handlePurchase(Purchase purchase) {
        new LoadDecksTask().execute();
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, outToken) -> {
            int responseCode = billingResult.getResponseCode();
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Linear search over the details stored by the SKU query for the one whose id matches. Only
     * that entry is passed to launchBillingFlow. The purchase outcome arrives later through
     * purchasesListener, not through the returned code.
     */
    private void launchPurchaseFlow(String skuDetailsId) {
        for (SkuDetails skuDetail : skuDetails) {
            if (skuDetail.getSku().equals(skuDetailsId)) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
                billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
                break;
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Supplies the encrypted deck text that LoadDecksTask passes to Decryptor.decrypt.
     */
    public native String FrEpisode1();

    @Override
    public void onBackPressed() {
        // super finishes this activity. CLEAR_TOP then brings an existing InAppActivity forward
        // and drops any activities above it in the back stack.
        super.onBackPressed();
        Intent i = new Intent(FrInAppExampleActivity.this, InAppActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        getWindow().setFlags(1024, 1024);
        // A single product id. Index 0 is what both the price lookup and the purchase button use.
        skuIds = new ArrayList();
        skuIds.add("com.cyrovex.truthordare.classic.fr");
        // Starts empty rather than null, so the list is never null before the SKU query replaces
        // it.
        skuDetails = new ArrayList();
        progressBar = findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);
        purchaseButton = findViewById(R.id.purchasebtn);
        productPrice = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        descriptionText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packageName = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);
        truthCountText.setTextSize(15F);
        dareCountText.setTextSize(15F);
        exampleLabel.setText("Exemple");
        // The two counts add up to the 351 cards promised in the description text: 134 + 217 =
        // 351.
        truthCountText.setText("134 Vérité");
        dareCountText.setText("217 Action");
        tryItText.setText("Acheter maintenant");
        packageName.setText("Classique");
        descriptionText.setText("(Débloquez 351 cartes!)");
        overviewText.setText("Êtes-vous prêt? Es-tu? ES-TU? Je plaisante, c'est un deck assez normal, rien d'intense. Personne ne sera nu ou blessé.");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());

                Intent i = new Intent(FrInAppExampleActivity.this, InAppActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        // The client routes all purchase updates to purchasesListener. enablePendingPurchases is
        // required by this billing API before build.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesListener).enablePendingPurchases().build();
        // The connection is asynchronous. The SKU query runs only when setup reports OK; otherwise
        // billingReady stays false.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
                    skuDetailsParams.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // Any non-null list, even an empty one, marks billing ready. The price
                            // text changes only for the entry matching skuIds.get(0).
                            if (skuDetailsList != null) {
                                billingReady = true;
                                skuDetails = skuDetailsList;
                                for (SkuDetails skuDetail : skuDetailsList) {
                                    if (skuDetail.getSku().equals(skuIds.get(0))) {
                                        productPrice.setText(skuDetail.getPrice());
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

        // Six sample pages. The size of pageImages sets where PageAdvanceTask wraps, so it should
        // match the six texts.
        pageImages = new ArrayList();
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageTexts = new ArrayList();
        pageTexts.add("Tu préfères avoir un frère/une soeur ou un animal de compagnie ?");
        pageTexts.add("Embrasse sur la joue ton voisin de gauche avec du rouge à lèvres");
        pageTexts.add("Si un génie sortait d'une lampe magique, quels seraient tes trois voeux ?");
        pageTexts.add("Raconte une histoire drôle");
        pageTexts.add("Y'a-t-il quelque chose que tu as toujours voulu essayer mais qui te fait peur ?");
        pageTexts.add("Cours dans la pièce avec une cuillère contenant un oeuf dans ta bouche");
        SliderPagerAdapter adapter = new SliderPagerAdapter(this, pageImages, pageTexts);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager, true);
        // The first page change comes after 4 s, then one every 6 s on the Timer's own thread.
        // onDestroy cancels it.
        timer = new Timer();
        timer.scheduleAtFixedRate(new FrInAppExampleActivity.PageAdvanceTask(), 4000, 6000);

        // Runs after the views are bound and before the click handlers that read purchased are
        // attached.
        updateOwnedState();

        // SELECTED_DECKS is a string of deck markers that defaults to "01". The presence of "T"
        // marks this deck as selected, and the checkbox mirrors it.
        String decks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (decks != null)
            if (decks.contains("T")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchased) {
                    // performClick toggles the checkbox and fires its click listener below, so the
                    // preference is updated too.
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }
                    // Disabled to block a second launch while the flow is open. purchasesListener
                    // re-enables it on any non-OK result.
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(skuIds.get(0));
                }
            }
        });

        // Checking appends "T" and unchecking removes every "T". For example, "01" becomes "01T"
        // and then "01" again, and even "01TT" returns to "01".
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    String selectedDecks = Prefs.getString(FrInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(FrInAppExampleActivity.this, "SELECTED_DECKS", selectedDecks + "T");
                } else {
                    String selectedDecks = Prefs.getString(FrInAppExampleActivity.this, "SELECTED_DECKS", "01").replace("T", "");
                    Prefs.putString(FrInAppExampleActivity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so PageAdvanceTask no longer posts to a destroyed activity.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the Timer thread and posts the page change to the UI thread. It steps one page
     * forward and wraps from the last page, index 5, back to 0.
     */
    private class PageAdvanceTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewPager.getCurrentItem() < pageImages.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    /**
     * Imports the purchased deck. onPreExecute hides the price texts and shows the spinner on the
     * UI thread. doInBackground writes the cards. onPostExecute swaps the spinner for the
     * checkbox.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            descriptionText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... param) {
            Decryptor decryptor = new Decryptor();
            try {
                // Decrypted payload: "<truths>##<dares>", entries separated by "|||||"
                String strResponse = new String(decryptor.decrypt(FrEpisode1()));
                String[] ids = strResponse.split("##");
                // Only a payload that splits into exactly two parts is imported; anything else
                // leaves the store untouched. For "a|||||b##c" the truths are "a" and "b" and the
                // single dare is "c".
                if (ids.length == 2) {
                    String truth = ids[0].toString();
                    String dare = ids[1];
                    String[] truthsFrench = truth.split("\\|\\|\\|\\|\\|");
                    String[] daresFrench = dare.split("\\|\\|\\|\\|\\|");
                    // Existing deck-28 cards are removed first, so running the import again
                    // replaces the deck instead of duplicating it.
                    CardStore.deleteDeck(FrInAppExampleActivity.this, Integer.valueOf(28));
                    for (String s : truthsFrench) {
                        // Each entry is trimmed and stored under deck 28, marked as purchased.
                        CardStore.addCard(FrInAppExampleActivity.this, new Card(s.trim(), CardType.TRUTH, 28, CardSource.PURCHASED));
                    }
                    for (String s : daresFrench) {
                        CardStore.addCard(FrInAppExampleActivity.this, new Card(s.trim(), CardType.DARE, 28, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                // Any failure in decryption, parsing or storage is only logged.
                e.printStackTrace();
            }
            // True on every path, so onPostExecute always hides the spinner and shows the
            // checkbox.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean param) {
            super.onPostExecute(param);
            if (param) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
