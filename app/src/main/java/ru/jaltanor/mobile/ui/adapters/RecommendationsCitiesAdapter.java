/*
 * Lists city search results, highlighting the searched text inside each city name and showing a
 * mark on selected cities. A row tap passes the holder's binding position through
 * CityHolderListener to the lambda built in onCreateViewHolder. That lambda forwards the chosen
 * city's fields to RecommendationsCitiesListener.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.recommendations.CityItem;
import ru.jaltanor.mobile.utils.StringTools;

public class RecommendationsCitiesAdapter extends RecyclerView.Adapter<RecommendationsCitiesAdapter.CityHolder> {

	private List<CityItem> cityItems;
	private RecommendationsCitiesListener citiesListener;
	private int spanColor;

	public RecommendationsCitiesAdapter(List<CityItem> cityItems, Context context, RecommendationsCitiesListener citiesListener) {
		this.cityItems = cityItems;
		this.citiesListener = citiesListener;
		// The highlight colour is resolved once here from the given Context, so it stays fixed for
		// the adapter's whole life.
		spanColor = ContextCompat.getColor(context, R.color.text_dark);
	}

	@NonNull
	@Override
	public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendations_city, parent, false);
		// Both bounds are checked here. A valid row hands its city, region, country and
		// city ids to the listener.
		return new CityHolder(view,(int position) -> {
			if (cityItems!=null && position >= 0 && position < cityItems.size()){
				CityItem item = cityItems.get(position);
				citiesListener.onCitySelected(item.getCity(),item.getRegionId(),item.getCountryId(),item.getCityId());
			}
		});
	}

	@Override
	public void onBindViewHolder(@NonNull CityHolder holder, int position) {
		holder.bind(cityItems.get(position));
	}

	@Override
	public int getItemCount() {
		return cityItems == null ? 0 : cityItems.size();
	}

	protected class CityHolder extends RecyclerView.ViewHolder{

		TextView tvCity;
		TextView tvCountry;
		ImageView ivSelected;

		public CityHolder(View view,CityHolderListener listener) {
			super(view);
			tvCity = view.findViewById(R.id.tvCity);
			tvCountry = view.findViewById(R.id.tvCountry);
			ivSelected = view.findViewById(R.id.ivSelected);
			view.setOnClickListener((v)->{
				listener.onItemClick(getBindingAdapterPosition());
			});
		}

		public void bind(CityItem item) {
			tvCountry.setText(item.getDescription());
			Spanned html = StringTools.spannedEmojiHtml(item.getCity());
			// Turning the Spanned into a String drops its spans, so the city text is plain before
			// the highlight span is added.
			String text = html.toString();
			// The match is searched on lower-cased copies, so case is ignored and only the first
			// occurrence is coloured. With city "Moscow" and search "sc", startPos is 2 and the
			// span covers indices 2 to 4, which are the letters "sc".
			int startPos = text.toLowerCase().indexOf(item.getSearchString().toLowerCase());

			SpannableString ss = new SpannableString(text);
			// A search string that is not found gives -1, and the name is then left without a
			// highlight.
			if (startPos>=0){
				int endPos = startPos + item.getSearchString().length();
				ss.setSpan(new ForegroundColorSpan(spanColor), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tvCity.setText(ss);
			// GONE frees the icon's space, not just hides it. Both states are set on every bind
			// because holders are recycled.
			ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

		}
	}

	interface CityHolderListener{
		void onItemClick(int position);
	}

	public interface RecommendationsCitiesListener{
		void onCitySelected(String city,String regionId,String countryId,String cityId);
	}
}
