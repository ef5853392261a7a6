/*
 * Epoxy model for one full-width chapter row that holds a number, a chapter name, a solution
 * count, a click listener and the addPreDraw int. Each setter records its attribute in
 * attributeFlags and runs Epoxy's mutation check. Binding pushes the values into a ChapterItemView
 * built in code and re-arms its pre-draw height pass, while the two-argument bind updates only
 * what differs from the previous model. equals and hashCode, which Epoxy uses for diffing and
 * change checks, cover every field but treat listeners by presence alone.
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

public class ChapterItemViewModel extends EpoxyModel<ChapterItemView> implements GeneratedModel<ChapterItemView>, ChapterItemModelBuilder {
    /**
     * The view never reads this; a value that differs from the previous model is what makes the
     * two-argument bind re-arm the pre-draw height pass, and it also enters equals and hashCode.
     */
    public int addPreDraw = 0;
    /**
     * Bits 1 and 2 stand for chapterName and solutionCount, and addTo requires both. No other bit
     * is checked.
     */
    public final BitSet attributeFlags = new BitSet(5);
    public String chapterName;
    /**
     * Stays 0 when num is never called.
     */
    public int num = 0;
    /**
     * May stay null; the view then keeps whatever click handling it already had.
     */
    public View.OnClickListener onItemClick = null;
    public OnModelBoundListener<ChapterItemViewModel, ChapterItemView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ChapterItemViewModel, ChapterItemView> onModelUnboundListener_epoxyGeneratedModel;
    public String solutionCount;

    public ChapterItemViewModel() {
    }

    @Override
    public void bind(ChapterItemView chapterItemView) {
        chapterItemView.setNum(this.num);
        // The pre-draw listener is registered before the name is set, but it fires only at the
        // next pre-draw pass, after layout, so the line count it reads comes from this
        // chapterName.
        chapterItemView.attachPreDrawListener();
        chapterItemView.setChapterName(this.chapterName);
        chapterItemView.setItemClickListener(this.onItemClick);
        chapterItemView.setSolutionCount(this.solutionCount);
    }

    /**
     * The optional bound listener runs before the post-bind state check, so changes it makes to
     * the model are caught by that check.
     */
    @Override
    public void handlePostBind(ChapterItemView chapterItemView, int position) {
        OnModelBoundListener<ChapterItemViewModel, ChapterItemView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, chapterItemView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** Sets the chapter number (attribute bit 0). */
    public ChapterItemViewModel num(int num) {
        this.attributeFlags.set(0);
        onMutation();
        this.num = num;
        return this;
    }

    /** Sets the chapter name (attribute bit 1, required). */
    public ChapterItemViewModel chapterName(String chapterName) {
        this.attributeFlags.set(1);
        onMutation();
        this.chapterName = chapterName;
        return this;
    }

    /** Sets the formatted solution count (attribute bit 2, required). */
    public ChapterItemViewModel solutionCount(String solutionCount) {
        this.attributeFlags.set(2);
        onMutation();
        this.solutionCount = solutionCount;
        return this;
    }

    /** Sets addPreDraw (attribute bit 3). */
    public ChapterItemViewModel addPreDraw(int addPreDraw) {
        this.attributeFlags.set(3);
        onMutation();
        this.addPreDraw = addPreDraw;
        return this;
    }

    /** Sets the item click listener (attribute bit 4). */
    public ChapterItemViewModel onItemClick(View.OnClickListener onItemClick) {
        this.attributeFlags.set(4);
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public ChapterItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChapterItemView obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ChapterItemView chapterItemView, EpoxyModel previousModel) {
        // Without a previous ChapterItemViewModel every setter runs, in the same order as
        // bindView.
        if (!(previousModel instanceof ChapterItemViewModel)) {
            chapterItemView.setNum(this.num);
            chapterItemView.attachPreDrawListener();
            chapterItemView.setChapterName(this.chapterName);
            chapterItemView.setItemClickListener(this.onItemClick);
            chapterItemView.setSolutionCount(this.solutionCount);
            return;
        }
        ChapterItemViewModel chapterItemViewModel = (ChapterItemViewModel) previousModel;
        // Each field is compared with the previous model and written only when it differs; for
        // example, num 3 after num 3 is skipped, and 4 after 3 calls setNum(4).
        int i = this.num;
        if (i != chapterItemViewModel.num) {
            chapterItemView.setNum(i);
        }
        // The height pass is re-armed only when addPreDraw changes; a new chapterName alone
        // updates the text without running onPreDraw again.
        int i2 = this.addPreDraw;
        if (i2 != chapterItemViewModel.addPreDraw) {
            chapterItemView.attachPreDrawListener();
        }
        String str = this.chapterName;
        if (str != null) {
            if (!str.equals(chapterItemViewModel.chapterName)) {
                chapterItemView.setChapterName(this.chapterName);
            }
        } else if (chapterItemViewModel.chapterName != null) {
            chapterItemView.setChapterName(this.chapterName);
        }
        // Only a change between null and non-null reapplies the listener; one non-null listener
        // replacing another is not set here.
        if ((this.onItemClick == null) != (chapterItemViewModel.onItemClick == null)) {
            chapterItemView.setItemClickListener(this.onItemClick);
        }
        String str2 = this.solutionCount;
        if (str2 != null) {
            if (!str2.equals(chapterItemViewModel.solutionCount)) {
                chapterItemView.setSolutionCount(this.solutionCount);
            }
        } else if (chapterItemViewModel.solutionCount != null) {
            chapterItemView.setSolutionCount(this.solutionCount);
        }
    }

    /**
     * Calls the optional unbound listener, then installs a do-nothing click listener so that a
     * recycled view does not keep this model's onItemClick.
     */
    @Override
    public void unbind(ChapterItemView chapterItemView) {
        OnModelUnboundListener<ChapterItemViewModel, ChapterItemView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, chapterItemView);
        }
        // A no-op listener replaces the old one, since a null listener is not applied by the view.
        chapterItemView.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * A full span, so the row always fills the grid width, for example all 2 of 2 spans.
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

    /**
     * Builds the row in code, with match-parent width and wrap-content height in
     * MarginLayoutParams.
     */
    @Override
    public View buildView(ViewGroup viewGroup) {
        ChapterItemView chapterItemView = new ChapterItemView(viewGroup.getContext());
        chapterItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return chapterItemView;
    }

    public void bindView(ChapterItemView chapterItemView) {
        chapterItemView.setNum(this.num);
        chapterItemView.attachPreDrawListener();
        chapterItemView.setChapterName(this.chapterName);
        chapterItemView.setItemClickListener(this.onItemClick);
        chapterItemView.setSolutionCount(this.solutionCount);
    }

    /**
     * For example, a model given only chapterName passes the first check and fails with the
     * setSolutionCount message.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // These checks run after super.addTo. When both values are missing, chapterName is the one
        // reported.
        if (!this.attributeFlags.get(1)) {
            throw new IllegalStateException("A value is required for setChapterName");
        } else if (!this.attributeFlags.get(2)) {
            throw new IllegalStateException("A value is required for setSolutionCount");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChapterItemViewModel) || !super.equals(obj)) {
            return false;
        }
        ChapterItemViewModel chapterItemViewModel = (ChapterItemViewModel) obj;
        // Listeners count only by being null or not; num is compared directly.
        if (!((this.onModelBoundListener_epoxyGeneratedModel == null) == (chapterItemViewModel.onModelBoundListener_epoxyGeneratedModel == null) && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (chapterItemViewModel.onModelUnboundListener_epoxyGeneratedModel == null) && this.num == chapterItemViewModel.num)) {
            return false;
        }
        String str = this.chapterName;
        if (str != null) {
            if (!str.equals(chapterItemViewModel.chapterName)) {
                return false;
            }
        } else if (chapterItemViewModel.chapterName != null) {
            return false;
        }
        String str2 = this.solutionCount;
        if (str2 != null) {
            if (!str2.equals(chapterItemViewModel.solutionCount)) {
                return false;
            }
        } else if (chapterItemViewModel.solutionCount != null) {
            return false;
        }
        // onItemClick is also compared by presence, so swapping one non-null listener for another
        // leaves the two models equal.
        if (this.addPreDraw != chapterItemViewModel.addPreDraw) {
            return false;
        }
        return (this.onItemClick == null) == (chapterItemViewModel.onItemClick == null);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Terms are folded in with a factor of 31, with listener presence as 1 or 0 and two fixed
        // 0 terms before num; int arithmetic wraps on overflow. For example, base hash 1, no
        // listeners and num 3 give 28629151 + 3 = 28629154, times 31 = 887503774, before
        // chapterName's hash is added.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + 0) * 31) + 0) * 31) + this.num) * 31;
        String str = this.chapterName;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.solutionCount;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // solutionCount's hash, then addPreDraw, then 1 or 0 for onItemClick presence are folded
        // in last; a null string adds 0.
        return ((((hashCode2 + i) * 31) + this.addPreDraw) * 31) + (this.onItemClick == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // Lists the five attributes in order, for example ChapterItemViewModel_{num_Int=3,
        // chapterName_String=Intro, ...}, then appends the base toString; onItemClick prints
        // through its own toString.
        StringBuilder sb = new StringBuilder("ChapterItemViewModel_{num_Int=");
        sb.append(this.num);
        sb.append(", chapterName_String=");
        sb.append(this.chapterName);
        sb.append(", solutionCount_String=");
        sb.append(this.solutionCount);
        sb.append(", addPreDraw_Int=");
        sb.append(this.addPreDraw);
        sb.append(", onItemClick_OnClickListener=");
        sb.append(this.onItemClick);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
