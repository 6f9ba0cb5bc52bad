/*
 * Shows a purchase screen for one Spanish-language premium card deck: fixed labels, an
 * auto-advancing slider of six sample questions, and a price loaded through the Google Play
 * Billing Library. Billing setup queries product details; a successful purchase update runs
 * LoadDecksTask, which parses the string from the native EsEpisode4 method and stores its cards as
 * deck 16, then consumes the purchase. refreshUnlockState checks stored cards for deck 16 and
 * swaps the purchase views for a checkbox. The checkbox adds or removes an "H" marker in the
 * SELECTED_DECKS preference, and the purchase button clicks it once the deck is unlocked.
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

import androidx.annotation.NonNull;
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
import com.cyrovex.truthordare.questions.CardStore;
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

public class EsInAppExample4Activity extends AppCompatActivity {

  TextView productPrice, tryItView, packageNameView,exampleLabel, truthCountView, dareCountView, overviewText;
  TextView unlockText;

  private RelativeLayout purchaseButton;
  /**
   * Set once the product query returns a non-null list; the purchase button checks it before
   * starting a billing flow.
   */
  private boolean billingReady = false;
  BillingClient billingClient;
  private CheckBox deckCheckBox;
  ViewPager viewPager;
  Timer sliderTimer;
  TabLayout tabLayout;
  List<Integer> imageIds;
  List<String> questions;
  List<Card> cards;
  ArrayList<String> productIds;
  List<SkuDetails> skuDetails;
  private ProgressBar progressBar;
  /**
   * Becomes TRUE in refreshUnlockState when a deck 16 card is stored; it then makes the purchase
   * button toggle the checkbox instead of buying.
   */
  private Boolean hotDeckUnlocked = Boolean.FALSE;

  static {
    // Loads the native library when the class is initialised, so it is in place before any call to
    // EsEpisode4.
    System.loadLibrary("mylib");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    final Intent startActivityIntent = new Intent(EsInAppExample4Activity.this, InAppActivity.class);
    // CLEAR_TOP reuses an InAppActivity already on the back stack and drops the activities above
    // it, rather than stacking a new copy.
    startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(startActivityIntent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_in_app_example);

    productIds = new ArrayList<String>();
    productIds.add("com.cyrovex.truthordare.hot.es");
    skuDetails = new ArrayList<>();
    progressBar = findViewById(R.id.progressbar);

    viewPager = findViewById(R.id.viewPager);
    tabLayout = findViewById(R.id.indicator);

    tryItView = findViewById(R.id.tryit);
    unlockText = findViewById(R.id.text);

    deckCheckBox = findViewById(R.id.checkbox);
    packageNameView = findViewById(R.id.pkname);
    exampleLabel = findViewById(R.id.ex);
    truthCountView = findViewById(R.id.extruth);
    dareCountView = findViewById(R.id.exdare);
    overviewText = findViewById(R.id.pack_overview);


    //=================Set Texts================//
    exampleLabel.setText("Ejemplo");
    // The counts are fixed text: 98 truths plus 89 dares give the 187 cards named in the unlock
    // line.
    truthCountView.setText("98 Verdad");
    dareCountView.setText("89 Reto");
    tryItView.setText("Compra ahora");
    packageNameView.setText("Hot");
    unlockText.setText("(¡Desbloquea 187 cartas!)");
    overviewText.setText("Solo para grupos que se sientan cómodos estando desnudos en la misma habitación juntos y compartan el cuerpo del otro.");

    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        ActivityHelper.playClickSound(getApplicationContext());
        final Intent startActivityIntent = new Intent(EsInAppExample4Activity.this, InAppActivity.class);
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startActivityIntent);

      }
    });

    purchaseButton = findViewById(R.id.purchasebtn);
    productPrice = findViewById(R.id.productprice);

    billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build();

    // The connection is asynchronous, so the price stays empty until the details arrive; a non-OK
    // setup result skips the query and billingReady stays false.
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
          params.setSkusList(productIds).setType("inapp");
          billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
              // billingReady depends only on a non-null list, not on the response code; only the
              // entry whose id equals productIds.get(0) sets the price text.
              if (skuDetailsList != null) {
                billingReady = true;
                skuDetails = skuDetailsList;
                for (SkuDetails skuDetails: skuDetailsList) {
                  if (skuDetails.getSku().equals(productIds.get(0))) {
                    productPrice.setText(skuDetails.getPrice());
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
    imageIds = new ArrayList<>();
    imageIds.add(R.drawable.ic_audiotrack);
    imageIds.add(R.drawable.ic_audiotrack);
    imageIds.add(R.drawable.ic_audiotrack);
    imageIds.add(R.drawable.ic_audiotrack);
    imageIds.add(R.drawable.ic_audiotrack);
    imageIds.add(R.drawable.ic_audiotrack);
    questions = new ArrayList<>();
    questions.add("¿Prefieres hacer el amor bajo una tienda de campaña en un bosque sacudido por los sonidos de la naturaleza o en una cama King Size de 5 estrellas?");
    questions.add("Envíale un mensaje de texto a tus amigos pidiéndoles que se unan para hacer un trio");
    questions.add("¿Quién es la persona con la que has tenido el mayor placer sexual?");
    questions.add("Debes enseñarle tu ropa interior a la persona de tu derecha");
    questions.add("¿Qué atuendo te excita más?");
    questions.add("¡Crea una nueva posición sexual y dale un nombre!");

    SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(EsInAppExample4Activity.this, imageIds, questions);
    viewPager.setAdapter(sliderPagerAdapter);

    tabLayout.setupWithViewPager(viewPager, true);

    sliderTimer = new Timer();
    // The first advance comes after 4000 ms, then one every 6000 ms; sliderTimer is cancelled in
    // onDestroy.
    sliderTimer.scheduleAtFixedRate(new AutoScrollTask(), 4000, 6000);
    // Runs before the preference is read, so an unlocked deck shows the checkbox in place of the
    // price and buy text.
    refreshUnlockState();
    String selectedDecks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
    if (selectedDecks != null) {
      // The deck counts as selected when the preference contains "H"; with no stored value the
      // default "01" has no "H", so the box starts unchecked.
      if (selectedDecks.contains("H")) {
        deckCheckBox.setChecked(true);
      } else {
        deckCheckBox.setChecked(false);
      }
    }
    purchaseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (hotDeckUnlocked) {
          // performClick toggles the checkbox and fires its click listener, so the preference is
          // updated as if the user had tapped it.
          deckCheckBox.performClick();
        } else {
          if (billingReady) {
            // Disabling blocks repeat launches while a flow is pending; purchaseListener enables
            // it again on a non-OK result or null purchase list.
            purchaseButton.setEnabled(false);
            launchPurchase(productIds.get(0));
          } else {
            showToast("Billing not initialized.");
          }
        }
      }
    });
    findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (((CheckBox) v).isChecked()) {
          String selectedDecks = Prefs.getString(EsInAppExample4Activity.this, "SELECTED_DECKS", "01");
          // Appends the marker, e.g. "01" becomes "01H".
          Prefs.putString(EsInAppExample4Activity.this, "SELECTED_DECKS", selectedDecks + "H");
        } else {
          String selectedDecks = Prefs.getString(EsInAppExample4Activity.this, "SELECTED_DECKS", "01");
          // replace removes every "H", so "01H" goes back to "01".
          selectedDecks = selectedDecks.replace("H", "");
          Prefs.putString(EsInAppExample4Activity.this, "SELECTED_DECKS", selectedDecks);
        }
      }
    });
  }

  /**
   * TimerTask.run runs on the Timer thread, so paging is posted to the UI thread, where views must
   * be touched.
   */
  private class AutoScrollTask extends TimerTask {
    @Override
    public void run() {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Steps one page forward, and with six images wraps from index 5 to 0.
          if (viewPager.getCurrentItem() < imageIds.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
          } else {
            viewPager.setCurrentItem(0); // Loop back to the first item
          }
        }
      });
    }
  }

  private void refreshUnlockState() {
    // hide the purchase views if cards of deck 16 are already stored
    cards = CardStore.getCards(getApplicationContext());
    // Each card is checked with no early exit; any single deck 16 card is enough, and repeat
    // matches set the same views again.
    if (!cards.isEmpty() && cards.size() > 0) {
      for (Card crd: cards) {
        if (crd.deckId == 16) {
          unlockText.setVisibility(View.INVISIBLE);
          productPrice.setVisibility(View.INVISIBLE);
          tryItView.setVisibility(View.INVISIBLE);
          deckCheckBox.setVisibility(View.VISIBLE);
          hotDeckUnlocked = Boolean.TRUE;
        }
      }
    }
  }

  /**
   * Builds deck 16 off the UI thread; onPreExecute hides the price views and shows the progress
   * bar before doInBackground starts.
   */
  private class LoadDecksTask extends AsyncTask<String, String, Boolean> {
    protected Boolean doInBackground(String... params) {
      Decryptor dz = new Decryptor();
      try {
        byte[] decryptedArray = dz.decrypt(EsEpisode4());
        String decrypted = new String(decryptedArray);
        // The text must split into exactly two parts on "##"; any other count leaves the stored
        // cards unchanged.
        String[] data = decrypted.split("##");
        if (data.length == 2) {
          // Cards inside each part are divided by five pipe characters, so "a|||||b##c" gives
          // truths "a" and "b" and dare "c".
          String[] truthCards = data[0].toString().split("\\|\\|\\|\\|\\|");
          String[] dareCards = data[1].split("\\|\\|\\|\\|\\|");
          // Deletes any existing deck 16 first, so running again replaces the cards rather than
          // duplicating them.
          CardStore.deleteDeck(EsInAppExample4Activity.this, 16);
          for (String truth: truthCards){
            CardStore.addCard(EsInAppExample4Activity.this,
                    new Card(truth.trim(),
                            CardType.TRUTH, 16, CardSource.PURCHASED));
          }
          for (String dare: dareCards){
            CardStore.addCard(EsInAppExample4Activity.this,
                    new Card(dare.trim(),
                            CardType.DARE, 16, CardSource.PURCHASED));
          }

        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Always returns true, even after a caught exception, so onPostExecute always hides the
      // progress bar and shows the checkbox.
      return true;
    }

    protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);

      if (result) {
        progressBar.setVisibility(View.GONE);
        deckCheckBox.setVisibility(View.VISIBLE);
      }
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      unlockText.setVisibility(View.INVISIBLE);
      productPrice.setVisibility(View.INVISIBLE);
      tryItView.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.VISIBLE);

    }
  }

  private PurchasesUpdatedListener purchaseListener =
          new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
              Log.d("PURCHASE RESPONSE", "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + billingResult.getResponseCode());
              Log.d("PURCHASE RESPONSE", "=====>>>>>>>>>>>> onPurchasesUpdated:::: " + purchases);
              // Only an OK result with a non-null list is handled, one handlePurchase call per
              // purchase; every other result just makes the button usable again.
              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                      && purchases != null) {
                for (Purchase purchase : purchases) {
                  handlePurchase(purchase);
                }
              } else {
                billingResult.getResponseCode();
                purchaseButton.setEnabled(true);
              }
            }
          };

  private void handlePurchase(Purchase purchase) {
    // The deck load starts before consumption is requested; the two run independently, and the
    // consume result is only logged.
    new LoadDecksTask().execute();
    // Consuming by purchase token follows the Billing Library's flow for consumable in-app
    // products, which lets the same product be bought again.
    ConsumeParams pps = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
    ConsumeResponseListener listener = new ConsumeResponseListener() {
      public void onConsumeResponse(@NonNull BillingResult billingResult, String outToken) {
        Log.d("CONSUME RESPONSE", "=====>>>>>>>>>>>> onConsumeResponse:::: " + billingResult.getResponseCode());
        Log.d("CONSUME RESPONSE", "=====>>>>>>>>>>>> onConsumeResponse:::: " + outToken);
        billingResult.getResponseCode();
      }
    };
    billingClient.consumeAsync(pps, listener);
  }

  private void launchPurchase(String id) {
    // skuDetails is the list from the product query; the first entry whose id matches starts the
    // flow, and with no match no flow is launched.
    for (SkuDetails skuDetails : skuDetails) {
      if (skuDetails.getSku().equals(id)) {
        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        billingClient.launchBillingFlow(EsInAppExample4Activity.this, billingFlowParams).getResponseCode();
        break;
      }
    }
  }

  private void showToast(String message) {
    Toast.makeText(EsInAppExample4Activity.this, message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops further scroll tasks from posting to this activity's views once it is destroyed.
    sliderTimer.cancel();
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  /**
   * Implemented in the library loaded by the static block; its result is handed to
   * Decryptor.decrypt in LoadDecksTask.
   */
  public native String EsEpisode4();
}
