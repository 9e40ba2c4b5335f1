/*
 * Lets the user pick a birth date on three wheels (day, month, year) and accepts only dates more
 * than 18 years before now. Every wheel change re-runs isValid, which enables Next and shows or
 * hides the age error, and then calls the delegate's onValueChanged. A month change first rebuilds
 * the day wheel to that month's length. Next sends the date to the delegate as a "d.M.yyyy"
 * string. setDelegate must be called before the user touches a wheel or presses Next, since both
 * paths call the delegate directly.
 */
package ru.jaltanor.mobile.ui.fragments.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shawnlin.numberpicker.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.jaltanor.mobile.R;

public class RegistrationBirthdayFragment extends Fragment {

    /**
     * Receives the value-change notices and the finished date string; it is set from outside
     * through setDelegate.
     */
    private Delegate delegate;

    @BindView(R.id.npYear)
    NumberPicker mNpYear;
    @BindView(R.id.npDay)
    NumberPicker mNpDay;
    @BindView(R.id.npMonth)
    NumberPicker mNpMonth;
    @BindView(R.id.tvAge)
    TextView mTvAge;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.tvAgeError)
    TextView mTvAgeError;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_birthday, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        mNpMonth.setMinValue(0);
        mNpMonth.setMaxValue(11);
        String[] arrayMonths = getResources().getStringArray(R.array.months);
        mNpMonth.setDisplayedValues(arrayMonths);
        mNpMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayPicker(newVal);
                mBtnNext.setEnabled(isValid());
                mTvAgeError.setVisibility(isValid() ? View.INVISIBLE : View.VISIBLE);
                delegate.onValueChanged();
            }
        });
        mNpYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mBtnNext.setEnabled(isValid());
                mTvAgeError.setVisibility(isValid() ? View.INVISIBLE : View.VISIBLE);
                delegate.onValueChanged();
            }
        });
        mNpDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mBtnNext.setEnabled(isValid());
                mTvAgeError.setVisibility(isValid() ? View.INVISIBLE : View.VISIBLE);
                delegate.onValueChanged();
            }
        });

        // Starts the day wheel with January's 31 entries, matching the month wheel's starting
        // index 0.
        updateDayPicker(0);
        mBtnNext.setEnabled(false);

        Calendar calendar = Calendar.getInstance();
        // The latest selectable year is the current year minus 18; with wrapping turned off the
        // wheel stops at that end instead of cycling round.
        mNpYear.setMaxValue(calendar.get(Calendar.YEAR) - 18);
        mNpYear.setWrapSelectorWheel(false);

        // Both wheels hold zero-based indexes, so 0 selects day 1 and January.
        mNpDay.setValue(0);
        mNpMonth.setValue(0);
    }

    /**
     * Rebuilds the day wheel for a zero-based month: values run 0..n-1 and show the labels
     * "1".."n". The month length is measured in the current year, so index 1 gives 28 or 29
     * entries depending on whether the current year is a leap year.
     */
    private void updateDayPicker(int month) {
        Calendar mycal = Calendar.getInstance();
        mycal.set(Calendar.DAY_OF_MONTH, 1);
        mycal.set(Calendar.MONTH, month);
        int daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);

        String[] arrayDays = new String[daysInMonth];
        for (int i = 0; i < daysInMonth; i++) {
            arrayDays[i] = String.valueOf(i + 1);
        }

        mNpDay.setMinValue(0);
        try {
            mNpDay.setMaxValue(daysInMonth - 1);
        } catch (Throwable e) {
        }
        mNpDay.setDisplayedValues(arrayDays);
    }

    @OnClick(R.id.btnNext)
    void onNextClicked() {
        // The day comes from the displayed label and the month is the index plus one, with no zero
        // padding: day index 4 and month index 2 give "5.3." followed by the year.
        String date = mNpDay.getDisplayedValues()[mNpDay.getValue()] + "." +
                (mNpMonth.getValue() + 1) + "." +
                mNpYear.getValue();
        delegate.onComplete(date);
    }

    /**
     * Returns true only when the chosen date parses and falls strictly before the moment exactly
     * 18 years ago; a failed parse leaves the date null and returns false.
     */
    private boolean isValid() {
        String myFormat = "dd.MM.yyyy";
        // The pattern also parses the unpadded day and month built below, such as "5.3." followed
        // by a year.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.add(Calendar.YEAR, -18);
        Date date18 = cal.getTime();

        Date registrationDate = null;
        try {
            registrationDate = sdf.parse(String.valueOf(mNpDay.getDisplayedValues()[mNpDay.getValue()] + "." +
                    (mNpMonth.getValue() + 1) + "." +
                    mNpYear.getValue()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (registrationDate != null && date18 != null)
            return registrationDate.before(date18);
        else
            return false;
    }

    /**
     * onValueChanged fires after each wheel change; onComplete receives the "d.M.yyyy" string when
     * Next is pressed.
     */
    public interface Delegate {
        void onComplete(String birthday);

        void onValueChanged();
    }
}
