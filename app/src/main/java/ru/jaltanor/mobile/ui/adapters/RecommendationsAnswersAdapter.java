/*
 * Lists the answer options for a recommendations question, with at most one answer checked. A row
 * tap goes from AnswerHolder to the lambda built in onCreateViewHolder, which stores the row index
 * in selectedAnswerPos, redraws all rows and reports the answer id to the listener. setAnswers
 * replaces the list and either sets or clears the check, and it also reports to the listener.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.recommendations.AnswerItem;

public class RecommendationsAnswersAdapter extends RecyclerView.Adapter<RecommendationsAnswersAdapter.AnswerHolder> {

	private List<AnswerItem> answerItems;
	/**
	 * Zero-based index of the checked row, or null when no row is checked; onBindViewHolder
	 * compares it with each position.
	 */
	private Integer selectedAnswerPos = null;
	private RecommendationsAnswersListener answersListener;

	public RecommendationsAnswersAdapter(RecommendationsAnswersAdapter.RecommendationsAnswersListener answersListener) {
		this.answersListener = answersListener;
	}

	@NonNull
	@Override
	public RecommendationsAnswersAdapter.AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_question, parent, false);
		return new RecommendationsAnswersAdapter.AnswerHolder(view, (int position) -> {
			// The bounds check drops taps with NO_POSITION (-1), which getBindingAdapterPosition
			// returns when the holder has no current position. It also drops taps that point past
			// a list that was replaced by a shorter one.
			if (answerItems != null && position < answerItems.size() && position>=0) {
					AnswerItem item = answerItems.get(position);
					selectedAnswerPos = position;
					// A full redraw is needed so that the previously checked row is unchecked as
					// well as the new row checked.
					notifyDataSetChanged();
					answersListener.onAnswerSelected(item.getAnswerId());
			}
		});
	}

	@Override
	public void onBindViewHolder(@NonNull RecommendationsAnswersAdapter.AnswerHolder holder, int position) {
		AnswerItem item = answerItems.get(position);
		holder.bind(item, selectedAnswerPos != null && selectedAnswerPos == position);
	}

	@Override
	public int getItemCount() {
		return answerItems == null ? 0 : answerItems.size();
	}

	public void setAnswers(ArrayList<AnswerItem> answerItems, Integer selectedPosition) {
		this.answerItems = answerItems;
		// selectedPosition is one-based, and zero or less means no selection. A value of 3 checks
		// row index 2 and passes 3 to the listener unchanged, while 0 clears the check and passes
		// null.
		if (selectedPosition>0){
			selectedAnswerPos = selectedPosition - 1;
			answersListener.onAnswerSelected(selectedPosition);
		}else {
			selectedAnswerPos = null;
			answersListener.onAnswerSelected(null);
		}
		notifyDataSetChanged();
	}

	protected static class AnswerHolder extends RecyclerView.ViewHolder {

		TextView tvText;
		ImageView ivCheck;
		ConstraintLayout clRoot;

		public AnswerHolder(View view, RecommendationsAnswersAdapter.AnswerHolder.AnswerHolderListener listener) {
			super(view);
			this.tvText = view.findViewById(R.id.tvAnswer);
			this.ivCheck = view.findViewById(R.id.ivCheck);
			this.clRoot = view.findViewById(R.id.clRoot);
			view.setOnClickListener((v) -> {
				listener.onItemClick(getBindingAdapterPosition());
			});
		}

		public void bind(AnswerItem item, boolean selected) {
			tvText.setText(item.getAnswerText());
			// Both branches set the icon, the text colour and the background filter, because a
			// recycled holder keeps the look of the row it showed before.
			if (selected) {
				ivCheck.setImageResource(R.drawable.ic_recommendations_checkbox_checked);
				tvText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_white));
				Drawable background = clRoot.getBackground();
				background.setColorFilter(Color.parseColor("#3D485E"), PorterDuff.Mode.SRC_ATOP);
			} else {
				ivCheck.setImageResource(R.drawable.ic_recommendations_checkbox_default);
				tvText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
				Drawable background = clRoot.getBackground();
				background.setColorFilter(Color.parseColor("#F0F4F8"), PorterDuff.Mode.SRC_ATOP);

			}
		}

		interface AnswerHolderListener {
			void onItemClick(int position);
		}
	}

	public interface RecommendationsAnswersListener {
		void onAnswerSelected(Integer answerId);
	}
}
