/*
 * Shows a store page for one Spanish card pack. The page has a slider of sample cards that
 * advances on its own, fixed pack text, a live price and a checkbox that adds the pack to or
 * removes it from the selected decks. onCreate connects a BillingClient and queries the details of
 * the single SKU, and only that response marks billing as ready. A successful purchase reported to
 * purchaseListener is consumed, and each successful consume runs DeckLoadTask, which decrypts the
 * native EsEpisode6 string into truths and dares and rewrites deck 18 in CardStore. At startup,
 * refreshDeckState checks whether deck 18 is already stored; if so, the shared purchased flag
 * makes the button toggle the checkbox instead of buying.
 */
package com.cyrovex.truthordare.activities.language.es;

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

public class EsInAppExample6Activity extends AppCompatActivity {

    /**
     * Set to true only by refreshDeckState when a deck-18 card exists. The purchase button reads
     * it to choose between toggling the checkbox and starting a purchase.
     */
    private Boolean purchased = false;



    /**
     * Decryption and store writes run in doInBackground, off the UI thread. onPreExecute and
     * onPostExecute run on the UI thread, so only they touch views.
     */
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();

            try {
                // Any exception from decryption, splitting or the store writes is caught below and
                // only printed.
                String value =  new String(decryptor.decrypt(EsEpisode6()));
                // The expected layout is two sections joined by "##", truths first and dares
                // second, each split on five literal pipes. For example, "a|||||b##c" gives truths
                // [a, b] and dares [c]. Any other section count writes nothing.
                String[] decks = value.split("##");
                if(decks.length == 2){
                    String[] truths = decks[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = decks[1].split("\\|\\|\\|\\|\\|");

                    // Clearing deck 18 first means a repeated load replaces the deck instead of
                    // appending duplicate cards.
                    CardStore.deleteDeck(EsInAppExample6Activity.this, 18);
                    for(String truth: truths){
                        // Each card is tagged with deck 18 and PURCHASED. Deck 18 is the id
                        // refreshDeckState looks for to decide ownership.
                        Card card = new Card(truth.trim(), CardType.TRUTH, 18, CardSource.PURCHASED);
                        CardStore.addCard(EsInAppExample6Activity.this, card);
                    }

                    for(String dare: dares){
                        Card card = new Card(dare.trim(), CardType.DARE, 18, CardSource.PURCHASED);
                        CardStore.addCard(EsInAppExample6Activity.this, card);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Returns true even after a caught exception or a wrong section count, so
            // onPostExecute swaps the spinner for the checkbox in every case.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if(aBoolean){
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set only when the SKU details query returns a non-null list. Until then a tap on the
     * purchase button shows a toast instead of launching a purchase.
     */
    private boolean billingReady = false;

    static {
        // The static block runs once when the class loads, so the native library is present before
        // any instance can call EsEpisode6.
        System.loadLibrary("mylib");
    }

    /**
     * Implemented in the native library. DeckLoadTask passes its result to Decryptor.
     */
    public native String EsEpisode6();

    List<Integer> pageIcons;
    List<String>  pageTexts;
    ViewPager viewPager;
    Timer timer;
    TabLayout tabIndicator;

    private RelativeLayout purchaseButton;
    TextView priceText;
    TextView tryItText;
    TextView unlockText;
    TextView packNameText;
    TextView exampleText;
    TextView truthCountText;
    TextView dareCountText;
    TextView overviewText;


    ArrayList<String> skuIds;
    /**
     * Stays empty until the details query answers, so launchPurchaseFlow finds no match before
     * that.
     */
    List<SkuDetails> skuDetailsList;

    BillingClient billingClient;

    private CheckBox deckCheckBox;


    List<Card> deckCards;

    private ProgressBar progressBar;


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

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        skuIds = new ArrayList<>();
        // The single product id; index 0 is used both for the price lookup and for the purchase.
        skuIds.add("com.cyrovex.truthordare.physical.es");

        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);

        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityHelper.playClickSound(getApplicationContext());

                Intent intent = new Intent(EsInAppExample6Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        packNameText =  findViewById(R.id.pkname);
        exampleText = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        // The card counts here are fixed text (42 + 50 = 92, matching the unlock label) and are
        // not read from the stored deck.
        exampleText.setText("Ejemplo");
        truthCountText.setText("42 Verdad");
        dareCountText.setText("50 Reto");
        tryItText.setText("Compra ahora");
        packNameText.setText("Vamos a lo físico");
        unlockText.setText("(¡Desbloquea 92 cartas!)");
        overviewText.setText("¿Quieres divertirte con tu pareja? Esta es la baraja perfecta que permite que su relación sea un poco más profunda.");

        // purchaseListener receives the outcome of every billing flow launched through this
        // client.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous. The details query starts only after setup reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                            // Only a null list is rejected here; the response code is not checked.
                            // The price label is updated only from the entry whose SKU equals
                            // skuIds[0].
                            if(list != null){
                                 billingReady = true;
                                 EsInAppExample6Activity.this.skuDetailsList = list;
                                 for(SkuDetails skuDetails : list){
                                     if(skuDetails.getSku().equals(skuIds.get(0))){
                                         priceText.setText(skuDetails.getPrice());
                                     }
                                 }
                            }
                        }
                    });
                }
            }

            // Left empty: no reconnection is attempted, and billingReady keeps its current value.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });


        // Six icons are paired by index with the six texts below. The size of pageIcons sets where
        // PagerAutoScrollTask wraps around.
        pageIcons = new ArrayList<>();
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);

        pageTexts = new ArrayList<>();
        pageTexts.add("¿Qué parte de tu cuerpo prefieres?");
        pageTexts.add("XXX - censurado");
        pageTexts.add("¿Alguna vez has fingido un orgasmo?");
        pageTexts.add("XXX - censurado");
        pageTexts.add("¿Qué juguete sexual te gustaría tener?\n");
        pageTexts.add("XXX - censurado");



        viewPager.setAdapter(new SliderPagerAdapter(this, pageIcons, pageTexts));
        tabIndicator.setupWithViewPager(viewPager, true);

        timer = new Timer();
        // The first advance comes after 4 s and then every 6 s. The task runs on the Timer's own
        // thread.
        timer.scheduleAtFixedRate(new PagerAutoScrollTask(), 4000, 6000);

        // Must run after the views are looked up, because it changes their visibility.
        refreshDeckState();

        // The checkbox is checked when the stored string contains "J"; "07" is returned when
        // nothing is stored. For example, "07J" gives checked and "07" gives unchecked.
        String activeDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "07");

         if(activeDecks != null) {
             if(activeDecks.contains("J")){
                 deckCheckBox.setChecked(true);
             }else{
                 deckCheckBox.setChecked(false);
             }
         }


        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(purchased){
                    // performClick toggles the checkbox and also fires its click listener, so the
                    // preference is updated the same way as a direct tap.
                    deckCheckBox.performClick();
                }else{
                    if (billingReady){
                        // Disabled before launching so repeated taps cannot start several flows.
                        // purchaseListener re-enables it on a non-OK result or a null list.
                        purchaseButton.setEnabled(false);
                        launchPurchaseFlow(skuIds.get(0));
                    }else{
                        showToast("Billing not initialized.");
                    }
                }
            }
        });

        // Checking appends "J" to the stored decks, and unchecking removes every "J". For example,
        // "01" becomes "01J" when checked and "01" again when unchecked.
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;

                if(checkBox.isChecked()){
                    String decks = Prefs.getString(EsInAppExample6Activity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(EsInAppExample6Activity.this, "SELECTED_DECKS", decks + "J");
                }else{
                    String decks = Prefs.getString(EsInAppExample6Activity.this, "SELECTED_DECKS", "01");
                    decks = decks.replace("J", "");
                    Prefs.putString(EsInAppExample6Activity.this, "SELECTED_DECKS", decks);
                }
            }
        });
    }

    private void refreshDeckState(){
        deckCards = CardStore.getCards(getApplicationContext());

        // Any single card with deck id 18 switches the page to the owned state. An empty store
        // leaves purchased false.
        if(!deckCards.isEmpty() && deckCards.size() > 0){
            for(Card card: deckCards){

                if(card.deckId == 18){
                    unlockText.setVisibility(View.INVISIBLE);
                    priceText.setVisibility(View.INVISIBLE);
                    tryItText.setVisibility(View.INVISIBLE);
                    deckCheckBox.setVisibility(View.VISIBLE);
                    purchased = true;
                }
            }
        }
    }


    /**
     * Advances the slider one page per tick. With six pages, index 5 wraps back to 0.
     */
    private class PagerAutoScrollTask extends TimerTask{
        @Override
        public void run() {
            // ViewPager must be changed on the main thread, while TimerTask.run executes on the
            // Timer thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(viewPager.getCurrentItem() < pageIcons.size() -1){
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }else{
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }


    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {

            Log.d("PURCHASE RESPONSE" , "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + billingResult.getResponseCode());
            Log.d("PURCHASE RESPONSE" , "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + (purchases == null ? "null" : purchases.size() + " purchase(s)"));
            // Each purchase is consumed only when the result is OK and the list is non-null. Every
            // other outcome, including a cancelled purchase, re-enables the button.
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK  && purchases != null){

                for (Purchase p: purchases) {
                    consumePurchase(p);
                }

            }else{
                purchaseButton.setEnabled(true);
            }


        }
    };


    /**
     * Consumes the purchase by its token. Deck content is written only after the billing service
     * confirms the consume with OK.
     */
    private void consumePurchase(Purchase purchase){

        ConsumeParams consumePurchaseParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                Log.d("CONSUME RESPONSE" , "=====>>>>>>>>>>>> onConsumeResponse:::: " + billingResult.getResponseCode());
                Log.d("CONSUME RESPONSE" , "=====>>>>>>>>>>>> onConsumeResponse:::: " + (purchaseToken == null ? "null" : "<redacted>"));
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    DeckLoadTask deckLoadTask = new DeckLoadTask();
                    // Each successful consume starts a new task. Deleting the deck at the start of
                    // the task keeps repeated runs from duplicating cards.
                    deckLoadTask.execute();
                }
            }
        };

        billingClient.consumeAsync(consumePurchaseParams, consumeListener);

    }

    /**
     * Looks up the queried details for skuId and opens the billing purchase screen for the first
     * match. If no entry matches, no flow starts.
     */
    private void launchPurchaseFlow(String skuId){
        for(SkuDetails skuDetails : skuDetailsList){
            if(skuDetails.getSku().equals(skuId)){
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                // The purchase outcome arrives in purchaseListener, not through this return value.
                int responseCode = billingClient.launchBillingFlow(this, flowParams).getResponseCode();

                break;
            }
        }
    }

    private void showToast(String text){
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further page-change posts to a destroyed activity and ends
        // the Timer thread.
        timer.cancel();
    }

}
