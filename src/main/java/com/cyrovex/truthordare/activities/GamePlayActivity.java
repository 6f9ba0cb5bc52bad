/*
 * Runs one game session of truth or dare: a wheel of player slices sits under a spinning bottle,
 * the bottle lands on a player, and that player picks truth or dare, gets a drawn card and earns
 * one point or none. onCreate reads the language, game mode and selected-deck string, merges the
 * matching card sets into two draw piles, builds four reusable dialogs and the wheel, and wires
 * the spin button. From then on control moves through callbacks: a spin click or SpinStartListener
 * aims the bottle at the current player's slice, onStopRotating stores the landed turn and calls
 * showNextTurn, the truth/dare dialog leads to showQuestion, and Done or Forfeit score through
 * addScore. Players, turn and scores live in ActivityHelper and Prefs, which the rest of the app
 * shares, and the spinning flag blocks back, score, bottle and spin actions while the bottle
 * moves.
 */
package com.cyrovex.truthordare.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.MainApplication;
import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.base.BaseActivity;
import com.cyrovex.truthordare.d.ScoreAdapter;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.ActionHelper;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.LocaleHelper;
import com.cyrovex.truthordare.utils.Prefs;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.questions.QuestionLoader;
import com.cyrovex.truthordare.view.SpinningDrawableView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import common.events.logging.EventLogger;

/**
 * Implements TextToSpeech.OnInitListener so the activity itself can be passed as the init callback
 * when the TextToSpeech engine is created in onCreate.
 */
