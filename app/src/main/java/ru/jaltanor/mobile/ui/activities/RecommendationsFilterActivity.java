/*
 * Loads the stored recommendations filter into a gender radio group and two age pickers. save
 * writes back the gender and an ordered age range, carrying over the region id and city name from
 * the stored filter unchanged.
 */
package ru.jaltanor.mobile.ui.activities;

import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.recommendations.RecommendationsFilter;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.utils.RecommendationFilterManager;

/**
 * Edits the recommendations filter: whom to show (gender) and their age range. The region stays
 * the one the filter holds. Saving stores the filter and returns RESULT_OK, on which the list
 * reloads and tells the user the filters apply.
 */
public class RecommendationsFilterActivity extends BaseActivity {

    /**
     * Both pickers run over this range, in years.
     */
    private static final int AGE_MIN = 18;
    private static final int AGE_MAX = 80;

    private RadioGroup rgGender;
    private NumberPicker npAgeFrom;
    private NumberPicker npAgeTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendations_filter);

        rgGender = findViewById(R.id.rgGender);
        npAgeFrom = findViewById(R.id.npAgeFrom);
        npAgeTo = findViewById(R.id.npAgeTo);
        TextView tvCity = findViewById(R.id.tvCity);
        findViewById(R.id.btnSave).setOnClickListener(v -> save());

        // The range is set before any setValue, so stored ages are placed inside it.
        npAgeFrom.setMinValue(AGE_MIN);
        npAgeFrom.setMaxValue(AGE_MAX);
        npAgeTo.setMinValue(AGE_MIN);
        npAgeTo.setMaxValue(AGE_MAX);

        RecommendationsFilter filter = RecommendationFilterManager.getInstance().getFilter();
        if (filter != null) {
            // A filter with neither gender leaves no radio checked, and save then stores a null
            // gender.
            if (filter.getGender() == RecommendationsFilter.Gender.MAN) rgGender.check(R.id.rbMan);
            else if (filter.getGender() == RecommendationsFilter.Gender.WOMAN) rgGender.check(R.id.rbWoman);
            // A null ageFrom leaves the picker at its starting value; a null ageTo shows 80.
            if (filter.getAgeFrom() != null) npAgeFrom.setValue(filter.getAgeFrom());
            npAgeTo.setValue(filter.getAgeTo() != null ? filter.getAgeTo() : AGE_MAX);
            tvCity.setText(filter.getCityName());
        } else {
            // With no stored filter only the upper age is set, and the city text is left as it is.
            npAgeTo.setValue(AGE_MAX);
        }
    }

    private void save() {
        RecommendationsFilter filter = RecommendationFilterManager.getInstance().getFilter();
        RecommendationsFilter.Gender gender = null;
        // No checked radio gives a null gender.
        if (rgGender.getCheckedRadioButtonId() == R.id.rbMan) gender = RecommendationsFilter.Gender.MAN;
        else if (rgGender.getCheckedRadioButtonId() == R.id.rbWoman) gender = RecommendationsFilter.Gender.WOMAN;
        // A reversed range is saved in order.
        int ageFrom = Math.min(npAgeFrom.getValue(), npAgeTo.getValue());
        // For example, pickers at 40 and 25 store ageFrom 25 and ageTo 40.
        int ageTo = Math.max(npAgeFrom.getValue(), npAgeTo.getValue());
        // Region and city come from the stored filter, or are null when there is none.
        RecommendationFilterManager.getInstance().setFilters(
                filter != null ? filter.getRegionId() : null,
                filter != null ? filter.getCityName() : null,
                gender, ageFrom, ageTo);
        // RESULT_OK tells the caller the filter changed.
        setResult(RESULT_OK);
        finish();
    }
}
