/*
 * Epoxy model that builds a PlaceHolderView in code and pushes corner, width and height onto it. A
 * full bind, or a diff bind against a model of another type, applies all three values. A diff bind
 * against a previous PlaceHolderViewModel applies only the values that changed. The pre- and
 * post-bind hooks ask Epoxy to check that the model was not changed after being added, and the
 * post-bind and unbind hooks forward to optional listeners. equals and hashCode cover the three
 * values, the superclass state and whether each listener is set.
 */
package homework.main.common.ui.placeholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;

public class PlaceHolderViewModel extends EpoxyModel<PlaceHolderView> implements GeneratedModel<PlaceHolderView>, PlaceHolderViewTag {
   public final BitSet assignedAttributes = new BitSet(3);
   /**
    * Values pushed into the view on bind; each defaults to 0.
    */
   public int corner = 0;
   public int height = 0;
   /**
    * When set, called after each bind with the model, view and position.
    */
   public OnModelBoundListener<PlaceHolderViewModel, PlaceHolderView> onModelBoundListener_epoxyGeneratedModel;
   /**
    * When set, called from unbind with the model and view.
    */
   public OnModelUnboundListener<PlaceHolderViewModel, PlaceHolderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
   public int width = 0;

   @Override
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public int getDefaultLayout() {
      // The view is only built in code by buildView, so asking for a layout resource always
      // throws.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returning the full span count makes each placeholder fill a whole row in a grid layout.
      return totalSpanCount;
   }

   @Override
   public View buildView(ViewGroup parent) {
      FrameLayout view = new PlaceHolderView(parent.getContext());
      // WRAP_CONTENT in both directions; the visible size comes from the width and height set on
      // the inner card in bind.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return (View)view;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // After the base addTo, the model also registers through Epoxy's debug validation.
      this.addWithDebugValidation(controller);
   }

   @Override
   public void bind(PlaceHolderView view) {
      view.setCorner(this.corner);
      view.setWidth(this.width);
      view.setHeight(this.height);
   }

   @Override
   public void handlePostBind(PlaceHolderView view, int position) {
      if(this.onModelBoundListener_epoxyGeneratedModel != null) {
         this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
      }

      // Validation runs after the bound listener, so a listener that changes this model's values
      // is caught by this check.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void bind(PlaceHolderView view, EpoxyModel previousModel) {
      // A previous model of another type gives no baseline, so every value is applied; otherwise
      // only differing values are. For example, a previous corner 8, width 100, height 40 and a
      // new corner 8, width 120, height 40 lead to only setWidth(120).
      if(!(previousModel instanceof PlaceHolderViewModel)) {
         this.applyStyle(view);
      } else {
         PlaceHolderViewModel previous = (PlaceHolderViewModel)previousModel;
         int value = this.corner;
         if(value != previous.corner) {
            view.setCorner(value);
         }

         value = this.width;
         if(value != previous.width) {
            view.setWidth(value);
         }

         value = this.height;
         if(value != previous.height) {
            view.setHeight(value);
         }

      }
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, PlaceHolderView view, int position) {
      // Fails the bind if corner, width, height or other model state changed after the model was
      // added to the controller.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void applyStyle(PlaceHolderView view) {
      view.setCorner(this.corner);
      view.setWidth(this.width);
      view.setHeight(this.height);
   }

   @Override
   public int getViewType() {
      return 0;
   }

   @Override
   public void unbind(PlaceHolderView view) {
      if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityChangedListener_epoxyGeneratedModel.onModelUnbound(this, view);
      }

   }

   @Override
   public boolean equals(Object other) {
      boolean notEqual = false;
      boolean result = notEqual;
      if(other == this) {
         result = true;
      } else if(!(other instanceof PlaceHolderViewModel)) {
         result = notEqual;
      } else if(!super.equals(other)) {
         result = notEqual;
      } else {
         PlaceHolderViewModel model = (PlaceHolderViewModel)other;
         // Listeners count only by presence: two models with different non-null listeners compare
         // equal when the other fields match.
         if((this.onModelBoundListener_epoxyGeneratedModel == null) != (model.onModelBoundListener_epoxyGeneratedModel == null)) {
            result = notEqual;
         } else if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (model.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            result = notEqual;
         } else if(this.width != model.width) {
            result = notEqual;
         } else if(this.height != model.height) {
            result = notEqual;
         } else if(this.corner != model.corner) {
            result = notEqual;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Each listener adds 1 when set and 0 when not, mirroring the presence check in equals.
      int superHash = super.hashCode();
      int boundFlag;
      if(this.onModelBoundListener_epoxyGeneratedModel != null) {
         boundFlag = 1;
      } else {
         boundFlag = 0;
      }

      int visibilityFlag;
      if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
         visibilityFlag = 1;
      } else {
         visibilityFlag = 0;
      }

      return (((((superHash * 31 + boundFlag) * 31 + visibilityFlag) * 31 + 0) * 31 + 0) * 31 + this.width) * 31 * 31 / 31 * 1 == 0 ? 0 : (((((((superHash * 31 + boundFlag) * 31 + visibilityFlag) * 31 + 0) * 31 + 0) * 31 + this.width) * 31 + this.height) * 31 + this.corner);
   }

   @Override
   public String toString() {
      return "PlaceHolderViewModel_{width_Int=" + this.width + ", height_Int=" + this.height + ", corner_Int=" + this.corner + "}" + super.toString();
   }
}
