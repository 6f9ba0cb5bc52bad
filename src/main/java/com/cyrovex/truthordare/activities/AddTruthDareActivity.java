/*
 * Lets the user write their own truth or dare cards for one age group and see those already added.
 * The card type comes from the "QuestionType" intent extra and stays fixed for the screen. The age
 * group starts from the saved GameMode preference and is switched by the kids, teen and adult
 * buttons, each of which sets the gameMode field and reloads the list. Adding a card saves it with
 * the current type and mode and reloads the same QuestionAdapter, so the list and new cards share
 * one type and mode. Back navigation, the system key included, may show an interstitial first and
 * leaves once it closes.
 */
package com.cyrovex.truthordare.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.MainApplication;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.d.QuestionAdapter;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.ActionHelper;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.LocaleHelper;
import com.cyrovex.truthordare.utils.Prefs;
import com.cyrovex.truthordare.utils.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/*
* Activity = Add Truth And Dare Questions
* user can add question to truth or dare card
*
* */
public class AddTruthDareActivity extends BaseActivity {
    private static String TAG = AddTruthDareActivity.class.getSimpleName();
    InterstitialAd interstitialAd;
    public CardSource gameMode;
    TextView kidsButton;
    TextView teenButton;
    TextView adultButton;
    TextView backButton;
    TextView questionInput;
    private TextView titleText;
    private RelativeLayout adContainer;
    private AdView bannerAd;
    private String textDraft = "";

    private void applyLocalizedText() {
        String lang = LocaleHelper.getLanguage(this, "en");
        Resources r = LocaleHelper.setLocale(this, lang).getResources();

        kidsButton.setText(r.getString(R.string.kids));
        teenButton.setText(r.getString(R.string.teens));
        adultButton.setText(r.getString(R.string.adult));
        backButton.setText(r.getString(R.string.lets));
        questionInput.setHint(r.getString(R.string.addtext));

        // Smaller text size for pt, es, it and de
        if (lang.equals("pt") || lang.equals("es")
                || lang.equals("it") || lang.equals("de")) {
            kidsButton.setTextSize(15f);
            teenButton.setTextSize(15f);
            adultButton.setTextSize(15f);
        }
    }

