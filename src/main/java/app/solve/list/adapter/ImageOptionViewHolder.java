/*
 * Binds one language option row: title text, icon image and a selected or normal look, followed by
 * a click handler on the z3 container. The item comes from the shared items list at the given
 * position, and nothing is bound unless it is a ProfileLanguageSelectData. Taps go through
 * EventReporter.toClickListener and ImageClickHandler to the adapter listener, carrying the
 * bind-time position.
 */
package app.solve.list.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.base.BaseApplication;
import app.profile2.ProfileLanguageSelectData;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;

import java.util.Collection;
import java.util.List;

public final class ImageOptionViewHolder extends BaseViewHolder2 {
  @Override
  public View getContainerView() {
    return this.itemView;
  }

  @Override
  public void bind(RecyclerView.ViewHolder vh, int position) {
    Collection items = this.items;
    boolean flag;
    // A null or empty list binds nothing here, not even the click handler.
    if (items == null || items.isEmpty()) {
      flag = true;
    } else {
      flag = false;
    }

    ImageOptionViewHolder holder;
    if (!flag) {
      List items1 = this.items;
      // An item of another type skips text, icon, look and click handler alike; get also requires
      // position to be within the list.
      Object obj = items1 != null ? items1.get(position) : null;
      if (obj instanceof ProfileLanguageSelectData) {
        ProfileLanguageSelectData data = (ProfileLanguageSelectData)obj;
        String content = data.content;
        TextView titleView = (TextView)vh.itemView.findViewById(R.id.a8h);
        if (titleView != null) {
          titleView.setText(content);
        }
        ImageView iconView = (ImageView)vh.itemView.findViewById(R.id.o5);
        if (iconView != null) {
          // data.resId becomes the icon's image resource, so each item supplies its own picture.
          iconView.setImageResource(data.resId);
        }

        // Both branches set text color and background, so a recycled row loses the prior item's
        // selected look.
        holder = data.isSelected() ? this : null;
        // holder is non-null exactly when the item is selected, so it serves as that flag.
        if (holder != null) {
          TextView v = (TextView)vh.itemView.findViewById(R.id.a8h);
          if (v != null) {
            v.setTextColor(Color.WHITE);
          }
          LinearLayout selectedContainer = (LinearLayout)vh.itemView.findViewById(R.id.z3);
          if (selectedContainer != null) {
            selectedContainer.setBackgroundResource(R.drawable.sf);
          }
        } else {
          TextView normalTitle = (TextView)vh.itemView.findViewById(R.id.a8h);
          if (normalTitle != null) {
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, normalTitle);
          }
          LinearLayout normalContainer = (LinearLayout)vh.itemView.findViewById(R.id.z3);
          if (normalContainer != null) {
            normalContainer.setBackgroundResource(R.drawable.sd);
          }
        }

        LinearLayout clickContainer = (LinearLayout)vh.itemView.findViewById(R.id.z3);
        if (clickContainer != null) {
          // A new handler is built on each bind so that it carries the position of this bind.
          clickContainer.setOnClickListener(EventReporter.toClickListener(new ImageClickHandler(this, position)));
        }
      }
    }
  }

  public ImageOptionViewHolder(View view, List<? extends Object> items) {
    super(view, items);
  }
}
