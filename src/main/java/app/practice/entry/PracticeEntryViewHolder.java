/*
 * Renders one subject tile on the practice page. bind picks two icons, a title string and a
 * background for the item's subject, applies them to views found through a per-holder id cache,
 * and attaches a press-bounce click handler. Taps go to SubjectClickListener, which holds this
 * holder and the bound item and runs the item's own click action.
 */
package app.practice.entry;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.practice.entry.PracticeEntryViewItem;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

/**
 * 练习页入口view holder
 */
public final class PracticeEntryViewHolder extends BaseViewHolder2 implements LayoutContainer {
    @Override
    public View getContainerView() {
        return itemView;
    }

    public HashMap viewCache;
    public final View itemView;

    /**
     * Looks up a child of itemView once per id and keeps it in viewCache, which is created on
     * first use; a lookup that finds nothing stores null, so that id is searched again on the next
     * call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View localView = itemView;
            if (localView == null) {
                return null;
            } else {
                view = localView.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void bind(AdapterItem data) {
        PracticeEntryViewItem item = (PracticeEntryViewItem) data;
        // A null item returns early and leaves the views as the previous bind set them.
        if (item == null) {
            return;
        }

        EntryResource res = null;
        // Each listed subject gets its own fixed set of four resources, so res is non-null after
        // the switch, which the setters below rely on.
        switch (item.getSubject()) {
            case EnumSubject_In_Mathematics:
                res = new EntryResource(
                        R.drawable.kh,
                        R.drawable.km,
                        R.string.t6,
                        R.drawable.kz);
                break;
            case EnumSubject_In_Physics:
                res = new EntryResource(
                        R.drawable.ki,
                        R.drawable.kn,
                        R.string.tk,
                        R.drawable.ld);
                break;
            case EnumSubject_In_Chemistry:
                res = new EntryResource(
                        R.drawable.kg,
                        R.drawable.kl,
                        R.string.sk,
                        R.drawable.kb);
                break;
            case EnumSubject_In_Biology:
                res = new EntryResource(
                        R.drawable.kf,
                        R.drawable.kj,
                        R.string.sf,
                        R.drawable.k8);
                break;
            case EnumSubject_In_Science:
                res = new EntryResource(
                        R.drawable.kq,
                        R.drawable.ko,
                        R.string.ud,
                        R.drawable.lp);
                break;
            // Any other subject falls back to the same resources as mathematics.
            default:
                res = new EntryResource(
                        R.drawable.kh,
                        R.drawable.km,
                        R.string.t6,
                        R.drawable.kz);
                break;
        }

        // Each view is fetched through the cache and skipped when absent, so a layout missing one
        // of these ids still binds the rest.
        ImageView iconRight = (ImageView) findCachedViewById(R.id.yo);
        if (iconRight != null) {
            iconRight.setImageResource(res.rightIconId);
        }

        ImageView iconLeft = (ImageView) findCachedViewById(R.id.q0);
        if (iconLeft != null) {
            iconLeft.setImageResource(res.leftIconId);
        }

        TextView title = (TextView) findCachedViewById(R.id.ud);
        if (title != null) {
            title.setText(BaseApplication.Companion.getInstance().getString(res.textId));
        }

        FrameLayout background = (FrameLayout) findCachedViewById(R.id.z3);
        if (background != null) {
            background.setBackgroundResource(res.backgroundDrawableId);
        }


        // region click: 添加点击事件
        FrameLayout entry = (FrameLayout) findCachedViewById(R.id.z3);
        if (entry != null) {
            // The handler goes on the same frame that receives the background; a new listener is
            // built on every bind so it captures the item currently shown.
            ViewUtils.bounceOnPress(entry, new SubjectClickListener(this, item));
        }
        // endregion
    }

    public PracticeEntryViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

}
