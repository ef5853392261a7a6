/*
 * Binds one chapter row: its title, a status line and an action button. The status and action
 * depend on whether the chapter was ever practised and, if so, on its correct ratio. Tapping the
 * action starts this chapter's quiz through InnerClickListener.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;

import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizInnerViewItem;

public final class ChapterQuizInnerHolder extends BaseViewHolder2 {
    public final TextView titleView;
    public final TextView statusView;
    public final TextView actionView;

    @Override
    public void onBindItem(AdapterItem item) {
        ChapterQuizInnerViewItem viewItem = (ChapterQuizInnerViewItem) item;

        // A null item leaves the row's previous texts and listener in place.
        if(viewItem != null) {
            this.titleView.setText(viewItem.getChapter().name);
            // A chapter with zero practices gets fixed status and action texts and its own status
            // colour.
            if (viewItem.getChapter().practicedTimes == 0) {
                TextView statusView = this.statusView;
                LogBuilder.setTextColor(BaseApplication.Companion, R.color.ja, statusView);
                this.statusView.setText(R.string.ut);
                this.actionView.setText(R.string.uj);
            } else {
                this.actionView.setText(R.string.wc);
                TextView statusView;
                String statusText;
                // The threshold is inclusive: a ratio of 80 takes this branch with R.color.ct and
                // R.string.wa, while 79 takes R.color.ek and R.string.wb. In both branches the
                // format argument is built from the ratio and a '%' character.
                if (viewItem.getChapter().correctRatio >= 80) {
                    TextView colorView = this.statusView;
                    LogBuilder.setTextColor(BaseApplication.Companion, R.color.ct, colorView);
                    statusView = this.statusView;
                    statusText = BaseApplication.Companion.getInstance()
                            .getString(R.string.wa, LogBuilder.appendToString(new StringBuilder(), viewItem.getChapter().correctRatio, '%'));
                } else {
                    TextView colorView = this.statusView;
                    LogBuilder.setTextColor(BaseApplication.Companion, R.color.ek, colorView);
                    statusView = this.statusView;
                    statusText = BaseApplication.Companion.getInstance()
                            .getString(R.string.wb, LogBuilder.appendToString(new StringBuilder(), viewItem.getChapter().correctRatio, '%'));
                }
                statusView.setText(statusText);
            }

            // A new listener is set on each bind, so a recycled row starts the quiz of the item it
            // currently shows.
            this.actionView.setOnClickListener(new InnerClickListener(this, viewItem));
        }
    }

    public ChapterQuizInnerHolder(View convertView) {
        super(convertView);
        this.titleView = (TextView) convertView.findViewById(R.id.aaj);
        this.statusView = (TextView) convertView.findViewById(R.id.a7h);
        this.actionView = (TextView) convertView.findViewById(R.id.a6o);
    }
}
