/*
 * Draws a vertical strip of 27 labels, A to Z then "#", and reports which label a finger is on.
 * The view's height is split into equal bands, one per label. onDraw places each label at the
 * bottom of its band and enlarges the selected one, while dispatchTouchEvent maps the touch's y
 * coordinate to a band, stores it in selectedIndex and notifies the listener when it changes.
 * Lifting or cancelling the touch clears the selection.
 */
package com.fenrozo.business.bookcollection.publisher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.homework.solve.R;

public class LetterListView extends View {
    public OnTouchingLetterChangedListener listener;
    /**
     * The order sets both the drawing order and the index a touch maps to; adding or removing a
     * label changes every band's height.
     */
    public static final String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public Paint paint = new Paint();
    /**
     * -1 means no label is highlighted; set by touches and reset when the touch ends.
     */
    public int selectedIndex = -1;

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LetterListView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: with a height of 550 px each of the 27 bands is 20 px, and the 10 px
        // left over stays empty at the bottom.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            // Paint settings are rebuilt for each label because the reset at the end of the
            // previous pass cleared color, size and typeface.
            paint.setColor(getResources().getColor(R.color.bq));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);

            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.bq));
                paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
                paint.setFakeBoldText(true);

            }

            // Centres the label horizontally: with a width of 40 and a label 10 px wide, xPos is
            // 20 - 5 = 15.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // Baseline at the bottom of band i: with 20 px bands, label 2 is drawn at y = 40 + 20
            // = 60.
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int oldSelectedIndex = selectedIndex;
                OnTouchingLetterChangedListener listener = this.listener;
                // Index of the letter under the touch point.
                int c = (int) ((event.getY() / getHeight()) * LETTERS.length);
                // Only a change of band notifies the listener, so moving within one letter sends
                // nothing further.
                if (oldSelectedIndex != c) {
                    // Without a listener the selection is neither stored nor redrawn.
                    if (listener != null && c >= 0 && c < LETTERS.length) {
                        this.listener.onTouchingLetterChanged(LETTERS[c]);
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
            // Releasing clears the highlight without notifying the listener, so touching the same
            // letter again fires again.
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                break;
        }
        // super.dispatchTouchEvent is never called, so onTouchEvent and any touch listener set on
        // this view are not reached; returning true keeps the whole gesture here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
