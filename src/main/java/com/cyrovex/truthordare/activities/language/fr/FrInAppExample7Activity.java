/*
 * Shows a preview and purchase screen for one French card pack, with a slideshow of six sample
 * questions on a timer, pack texts, and a price fetched through Google Play Billing. onCreate
 * connects the BillingClient and queries the single SKU, and once details arrive billingReady lets
 * the purchase button launch the billing flow. A successful purchase reaches purchasesListener,
 * which calls handlePurchase to start LoadDeckTask and consume the token. The task decrypts the
 * deck string from the native library and rewrites deck 34 in CardStore. updateDeckVisibility
 * checks CardStore for that deck to mark the pack unlocked, after which the checkbox toggles a "Z"
 * marker in the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.fr;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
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

public class FrInAppExample7Activity extends AppCompatActivity {
    static {
        // The static initializer loads the native library when the class loads, so FrEpisode7 can
        // be called later from LoadDeckTask.
        System.loadLibrary("mylib");
    }

    /**
     * Set only once the SKU details query returns a non-null list; the purchase button checks it
     * before launching a billing flow.
     */
    private boolean billingReady = false;
    List<SkuDetails> skuDetailsList;
    /**
     * Becomes true when updateDeckVisibility finds a stored card of deck 34; the purchase button
     * then toggles the checkbox instead of buying.
     */
    private Boolean unlocked = false;
    BillingClient billingClient;
    private ProgressBar progressBar;
    List<Card> cards;
    private CheckBox checkBox;
    TextView packOverview;
    TextView productPrice;
    TextView unlockText;
    TextView exampleLabel;
    TextView exampleTruth;
    TextView exampleDare;
    TextView tryItText;
    TextView packName;

    ViewPager viewPager;
    Timer timer;
    TabLayout tabLayout;
    private RelativeLayout purchaseButton;
    List<String> questions;
    List<Integer> images;

    ArrayList<String> skuIds;

    // Encrypted deck contents, provided by the native library
    public native String FrEpisode7();

    /**
     * On response code 0 (OK in the billing library) with purchases, each purchase is handled;
     * otherwise the button, which was disabled at click time, is enabled again so the user can
     * retry.
     */
    private PurchasesUpdatedListener purchasesListener = (result, purchases) -> {
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            result.getResponseCode();
            purchaseButton.setEnabled(true);
        }
    };

    /**
     * Advances one page per tick and wraps: with six images, page 5 goes back to 0. The Timer runs
     * on its own thread, so the change is posted with runOnUiThread.
     */
    private class PageRotationTask extends TimerTask{
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    viewPager.setCurrentItem(viewPager.getCurrentItem()<images.size()-1 ?
                            viewPager.getCurrentItem()+1:0);

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Returns to InAppActivity with CLEAR_TOP, so activities above an existing instance are
        // cleared instead of stacking a new screen, the same as the on-screen back button.
        Intent intent = new Intent(FrInAppExample7Activity.this, InAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_in_app_example);

        // Only one SKU is listed; index 0 is used both to match the price and to start the
        // purchase.
        skuIds = new ArrayList<>();
        skuIds.add("com.cyrovex.truthordare.teen.fr");

        skuDetailsList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        viewPager= findViewById(R.id.viewPager);

        tabLayout= findViewById(R.id.indicator);

        View back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent intent = new Intent(FrInAppExample7Activity.this, InAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        purchaseButton = findViewById(R.id.purchasebtn);
        productPrice = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        checkBox = findViewById(R.id.checkbox);
        packName = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        exampleTruth = findViewById(R.id.extruth);
        exampleDare = findViewById(R.id.exdare);
        packOverview = findViewById(R.id.pack_overview);

        exampleTruth.setTextSize(15);
        exampleDare.setTextSize(15);

        exampleLabel.setText("Exemple");
        exampleTruth.setText("73 Vérité");
        exampleDare.setText("78 Action");
        tryItText.setText("Acheter maintenant");
        packName.setText("Ados Prime");

        unlockText.setText("(Débloquez 151 cartes!)");
        packOverview.setText("Le jeu parfait pour rassembler tous vos amis et voir à quel point ils peuvent s'embarrasser. La clé est de ne pas prendre les choses trop au sérieux.");

        // Initialize the BillingClient
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();

        // Start the billing client connection
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Details are queried only after a successful setup; any other code leaves
                // billingReady false.
                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready.
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuIds).setType("inapp");

                    // The lambda parameter shadows the field, so the list is stored through
                    // FrInAppExample7Activity.this; the price is shown only for the entry whose
                    // SKU matches skuIds.get(0).
                    billingClient.querySkuDetailsAsync(params.build(), (billingResult1, skuDetailsList) -> {
                        if (skuDetailsList != null) {
                            billingReady = true;
                            FrInAppExample7Activity.this.skuDetailsList = skuDetailsList;
                            for (SkuDetails skuDetails : skuDetailsList) {
                                if(skuDetails.getSku().equals(skuIds.get(0))){
                                    productPrice.setText(skuDetails.getPrice());
                                }
                            }
                        }
                    });
                }
            }

            // No reconnection is attempted, so billingReady keeps whatever value it had.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // Six entries, paired by index with the six questions in SliderPagerAdapter;
        // PageRotationTask uses images.size() as the page count.
        images= new ArrayList<>();
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);
        images.add(R.drawable.ic_audiotrack);

        questions= new ArrayList<>();
        questions.add("As-tu déjà embrassé quel qu'un sur la bouche ?");
        questions.add("Tu as 1 minute pour faire deviner une chanson avec de l'eau dans la bouche");
        questions.add("Que fais-tu avant de t'endormir ?");
        questions.add("Fais un massage au joueur à ta gauche durant 2 minutes");
        questions.add("Quelle est ta plus grande honte ?");
        questions.add("Fais un bisou sur la joue du joueur en face de toi");

        SliderPagerAdapter adapter = new SliderPagerAdapter(this,images,questions);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager,true);

        // First rotation comes after 4 seconds, then one every 6 seconds.
        timer= new Timer();
        timer.scheduleAtFixedRate(new PageRotationTask(),4000,6000);

        // Runs before the click listeners are set, so unlocked is already known when the purchase
        // button is first pressed.
        updateDeckVisibility();

        // The checkbox mirrors whether "Z" appears in SELECTED_DECKS; the default "07" holds no
        // "Z", so it starts unchecked.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "07");
        if (selectedDecks != null) {
            if(selectedDecks.contains("Z")){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
        }

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlocked) {
                    // performClick toggles the checkbox and fires its listener, so the preference
                    // changes exactly as if the box were tapped.
                    checkBox.performClick();
                } else {
                    if (billingReady) {
                        // Disabling blocks a second launch while a flow is open; purchasesListener
                        // re-enables it only on failure.
                        purchaseButton.setEnabled(false);
                        launchPurchaseFlow(skuIds.get(0));
                    }else{
                        showToast("Billing not initialized.");
                    }
                }
            }
        });


        // Same view as the checkBox field, looked up again to attach the listener.
        View checkboxView = findViewById(R.id.checkbox);
        checkboxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                String currentDecks;

                // isChecked already holds the new state here. Checking appends "Z", so "01"
                // becomes "01Z"; unchecking removes every "Z", so "01Z" becomes "01".
                if (checkBox.isChecked()) {
                    currentDecks = Prefs.getString(FrInAppExample7Activity.this, "SELECTED_DECKS", "01");
                    currentDecks += "Z";
                    Prefs.putString(FrInAppExample7Activity.this, "SELECTED_DECKS", currentDecks);
                } else {
                    currentDecks = Prefs.getString(FrInAppExample7Activity.this, "SELECTED_DECKS", "01");
                    currentDecks = currentDecks.replace("Z", "");
                    Prefs.putString(FrInAppExample7Activity.this, "SELECTED_DECKS", currentDecks);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops rotation tasks from posting to views of a destroyed activity.
        timer.cancel();
    }

    /**
     * Scans every stored card, and any card with deckId 34 hides the price texts, shows the
     * checkbox and sets unlocked; an empty list returns early and leaves the pack locked.
     */
    private void updateDeckVisibility() {
        cards = CardStore.getCards(getApplicationContext());
        if (cards.isEmpty() || cards.size() <= 0) return;
        for(Card card : cards)
        {
            if(card.deckId != 34) continue;
            unlockText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            unlocked = true;
        }
    }

    /**
     * The deck load is started first, then the purchase is consumed, which lets the product be
     * bought again while the loaded cards stay in CardStore; the consume result is read and
     * discarded.
     */
    private void handlePurchase(Purchase purchase) {
        new FrInAppExample7Activity.LoadDeckTask().execute();
        // Load the deck, then consume the purchase
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            billingResult.getResponseCode();
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Launches the flow with the SkuDetails whose SKU matches skuId, stopping at the first match;
     * if none matches, no flow is launched.
     */
    private void launchPurchaseFlow(String skuId) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(skuId)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(this, flowParams).getResponseCode();
                break;
            }
        }
    }

    /**
     * Decryption and database writes run in doInBackground, off the UI thread.
     */
    private class LoadDeckTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            Decryptor decryptor = new Decryptor();
            try {
                byte[] bytes = decryptor.decrypt(FrEpisode7());
                String decryptedString = new String(bytes);
                // Truths and dares are separated by "##", single cards by "|||||"
                String[] cardSet = decryptedString.split("##");
                // Only a string that splits into exactly two parts is stored; any other shape
                // writes nothing.
                if(cardSet.length == 2) {
                    // Each pipe is escaped because split takes a regex, where a bare "|" means
                    // alternation.
                    String[] truths = cardSet[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dares = cardSet[1].split("\\|\\|\\|\\|\\|");
                    Card card;
                    Integer deckId = 34;

                    // Clearing deck 34 first keeps a repeated purchase or reload from storing the
                    // same cards twice.
                    CardStore.deleteDeck(FrInAppExample7Activity.this, deckId);

                    for (String s : truths) {
                        // Each text is trimmed so whitespace around separators does not end up in
                        // the card.
                        card = new Card(s.trim(), CardType.TRUTH, deckId, CardSource.PURCHASED);
                        CardStore.addCard(FrInAppExample7Activity.this, card);
                    }

                    for (String s : dares) {
                        card = new Card(s.trim(), CardType.DARE, deckId, CardSource.PURCHASED);
                        CardStore.addCard(FrInAppExample7Activity.this, card);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the background work, swapping the price
            // texts for the progress bar.
            unlockText.setVisibility(View.INVISIBLE);
            productPrice.setVisibility(View.INVISIBLE);
            tryItText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // doInBackground returns true on every path, so this branch always runs, hiding the
            // progress bar and showing the checkbox.
            if(result) {
                progressBar.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shown with LENGTH_LONG; used when the purchase button is pressed before billing details
     * arrive.
     */
    private void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
