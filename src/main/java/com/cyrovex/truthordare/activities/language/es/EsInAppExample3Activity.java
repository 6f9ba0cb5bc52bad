/*
 * Sells a Spanish card pack stored under deck id 15 through Google Play Billing, and previews
 * sample cards in a pager that advances on its own. onCreate binds the views and connects the
 * billing client. Once connected, it queries the single product so its price fills the button, and
 * a tap can launch the billing flow only after that query has returned a list. A successful
 * purchase starts a background task that decrypts the string returned by a native method, splits
 * it into truths and dares, and rewrites deck 15 in CardStore; the purchase is then consumed.
 * Ownership is read from CardStore at startup, and a checkbox adds or removes the letter "G" in
 * the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.es;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;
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

public class EsInAppExample3Activity extends AppCompatActivity {

    /**
     * Six drawables paired with the six strings in texts below; images.size() also sets where the
     * auto-scroll wraps back to the first page.
     */
    List<Integer> images;
    List<String> texts;
    ViewPager viewPager;
    Timer timer;
    TabLayout indicator;

    TextView tryItButton;
    TextView descriptionText;
    TextView packNameView;
    TextView exampleView;
    TextView exDareView;
    TextView exTruthView;
    TextView packOverview;
    private CheckBox checkBox;
    private RelativeLayout purchaseButton;
    TextView productPrice;

    BillingClient billingClient;
    /**
     * Starts empty and is replaced by the query result, so launchPurchaseFlow finds no match
     * before the query has answered.
     */
    List<SkuDetails> skuDetailsList;
    ArrayList<String> skuIds;
    /**
     * Set to true only inside the details callback when it receives a non-null list; the purchase
     * button checks it before starting a flow.
     */
    private boolean billingReady = false;

    /**
     * Set to true only by updateUnlockedState, when CardStore already holds a card with deck id
     * 15.
     */
    private Boolean purchased = false;
    private ProgressBar progressBar;
    List<Card> decks;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and FLAG_ACTIVITY_CLEAR_TOP then brings an
        // existing InAppActivity forward, clearing anything stacked above it instead of adding a
        // new copy.
        super.onBackPressed();
        Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);

        // Holds exactly one product id; index 0 is used both to match the returned price and to
        // launch the purchase.
        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.party.es");
        skuDetailsList = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar);

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        tryItButton = findViewById(R.id.tryit);
        descriptionText = findViewById(R.id.text);
        checkBox = findViewById(R.id.checkbox);
        packNameView = findViewById(R.id.pkname);
        exampleView = findViewById(R.id.ex);
        exTruthView = findViewById(R.id.extruth);
        exDareView = findViewById(R.id.exdare);
        packOverview = findViewById(R.id.pack_overview);

        exampleView.setText("Ejemplo");
        exTruthView.setText("96 Verdad");
        exDareView.setText("99 Reto");
        tryItButton.setText("Compra ahora");
        packNameView.setText("Fiesta");
        descriptionText.setText("(¡Desbloquea 195 cartas!)");
        packOverview.setText("¡Es hora de la noche más tonta de tu vida! Espero que la gente tenga sus teléfonos listos para grabar esto.\n");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent = new Intent(EsInAppExample3Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        productPrice = findViewById(R.id.productprice);

        // purchasesListener receives the outcome of every launchBillingFlow call made on this
        // client.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener).enablePendingPurchases().build();

        // Connecting is asynchronous, so the price and billingReady only appear after
        // onBillingSetupFinished runs the details query; the disconnect callback does nothing.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    // Query for product
                    billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {

                            // Readiness depends only on the list being non-null, not on the
                            // response code of this second result.
                            if (list != null) {
                                billingReady = true;
                                skuDetailsList = list;
                                for (SkuDetails skudetails : list) {
                                    // Only the details whose id equals skuIds.get(0) set the
                                    // visible price text.
                                    if (skudetails.getSku().equals(skuIds.get(0))) {
                                        productPrice.setText(skudetails.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });


        images = new ArrayList<>();
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);


        texts = new ArrayList<>();
        texts.add("¿Te lavas las manos después de ir al baño?");
        texts.add("Di “¡Fóllame!“ después de cada frase");
        texts.add("¿Alguna vez has usado un juguete sexual durante el acto?");
        texts.add("Ponte el sujetador de una de las jugadores y después sal a la calle así");
        texts.add("¿El tamaño realmente importa?");
        texts.add("Toma un sorbo de tu vaso sin manos");

        viewPager.setAdapter(new SliderPagerAdapter(this, images, texts));

        indicator.setupWithViewPager(viewPager, true);
        timer = new Timer();
        // The first page change comes after 4 seconds and then every 6 seconds. It runs on the
        // Timer's thread, which is why the task posts its work to the UI thread.
        timer.scheduleAtFixedRate(new PagerAutoScrollTask(), 4000, 6000);

        // Must run after productPrice and the other views are bound, because it hides them when
        // the pack is already owned.
        updateUnlockedState();

        // A default of "01" contains no "G", so the box starts unchecked when the preference has
        // never been written.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (selectedDecks != null) {
            if (selectedDecks.contains("G")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchased) {
                    // Once the pack is owned the button acts as the checkbox: performClick flips
                    // its state and fires the checkbox listener below, which updates the
                    // preference.
                    checkBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }
                    // Stays disabled while the flow is open; purchasesListener re-enables it only
                    // when the result is not OK or the list is null.
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(skuIds.get(0));
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, isChecked already reflects the new state after the
                // tap.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    String selectedDecks = Prefs.getString(EsInAppExample3Activity.this, "SELECTED_DECKS", "01");
                    // Checking appends one "G", for example "01" becomes "01G". Unchecking removes
                    // every "G", so "01G" goes back to "01".
                    selectedDecks += "G";
                    Prefs.putString(EsInAppExample3Activity.this, "SELECTED_DECKS", selectedDecks);
                } else {
                    String selectedDecks = Prefs.getString(EsInAppExample3Activity.this, "SELECTED_DECKS", "01");
                    selectedDecks = selectedDecks.replace("G", "");
                    Prefs.putString(EsInAppExample3Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the scroll task from posting page changes to the pager after
        // this activity is destroyed.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void updateUnlockedState() {
        // Loads every stored card; any card whose deckId is 15 switches the screen into the owned
        // layout, with the sale texts hidden and the checkbox shown.
        decks = CardStore.getCards(getApplicationContext());
        if (decks.isEmpty() || decks.size() <= 0) return;

        for (Card deck : decks) {
            switch (deck.deckId) {
                case 15:
                    descriptionText.setVisibility(View.INVISIBLE);
                    productPrice.setVisibility(View.INVISIBLE);
                    tryItButton.setVisibility(View.INVISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                    purchased = true;
                    break;
            }
        }
    }

    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
            // On OK with a list, each purchase is unlocked and consumed in turn. Any other
            // outcome, such as the user cancelling, only re-enables the purchase button.
            Log.d("PURCHASE RESPONSE", "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + result.getResponseCode());
            Log.d("PURCHASE RESPONSE", "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + list);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            } else {
                purchaseButton.setEnabled(true);
            }
        }
    };

    private void consumePurchase(Purchase purchase) {
        //Unlock the deck by loading its cards from the native library
        new EsInAppExample3Activity.LoadDecksTask().execute();

        ConsumeParams cParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String s) {
                Log.d("CONSUME RESPONSE", "=====>>>>>>>>>>>> onConsumeResponse:::: " + result.getResponseCode());
                Log.d("CONSUME RESPONSE", "=====>>>>>>>>>>>> onConsumeResponse:::: " + s);
            }
        };
        // Consuming marks the purchase as used, which lets Play sell the same product again.
        billingClient.consumeAsync(cParams, listener);
    }

    private void launchPurchaseFlow(String id) {
        //Find the skuDetails for this product and start the purchase
        for (SkuDetails skudetails : skuDetailsList) {
            if (skudetails.getSku().equals(id)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skudetails)
                        .build();
                billingClient.launchBillingFlow(this, flowParams);
                break;
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private class PagerAutoScrollTask extends TimerTask {

        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Moves one page forward and wraps after the last page; with six images, page
                    // 5 goes back to page 0.
                    if (viewPager.getCurrentItem() < images.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    /**
     * Implemented in the native library loaded by the static block; its return value is the input
     * given to Decryptor.
     */
    public native String EsEpisode3();

    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            Decryptor decryptor = new Decryptor();
            try {
                String keyFromCpp = EsEpisode3();
                byte[] decodedString = decryptor.decrypt(keyFromCpp);
                String truths_dares_combined = new String(decodedString);
                // Expects the decrypted text to hold exactly one "##", with truths before it and
                // dares after. Any other split count leaves the deck untouched.
                String[] split = truths_dares_combined.split("##");
                if (split.length == 2) {
                    // Items are separated by five pipes, so "a|||||b##c" gives the truths a and b
                    // and the dare c; each item is trimmed before it is stored.
                    String[] truths = split[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = split[1].split("\\|\\|\\|\\|\\|");
                    // Deck 15 is cleared before the cards are added, so loading the pack again
                    // replaces its cards instead of duplicating them.
                    CardStore.deleteDeck(EsInAppExample3Activity.this, 15);
                    for (String truth : truths) {
                        Card card = new Card(truth.trim(), CardType.TRUTH, 15, CardSource.PURCHASED);
                        CardStore.addCard(EsInAppExample3Activity.this, card);
                    }
                    for (String dare : dares) {
                        Card card = new Card(dare.trim(), CardType.DARE, 15, CardSource.PURCHASED);
                        CardStore.addCard(EsInAppExample3Activity.this, card);
                    }
                }
            } catch (Exception e) {
                // Failures are only printed, and true is still returned, so onPostExecute always
                // hides the progress bar and shows the checkbox.
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isDownloadFinished) {
            super.onPostExecute(isDownloadFinished);
            // This is in UI thread so manipulating with Views should be OK.
            if (isDownloadFinished) {
                progressBar.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, swapping the sale texts for the
            // progress bar while the cards load.
            descriptionText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    static {
        // Runs when the class is loaded, so the native library is available before EsEpisode3 can
        // be called.
        System.loadLibrary("mylib");
    }

}
