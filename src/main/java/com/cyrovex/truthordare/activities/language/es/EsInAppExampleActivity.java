/*
 * Shows a Spanish store page for one purchasable card pack, built on a plain Activity. It shows a
 * six-slide preview that turns by itself, the pack texts and a price from the billing service.
 * onCreate looks up the views, connects billing, starts the slide timer and checks CardStore for
 * cards of deck 13 to decide whether the pack is already owned. A purchase result goes through
 * purchasesListener to consumePurchase, which runs LoadDecksTask to decrypt the text returned by
 * the native method and save it as deck 13. Once the pack is owned, the buy button toggles a
 * checkbox that adds or removes the letter "E" in the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.es;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class EsInAppExampleActivity extends Activity {
    static {
        // Loads the native library that implements EsEpisode1, once per class load and before any
        // instance can call it.
        System.loadLibrary("mylib");
    }

    /**
     * Scans all stored cards for deck id 13, the id LoadDecksTask writes. A match hides the price
     * and buy texts, shows the checkbox and sets unlocked; with no match nothing is changed, so
     * the screen keeps its purchase state. It needs the views from onCreate.
     */
    private void updateUnlockedState() {
        deckCards = CardStore.getCards(getApplicationContext());
        if (!deckCards.isEmpty() && deckCards.size() > 0) {
            for (Card card : deckCards) {
                // Every matching card repeats the same view updates; the loop has no break.
                if (card.deckId == 13) {
                    tryItText.setVisibility(View.INVISIBLE);
                    productPrice.setVisibility(View.INVISIBLE);
                    messageText.setVisibility(View.INVISIBLE);
                    selectCheckBox.setVisibility(View.VISIBLE);
                    unlocked = true;
                }
            }
        }
    }

    ViewPager pager;
    Timer timer;
    TabLayout tabIndicator;
    List<Integer> slideImages;
    List<String> slideTexts;
    private RelativeLayout purchaseButton;
    TextView productPrice, tryItText, messageText, packName, exampleLabel, extraTruthText, extraDareText, packOverview;
    BillingClient billingClient;
    CheckBox selectCheckBox;
    /**
     * Contains one product id; the price lookup and the purchase button both read element 0.
     */
    ArrayList<String> skuIds;
    /**
     * Empty until the billing query replaces it, so a purchase attempted earlier would find no
     * matching details.
     */
    List<SkuDetails> skuDetailsList;
    /**
     * false means the purchase button buys and true means it toggles the checkbox; only
     * updateUnlockedState sets it.
     */
    private Boolean unlocked = false;
    /**
     * Set only by a non-null SKU details response; the purchase button checks it before starting a
     * purchase.
     */
    private boolean billingReady = false;
    List<Card> deckCards;
    private ProgressBar progressBar;

    /**
     * Returns the encrypted deck text that LoadDecksTask decrypts; it comes from the native
     * library loaded in the static block.
     */
    public native String EsEpisode1();

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first; the intent after it returns the user to
        // InAppActivity.
        super.onBackPressed();
        Intent goBack = new Intent(this, InAppActivity.class);
        // Clear the activities above InAppActivity
        goBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);

        // Runs the screen in full-screen mode, hiding the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.classic.es");
        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);

        purchaseButton = findViewById(R.id.purchasebtn);
        productPrice = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        messageText = findViewById(R.id.text);
        selectCheckBox = findViewById(R.id.checkbox);

        packName = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        extraTruthText = findViewById(R.id.extruth);
        extraDareText = findViewById(R.id.exdare);
        packOverview = findViewById(R.id.pack_overview);

        exampleLabel.setText("Ejemplo");
        extraTruthText.setText("124 Verdad");
        extraDareText.setText("184 Reto");
        tryItText.setText("Compra ahora");
        packName.setText("Clásico");
        messageText.setText("(¡Desbloquea 312 cartas!)");
        packOverview.setText("¿Estás listo? ¿Es usted? ¿ES USTED? Es broma, es una baraja bastante normal, nada intenso. Nadie se desnudará ni se lastimará en él.");

        // Plays a click sound and then opens InAppActivity with clear-top, like the system back
        // path, but without finishing this activity directly.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent goBack = new Intent(EsInAppExampleActivity.this, InAppActivity.class);
                goBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goBack);
            }
        });

        // The listener field already exists here because field initialisers run when the object is
        // constructed; the billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();

        // Setup completes asynchronously; billingReady and the price change only in the nested
        // callbacks, and an empty disconnect handler means a lost connection is not re-established
        // here.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // Only null is rejected; the response code is ignored, so any returned
                            // list, even an empty one, sets billingReady.
                            if (skuDetailsList != null) {
                                billingReady = true;
                                EsInAppExampleActivity.this.skuDetailsList = skuDetailsList;
                                for (SkuDetails details : skuDetailsList) {
                                    // The price label changes only for the entry matching
                                    // skuIds[0].
                                    if (details.getSku().equals(skuIds.get(0))) {
                                        productPrice.setText(details.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        // Six pages share one icon and differ by text; the rotation wraps at slideImages.size().
        slideImages = new ArrayList<>();
        slideImages.add(R.drawable.ic_audiotrack);
        slideImages.add(R.drawable.ic_audiotrack);
        slideImages.add(R.drawable.ic_audiotrack);
        slideImages.add(R.drawable.ic_audiotrack);
        slideImages.add(R.drawable.ic_audiotrack);
        slideImages.add(R.drawable.ic_audiotrack);
        slideTexts = new ArrayList<>();
        slideTexts.add("¿Prefieres tener un hermano/hermana o un animal de compañía?");
        slideTexts.add("Besa en la mejilla a la persona de tu izquierda con pintalabios");
        slideTexts.add("Si saliera un genio de una lampára mágica, ¿cuáles serían tus tres deseos?");
        slideTexts.add("Cuenta una historia divertida");
        slideTexts.add("¿Hay algo que siempre hayas querido probar pero que te da miedo?");
        slideTexts.add("Corre por la sala conuna cuchara en la boca que contenga un huevo");
        SliderPagerAdapter adapter = new SliderPagerAdapter(this, slideImages, slideTexts);
        pager.setAdapter(adapter);
        tabIndicator.setupWithViewPager(pager, true);
        timer = new Timer();
        // Waits 4 s, then turns the page every 6 s from a background timer thread; onDestroy
        // cancels it.
        timer.scheduleAtFixedRate(new RotatePagesTask(), 4000, 6000);


        // Runs before any tap can reach the purchase listener, so unlocked already reflects stored
        // cards.
        updateUnlockedState();

        // "E" marks this deck in the list of selected decks
        String decks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        // Only the letter matters: "01E" checks the box and "01" leaves it unchecked.
        if (decks != null) {
            if (decks.contains("E")) {
                selectCheckBox.setChecked(true);
            } else {
                selectCheckBox.setChecked(false);
            }
        }

        // When the pack is locked, the button needs billingReady and then disables itself until
        // purchasesListener enables it again after a failed or cancelled flow. When unlocked,
        // performClick toggles the checkbox and fires its listener, keeping the preference in
        // step.
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!unlocked) {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(skuIds.get(0));
                } else {
                    selectCheckBox.performClick();
                }
            }
        });

        // isChecked already holds the new state. Checking appends "E" ("01" becomes "01E");
        // unchecking removes every "E" from the string.
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    String decks = Prefs.getString(EsInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(EsInAppExampleActivity.this, "SELECTED_DECKS", decks + "E");
                } else {
                    String deckIds = Prefs.getString(EsInAppExampleActivity.this, "SELECTED_DECKS", "01");
                    deckIds = deckIds.replace("E", "");
                    Prefs.putString(EsInAppExampleActivity.this, "SELECTED_DECKS", deckIds);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer ends the background thread that posts page changes.
        timer.cancel();
    }

    /**
     * Handles the result of the purchase dialog. OK with a non-null list consumes each purchase
     * and leaves the button disabled; any other result enables the button again so the user can
     * retry.
     */
    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            } else {
                billingResult.getResponseCode();
                purchaseButton.setEnabled(true);
            }
        }
    };

    /**
     * The deck load is started before the consume call, so the cards are stored whatever the
     * consume result is; consuming makes the same product purchasable again, and its callback only
     * logs.
     */
    private void consumePurchase(Purchase purchase) {
        new LoadDecksTask().execute();
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                Log.d("CONSUME RESPONSE", "=====>>>>>>>>>>>> onConsumeResponse:::: " + billingResult.getResponseCode());
                Log.d("CONSUME RESPONSE", "=====>>>>>>>>>>>> onConsumeResponse:::: " + s);
                billingResult.getResponseCode();
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Matches skuId against the queried details and opens the billing dialog for the first match;
     * with no match nothing is launched and the button stays disabled.
     */
    private void launchPurchaseFlow(String skuId) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(skuId)) {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                BillingResult billingResult = billingClient.launchBillingFlow(this, params);
                billingResult.getResponseCode();
                break;
            }
        }
    }

    /**
     * The tick posts to the UI thread because ViewPager must be changed there; pages advance 0 to
     * 5 and then wrap to 0.
     */
    private class RotatePagesTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pager.getCurrentItem() < slideImages.size() - 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();
            try {
                byte[] plainTextData = decryptor.decrypt(EsEpisode1());
                // The bytes are decoded with the platform default charset.
                String plainText = new String(plainTextData);
                // Truths and dares are separated by "##", cards by "|||||"
                String[] deck = plainText.split("##");
                if (deck.length == 2) {
                    // Cards are separated by five pipes and trimmed, so " X |||||Y " becomes "X"
                    // and "Y".
                    String[] truth = deck[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dare = deck[1].split("\\|\\|\\|\\|\\|");
                    // Clearing deck 13 before adding means a reload replaces the deck instead of
                    // doubling it.
                    CardStore.deleteDeck(EsInAppExampleActivity.this, 13);
                    for (String t : truth) {
                        CardStore.addCard(EsInAppExampleActivity.this, new Card(t.trim(), CardType.TRUTH, 13, CardSource.PURCHASED));
                    }
                    for (String d : dare) {
                        CardStore.addCard(EsInAppExampleActivity.this, new Card(d.trim(), CardType.DARE, 13, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                progressBar.setVisibility(View.GONE);
                selectCheckBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            messageText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
