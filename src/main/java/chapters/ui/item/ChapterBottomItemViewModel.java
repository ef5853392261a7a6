/*
 * Epoxy model for one full-width row that shows a description string in a ChapterBottomItemView it
 * builds in code. bind writes the description into the view, while the two-argument bind compares
 * it with the previously bound model and calls setDescription only when the text differs. equals
 * and hashCode cover the description and whether each bound or unbound listener is present; Epoxy
 * uses them for diffing and for its checks that a model did not change after being added.
 */
package chapters.ui.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

public class ChapterBottomItemViewModel extends EpoxyModel<ChapterBottomItemView> implements GeneratedModel<ChapterBottomItemView>, ChapterBottomItemModelBuilder {
    /**
     * Bit 0 stands for description. addTo throws unless this bit is set.
     */
    public final BitSet attributeFlags = new BitSet(1);
    /**
     * Text shown by the view; null is allowed and is passed to setDescription as it is.
     */
    public String description;
    /**
     * Only whether these listeners are null enters equals and hashCode, not which listener is set.
     */
    public OnModelBoundListener<ChapterBottomItemViewModel, ChapterBottomItemView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ChapterBottomItemViewModel, ChapterBottomItemView> onModelUnboundListener_epoxyGeneratedModel;

    public ChapterBottomItemViewModel() {
    }

    @Override
    public void bind(ChapterBottomItemView chapterBottomItemView) {
        chapterBottomItemView.setDescription(this.description);
    }

    /**
     * The optional bound listener runs first, so any change it makes to the model is caught by the
     * state check after it.
     */
    @Override
    public void handlePostBind(ChapterBottomItemView chapterBottomItemView, int position) {
        OnModelBoundListener<ChapterBottomItemViewModel, ChapterBottomItemView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, chapterBottomItemView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** Sets the bottom text (attribute bit 0, required). */
    public ChapterBottomItemViewModel description(String description) {
        // Marks description as provided for the addTo check; onMutation runs Epoxy's mutation
        // check before the new value is stored.
        this.attributeFlags.set(0);
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public ChapterBottomItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Catches changes made between addTo and binding, using the state captured when the model was
     * added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChapterBottomItemView obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ChapterBottomItemView chapterBottomItemView, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to compare against, so the full
        // bindView runs.
        if (!(previousModel instanceof ChapterBottomItemViewModel)) {
            bindView(chapterBottomItemView);
            return;
        }
        ChapterBottomItemViewModel chapterBottomItemViewModel = (ChapterBottomItemViewModel) previousModel;
        String str = this.description;
        // Null-safe comparison: "A" after "A" skips the update, "B" after "A" sets "B", null after
        // "A" sets null, and null after null does nothing.
        if (str != null) {
            if (!str.equals(chapterBottomItemViewModel.description)) {
                chapterBottomItemView.setDescription(this.description);
                return;
            }
            return;
        }
        if (chapterBottomItemViewModel.description != null) {
            chapterBottomItemView.setDescription(this.description);
        }
    }

    /**
     * Only forwards to the optional unbound listener; the view keeps its text.
     */
    @Override
    public void unbind(ChapterBottomItemView chapterBottomItemView) {
        OnModelUnboundListener<ChapterBottomItemViewModel, ChapterBottomItemView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, chapterBottomItemView);
        }
    }

    /**
     * Returning totalSpanCount makes the row fill a whole grid row; with 3 spans, it takes all 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        ChapterBottomItemView chapterBottomItemView = new ChapterBottomItemView(viewGroup.getContext());
        chapterBottomItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return chapterBottomItemView;
    }

    public void bindView(ChapterBottomItemView chapterBottomItemView) {
        chapterBottomItemView.setDescription(this.description);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-value check runs after super.addTo and addWithDebugValidation, so the model
        // is already added when this throws.
        if (!this.attributeFlags.get(0)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof lets subclasses compare equal when their fields match; super.equals compares
        // the base EpoxyModel state first.
        if (!(obj instanceof ChapterBottomItemViewModel) || !super.equals(obj)) {
            return false;
        }
        ChapterBottomItemViewModel chapterBottomItemViewModel = (ChapterBottomItemViewModel) obj;
        // Listeners are compared by presence only, so two models holding different non-null bound
        // listeners still count as equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (chapterBottomItemViewModel.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (chapterBottomItemViewModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        String str = this.description;
        String str2 = chapterBottomItemViewModel.description;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Each term is folded in with a factor of 31, with listener presence counting as 1 or 0,
        // and the description's hash is added last; int overflow wraps. For example, base hash 1,
        // no listeners and a null description give ((1*31+0)*31+0)*31*31*31 = 961*29791 =
        // 28629151.
        int hashCode = ((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 * 31 * 31;
        String str = this.description;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // For description "Intro" this yields
        // ChapterBottomItemViewModel_{description_String=Intro}, followed by the base model's
        // toString.
        StringBuilder sb = new StringBuilder("ChapterBottomItemViewModel_{description_String=");
        sb.append(this.description);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
