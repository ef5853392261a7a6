/*
 * Binds one board option row and sends its taps to the adapter's item listener. bind reads the
 * item at the given position from the shared items list, sets the title and applies a selected or
 * normal look. It then installs clickListener on the y8 container. clickListener reports the
 * holder's adapter position at tap time rather than the position bind received.
 */
package app.solve.list.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.profile2.ProfileBoardSelectData;
import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class TextOptionViewHolder extends BaseViewHolder2 {
  @Override
  public View getContainerView() {
    return this.itemView;
  }

  @Override
  public void bind(RecyclerView.ViewHolder viewHolder, int position) {
    Collection currentItems = this.items;
    boolean empty;
    // Null or empty items skip the content binding, yet the click listener below is installed
    // regardless.
    if (currentItems != null && !currentItems.isEmpty()) {
      empty = false;
    } else {
      empty = true;
    }

    TextOptionViewHolder holder;
    if (!empty) {
      List itemList = this.items;
      Object item = itemList != null ? itemList.get(position) : null;
      // Items that are not ProfileBoardSelectData leave the title and look untouched; get also
      // requires position to be within the list.
      if (item instanceof ProfileBoardSelectData) {
        ProfileBoardSelectData data = (ProfileBoardSelectData)item;
        String text = data.content;
        View rowView = viewHolder.itemView;
        if (rowView != null) {
          TextView titleView = (TextView)rowView.findViewById(R.id.a6k);
          if (titleView != null) {
            titleView.setText(text);
          }
        }

        // holder acts as a selected flag. Both branches set the text color and the background,
        // which matters because rows are recycled between items.
        holder = data.selected ? this : null;
        rowView = viewHolder.itemView;
        RelativeLayout container;
        if (holder != null) {
          if (rowView != null) {
            TextView selectedTitle = (TextView)rowView.findViewById(R.id.a6k);
            if (selectedTitle != null) {
              selectedTitle.setTextColor(Color.WHITE);
            }
          }

          rowView = viewHolder.itemView;
          if (rowView != null) {
            container = (RelativeLayout)rowView.findViewById(R.id.y8);
            if (container != null) {
              container.setBackgroundResource(R.drawable.sf);
            }
          }
        } else {
          if (rowView != null) {
            TextView  normalTitle = (TextView)rowView.findViewById(R.id.a6k);
            if (normalTitle != null) {
              LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, normalTitle);
            }
          }

          rowView = viewHolder.itemView;
          if (rowView != null) {
            container = (RelativeLayout)rowView.findViewById(R.id.y8);
            if (container != null) {
              container.setBackgroundResource(R.drawable.sd);
            }
          }
        }
      }
    }

    View clickView = viewHolder.itemView;
    RelativeLayout clickContainer;
    if (clickView != null) {
      clickContainer = (RelativeLayout)clickView.findViewById(R.id.y8);
      if (clickContainer != null) {
        // Unlike the class option holder, the listener is set directly without going through
        // EventReporter.toClickListener, and the same instance is reused across binds.
        clickContainer.setOnClickListener(this.clickListener);
      }
    }
  }

  public TextOptionViewHolder(View view, List<? extends Object> items) {
    super(view, items);
  }

  public final View.OnClickListener clickListener = new View.OnClickListener() {

    @Override
    public final void onClick(View view) {
      TextOptionViewHolder holder = TextOptionViewHolder.this;
      ItemAdapter.ItemClickListener current = holder.listener;
      if (current == null) {
        return;
      } else {
        int adapterPosition = holder.getAdapterPosition();
        // A negative adapter position means the holder is not currently tied to an item, such as
        // during removal, so the tap is ignored.
        if (adapterPosition < 0) {
          return;
        }

        Integer id = null;
        if (view != null) {
          id = view.getId();
        }

        // The id check ties the callback to taps on the y8 container.
        if (id != null && id == R.id.y8) {
          ItemAdapter.ItemClickListener listener = TextOptionViewHolder.this.listener;
          if (listener == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          listener.onItemClick(adapterPosition);
        }
      }
    }
  };
}