public class GamePlayActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    private static String TAG = GamePlayActivity.class.getSimpleName();
    /**
     * Draw pile of truth cards for the session, filled in onCreate from the selected decks;
     * showQuestion removes each card it draws and refills the pile from QuestionLoader once it is
     * empty.
     */
    List<Card> truthCards;
    List<Card> dareCards;
    /**
     * Scratch lists that hold one extra deck at a time while onCreate merges it into truthCards
     * and dareCards; they are cleared after each merge and reassigned by the next deck load.
     */
    List<Card> tempTruths;
    List<Card> tempDares;
    TextView spinButton;
    RecyclerView scoreList;
    TextView btnTruth, btnDare, btnForfeit, btnDone;
    TextView questionText;
    TextView scorePlayerName,titleText;
    RelativeLayout wheelContainer;
    /**
     * Created once in onCreate by the setup methods and then shown and dismissed again on every
     * turn rather than rebuilt.
     */
    Dialog truthDareDialog;
    private Dialog rateDialog;
    Dialog questionDialog;
    Dialog scoreDialog;
    LinearLayout doneLayout, forfeitLayout;
    ImageButton soundButton;
    Dialog exitDialog;
    TextView truthPlayerName;
    /**
     * Number of turns shown so far while ads are not removed; showNextTurn passes it to
     * ActivityHelper.showInterstitial and then increments it.
     */
    int interstitialCount = 0;
    TextView turnNameView;
    /**
     * Angle covered by one player's slice, 360 divided by the player count, so 5 players give 72
     * degrees. It is computed once in onCreate and used for every spin target, so it matches the
     * wheel only while the player count stays what it was at creation.
     */
    private float degreesPerSlice;
    SpinningDrawableView spinBottle;
    InterstitialAd interstitialAd;
    /**
     * Card source taken from the "GameMode" pref in onCreate, TEEN when unset; it selects the
     * branch of deck loading and is reused when showQuestion refills an empty pile.
     */
    CardSource gameMode;
    ScoreAdapter scoreAdapter;
    EventLogger questionLogger;
    private boolean questionPending = false;
    /**
     * Assigned first by setupQuestionDialog and again by setupScoreDialog, so after onCreate this
     * field refers to the score dialog's share button; the question dialog's share button keeps
     * the listener attached before the reassignment.
     */
    ImageView shareButton;
    private TextToSpeech tts;

    private Button backButton;
    /**
     * Either "Truth" or "Dare", set by the truth and dare click listeners just before
     * showQuestion, and read by the question dialog's share button to pick its message.
     */
    private String shareMode;
    /**
     * AdMob
     */
    private AdView bannerAd;
    private RelativeLayout adContainer;
    /**
     * Language code that drives every label and deck branch; it starts as "en" and onCreate
     * replaces it from LocaleHelper before any dialog is built.
     */
    public String language = "en";

    @Override
    public void onInit(int status) {

    }
    /**
     * Relabels the spin button, title and score back button using Resources from a context
     * localized through LocaleHelper, with the language resolved by LocaleHelper.getLanguage and
     * the language field as its second argument. It needs setupScoreDialog to have run, because
     * backButton is only found there.
     */
    private void updateButtonLabels() {
        Context context = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, language));
        Resources resources = context.getResources();
        spinButton.setText(resources.getString(R.string.spin));
        titleText.setText(resources.getString(R.string.app_name));
        backButton.setText(resources.getString(R.string.lets));
    }
    /**
     * Builds a square bitmap of the player wheel, adds it centred in the wheel container beneath
     * the bottle view, and registers the listeners that turn a finished rotation into a player's
     * turn.
     */
    private void setupWheel() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int heightPx = metrics.heightPixels;
        final int widthPx = metrics.widthPixels;

        // only a landscape or square screen keeps a margin around the wheel
        int size = widthPx;
        // With a portrait 1080 by 1920 screen the wheel keeps size 1080; a landscape 1920 by 1080
        // screen with a margin of 20 gives 1080 - 40 = 1040.
        if (heightPx <= widthPx) {
            size = heightPx - ActivityHelper.margin * 2;
        }

        wheelContainer = findViewById(R.id.view1);
        spinBottle = findViewById(R.id.spinBottleView);

        // Canvas c draws straight into bitmap b, so the slices painted by drawWheelLabels appear
        // in the ImageView even though the bitmap is handed to the view before the painting
        // happens.
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RelativeLayout.LayoutParams params;
        ImageView image;

        image = new ImageView(this.getApplicationContext());

        params = new RelativeLayout.LayoutParams(size, size);

        try {

            // -1 is the value of RelativeLayout.TRUE, so this enables CENTER_IN_PARENT and places
            // the wheel in the middle of view1.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(params);
            image.setImageBitmap(b);
            drawWheelLabels(getApplicationContext(), size, c, paint);

            // If painting or adding the view throws, the catch only prints the trace; the wheel
            // image is then missing but the spin listeners below are still registered.
            wheelContainer.addView(image);

        } catch (Exception e) {
            e.printStackTrace();
        }

        spinBottle.setOnStartRotatingListener(new SpinStartListener());
        // Runs when the bottle stops: clears the spin flags, turns the landed angle into a slice
        // number, stores it and opens the truth/dare dialog for that player.
        spinBottle.setOnStopRotatingListener(new SpinningDrawableView.OnStopRotatingListener() {
            @Override
            public void onStopRotating(float angle, float velocity) {
                Log.d("DEVLOG::: ", "============>> onStop :: " + angle);
                try {
                    // Cleared first, so back, score, bottle change and spin clicks work again even
                    // if the turn lookup below throws.
                    spinning = false;
                    ActionHelper.onSpinStopped();
                    // Reset so that the next rotation not started by the spin button is aimed by
                    // SpinStartListener instead of being left untargeted.
                    spinRequested = false;
                    if (isRotationValid(velocity)) {
                        // With 4 players each slice is 90 degrees; an angle of 200 gives 2.22,
                        // ceil makes it 3 and 3 is stored. An angle of exactly 0 gives 0, and any
                        // result above the player count is clamped to that count.
                        float areaPerPlayer = (360.0F / ActivityHelper.players.size());
                        Double turn = (double) (angle / areaPerPlayer);
                        turn = Math.ceil(turn);
                        if (turn > ActivityHelper.players.size()) {
                            turn = new Double(ActivityHelper.players.size());
                        }
                        // Saved as the "PlayerTurn" pref before showNextTurn runs and reads the
                        // current player for its label.
                        Prefs.putInt(getApplicationContext(), "PlayerTurn", turn.intValue());
                        showNextTurn();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        System.gc();
    }


    /**
     * Paints one filled and outlined pie slice per player starting at 270 degrees, which is
     * straight up on an Android canvas because its angles run clockwise from the three o'clock
     * direction, and writes each player's name inside its slice. It reads only ActivityHelper's
     * players, colours and sizes, so slice i takes colour i from sliceColors and that list must
     * hold at least as many entries as there are players.
     */
    public static void drawWheelLabels(Context context, int size, Canvas c, Paint paint) {

        // The arc rectangle is inset by the stroke width, which keeps the outline inside the
        // bitmap.
        int adjustedSize = size - ActivityHelper.strokeWidth;

        RectF rectf = new RectF(ActivityHelper.strokeWidth, ActivityHelper.strokeWidth, adjustedSize, adjustedSize);

        // Text sits on a circle 25 pixels inside half the adjusted size; size 1080 with a stroke
        // of 10 gives adjustedSize 1070, radiusHalf 535 and a text radius of 510.
        final int radiusHalf = adjustedSize / 2;
        int radiusForText = radiusHalf - 25;

        String playerName;
        float angle = 270;
        final List<Player> players = ActivityHelper.players;

        // Float division, so an empty player list produces Infinity here instead of an
        // ArithmeticException.
        final float degreesPerSlice = 360.0F / players.size();
        float mid;
        float halfSlice = (degreesPerSlice / 2);
        int i = 0;


        for (Player player : players) {
            // Middle of the current slice; with 4 players the midpoints are 315, 405, 495 and 585,
            // the same directions as 315, 45, 135 and 225, and values past 360 are fine for the
            // trig and rotate calls.
            mid = (angle + halfSlice);

            // The midpoint, less a fixed 1.75 degree offset, is turned into radians for the cos
            // and sin placement below.
            double angleRadians = (Math.PI * (mid - 1.75) / 180.0);

            // Anchor point for the label, on the text circle at that angle, measured from
            // (radiusHalf, radiusHalf).
            double xCenter = radiusHalf + (radiusForText) * Math.cos(angleRadians);
            double yCenter = radiusHalf + (radiusForText) * Math.sin(angleRadians);

            // Cut to whole pixels; the same point is both the text origin and the pivot for the
            // canvas rotation.
            xCenter = (int) xCenter;
            yCenter = (int) yCenter;


            paint.setColor(Color.parseColor(ActivityHelper.sliceColors.get(i)));
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(ActivityHelper.sliceAlpha);

            // Rotating by the midpoint minus 180 points the text baseline from the anchor back
            // toward the wheel centre, so each name runs along its slice's radius.
            final float startArc = mid - 180;
            // The first pass fills the wedge with the slice colour and alpha; the second pass
            // strokes the same wedge in the outline colour, so the borders lie on top of the fill.
            c.drawArc(rectf, angle, degreesPerSlice, true, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ActivityHelper.strokeWidth);
            paint.setColor(ActivityHelper.strokeColor);

            c.drawArc(rectf, angle, degreesPerSlice, true, paint);

            // save and restore keep the rotation to this one label, so the next slice is drawn on
            // an unrotated canvas.
            c.save();
            paint.setStyle(Paint.Style.FILL);
            // Text size grows with the wheel: textScale times adjustedSize, divided by
            // textDivisor.
            paint.setTextSize((ActivityHelper.textScale * adjustedSize) / ActivityHelper.textDivisor);

            // The bundled font is loaded from the app assets on every pass of the loop.
            Typeface typeface = Typeface
                    .createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
            paint.setTypeface(typeface);
            paint.setColor(ActivityHelper.textColor);
            c.rotate(startArc, (float) xCenter, (float) yCenter);

            playerName = player.name;

            // Wheel labels are cut at a fixed 12 characters, separate from maxNameLength, which
            // shortenName uses for turn labels.
            playerName = truncateText(playerName, 12);

            c.drawText(playerName, (float) xCenter, (float) yCenter, paint);
            c.restore();
            // The next slice starts where this one ended, so after all players the angles add up
            // to 360 degrees.
            angle += degreesPerSlice;
            i++;
        }
    }

    /**
     * Builds a title-less dialog from a layout, with the shared background and animation style. It
     * is not cancelable, so the back key and taps outside do nothing by themselves and each
     * dialog's buttons or key listener must dismiss it.
     */
    private Dialog createDialog(int id) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(id);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;
    }

    /**
     * Shortens a player name for turn labels to ActivityHelper.maxNameLength characters, trimming
     * first.
     */
    public static String shortenName(String name) {
        return truncateText(name, ActivityHelper.maxNameLength);
    }

    /**
     * Trims, then keeps the first maxNameLength characters; "  Player Number Nine " with 12
     * becomes "Player Numbe", while shorter text comes back trimmed only. A null text throws on
     * trim.
     */
    private static String truncateText(String text, int maxNameLength) {
        text = text.trim();
        if (text.length() > maxNameLength) {
            text = text.substring(0, maxNameLength);
        }
        return text;
    }

    /**
     * Saves game state through ActivityHelper.persist before closing the exit dialog; only a
     * confirmed exit opens MainActivity, and cancel simply returns to the wheel.
     */
    private void leaveGame(boolean exit) {
        ActivityHelper.persist(getApplicationContext());
        exitDialog.dismiss();

        if (exit) {
            ActivityHelper.openActivity(this, MainActivity.class, true);
        }
    }

    private static boolean isRotationValid(float velocity) {
        return true;
    }

    /**
     * Closes the truth/dare dialog and shows the question dialog with one card of the chosen type,
     * drawn without replacement from the matching pile.
     */
    private void showQuestion(CardType type) {
        // State is persisted here, as on exit, score, bottle and score-back actions, before the
        // question appears.
        ActivityHelper.persist(getApplicationContext());
        truthDareDialog.dismiss();
        
         // Turn labels are built in code per language, not taken from resources, and any unknown
         // code gets the English form; for a player "P1", "pt" shows "A vez de P1" and "en" shows
         // "P1's turn".
         if (language.equals("de")){
             turnNameView.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s wende");
         }else if(language.equals("es")){
             turnNameView.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s turno");

         }else if(language.equals("fr")){
             turnNameView.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s tourner");

         }else if(language.equals("pt")){
             turnNameView.setText("A vez de " + shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name));

         }else if(language.equals("it")){
             turnNameView.setText("È il turno di " + shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name));

         }else{
             turnNameView.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s turn");

         }

        // An exhausted pile is refilled from QuestionLoader alone, so extra decks merged in
        // onCreate do not come back once the pile runs out.
        if (dareCards.isEmpty()) {
            dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
        }
        if (truthCards.isEmpty()) {
            truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
        }
        List<Card> cards;

        if (type == CardType.DARE) {
            cards = dareCards;
        } else {
            cards = truthCards;
        }
        // Shuffling and then taking the first card gives a random pick, and removing it keeps that
        // card from coming up again until the pile is refilled. The pile must not be empty: if the
        // refill brought no cards, it.next() throws NoSuchElementException.
        Collections.shuffle(cards);
        Iterator<Card> it = cards.iterator();
        Card card = it.next();

        cards.remove(card);
        Log.w("my", "question>>>>>> :-" + card.text);
        questionText.setText(card.text);
        showDialog(questionDialog);

        // Card text goes to the event logger only when analytics is enabled in Prefs.
        if (Prefs.isAnalyticsEnabled(this)) {
            questionLogger.logQuestion(card.text);
        }
    }

    /**
     * Builds the exit confirmation shown on back; rr confirms leaving and rr1 cancels, and both
     * paths save state through leaveGame.
     */
    private void setupExitDialog() {
        exitDialog = createDialog(R.layout.back_pressd_dialog);
        TextView textView = exitDialog.findViewById(R.id.exit_msg);

        // Resources come from a context localized to the language field, so the message follows
        // the game language.
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        textView.setText(resources.getString(R.string.exitmsg));
        LinearLayout confirmLayout = exitDialog.findViewById(R.id.rr);
        LinearLayout cancelLayout = exitDialog.findViewById(R.id.rr1);
        cancelLayout.setOnClickListener(new ExitCancelListener());
        confirmLayout.setOnClickListener(new ExitConfirmListener());
    }

    /**
     * Builds the card dialog: showQuestion fills turnNameView and questionText for each card, and
     * its two buttons end the card with one point for Done or none for Forfeit.
     */
    private void setupQuestionDialog() {
        questionDialog = createDialog(R.layout.question_layout);
        turnNameView = questionDialog.findViewById(R.id.tv_playerTurnName);
        questionText = questionDialog.findViewById(R.id.tv_question);
        forfeitLayout = questionDialog.findViewById(R.id.rr);
        doneLayout = questionDialog.findViewById(R.id.rr1);
        btnForfeit=questionDialog.findViewById(R.id.btnForfeit);
        btnDone=questionDialog.findViewById(R.id.btnDone);
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        btnForfeit.setText(resources.getString(R.string.forfeit));
        btnDone.setText(resources.getString(R.string.done));
        forfeitLayout.setOnClickListener(new ForfeitClickListener());
        doneLayout.setOnClickListener(new DoneClickListener());
        shareButton = questionDialog.findViewById(R.id.share);

        // Share from the card dialog: captureView uses the root of the tapped button, which for a
        // view inside a dialog is the dialog window, so the image shows the card. It is written to
        // the cache file, then a share chooser opens with a truth or dare invitation and the app's
        // store link.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                String folder_main = "Screenshots";
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folder_main;
                saveScreenshot(captureView(v), "TruthOrDare.png");
                File imageFile = new File(path, "TruthOrDare.png");
                String message;
                // Anything other than "Truth" in shareMode gets the dare message.
                if (shareMode == "Truth"){
                   message ="Hey, I have one question for you and you have to answer me correctly. Its just a game so, Don't lie.";
                }else{
                    message ="Hey, I dare you to complete this task of Truth or Dare Game.";
                }
                String ROOT_URL = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareScreenshot(imageFile, "Share Challenge on",message , ROOT_URL);

            }
        });
    }

    /**
     * Builds the scoreboard over ActivityHelper.players; openScore calls notifyDataSetChanged
     * before each show so the list redraws with current data.
     */
    private void setupScoreDialog() {
        scoreDialog = createDialog(R.layout.score_layout);
        scoreList = scoreDialog.findViewById(R.id.lvScoreCard);
        scorePlayerName = scoreDialog.findViewById(R.id.tv_playerTurnName);
        scoreList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        scoreList.setHasFixedSize(true);
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        scorePlayerName.setText(resources.getString(R.string.score_board));

        backButton = scoreDialog.findViewById(R.id.btnBack);

        // The adapter keeps the list object that ActivityHelper.players refers to at this moment;
        // pointing that field at a new list later would not change what this adapter shows.
        scoreAdapter = new ScoreAdapter(getApplicationContext(), ActivityHelper.players);
        scoreList.setAdapter(scoreAdapter);

        backButton.setOnClickListener(new ScoreBackListener());

        // The dialog is not cancelable, so this key listener is what lets the back key close the
        // scoreboard.
        scoreDialog.setOnKeyListener(new BackKeyListener());

        shareButton = scoreDialog.findViewById(R.id.share);

        // Score share takes the same capture and cache-file path as the card dialog, with a fixed
        // scoreboard message.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                String folder_main = "Screenshots";
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folder_main;
                saveScreenshot(captureView(v), "TruthOrDare.png");
                File imageFile = new File(path, "TruthOrDare.png");
                String ROOT_URL = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareScreenshot(imageFile, "Share Challenge on", "Hey, We just had awesome fun with truth or dare game. Check out our score, Is it Awesome?", ROOT_URL);

            }
        });
    }

    /**
     * Builds the truth-or-dare choice dialog that showNextTurn opens; each button records
     * shareMode and then calls showQuestion with its card type.
     */
    private void setupTruthDareDialog() {
        truthDareDialog = createDialog(R.layout.truth_dare);
        truthPlayerName = truthDareDialog.findViewById(R.id.tv_playerTurnName);
        btnTruth = truthDareDialog.findViewById(R.id.btnTruth);
        btnDare = truthDareDialog.findViewById(R.id.btnDare);
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        btnTruth.setText(resources.getString(R.string.truth));
        btnDare.setText(resources.getString(R.string.dare));

        // Some languages get 100 pixels of left padding, since setPadding takes pixels: both
        // buttons in "de", "es" and "pt", only the dare button in "it", and "en" and "fr" keep the
        // layout padding.
        if (language.equals("de")){
            btnTruth.setPadding(100,0,0,0);
            btnDare.setPadding(100,0,0,0);
        }
        if (language.equals("es")){
            btnTruth.setPadding(100,0,0,0);
            btnDare.setPadding(100,0,0,0);
        }
        if (language.equals("pt")){
            btnTruth.setPadding(100,0,0,0);
            btnDare.setPadding(100,0,0,0);
        }
        if (language.equals("it")){
            btnDare.setPadding(100,0,0,0);
       }
        btnTruth.setOnClickListener(new TruthClickListener());
        btnDare.setOnClickListener(new DareClickListener());
    }

    /**
     * Sends the cached screenshot through an ACTION_SEND chooser. The image is read from
     * images/Screenshot.png in the cache directory, the same fixed path that saveScreenshot
     * writes, through the app's FileProvider authority, which must cover that directory or
     * getUriForFile throws IllegalArgumentException.
     */
    @SuppressLint("WrongConstant")
    private void shareScreenshot(File file, String upperTextmessage, String textMessage, String androidAppUrl) {
        File newFileForFileProvider = new File(new File(getCacheDir(), "images"), "Screenshot.png");
        Uri imageUri = FileProvider.getUriForFile(this, "com.cyrovex.truthordare.fileprovider", newFileForFileProvider);
        if (imageUri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
            // Subject and body both carry the message followed by the store link on a new line.
            intent.putExtra(Intent.EXTRA_SUBJECT, textMessage + "\n" + androidAppUrl);
            intent.putExtra(Intent.EXTRA_TEXT, textMessage + "\n" + androidAppUrl);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(intent, "Choose an app"));
        }
    }

    /**
     * Skips a null dialog and does nothing once the activity is finishing, which avoids showing a
     * dialog on a window that is being torn down.
     */
    private void showDialog(Dialog dialog) {
        if (dialog != null && !isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Back opens the exit confirmation instead of finishing, and is ignored while the bottle
     * spins; super is not called, so back alone never closes this screen.
     */
    @Override
    public void onBackPressed() {
        if (!spinning) {
            showDialog(exitDialog);
        }
    }

    /**
     * Creates AdMob ads.
     */
    @SuppressLint("WrongConstant")
    public void loadBannerAd() {
        // Check ad flags, create, and load ad.
        if (!MainApplication.isAdRemoved() && adContainer != null
                && adContainer.getVisibility() != View.GONE) {
            // Only reached when ads are not removed and the container exists and is not GONE; the
            // banner is added to the container before its first ad request.
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getString(R.string.ad_banner));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.setBackgroundColor(Color.parseColor("#000000"));
            adContainer.addView(bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
    }

    /**
     * Order matters here: the language is read before any dialog is built, players are loaded
     * before degreesPerSlice and the score adapter use them, the dialogs exist before setupWheel
     * registers the stop listener that opens them, and the spin button is wired after the piles
     * are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_play);
        Log.d("LANGUAGE ::", "====================>>> " + LocaleHelper.getLanguage(this, "en"));
        // "en" is passed as the default to LocaleHelper.getLanguage.
        language = LocaleHelper.getLanguage(this, "en");
        Log.d("LANGUAGE ::", "====================>>> 2 :: " + LocaleHelper.getLanguage(this, "en"));

        // Event logger for prompts, cards and turn ends; the prompt and card text are only sent
        // when analytics is enabled.
        questionLogger = new EventLogger(getApplication());

        loadInterstitialAd();
        // Both piles start as empty lists, so a deck string without "0" merges its extra decks
        // into empty piles rather than into null.
        dareCards = new ArrayList<>();
        truthCards = new ArrayList<>();

        // The container has to be found before loadBannerAd, whose null check would otherwise skip
        // the banner.
        adContainer = findViewById(R.id.adView);
        loadBannerAd();

        // ActivityHelper.players is static shared state that the wheel, score adapter and turn
        // logic all read.
        ActivityHelper.players = CardStore.getPlayers(getApplicationContext());
        // A fresh launch starts a new round and sets every player's score pref, under the player's
        // key, to 0; a recreated activity reloads the saved round through ActivityHelper.load and
        // keeps the scores.
        if (savedInstanceState == null) {
            ActivityHelper.newRound(getApplicationContext());
            for (Player p : ActivityHelper.players) {
                Prefs.putInt(getApplicationContext(), p.getKey(), 0);
            }
        } else {
            ActivityHelper.load(getApplicationContext());
        }
        degreesPerSlice = 360.0F / ActivityHelper.players.size();

        // The engine initialises asynchronously and reports to onInit; onDestroy stops and shuts
        // it down.
        tts = new TextToSpeech(this, this);

        setupTruthDareDialog();
        setupQuestionDialog();
        setupExitDialog();
        setupScoreDialog();

        soundButton = findViewById(R.id.imgSound);

        MainActivity.updateSoundIcon(soundButton);

        setupWheel();

        // CardSource.fromValue maps the stored string back to a mode, with TEEN's value as the
        // default.
        gameMode = CardSource.fromValue(Prefs.getString(getApplicationContext(), "GameMode", CardSource.TEEN.getValue()));
        // Each character of the deck string is one deck flag tested with contains, so flag order
        // and any other characters do not matter; the default "01" selects the base set and deck
        // 1.
        String decks = Prefs.getString(getApplicationContext(), "SELECTED_DECKS", "01");
        Log.d("DEVLOG ::: ", "==================>> " + language);
        Log.d("DEVLOG ::: ", "========selected_decks==========>> " + decks);
        // One branch per mode and language. In each, flag "0" replaces both piles with the
        // QuestionLoader base set, and every other flag loads a deck and merges it with removeAll
        // then addAll: cards equal to deck cards are dropped and the deck is appended, so piles
        // [a, b] and deck [b, c] become [a] and then [a, b, c].
        if (decks != null && gameMode.getValue().equals(CardSource.KIDS.getValue()) && language.equals("en")) {

            // Flags are handled in order of the code, not of the string, so "0" always runs first
            // and replaces the piles before any extra deck is merged.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }



            if (decks.contains("1")) {
                // Flag "1" uses CardStore.getCards with deck 1 and the game mode, unlike the
                // letter flags further down, which call loadCardsByDeck without a mode.
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);
                // Clearing the scratch lists after addAll leaves the piles untouched, because
                // addAll copied the card references into them.
                tempDares.clear();
                tempTruths.clear();
            }

        } else if (decks != null && gameMode.getValue().equals(CardSource.KIDS.getValue()) && language.equals("de")) {

            // German kids mode reads only flags "0" and "1".
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }



            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);
                tempDares.clear();
                tempTruths.clear();
            }

        } else if (decks != null && gameMode.getValue().equals(CardSource.KIDS.getValue()) && language.equals("es")) {

            // Spanish kids mode reads "0" and "1", plus "E" for deck 13 and "I" for deck 17.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }



            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);
                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("E")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 13);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 13);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("I")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 17);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 17);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

        }
        else if (decks != null && gameMode.getValue().equals(CardSource.KIDS.getValue()) && language.equals("fr")) {

            // French kids mode reads "0" and "1", plus "W" for deck 31 and "T" for deck 28.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);
                tempDares.clear();
                tempTruths.clear();
            }

            if (decks.contains("W")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 31);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH,31);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

            if (decks.contains("T")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 28);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 28);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

        }
        else if (decks != null && gameMode.getValue().equals(CardSource.KIDS.getValue()) && language.equals("pt")) {

            // Portuguese kids mode reads "0" and "1", plus "L" for deck 20 and "O" for deck 23.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);
                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("L")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 20);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 20);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("O")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 23);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 23);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

        }
        else if (decks != null && gameMode.getValue().equals(CardSource.KIDS.getValue()) && language.equals("it")) {

            // Italian kids mode reads "0" and "1", plus "P" for deck 24 and "S" for deck 27.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);
                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("P")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 24);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 24);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("S")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 27);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 27);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }



        }

        else if (decks != null && gameMode.getValue().equals(CardSource.TEEN.getValue())&& language.equals("en")) {

            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }
            // In English teen mode, flag "7" loads every card of the mode through getCards with a
            // null deck, and the else below then skips flags 1 to 6; without "7", flag 1 uses
            // getCards and flags 2 to 6 load decks 2 to 6. For example "0357" gives the base set
            // plus all mode cards, while "035" gives the base set plus decks 3 and 5.
            if (decks.contains("7")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, null, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, null, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            } else {
                // deck 7 already holds every card of the other decks
                if (decks.contains("1")) {
                    tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                    tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("2")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 2);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 2);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("3")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 3);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 3);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("4")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 4);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 4);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("5")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 5);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 5);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }

                if (decks.contains("6")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 6);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 6);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
            }

        } else if (decks != null && gameMode.getValue().equals(CardSource.TEEN.getValue()) && language.equals("de")) {

            // German teen mode reads "0", then either "D" alone or the single decks below.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }
            // In German teen mode "D" plays the part of "7": it loads all mode cards through
            // getCards with a null deck and skips the single decks.
            if (decks.contains("D")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, null, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, null, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            } else {
                // deck D already holds every card of the other decks
                if (decks.contains("1")) {
                    tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                    tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                // Without "D", flags "8" and "9" load decks 8 and 9, and "A", "B" and "C" load
                // decks 10, 11 and 12.
                if (decks.contains("8")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 8);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 8);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("9")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 9);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 9);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("A")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 10);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 10);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("B")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 11);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 11);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("C")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 12);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 12);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
            }


        }else if (decks != null && gameMode.getValue().equals(CardSource.TEEN.getValue())&& language.equals("es")) {

            // Spanish teen mode reads "0" and "1", plus "E", "F", "G", "H", "J" and "K" for decks
            // 13, 14, 15, 16, 18 and 19; flag "I" is not read in this mode.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("E")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 13);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 13);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("F")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 14);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 14);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }if (decks.contains("G")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 15);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 15);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("H")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 16);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 16);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("J")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 18);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 18);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("K")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 19);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 19);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

        } else if (decks != null && gameMode.getValue().equals(CardSource.TEEN.getValue())&& language.equals("fr")) {

            // French teen mode reads "0" and "1", then "T", "Y", "Z", "U", "V" and "X" for decks
            // 28, 33, 34, 29, 30 and 32, merged in that order.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("T")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 28);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 28);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("Y")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 33);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 33);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("Z")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 34);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 34);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("U")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 29);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 29);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("V")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 30);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 30);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("X")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 32);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 32);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }


        }else if (decks != null && gameMode.getValue().equals(CardSource.TEEN.getValue())&& language.equals("pt")) {

            // Portuguese teen mode reads "0" and "1", plus "M", "N" and "O" for decks 21, 22 and
            // 23.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("M")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 21);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 21);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("N")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 22);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 22);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

            if (decks.contains("O")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 23);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 23);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }


        }else if (decks != null && gameMode.getValue().equals(CardSource.TEEN.getValue())&& language.equals("it")) {

            // Italian teen mode reads "0" and "1", plus "Q", "R" and "S" for decks 25, 26 and 27.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("Q")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 25);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 25);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("R")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 26);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 26);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

            if (decks.contains("S")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 27);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 27);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }


        }else if (decks != null && gameMode.getValue().equals(CardSource.ADULT.getValue())  && language.equals("en")) {

            // English adult mode follows the English teen rules: "7" loads all mode cards and
            // skips the single decks, otherwise flags 1 to 6 load one by one. Only getCards
            // receives the mode; loadCardsByDeck for decks 2 to 6 takes no mode argument.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }
            if (decks.contains("7")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, null, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, null, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            } else {
                // deck 7 already holds every card of the other decks
                if (decks.contains("1")) {
                    tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                    tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("2")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 2);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 2);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("3")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 3);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 3);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("4")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 4);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 4);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("5")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 5);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 5);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }

                if (decks.contains("6")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 6);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 6);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
            }

        } else if (decks != null && gameMode.getValue().equals(CardSource.ADULT.getValue())  && language.equals("de")) {

            // German adult mode follows the German teen rules, with "D" loading all mode cards and
            // otherwise "1", "8", "9" and "A" to "C" loading decks 1 and 8 to 12.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }
            if (decks.contains("D")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, null, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, null, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            } else {
                // deck D already holds every card of the other decks
                if (decks.contains("1")) {
                    tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                    tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("8")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 8);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 8);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("9")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 9);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 9);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("A")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 10);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 10);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
                if (decks.contains("B")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 11);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 11);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }

                if (decks.contains("C")) {
                    tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 12);
                    tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 12);

                    truthCards.removeAll(tempTruths);
                    dareCards.removeAll(tempDares);

                    truthCards.addAll(tempTruths);
                    dareCards.addAll(tempDares);

                    tempDares.clear();
                    tempTruths.clear();
                }
            }

        }else if (decks != null && gameMode.getValue().equals(CardSource.ADULT.getValue())&& language.equals("es")) {

            // Spanish adult mode reads "0" and "1", plus "E", "F", "G", "H" and "J" for decks 13,
            // 14, 15, 16 and 18; unlike teen mode it does not read "K".
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("E")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 13);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 13);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("F")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 14);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 14);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("G")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 15);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 15);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("H")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 16);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 16);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("J")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 18);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 18);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

        } else if (decks != null && gameMode.getValue().equals(CardSource.ADULT.getValue())&& language.equals("fr")) {

            // French adult mode reads "0" and "1", plus "T", "Y", "U", "V" and "X" for decks 28,
            // 33, 29, 30 and 32; unlike teen mode it does not read "Z".
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("T")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 28);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 28);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("Y")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 33);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 33);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("U")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 29);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 29);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("V")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 30);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 30);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("X")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 32);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 32);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }


        }else if (decks != null && gameMode.getValue().equals(CardSource.ADULT.getValue())&& language.equals("pt")) {

            // Portuguese adult mode reads "0" and "1", plus "M", "N" and "O" for decks 21, 22 and
            // 23.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("M")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 21);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 21);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("N")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 22);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 22);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }if (decks.contains("O")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 23);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 23);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }


        }
        else if (decks != null && gameMode.getValue().equals(CardSource.ADULT.getValue())&& language.equals("it")) {

            // Italian adult mode reads "0" and "1", plus "Q", "R" and "S" for decks 25, 26 and 27.
            if (decks.contains("0")) {
                truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
                dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);
            }


            if (decks.contains("1")) {
                tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
                tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("Q")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 25);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH,25);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }
            if (decks.contains("R")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 26);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 26);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }

            if (decks.contains("S")) {
                tempDares = CardStore.loadCardsByDeck(getApplicationContext(), CardType.DARE, 27);
                tempTruths = CardStore.loadCardsByDeck(getApplicationContext(), CardType.TRUTH, 27);

                truthCards.removeAll(tempTruths);
                dareCards.removeAll(tempDares);

                truthCards.addAll(tempTruths);
                dareCards.addAll(tempDares);

                tempDares.clear();
                tempTruths.clear();
            }


        } else {
            // fallback for any other mode, language or missing deck selection

            truthCards = QuestionLoader.load(gameMode, CardType.TRUTH, language);
            dareCards = QuestionLoader.load(gameMode, CardType.DARE, language);

            // The fallback ignores the deck string and always merges deck 1 of the mode into the
            // base set in the same remove-then-add way.
            tempDares = CardStore.getCards(getApplicationContext(), CardType.DARE, 1, gameMode);
            tempTruths = CardStore.getCards(getApplicationContext(), CardType.TRUTH, 1, gameMode);

            truthCards.removeAll(tempTruths);
            dareCards.removeAll(tempDares);

            truthCards.addAll(tempTruths);
            dareCards.addAll(tempDares);
        }

        // Spin button handler: ignored while the bottle moves; it sets spinRequested first so
        // SpinStartListener will not aim the bottle a second time, then aims at the current
        // player's slice, starts the rotation and advances the turn.
        findViewById(R.id.spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinning) {
                    return;
                }
                spinRequested = true;
                int player = ActivityHelper.getCurrentPlayerIndex();
                Log.d("DEVLOG::: ", "============>> player ::::::::::  " + player);
                // nextInt(61) + 30 gives a random first argument from 30 to 90; the other two
                // arguments are the bounds of the current player's slice, so with 3 players at 120
                // degrees each, index 1 gives 120 to 240.
                spinBottle.rotateTo(new Random().nextInt(61) + 30, degreesPerSlice * player, degreesPerSlice * (player + 1));
                spinBottle.beginRotation();
                Log.d("DEVLOG::: ", "============>> player WE ARE SET DONE::::::::::  " + ActivityHelper.players.get(player).name);
                // The player is marked done and the turn advanced as soon as the spin begins,
                // before the bottle stops.
                ActivityHelper.players.get(player).setTurnDone(true);
                ActivityHelper.nextTurn();
            }
        });

        // The same view that got the click listener above; kept in a field so updateButtonLabels
        // can set its text.
        spinButton = findViewById(R.id.spin);
        titleText = findViewById(R.id.textView2);
        updateButtonLabels();
    }

    /**
     * Stops any speech and releases the TextToSpeech engine before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * True from SpinStartListener until onStopRotating; back, score, bottle change and spin clicks
     * all check it and do nothing while it is set.
     */
    boolean spinning = false;

    /**
     * Opens the scoreboard, showing the interstitial first when ads are not removed and one has
     * loaded; in that case the scoreboard opens from onAdClosed, otherwise straight away, and
     * neither path runs while the bottle spins.
     */
    public void openScore(View v) {
        if (!MainApplication.isAdRemoved() && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // An interstitial instance is shown once, so a new one is requested as soon as
                    // this one closes.
                    loadInterstitialAd();

                    if (!spinning) {
                        ActivityHelper.persist(getApplicationContext());
                        // The adapter is told to redraw before the dialog shows, so scores changed
                        // since the last view appear.
                        scoreAdapter.notifyDataSetChanged();
                        showDialog(scoreDialog);
                    }
                }
            });

            interstitialAd.show();
        } else {
            if (!spinning) {
                ActivityHelper.persist(getApplicationContext());
                scoreAdapter.notifyDataSetChanged();
                showDialog(scoreDialog);
            }
        }
    }

    /**
     * Cards answered since the last rate prompt; Done and Forfeit both add one.
     */
    int questionCount = 0;

    /**
     * Writes the bitmap as a PNG to images/Screenshot.png in the app cache, creating the folder
     * when needed; shareScreenshot reads that same fixed path, so each share overwrites the image
     * from the one before.
     */
    public void saveScreenshot(Bitmap bitmap, String name) {
        FileOutputStream outputStream = null;
        try {
            File sdCard = new File(getCacheDir(), "images");
            sdCard.mkdirs();
            String fileName = sdCard + "/Screenshot.png";
            outputStream = new FileOutputStream(fileName);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every 10th answered card opens the rate dialog.
     */
    private static final int SCORE_SHARE_STEP = 10;

    /**
     * Adds i to the current player's score stored in Prefs under the player's key, then closes the
     * card dialog, so Done (1) and Forfeit (0) both end the card; a stored 4 plus 1 is saved as 5.
     */
    public void addScore(int i) {
        Player currentPlayer = ActivityHelper.getCurrentPlayer(getApplicationContext());
        String key = currentPlayer.getKey();
        Integer score = Prefs.getInt(getApplicationContext(), key);
        score += i;
        Prefs.putInt(getApplicationContext(), key, score);
        questionDialog.dismiss();
    }

    /**
     * Saves state and calls spin() on the bottle view, only while no rotation is in progress.
     */
    public void changeBottle(View view) {
        if (!spinning) {
            ActivityHelper.persist(getApplicationContext());
            spinBottle.spin();
        }
    }

    public void toggleSound(View view) {
        MainActivity.toggleSoundSetting((ImageButton) view);
    }

    /**
     * Copies the drawing cache of the view's root into a new bitmap, then turns drawing caching
     * back off.
     */
    public Bitmap captureView(View view) {

        View v = view.getRootView();
        v.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Feedback dialog that cannot be cancelled: the sure button opens a mailto intent with a
     * preset subject and closes the dialog, and not-now just closes it. When no app handles
     * mailto, the ActivityNotFoundException is caught and the dialog stays open.
     */
    public void showFeedbackDialog() {
        final Dialog noReallyDialog = new Dialog(GamePlayActivity.this, R.style.CustomDialog);
        noReallyDialog.setContentView(R.layout.dialog3);

        TextView notNowButton = noReallyDialog.findViewById(R.id.nothanks);
        TextView sureButton = noReallyDialog.findViewById(R.id.oksoure);
        noReallyDialog.setCancelable(false);
        noReallyDialog.show();

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent CName = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "feedback@mail.example"));
                    CName.putExtra(Intent.EXTRA_SUBJECT, "Truth Or Dare FeedBack");
                    startActivity(CName);
                    noReallyDialog.dismiss();
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noReallyDialog.dismiss();
            }
        });
    }

    /**
     * Replaces interstitialAd with a new instance and starts loading it; until the load finishes
     * isLoaded is false, so openScore takes its direct path.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Called when the bottle stops: may show an interstitial, labels and opens the truth/dare
     * dialog for the current player, and logs the prompt text when analytics is on. Any exception
     * is printed and swallowed, so a failure leaves no dialog open and the wheel ready for another
     * spin.
     */
    public void showNextTurn() {

        try {
            if (!MainApplication.isAdRemoved()) {
                // The helper gets the count of turns shown so far, and the count grows only while
                // ads are not removed.
                ActivityHelper.showInterstitial(interstitialAd, interstitialCount);
                interstitialCount++;
            }


           // Same per-language turn label as showQuestion; for a player "P1", "it" shows "È il
           // turno di P1".
           if (language.equals("de")){
               truthPlayerName.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s wende");
            }else if(language.equals("es")){
               truthPlayerName.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s turno");

            }else if(language.equals("fr")){
               truthPlayerName.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s tourner");

            }else if(language.equals("pt")){
               truthPlayerName.setText("A vez de " + shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name));

            }else if(language.equals("it")){
               truthPlayerName.setText("È il turno di " + shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name));

            }else{
               truthPlayerName.setText(shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + "'s turn");

            }

            showDialog(truthDareDialog);

            if (Prefs.isAnalyticsEnabled(this)) {
                String rawQuestion;

                // The logged prompt is built per language and is only sent to the logger, never
                // shown on screen.
                if (language.equals("de")){
                    rawQuestion = shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + ", Wahrheit oder Pflicht?";
                }else if(language.equals("es")){
                    rawQuestion = shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) +  ", ¿Verdad o reto?";

                }else if(language.equals("fr")){
                    rawQuestion = shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + ", Action ou Vérité?";

                }else if(language.equals("pt")){
                    rawQuestion = shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + ", Verdade ou desafio?";

                }else if(language.equals("it")){
                    rawQuestion = shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + ", Obbligo o verità?";
                }else{
                    rawQuestion = shortenName(ActivityHelper.getCurrentPlayer(getApplicationContext()).name) + ", Truth Or Dare?";
                }
                questionLogger.logQuestion(rawQuestion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from a spin-button press until the next stop; it tells SpinStartListener that the
     * target and turn advance are already done.
     */
    private boolean spinRequested = false;

    /**
     * Start callback from the bottle view: sets spinning, reloads ActivityHelper state, and aims
     * the bottle at the current player itself when the rotation was not started by the spin
     * button.
     */
    class SpinStartListener implements SpinningDrawableView.OnStartRotatingListener {

        @Override
        public void onStartRotating(float speed) {
            spinning = true;
            if (isRotationValid(speed)) {
                // State is reloaded before the current player index is read for the target.
                ActivityHelper.load(getApplicationContext());
                if (!spinRequested) {
                    int player = ActivityHelper.getCurrentPlayerIndex();
                    Log.d("DEVLOG::: ", "============>> player ::::::::::  " + player);
                    spinBottle.rotateTo(new Random().nextInt(61) + 30, degreesPerSlice * player, degreesPerSlice * (player + 1));
                    Log.d("DEVLOG::: ", "============>> player WE ARE SET DONE::::::::::  " + ActivityHelper.players.get(player).name);
                    ActivityHelper.players.get(player).setTurnDone(true);
                    ActivityHelper.nextTurn();
                }
            } else {
                Snackbar.make(spinBottle, "Retry", 1000).show();
            }
        }
    }

    /**
     * Rate prompt shown every 10th card: yes opens the store prompt and not-really opens the
     * feedback dialog, and each closes this dialog after opening the next.
     */
    public void showRateDialog() {

        rateDialog = new Dialog(GamePlayActivity.this, R.style.CustomDialog);
        rateDialog.setContentView(R.layout.dialog1);
        TextView tvNotReally = rateDialog.findViewById(R.id.notreallytext);
        TextView tvYesText = rateDialog.findViewById(R.id.yestext);
        rateDialog.setCancelable(false);
        rateDialog.show();

        tvYesText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showRatePrompt();
                rateDialog.dismiss();
            }
        });

        tvNotReally.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showFeedbackDialog();
                rateDialog.dismiss();
            }
        });
    }

    /**
     * Store prompt: sure opens the app's store page through ACTION_VIEW built from the package
     * name and then closes; not-now only closes.
     */
    public void showRatePrompt() {

        final Dialog gotoGoogleStoreDialog = new Dialog(GamePlayActivity.this, R.style.CustomDialog);
        gotoGoogleStoreDialog.setContentView(R.layout.dialog2);

        TextView notNowButton = gotoGoogleStoreDialog.findViewById(R.id.nothanks);
        TextView sureButton = gotoGoogleStoreDialog.findViewById(R.id.oksoure);
        gotoGoogleStoreDialog.setCancelable(false);
        gotoGoogleStoreDialog.show();

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                gotoGoogleStoreDialog.dismiss();
            }
        });

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoogleStoreDialog.dismiss();
            }
        });
    }

    /**
     * Dare button: records "Dare" for the share message, then draws a dare card.
     */
    class DareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            shareMode ="Dare";
            showQuestion(CardType.DARE);
        }
    }

    /**
     * Truth button: records "Truth" for the share message, then draws a truth card.
     */
    class TruthClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            shareMode ="Truth";
            showQuestion(CardType.TRUTH);
        }
    }

    /**
     * Forfeit: logs the turn end, calls ActionHelper.onForfeit, scores 0 (which also closes the
     * card dialog) and counts toward the rate prompt; after 9 earlier answers this 10th one opens
     * the rate dialog and the count goes back to 0.
     */
    class ForfeitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            questionLogger.logTurnEnd();

            ActionHelper.onForfeit(getApplicationContext());

            addScore(0);

            questionCount++;

            if (questionCount == SCORE_SHARE_STEP) {

                showRateDialog();
                questionCount = 0;
            }
        }
    }

    /**
     * Returns true for every key, so the scoreboard consumes all key events while open and only
     * the back key closes it.
     */
    class BackKeyListener implements DialogInterface.OnKeyListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                scoreDialog.dismiss();
            }
            return true;
        }
    }

    /**
     * Done: same flow as Forfeit but calls ActionHelper.onDone and adds 1 point to the current
     * player.
     */
    class DoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            questionLogger.logTurnEnd();

            ActionHelper.onDone(getApplicationContext());

            addScore(1);

            questionCount++;

            if (questionCount == SCORE_SHARE_STEP) {

                showRateDialog();
                questionCount = 0;
            }
        }
    }

    /**
     * Confirms leaving: state is saved and MainActivity is opened.
     */
    class ExitConfirmListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            leaveGame(true);
        }
    }

    /**
     * Cancels leaving: state is saved and the exit dialog closes, keeping the game open.
     */
    class ExitCancelListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            leaveGame(false);
        }
    }

    /**
     * Scoreboard back button: saves state, then closes the scoreboard.
     */
    class ScoreBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            ActivityHelper.persist(getApplicationContext());
            scoreDialog.dismiss();
        }
    }
}
