/*
 * Shows a store page for one Spanish card pack. The page has a slider of sample questions that
 * advances on a timer, the pack's text, a price fetched from the billing library, and either a buy
 * button or, once the pack's cards are stored, a checkbox that adds the pack to the selected
 * decks. onCreate connects the billing client, which queries details for the single product id and
 * keeps them for launchPurchase. A completed purchase goes through purchaseListener to
 * handlePurchase, which consumes it and runs FetchEpisodesTask to decode the pack text from the
 * native method and write its cards to CardStore under deck 17. updateOwnedState reads CardStore
 * to decide which controls show.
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

public class EsInAppExample5Activity extends  AppCompatActivity
{
    /**
     * Set only after product details arrive; the purchase button refuses to start a flow while it
     * is false.
     */
    private boolean billingReady = false;
    TabLayout tabIndicator;
    ViewPager pager;
    Timer pageSwitchTimer;
    List<Integer> pageImages;
    List<String> pageTexts;
    TextView  priceText;
    TextView  buyText;
    TextView unlockText;

    TextView packNameText;
    TextView exampleText;
    TextView truthCountText;
    TextView dareCountText;
    TextView overviewText;

    private CheckBox deckCheckBox;
    private ProgressBar progressBar;
    private  RelativeLayout purchaseButton;
    /**
     * Becomes true once updateOwnedState finds a card in deck 17; from then on the purchase button
     * toggles the checkbox instead of buying.
     */
    private Boolean deckSelected = false;

    List<Card> cards;
    ArrayList<String> skuIds;
    BillingClient billingClient;
    /**
     * Starts empty and is replaced by the queried details; launchPurchase searches it, so no flow
     * can start before the query returns.
     */
    List<SkuDetails> skuList;

    /**
     * Implemented in the native library loaded below; its return value is the input
     * FetchEpisodesTask passes to Decryptor.
     */
    public native String EsEpisode5();

    static
    {
        // Runs once when the class is initialized, so the library is loaded before any EsEpisode5
        // call.
        System.loadLibrary("mylib");
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent i = new Intent(this,InAppActivity.class);
        // CLEAR_TOP finishes any activities above an existing InAppActivity, so going back does
        // not pile more screens onto the stack.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);

        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Instantiate Purchase and Product Lists
        skuIds = new ArrayList<>();
        // The only product id; skuIds.get(0) is used both for the price lookup and for the
        // purchase.
        skuIds.add("com.cyrovex.truthordare.kids.es");
        skuList = new ArrayList<>();


        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);


        buyText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);

        packNameText = findViewById(R.id.pkname);
        exampleText = findViewById(R.id.ex);
        truthCountText = findViewById(R.id.extruth);
        dareCountText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);

        exampleText.setText("Ejemplo");
        truthCountText.setText("79 Verdad");
        dareCountText.setText("84 Reto");

        buyText.setText("Compra ahora");
        packNameText.setText("Niños Prima");
        unlockText.setText("(¡Desbloquea 163 cartas!)");
        overviewText.setText("Las preguntas divertidas y los desafíos harán reír a todos. " +
                "Las preguntas darán lugar a respuestas divertidas e inusuales, y los desafíos harán que " +
                "los jugadores hagan cosas ridículas.");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent i = new Intent(EsInAppExample5Activity.this,InAppActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);

        // purchaseListener is a field initializer, so it is already set when this builder receives
        // it; the client must enable pending purchases before it can be built.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                // Details are requested only after a successful connection; on failure
                // billingReady stays false and the buy button keeps showing the toast.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK)
                {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener()
                    {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList)
                        {
                            // The response code is not checked. Any non-null list marks billing
                            // ready, even an empty one; in that case the price stays unset and
                            // launchPurchase finds no match.
                            if(skuDetailsList != null)
                            {
                                billingReady = true;
                                skuList = skuDetailsList;
                                for (SkuDetails skuDetails : skuDetailsList)
                                {

                                    if(skuDetails.getSku().equals(skuIds.get(0)))
                                    {
                                        priceText.setText(skuDetails.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {}
        });

        pageImages = new ArrayList<>();
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);
        pageImages.add(R.drawable.ic_audiotrack);

        pageTexts = new ArrayList<>();
        pageTexts.add("¿Tienes un diario secreto?");
        pageTexts.add("Haz como si el tiempo transcurriera al revés");
        pageTexts.add("¿Sabes tirarte pedos por encargo?");
        pageTexts.add("Los demás jugadores deben hacerte reír. ¡Pero tu no puedes reírte!");
        pageTexts.add("¿Qué es lo que mas te avergüenza?");
        pageTexts.add("Envía un SMS utilizando tu nariz únicamente");

        SliderPagerAdapter adapter = new SliderPagerAdapter(EsInAppExample5Activity.this,pageImages,pageTexts);
        pager.setAdapter(adapter);
        tabIndicator.setupWithViewPager(pager,true);

        pageSwitchTimer = new Timer();
        // The first advance comes after 4 s, then one every 6 s; the timer thread posts each step
        // to the UI thread.
        pageSwitchTimer.scheduleAtFixedRate(new PageRotateTask(),4000,6000);

        // Runs before the click handlers are set up, so deckSelected is known when the buy button
        // is first tapped.
        updateOwnedState();

        // "01" is passed as the default; the checkbox reflects whether the string contains the
        // marker "I".
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");

        if (selectedDecks != null)
        {
            if (selectedDecks.contains("I"))
            {
                deckCheckBox.setChecked(true);
            }
            else
            {
                deckCheckBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(deckSelected)
                {
                    // When the pack is owned, the button acts as the checkbox: performClick
                    // toggles it and runs its click listener.
                    deckCheckBox.performClick();
                }
                else
                {
                    if (!billingReady)
                    {
                        showToast("Billing not initialized.");
                        return;
                    }

                    // Stays disabled until purchaseListener reports a non-OK result, so repeated
                    // taps cannot open two flows.
                    purchaseButton.setEnabled(false);
                    launchPurchase(skuIds.get(0));
                }
            }
        });

        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Is the toggle on?
                boolean on = ((CheckBox) v).isChecked();
                if (on)
                {
                    String selectedDecks =Prefs.getString(EsInAppExample5Activity.this,"SELECTED_DECKS","01");
                    // Appends the marker: "01" becomes "01I".
                    Prefs.putString(EsInAppExample5Activity.this, "SELECTED_DECKS", selectedDecks+"I");
                }
                else
                {
                    String selectedDecks=Prefs.getString(EsInAppExample5Activity.this, "SELECTED_DECKS","01");
                    // Removes every "I", so "01I" returns to "01" even if the marker was appended
                    // more than once.
                    selectedDecks = selectedDecks.replace("I", "");
                    Prefs.putString(EsInAppExample5Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });
    }

    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener()
    {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
        {
            Log.d("PURCHASE RESPONSE",  "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + billingResult.getResponseCode());
            Log.d("PURCHASE RESPONSE",  "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + purchases);

            // Each purchase in the list goes to handlePurchase; a cancel or an error re-enables
            // the button for another try.
            if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK && purchases != null)
            {
                for (Purchase purchase : purchases)
                {
                    handlePurchase(purchase);
                }
            }
            else
            {
                billingResult.getResponseCode();
                purchaseButton.setEnabled(true);
            }
        }
    };

    private void updateOwnedState()
    {
        // Scans every stored card; any card with deckId 17 means the pack is already unlocked, so
        // the price controls hide and the checkbox shows.
        cards = CardStore.getCards(getApplicationContext());
        if(cards.isEmpty()==false)
        {
            if(cards.size()>0)
            {
                for (Card card:cards)
                {
                    if (card.deckId==17)
                    {
                        unlockText.setVisibility(View.INVISIBLE);
                        priceText.setVisibility(View.INVISIBLE);
                        buyText.setVisibility(View.INVISIBLE);
                        deckCheckBox.setVisibility(View.VISIBLE);
                        deckSelected = true;
                    }
                }
            }
        }
    }

    private void handlePurchase(Purchase purchase)
    {

        // Started before consumption and independent of its outcome, so the cards are written
        // whatever onConsumeResponse reports.
        FetchEpisodesTask fetchEpisodesTask = new FetchEpisodesTask();
        fetchEpisodesTask.execute();

        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener cr = new ConsumeResponseListener()
        {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s)
            {
                Log.d("CONSUME RESPONSE",  "=====>>>>>>>>>>>> onConsumeResponse:::: " + billingResult.getResponseCode());
                Log.d("CONSUME RESPONSE",  "=====>>>>>>>>>>>> onConsumeResponse:::: " + s);
                billingResult.getResponseCode();
            }
        };

        // Consuming the in-app product lets the same product id be bought again.
        billingClient.consumeAsync(params, cr);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }


    private void launchPurchase(String sku)
    {
        // A linear search of the queried details; if no entry matches sku, no flow starts.
        for (SkuDetails skuDetails : skuList)
        {
            if(skuDetails.getSku().equals(sku))
            {
                BillingFlowParams billingParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                // Opens the billing UI; the outcome arrives later in purchaseListener, not in this
                // return value.
                BillingResult responseCode = billingClient.launchBillingFlow(this, billingParams);
                responseCode.getResponseCode();
                break;
            }
        }
    }
    private void showToast(String message)
    {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    private class PageRotateTask extends TimerTask
    {
        @Override
        public void run()
        {
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    // Wraps at the end: with six pages, item 5 goes back to 0.
                    if(pager.getCurrentItem()<pageImages.size()-1)pager.setCurrentItem(pager.getCurrentItem() + 1);
                    else pager.setCurrentItem(0);
                }
            });
        }
    }

    private class FetchEpisodesTask extends AsyncTask<String,String,Boolean>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Runs on the UI thread before the background work, swapping the price controls for
            // the progress bar.
            unlockText.setVisibility(View.INVISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            buyText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings)
        {
            Decryptor decryptor =new Decryptor();
            try
            {
                byte[] bytes =decryptor.decrypt(EsEpisode5());
                String str = new String(bytes);
                // Expects exactly one "##" separator between truths and dares; any other split
                // count writes no cards.
                String[] result = str.split("##");

                if (result.length==2)
                {
                    // Entries are separated by five pipes; for example, "a|||||b##c" yields truths
                    // a and b and dare c.
                    String[] truths= result[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares= result[1].split("\\|\\|\\|\\|\\|");

                     // Runs on the background thread before any inserts, with the same deck id 17
                     // that updateOwnedState checks.
                     CardStore.deleteDeck(EsInAppExample5Activity.this,17);
                    for (String truth : truths)
                    {
                        CardStore.addCard(EsInAppExample5Activity.this,
                                new Card(truth.trim(), CardType.TRUTH,17, CardSource.PURCHASED));
                    }
                    for (String dare : dares)
                    {
                        CardStore.addCard(EsInAppExample5Activity.this,
                                new Card(dare.trim(), CardType.DARE,17, CardSource.PURCHASED));
                    }
                }
            }
            catch (Exception e)
            {
                // A decode or storage failure is only printed; the task still returns true below.
                e.printStackTrace();
            }
            // Always true, so onPostExecute always hides the progress bar and shows the checkbox.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {


            super.onPostExecute(aBoolean);
            if (aBoolean){
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the page timer so its thread no longer posts page changes after the activity is
        // gone.
        pageSwitchTimer.cancel();
    }
}
