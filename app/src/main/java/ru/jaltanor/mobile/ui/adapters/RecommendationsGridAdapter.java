/*
 * Shows recommendations as a list of mixed rows, where each item's getType picks one of three view
 * types: 1 for a user card, 2 for a header and 3 for a VIP row. Only user rows receive data in
 * onBindViewHolder, and header and VIP rows are bound with no data. Taps on user and VIP rows look
 * the item up again by binding position and pass it to RecommendationGridListener only if it has
 * the expected class.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.recommendations.HeaderItem;
import ru.jaltanor.mobile.models.recommendations.RecommendationsItem;
import ru.jaltanor.mobile.models.recommendations.UserItem;
import ru.jaltanor.mobile.models.recommendations.VipItem;

public class RecommendationsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<RecommendationsItem> recommendationsItems;
	private RecommendationGridListener recommendationGridListener;

	public RecommendationsGridAdapter(List<RecommendationsItem> recommendationsItems, RecommendationGridListener recommendationGridListener) {
		this.recommendationsItems = recommendationsItems;
		this.recommendationGridListener = recommendationGridListener;
	}

	@Override
	public int getItemViewType(int position) {
		// The item's own getType value is used directly as the view type. It must be 1, 2 or 3, or
		// onCreateViewHolder throws IllegalStateException.
		return recommendationsItems.get(position).getType();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType){
			case 1:{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendations_user, parent, false);
				return new UserHolder(view);
			}
			case 2:{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendations_header, parent, false);
				return new HeaderHolder(view);
			}
			case 3:{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendations_vip, parent, false);
				return new VipHolder(view);
			}
		}
		throw new IllegalStateException("Unknown viewType= "+ viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Types 2 and 3 return without binding anything, so those rows look the same for every
		// item; any other value throws.
		switch (getItemViewType(position)){
			case 1:
				((UserHolder)holder).bind((UserItem) recommendationsItems.get(position));
				return;
			case 2:
				return;
			case 3:
				return;
		}
		throw new IllegalStateException("Unknown viewType= "+ getItemViewType(position));
	}

	@Override
	public int getItemCount() {
		return recommendationsItems == null ? 0 : recommendationsItems.size();
	}

	protected class UserHolder extends RecyclerView.ViewHolder{
		RoundedImageView ivAvatar;
		TextView tvName;
		TextView tvMatch;
		TextView tvStatus;

		public UserHolder(View view) {
			super(view);
			ivAvatar = view.findViewById(R.id.ivAvatar);
			tvName = view.findViewById(R.id.tvName);
			tvMatch = view.findViewById(R.id.tvMatch);
			tvStatus = view.findViewById(R.id.tvStatus);
			view.setOnClickListener((v) ->{
				int position = getBindingAdapterPosition();
				// NO_POSITION means the holder has no current position, for example while it is
				// being removed. The tap is then ignored rather than indexing the list with -1.
				if (position == RecyclerView.NO_POSITION) return;
				RecommendationsItem recommendationsItem = recommendationsItems.get(position);
				// The instanceof check avoids a ClassCastException if the item at that position
				// changed class before the tap reached here.
				if (recommendationsItem instanceof UserItem){
					recommendationGridListener.onUserClick((UserItem) recommendationsItem);
				}
			});
		}

		public void bind(UserItem userItem) {
			Glide.with(ivAvatar).load(userItem.getAvatar()).into(ivAvatar);
			tvName.setText(Html.fromHtml(userItem.getNameAndAge()));
			tvMatch.setText(userItem.getMatchWithText(tvMatch.getContext()));
			tvMatch.setTextColor(ContextCompat.getColor(tvMatch.getContext(),userItem.getMatchColor()));
			// Alpha is set in both branches because a recycled row would otherwise keep the 0.3
			// fading left over from an unavailable user.
			if (userItem.isAvailable()){
				itemView.setAlpha(1f);
			}else {
				itemView.setAlpha(0.3f);
			}
		}
	}

	protected class HeaderHolder extends RecyclerView.ViewHolder{

		public HeaderHolder(View view) {
			super(view);
		}

		public void bind(HeaderItem headerItem) {

		}
	}

	protected class VipHolder extends RecyclerView.ViewHolder{

		public VipHolder(View view) {
			super(view);
			view.setOnClickListener((v)->{
				// Applies the same position and class checks as UserHolder, here for VipItem rows.
				int position = getBindingAdapterPosition();
				if (position == RecyclerView.NO_POSITION) return;
				RecommendationsItem recommendationsItem = recommendationsItems.get(position);
				if (recommendationsItem instanceof VipItem){
					recommendationGridListener.onVipClick((VipItem) recommendationsItem);
				}
			});
		}

		public void bind(VipItem vip) {
		}
	}

	public interface RecommendationGridListener{
		void onVipClick(VipItem vip);
		void onUserClick(UserItem item);
	}
}
