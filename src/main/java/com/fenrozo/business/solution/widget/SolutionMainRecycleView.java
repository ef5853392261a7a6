/*
 * Adds no behaviour to PagingRecyclerView: each of the three constructors forwards its arguments
 * unchanged to the matching super constructor, so layouts can name this type.
 */
package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class SolutionMainRecycleView extends PagingRecyclerView {
    public SolutionMainRecycleView(Context context) {
        super(context);
    }

    public SolutionMainRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SolutionMainRecycleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
