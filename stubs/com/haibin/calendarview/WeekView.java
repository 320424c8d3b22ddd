// Stand-in for CalendarView's WeekView (com.haibin.calendarview): draws one week row of
// CalendarView through the onDraw* hooks that a subclass overrides; a tap selects the day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Not abstract here, and the three onDraw hooks draw a default circle, dot and number, whereas
 * CalendarView's WeekView is abstract and leaves them to the subclass.
 */
public class WeekView extends View {
    /**
     * The paints have fixed colours and sizes here, whereas CalendarView sets them from attributes
     * such as current_month_text_color.
     */
    protected Paint mCurMonthTextPaint = text(0xFF333333, 15), mOtherMonthTextPaint = text(0xFFE1E1E1, 15),
            mCurMonthLunarTextPaint = text(0xFFCFCFCF, 10), mOtherMonthLunarTextPaint = text(0xFFE1E1E1, 10),
            mSchemeTextPaint = text(0xFF333333, 15), mSchemeLunarTextPaint = text(0xFFCFCFCF, 10),
            mSelectTextPaint = text(0xFFFFFFFF, 15), mSelectedLunarTextPaint = text(0xFFFFFFFF, 10),
            mCurDayTextPaint = text(0xFFE53935, 15), mCurDayLunarTextPaint = text(0xFFE53935, 10),
            mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    CalendarView mParent;
    List<Calendar> mItems;
    private float mDownX;

    public WeekView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFF2E7DD7);
    }

    private Paint text(int color, int dp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(dp * getResources().getDisplayMetrics().density);
        return p;
    }

    protected void onPreviewHook() {
    }

    /** Returns whether the day's scheme is drawn over the selection too. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        return true;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight / 20f, mSchemeTextPaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }

    protected boolean isSelected(Calendar calendar) {
        return mParent != null && calendar.equals(mParent.mSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight();
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (m.ascent + m.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = i * mItemWidth;
            boolean scheme = c.hasScheme(), selected = isSelected(c);
            if (selected ? onDrawSelected(canvas, c, x, scheme) && scheme : scheme) onDrawScheme(canvas, c, x);
            onDrawText(canvas, c, x, scheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) mDownX = event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP && mItems != null && mItemWidth > 0) {
            int i = Math.min(6, Math.max(0, (int) (mDownX / mItemWidth)));
            mParent.select(mItems.get(i), true);
        }
        return true;
    }
}
