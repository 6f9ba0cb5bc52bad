/*
 * Shows a list of Card texts in a RecyclerView, reusing the cell_player row with its remove icon.
 * Clicking a row's icon plays a click sound, deletes that card from CardStore by id, and passes
 * this adapter, plus the deleted card's type and source, to
 * AddTruthDareActivity.refreshQuestionList. setQuestions only replaces the backing list reference.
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
import com.cyrovex.truthordare.activities.AddTruthDareActivity;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.utils.ActivityHelper;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private List<Card> questions;

    private Context context;


    public QuestionAdapter(Context context, List<Card> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The player row layout is reused here, so it must contain the tv_question and iv_remove
        // views looked up by the holder.
        View view = inflater.inflate(R.layout.cell_player, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // The card is captured when bound, so deletion uses its id, and the refresh uses its type
        // and source, not the row's later position.
        final Card card = questions.get(position);
        holder.questionText.setText(card.text);
        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.playClickSound(context);
                CardStore.deleteCard(context, card.id);
                AddTruthDareActivity.refreshQuestionList(context, QuestionAdapter.this, card.type, card.source);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so it is not tied to the card and shifts when rows are
        // removed.
        return position;
    }

    public void setQuestions(List<Card> questions) {
        // Only swaps the reference; the adapter itself does not notify the RecyclerView here.
        this.questions = questions;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        private TextView questionText;

        private ImageView removeIcon;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            removeIcon = itemView.findViewById(R.id.iv_remove);
            // Applies the font once per created holder, and recycled holders keep it.
            ActivityHelper.applyFont(questionText);
        }
    }

}
