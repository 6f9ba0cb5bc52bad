/*
 * Sells a single in-app product through Google Play Billing and, after purchase, installs five
 * card decks whose text comes from the native library. onCreate sets Italian labels, connects the
 * billing client, fetches the product's price and starts a rotating pager of sample prompts. The
 * purchase button starts the billing flow. purchaseListener passes each completed purchase to
 * handlePurchase, which consumes it and then runs LoadDecksTask. That task rebuilds decks 2 to 6
 * in CardStore off the UI thread. A checkbox adds or removes deck "7" in the SELECTED_DECKS
 * preference, and updateUnlockState shows that checkbox instead of the price once all five decks
 * exist.
 */
package com.cyrovex.truthordare.activities.language.it;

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

public class ItInAppExample5Activity extends AppCompatActivity {

    /**
     * Set true only by updateUnlockState, when decks 2 through 6 are all present; while true, the
     * purchase button toggles the deck checkbox instead of buying.
     */
    private Boolean unlocked = false;

    private ProgressBar progressBar;
    private RelativeLayout purchaseButton;
    private CheckBox deckCheckBox;
    TextView infoText,priceText,tryItText,packageNameText,exampleLabel,exampleTruthText,exampleDareText,overviewText;

    BillingClient billingClient;
    List<SkuDetails> skuDetailsList;
    /**
     * Becomes true only after the product details query returns a non-null list; until then,
     * purchase clicks only show a toast.
     */
    private boolean billingReady = false;
    /**
     * Holds exactly one product id; index 0 is used both to match the price in the details
     * response and to start the purchase.
     */
    ArrayList<String> skuIds;

    ViewPager pager;
    /**
     * Drives the pager auto-rotation; it is cancelled in onDestroy.
     */
    Timer timer;
    TabLayout tabLayout;
    /**
     * Only its size is used by PageRotateTask, so its six entries set the rotation period of six
     * pages.
     */
    List<Integer> iconIds;
    List<String> prompts;

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first; the intent then brings InAppActivity
        // back, and CLEAR_TOP removes any activities above an existing instance of it.
        super.onBackPressed();

        Intent intent = new Intent(ItInAppExample5Activity.this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    List<Card> cards;

    static {
        // Loads the native library once per class load, before any of the native methods below can
        // be called.
        System.loadLibrary("mylib");
    }
    /**
     * Each native method returns a string that LoadDecksTask passes to Decryptor.decrypt; each one
     * supplies one deck, for deck ids 2, 3, 4, 5 and 6 in declaration order.
     */
    public native String OpenBaburav ();
    public native String OpenRaju ();
    public native String OpenShyam ();
    public native String OpenAnuradha ();
    public native String OpenDeviPrashad ();


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);


