/*
 * Self-inflating card that fills a title, subtitle, body text, icon and badge icon from resource
 * ids given at construction. It shows a badge block only when both optional badge ids are present.
 * Views are found through findCachedView, which memoizes findViewById results per id in a lazily
 * created map. In the constructor's defaultsMask, each set bit replaces the matching argument with
 * its default value.
 */
package app.solve.dialog2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.effect.ViewUtils;
import app.homework.solve.R;

import java.util.HashMap;

public final class GuideCardView extends FrameLayout {
  public HashMap viewCache;
  public final int bodyResId;
  public final Integer badgeResId;
  public final int badgeIconResId;
  public final Integer badgeTextResId;
  public final int iconResId;
  public final int subtitleResId;
  public final int titleResId;

  public GuideCardView(int titleResId, int subtitleResId, int iconResId, int bodyResId, int badgeIconResId,
      Integer badgeText, Integer badgeImage, Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    // Bit 0x100 turns attrs into null and bit 0x200 forces defStyleAttr to 0. For example, a mask
    // of 0x360 defaults both badge ids, the attrs and the style.
    super(context, (defaultsMask & 0x100) != 0 ? null : attrs, (defaultsMask & 0x200) != 0 ? 0 : defStyleAttr);
    Integer badgeTextResId = (defaultsMask & 0x20) != 0 ? null : badgeText;
    Integer badgeResId = (defaultsMask & 0x40) != 0 ? null : badgeImage;
    this.titleResId = titleResId;
    this.subtitleResId = subtitleResId;
    this.iconResId = iconResId;
    this.bodyResId = bodyResId;
    this.badgeIconResId = badgeIconResId;
    this.badgeTextResId = badgeTextResId;
    this.badgeResId = badgeResId;

    // Inflation must come before any lookup, since findCachedView searches this view's children.
    // Attaching to this makes the layout the card's content.
    LayoutInflater.from(context).inflate(R.layout.k8, this, true);
    TextView titleText = (TextView) findCachedView(R.id.aaj);
    if (titleText != null) {
      titleText.setText(this.titleResId);
    }
    TextView subtitleText = (TextView) findCachedView(R.id.a81);
    if (subtitleText != null) {
      subtitleText.setText(this.subtitleResId);
    }
    TextView bodyText = (TextView) findCachedView(R.id.a_5);
    if (bodyText != null) {
      bodyText.setText(this.bodyResId);
    }
    ((ImageView) findCachedView(R.id.nq)).setImageResource(this.iconResId);
    ((ImageView) findCachedView(R.id.oy)).setImageResource(this.badgeIconResId);
    Integer badge = this.badgeTextResId;
    // Both ids must be non-null. With only one set, the badge views stay as the layout leaves
    // them.
    if (badge != null && this.badgeResId != null) {
      ViewUtils.setVisibility((FrameLayout) findCachedView(R.id.jr), View.VISIBLE);
      ViewUtils.setVisibility((TextView) findCachedView(R.id.aa9), View.VISIBLE);
      ((TextView) findCachedView(R.id.aa9)).setText(badge.intValue());
      ((ImageView) findCachedView(R.id.p4)).setImageResource(this.badgeResId.intValue());
    }
  }

  /**
   * Ids are boxed as Integer keys. A lookup that finds nothing is stored as null, but get then
   * returns null, so the search is repeated on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
