/*
 * Adds a fixed spacing around each RecyclerView item. With spacing 16, every item gets 16 left,
 * right and bottom, and the first also gets 16 on top, so items sit 16 apart rather than 32.
 */
package app.solve.list.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int space = this.spacing;
    outRect.left = space;
    outRect.right = space;
    outRect.bottom = space;
    // only the first item also gets spacing above it
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = this.spacing;
    }
  }

  public SpaceItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  public final int spacing;
}
