/*
 * Lets the user pick a birth date on three wheel pickers and send it to the server. Enter stays
 * disabled until the picked date is more than 18 years before now. Enter stores the date and opens
 * a confirmation sheet as a child fragment. That sheet's onConfirm posts the stored date as a
 * multipart form field, then the host gets the result through OnBirthdaySelected and this sheet
 * closes.
 */
package ru.jaltanor.mobile.ui.dialogs.recommendations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult;

public class BirthdayDialogFragment extends BottomSheetDialogFragment implements ConfirmationDialogFragment.OnConfirmationButtonsClick{

    /**
     * Host callback: gets the posted date string after any server reply, or null when the request
     * fails.
     */
    public interface OnBirthdaySelected {
        void selectedBirthday(String date);
    }

    private OnBirthdaySelected onBirthdaySelected;

    /**
     * Date text built by onEnterClick, such as "5.2.<year>" (day and month not zero-padded).
     * onConfirm posts it later, so it is kept in the saved instance state.
     */
    private String birthday;

    private ImageButton ibClose;
    private RelativeLayout rlLoader;

    private NumberPicker mNpDay;
    private NumberPicker mNpMonth;
    private NumberPicker mNpYear;

    private Button btnEnter;

    public static BirthdayDialogFragment newInstance(){
        return new BirthdayDialogFragment();
    }

