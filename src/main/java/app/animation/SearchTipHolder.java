/*
 * Holds three variants of one search tip (vertical, left and right), each a frame with a title and
 * subtitle, and shows the one that matches direction. Callers set direction and compact, then call
 * applyTipDirection to update visibility and rotation. setTexts fills all three variants alike, so
 * switching direction needs no new text. Direction starts as VERTICAL.
 */
package app.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

import app.view.effect.ViewUtils;
import app.solve.tip.TabDirection;

public final class SearchTipHolder {
    public final FrameLayout leftTip;
    public final FrameLayout rightTip;
    public final FrameLayout verticalTip;
    public final TextView leftSubtitle;
    public final TextView rightSubtitle;
    public final TextView verticalSubtitle;
    public final TextView leftTitle;
    public final TextView rightTitle;
    public final TextView verticalTitle;
    /**
     * When true, the shown tip's title is made invisible while its subtitle stays visible.
     */
    public boolean compact;
    /**
     * Read only by applyTipDirection, so changing it has no visible effect until that method runs.
     */
    public TabDirection direction;

    public SearchTipHolder(View view) {
        this.verticalTip = (FrameLayout)view.findViewById(R.id.a2y);
        this.verticalTitle = (TextView)view.findViewById(R.id.a2v);
        this.verticalSubtitle = (TextView)view.findViewById(R.id.a2q);
        this.leftTip = (FrameLayout)view.findViewById(R.id.a2z);
        this.leftTitle = (TextView)view.findViewById(R.id.a2w);
        this.leftSubtitle = (TextView)view.findViewById(R.id.a2r);
        this.rightTip = (FrameLayout)view.findViewById(R.id.a30);
        this.rightTitle = (TextView)view.findViewById(R.id.a2x);
        this.rightSubtitle = (TextView)view.findViewById(R.id.a2s);
        this.direction = TabDirection.VERTICAL;
    }

    /**
     * Both arguments are string resource ids, and the same pair goes to every variant, including
     * the hidden ones.
     */
    public final void setTexts(int titleRes, int subtitleRes) {
        this.verticalTitle.setText(titleRes);
        this.verticalSubtitle.setText(subtitleRes);
        this.leftTitle.setText(titleRes);
        this.leftSubtitle.setText(subtitleRes);
        this.rightTitle.setText(titleRes);
        this.rightSubtitle.setText(subtitleRes);
    }

    /**
     * Exactly one frame ends VISIBLE and the other two GONE, so the hidden ones take no layout
     * space; only the shown frame's title is touched, and subtitles keep their visibility.
     */
    public final void applyTipDirection() {
        switch(this.direction) {
            case VERTICAL:
                ViewUtils.setVisibility(this.verticalTip, View.VISIBLE);
                // Compact mode uses INVISIBLE, so the hidden title keeps its space and the
                // tip's size does not change.
                if (this.compact) {
                    ViewUtils.setVisibility(this.verticalTitle, View.INVISIBLE);
                } else {
                    ViewUtils.setVisibility(this.verticalTitle, View.VISIBLE);
                }

                ViewUtils.setVisibility(this.leftTip, View.GONE);
                ViewUtils.setVisibility(this.rightTip, View.GONE);
                break;
            case LEFT_HORIZONTAL:
                ViewUtils.setVisibility(this.leftTip, View.VISIBLE);
                // A quarter turn counterclockwise, while the right variant uses +90, a clockwise
                // quarter turn; the rotation is set on every call and never reset.
                this.leftTip.setRotation(-90.0F);
                if (this.compact) {
                    ViewUtils.setVisibility(this.leftTitle, View.INVISIBLE);
                } else {
                    ViewUtils.setVisibility(this.leftTitle, View.VISIBLE);
                }

                ViewUtils.setVisibility(this.verticalTip, View.GONE);
                ViewUtils.setVisibility(this.rightTip, View.GONE);
                break;
            case RIGHT_HORIZONTAL:
                ViewUtils.setVisibility(this.rightTip, View.VISIBLE);
                this.rightTip.setRotation(90.0F);
                if (this.compact) {
                    ViewUtils.setVisibility(this.rightTitle, View.INVISIBLE);
                } else {
                    ViewUtils.setVisibility(this.rightTitle, View.VISIBLE);
                }

                ViewUtils.setVisibility(this.verticalTip, View.GONE);
                ViewUtils.setVisibility(this.leftTip, View.GONE);
                break;
            default:
                // An unmatched direction only logs and leaves every view as it was.
                Logger.e("submit-Search", "unsupported tip direction: " + this.direction);
        }

    }
}
