/*
 * Content is configured through the chained setters and read once in onCreate, which fills the
 * icon, title and two buttons from the stored fields and hides each text view whose text is null
 * or empty. Both buttons share one click listener that tells them apart by view id; cancel and
 * back call resultCallback with false, while confirm goes through notifyConfirm to call it with
 * true. Every one of these calls passes "" as the second argument. Because onCreate reads the
 * fields only when it runs, they must be set before that.
 */
package com.fenrozo.common.uistandard.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;
import app.homework.solve.R;

import tracking.report.EventReporter;

import com.fenrozo.common.uistandard.textview.PressTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Centered hint dialog with an optional icon, title, confirm and cancel button. Neither button nor
 * back dismisses it: each only reports to resultCallback.
 */
public final class HintDialog extends BaseDialog {
   /**
    * Built in the constructor and attached to both buttons in onCreate.
    */
   public final View.OnClickListener clickListener;
   // Called with true for confirm and false for cancel or back
   public Function2<? super Boolean, ? super String, Unit> resultCallback = NoOpResultCallback.INSTANCE;
   /**
    * When null the icon view keeps whatever the layout gives it.
    */
   public Integer iconRes;
   public String titleText;
   public String confirmText;
   public String cancelText;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.lr);
      // A touch outside dismisses the dialog without calling resultCallback.
      this.setCanceledOnTouchOutside(true);
      // The window is centered, as wide as the screen and only as tall as its content.
      Window window = this.getWindow();
      if (window != null) {
         window.setGravity(Gravity.CENTER);
         WindowManager.LayoutParams attributes = window.getAttributes();
         if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
         }

         if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
         }

         window.setAttributes(attributes);
      }

      Integer icon = this.iconRes;
      if (icon != null) {
         int iconValue = icon.intValue();
         ImageView iconView = (ImageView)this.findViewById(R.id.mh);
         if (iconView != null) {
            iconView.setImageResource(iconValue);
         }
      }

      TextView confirmView = (TextView)this.findViewById(R.id.ab4);
      if (confirmView != null) {
         confirmView.setOnClickListener(this.clickListener);
      }

      // The cancel view is cast to PressTextView, so the layout's view with this id must be one.
      TextView cancelView = (PressTextView)this.findViewById(R.id.a9b);
      if (cancelView != null) {
         cancelView.setOnClickListener(this.clickListener);
      }

      CharSequence title = this.titleText;
      // A null or empty title hides the title view. Otherwise it is made visible
      // and filled.
      if (title != null && title.length() != 0) {
         TextView titleView = (TextView)this.findViewById(R.id.a88);
         if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
         }

         TextView titleTextView = (TextView)this.findViewById(R.id.a88);
         if (titleTextView != null) {
            titleTextView.setText(this.titleText);
         }

         // The title's touch area is widened by 12 on each side through a helper found from the
         // title view; with no helper found nothing changes.
         TextView touchView = (TextView)this.findViewById(R.id.a88);
         if (touchView != null) {
            TouchDelegateHelper touchHelper = ViewUtils.findAncestor(touchView, Integer.valueOf(1));
            if (touchHelper != null) {
               touchHelper.expandTouchArea(12.0F, 12.0F, 12.0F, 12.0F);
            }
         }
      } else {
         TextView titleView = (TextView)this.findViewById(R.id.a88);
         if (titleView != null) {
            titleView.setVisibility(View.GONE);
         }
      }

      CharSequence confirm = this.confirmText;
      // A null or empty confirmText hides the confirm button, so only cancel or back can report a
      // result.
      if (confirm != null && confirm.length() != 0) {
         TextView confirmVisibleView = (TextView)this.findViewById(R.id.ab4);
         if (confirmVisibleView != null) {
            confirmVisibleView.setVisibility(View.VISIBLE);
         }

         TextView confirmTextView = (TextView)this.findViewById(R.id.ab4);
         if (confirmTextView != null) {
            confirmTextView.setText(this.confirmText);
         }
      } else {
         TextView confirmHiddenView = (TextView)this.findViewById(R.id.ab4);
         if (confirmHiddenView != null) {
            confirmHiddenView.setVisibility(View.GONE);
         }
      }

      CharSequence cancel = this.cancelText;
      // A null or empty cancelText hides the cancel button in the same way.
      if (cancel != null && cancel.length() != 0) {
         TextView cancelVisibleView = (PressTextView)this.findViewById(R.id.a9b);
         if (cancelVisibleView != null) {
            cancelVisibleView.setVisibility(View.VISIBLE);
         }

         TextView cancelTextView = (PressTextView)this.findViewById(R.id.a9b);
         if (cancelTextView != null) {
            cancelTextView.setText(this.cancelText);
         }
      } else {
         TextView cancelHiddenView = (PressTextView)this.findViewById(R.id.a9b);
         if (cancelHiddenView != null) {
            cancelHiddenView.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Returns this so the setters can be chained before the dialog is shown.
    */
   public final HintDialog setIcon(Integer iconRes) {
      this.iconRes = iconRes;
      return this;
   }

   /**
    * A non-null titleRes wins over title. The result falls back to title, then "", so titleText is
    * never null after this.
    */
   public final HintDialog setTitle(String title, Integer titleRes) {
      // titleText is assigned title first and then overwritten by the resolved text below.
      this.titleText = title;
      String text;
      if (titleRes != null) {
         text = BaseApplication.Companion.getInstance().getString(titleRes.intValue());
         if (text == null) {
            text = title == null ? "" : title;
         }
      } else {
         text = title == null ? "" : title;
      }

      this.titleText = text;
      return this;
   }

   /**
    * super is not called, so the default back handling does not run here.
    */
   @Override
   public void onBackPressed() {
      Function2<? super Boolean, ? super String, Unit> callback = this.resultCallback;
      if (callback != null) {
         callback.invoke(false, "");
      }

   }

   /**
    * The resource string wins when textRes resolves. Otherwise text is used, or "" when text is
    * null.
    */
   public final HintDialog setConfirmText(Integer textRes, CharSequence text) {
      // Examples: a resolving textRes sets its string and ignores text; setConfirmText(null, "OK")
      // stores "OK"; setConfirmText(null, null) stores "", which onCreate turns into a hidden
      // confirm button.
      String value;
      if (textRes != null) {
         value = BaseApplication.Companion.getInstance().getString(textRes.intValue());
         if (value != null) {
            this.confirmText = value;
            return this;
         }
      }

      if (text == null || (value = text.toString()) == null) {
         value = "";
      }

      this.confirmText = value;
      return this;
   }

   /**
    * Resolves textRes, then text, then "" the same way as setConfirmText; an empty result hides
    * the cancel button.
    */
   public final HintDialog setCancelText(Integer textRes, CharSequence text) {
      String value;
      if (textRes != null) {
         value = BaseApplication.Companion.getInstance().getString(textRes.intValue());
         if (value != null) {
            this.cancelText = value;
            return this;
         }
      }

      if (text == null || (value = text.toString()) == null) {
         value = "";
      }

      this.cancelText = value;
      return this;
   }

   /**
    * Every call site checks for null, so setting null silences all results instead of failing.
    */
   public final HintDialog setResultCallback(Function2<? super Boolean, ? super String, Unit> callback) {
      this.resultCallback = callback;
      return this;
   }

   /**
    * The confirm click goes through here, and it is public so other code can report a confirm in
    * the same way.
    */
   public final void notifyConfirm() {
      Function2<? super Boolean, ? super String, Unit> callback = this.resultCallback;
      if (callback != null) {
         callback.invoke(true, "");
      }

   }

   public HintDialog(Context context) {
      // The constructor passes the style resource fn to BaseDialog.
      super(context, R.style.fn);
      // Clicks from views other than the two buttons, or a null view, do nothing.
      this.clickListener = EventReporter.toClickListener(new Function1<View, Unit>() {
         @Override
         public Unit invoke(View view) {
            Integer id;
            if (view != null) {
               id = view.getId();
            } else {
               id = null;
            }

            // Cancel reports false directly, while confirm is routed through notifyConfirm so both
            // confirm paths report the same way.
            if (id != null && id == R.id.a9b) {
               Function2<? super Boolean, ? super String, Unit> callback = HintDialog.this.resultCallback;
               if (callback != null) {
                  callback.invoke(false, "");
               }
            } else if (id != null && id == R.id.ab4) {
               HintDialog.this.notifyConfirm();
            }

            return Unit.INSTANCE;
         }
      });
   }
}
