/*
 * Shows a French preview screen for one purchasable card pack and sells it through the Play
 * Billing library. onCreate binds the views, sets fixed French labels, opens a billing connection
 * that fetches the product price, and starts a timer that cycles a six-page sample slider. A tap
 * on the purchase area toggles the selection checkbox if the pack is already stored, or else
 * launches the billing flow. A completed purchase runs DeckLoadTask, which decrypts text from a
 * native method and stores it as truth and dare cards under deck id 29. The checkbox adds or
 * removes a "U" marker in the SELECTED_DECKS preference.
 */
package com.cyrovex.truthordare.activities.language.fr;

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

public class FrInAppExample2Activity extends AppCompatActivity {
    ViewPager viewPager;
    Timer timer;
    TabLayout tabIndicator;
    List<String> questions;
    List<Integer> imageIds;
    BillingClient billingClient;
    List<SkuDetails> skuDetailsList;
    /**
     * Set only once the SKU details query returns a non-null list, even an empty one; the purchase
     * click checks it before launching billing.
     */
    private boolean billingReady = false;
    private RelativeLayout purchaseButton;
    TextView priceText,tryItText,unlockText,packNameText,exampleLabel,exampleTruthText,exampleDareText,overviewText;
    private CheckBox selectCheckBox;
    /**
     * True once refreshOwnedState finds a stored card with deck id 29; the purchase click then
     * toggles the checkbox instead of buying.
     */
    private Boolean owned = false;
    private ProgressBar progressBar;


    List<Card> decks;
    /**
     * Implemented in the native library loaded below; its return value is the encrypted input that
     * DeckLoadTask passes to Decryptor.
     */
    public native String FrEpisode2();
    ArrayList<String> productIds;
    static {
        // The static initializer runs when the class is initialized, so the library is loaded
        // before any instance can call FrEpisode2.
        System.loadLibrary("mylib");
    }

