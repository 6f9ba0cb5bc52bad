/*
 * Shows a French-labelled preview screen for a paid card pack and sells it as a single in-app
 * product through the billing library. onCreate binds the views, connects the BillingClient,
 * fetches the product's price, starts an auto-scrolling slider of sample questions and checks
 * which decks are already stored. A purchase button tap launches the billing flow. A completed
 * purchase arrives in purchaseListener and is consumed in handlePurchase, and only a successful
 * consume starts DeckLoadTask, which decrypts five packs from native code into CardStore as decks
 * 2 to 6. The checkbox adds or removes "7" in the SELECTED_DECKS preference.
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
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.activities.InAppActivity;
import com.cyrovex.truthordare.activities.SliderPagerAdapter;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Decryptor;
import com.cyrovex.truthordare.utils.Prefs;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FrInAppExample8Activity extends AppCompatActivity {

    /**
     * Refilled from CardStore on every updateUnlockState call and read only there, to work out
     * which deck ids are stored.
     */
    List<Card> cards;
    private RelativeLayout purchaseButton;
    /**
     * Becomes true only in updateUnlockState, when decks 2 to 6 are all stored. From then on the
     * purchase button toggles the checkbox instead of starting a purchase.
     */
    private Boolean allDecksOwned = false;
    private CheckBox deckCheckBox;
    private ProgressBar progressBar;
    TextView priceText, tryItText, unlockText, packageNameText, exampleLabel, exampleTruthText,
            exampleDareText, overviewText;

    ArrayList<String> skuIds;
    /**
     * Starts empty and is replaced by the query result once billing connects. launchPurchase
     * searches it, so a purchase cannot be launched before the query returns.
     */
    List<SkuDetails> skuDetails;
    List<Integer> iconIds;
    List<String> questions;
    BillingClient billingClient;

    ViewPager pager;
    Timer sliderTimer;
    TabLayout tabs;
    /**
     * Set only when the product query returns a non-null list. The purchase click handler checks
     * it so the flow is never launched with no SkuDetails to match.
     */
    private boolean billingReady = false;
    /**
     * Receives the outcome of every billing flow launched by launchPurchase, after the purchase
     * screen closes.
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Response code 0 is the billing library's OK code. A null list is handled like a
            // failure.
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                billingResult.getResponseCode();
                // The click handler disabled the button before launching. On cancellation or error
                // it is re-enabled here so the user can try again.
                purchaseButton.setEnabled(true);
            }
        }
    };

    static {
        // Runs once when the class loads, so the native methods at the end of the class resolve
        // before DeckLoadTask calls them.
        System.loadLibrary("mylib");
    }

    /**
     * Shows the owned state when decks 2 to 6 are all present; otherwise the pricing views stay as
     * laid out.
     */
    private void updateUnlockState() {
        cards = CardStore.getCards(getApplicationContext());
        String deckNumbers = "";
        // For an empty store no deck numbers are gathered and the screen stays in its for-sale
        // state.
        if (!cards.isEmpty() && cards.size() > 0) {
            for (Card card : cards) {
                // Deck ids are joined into one string, e.g. cards in decks 2, 3, 4, 5 and 6 give
                // "23456…", and each contains check below then succeeds.
                deckNumbers += String.valueOf(card.deckId);
            }
            // Decks 2 to 6 together make up the full unlock
            if (deckNumbers.contains("2") && deckNumbers.contains("3")
                    && deckNumbers.contains("4") && deckNumbers.contains("5")
                    && deckNumbers.contains("6")) {
                // INVISIBLE rather than GONE keeps the layout spacing while the checkbox takes
                // their place.
                unlockText.setVisibility(View.INVISIBLE);
                priceText.setVisibility(View.INVISIBLE);
                tryItText.setVisibility(View.INVISIBLE);
                deckCheckBox.setVisibility(View.VISIBLE);
                allDecksOwned = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike the on-screen back button, this path plays no click sound.
        Intent myIntent = new Intent(this, InAppActivity.class);
        // CLEAR_TOP brings an existing InAppActivity forward and finishes the activities stacked
        // above it instead of adding a second copy.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_example);
        skuIds = new ArrayList<>();
        // The only product id. skuIds.get(0) elsewhere always refers to this entry.
        skuIds.add("com.cyrovex.truthordare.unlockall");
        skuDetails = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar);
        pager = findViewById(R.id.viewPager);
        tabs = findViewById(R.id.indicator);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(getApplicationContext());
                Intent myIntent = new Intent(FrInAppExample8Activity.this, InAppActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
            }
        });
        purchaseButton = findViewById(R.id.purchasebtn);
        priceText = findViewById(R.id.productprice);
        tryItText = findViewById(R.id.tryit);
        unlockText = findViewById(R.id.text);
        deckCheckBox = findViewById(R.id.checkbox);
        packageNameText = findViewById(R.id.pkname);
        exampleLabel = findViewById(R.id.ex);
        exampleTruthText = findViewById(R.id.extruth);
        exampleDareText = findViewById(R.id.exdare);
        overviewText = findViewById(R.id.pack_overview);
        // setTextSize with a bare float is in scaled pixels, so both examples follow the user's
        // font-size setting.
        exampleTruthText.setTextSize(15);
        exampleDareText.setTextSize(15);
        exampleLabel.setText("Exemple");
        exampleTruthText.setText("70 Vérité");
        exampleDareText.setText("80 Action");
        tryItText.setText("Acheter maintenant");
        unlockText.setText("(Débloquez 135 cartes!)");
        overviewText.setText("");
        // Pending purchases still reach purchaseListener, but with a state other than PURCHASED,
        // so handlePurchase ignores them.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
        // Connection is asynchronous. Until the product query below returns, billingReady stays
        // false and purchase taps only show a toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    // "inapp" asks for one-time products rather than subscriptions.
                    params.setSkusList(skuIds).setType("inapp");
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            // Only list nullness is checked here, not the response code, before
                            // billing is marked ready.
                            if (list != null) {
                                billingReady = true;
                                skuDetails = list;
                                for (SkuDetails details : skuDetails) {
                                    // The price string comes already formatted for the user's
                                    // store currency.
                                    if (details.getSku().equals(skuIds.get(0))) {
                                        priceText.setText(details.getPrice());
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
        // Six identical icons, one for each of the six sample questions below. AutoScrollTask uses
        // this list's size as the page count.
        iconIds = new ArrayList<>();
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        iconIds.add(R.drawable.ic_audiotrack);
        questions = new ArrayList<>();
        questions.add(
                "Name the two ugliest people in this room (opposite sex) " +
                        "and whom would you rather sleep with?");
        questions.add("Get slapped by the strongest person in this room, someone records it.");
        questions.add(
                "If you had to masturbate to someone's nude pictures from this room, " +
                        "who would it be?");
        questions.add("Post a mean status about a celebrity that died recently.");
        questions.add("Who is the least successful person in this room?");
        questions.add("Walk up to a stranger and try to convert them to Scientology.");
        pager.setAdapter(new SliderPagerAdapter(this, iconIds, questions));
        tabs.setupWithViewPager(pager, true);
        sliderTimer = new Timer();
        // The first automatic page change comes after 4 seconds, then one every 6 seconds at a
        // fixed rate.
        sliderTimer.scheduleAtFixedRate(new AutoScrollTask(), 4000, 6000);
        // Must run after the views above are bound, since it changes their visibility.
        updateUnlockState();
        // The default "07" contains "7", so with no saved preference the checkbox starts checked.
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
            public void onClick(View v) {
                // performClick toggles the checkbox and also runs its click listener, so the
                // preference update below happens too.
                if (allDecksOwned) {
                    deckCheckBox.performClick();
                } else {
                    if (!billingReady) {
                        showToast("Billing not initialized.");
                        return;
                    } else {
                        // Disabled before launching so repeated taps cannot start several flows.
                        // purchaseListener re-enables it on failure.
                        purchaseButton.setEnabled(false);
                    }
                    launchPurchase(skuIds.get(0));
                }
            }
        });

        // By the time onClick runs, the checkbox has already toggled, so isChecked gives the new
        // state.
        findViewById(R.id.checkbox).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox ckb = (CheckBox) v;
                        if (ckb.isChecked()) {
                            String selected = Prefs.getString(FrInAppExample8Activity.this,
                                    "SELECTED_DECKS", "01");
                            // Appends without checking for an existing "7", e.g. "01" becomes
                            // "017".
                            selected = selected + "7";
                            Prefs.putString(FrInAppExample8Activity.this,
                                    "SELECTED_DECKS", selected);
                        } else {
                            String selected = Prefs.getString(FrInAppExample8Activity.this,
                                    "SELECTED_DECKS", "01");
                            // Removes every "7", so "0177" from repeated checks still becomes
                            // "01".
                            selected = selected.replace("7", "");
                            Prefs.putString(FrInAppExample8Activity.this,
                                    "SELECTED_DECKS", selected);
                        }
                    }
                });
    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread, where
     * ViewPager must be touched.
     */
    private class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Wraps to the start. With six pages, page 5 goes to 0 and any other page n
                    // goes to n+1.
                    if (pager.getCurrentItem() < iconIds.size() - 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    /**
     * Called once for each purchase reported as successful to purchaseListener.
     */
    private void handlePurchase(Purchase purchase) {
        // Pending or unspecified purchases are skipped, so no decks load until payment completes.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Consuming the token lets the same product be bought again later.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == 0) {
                    // Decks are written only after the consume succeeds. A failed consume leaves
                    // the store unchanged.
                    new DeckLoadTask().execute();
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Looks up the SkuDetails that match sku. If none match, no flow is launched.
     */
    private void launchPurchase(String sku) {
        for (SkuDetails details : skuDetails) {
            if (details.getSku().equals(sku)) {
                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(details)
                                .build();
                // The returned code is not used. The real outcome arrives later through
                // purchaseListener.
                billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
                break;
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts page changes after the activity is gone.
        sliderTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Writes the five purchased decks on a background thread and swaps the progress bar for the
     * checkbox when it finishes.
     */
    private class DeckLoadTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... msg) {
            // One Decryptor serves all five packs in turn.
            Decryptor decryptor = new Decryptor();
            // Each pack decodes to "truths##dares", entries separated by "|||||"
            try {
                // The native method's string is decrypted and the bytes are rebuilt into text with
                // the platform default charset.
                String deckData = new String(decryptor.decrypt(OpenBaburav()));
                String[] split = deckData.split("##");
                // Anything other than exactly two parts skips the deck. For example "a##" splits
                // to one part, because split drops trailing empty strings, so the stored deck is
                // left as it was.
                if (split.length == 2) {
                    // Each pipe is escaped because split takes a regex, where a bare "|" means
                    // alternation.
                    String[] truthData = split[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareData = split[1].split("\\|\\|\\|\\|\\|");
                    // The old deck is cleared first, so loading again replaces its cards rather
                    // than duplicating them.
                    CardStore.deleteDeck(FrInAppExample8Activity.this, 2);
                    for (String str : truthData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.TRUTH, 2, CardSource.PURCHASED));
                    }
                    for (String str : dareData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.DARE, 2, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                // Each pack has its own try block, so one failing pack does not stop the others
                // from loading.
                e.printStackTrace();
            }
            try {
                // Same steps as above for deck 3.
                String deckData = new String(decryptor.decrypt(OpenRaju()));
                String[] split = deckData.split("##");
                if (split.length == 2) {
                    String[] truthData = split[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareData = split[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(FrInAppExample8Activity.this, 3);
                    for (String str : truthData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.TRUTH, 3, CardSource.PURCHASED));
                    }
                    for (String str : dareData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.DARE, 3, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same steps for deck 4.
                String deckData = new String(decryptor.decrypt(OpenShyam()));
                String[] split = deckData.split("##");
                if (split.length == 2) {
                    String[] truthData = split[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareData = split[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(FrInAppExample8Activity.this, 4);
                    for (String str : truthData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.TRUTH, 4, CardSource.PURCHASED));
                    }
                    for (String str : dareData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.DARE, 4, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same steps for deck 5.
                String deckData = new String(decryptor.decrypt(OpenAnuradha()));
                String[] split = deckData.split("##");
                if (split.length == 2) {
                    String[] truthData = split[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareData = split[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(FrInAppExample8Activity.this, 5);
                    for (String str : truthData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.TRUTH, 5, CardSource.PURCHASED));
                    }
                    for (String str : dareData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.DARE, 5, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same steps for deck 6.
                String deckData = new String(decryptor.decrypt(OpenDeviPrashad()));
                String[] split = deckData.split("##");
                if (split.length == 2) {
                    String[] truthData = split[0].toString().split("\\|\\|\\|\\|\\|");
                    String[] dareData = split[1].split("\\|\\|\\|\\|\\|");
                    CardStore.deleteDeck(FrInAppExample8Activity.this, 6);
                    for (String str : truthData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.TRUTH, 6, CardSource.PURCHASED));
                    }
                    for (String str : dareData) {
                        CardStore.addCard(FrInAppExample8Activity.this,
                                new Card(str.trim(), CardType.DARE, 6, CardSource.PURCHASED));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true, even when every pack failed, so the post-execute step always runs.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                progressBar.setVisibility(View.GONE);
                // The checkbox appears here, but allDecksOwned stays as updateUnlockState last set
                // it.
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
     * The five native methods are implemented in the library loaded by the static block. Each
     * returns the string that DeckLoadTask passes to Decryptor.decrypt.
     */
    public native String OpenAnuradha();

    public native String OpenBaburav();

    public native String OpenDeviPrashad();

    public native String OpenRaju();

    public native String OpenShyam();
}
