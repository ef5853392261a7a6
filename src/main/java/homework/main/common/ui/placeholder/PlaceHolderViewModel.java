package homework.main.common.ui.placeholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import f.c.a.b0;
import f.c.a.d0;
import f.c.a.k;
import f.c.a.o;
import f.c.a.r;
import f.c.a.s;

import java.util.BitSet;

/**
 * Model for a PlaceHolderView with corner, width and height, all starting at 0.
 */
public class PlaceHolderViewModel extends o implements s, PlaceHolderViewTag {
   public final BitSet assignedAttributes = new BitSet(3);
   public int corner = 0;
   public int height = 0;
   public b0<PlaceHolderViewModel, PlaceHolderView> onModelBoundListener_epoxyGeneratedModel;
   public d0<PlaceHolderViewModel, PlaceHolderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
   public int width = 0;

   @Override
   public o a(long id) {
      super.a(id);
      return this;
   }

   @Override
   public int a() {
      // The view is only built in code by a(ViewGroup), so asking for a layout resource always
      // throws.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public int a(int totalSpanCount, int position, int itemCount) {
      // Returning the whole totalSpanCount makes the item take every span of its row.
      return totalSpanCount;
   }

   @Override
   public View a(ViewGroup parent) {
      FrameLayout view = new PlaceHolderView(parent.getContext());
      // WRAP_CONTENT on both axes; the real size comes from setWidth and setHeight on the inner
      // card.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
      return (View)view;
   }

   @Override
   public void a(k controller) {
      controller.addInternal(this);
      this.b(controller);
   }

   @Override
   public void a(Object object) {
      PlaceHolderView view = (PlaceHolderView)object;
      view.setCorner(this.corner);
      view.setWidth(this.width);
      view.setHeight(this.height);
   }

   @Override
   public void a(Object object, int position) {
      PlaceHolderView view = (PlaceHolderView)object;
      if(this.onModelBoundListener_epoxyGeneratedModel != null) {
         this.onModelBoundListener_epoxyGeneratedModel.a(this, view, position);
      }

      this.a("The model was changed during the bind call.", position);
   }

   @Override
   public void a(Object object, o previousModel) {
      PlaceHolderView view = (PlaceHolderView)object;
      // Against a previous model of another type, all three values are applied. Otherwise only the
      // values that differ are pushed to the view.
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
   public void a(r holder, Object object, int position) {
      PlaceHolderView view = (PlaceHolderView)object;
      this.a("The model was changed between being added to the controller and being bound.", position);
   }

   public void applyStyle(PlaceHolderView view) {
      view.setCorner(this.corner);
      view.setWidth(this.width);
      view.setHeight(this.height);
   }

   @Override
   public int c() {
      return 0;
   }

   @Override
   public void e(Object object) {
      PlaceHolderView view = (PlaceHolderView)object;
      if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view);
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
         // The listeners are compared only by presence, null or not, so models that differ only in
         // listener instance count as equal.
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
      int superHash = super.hashCode();
      int boundFlag;
      // Listeners add only 1 or 0 to the hash, matching the presence-only check in equals.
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
