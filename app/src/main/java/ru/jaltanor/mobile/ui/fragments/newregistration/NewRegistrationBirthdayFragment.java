/*
 * Lets the user pick a birth date with three wheel pickers and passes day, month and year as
 * strings to a parent fragment implementing Delegate. Each picker change rebuilds the day list
 * where needed, checks that the date lies more than 18 years back, toggles Next and the error
 * text, and refreshes the age label. getSelectedDate turns the picker positions into a Date used
 * by both isValid and updateAge.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shawnlin.numberpicker.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.extensions.TimeAndDateKt;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;

public class NewRegistrationBirthdayFragment extends NewRegistrationBaseFragment {

    @BindView(R.id.npDay)
    NumberPicker mNpDay;
    @BindView(R.id.npMonth)
    NumberPicker mNpMonth;
    @BindView(R.id.npYear)
    NumberPicker mNpYear;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.tvAge)
    TextView mTvAge;
    @BindView(R.id.tvAgeError)
    TextView mTvAgeError;

    private static String ARG_NAME = "name";

    /**
     * Set in onAttach only when the parent fragment implements Delegate.
     */
    private Delegate delegate;

    private String name;

    @Inject
    CookieWrapperManager cookieWrapperManager;

    public static NewRegistrationBirthdayFragment newInstance(final String name) {
        final Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        final NewRegistrationBirthdayFragment fragment = new NewRegistrationBirthdayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        if (getParentFragment() instanceof Delegate) {
            delegate = (Delegate) getParentFragment();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            name = getArguments().getString(ARG_NAME);
        cookieWrapperManager.clearCookies();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_registration_birthday_new, container, false);
        final TextView name = v.findViewById(R.id.bDayHello);
        name.setText(String.format(getString(R.string.reg_hi_name_new), this.name));
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Positions 0 to 11 match the zero-based Calendar.MONTH, so the value goes straight into
        // updateDayPicker; month names replace the numbers on screen.
        mNpMonth.setMinValue(0);
        mNpMonth.setMaxValue(11);

        mNpMonth.setDisplayedValues(getResources().getStringArray(R.array.months));

        // Month and year changes rebuild the day list before validating, because the number of
        // days depends on both.
        mNpMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                updateDayPicker(newVal, mNpYear.getValue());

                mBtnNext.setEnabled(isValid());
                mTvAgeError.setVisibility(isValid() ? View.INVISIBLE : View.VISIBLE);

                updateAge();
            }
        });

        mNpYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                updateDayPicker(mNpMonth.getValue(), newVal);

                mBtnNext.setEnabled(isValid());
                mTvAgeError.setVisibility(isValid() ? View.INVISIBLE : View.VISIBLE);

                updateAge();
            }
        });

        mNpDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                mBtnNext.setEnabled(isValid());
                mTvAgeError.setVisibility(isValid() ? View.INVISIBLE : View.VISIBLE);

                updateAge();
            }
        });

        final Calendar calendar = Calendar.getInstance();
        updateDayPicker(0, mNpYear.getValue());
        // The latest selectable year is the current year minus 18; within that year isValid still
        // rejects dates less than 18 years back.
        final int minYear = calendar.get(Calendar.YEAR) - 18;
        mNpYear.setMaxValue(minYear);

        mNpYear.setWrapSelectorWheel(false);

        mNpDay.setValue(0);
        mNpMonth.setValue(0);
        // Dev builds enable Next at once if the start date already passes isValid; other builds
        // wait for a picker change.
        if (BuildConfig.DEV_BUILD) {
            mBtnNext.setEnabled(isValid());
        } else {
            mBtnNext.setEnabled(false);
        }

        updateAge();

        Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Birthday", "Opened");
    }

    private void updateDayPicker(final int month, final int year) {
        final Calendar calendar = Calendar.getInstance();
        // start from the first day so that a short month does not roll over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        // Positions are zero-based while labels start at 1: for February of a leap year this gives
        // 29, labels "1" to "29" and positions 0 to 28.
        final int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        final String[] dayArr = new String[maxDay];
        for (int i = 0; i < dayArr.length; i++) {
            dayArr[i] = String.valueOf(i + 1);
        }
        mNpDay.setMinValue(0);

        // Any exception here is ignored and the new labels are applied regardless.
        try {
            mNpDay.setMaxValue(maxDay - 1);
        } catch (final Throwable ignored) {
        }

        mNpDay.setDisplayedValues(dayArr);
    }

    @OnClick(R.id.btnNext)
    void onNextClicked() {
        // Positions become calendar numbers: day position 0 and month position 0 are sent as "1",
        // the year as is.
        delegate.onBirthdayComplete(String.valueOf(mNpDay.getValue() + 1), String.valueOf(mNpMonth.getValue() + 1), String.valueOf(mNpYear.getValue()));
    }

    private void updateAge() {
        final Date selectedDate = getSelectedDate();
        if (selectedDate != null) {
            mTvAge.setVisibility(View.VISIBLE);
            final int age = TimeAndDateKt.getAge(selectedDate);
            mTvAge.setText(getString(R.string.reg_birthdate_age, age));
        } else {
            mTvAge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the day label, not its position, and adds 1 to the month: day position 4, month
     * position 2 and year Y parse as "5.3.Y". Returns null when parsing fails.
     */
    private Date getSelectedDate() {
        Date date = null;
        final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        try {
            date = format.parse(mNpDay.getDisplayedValues()[mNpDay.getValue()] + "." + (mNpMonth.getValue() + 1) + "." + mNpYear.getValue());
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private boolean isValid() {
        final Date selectedDate = getSelectedDate();
        if (selectedDate == null) {
            return false;
        }
        // The cut-off keeps the current time of day while the selected date parses to midnight, so
        // a birthday exactly 18 years ago today passes and one a day later fails.
        final Date current = new Date();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(current);
        calendar.add(Calendar.YEAR, -18);
        final Date minimal = calendar.getTime();

        return selectedDate.before(minimal);
    }

    public interface Delegate {
        void onBirthdayComplete(String day, String month, String year);
    }
}