    /*
     * method refreshQuestionList : load truth and dare question into ListView
     * */
    public static void refreshQuestionList(Context context, QuestionAdapter arrayAdapter,
                                           CardType type, CardSource gameMode) {
        // The 1 here matches the 1 that the add handler builds every new Card with, so keep the
        // two in step for added cards to fall within this query.
        ArrayList<Card> questionList = CardStore.getCards(context, type, 1, gameMode);
        arrayAdapter.setQuestions(questionList);
        arrayAdapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void loadBannerAd() {
        // No banner is added when ads are removed, when the container is null, or when it is GONE;
        // otherwise each call adds a new black AdView.
        if (!MainApplication.isAdRemoved()) {
            if (adContainer != null && adContainer.getVisibility() != View.GONE) {
                bannerAd = new AdView(this);
                bannerAd.setAdUnitId(getString(R.string.ad_banner));
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.setBackgroundColor(Color.parseColor("#000000"));
                adContainer.addView(bannerAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);

            }
        }
    }

    public void loadInterstitialAd() {
        // Replaces interstitialAd and starts loading; goBack's close handler calls it again so a
        // fresh ad is ready next time.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /*
     * method goBack : go to previous activity
     * */
    public void goBack(View view) {
        if (!MainApplication.isAdRemoved()) {
            // With an ad loaded, the listener is set before show so that closing the ad reloads
            // the next one and then leaves; otherwise it leaves at once.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialAd();
                        ActivityHelper.goBack(AddTruthDareActivity.this);
                    }
                });
                interstitialAd.show();
            } else {
                ActivityHelper.goBack(AddTruthDareActivity.this);
            }
        } else {
            ActivityHelper.goBack(AddTruthDareActivity.this);
        }

    }

    @Override
    public void onBackPressed() {
        // goBack never reads its view argument, so null can be passed from the system back key.
        goBack(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_truth);

        adContainer = findViewById(R.id.adView);
        loadBannerAd();
        kidsButton = findViewById(R.id.kids);
        teenButton = findViewById(R.id.teen);
        adultButton = findViewById(R.id.adult);
        backButton = findViewById(R.id.btnBack);
        loadInterstitialAd();
        // The default here is KIDS, unlike AddPlayerActivity's TEEN; the matching button gets the
        // highlighted background, and a mode outside the three leaves all buttons as laid out.
        gameMode = CardSource.fromValue(Prefs.getString(getApplicationContext(), "GameMode", CardSource.KIDS.getValue()));
        if (gameMode == CardSource.KIDS) {
            kidsButton.setBackgroundResource(R.drawable.button_addcat_main);
        } else if (gameMode == CardSource.TEEN) {
            teenButton.setBackgroundResource(R.drawable.button_addcat_main);
        } else if (gameMode == CardSource.ADULT) {
            adultButton.setBackgroundResource(R.drawable.button_addcat_main);
        }
        titleText = findViewById(R.id.txtAddPlayerTitle);
        Intent intent = getIntent();
        // A missing "QuestionType" extra falls back to CardType.DEFAULT; cardType is final because
        // the listeners below capture it.
        final CardType cardType = StringUtils.defaultIfNull((CardType) intent.getSerializableExtra("QuestionType"), CardType.DEFAULT);
        questionInput = findViewById(R.id.etxPlayer);
        ImageView createBtn = findViewById(R.id.btnAdd);
        RecyclerView listView = findViewById(R.id.lv_truthDares);
        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listView.setHasFixedSize(true);
        // Starts with the cards for the initial type and mode; it is final so that every listener
        // refreshes this same instance.
        final QuestionAdapter arrayAdapter = new
                QuestionAdapter(getApplicationContext(), CardStore.getCards(this, cardType, 1, gameMode));
        listView.setAdapter(arrayAdapter);
        Resources r = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en")).getResources();
        // Only a type whose toString is exactly "Truth" gets the truths title; any other value
        // gets the dare title.
        titleText.setText(
                cardType.toString().equals("Truth") ? r.getString(R.string.add_truths) : r.getString(R.string.add_dare));

        createBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // A null from nullIfEmpty gives the "Please enter text" prompt, and a null
                    // gameMode gives the mode prompt instead of saving. On success
                    // ActionHelper.handleAdd runs first, then the trimmed text is stored with the
                    // current type and mode, the field is cleared and the list reloaded; the
                    // keyboard is hidden in every branch.
                    String question = StringUtils.nullIfEmpty(questionInput.getText().toString());
                    if (question != null) {
                        if (gameMode != null) {
                            ActionHelper.handleAdd(AddTruthDareActivity.this);
                            CardStore.addCard(AddTruthDareActivity.this, new Card(question.trim(), cardType, 1, gameMode));
                            questionInput.setText("");
                            refreshQuestionList(getApplicationContext(), arrayAdapter, cardType, gameMode);
                        } else {
                            Snackbar.make(view, "Please select game mode", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(view, "Please enter text", Snackbar.LENGTH_SHORT).show();
                    }
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                } catch (Exception e) {
                    // An exception from the add path is printed here instead of leaving the click
                    // handler.
                    e.printStackTrace();
                }
            }
        });
        teenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each mode button shows the ll view, gives itself the highlighted background and
                // the other two the plain one, then sets gameMode and reloads the list. Only the
                // field changes and the GameMode preference is not written, so later adds on this
                // screen use the chosen mode.
                findViewById(R.id.ll).setVisibility(View.VISIBLE);
                findViewById(R.id.teen).setBackgroundResource(R.drawable.button_addcat_main);
                findViewById(R.id.kids).setBackgroundResource(R.drawable.button_style_tran);
                findViewById(R.id.adult).setBackgroundResource(R.drawable.button_style_tran);
                gameMode = CardSource.fromValue(CardSource.TEEN.getValue());
                refreshQuestionList(getApplicationContext(), arrayAdapter, cardType, gameMode);
            }
        });
        kidsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.ll).setVisibility(View.VISIBLE);
                findViewById(R.id.kids).setBackgroundResource(R.drawable.button_addcat_main);
                findViewById(R.id.teen).setBackgroundResource(R.drawable.button_style_tran);
                findViewById(R.id.adult).setBackgroundResource(R.drawable.button_style_tran);
                gameMode = CardSource.fromValue(CardSource.KIDS.getValue());
                refreshQuestionList(getApplicationContext(), arrayAdapter, cardType, gameMode);

            }
        });
        adultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.ll).setVisibility(View.VISIBLE);
                findViewById(R.id.adult).setBackgroundResource(R.drawable.button_addcat_main);
                findViewById(R.id.kids).setBackgroundResource(R.drawable.button_style_tran);
                findViewById(R.id.teen).setBackgroundResource(R.drawable.button_style_tran);
                gameMode = CardSource.fromValue(CardSource.ADULT.getValue());
                refreshQuestionList(getApplicationContext(), arrayAdapter, cardType, gameMode);

            }
        });

        // Runs after the four buttons and questionInput are found, since it writes to each of
        // them.
        applyLocalizedText();
    }
}
