package com.fenrozo.business.account.login.view.vercode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A one-time-code field drawn as a row of cells, one digit each, with a line under every cell.
 * The lines of the cells filled so far and of the next cell take the selected colour; the rest
 * stay grey. The number of cells is set with setFigures.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    public int figures = 4;
    public int selectedColor = Color.BLACK;
    public int normalColor = Color.LTGRAY;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float lineWidth;
    public final float cellGap;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineWidth = 2 * density;
        cellGap = 12 * density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        setFigures(figures);
    }

    /** Sets the number of cells, which is also the most digits the field takes. */
    public final void setFigures(int figures) {
        this.figures = figures;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    /** Colour resource of the lines under the filled cells and the next one. */
    public final void setBottomSelectedColor(int colorRes) {
        this.selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Typing always continues at the end.
        if (text != null && getSelectionStart() != text.length()) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits are drawn here, one per cell, instead of as one run of text.
        Editable text = getText();
        String code = text == null ? "" : text.toString();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cellWidth = (width - cellGap * (figures - 1)) / figures;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (textPaint.descent() + textPaint.ascent()) / 2f;
        float lineY = getHeight() - getPaddingBottom() - lineWidth / 2;
        linePaint.setStrokeWidth(lineWidth);
        for (int i = 0; i < figures; i++) {
            float left = getPaddingLeft() + i * (cellWidth + cellGap);
            if (i < code.length()) {
                canvas.drawText(code, i, i + 1, left + cellWidth / 2, baseline, textPaint);
            }
            linePaint.setColor(i <= code.length() ? selectedColor : normalColor);
            canvas.drawLine(left, lineY, left + cellWidth, lineY, linePaint);
        }
    }
}
