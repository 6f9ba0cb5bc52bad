/*
 * Shows a Portuguese preview screen for one paid card pack. The screen has a slider of six sample
 * cards that advances on its own, the pack's text and card counts, and a buy button whose price
 * comes from the Play Billing library. onCreate connects the BillingClient and queries the single
 * product id; the returned details let purchaseSku launch the billing flow, and purchasesListener
 * receives the outcome. A PURCHASED result runs acknowledgePurchase, which starts DeckLoadTask and
 * consumes the purchase. DeckLoadTask decrypts the native string, splits it into truths and dares
 * and writes them to CardStore under deck id 21. applyPurchasedState treats any stored card with
 * deck id 21 as ownership; after that the button toggles a checkbox that adds or removes "M" in
 * the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.pt;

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
import com.android.billingclient.api.BillingClient.BillingResponseCode;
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

public class PtInAppExampleActivity extends Activity {
    /**
     * Holds exactly one id, added in onCreate; index 0 is the product used for the price lookup
     * and for every purchase attempt.
     */
    ArrayList<String> productIds;
    BillingClient billingClient;
    ViewPager viewPager;
    Timer timer;
    TabLayout tabLayout;
    private ProgressBar progressBar;
    private RelativeLayout purchaseButton;
    /**
     * Set to true only by applyPurchasedState; the purchase button reads it to choose between
     * toggling the checkbox and starting a purchase.
     */
    private Boolean isPurchased = false;
    /**
     * Becomes true when the SKU details callback delivers a non-null list; the purchase click
     * checks it so purchaseSku runs only after skuDetails has been replaced by that list.
     */
    private boolean billingReady = false;
    TextView productPrice, buyButton, unlockText, pkName, exampleLabel, truthCount, dareCount, packOverview;
    CheckBox checkBox;
    List<Card> decks;
    List<Integer> images;
    List<String> texts;
    /**
     * Starts empty and is replaced wholesale by the list from querySkuDetailsAsync; purchaseSku
     * searches it by sku string.
     */
    List<SkuDetails> skuDetails;

    static {
        // The static initializer loads the native library when the class loads, before PtEpisode1
        // can be called.
        System.loadLibrary("mylib");
    }

    /**
     * Native method; its return value is passed straight to Decryptor.decrypt in DeckLoadTask.
     */
    public native String PtEpisode1();

    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Purchases are processed only when the code is OK and the list is non-null; each
            // PURCHASED entry triggers the deck load, and any other state re-enables the button
            // that the click disabled.
            if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        acknowledgePurchase(purchase);
                    } else {
                        PtInAppExampleActivity.this.purchaseButton.setEnabled(true);
                    }
                }
            } else {
                // Any non-OK result, including a user cancel, re-enables the purchase button so
                // another attempt is possible.
                billingResult.getResponseCode();
                PtInAppExampleActivity.this.purchaseButton.setEnabled(true);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //initialize
        productIds = new ArrayList<>();
        // This one entry drives the SKU query, the price match in the details callback and the sku
        // passed to purchaseSku.
        productIds.add("com.cyrovex.truthordare.hot.pt");
        skuDetails = new ArrayList<>();
        this.progressBar = findViewById(R.id.progressbar);
        this.viewPager = findViewById(R.id.viewPager);
        this.tabLayout = findViewById(R.id.indicator);
        this.purchaseButton = findViewById(R.id.purchasebtn);
        this.productPrice = findViewById(R.id.productprice);
        this.buyButton = findViewById(R.id.tryit);
        this.unlockText = findViewById(R.id.text);
        this.checkBox = findViewById(R.id.checkbox);
        this.pkName = findViewById(R.id.pkname);
        this.exampleLabel = findViewById(R.id.ex);
        this.truthCount = findViewById(R.id.extruth);
        this.dareCount = findViewById(R.id.exdare);
        this.packOverview = findViewById(R.id.pack_overview);
        this.truthCount.setTextSize(15.0f);
        this.dareCount.setTextSize(15.0f);
        this.exampleLabel.setText("Exemplo");
        // The two counts, 142 and 226, add up to the 368 cards named in unlockText, so the three
        // strings must change together.
        this.truthCount.setText("142 Verdade");
        this.dareCount.setText("226 Desaflo");
        this.buyButton.setText("Compre Agora");
        this.pkName.setText("Tesão");
        this.unlockText.setText("(Desbloqueie 368 cartas!)");
        this.packOverview.setText("Para casais ou grupos que se sentem confortáveis em estarem nus na mesma sala e compartilharem o corpo um do outro.");

        // Plays a click sound and navigates like onBackPressed, but without calling
        // super.onBackPressed beforehand.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent = new Intent(PtInAppExampleActivity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The billing library requires enablePendingPurchases before build; purchasesListener
        // receives every purchase result from launchBillingFlow.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous, so until setup succeeds and the details arrive,
        // billingReady stays false and purchase clicks only show a toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingResponseCode.OK) {

                    final SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
                    skuDetailsParamsBuilder.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);

                    PtInAppExampleActivity.this.billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                    // billingReady is set for any non-null list, even an empty
                                    // one; the price text changes only when an entry's sku equals
                                    // productIds[0].
                                    if (list != null) {
                                        billingReady = true;
                                        PtInAppExampleActivity.this.skuDetails = list;

                                        for (SkuDetails details : list) {
                                            if (details.getSku().equals(productIds.get(0))) {
                                                PtInAppExampleActivity.this.productPrice.setText(details.getPrice());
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

        // Six images pair with the six texts below; PageTimerTask wraps around using
        // images.size(), so this list sets how many slides it cycles through.
        this.images = new ArrayList<>();
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        this.texts = new ArrayList<>();
        texts.add("Você já transou na piscina/mar?");
        texts.add("Beije seu parceiro(a) 20 vezes em diferentes partes do corpo, ele(a) terá que repetir em você logo depois.");
        texts.add("Conte ao seu parceiro(a) como criar uma atmosfera sexual e romântica.");
        texts.add("Imite um boquete ou um sexo oral com os dedos (1 minuto no máximo).");
        texts.add("Você prefere dormir nu ou de pijamas?");
        texts.add("Engula um pedaço de chocolate chupado pelo seu parceiro(a).");

        SliderPagerAdapter mAdapter = new SliderPagerAdapter(this, images, texts);
        this.viewPager.setAdapter(mAdapter);
        this.tabLayout.setupWithViewPager(viewPager, true);

        timer = new Timer();
        // The first page change comes after 4 s and later ones every 6 s; the task runs on the
        // Timer's own thread, which is why it posts to the UI thread.
        timer.scheduleAtFixedRate(new PageTimerTask(), 4000, 6000); // Change page every 6 seconds

        //check if purchased
        applyPurchasedState();

        // The string holds deck markers, and containing "M" means this pack is selected; it
        // defaults to "01" when the key is missing.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (selectedDecks != null) {
            if (selectedDecks.contains("M")) {
                this.checkBox.setChecked(true);
            } else {
                this.checkBox.setChecked(false);
            }
        }

        this.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When owned, performClick toggles the checkbox and runs its listener, so the
                // preference updates too; otherwise the button is disabled until purchasesListener
                // re-enables it, which blocks a second flow.
                if (isPurchased) {
                    //deck purchased
                    checkBox.performClick();
                } else {
                    //purchase deck using productId
                    if (billingReady) {
                        PtInAppExampleActivity.this.purchaseButton.setEnabled(false);
                        purchaseSku(productIds.get(0));
                    } else {
                        showToast("Billing not initialized.");
                    }
                }
            }
        });


        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox c = (CheckBox) v;
                if (c.isChecked()) {

                    //item is currently selected
                    String value = Prefs.getString(PtInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    // Checking appends one "M"; unchecking removes every "M" through replace, so
                    // "01M" becomes "01" and "01MM" would also become "01".
                    value += "M";
                    Prefs.putString(PtInAppExampleActivity.this, "SELECTED_DECKS", value);
                } else {
                    //item is currently de-selected
                    String value = Prefs.getString(PtInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    value = value.replace("M", "");
                    Prefs.putString(PtInAppExampleActivity.this, "SELECTED_DECKS", value);
                }
            }
        });
    }


    /**
     * Loads all stored cards; if any card has deck id 21, the id DeckLoadTask writes for this
     * pack, it hides the price and buy text, shows the checkbox and sets isPurchased. With no
     * stored cards, the screen stays in buy mode.
     */
    private void applyPurchasedState() {
        //get all rows

        decks = CardStore.getCards(getApplicationContext());

        //mark each purchased once
        if (!decks.isEmpty() && decks.size() > 0) {

            for (Card deck : decks) {

                if (deck.deckId == 21) {
                    this.unlockText.setVisibility(View.INVISIBLE);
                    this.productPrice.setVisibility(View.INVISIBLE);
                    this.buyButton.setVisibility(View.INVISIBLE);
                    this.checkBox.setVisibility(View.VISIBLE);
                    this.isPurchased = true;
                }
            }
        }
    }

    /**
     * Starts the background deck load and sends consumeAsync with the purchase token; the load
     * does not wait for the consume response.
     */
    private void acknowledgePurchase(Purchase purchase) {

        new DeckLoadTask().execute();

        ConsumeParams paramsBuilder = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                billingResult.getResponseCode();
            }
        };
        billingClient.consumeAsync(paramsBuilder, consumeResponseListener);
    }

    /**
     * Finds the SkuDetails whose sku matches and launches the billing flow with it; the result
     * arrives in purchasesListener, and if nothing matches, no flow starts.
     */
    private void purchaseSku(String sku) {
        for (SkuDetails details : this.skuDetails) {

            if (details.getSku().equals(sku)) {

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(details)
                        .build();

                BillingResult result =
                        billingClient.launchBillingFlow(PtInAppExampleActivity.this, billingFlowParams);
                result.getResponseCode();

                break;
            }
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops PageTimerTask from posting page changes to this destroyed
        // activity's ViewPager.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Advances one page per run and wraps to the first page after the last; with six images, page
     * 5 goes to page 0.
     */
    private class PageTimerTask extends TimerTask {

        @Override
        public void run() {

            PtInAppExampleActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (viewPager.getCurrentItem() < images.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, replacing the purchase texts with
            // the progress bar.
            PtInAppExampleActivity.this.unlockText.setVisibility(View.INVISIBLE);
            PtInAppExampleActivity.this.productPrice.setVisibility(View.INVISIBLE);
            PtInAppExampleActivity.this.buyButton.setVisibility(View.INVISIBLE);
            PtInAppExampleActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();
            try {
                // The decrypted bytes are turned into a String with the platform default charset.
                String decodedValue = new String(decryptor.decrypt(PtEpisode1()));
                // The expected layout is exactly two sections split by "##", truths first and
                // dares second; any other section count writes nothing.
                String[] splitValues = decodedValue.split("##");
                if (splitValues.length == 2) {
                    String truths = splitValues[0].toString();
                    // split takes a regex, so each pipe is escaped; the separator is five literal
                    // pipe characters.
                    String[] arrTruths = truths.split("\\|\\|\\|\\|\\|");
                    String dares = splitValues[1];
                    String[] arrDares = dares.split("\\|\\|\\|\\|\\|");
                    //clear all the cards in last episode
                    CardStore.deleteDeck(PtInAppExampleActivity.this, 21);
                    //save all the truths and dares into database
                    for (String truth : arrTruths) {
                        // Each entry is trimmed and stored as a TRUTH card with deck id 21 and
                        // source PURCHASED, after the deleteDeck call for that same id.
                        CardStore.addCard(PtInAppExampleActivity.this, new Card(truth.trim(), CardType.TRUTH, 21, CardSource.PURCHASED));
                    }
                    for (String dare : arrDares) {
                        CardStore.addCard(PtInAppExampleActivity.this, new Card(dare.trim(), CardType.DARE, 21, CardSource.PURCHASED));
                    }
                }

            } catch (Exception e) {
                // Any exception is printed and swallowed, so nothing is reported to the user.
                e.printStackTrace();
            }

            // Returns true on every path, including a caught exception or a split that did not
            // give two parts, so onPostExecute always takes its branch.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                PtInAppExampleActivity.this.progressBar.setVisibility(View.GONE);
                // Shows the checkbox once loading ends, without changing isPurchased.
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
