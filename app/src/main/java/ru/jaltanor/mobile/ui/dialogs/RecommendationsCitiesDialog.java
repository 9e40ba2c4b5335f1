/*
 * City picker: the user types into a search box, and after a half-second pause the text goes to
 * the cities search endpoint. The results become CityItem rows in a RecyclerView, and tapping a
 * row reports the city to the host and closes the dialog. A loader overlay shows while a request
 * runs. The host, either the activity or the parent fragment, must implement
 * RecommendationsCitiesDialogListener, or attaching fails. newInstance passes the preselected city
 * name and id as fragment arguments.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.recommendations.CitiesResponse;
import ru.jaltanor.mobile.models.recommendations.CityItem;
import ru.jaltanor.mobile.ui.adapters.RecommendationsCitiesAdapter;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.StringTools;

public class RecommendationsCitiesDialog extends DialogFragment implements RecommendationsCitiesAdapter.RecommendationsCitiesListener {
	public static final String CITY_NAME = "cityName";
	public static final String CITY_ID = "cityId";

	/**
	 * Set in onAttach, and never null once attached, because onAttach throws otherwise.
	 */
	private RecommendationsCitiesDialog.RecommendationsCitiesDialogListener listener;
	/**
	 * Backing list handed to the adapter; onCitiesLoaded refills it in place and then notifies the
	 * adapter.
	 */
	private List<CityItem> cityItems;
	private RecommendationsCitiesAdapter adapter;
	private String selectedCityName, selectedCityId;

	/**
	 * Both are created on the first text change and reused, so each new change can cancel the
	 * search still pending from the previous one.
	 */
	private Handler handler;
	private Runnable runnable;

	private RecyclerView rvCities;
	private EditText etSearch;
	private ImageButton ibClose;
	private RelativeLayout rlLoader;

	/**
	 * Arguments go in a Bundle so they survive recreation of the fragment; either value may be
	 * null.
	 */
	public static RecommendationsCitiesDialog newInstance(String selectedCityName, String selectedCityId) {
		Bundle bundle = new Bundle();
		bundle.putString(CITY_NAME, selectedCityName);
		bundle.putString(CITY_ID, selectedCityId);

		RecommendationsCitiesDialog fragment = new RecommendationsCitiesDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Fotostrana.getAppComponent().inject(this);

		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
		if (getArguments() != null) {
			// A missing key yields null, and a null name skips prefilling the search box in
			// onViewCreated.
			selectedCityName = getArguments().getString(CITY_NAME, null);
			selectedCityId = getArguments().getString(CITY_ID, null);
		}

		cityItems = new ArrayList<>();
		// The adapter is created once per fragment instance, before any view exists, and is
		// attached to the RecyclerView each time onViewCreated runs.
		adapter = new RecommendationsCitiesAdapter(cityItems, getActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_recommendations_city, container, false);
		rvCities = view.findViewById(R.id.rvCities);
		etSearch = view.findViewById(R.id.etSearch);
		ibClose = view.findViewById(R.id.ibClose);
		rlLoader = view.findViewById(R.id.rlLoader);
		ibClose.setOnClickListener(v -> dismiss());
		etSearch.setSelectAllOnFocus(true);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sets an opaque black window background; the checks skip this when the dialog or its
		// window has not been created.
		if (getDialog() != null && getDialog().getWindow() != null)
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rvCities.setAdapter(adapter);
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (handler == null)
					handler = new Handler();
				if (runnable == null)
					runnable = new Runnable() {
						@Override
						public void run() {
							getLocations(s.toString().trim());
						}
					};

				// debounce: search only after typing pauses
				handler.removeCallbacks(runnable);
				// Example: three letters typed 200 ms apart cancel the first two posts, so a
				// single search runs 500 ms after the last letter.
				handler.postDelayed(runnable, 500);
			}
		});

		// The watcher is attached before this, so prefilling the saved city name also starts a
		// search for it half a second later.
		if (selectedCityName != null) {
			etSearch.setText(StringTools.spannedEmojiHtml(selectedCityName));
		}

		etSearch.post(() -> {
		});
	}

	private void getLocations(final String query) {
		// Both callbacks hide the loader again, but only while the fragment is still added.
		onShowLoader(true);
		String accessToken = SharedPrefs.getInstance().get("accessToken");
		Call<CitiesResponse> call = Fotostrana.getClient().searchCities(accessToken, query);
		call.enqueue(new Callback<CitiesResponse>() {
			@Override
			public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
				// After dismissal the fragment is no longer added, so a late response is dropped
				// without touching its views.
				if (!isAdded())
					return;
				onShowLoader(false);
				// An empty body or a missing result leaves the current list and adapter unchanged.
				if (response.body() == null || response.body().getResult() == null)
					return;
				List<CityItem> cities = new ArrayList<>();
				for (int i = 0; i < response.body().getResult().size(); i++) {
					// Each row is built from one raw result and also receives the query and the
					// preselected city id.
					CityItem city = CityItem.from(response.body().getResult().get(i), query, selectedCityId);
					cities.add(city);
				}
				onCitiesLoaded(cities);
			}

			@Override
			public void onFailure(Call<CitiesResponse> call, Throwable t) {
				if (!isAdded())
					return;
				onShowLoader(false);
			}
		});
	}

	public void onShowLoader(boolean isVisible) {
		rlLoader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public void onCitiesLoaded(List<CityItem> cities) {
		if(getActivity() != null) {
			// The list scrolls to the top before the new results replace the old ones, so the
			// first match is visible.
			rvCities.scrollToPosition(0);
			cityItems.clear();
			cityItems.addAll(cities);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCitySelected(String cityName, String cityId, String countryName, String countryId) {
		listener.onCitySelected(cityName, cityId,countryName, countryId);
		dismiss();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The activity is checked first, then the parent fragment; a host that is neither throws
		// ClassCastException, so this dialog must be shown from a listener.
		if (context instanceof RecommendationsCitiesDialog.RecommendationsCitiesDialogListener) {
			listener = (RecommendationsCitiesDialog.RecommendationsCitiesDialogListener) context;
		} else {
			if (getParentFragment() != null && getParentFragment() instanceof RecommendationsCitiesDialog.RecommendationsCitiesDialogListener) {
				listener = (RecommendationsCitiesDialog.RecommendationsCitiesDialogListener) getParentFragment();
			} else {
				throw new ClassCastException("Activity must implements RecommendationsCitiesDialogListener");
			}
		}
	}

	public void openKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
	}

	public interface RecommendationsCitiesDialogListener {
		void onCitySelected(String cityName, String cityId, String countryName, String countryId);
	}
}
