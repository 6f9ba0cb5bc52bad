/*
 * Lets players be entered before a game. A typed name is saved through CardStore and the list is
 * reloaded from the store into a PlayerAdapter shown in a RecyclerView. The start button moves on
 * to InAppActivity once at least two players are stored. ActivityHelper.players is a shared static
 * list that onCreate and addPlayer reset from CardStore before use. goBack and startPlaying show
 * the interstitial first when ads are on and one has loaded, and then carry on from its close
 * callback.
 */
package com.cyrovex.truthordare.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.MainApplication;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.d.PlayerAdapter;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.types.CardSource;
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
import java.util.List;

/*
* Activity = Add Player
* this will add players
* */
public class AddPlayerActivity extends BaseActivity {
    private static String TAG = AddPlayerActivity.class.getSimpleName();
    Button startButton;
    TextView titleText;
    EditText playerNameInput;
    InterstitialAd interstitialAd;
    CardSource gameMode;
    PlayerAdapter playerAdapter;
    private AdView bannerAd;
    private RelativeLayout adContainer;

    // ── Translation ───────────────────────────────────────────
    private void applyLocalizedText() {
        // Strings are read from the Resources of the context that setLocale returns, not through
        // this activity's getString, so the three views follow the saved language, with "en"
        // passed as the fallback.
        String lang = LocaleHelper.getLanguage(this, "en");
        Resources r = LocaleHelper.setLocale(this, lang).getResources();

        titleText.setText(r.getString(R.string.add_player));
        startButton.setText(r.getString(R.string.lets));
        playerNameInput.setHint(r.getString(R.string.add_player));
    }


    /*
     * method refreshPlayerList : reload players into the list
     * */
    public static void refreshPlayerList(Context context, PlayerAdapter arrayAdapter) {
        // Reads a fresh list from CardStore instead of reusing ActivityHelper.players, hands it to
        // the adapter and redraws every row; being static, it needs only a context and the
        // adapter.
        ArrayList<Player> questionList = CardStore.getPlayers(context);
        arrayAdapter.setPlayers(questionList);
        arrayAdapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void loadBannerAd() {
        // No banner is added when ads are removed, when the container is null, or when it is GONE;
        // otherwise each call adds a new black AdView to the container.
        if(!MainApplication.isAdRemoved()){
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
        // Each call replaces interstitialAd with a new instance and starts loading it; the close
        // handlers below call this again so the next tap has a fresh ad. It also runs when ads are
        // removed, so interstitialAd is set before goBack or startPlaying read it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /*
     * method addPlayer : does add player
     * */
    @SuppressLint("WrongConstant")
    public void addPlayer(View view) {
        String playerName = StringUtils.nullIfEmpty(playerNameInput.getText().toString());
        // The limit is checked against the stored list before the name is looked at, so a full
        // list gives the maximum message even for an empty name, and the early return leaves the
        // keyboard open; for example, with a limit of 8 and 8 stored players, 8 >= 8 refuses a
        // ninth.
        ActivityHelper.players = CardStore.getPlayers(getApplicationContext());
        if (ActivityHelper.players.size() >= ActivityHelper.maxPlayers) {
            Snackbar.make(view, "You Can Add maximum " + ActivityHelper.maxPlayers + " Players.", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // A null from nullIfEmpty takes the empty-name branch; the name is trimmed only after that
        // check, saved, and the list reloaded from the store so the new row appears before the
        // field is cleared.
        if (playerName != null) {
            CardStore.addPlayer(this, new Player(playerName.trim()));
            ActivityHelper.playClickSound(getApplicationContext());
            refreshPlayerList(getApplicationContext(), playerAdapter);
            playerNameInput.setText("");

        } else {
            Snackbar.make(view, "Player name can not be empty ", Snackbar.LENGTH_SHORT).show();

        }
        // Reached after both the add branch and the empty-name branch; it hides the soft keyboard
        // by the tapped view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
     * method goBack : go to previous activity
     * */
    public void goBack(View view) {
        if (!MainApplication.isAdRemoved()) {
            // When an ad is ready, leaving waits for it to close: the listener is attached before
            // show, so onAdClosed reloads the next ad and then goes back. With no loaded ad, or
            // with ads removed, it goes back at once.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialAd();
                        ActivityHelper.goBack(AddPlayerActivity.this);
                    }
                });
                interstitialAd.show();
            } else {
                ActivityHelper.goBack(AddPlayerActivity.this);
            }
        } else {
            ActivityHelper.goBack(AddPlayerActivity.this);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        //get selected game mode
        gameMode = CardSource.fromValue(Prefs.getString(getApplicationContext(), "GameMode", CardSource.TEEN.getValue()));
        //load banner
        adContainer = findViewById(R.id.adView);
        loadBannerAd();
        //get all textviews and buttons
        titleText = findViewById(R.id.txtAddPlayerTitle);
        startButton = findViewById(R.id.btnStartPlay);
        playerNameInput = findViewById(R.id.et_player_name);
        //load interstitialAd Ad
        loadInterstitialAd();
        // Seeds the shared list and the adapter from the store so that players saved earlier show
        // when the screen opens.
        ActivityHelper.players = CardStore.getPlayers(getApplicationContext());
        RecyclerView listView = findViewById(R.id.lv_players);
        playerAdapter = new PlayerAdapter(getApplicationContext(), ActivityHelper.players);
        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listView.setHasFixedSize(true);
        listView.setAdapter(playerAdapter);
        // Runs last because it writes into titleText, startButton and playerNameInput, which are
        // only found above.
        applyLocalizedText();
    }

    /*
     * method startPlaying: will start game if there are at least 2 players
     * */
    public void startPlaying(View view) {

        if (!MainApplication.isAdRemoved()) {
            // When the ad is shown, players are counted only after it closes, so a tap with fewer
            // than two players still shows the ad first; that path reports with a Toast, which
            // needs only the activity.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialAd();
                        List<Player> s = CardStore.getPlayers(getApplicationContext());
                        if (s.size() >= 2) {
                            ActivityHelper.playClickSound(getApplicationContext());
                            ActivityHelper.openActivity(AddPlayerActivity.this, InAppActivity.class, false);
                        } else {
                            Toast.makeText(AddPlayerActivity.this, "Minimum 2 Players Required", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                interstitialAd.show();
            } else {
                // Each direct path re-reads the store at tap time, so players added on this screen
                // count: two or more open InAppActivity, and fewer show a Snackbar on the tapped
                // view.
                List<Player> s = CardStore.getPlayers(getApplicationContext());
                if (s.size() >= 2) {
                    ActivityHelper.playClickSound(getApplicationContext());
                    ActivityHelper.openActivity(AddPlayerActivity.this, InAppActivity.class, false);
                } else {
                    Snackbar.make(view, "Minimum 2 Players Required", Snackbar.LENGTH_SHORT).show();
                }
            }

        } else {
            List<Player> s = CardStore.getPlayers(getApplicationContext());
            if (s.size() >= 2) {
                ActivityHelper.playClickSound(getApplicationContext());
                ActivityHelper.openActivity(AddPlayerActivity.this, InAppActivity.class, false);
            } else {
                Snackbar.make(view, "Minimum 2 Players Required", Snackbar.LENGTH_SHORT).show();
            }
        }

    }
}
