/*
 * Formats timestamps and dates into display strings and computes calendar differences and
 * time-zone offsets. Most methods build a Calendar in the device's default zone, so day and year
 * boundaries are local ones. Display text comes from string, array and plural resources read
 * through the application context. A fixed server offset of three hours
 * (SERVER_TIMEZONE_OFFSET_SECONDS, and the GMT+3 zone in getFormattedInServerTimezone) is traded
 * against the device offset when normalising values. Methods taking seconds multiply by 1000
 * before reaching the millisecond-based formatters, and the static symbols object is the only
 * shared state.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.interceptors.ServerDateInterceptor;

import timber.log.Timber;

public class DateTime {

	/**
	 * Month-name symbols whose getMonths reads the month_full_main string array on every call;
	 * used only by formatSecondsDateOnly.
	 */
	private static DateFormatSymbols myDateFormatSymbols = new DateFormatSymbols() {
		@Override
		public String[] getMonths() {
			return Fotostrana.getAppContext().getResources().getStringArray(R.array.month_full_main);
		}
	};

    /**
     * Shifts the date by the same amount as getNormalizedSeconds; sub-second precision is dropped
     * because the milliseconds are divided by 1000 first.
     */
    public static Date getNormalizedDate(Date date) {
        return new Date(getNormalizedMilliseconds(date.getTime()));
    }

    public static long getCurrentTimestampInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Works in whole seconds: 1,700,000,000,789 ms becomes 1,700,000,000 s, is shifted, then
     * multiplied back, so the last three digits are always zero.
     */
    public static long getNormalizedMilliseconds(long ticks) {
        return getNormalizedSeconds(ticks / 1000) * 1000;
    }

    /**
     * Subtracts the fixed three-hour server offset and adds the device's current offset: on a
     * device at UTC+5 the input grows by 18000 - 10800 = 7200 seconds, and at UTC+3 it is
     * unchanged.
     */
    public static long getNormalizedSeconds(long ticks) {
        return ticks - SERVER_TIMEZONE_OFFSET_SECONDS + getTimeZoneOffset();
    }

    /**
     * Picks the text by comparing with now in the local zone. Another year gives "day month year";
     * the same day of year gives the today string, with HH:mm when showTime is set; a day of year
     * exactly one less gives the yesterday string; anything else gives "day month". The month name
     * is taken from the month_full array at the 0-based Calendar.MONTH index.
     */
    public static String formatTimeMilliseconds(long ticksMilliseconds, boolean showTime) {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ticksMilliseconds);

        int year = date.get(Calendar.YEAR);
        int day = date.get(Calendar.DAY_OF_MONTH);
        int month = date.get(Calendar.MONTH);
        Resources resources = Fotostrana.getAppContext().getResources();
        String month_str = resources.getStringArray(R.array.month_full)[month];

        if (today.get(Calendar.YEAR) != year) {
            return Integer.toString(day) + " " + month_str + " " + Integer.toString(year);
        } else {
            if (today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                return showTime ? resources.getString(R.string.date_today_time, sdf.format(date.getTime())) : resources.getString(R.string.date_today);
            } else {
                // Only day-of-year numbers within the current year are compared, so a date one day
                // after today (difference -1) falls to the plain "day month" branch.
                if (today.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR) == 1) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    return showTime ? resources.getString(R.string.date_yesterday_time, sdf.format(date.getTime())) : resources.getString(R.string.date_yesterday);
                } else {
                    return Integer.toString(day) + " " + month_str;
                }
            }
        }
    }

    public static String formatTimeMilliseconds(long ticksMilliseconds) {
        return formatTimeMilliseconds(ticksMilliseconds, true);
    }

    public static String formatTimeSeconds(long ticksSeconds, boolean showTime) {
        return formatTimeMilliseconds(1000 * ticksSeconds, showTime);
    }

    public static String formatTimeSeconds(long ticksSeconds) {
        return formatTimeSeconds(ticksSeconds, true);
    }

    public static String formatTime(Date date, boolean showTime) {
        return formatTimeMilliseconds(date.getTime(), showTime);
    }

    public static String formatTime(Date date) {
        return formatTime(date, true);
    }

    /**
     * Chooses a phrase by calendar-day difference from now. More than 7 gives the over-a-week text
     * and exactly 7 the week text. 2 to 6 give the plural "N days" text. 0, 1 or a negative
     * difference fall back to formatTimeSeconds (today or yesterday with a time). The phrase is
     * then inserted into the female or male "was online" string.
     */
    public static String formatOfflineSeconds(long seconds, boolean isFemale) {

        int daysDiff = getDiffDays(new Date(seconds * 1000), new Date());
        Resources resources = Fotostrana.getAppContext().getResources();
        String daysOfflineString;
        if (daysDiff > 7) {
            daysOfflineString = resources.getString(R.string.date_over_week_ago);
        } else if (daysDiff == 7) {
            daysOfflineString = resources.getString(R.string.date_week_ago);
        } else if (daysDiff > 1) {
            daysOfflineString = resources.getString(R.string.date_days_ago, resources.getQuantityString(R.plurals.day_count, daysDiff, daysDiff));
        } else {
            daysOfflineString = formatTimeSeconds(seconds);
        }
        return resources.getString(isFemale ? R.string.profile_was_online_f : R.string.profile_was_online_m, daysOfflineString);
    }

    /**
     * HH:mm in the default zone, 24-hour, so 1:05 pm gives "13:05".
     */
    public static String formatSecondsTimeOnly(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(1000L * seconds);
        return sdf.format(date.getTime());
    }

	/**
	 * "dd MMMM" gives a two-digit day and the full month, built with the resource-backed symbols
	 * object.
	 */
	public static String formatSecondsDateOnly(long seconds) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM", myDateFormatSymbols);
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(1000L * seconds);
		return sdf.format(date.getTime());
	}

    /**
     * Counts whole years the way an age is counted. The start is moved back one day, then one is
     * taken off the year difference unless the end's day of year is past that shifted day. For a
     * start of 2000-03-10 (shifted to day 69 of 2000), an end of 2024-03-10 is day 70 and gives
     * 24, while 2024-03-09 is day 69 and gives 23.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        a.add(Calendar.DAY_OF_MONTH, -1);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (b.get(Calendar.DAY_OF_YEAR) <= a.get(Calendar.DAY_OF_YEAR)) {
            diff--;
        }
        return diff;
    }

    /**
     * Counts local calendar-day boundaries, not 24-hour periods, so 23:59 to 00:01 the next day is
     * 1. Across years it adds the rest of the first year, the day of year in the last year and the
     * full length of each year between: 2023-12-30 (day 364 of 365) to 2024-01-02 (day 2) gives 1
     * + 2 = 3.
     */
    public static int getDiffDays(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        int diff;
        if (a.get(Calendar.YEAR) == b.get(Calendar.YEAR)) {
            diff = b.get(Calendar.DAY_OF_YEAR) - a.get(Calendar.DAY_OF_YEAR);
        } else {
            diff = a.getActualMaximum(Calendar.DAY_OF_YEAR) - a.get(Calendar.DAY_OF_YEAR);
            diff += b.get(Calendar.DAY_OF_YEAR);
            Calendar c = Calendar.getInstance();
            for (int y = a.get(Calendar.YEAR) + 1; y < b.get(Calendar.YEAR); y++) {
                c.clear();
                // Month 0 is January. The calendar is cleared first, so the maximum is computed
                // for that year alone: 366 for leap years.
                c.set(y, 0, 1);
                diff += c.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        }
        return diff;
    }

    /**
     * Three hours in seconds, the server zone's offset from UTC that getNormalizedSeconds removes.
     */
    public static final int SERVER_TIMEZONE_OFFSET_SECONDS = 3 * 3600;

    /**
     * Offset of the default zone from UTC at the current instant, daylight saving included, in
     * seconds: 19800 for UTC+5:30.
     */
    public static int getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        int offsetMiliseconds = tz.getOffset(GregorianCalendar.getInstance(tz).getTimeInMillis());
        return offsetMiliseconds / 1000;
    }

    /**
     * Same offset as getTimeZoneOffset, but left in milliseconds.
     */
    public static int getTimeZoneOffsetMillis() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getOffset(GregorianCalendar.getInstance(tz).getTimeInMillis());
    }

    /**
     * Uses the device's system short-date setting, so field order and separators follow the user's
     * preferences.
     */
    public static String getFormattedDate(Date date) {
        java.text.DateFormat dateFormat = DateFormat.getDateFormat(Fotostrana.getAppContext());
        return dateFormat.format(date);
    }

    /**
     * Fixed dd.MM.yyyy in the default zone, so 0 seconds gives 01.01.1970 at UTC+3 but 31.12.1969
     * on a device west of UTC.
     */
    public static String formatSecondsToDate(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(1000L * seconds);
        return sdf.format(date.getTime());
    }

    public static String formatMillisToDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        return sdf.format(date.getTime());
    }

    /**
     * True when the date falls on the current local day; era, year and day of year are compared,
     * and the time is ignored.
     */
    public static boolean isToday(Calendar date) {
        return isSameDay(date, Calendar.getInstance());
    }

    /**
     * add moves now back one calendar day and rolls over month and year boundaries, so 1 January's
     * yesterday is 31 December.
     */
    public static boolean isYesterday(Calendar date) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(date, today);
    }

    /**
     * Takes a seconds timestamp, unlike isToday and isYesterday, and checks it against the local
     * day one ahead; isAfterTomorrow does the same two days ahead.
     */
    public static boolean isTomorrow(long timestamp) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(1000L * timestamp);
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, 1);
        return isSameDay(date, today);
    }

    public static boolean isAfterTomorrow(long timestamp) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(1000L * timestamp);
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, 2);
        return isSameDay(date, today);
    }

    /**
     * Null gives false rather than throwing.
     */
    public static boolean isCurrentYear(Calendar date) {
        if (date == null) {
            return false;
        }
        return date.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Null on either side gives false; era is compared as well, so equal year numbers in different
     * eras never match.
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Removes the local offset in seconds from the timestamp, then returns milliseconds from now.
     * With an offset of 10800 and timestamp t, the target is (t - 10800) * 1000, and the result is
     * negative once that moment has passed.
     */
    public static long millisUntilTimestamp(long timestamp) {
        return (timestamp - DateTime.getTimeZoneOffset()) * 1000 - System.currentTimeMillis();
    }

    /**
     * When ServerDateInterceptor holds a date, it measures from that date and takes the timestamp
     * as plain epoch seconds. When that date is null, it falls back to millisUntilTimestamp, which
     * also removes the local offset.
     */
    public static long serverDateUntilTimestamp(long timestamp) {
        Date serverDate = ServerDateInterceptor.Companion.getServerDate();
        if (serverDate != null) {
            return timestamp * 1000 - serverDate.getTime();
        } else {
            return DateTime.millisUntilTimestamp(timestamp);
        }
    }

    /**
     * Formats a millisecond timestamp with any pattern in the default locale. When converseToUTC
     * is true, only the formatter's zone is switched to UTC, so 0 with "HH:mm" gives "00:00" in
     * any device zone.
     */
    public static String formatMillisBy(String pattern, long timestamp, boolean converseToUTC) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        if (converseToUTC) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return sdf.format(date.getTime());
    }

    /**
     * Seconds to HH:mm in the default zone and locale; the catch returns the number itself as
     * text.
     */
    public static String timestampToTime(long timestampSeconds) {
        try {
            Calendar date = Calendar.getInstance();
			date.setTimeInMillis(timestampSeconds * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return sdf.format(date.getTime());
        } catch (NumberFormatException e) {
            return String.valueOf(timestampSeconds);
        }
    }

    /**
     * Today and yesterday become fixed words. Other dates in the current year use the
     * time_day_month pattern from resources, and older ones use time_day_month_year, both in the
     * default locale.
     */
    public static String timestampToDate(Context context, long timestampSeconds) {
        Calendar date = Calendar.getInstance();
		date.setTimeInMillis(timestampSeconds * 1000L);
        String result;
        if (isToday(date)) {
            result = context.getString(R.string.time_today);
        } else if (isYesterday(date)) {
            result = context.getString(R.string.time_yesterday);
        } else if (isCurrentYear(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_day_month), Locale.getDefault());
            result = sdf.format(date.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_day_month_year), Locale.getDefault());
            result = sdf.format(date.getTime());
        }
        return result;
    }

	/**
	 * Seconds to day, full month name, year, a dash and 24-hour time, e.g. "05 March 2024 - 14:30"
	 * in an English locale.
	 */
	public static String timestampToDateTime(long timestampSeconds) {
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(timestampSeconds * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy - HH:mm", Locale.getDefault());
		return sdf.format(date.getTime());
	}

    /**
     * Shows only the time for today and the full date without a time otherwise; unlike the Context
     * overload, there is no yesterday case.
     */
    public static String timestampToDate(long timestampSeconds) {
        Calendar date = Calendar.getInstance();
		date.setTimeInMillis(timestampSeconds * 1000L);
        String result;
        if (isToday(date)) {
            result = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date.getTime());
        } else {
            result = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date.getTime());
        }
        return result;
    }

    /**
     * Converts "yyyy-MM-dd" to "dd.MM.yyyy", so "2024-03-05" becomes "05.03.2024". Null or empty
     * input gives an empty string, and text that fails to parse is returned unchanged after its
     * stack trace is printed.
     */
    public static String formatFromServerToUserFriendly(String dateFromServer) {
        if (TextUtils.isEmpty(dateFromServer)) {
			return "";
		}
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat userFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        try {
            Date serverDate = serverFormat.parse(dateFromServer);
            if (serverDate != null) {
                return userFormat.format(serverDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFromServer;
    }

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the default zone. It then shows HH:mm for today and "d MMM"
	 * (unpadded day, abbreviated month) for any other day. Empty input gives null, and unparseable
	 * input is returned as it came.
	 */
	@Deprecated(since = "Было так, а потом выпилили")
    public static String formatForEroBotTime(String dateTimeString) {
        if (TextUtils.isEmpty(dateTimeString)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(dateTimeString);
            if (date != null) {
                Calendar dateCalendar = Calendar.getInstance();
				dateCalendar.setTimeInMillis(date.getTime());
                if (isSameDay(dateCalendar, Calendar.getInstance())) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    return formatter.format(date);
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("d MMM", Locale.getDefault());
                    return formatter.format(date);
                }
            }
		} catch (ParseException e) { }
        return dateTimeString;
    }

    /**
     * Seconds-timestamp version of the same rule: HH:mm for today, "d MMM" for any other day, and
     * never null.
     */
    public static String formatForEroBotTime(long timestamp) {
        long millis = TimeUnit.SECONDS.toMillis(timestamp);
        Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTimeInMillis(millis);
		if (isSameDay(dateCalendar, Calendar.getInstance())) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return formatter.format(dateCalendar.getTime());
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM", Locale.getDefault());
            return formatter.format(dateCalendar.getTime());
        }
    }

	/**
	 * Minutes are not capped at 60: 3,725,000 ms is 62 minutes 5 seconds and prints "62:05".
	 */
	public static String millisToMmSs(long ms) {
		long minutes = TimeUnit.MILLISECONDS.toMinutes(ms);
		long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
		return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
	}

	/**
	 * Splits the value into hours, leftover minutes and leftover seconds with integer division, so
	 * 3,725,000 ms gives "01:02:05". Hours keep growing past 24.
	 */
	public static String millisToHhMmSs(long ms) {
		long hours = ms / TimeUnit.HOURS.toMillis(1);
		long mins = (ms - TimeUnit.HOURS.toMillis(hours)) / TimeUnit.MINUTES.toMillis(1);
		long seconds = TimeUnit.MILLISECONDS.toSeconds(ms - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(mins));
		return String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, mins, seconds);
	}

	/**
	 * As millisToHhMmSs, but seconds are dropped, not rounded: 3,725,000 ms gives "01:02".
	 */
	public static String millisToHhMm(long ms) {
		long hours = ms / TimeUnit.HOURS.toMillis(1);
		long mins = (ms - TimeUnit.HOURS.toMillis(hours)) / TimeUnit.MINUTES.toMillis(1);
		return String.format(Locale.getDefault(),"%02d:%02d", hours, mins);
	}

	/**
	 * Same split as millisToHhMmSs, but the input is in seconds: 3725 gives "01:02:05".
	 */
	public static String ttlToHhMmSs(long ttl) {
		long hours = ttl / 3600;
		long mins = (ttl - TimeUnit.HOURS.toSeconds(hours)) / 60;
		long seconds = ttl - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(mins);
		return String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, mins, seconds);
	}

	/**
	 * Seconds to hours and minutes with the leftover seconds dropped: 3725 gives "01:02".
	 */
	public static String ttlToHhMm(long ttl) {
		long hours = ttl / 3600;
		long mins = (ttl - TimeUnit.HOURS.toSeconds(hours)) / 60;
		return String.format(Locale.getDefault(),"%02d:%02d", hours, mins);
	}

	/**
	 * True from 20 December through 20 January inclusive, in the local calendar.
	 */
	public static boolean isNewYear() {
		Calendar calendar = Calendar.getInstance();
		if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
			return (calendar.get(Calendar.DAY_OF_MONTH) >= 20);
		} else if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
			return (calendar.get(Calendar.DAY_OF_MONTH) <= 20);
		} else {
			return false;
		}
	}

	/**
	 * Parses with English month and day names, so a pattern using MMM needs English text. Any
	 * parse failure gives null, and the result uses the default zone.
	 */
	public static Calendar getCalendar(String source, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		try {
			Date date = format.parse(source);
			if (date != null) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				return calendar;
			}
		} catch (ParseException ignored) {  }
		return null;
	}

	/**
	 * Day of month of the parsed date, or -1 when the text cannot be parsed.
	 */
	public static int getDay(String source, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
                Date date = format.parse(source);
                if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        return calendar.get(Calendar.DAY_OF_MONTH);
                }
        } catch (ParseException ignored) { }
        return -1;
	}

    /**
     * Calendar.MONTH is 0-based, so January returns 0; -1 means the text could not be parsed.
     */
    public static int getMonth(String source, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            Date date = format.parse(source);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar.get(Calendar.MONTH);
            }
        } catch (ParseException ignored) { }
        return -1;
    }

	/**
	 * Year of the parsed date, or -1 on a parse failure.
	 */
	public static int getYear(String source, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		try {
			Date date = format.parse(source);
			if (date != null) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				return calendar.get(Calendar.YEAR);
			}
		} catch (ParseException ignored) { }
		return -1;
	}

	/**
	 * Timestamp is in milliseconds. Formatting in the fixed GMT+3 zone matches
	 * SERVER_TIMEZONE_OFFSET_SECONDS whatever the device zone is.
	 */
	public static String getFormattedInServerTimezone(String pattern, long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+3"));
		return sdf.format(new Date(timestamp));
    }

    /**
     * Builds an offset such as "+05:30" from the raw offset plus the DST savings when DST is in
     * effect now. Hours keep the sign and leftover minutes are made positive, so -12,600,000 ms
     * gives -3 hours, 30 minutes and "-03:30". The string is logged before it is returned.
     */
    public static String getTimezoneString() {
        TimeZone tz = TimeZone.getDefault();
        int offsetFromUTC = tz.getRawOffset();
        if (tz.inDaylightTime(new Date())) {
            offsetFromUTC += tz.getDSTSavings();
        }
        int hoursFromUTC = offsetFromUTC / (60*60*1000);
        offsetFromUTC -= hoursFromUTC * (60*60*1000);
        int minutesFromUTC = Math.abs(offsetFromUTC/(60*1000));

        Timber.tag("QhashTZ").d("Timezone= " + String.format(Locale.ENGLISH, "%+03d:%02d", hoursFromUTC, minutesFromUTC));
        return String.format(Locale.ENGLISH, "%+03d:%02d", hoursFromUTC, minutesFromUTC);
    }
}