        skuIds = new ArrayList<>();
        // Single in-app product that unlocks all five decks at once.
        skuIds.add("com.cyrovex.truthordare.unlockall");  //In App Product ID
        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);

        // The back button does the same navigation as onBackPressed, and also plays a click sound,
        // but does not call finish itself.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent = new Intent(ItInAppExample5Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        infoText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packageNameText  = findViewById(R.id.pkname);
        exampleLabel  = findViewById(R.id.ex);
        exampleTruthText  = findViewById(R.id.extruth);
        exampleDareText  = findViewById(R.id.exdare);
        overviewText  = findViewById(R.id.pack_overview);


        // Shrinks the example labels so the Italian counts fit; the texts below are fixed and do
        // not come from CardStore.
        exampleTruthText.setTextSize(15);
        exampleDareText.setTextSize(15);

        exampleLabel.setText("Esempio");
        exampleTruthText.setText("70 Verità");
        exampleDareText.setText("80 Obbligo");

        tryItText.setText("Acquista ora");
        infoText.setText("(Sblocca 135 carte!)");
        overviewText.setText("");


        // The purchase listener is attached at build time, so every purchase result, including
        // cancellations, arrives in purchaseListener rather than at the launch call.
        billingClient = BillingClient.newBuilder(ItInAppExample5Activity.this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous. The details query runs only inside the OK branch, so on
        // a failed setup billingReady stays false and the price text is never filled.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query purchases here.
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    // Queries the product as a one-time in-app item; its id must match skuIds for
                    // the price lookup below to find it.
                    params.setSkusList(skuIds)
                     .setType(BillingClient.SkuType.INAPP);

                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                      @Nullable List<SkuDetails> skuDetailsList) {
                            // Process the result.
                            if(skuDetailsList!=null){
                                // A non-null list enables purchasing even if it is empty. In that
                                // case launchPurchaseFlow finds no match and starts no flow.
                                billingReady = true;
                                // The callback parameter shadows the field, so the qualified name
                                // is needed to store the result for launchPurchaseFlow.
                                ItInAppExample5Activity.this.skuDetailsList = skuDetailsList;

                                for (SkuDetails skuDetails : skuDetailsList) {
                                    if (skuDetails.getSku().equals(skuIds.get(0))) {

                                        // Price text is the store-formatted string, already
                                        // localized with its currency.
                                        priceText.setText(skuDetails.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // A dropped connection is not retried here; billingClient keeps its state and
            // billingReady is not reset.
            @Override
            public void onBillingServiceDisconnected() {}
        });

        iconIds = new ArrayList<> ();
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);

        prompts = new ArrayList<>();

        prompts.add("Name the two ugliest people in this room (opposite sex) and whom would you rather sleep with?");
        prompts.add("Get slapped by the strongest person in this room, someone records it.");
        prompts.add("If you had to masturbate to someone's nude pictures from this room, who would it be?");
        prompts.add("Post a mean status about a celebrity that died recently.");
        prompts.add("Who is the least successful person in this room?");
        prompts.add("Walk up to a stranger and try to convert them to Scientology.");



        // The adapter receives the icon and prompt lists in parallel; position i shows iconIds[i]
        // with prompts[i].
        pager.setAdapter(new SliderPagerAdapter(ItInAppExample5Activity.this,iconIds,prompts));
        tabLayout.setupWithViewPager(pager, true);
        timer = new Timer();
        // First page change after 4 seconds, then one every 6 seconds. Fixed-rate scheduling keeps
        // catching up if runs are delayed.
        timer.scheduleAtFixedRate(new PageRotateTask(), 4000, 6000);

        // Runs before the checkbox state is read, so the purchase button's mode is known before
        // any click can arrive.
        updateUnlockState();


        // The stored value is a string of deck digits. Here the default is "07", so on a fresh
        // install the checkbox starts checked.
        String selectedDecks = Prefs.getString(
                getApplicationContext(),
                "SELECTED_DECKS",
                "07");

        if (selectedDecks!= null) {
            // A plain substring test: any "7" anywhere in the string counts as selected.
            if (selectedDecks.contains("7")) deckCheckBox.setChecked(true);
            else deckCheckBox.setChecked(false);

        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When already unlocked, performClick toggles the checkbox and runs its click
                // listener, so the preference is updated exactly as a direct tap would do it.
                if (unlocked) {
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    }
                    // Disabled before launching so repeated taps cannot start a second flow;
                    // purchaseListener enables it again on failure or cancellation.
                    purchaseButton.setEnabled(false);
                    launchPurchaseFlow(skuIds.get(0));
                }
            }
        });


        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state read here is the new state after the tap has toggled it.
                CheckBox cb = (CheckBox) v;
                if(cb.isChecked()) {
                    String selected_decks = Prefs.getString(
                            ItInAppExample5Activity.this,
                            "SELECTED_DECKS",
                            "01"
                    );
                    // Appends "7" to the stored digits. With the listener's default of "01", a
                    // first check stores "017".
                    Prefs.putString(
                            ItInAppExample5Activity.this,
                            "SELECTED_DECKS",
                            selected_decks + "7"
                    );
                } else {
                    // replace removes every "7" in the string, so duplicates left by repeated
                    // appends are cleared in one uncheck.
                    String selected_decks = Prefs.getString(
                            ItInAppExample5Activity.this,
                            "SELECTED_DECKS",
                            "01"
                    ).replace("7", "");
                    Prefs.putString(
                            ItInAppExample5Activity.this,
                            "SELECTED_DECKS",
                            selected_decks
                    );


                }
            }
        });


    }


    /**
     * Derives unlock status from the stored cards rather than from any purchase record, so it also
     * holds after reinstalling data restored into CardStore.
     */
    private void updateUnlockState() {
        cards = CardStore.getCards(
                getApplicationContext()
        );
        if (cards.isEmpty()) {
            // nothing
        } else if (cards.size() > 0) {
            // Concatenates every card's deckId into one string. For example, cards from decks 1, 2
            // and 3 give "123", and the digit checks below are substring tests on that string.
            String decks = "";
            for (Card c : cards) {
                decks += String.valueOf(c.deckId);
            }
            String _2 = "2", _3 ="3", _4 = "4", _5 = "5", _6 = "6";
            // Unlocks only when all five purchased deck ids 2 to 6 appear. One missing deck leaves
            // the price and buy text visible.
            if (
                    decks.contains(_2) &&
                    decks.contains(_3) &&
                    decks.contains(_4) &&
                    decks.contains(_5) &&
                    decks.contains(_6) 
                    ) {
                infoText.setVisibility(View.INVISIBLE);//if unlock
                priceText.setVisibility(View.INVISIBLE);
                tryItText.setVisibility(View.INVISIBLE);
                deckCheckBox.setVisibility(View.VISIBLE);
                unlocked = true;
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotation so PageRotateTask stops posting pager updates for a destroyed
        // activity.
        timer.cancel();
    }


    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                             @Nullable List<Purchase> purchases) {
           // A null list with an OK code is treated like a failure; the else branch covers user
           // cancellation and every error code.
           if (
                    billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK
                            && purchases != null
                    ) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                // Purchase failed or was cancelled: allow another attempt.
               purchaseButton.setEnabled(true);
            }
        }
    };
    /**
     * Purchases that are pending or in any other non-PURCHASED state are ignored here, so decks
     * load only once payment has completed.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Consuming the token lets the product be bought again. The decks are loaded only after
        // the consume call reports OK.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                // On a non-OK consume result nothing happens: no decks load and the button stays
                // disabled.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    new LoadDecksTask().execute();
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }



    private void launchPurchaseFlow(String productId) {
        // Linear search over the queried details. Only the first entry whose id matches is
        // launched; without a match no flow starts.
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(productId)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                // The result code of the launch is read but not kept; the outcome arrives in
                // purchaseListener instead.
                billingClient.launchBillingFlow(this, flowParams).getResponseCode();
                break;
            }
        }
    }


    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Runs its loading work off the UI thread. onPreExecute and onPostExecute run on the UI
     * thread, around doInBackground.
     */
    private class LoadDecksTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... args) {
          // One Decryptor instance is shared by all five deck blocks below.
          Decryptor decryptor = new Decryptor();
          try{
              byte[] _baburav_dare =
                      decryptor.decrypt(OpenBaburav ());
              // Decodes the decrypted bytes with the platform default charset.
              String str = new String(_baburav_dare);
              // The text must hold exactly one "##", truths before it and dares after it; any
              // other count skips this deck and leaves it unchanged.
              String[] parts = str.split("##");

              if (parts.length == 2) {

                  // Cards are separated by five literal pipes. For example "a|||||b##c" gives
                  // truths "a" and "b" and the dare "c".
                  String[] equal_Split_1 = parts[0].toString().split("\\|\\|\\|\\|\\|");
                  String[] equal_Split_2 = parts[1].split("\\|\\|\\|\\|\\|");


                  // The old deck is deleted before the cards are added, so reloading replaces deck
                  // 2 instead of duplicating its cards.
                  CardStore.deleteDeck(ItInAppExample5Activity.this, 2);

                  // Each entry is trimmed and stored as a purchased card under deck id 2, the
                  // first id checked in updateUnlockState.
                  for (String answer_equal_Split_1 : equal_Split_1) {
                      CardStore.addCard(
                              ItInAppExample5Activity.this,
                              new Card(answer_equal_Split_1.trim(), CardType.TRUTH, 2, CardSource.PURCHASED)
                      );
                  }
                  for (String answer_equal_Split_2 : equal_Split_2) {
                      CardStore.addCard(
                              ItInAppExample5Activity.this,
                              new Card(answer_equal_Split_2.trim(), CardType.DARE, 2, CardSource.PURCHASED)
                      );
                  }

              }

          }
          catch (Exception e) { e.printStackTrace();}

            // Each deck has its own try block, so an exception in one deck does not stop the later
            // decks from loading.
            try{
                byte[] _raju_dare =
                        decryptor.decrypt(OpenRaju ());
                String str = new String(_raju_dare);
                String[] parts = str.split("##");

                if (parts.length == 2) {


                    String[] equal_Split_1 = parts[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] equal_Split_2 = parts[1].split("\\|\\|\\|\\|\\|");


                    // Same steps as deck 2, using deck id 3.
                    CardStore.deleteDeck(ItInAppExample5Activity.this, 3);

                    for (String answer_equal_Split_1 : equal_Split_1) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_1.trim(), CardType.TRUTH, 3, CardSource.PURCHASED)
                        );
                    }
                    for (String answer_equal_Split_2 : equal_Split_2) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_2.trim(), CardType.DARE, 3, CardSource.PURCHASED)
                        );
                    }

                }

            }
            catch (Exception e) { e.printStackTrace();}
            try{
                byte[] _shyam_dare =
                        decryptor.decrypt(OpenShyam ());
                String str = new String(_shyam_dare);
                String[] parts = str.split("##");

                if (parts.length == 2) {

                    String[] equal_Split_1 = parts[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] equal_Split_2 = parts[1].split("\\|\\|\\|\\|\\|");


                    // Same steps, using deck id 4.
                    CardStore.deleteDeck(ItInAppExample5Activity.this, 4);

                    for (String answer_equal_Split_1 : equal_Split_1) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_1.trim(), CardType.TRUTH, 4, CardSource.PURCHASED)
                        );
                    }
                    for (String answer_equal_Split_2 : equal_Split_2) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_2.trim(), CardType.DARE, 4, CardSource.PURCHASED)
                        );
                    }

                }

            }
            catch (Exception e) { e.printStackTrace();}

            try{
                byte[] _anu_dare =
                        decryptor.decrypt(OpenAnuradha ());
                String str = new String(_anu_dare);
                String[] parts = str.split("##");

                if (parts.length == 2) {


                    String[] equal_Split_1 = parts[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] equal_Split_2 = parts[1].split("\\|\\|\\|\\|\\|");


                    // Same steps, using deck id 5.
                    CardStore.deleteDeck(ItInAppExample5Activity.this, 5);

                    for (String answer_equal_Split_1 : equal_Split_1) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_1.trim(), CardType.TRUTH, 5, CardSource.PURCHASED)
                        );
                    }
                    for (String answer_equal_Split_2 : equal_Split_2) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_2.trim(), CardType.DARE, 5, CardSource.PURCHASED)
                        );
                    }

                }

            }
            catch (Exception e) { e.printStackTrace();}

            try{
                byte[] _devi_dare =
                        decryptor.decrypt(OpenDeviPrashad ());
                String str = new String(_devi_dare);
                String[] parts = str.split("##");

                if (parts.length == 2) {

                    String[] equal_Split_1 = parts[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] equal_Split_2 = parts[1].split("\\|\\|\\|\\|\\|");


                    // Same steps, using deck id 6, the last id updateUnlockState requires.
                    CardStore.deleteDeck(ItInAppExample5Activity.this, 6);

                    for (String answer_equal_Split_1 : equal_Split_1) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_1.trim(), CardType.TRUTH, 6, CardSource.PURCHASED)
                        );
                    }
                    for (String answer_equal_Split_2 : equal_Split_2) {
                        CardStore.addCard(
                                ItInAppExample5Activity.this,
                                new Card(answer_equal_Split_2.trim(), CardType.DARE, 6, CardSource.PURCHASED)
                        );
                    }

                }

            }
            catch (Exception e) { e.printStackTrace();}


            // Returns true even when some decks failed, so onPostExecute always hides the progress
            // bar and shows the checkbox.
            return true;
        }
        @Override
        protected void onPostExecute(Boolean doneLoading) {
            super.onPostExecute(doneLoading);
            // Shows the checkbox so the new decks can be selected at once. The unlocked flag is
            // set only by updateUnlockState.
            if (doneLoading) {
                progressBar.setVisibility(View.GONE);
                deckCheckBox.setVisibility(View.VISIBLE);
            }

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the purchase texts before loading starts; the progress bar stays visible until
            // onPostExecute.
            infoText.setVisibility(View.INVISIBLE);//if unlock
            priceText.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);


        }


    }

    /**
     * Timer tasks run on the Timer's own thread, so the page change is posted to the UI thread,
     * where the ViewPager must be updated.
     */
    private class PageRotateTask extends TimerTask {

        @Override
        public void run() {

            ItInAppExample5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Advances one page and wraps to 0 after the last page. With six icons, page 5
                    // goes back to page 0.
                    if (pager.getCurrentItem() < iconIds.size() - 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            });
        }

    }


}
