/*
 * Fills score_holder rows with each player's name from Player.toString and a score read from Prefs
 * by player id. The score is looked up on every bind, so a rebind shows the current stored value.
 * The number is turned into a string and passed through GamePlayActivity.shortenName before
 * display. The rows have no click handling.
 */
package com.cyrovex.truthordare.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.activities.GamePlayActivity;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.utils.Prefs;
import com.cyrovex.truthordare.view.TruthDareTextFont;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {

    private List<Player> scores;

    private Context context;

    public ScoreAdapter(Context context, List<Player> scores) {
        this.context = context;
        this.scores = scores;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.score_holder, parent, false);
        return new ScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        final Player score = scores.get(position);
        holder.nameText.setText(score.toString());
        // A stored score of 12 becomes the string "12", which goes through shortenName before it
        // reaches the TextView.
        holder.scoreText.setText(GamePlayActivity.shortenName(Prefs.getScore(context, score.getId()) + ""));
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow row order, not players.
        return position;
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        /**
         * findViewById infers the TruthDareTextFont type, so the score view in score_holder must
         * be that class, or the cast fails when the holder is built.
         */
        TruthDareTextFont scoreText;

        public ScoreViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.playerName);
            scoreText = itemView.findViewById(R.id.score);
        }
    }
}
