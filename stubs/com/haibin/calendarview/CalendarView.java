// Stand-in for CalendarView's CalendarView (com.haibin.calendarview): a week-day bar over the
// weeks of the shown month (or only the selected day's week, only_week), each row drawn by the
// WeekView class named in week_view; days carry the marks given to setSchemeDate. Selecting a day
// or paging to another month calls the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final String mWeekViewClass;
    private final int mRowHeight, mThemeColor;
    private final boolean mOnlyWeek;
    private final LinearLayout mRows;
    private final Calendar mToday;
    Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it has no min or max date, unlike
         * CalendarView, which reports taps outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mWeekViewClass = a.getString(R.styleable.CalendarView_week_view);
        mRowHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, CalendarUtil.dipToPx(context, 56));
        mThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0xFF2E7DD7);
        mOnlyWeek = a.getBoolean(R.styleable.CalendarView_only_week, false);
        a.recycle();
        LinearLayout bar = new LinearLayout(context);
        for (char c : "日一二三四五六".toCharArray()) {
            TextView t = new TextView(context);
            t.setText(String.valueOf(c));
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF666666);
            bar.addView(t, new LayoutParams(0, CalendarUtil.dipToPx(context, 32), 1));
        }
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRows = new LinearLayout(context);
        mRows.setOrientation(VERTICAL);
        addView(mRows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mToday.fill(mToday.getMonth(), mToday);
        mSelected = mToday;
        show();
    }

    private static Calendar day(int year, int month, int day) {
        GregorianCalendar g = new GregorianCalendar(year, month - 1, day);
        Calendar c = new Calendar();
        c.setYear(g.get(java.util.Calendar.YEAR));
        c.setMonth(g.get(java.util.Calendar.MONTH) + 1);
        c.setDay(g.get(java.util.Calendar.DAY_OF_MONTH));
        return c;
    }

    /** Rebuilds the rows: weeks from Sunday, days of other months greyed, marks looked up by yyyyMMdd. */
    private void show() {
        mRows.removeAllViews();
        int y = mSelected.getYear(), m = mSelected.getMonth();
        GregorianCalendar first = new GregorianCalendar(y, m - 1, 1);
        // Weeks always start on Sunday here and week_start is not read, unlike CalendarView, which
        // can start them on Monday or Saturday.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // A month gets only the rows its days need (four to six), whereas CalendarView's default
        // month mode always shows six.
        int weeks = (lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        for (int w = 0; w < weeks; w++) {
            List<Calendar> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Calendar c = day(y, m, 1 - lead + w * 7 + i);
                c.fill(m, mToday);
                c.copyScheme(mSchemes.get(c.toString()));
                days.add(c);
            }
            if (mOnlyWeek && !days.contains(mSelected)) continue;
            // Month rows are drawn by the week_view class here too, whereas CalendarView draws
            // month pages with its month_view class.
            WeekView row = newWeekView();
            row.mParent = this;
            row.mItems = days;
            row.mSelectedPaint.setColor(mThemeColor);
            mRows.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
        }
    }

    private WeekView newWeekView() {
        if (mWeekViewClass == null) return new WeekView(getContext());
        try {
            return (WeekView) Class.forName(mWeekViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("week_view " + mWeekViewClass, e);
        }
    }

    /** Selects the day, moving to its month if needed; listeners hear of the change. */
    void select(Calendar calendar, boolean isClick) {
        Calendar old = mSelected;
        mSelected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        mSelected.fill(mSelected.getMonth(), mToday);
        mSelected.copyScheme(mSchemes.get(mSelected.toString()));
        show();
        if (mYearListener != null && old.getYear() != mSelected.getYear()) mYearListener.onYearChange(mSelected.getYear());
        if (mMonthListener != null && (old.getYear() != mSelected.getYear() || old.getMonth() != mSelected.getMonth())) {
            mMonthListener.onMonthChange(mSelected.getYear(), mSelected.getMonth());
        }
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
    }

    /** Pages back a month (a week with only_week); a month page selects its first day, or today in today's month. */
    public void scrollToPre() {
        page(-1);
    }

    public void scrollToNext() {
        page(1);
    }

    /**
     * There is no swiping here, so pages change only through scrollToPre, scrollToNext,
     * scrollToCurrent and taps, whereas CalendarView also pages on swipes.
     */
    private void page(int step) {
        if (mOnlyWeek) {
            select(day(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay() + 7 * step), false);
            return;
        }
        Calendar c = day(mSelected.getYear(), mSelected.getMonth() + step, 1);
        select(c.getYear() == mToday.getYear() && c.getMonth() == mToday.getMonth() ? mToday : c, false);
    }

    public void scrollToCurrent() {
        select(mToday, false);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /** Replaces the marked days; keys are the days' toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        mSelected.copyScheme(mSchemes.get(mSelected.toString()));
        show();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }
}
