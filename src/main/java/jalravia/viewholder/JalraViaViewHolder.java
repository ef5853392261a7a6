package jalravia.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fenrozo.business.document.group.vh.JalraViaContentViewItem;

import app.feed.holder.BaseViewHolder2;
import app.homework.solve.R;
import app.pdf.data.DocumentGroupEntity;
import app.router.RouteBuilder;

/**
 * Row of one PDF group on the PDF group screen: shows the group's title and, on a tap, opens the
 * chapter list of that group.
 */
public final class JalraViaViewHolder extends BaseViewHolder2<JalraViaContentViewItem> {
    public final JalraViaContentViewItem.Callback callback;

    public JalraViaViewHolder(View view, JalraViaContentViewItem.Callback callback) {
        super(view);
        this.callback = callback;
    }

    @Override
    public void onBindItem(JalraViaContentViewItem item) {
        super.onBindItem(item);
        final DocumentGroupEntity group = item.getItem();
        TextView typeView = (TextView) this.itemView.findViewById(R.id.jalra_via_type);
        if (typeView != null) {
            // The type heading shows only on the first group of its type.
            typeView.setText(group.documentTypeString);
            typeView.setVisibility(group.showTypeString && group.documentTypeString != null ? View.VISIBLE : View.GONE);
        }
        TextView titleView = (TextView) this.itemView.findViewById(R.id.jalra_via_title);
        if (titleView != null) {
            titleView.setText(group.groupTitle);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteBuilder route = RouteBuilder.createHolder(v.getContext(), "//document/pdf_chapter");
                    route.intent.putExtra("pdf_group_id", group.groupId);
                    route.intent.putExtra("pdf_title", group.groupTitle);
                    route.intent.putExtra("subject_id", group.subjectId);
                    route.open();
                }
            });
        }
    }
}
