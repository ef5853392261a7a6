/*
 * Shows a configurable dialog: callers chain setters that fill a DialogWrapper (view ids, texts,
 * images, callbacks, touch margins) and a DialogSettings (dismiss and cancel flags), then call
 * show. onViewCreated reads the config once. It inflates the caller's layout, looks up each
 * configured view by id, fills and reveals the ones that have content, and adds the result to a
 * container chosen by orientation. Button taps go through one shared click listener, which matches
 * the tapped view's id against the configured button ids and runs the matching callback. Setters
 * that feed onViewCreated must run before the view is created; the dismiss flags are read later,
 * at click time and in onStop.
 */
package app.dialog.action2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionDialogFragment extends DialogFragment {
   /**
    * Application-wide context, used to resolve string resources in the text setters and to inflate
    * the dialog layout, so neither depends on the fragment being attached.
    */
   public final BaseApplication context = BaseApplication.Companion.getInstance();
   // every argument left at its default value
   public DialogWrapper config = new DialogWrapper(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215);
   public DialogSettings options = new DialogSettings(false, false, false, false, 0, 31);
   public FrameLayout backgroundLayout;
   public FrameLayout contentLayout;
   /**
    * One listener shared by the positive, negative and close buttons. It checks the tapped view's
    * id against the positive id first, then the negative id, then the close id. Each callback runs
    * before any dismiss. Positive and negative dismiss only when options.getBtnToDismiss() is
    * true, while close always dismisses. A tap whose id matches none of the three does nothing.
    */
   public final View.OnClickListener clickListener = EventReporter.toClickListener(new Function1<View, Unit>() {
      @Override
      public Unit invoke(View view) {
         // A null view yields a null id; Intrinsics.areEqual compares the boxed Integers by value
         // and treats two nulls as equal.
         Integer id = view != null ? view.getId() : null;
         if(Intrinsics.areEqual(id, ActionDialogFragment.this.config.getPositiveBtnId())) {
            ActionDialogFragment.this.config.positiveCallback.invoke();
            if(ActionDialogFragment.this.options.getBtnToDismiss()) {
               ActionDialogFragment.this.dismiss();
            }
         } else if(Intrinsics.areEqual(id, ActionDialogFragment.this.config.getNegativeBtnId())) {
            ActionDialogFragment.this.config.negativeCallback.invoke();
            if(ActionDialogFragment.this.options.getBtnToDismiss()) {
               ActionDialogFragment.this.dismiss();
            }
         } else if(Intrinsics.areEqual(id, ActionDialogFragment.this.config.getCloseBtnId())) {
            ActionDialogFragment.this.config.closeCallback.invoke();
            ActionDialogFragment.this.dismiss();
         }

         return Unit.INSTANCE;
      }
   });
   /**
    * Emptied, when present, by _$_clearFindViewByIdCache from onDestroyView.
    */
   public HashMap viewCache;

   /**
    * Overwrites all nine ids at once, so passing null for one clears any id set before, and
    * onViewCreated then skips that lookup. Every id is looked up inside the view inflated from
    * dialogLayoutId. The casts there require imageViewId, nextImageViewId and closeBtnId to name
    * ImageViews and the other ids TextViews.
    */
   public final ActionDialogFragment setViewIds(int dialogLayoutId, Integer imageViewId, Integer nextImageViewId, Integer titleTextViewId, Integer msgTextViewId, Integer nextMsgTextViewId, Integer positiveBtnId, Integer negativeBtnId, Integer closeBtnId) {
      DialogWrapper config = this.config;
      config.dialogLayoutId = dialogLayoutId;
      config.imageViewId = imageViewId;
      config.nextImageViewId = nextImageViewId;
      config.titleTextViewId = titleTextViewId;
      config.msgTextViewId = msgTextViewId;
      config.nextMsgTextViewId = nextMsgTextViewId;
      config.positiveBtnId = positiveBtnId;
      config.negativeBtnId = negativeBtnId;
      config.closeBtnId = closeBtnId;
      return this;
   }

   /**
    * Runs when the close button is tapped, just before the dialog is dismissed.
    */
   public final ActionDialogFragment setCloseCallback(Function0<Unit> callback) {
      this.config.closeCallback = callback;
      return this;
   }

   /**
    * Showing is skipped once the FragmentManager has saved its state, since committing a
    * transaction then throws IllegalStateException. Any exception from super.show is printed and
    * swallowed, so a failed show leaves the dialog hidden without crashing the caller.
    */
   @Override
   public void show(FragmentManager fragmentManager, String tag) {
      if(!fragmentManager.isStateSaved()) {
         try {
            super.show(fragmentManager, tag);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final ActionDialogFragment setNegativeCallback(Function0<Unit> callback) {
      this.config.negativeCallback = callback;
      return this;
   }

   public final ActionDialogFragment setBackCancelable(boolean backCancelable) {
      this.options.backCancelable = backCancelable;
      return this;
   }

   /**
    * generation is passed to ViewUtils.findAncestor together with the negative button, and
    * marginDp is applied to all four sides of the helper it returns. Both take effect only if the
    * negative button is found in onViewCreated.
    */
   public final ActionDialogFragment setNegativeTouchDelegate(int generation, int marginDp) {
      this.config.negativeTouchDelegateGeneration = generation;
      this.config.negativeTouchDelegateMarginDp = marginDp;
      return this;
   }

   /**
    * Runs on a tap of the positive button, which receives the click listener only when the
    * positive text is non-blank.
    */
   public final ActionDialogFragment setPositiveCallback(Function0<Unit> callback) {
      this.config.positiveCallback = callback;
      return this;
   }

   public final ActionDialogFragment setOutsideCancelable(boolean outsideCancelable) {
      this.options.outsideCancelable = outsideCancelable;
      return this;
   }

   /**
    * Sets homeToDismiss: whether onStop dismisses the dialog.
    */
   public final ActionDialogFragment setDismissOnStop(boolean dismissOnStop) {
      this.options.homeToDismiss = dismissOnStop;
      return this;
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Takes effect only when imageViewId is also set and that view is found in the dialog layout.
    */
   public final ActionDialogFragment setImageRes(int imageRes) {
      this.config.imageRes = imageRes;
      return this;
   }

   /**
    * Resolves the string immediately through the application context, so the stored text is fixed
    * at call time. A blank result leaves the message view at its layout's own visibility.
    */
   public final ActionDialogFragment setMsgText(int resId) {
      this.config.msgText = this.context.getString(resId);
      return this;
   }

   /**
    * A blank negative text leaves the negative button unlabeled, not made visible here, and
    * without the shared click listener.
    */
   public final ActionDialogFragment setNegativeText(int resId) {
      this.config.negativeText = this.context.getString(resId);
      return this;
   }

   /**
    * Same rule as the negative text: blank text means the positive button gets no click listener
    * here, so its callback cannot fire from it.
    */
   public final ActionDialogFragment setPositiveText(int resId) {
      this.config.positiveText = this.context.getString(resId);
      return this;
   }

   /**
    * The title is shown only when this resolves to non-blank text and titleTextViewId is found.
    */
   public final ActionDialogFragment setTitleText(int resId) {
      this.config.titleText = this.context.getString(resId);
      return this;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // 0 is DialogFragment.STYLE_NORMAL; the theme argument is the app's own style resource.
      this.setStyle(0, app.homework.solve.R.style.fr);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      // The fragment's root holds the background layout and both orientation containers that
      // onViewCreated looks up; the caller's dialog layout is added into one of those containers
      // later.
      return inflater.inflate(app.homework.solve.R.layout.lo, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the view hierarchy is torn down, so cached views from it are not reused by a
      // later view.
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onStop() {
      super.onStop();
      // dismissAllowingStateLoss is used because onStop can run after the activity has saved its
      // state, where a plain dismiss would throw.
      if(this.options.homeToDismiss) {
         this.dismissAllowingStateLoss();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // The window gets a ColorDrawable of options.windowBgColor. With no dialog or no window this
      // step is skipped and the rest of the setup still runs.
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(this.options.windowBgColor));
            // translucent status and navigation bars, fullscreen cleared
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         }
      }

      View rootView = this.getView();
      // backgroundLayout stays null when there is no view; every later use checks it for null.
      this.backgroundLayout = rootView != null ? (FrameLayout)rootView.findViewById(app.homework.solve.R.id.km) : null;

      // landscape and portrait use different content containers
      FrameLayout layout;
      // 2 is Configuration.ORIENTATION_LANDSCAPE. Any other value, including undefined, picks the
      // portrait container.
      if(this.getResources().getConfiguration().orientation == 2) {
         View landscapeRoot = this.getView();
         if(landscapeRoot == null) {
            layout = null;
         } else {
            layout = (FrameLayout)landscapeRoot.findViewById(app.homework.solve.R.id.kk);
         }
      } else {
         View portraitRoot = this.getView();
         if(portraitRoot == null) {
            layout = null;
         } else {
            layout = (FrameLayout)portraitRoot.findViewById(app.homework.solve.R.id.kl);
         }
      }

      this.contentLayout = layout;
      FrameLayout content = this.contentLayout;
      if(content != null) {
         // Only the chosen container is made visible; the other keeps whatever visibility the
         // layout gives it.
         content.setVisibility(View.VISIBLE);
      }

      Integer dialogLayoutId = this.config.dialogLayoutId;
      View dialogView;
      if(dialogLayoutId != null) {
         // The layout is inflated with a null parent, so its root layout params are not applied;
         // the MATCH_PARENT params passed to addView supply them. With no layout id, dialogView
         // stays null and every lookup below yields null, leaving only the window setup and
         // listeners.
         dialogView = LayoutInflater.from(this.context).inflate(dialogLayoutId.intValue(), null);
      } else {
         dialogView = null;
      }

      Integer imageViewId = this.config.imageViewId;
      ImageView imageView = null;
      if(imageViewId != null && dialogView != null) {
         imageView = (ImageView)dialogView.findViewById(imageViewId.intValue());
      }

      // The image resource is set only when both it and the image view are present; otherwise the
      // layout's own image stays.
      Integer imageRes = this.config.imageRes;
      if(imageRes != null) {
         if(imageView != null) {
            imageView.setImageResource(imageRes.intValue());
         }
      }

      Integer nextImageViewId = this.config.nextImageViewId;
      ImageView nextImageView = null;
      if(nextImageViewId != null && dialogView != null) {
         nextImageView = (ImageView)dialogView.findViewById(nextImageViewId.intValue());
      }

      Integer nextImageRes = this.config.nextImageRes;
      if(nextImageRes != null) {
         if(nextImageView != null) {
            nextImageView.setImageResource(nextImageRes.intValue());
         }
      }

      // Unlike the other views, the second image view is made visible whenever it is found, even
      // without nextImageRes.
      if(nextImageView != null) {
         nextImageView.setVisibility(View.VISIBLE);
      }

      Integer titleTextViewId = this.config.titleTextViewId;
      TextView titleView = null;
      if(titleTextViewId != null && dialogView != null) {
         titleView = (TextView)dialogView.findViewById(titleTextViewId.intValue());
      }

      // Each text view follows the same rule. It is looked up only when its id is set and
      // dialogView exists, then filled and made visible only when its text is non-blank. Blank
      // text leaves the view as the layout defines it.
      if(!StringsKt.isBlank(this.config.getTitleText())) {
         if(titleView != null) {
            titleView.setText(this.config.getTitleText());
         }

         if(titleView != null) {
            titleView.setVisibility(View.VISIBLE);
         }
      }

      Integer msgTextViewId = this.config.msgTextViewId;
      TextView msgView = null;
      if(msgTextViewId != null && dialogView != null) {
         msgView = (TextView)dialogView.findViewById(msgTextViewId.intValue());
      }

      if(!StringsKt.isBlank(this.config.getMsgText())) {
         if(msgView != null) {
            msgView.setText(this.config.getMsgText());
         }

         if(msgView != null) {
            msgView.setVisibility(View.VISIBLE);
         }
      }

      Integer nextMsgTextViewId = this.config.nextMsgTextViewId;
      TextView nextMsgView = null;
      if(nextMsgTextViewId != null && dialogView != null) {
         nextMsgView = (TextView)dialogView.findViewById(nextMsgTextViewId.intValue());
      }

      if(!StringsKt.isBlank(this.config.getNextMsgText())) {
         if(nextMsgView != null) {
            nextMsgView.setText(this.config.getNextMsgText());
         }

         if(nextMsgView != null) {
            nextMsgView.setVisibility(View.VISIBLE);
         }
      }

      Integer positiveBtnId = this.config.getPositiveBtnId();
      TextView positiveButton = null;
      if(positiveBtnId != null && dialogView != null) {
         positiveButton = (TextView)dialogView.findViewById(positiveBtnId.intValue());
      }

      // The positive button receives text, visibility and the shared click listener together, and
      // only when the positive text is non-blank.
      if(!StringsKt.isBlank(this.config.getPositiveText())) {
         if(positiveButton != null) {
            positiveButton.setText(this.config.getPositiveText());
         }

         if(positiveButton != null) {
            positiveButton.setVisibility(View.VISIBLE);
         }

         if(positiveButton != null) {
            positiveButton.setOnClickListener(this.clickListener);
         }
      }

      // The touch-area margin is applied whenever the button was found, whatever its text. A
      // margin of 12 becomes 12f on each of left, top, right and bottom of the helper that
      // ViewUtils.findAncestor returns for the configured generation. A null helper skips this
      // step.
      Integer positiveMargin = this.config.positiveTouchDelegateMarginDp;
      if(positiveMargin != null) {
         float margin = (float)positiveMargin.intValue();
         if(positiveButton != null) {
            TouchDelegateHelper helper = ViewUtils.findAncestor(positiveButton, this.config.positiveTouchDelegateGeneration);
            if(helper != null) {
               helper.expandTouchArea(margin, margin, margin, margin);
            }
         }
      }

      Integer negativeBtnId = this.config.getNegativeBtnId();
      TextView negativeButton = null;
      if(negativeBtnId != null && dialogView != null) {
         negativeButton = (TextView)dialogView.findViewById(negativeBtnId.intValue());
      }

      if(!StringsKt.isBlank(this.config.getNegativeText())) {
         if(negativeButton != null) {
            negativeButton.setText(this.config.getNegativeText());
         }

         if(negativeButton != null) {
            negativeButton.setVisibility(View.VISIBLE);
         }

         if(negativeButton != null) {
            negativeButton.setOnClickListener(this.clickListener);
         }
      }

      Integer negativeMargin = this.config.negativeTouchDelegateMarginDp;
      if(negativeMargin != null) {
         float margin = (float)negativeMargin.intValue();
         if(negativeButton != null) {
            TouchDelegateHelper helper = ViewUtils.findAncestor(negativeButton, this.config.negativeTouchDelegateGeneration);
            if(helper != null) {
               helper.expandTouchArea(margin, margin, margin, margin);
            }
         }
      }

      // The close button needs no text: once found, it always gets the shared listener and is made
      // visible.
      ImageView closeButton = null;
      Integer closeBtnId = this.config.getCloseBtnId();
      if(closeBtnId != null) {
         if(dialogView != null) {
            closeButton = (ImageView)dialogView.findViewById(closeBtnId.intValue());
         }
      }

      if(closeButton != null) {
         closeButton.setOnClickListener(this.clickListener);
      }

      if(closeButton != null) {
         closeButton.setVisibility(View.VISIBLE);
      }

      // The dialog view is attached after every child is configured, and only when both it and the
      // container exist.
      if(dialogView != null) {
         FrameLayout container = this.contentLayout;
         if(container != null) {
            container.addView(dialogView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
         }
      }

      Dialog shownDialog = this.getDialog();
      if(shownDialog != null) {
         // Key events from the dialog itself go to BackKeyListener, which is given this fragment.
         shownDialog.setOnKeyListener(new BackKeyListener(this));
      }

      FrameLayout container = this.contentLayout;
      if(container != null) {
         // The click listener makes the content container clickable, so its own taps are consumed
         // by it and not passed to views behind it. Taps on backgroundLayout go to
         // OutsideClickListener.
         container.setOnClickListener(EmptyClickListener.INSTANCE);
      }

      FrameLayout background = this.backgroundLayout;
      if(background != null) {
         background.setOnClickListener(new OutsideClickListener(this));
      }

      // Runs after all setup and receives backgroundLayout, which is null if the fragment had no
      // view.
      this.config.expandedAction.invoke(this.backgroundLayout);
   }
}
