/*
 * Hosts the detail screen for one message-center entry: it reads msg_type from the launching
 * intent's extras, picks the detail fragment for types -1, 5 and 8, and places it in the ff
 * container with the same extras as its arguments. Any other type, or missing extras, leaves the
 * container empty and shows the q2 tip instead. The toolbar's left icon closes the screen.
 * resetReddotStatus is called on every path through onCreate, whether or not a fragment was shown.
 */
package com.fenrozo.business.msgcenter.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.base.ui.mvp.BindingPresenterActivity;
import app.msgcenter.detail.MsgDetailView;
import app.msgcenter.feedback.FeedbackFragment;
import app.msgcenter.detail.installhint.MsgDetailInstallHintFragment;
import app.msgcenter.detail.notification.MsgDetailNotificationFragment;
import app.msgcenter.service.callback.ReddotService;
import app.args.PageArguments;
import tracking.report.EventReporter;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MsgDetailActivity extends BindingPresenterActivity<MsgDetailPresenter> implements MsgDetailView {
   /**
    * Lazily created map from view id to looked-up view, filled by _$_findCachedViewById.
    */
   public HashMap _$_findViewCache;

   @Override
   public int getLayoutResId() {
      return app.homework.solve.R.layout.fn;
   }

   @Override
   public MsgDetailPresenter createPresenter() {
      return new MsgDetailPresenter(this);
   }

   @Override
   public View getRootView() {
      // The same ff FrameLayout is also the fragment container in onCreate, so the root view and
      // the detail fragment share it.
      return (FrameLayout) this._$_findCachedViewById(app.homework.solve.R.id.ff);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onCreate", true);
      super.onCreate(savedInstanceState);
      EventReporter.init(this);
      ((CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k)).setLeftIconClick(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            MsgDetailActivity.this.finish();
            return Unit.INSTANCE;
         }
      });
      Bundle bundle = this.getIntent().getExtras();
      if (bundle != null) {
         // A missing msg_type falls back to 0, which matches none of the supported types and so
         // ends in the q2 tip.
         int msgType = new PageArguments(bundle).getInt("msg_type", 0);
         if (msgType == -1 || msgType == 5 || msgType == 8) {
            // Each supported message type has its own detail fragment
            Fragment fragment;
            if (msgType != -1) {
               if (msgType != 5) {
                  if (msgType != 8) {
                     ReddotService.instance.resetReddotStatus();
                     ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onCreate", false);
                     return;
                  }
                  fragment = new MsgDetailNotificationFragment();
               } else {
                  fragment = new FeedbackFragment();
               }
            } else {
               fragment = new MsgDetailInstallHintFragment();
            }
            // The fragment gets the whole extras bundle, so keys such as msg_id and the per-type
            // message body set by the launcher are available to it as arguments.
            fragment.setArguments(bundle);
            // On recreation the fragment manager restores the earlier fragment.
            if (savedInstanceState == null) {
               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
               transaction.replace(app.homework.solve.R.id.ff, fragment);
               transaction.commit();
            }
         } else {
            Logger.i("MsgDetail", "unknow msg type:" + msgType);
            this.showTip(getString(app.homework.solve.R.string.q2));
         }
      } else {
         this.showTip(getString(app.homework.solve.R.string.q2));
      }
      // Reached after both the fragment branch and the tip branches, so opening this screen clears
      // the red-dot status even when nothing can be shown.
      ReddotService.instance.resetReddotStatus();
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onCreate", false);
   }

   /**
    * Looks a view up once and keeps it in _$_findViewCache; a lookup that returns null is stored
    * as null, which reads back as a miss, so findViewById runs again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onResume() {
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onResume", true);
      super.onResume();
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onResume", false);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onWindowFocusChanged", true);
      super.onWindowFocusChanged(hasFocus);
   }
}
