/*
 * The constructor stacks the type and name labels in a padded column pinned to the top and the
 * grade and subject labels in one pinned to the bottom. setBookInfo fills all four, and show hides
 * any label whose text is empty so its column shrinks. onMeasure turns the width into an exact
 * height when the parent leaves the height open.
 */
package com.fenrozo.common.uistandard.bookcover;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cover.model.BookCoverEntity;

/**
 * Draws a textbook cover from a {@link BookCoverEntity}: the cover background of the book's type,
 * the type label and the book name in their colours, and the grade and subject at the bottom. The
 * cover keeps a 3:4 shape, its height following its width.
 */
public class BookCoverLayout extends FrameLayout {

    public final TextView typeView;
    public final TextView nameView;
    public final TextView classView;
    public final TextView subjectView;

    public BookCoverLayout(Context context) {
        this(context, null);
    }

    public BookCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding rounds 8 dp to px: at density 3, 8 * 3 + 0.5 = 24.5 gives 24 px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density + 0.5f);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setPadding(padding, padding, padding, padding);
        typeView = label(context, 10, false);
        nameView = label(context, 14, true);
        // The bold name label is not set to a single line, so it can wrap to three lines before
        // the end is ellipsized.
        nameView.setMaxLines(3);
        top.addView(typeView);
        top.addView(nameView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setPadding(padding, padding, padding, padding);
        classView = label(context, 10, false);
        subjectView = label(context, 10, false);
        bottom.addView(classView);
        bottom.addView(subjectView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Non-bold labels are forced to one line so the end ellipsis cuts them there.
     */
    public static TextView label(Context context, int sp, boolean bold) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            view.setSingleLine(true);
        }
        return view;
    }

    public final void setBookInfo(BookCoverEntity cover) {
        // A null entity leaves the cover showing whatever it showed before.
        if (cover == null) {
            return;
        }
        // A resource of 0 keeps the current background, including one from an earlier cover.
        if (cover.bookCoverRes != 0) {
            setBackgroundResource(cover.bookCoverRes);
        }
        show(typeView, cover.bookType);
        typeView.setTextColor(cover.bookTypeColor);
        show(nameView, cover.bookName);
        nameView.setTextColor(cover.bookNameColor);
        show(classView, cover.bookClass);
        // Grade and subject reuse the name colour; the entity has no colour of their own.
        classView.setTextColor(cover.bookNameColor);
        show(subjectView, cover.bookSubject);
        subjectView.setTextColor(cover.bookNameColor);
    }

    public static void show(TextView view, String text) {
        view.setText(text);
        // Null and empty text both give GONE, so the label takes no space in its column.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when the height is not already exact and the width carries a real size; an
        // UNSPECIFIED width has no usable size, so both specs go to super unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division truncates: width 300 gives height 400, and width 301 gives 1204 / 3
            // = 401.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 4 / 3, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
