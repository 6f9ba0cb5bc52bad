/*
 * Shows a store page for a Portuguese kids card pack and sells it through Google Play Billing.
 * onCreate sets fixed pack texts, builds a six-page example slider that a Timer advances, and
 * connects to billing; the product query fills in the price and enables buying. Purchase results
 * go from purchaseListener to handlePurchase. That method starts LoadDecksTask, which decrypts the
 * native string and stores its truths and dares under deck id 20, and it consumes the purchase.
 * applyOwnedState checks CardStore for that deck id to decide ownership. An owned pack is selected
 * or deselected by adding or removing "L" in the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.pt;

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

public class PtInAppExample2Activity extends AppCompatActivity {


    /**
     * Filled by applyOwnedState from CardStore; scanned there for cards of deck id 20.
     */
    List<Card> cards;
    /**
     * Only applyOwnedState sets this, from the cards present at creation; while true, the purchase
     * button toggles the checkbox instead of buying.
     */
    private Boolean purchased = false;
    static {
        // Runs once when the class is loaded, before PtEpisode2 can be called on any instance.
        System.loadLibrary("mylib");
    }

    /**
     * Native method; its result is used only as input to Decryptor.decrypt in LoadDecksTask.
     */
    public native String PtEpisode2();

    @Override
    public void onBackPressed(){
        // Finishes this activity, then returns to InAppActivity; CLEAR_TOP removes whatever sits
        // above an existing instance of it.
        super.onBackPressed();

        Intent intent = new Intent(this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the other pack example screens; only the texts and the product
        // differ.
        setContentView(R.layout.activity_in_app_example);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Single product id; index 0 is used both for the price match and for the purchase flow.
        productIds = new ArrayList<>();
        productIds.add("com.cyrovex.truthordare.kids.pt");

        // Empty until the details query answers, so launchPurchase has nothing to match before
        // then.
        skuDetails = new ArrayList<>();

        loadingBar = findViewById(R.id.progressbar);

        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                ActivityHelper.playClickSound(getApplicationContext());


                // Unlike onBackPressed, this does not finish the current activity itself.
                Intent intent = new Intent(PtInAppExample2Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Button
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        buyText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        packNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        truthCountText.setTextSize(15);
        dareCountText.setTextSize(15);

        exampleLabel.setText("Exemplo");
        truthCountText.setText("72 Verdade");
        // The shown counts add up to the unlock line: 72 + 71 = 143.
        dareCountText.setText("71 Desaflo");

        buyText.setText("Compre Agora");

        packNameText.setText("Crianças Prêmio");

        unlockText.setText("(Desbloqueie 143 cartas!)");

        overviewText.setText("Perguntas e desafios engraçados farão todos rir. " +
                "As perguntas levarão a algumas respostas engraçadas e incomuns, " +
                "e os desafios farão os jogadores fazerem coisas ridículas.");


        // purchaseListener receives every result of launchBillingFlow. enablePendingPurchases is
        // set on the builder before build.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // Until this asynchronous setup and the query below finish, billingReady stays false and a
        // purchase tap only shows a toast.
        billingClient.startConnection(new BillingClientStateListener(){



            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {


                    // Billing client setup successful
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        // Requests in-app details for productIds; the response supplies both the
                        // price text and the SkuDetails that launchPurchase needs.
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        params.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);
                        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                                // Process the result.
                                if (skuDetailsList != null) {
                                    // Set even when the returned list is empty; launchPurchase
                                    // then starts no flow.
                                    billingReady = true;
                                    skuDetails = skuDetailsList;
                                    for (SkuDetails skuD : skuDetailsList) {
                                        // The price is shown only for the entry matching the
                                        // single product id.
                                        if (skuD.getSku().equals(productIds.get(0))) {
                                            priceText.setText(skuD.getPrice());
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                // No reconnect is attempted, so billingReady keeps its last value.
                @Override
                public void onBillingServiceDisconnected() {

                }
            });


        // Six pages, one icon for each entry in exampleTexts; PageRotateTask wraps using this
        // list's size.
        pageIcons = new ArrayList<>();
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);
        pageIcons.add(R.drawable.ic_audiotrack);

        exampleTexts = new ArrayList<>();
        exampleTexts.add("Você tem um diário secreto?");
        exampleTexts.add("Peça às outras crianças para lhe enrolarem em papel higiênico");
        exampleTexts.add("Qual foi o momento que você soltou peido que teve mais vergonha?");
        exampleTexts.add("Fale como se estivesse em câmera lenta");
        exampleTexts.add("Você morde as unhas?");
        exampleTexts.add("Gire rápido por 10 vezes e tente andar em linha reta");


        viewPager.setAdapter(new SliderPagerAdapter(this,pageIcons,exampleTexts));
        // true keeps the indicator in step if the adapter changes.
        tabIndicator.setupWithViewPager(viewPager,true);
        timer = new Timer();
        // The timer thread fires after 4000 ms and then every 6000 ms until onDestroy cancels it.
        timer.scheduleAtFixedRate(new PageRotateTask(),4000,6000);


        // Needs the views found above, because it hides the buy texts and shows the checkbox for
        // an owned pack.
        applyOwnedState();

        // The checkbox starts checked only when the saved string contains "L"; "01" is used if
        // nothing is saved.
        String decks = Prefs.getString(getApplicationContext(),"SELECTED_DECKS","01");

        if (decks!=null) {
            if (decks.contains("L")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchased){
                    // performClick flips the checkbox and fires its listener, so the preference is
                    // updated as for a direct tap.
                    deckCheckBox.performClick();
                }else{
                    if (!billingReady) {
                        showMessage("Billing not initialized.");
                        return;
                    }
                    // Stays disabled until purchaseListener sees a non-OK result; a successful
                    // purchase leaves it disabled.
                    purchaseButton.setEnabled(false);
                    launchPurchase(productIds.get(0));
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                CheckBox c = (CheckBox)v;
                if (c.isChecked()){
                    String packs  = Prefs.getString(PtInAppExample2Activity.this,"SELECTED_DECKS","01");
                    // Example: "01" becomes "01L". Nothing prevents a second append, which would
                    // give "01LL".
                    Prefs.putString(PtInAppExample2Activity.this,"SELECTED_DECKS",packs + "L");
                }else{
                    String packs  = Prefs.getString(PtInAppExample2Activity.this,"SELECTED_DECKS","01");
                    // replace drops every "L", so both "01L" and "01LL" return to "01".
                    packs = packs.replace("L","");
                    Prefs.putString(PtInAppExample2Activity.this,"SELECTED_DECKS",packs);

                }


            }
        });

    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancelling the timer stops further page changes after the activity is gone.
        timer.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private PurchasesUpdatedListener purchaseListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    // OK with a non-null list sends each purchase to handlePurchase; a cancel, an
                    // error or a null list only re-enables the purchase button.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else {
                        billingResult.getResponseCode();
                        // Handle any other error codes.
                        purchaseButton.setEnabled(true);
                    }
                }
            };

    /**
     * Owned means at least one stored card has deck id 20, the id LoadDecksTask writes. That case
     * hides the price block, shows the checkbox and sets purchased; otherwise nothing changes.
     */
    private void applyOwnedState() {

        cards = CardStore.getCards(getApplicationContext());

        if (!cards.isEmpty()){
            if (cards.size() > 0) {


                for (Card c:cards){
                    if (c.deckId == 20){

                        unlockText.setVisibility(View.INVISIBLE);
                        priceText.setVisibility(View.INVISIBLE);
                        buyText.setVisibility(View.INVISIBLE);

                        deckCheckBox.setVisibility(View.VISIBLE);
                        purchased = true;
                    }
                }

            }
        }


    }

    /**
     * The deck load and the consumption are started together and run independently.
     */
    private void handlePurchase(Purchase purchase) {

        LoadDecksTask task = new LoadDecksTask();
        task.execute();


        // Consuming the token makes the product purchasable again; ownership here comes from
        // CardStore, not from the purchase record.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                billingResult.getResponseCode();

                // Handle the result of the consume operation.
            }
        };

        billingClient.consumeAsync(params, listener);
    }

    /**
     * Launches the flow for the first SkuDetails whose sku equals productId; with no match nothing
     * happens.
     */
    private void launchPurchase(String productId) {
        for (SkuDetails skuDetails : skuDetails) {
            if (skuDetails.getSku().equals(productId)) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
                break;
            }
        }
    }

    private void showMessage(String message) {
        Toast.makeText(PtInAppExample2Activity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Decrypts and stores the pack off the UI thread; the UI thread shows a spinner before it and
     * the checkbox after it.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {


        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();
            try {
                // The bytes become text with the platform default charset; the text must split on
                // "##" into exactly two parts.
                String jsonString = new String(decryptor.decrypt(PtEpisode2()));

                String[] dCards = jsonString.split("##");

                // Example: "x|||||y##z" gives truths "x", "y" and the dare "z". Any other number
                // of parts stores nothing and keeps the existing deck.
                if (dCards.length == 2) {

                    String truths = dCards[0].toString();
                    String dares = dCards[1].toString();

                    // The pattern is five escaped pipes, that is, five literal "|" in a row.
                    String[] truthCards = truths.split("\\|\\|\\|\\|\\|");
                    String[] dareCards = dares.split("\\|\\|\\|\\|\\|");


                    // Deleting deck 20 first makes a repeated load replace its cards rather than
                    // add duplicates.
                    CardStore.deleteDeck(PtInAppExample2Activity.this,20);

                    for (String c : truthCards) {
                        CardStore.addCard(PtInAppExample2Activity.this,
                                new Card(c.trim(), CardType.TRUTH, 20, CardSource.PURCHASED));
                    }


                    for (String c : dareCards) {
                        CardStore.addCard(PtInAppExample2Activity.this,
                                new Card(c.trim(), CardType.DARE, 20, CardSource.PURCHASED));
                    }
                }

            } catch (Exception e) {
                // Any exception is only printed; the task still reports true.
                e.printStackTrace();

            }

            // Every path returns true, so onPostExecute always runs its branch.
            return true;
        }

        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (result) {
                loadingBar.setVisibility(View.GONE);
                // Shows the checkbox for the freshly stored deck; purchased keeps its earlier
                // value.
                deckCheckBox.setVisibility(View.VISIBLE);
            }
        }


        protected void onPreExecute() {
            super.onPreExecute();
            // this method will be running on UI thread
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            buyText.setVisibility(View.INVISIBLE);
            // Hides the price, buy and unlock texts and shows the spinner while the deck is
            // written.
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    private ProgressBar loadingBar;
    ViewPager viewPager;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    Timer timer;
    TabLayout tabIndicator;

    /**
     * Its size decides when the slider wraps back to page 0.
     */
    List<Integer> pageIcons;
    List<String> exampleTexts;

    private RelativeLayout purchaseButton;
    TextView priceText;
    TextView buyText;
    TextView unlockText;

    TextView packNameText;
    TextView exampleLabel;
    TextView truthCountText;
    TextView dareCountText;
    TextView overviewText;

    private CheckBox deckCheckBox;


    // billing
    private boolean billingReady = false;
    /**
     * Built in onCreate and used for the query, the purchase flow and consumption.
     */
    BillingClient billingClient;
    /**
     * Replaced by the query result; launchPurchase searches it by sku.
     */
    List<SkuDetails> skuDetails;
    ArrayList<String> productIds;

    /**
     * Each tick posts one page change to the UI thread, because views must not be touched from the
     * timer thread.
     */
    private class PageRotateTask extends TimerTask{

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example with six icons: pages 0 to 4 move forward, and page 5 goes back to
                    // 0.
                    if(PtInAppExample2Activity.this.viewPager.getCurrentItem() < pageIcons.size() - 1){
                        PtInAppExample2Activity.this.viewPager.setCurrentItem(PtInAppExample2Activity.this.viewPager.getCurrentItem() + 1);
                    }else{
                        PtInAppExample2Activity.this.viewPager.setCurrentItem(0);

                    }
                }
            });


        }
    }
}