    /**
     * Takes the host listener from the activity first, then from the parent fragment, and throws
     * if neither implements OnBirthdaySelected.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBirthdaySelected) {
            onBirthdaySelected = (OnBirthdaySelected) context;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof OnBirthdaySelected) {
                onBirthdaySelected = (OnBirthdaySelected) getParentFragment();
            } else {
                throw new ClassCastException("Activity must implements OnGenderSelected");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate so they are ready when the framework
        // restores fragment state.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Restores the chosen date so a confirmation that survives recreation still has something
        // to post.
        if (savedInstanceState != null) {
            birthday = savedInstanceState.getString("birthday");
        }
        setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_recommendations_birthday, container, false);

        ibClose = (ImageButton) rootView.findViewById(R.id.ibClose);
        rlLoader = (RelativeLayout) rootView.findViewById(R.id.rlLoader);

        mNpDay = (NumberPicker) rootView.findViewById(R.id.npDay);
        mNpMonth = (NumberPicker) rootView.findViewById(R.id.npMonth);
        mNpYear = (NumberPicker) rootView.findViewById(R.id.npYear);

        btnEnter = (Button) rootView.findViewById(R.id.btnEnter);

        ibClose.setOnClickListener(v -> {
            dismiss();
        });

        btnEnter.setOnClickListener(v -> {
            onEnterClick();
        });

        // Must run after the views are found, because the picker setup uses btnEnter and all three
        // pickers.
        initDatePicker();

        return rootView;
    }

    /**
     * Every picker listener re-runs isValid, so Enter tracks the current day, month and year
     * together. Month values are 0–11, the same indexing Calendar.MONTH uses.
     */
    public void initDatePicker()
    {
        mNpMonth.setMinValue(0);
        mNpMonth.setMaxValue(11);
        mNpMonth.setDisplayedValues(getResources().getStringArray(R.array.months));
        mNpMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The day range is rebuilt before validation so the day index fits the new month's
            // length.
            updateDayPicker(newVal);
            btnEnter.setEnabled(isValid());
        });

        mNpYear.setOnValueChangedListener((picker, oldVal, newVal) -> btnEnter.setEnabled(isValid()));

        mNpDay.setOnValueChangedListener((picker, oldVal, newVal) -> btnEnter.setEnabled(isValid()));

        // Fills the day picker for month index 0 (31 days) before any values are set.
        updateDayPicker(0);

        // Enter starts disabled and is only enabled by a picker change that passes isValid.
        btnEnter.setEnabled(false);

        Calendar calendar = Calendar.getInstance();
        // The newest selectable year is the current year minus 18. Within that year, isValid still
        // rejects days that are not yet 18 years past.
        mNpYear.setMaxValue(calendar.get(Calendar.YEAR) - 18);
        mNpYear.setWrapSelectorWheel(false);

        mNpDay.setValue(0);
        mNpMonth.setValue(0);
    }

    /**
     * Rebuilds the day wheel for month index mon, using that month's length in the current
     * calendar year. Indexes 0..days-1 show the labels "1".."days", so 28 days gives indexes 0–27
     * shown as 1–28.
     */
    private void updateDayPicker(int mon) {

        Calendar myCal = Calendar.getInstance();
        // Keep the day within range so setting the month does not roll over into the next one
        myCal.set(Calendar.DAY_OF_MONTH, 1);
        myCal.set(Calendar.MONTH, mon);

        int days = myCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        String[] daysNameArray = new String[days];
        for (int i = 0; i < days; i++) {
            daysNameArray[i] = String.valueOf(i + 1);
        }

        mNpDay.setMinValue(0);
        try {
            mNpDay.setMaxValue(days - 1);
        } catch (Throwable e) {
        }
        mNpDay.setDisplayedValues(daysNameArray);

    }

    /**
     * Builds a date from the picker values and returns true only if it is strictly earlier than
     * now minus 18 years. Returns false if parsing fails.
     */
    private boolean isValid() {

        SimpleDateFormat dfCurDate = new SimpleDateFormat("dd.MM.yyyy");

        Date findDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(findDate);
        c.add(Calendar.YEAR, -18);

        Date afterDate = c.getTime();
        Date beforeDate = null;

        try {
            // The day comes from its label and the month from index plus one. Day index 4 with
            // month index 1 gives "5.2.<year>", which parses as a date.
            String dateFind = mNpDay.getDisplayedValues()[mNpDay.getValue()] + "." + (mNpMonth.getValue() + 1) + "." + mNpYear.getValue();
            beforeDate = dfCurDate.parse(dateFind);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (beforeDate != null && afterDate != null) {
            return beforeDate.before(afterDate);
        }

        return false;
    }

    /**
     * Stores the date before showing the confirmation, because onConfirm reads the field rather
     * than a parameter.
     */
    private void onEnterClick() {
        String selectDate = mNpDay.getDisplayedValues()[mNpDay.getValue()] + "." + (mNpMonth.getValue() + 1) + "." + mNpYear.getValue();
        birthday = selectDate;
        showConfirmDialog(selectDate);
    }

    /**
     * Uses the child fragment manager so the confirmation's onAttach can reach this fragment as
     * its parent. A host activity that implements the confirmation interface is checked first and
     * would get the callbacks instead.
     */
    public void showConfirmDialog(String date){
        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(date, getString(R.string.recommendations_dialog_confirmation_birthday_hint));
        confirmationDialogFragment.show(getChildFragmentManager(), "confirmation");
    }

    /**
     * Shows the loader and sends the date as the form field "birthday" with the session token,
     * asynchronously.
     */
    public void postBirthday(String date){
        showLoader(true);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("birthday", date);
        MultipartBody body = builder.build();
        Call<SimpleResult> call = Fotostrana.getClient().updateMyInfo(FsOapiSession.getInstance().getToken(), body);
        call.enqueue(new Callback<SimpleResult>() {
            @Override
            public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response) {
                // Skips UI work and dismiss if this fragment is no longer attached when the reply
                // arrives.
                if (!isAdded()) return;
                showLoader(false);
                // Retrofit calls onResponse for any HTTP reply, and this code reports the date
                // without checking the status or body.
                onBirthdaySelected.selectedBirthday(date);
                dismiss();
            }

            @Override
            public void onFailure(Call<SimpleResult> call, Throwable t) {
                if (!isAdded()) return;
                showLoader(false);
                // Network or conversion failure: the host receives null instead of a date.
                onBirthdaySelected.selectedBirthday(null);
                dismiss();
            }
        });
    }

    /**
     * Shows or hides the overlay that covers the sheet while the request runs.
     */
    public void showLoader(boolean isLoading){
        if(isLoading){
            rlLoader.setVisibility(View.VISIBLE);
        } else {
            rlLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("birthday", birthday);
    }

    /**
     * Posts the date stored by onEnterClick.
     */
    @Override
    public void onConfirm(int requestCode) {
        postBirthday(birthday);
    }

    /**
     * The confirmation has already dismissed itself, so choosing "change" just leaves this picker
     * open to choose again.
     */
    @Override
    public void onChange(int requestCode) {

    }

}
