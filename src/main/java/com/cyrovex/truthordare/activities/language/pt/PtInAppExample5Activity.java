/*
 * Sells a card bundle through Google Play Billing while a timed slider shows sample cards.
 * onCreate binds the views, connects the BillingClient and queries the single product's details,
 * which set the price text and allow purchases. A button tap starts the billing flow. The purchase
 * listener consumes each returned purchase, and a successful consume runs LoadDecksTask, which
 * decrypts five native-supplied packs into decks 2 to 6 of CardStore. updateUnlockedState reads
 * those decks to decide whether the bundle is owned, in which case the button instead toggles deck
 * 7 in the shared SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.pt;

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
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.Decryptor;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PtInAppExample5Activity extends AppCompatActivity {

    static  {
        // Must load before any native method below is called, otherwise those calls fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("mylib");
    }

    /**
     * Each native method returns one encrypted pack string that LoadDecksTask passes to
     * Decryptor.decrypt; this one feeds deck 2.
     */
    public native String  OpenBaburav();

    /**
     * Feeds deck 5.
     */
    public native String  OpenAnuradha();

    /**
     * Feeds deck 6.
     */
    public native String  OpenDeviPrashad();
    /**
     * Feeds deck 3.
     */
    public native String  OpenRaju();
    /**
     * Feeds deck 4.
     */
    public native String  OpenShyam();

    private RelativeLayout purchaseButton;
    TextView tryItText, priceText, unlockText,packageNameText,exampleTitleText, exampleTruthText, exampleDareText, overviewText;

    private CheckBox deckCheckBox;
    /**
     * Set only after product details arrive from Play, so until then a tap on the purchase button
     * shows a toast instead of starting a purchase.
     */
    private boolean billingReady = false;
    private ProgressBar progressBar;
    /**
     * Set by updateUnlockedState when decks 2 to 6 are all stored; while true the purchase button
     * toggles the checkbox instead of buying.
     */
    private Boolean unlocked = false;




    List<Card> decks;
    /**
     * Holds one product id; index 0 is used both for the price lookup and for the purchase.
     */
    ArrayList<String> skuIds;
    /**
     * Starts empty and is replaced by the list returned by the details query, which launchPurchase
     * then searches.
     */
    List<SkuDetails> skuDetails;
    BillingClient billingClient;


    private void updateUnlockedState() {
        // Concatenates every stored card's deck id into one digit string and tests it by substring
        // for each required digit. For example, cards from decks 1, 2 and 3 give "123", which
        // lacks "4", so the bundle stays locked and the price stays visible.
        decks = CardStore.getCards(getApplicationContext());
        String selectedDecks = "";
        if (!decks.isEmpty() && decks.size() > 0) {
            for (Card card : decks) {
                selectedDecks = selectedDecks.concat(String.valueOf(card.deckId));
            }
        }
        // Decks 2 to 6 all stored means the bundle is already unlocked
        if (selectedDecks.contains("2") && selectedDecks.contains("3") && selectedDecks.contains("4") && selectedDecks.contains("5") && selectedDecks.contains("6")) {
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            deckCheckBox.setVisibility(View.VISIBLE);
            unlocked = true;
        }
    }

    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // Response code 0 is BillingResponseCode.OK; only then is the purchase list handled,
            // one purchase at a time.
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                // Handle error
                int responseCode = billingResult.getResponseCode();
                // Any other result, such as a cancelled flow, re-enables the button that was
                // disabled when the flow started.
                purchaseButton.setEnabled(true);
            }

        }
    };

    private void handlePurchase(Purchase purchase) {
        // Consuming by token lets the same in-app product be bought again. Decks are written only
        // after Play confirms the consume with code 0, so a failed consume writes nothing.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener =
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.getResponseCode() == 0) {
                            new LoadDecksTask().execute();
                        }
                    }
                };
        billingClient.consumeAsync(consumeParams, listener);

    }

    private void launchPurchase(String skuId) {

        //use the skuIds list to match the sku Id to marketplace sku
        for (SkuDetails skuDetails : skuDetails) {
            if (skuDetails.getSku().equals(skuId)) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                int responseCode = billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();

                break;

            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    List<Integer> cardImages;
    List<String> cardTexts;
    TabLayout tabIndicator;
    ViewPager viewPager;
    Timer timer;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent deckIntent = new Intent(this, InAppActivity.class);
        deckIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(deckIntent);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);

        skuIds = new ArrayList();
        skuIds.add("com.cyrovex.truthordare.unlockall");
        skuDetails = new ArrayList();

        progressBar = this.findViewById(R.id.progressbar);


        viewPager=findViewById(R.id.viewPager);
        tabIndicator=findViewById(R.id.indicator);

        View back = this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.cyrovex.truthordare.utils.ActivityHelper.playClickSound(getApplicationContext());
                // Unlike onBackPressed, this does not call finish; the screen closes only when
                // FLAG_ACTIVITY_CLEAR_TOP clears back to an InAppActivity below it.
                Intent deckIntent = new Intent(PtInAppExample5Activity.this, InAppActivity.class);
                deckIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(deckIntent);
            }
        });

        purchaseButton = this.findViewById(R.id.purchasebtn);
        priceText = this.findViewById(R.id.productprice);
        tryItText = this.findViewById(R.id.tryit);
        unlockText = this.findViewById(R.id.text);
        deckCheckBox = this.findViewById(R.id.checkbox);
        packageNameText = this.findViewById(R.id.pkname);
        exampleTitleText = this.findViewById(R.id.ex);
        exampleTruthText = this.findViewById(R.id.extruth);
        exampleDareText = this.findViewById(R.id.exdare);
        overviewText = this.findViewById(R.id.pack_overview);
        exampleTruthText.setTextSize(15);
        exampleDareText.setTextSize(15);
        exampleTitleText.setText("Exemplo");
        exampleTruthText.setText("70 Verdade");
        exampleDareText.setText("80 Desaflo");
        tryItText.setText("Compre Agora");
        unlockText.setText("(Desbloqueie 135 cartas!)");
        overviewText.setText("");

        // This BillingClient API needs enablePendingPurchases before build; all purchase results
        // are delivered to purchaseListener.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Details are queried only after the connection reports code 0. A failed or
                // dropped connection leaves billingReady false, and the empty disconnect handler
                // does not reconnect.
                if (billingResult.getResponseCode() == 0) {

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType("inapp");

                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                            // A null list leaves billingReady false; otherwise the list is kept
                            // for launchPurchase and the product's localized price is shown.
                            if (skuDetailsList != null) {
                                billingReady = true;
                                skuDetails = skuDetailsList;
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    if (skuDetails.getSku().equals(skuIds.get(0))) {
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

        // The slider pairs each image with the text at the same index. Both lists hold six
        // entries, and cardImages.size() also bounds the rotation in PageRotateTask.
        cardImages = new ArrayList<>();
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);
        cardImages.add(R.drawable.ic_audiotrack);

        cardTexts=new ArrayList<>();
        cardTexts.add("Name the two ugliest people in this room (opposite sex) and whom would you rather sleep with?");
        cardTexts.add("Get slapped by the strongest person in this room, someone records it.");
        cardTexts.add("If you had to masturbate to someone's nude pictures from this room, who would it be?");
        cardTexts.add("Post a mean status about a celebrity that died recently.");
        cardTexts.add("Who is the least successful person in this room?");
        cardTexts.add("Walk up to a stranger and try to convert them to Scientology.");


        viewPager.setAdapter(new SliderPagerAdapter(this,cardImages,cardTexts));
        // Passing true makes the indicator dots refresh when the adapter's content changes.
        tabIndicator.setupWithViewPager(viewPager,true);


        timer=new Timer();
        // The first page turn comes after 4 s and then one every 6 s, on the Timer's own thread;
        // onDestroy cancels it.
        timer.scheduleAtFixedRate(new PageRotateTask(), 4000, 6000);

        // Runs after the views are bound because it changes their visibility.
        updateUnlockedState();
        // SELECTED_DECKS is a string of deck digits. With no saved value the default "07" contains
        // "7", so the box starts checked.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "07");
        if (selectedDecks != null) {
            if (selectedDecks.contains("7")) {
                deckCheckBox.setChecked(true);
            } else {
                deckCheckBox.setChecked(false);
            }
        }


        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the bundle is owned the button acts on the checkbox: performClick flips the
                // box and runs its click listener, which rewrites the preference.
                if (unlocked) {
                    deckCheckBox.performClick();
                } else if (!billingReady) {

                    showToast("Billing not initialized.");
                    return;


                } else {
                    // Disabled so a second flow cannot start while one is open; purchaseListener
                    // re-enables it on failure.
                    purchaseButton.setEnabled(false);
                    launchPurchase(skuIds.get(0));

                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking appends "7" and unchecking removes every "7", so "016" becomes "0167"
                // and then "016" again. The fallback here is "01", not the "07" used when the box
                // is first set.
                if(((CheckBox)v).isChecked()) {
                    String selectedDecks = Prefs.getString(PtInAppExample5Activity.this, "SELECTED_DECKS", "01");
                    Prefs.putString(PtInAppExample5Activity.this, "SELECTED_DECKS", selectedDecks + "7");
                }
                else {
                    String selectedDecks = Prefs.getString(PtInAppExample5Activity.this, "SELECTED_DECKS", "01");
                    selectedDecks = selectedDecks.replace("7", "");
                    Prefs.putString(PtInAppExample5Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so it no longer posts page changes after the activity is gone.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

/**
 * Rebuilds decks 2 to 6 from the native packs off the main thread, with the spinner shown for the
 * duration.
 */
private class LoadDecksTask extends AsyncTask<String, String, Boolean> {
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before the background work starts, hiding the price and purchase
        // texts.
        unlockText.setVisibility(View.INVISIBLE);
        priceText.setVisibility(View.INVISIBLE);
        tryItText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    // Each native pack decrypts to truths and dares separated by "##", cards separated by "|||||"
    @Override
    protected Boolean doInBackground(String... strings) {


        // One Decryptor instance serves all five packs.
        Decryptor d=new Decryptor();
        Card c;
        try
        {
            // Each pack has its own try block, so a failure in one still lets the later packs
            // load.
            String cardString=new String(d.decrypt(OpenBaburav()));
            String[] decks = cardString.split("##");

            // A pack is applied only when it splits into exactly two halves. The old deck is
            // deleted first so that a repeat load replaces cards instead of duplicating them, and
            // a malformed pack leaves its old deck untouched.
            if (decks.length == 2){
                String[] truth = decks[0].toString().split("\\|\\|\\|\\|\\|");
                String[] dare = decks[1].split("\\|\\|\\|\\|\\|");
                CardStore.deleteDeck(PtInAppExample5Activity.this, 2);
                for (String line : truth) {
                    c = new Card(line.trim(), CardType.TRUTH, 2, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }
                for (String line : dare) {
                    c = new Card(line.trim(), CardType.DARE, 2, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Same parsing and replacement, for deck 3.
            String cardString=new String(d.decrypt(OpenRaju()));
            String[] decks = cardString.split("##");

            if (decks.length == 2){
                String[] truth = decks[0].toString().split("\\|\\|\\|\\|\\|");
                String[] dare = decks[1].split("\\|\\|\\|\\|\\|");
                CardStore.deleteDeck(PtInAppExample5Activity.this, 3);
                for (String line : truth) {
                    c = new Card(line.trim(), CardType.TRUTH, 3, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }
                for (String line : dare) {
                    c = new Card(line.trim(), CardType.DARE, 3, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Same steps, for deck 4.
            String cardString=new String(d.decrypt(OpenShyam()));
            String[] decks = cardString.split("##");

            if (decks.length == 2){
                String[] truth = decks[0].toString().split("\\|\\|\\|\\|\\|");
                String[] dare = decks[1].split("\\|\\|\\|\\|\\|");
                CardStore.deleteDeck(PtInAppExample5Activity.this, 4);
                for (String line : truth) {
                    c = new Card(line.trim(), CardType.TRUTH, 4, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }
                for (String line : dare) {
                    c = new Card(line.trim(), CardType.DARE, 4, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Same steps, for deck 5.
            String cardString=new String(d.decrypt(OpenAnuradha()));
            String[] decks = cardString.split("##");

            if (decks.length == 2){
                String[] truth = decks[0].toString().split("\\|\\|\\|\\|\\|");
                String[] dare = decks[1].split("\\|\\|\\|\\|\\|");
                CardStore.deleteDeck(PtInAppExample5Activity.this, 5);
                for (String line : truth) {
                    c = new Card(line.trim(), CardType.TRUTH, 5, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }
                for (String line : dare) {
                    c = new Card(line.trim(), CardType.DARE, 5, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Same steps, for deck 6.
            String cardString=new String(d.decrypt(OpenDeviPrashad()));
            String[] decks = cardString.split("##");

            if (decks.length == 2){
                String[] truth = decks[0].toString().split("\\|\\|\\|\\|\\|");
                String[] dare = decks[1].split("\\|\\|\\|\\|\\|");
                CardStore.deleteDeck(PtInAppExample5Activity.this, 6);
                for (String line : truth) {
                    c = new Card(line.trim(), CardType.TRUTH, 6, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }
                for (String line : dare) {
                    c = new Card(line.trim(), CardType.DARE, 6, CardSource.PURCHASED);
                    CardStore.addCard(PtInAppExample5Activity.this, c);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }








        // Returns true whatever happened above, so onPostExecute always hides the spinner and
        // shows the checkbox.
        return true;
    }
    @Override
    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
        if (success) {
            progressBar.setVisibility(View.GONE);
            deckCheckBox.setVisibility(View.VISIBLE);
        }
    }
}


    /**
     * On each tick, advances the slider by one page and wraps back to the first page after the
     * last.
     */
    private class PageRotateTask extends TimerTask {
        @Override
        public void run()
        {
            // TimerTask runs on the Timer thread, so the page change is posted to the UI thread,
            // which owns the ViewPager.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With six images the pages run 0 to 5; at page 5 the test 5 < 5 fails and the
                    // slider returns to 0.
                    viewPager.setCurrentItem(viewPager.getCurrentItem()<cardImages.size()-1 ?viewPager.getCurrentItem()+1:0);
                }
            });
        }
    }
}