    /**
     * Scans every stored card for deck id 29, which is the id DeckLoadTask writes purchased cards
     * under. On a match it hides the price and buy texts, shows the checkbox and sets owned. It
     * reads the text views, so it must run after onCreate has bound them. With no match, the views
     * and owned stay as they are.
     */
    private void refreshOwnedState() {
        decks = CardStore.getCards(getApplicationContext());
        if (!decks.isEmpty()) {
            if (decks.size() > 0) {
                for (Card card : decks) {
                    if (card.deckId == 29) {
                        unlockText.setVisibility(View.INVISIBLE);
                        priceText.setVisibility(View.INVISIBLE);
                        tryItText.setVisibility(View.INVISIBLE);
                        selectCheckBox.setVisibility(View.VISIBLE);
                        owned = true;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP brings back an existing InAppActivity in the task and clears the activities
        // above it, instead of stacking a new copy.
        Intent myIntent = new Intent(this, InAppActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(myIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first entry is the product id used for the price lookup and the purchase, both of
        // which read index 0.
        productIds = new ArrayList<>();
        productIds.add("com.cyrovex.truthordare.couple.fr");
        skuDetailsList = new ArrayList<>();
        progressBar =  findViewById(R.id.progressbar);
        viewPager = findViewById(R.id.viewPager);
        tabIndicator = findViewById(R.id.indicator);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent myIntent = new Intent(FrInAppExample2Activity.this, InAppActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FrInAppExample2Activity.this.startActivity(myIntent);
            }
        });
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        selectCheckBox  = findViewById(R.id.checkbox);

        packNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        exampleTruthText = findViewById(R.id.extruth);
        exampleDareText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);
        exampleTruthText.setTextSize(15);
        exampleDareText.setTextSize(15);

        exampleLabel.setText("Exemple");
        exampleTruthText.setText("116 Vérité");
        exampleDareText.setText("74 Action");
        tryItText.setText("Acheter maintenant");
        packNameText.setText("Couple");
        unlockText.setText("(Débloquez 190 cartes!)");
        overviewText.setText("Jeu de préliminaires à jouer avec votre partenaire, pas vraiment pour les groupes. Essayez!");

        // purchaseListener receives the results of every billing flow launched through this
        // client; pending purchases have to be enabled before build.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The SKU query is made only after setup reports OK; on any other code
                // billingReady stays false and the purchase click shows a toast instead.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(productIds).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // The callback only checks for a non-null list, not the response code.
                            // A list without the product leaves the price text unchanged, and
                            // launchBillingFlow then finds no match.
                            if (skuDetailsList != null) {
                                billingReady = true;
                                FrInAppExample2Activity.this.skuDetailsList = skuDetailsList;
                                for (SkuDetails sd : skuDetailsList) {
                                    if (sd.getSku().equals(productIds.get(0))) {
                                        priceText.setText(sd.getPrice());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        // The slider has six pages; AutoScrollTask wraps using this list's size, so it must stay
        // the same length as questions.
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);
        imageIds.add(R.drawable.ic_audiotrack);

        questions = new ArrayList<>();
        questions.add("Penses-tu que ton/ta partenaire est le meilleur au lit et pourquoi ?");
        questions.add("Jeu de rôle : La masseuse et son client !");
        questions.add("Quelle est ta zone érogène la plus sensible ?");
        questions.add("Cache un objet dans tes sous-vêtements. Ton partenaire doit deviner ce que c'est avec les mains.");
        questions.add("Quelle est la position sexuelle qui t'excite le plus ?");
        questions.add("Aspire la lèvre supérieure de ton/ta partenaire");

        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter(this, imageIds, questions);
        viewPager.setAdapter(pagerAdapter);

        tabIndicator.setupWithViewPager(viewPager, true);

        timer = new Timer();
        // The first advance comes after 4 seconds and each later one every 6 seconds. The task
        // runs on the Timer's own thread, which is why it posts to the UI thread.
        timer.scheduleAtFixedRate(new AutoScrollTask(), 4000, 6000);

        refreshOwnedState();


        // The checkbox starts checked when the stored string holds a "U" anywhere. With the
        // default "01" it starts unchecked.
        String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        if (selectedDecks != null) {
            if (selectedDecks.contains("U")) {
                selectCheckBox.setChecked(true);
            } else {
                selectCheckBox.setChecked(false);
            }
        }
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (owned) {
                    // performClick toggles the checkbox and runs its click listener, so the
                    // preference is updated just as if the checkbox were tapped.
                    selectCheckBox.performClick();
                    return;
                }

                if (!billingReady) {
                    showToast("Billing not initialized.");
                    return;
                }

                // Disabled so repeated taps can't launch a second flow. It is enabled again only
                // when a purchase result is not OK or has no purchases.
                purchaseButton.setEnabled(false);
                launchBillingFlow(productIds.get(0));
            }
        });
        findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                if (checkbox.isChecked()) {
                    String selectedDecks = Prefs.getString(FrInAppExample2Activity.this, "SELECTED_DECKS", "01");
                    // Checking appends the marker, e.g. "01" becomes "01U". Unchecking removes
                    // every "U", so "01UU" also goes back to "01".
                    selectedDecks = selectedDecks + "U";
                    Prefs.putString(FrInAppExample2Activity.this, "SELECTED_DECKS", selectedDecks);
                } else {
                    String selectedDecks = Prefs.getString(FrInAppExample2Activity.this, "SELECTED_DECKS", "01");
                    selectedDecks = selectedDecks.replace("U", "");
                    Prefs.putString(FrInAppExample2Activity.this, "SELECTED_DECKS", selectedDecks);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops the auto-scroll task so it no longer posts page changes after
        // the activity is destroyed.
        timer.cancel();
    }

    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With six images the index runs 0 to 5: pages 0 to 4 move forward one step,
                    // and page 5 wraps back to 0.
                    if (viewPager.getCurrentItem() < imageIds.size() - 1) {
                        // Jump to right-side
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        // Jump to the initial position from right-side
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



        private PurchasesUpdatedListener purchaseListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                    // Only purchases in the PURCHASED state are processed; other states in an OK
                    // result are skipped, and the button stays disabled.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                consumePurchase(purchase);
                            }
                        }
                    } else {
                        // Purchase canceled or failed
                        purchaseButton.setEnabled(true);
                    }
                }
            };



    /**
     * Starts the deck load and the consume call together; DeckLoadTask does not wait for the
     * consume result. Consuming lets the same in-app product be bought again later.
     */
    private void consumePurchase(Purchase purchase) {
        DeckLoadTask loadTask  = new DeckLoadTask();
        loadTask.execute();

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // handle the success of the consume operation.
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    private void launchBillingFlow(String productId) {
        // Looks up the SKU details cached by the query in onCreate; if no entry matches the id, no
        // flow is launched.
        for (SkuDetails sd : skuDetailsList) {
            if (sd.getSku().equals(productId)) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(sd).build();
                BillingResult result = billingClient.launchBillingFlow(this, billingFlowParams);
                result.getResponseCode();
                break;
            }
        }
    }



    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, which runs on a
     * worker thread. The UI switches from the price texts to the progress bar, then to the
     * checkbox.
     */
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Decryptor decryptor = new Decryptor();
            try {
                byte[] decrypted = decryptor.decrypt(FrEpisode2());
                // The decrypted text must split into exactly two parts on "##": truths first, then
                // dares. Any other count stores nothing, but the task still reports success.
                String[] decodeString2 = new String(decrypted).split("##");
                if (decodeString2.length == 2) {
                    String truths = decodeString2[0].toString();
                    // The regex escapes each pipe, so the separator is five literal "|" characters
                    // in a row. Entries are trimmed before storing.
                    String[] truth = truths.split("\\|\\|\\|\\|\\|");

                    String dares = decodeString2[1];
                    String[] dare = dares.split("\\|\\|\\|\\|\\|");

                    int selectiveDeckId = 29;
                    // Runs before the inserts, so the cards for deck 29 are written right after
                    // this call.
                    CardStore.deleteDeck(FrInAppExample2Activity.this, selectiveDeckId);
                    for (String s : truth) {
                        CardStore.addCard(FrInAppExample2Activity.this, new Card(s.trim(), CardType.TRUTH, selectiveDeckId, CardSource.PURCHASED));
                    }
                    for (String s : dare) {
                        CardStore.addCard(FrInAppExample2Activity.this, new Card(s.trim(), CardType.DARE, selectiveDeckId, CardSource.PURCHASED));
                    }
                }
            }catch(Exception e) {
                e.printStackTrace();
            }
            // Returns true even after an exception or a malformed split, so onPostExecute always
            // hides the progress bar and shows the checkbox.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                progressBar.setVisibility(View.GONE);
                selectCheckBox.setVisibility(View.VISIBLE);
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
     * A long-length toast shown on the current activity; the purchase click uses it when billing
     * isn't ready.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
