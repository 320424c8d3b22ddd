/*
 * Draws each day cell of a one-week calendar row by overriding the drawing callbacks of the haibin
 * CalendarView library's WeekView. The constructor sets up its own paints and dp-based sizes, and
 * onPreviewHook then works out the cell-dependent circle radius and the solar-term text size from
 * base-class state. For a selected day, onDrawSelected fills a circle and returns true so that
 * onDrawScheme can still add its dot. onDrawText draws today's background, a scheme badge, the day
 * number and the lunar text, picking each paint by selection, scheme, today, solar term and month.
 * Text colours are set again on shared base-class paints for every cell drawn.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 自定义widget: 日历单周
 */
public class CustomWeekView extends WeekView {

    /**
     * 文本
     */
    private Paint mTextPaint = new Paint();

    /**
     * 节气Text
     */
    private Paint mSolarTermTextPaint = new Paint();

    /**
     * 标记的日期背景
     */
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * 标记的点
     */
    private Paint mPointPaint = new Paint();

    /**
     * 今天的背景
     */
    private Paint mCurrentDayPaint = new Paint();

    /**
     * 自定义标记的背景的半径
     */
    private float mCircleRadius;

    /**
     * 自定义标记的间距
     */
    private int mPadding;


    /**
     * Radius of the small dot that onDrawScheme draws near the bottom of a scheme day, 2dp
     * converted to pixels.
     */
    private float mPointRadius;

    /**
     * 标记的日期的文字基线
     */
    private float mSchemeBaseLine;
    /**
     * Radius of the selected and today circles; it stays 0 until onPreviewHook sets it from the
     * cell size.
     */
    private int mRadius;


    public CustomWeekView(Context context) {
        super(context);

        // Paints the scheme label inside the badge; onDrawText replaces its white colour with each
        // day's scheme colour.
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        //节气text
        mSolarTermTextPaint.setColor(0xFF489DFF);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        //定义标记的底部背景
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xFFFFFFFF);

        //定义标记的点
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        //今天
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFEAEAEA);

        // Sizes are given in dp and turned into whole pixels so the badge and the dot keep the
        // same physical size at any screen density.
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline offset that vertically centres text inside a badge circle whose top sits at
        // mPadding. It uses the metrics of mSchemeBasicPaint at its default text size, adds the
        // radius and half the font height, takes away the descent, and adds 1dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }


    @Override
    protected void onPreviewHook() {
        // Lunar text for a solar term uses the base class's lunar text size, but keeps its own
        // blue colour from the constructor.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first. A cell of min 110 px gives 110/11=10, times 5 = 50. A cell
        // of 100 px gives 9*5=45, so the circle stays just inside the cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The circle is centred in the cell. Returning true tells WeekView to go on and call
        // onDrawScheme for a selected day as well.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制标记的事件日子
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot is white on a selected day so it shows over the selected circle, and gray
        // otherwise; the paint is shared, so the colour is reset on each call.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(Color.GRAY);
        }
        // The dot is centred horizontally, three paddings up from the cell bottom. With 3dp at
        // density 3 that is 9*3=27 px above the bottom.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The day number is raised by a sixth of the cell height and the lunar line lowered by a
        // tenth. For a 120 px cell that means 20 px up and 12 px down from mTextBaseLine.
        int top = -mItemHeight / 6;

        //当前是今天，并且没有选中，则绘制底色
        if (calendar.isCurrentDay() && !isSelected) {
            // Drawn before any text so the gray background sits underneath the day number.
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }

        //绘制标记
        if (hasScheme) {
            // The badge sits in the top-right corner, mPadding in from the top edge. The label
            // starts one radius left of the cell's right padding, because mTextPaint keeps the
            // default left alignment.
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + mCircleRadius, mCircleRadius, mSchemeBasicPaint);
            mTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mCircleRadius, mPadding + mSchemeBaseLine, mTextPaint);
        }

        //设定周六 周日的文本颜色
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            // These paints belong to the base class and are shared by every cell, so a weekend in
            // the current month recolours them just for this draw.
            mCurMonthTextPaint.setColor(0xFF489DFF);
            mCurMonthLunarTextPaint.setColor(0xFF489DFF);
            mSchemeTextPaint.setColor(0xFF489DFF);
            mSchemeLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthTextPaint.setColor(0xFF489DFF);
        } else {
            // This branch restores the normal colours; without it, cells drawn after a weekend
            // would stay blue. Weekends outside the current month also take these gray colours.
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // Precedence is selected, then scheme, then plain. The selected paints ignore today, month
        // and solar term.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);


            // A non-empty solar term overrides the scheme lunar colour. The month does not change
            // the lunar paint here.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint : mSchemeLunarTextPaint);
        } else {
            // In plain cells, today's paint wins over both the solar term and the month check.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint :
                                    calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 7dp at density 3
        // gives 21.5, which truncates to 21.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
