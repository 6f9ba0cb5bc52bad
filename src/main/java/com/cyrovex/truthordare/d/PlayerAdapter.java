/*
 * Shows a list of Player names in a RecyclerView, one cell_player row each with a remove icon.
 * Clicking a row's icon plays a click sound, deletes that player from CardStore by id, and passes
 * this adapter to AddPlayerActivity.refreshPlayerList. setPlayers only replaces the backing list
 * reference.
 */
package com.cyrovex.truthordare.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.R;
import com.cyrovex.truthordare.activities.AddPlayerActivity;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.utils.ActivityHelper;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

    private List<Player> players;

    private Context context;

    public PlayerAdapter(Context context, List<Player> playerList) {
        this.context = context;
        this.players = playerList;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // The player is captured at bind time, so the click deletes the player by its id rather
        // than by adapter position.
        final Player player = players.get(position);
        holder.questionText.setText(player.name);
        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(context);
                CardStore.deletePlayer(context, player.id);
                AddPlayerActivity.refreshPlayerList(context, PlayerAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so a player's id shifts after a row above it is
        // deleted.
        return position;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        private TextView questionText;

        private ImageView removeIcon;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            removeIcon = itemView.findViewById(R.id.iv_remove);
            // The font is applied once, when the holder is created; recycled holders keep it.
            ActivityHelper.applyFont(questionText);
        }
    }
}
