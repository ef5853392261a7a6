/*
 * Shows the install-hint message detail: on create it reads msg_id and the serialized
 * install_hint_msg_body from the page arguments, hands the body to the view, and reports two
 * tracking events through the view's fragment. When no usable body is present and msg_id is 0, the
 * view is told to show an error instead. With a nonzero id and no body, nothing is shown or
 * reported. Every view call is guarded against a null view.
 */
package com.fenrozo.business.msgcenter.detail.installhint;

import androidx.fragment.app.Fragment;

import app.msgcenter.detail.installhint.InstallHintData;
import app.msgcenter.detail.installhint.MsgDetailInstallHintView;
import app.args.PageArguments;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;

import java.io.Serializable;

public final class MsgDetailInstallHintPresenter extends AbsMvpPresenter<MsgDetailInstallHintView> {
   /**
    * Id from the msg_id argument, 0 when absent; sent as the tracking id and used to choose
    * between the error and doing nothing.
    */
   public long msgId;

   @Override
   public void onCreate(PageArguments arguments) {
      this.destroyed = false;
      this.msgId = arguments.getLong("msg_id", 0L);
      Serializable serializable = arguments.bundle.getSerializable("install_hint_msg_body");
      // Any value that is not an InstallHintData, including a missing key, becomes null, and the
      // else branch below decides what happens.
      InstallHintData installHint = (InstallHintData) (!(serializable instanceof InstallHintData) ? null : serializable);
      if (installHint != null) {
         // Example: msg_id 42 gives "42" in both events; a body with no msg_id gives "0".
         String messageId = String.valueOf(this.msgId);
         MsgDetailInstallHintView view = this.getView();
         if (view != null) {
            view.showData(installHint);
         }

         TrackEvent showEvent = TrackEvent.create("message_detail_show");
         // Install-hint messages carry type -1, the same value the list screen and the detail
         // activity use for this message type.
         showEvent.putInt("message_type", -1);
         showEvent.putString("message_id", messageId);
         MsgDetailInstallHintView showView = this.getView();
         if (showView != null) {
            Fragment fragment = showView.asFragment();
            if (fragment != null) {
               // An event is reported only when the view's fragment implements TrackHandler;
               // otherwise it is dropped without the success log.
               if (!(fragment instanceof TrackHandler)) {
                  fragment = null;
               }
               if (fragment != null) {
                  EventReporter.reportEvent((TrackHandler) fragment, showEvent);
                  LogBuilder.appendAndLog(new StringBuilder().append("logEvent, success,"), this.msgId,
                        "MsgDetailInstallHintPresenter");
               }
            }
         }

         // A second event with the same fields, reported under the same TrackHandler check as the
         // first.
         TrackEvent pageEvent = TrackEvent.create("page_show");
         pageEvent.putInt("message_type", -1);
         pageEvent.putString("message_id", messageId);
         MsgDetailInstallHintView pageView = this.getView();
         if (pageView != null) {
            Fragment fragment = pageView.asFragment();
            if (fragment != null) {
               if (!(fragment instanceof TrackHandler)) {
                  fragment = null;
               }
               if (fragment != null) {
                  EventReporter.reportEvent((TrackHandler) fragment, pageEvent);
                  LogBuilder.appendAndLog(new StringBuilder().append("logEvent, success,"), this.msgId,
                        "MsgDetailInstallHintPresenter");
               }
            }
         }

         LogBuilder.appendAndLog(LogBuilder.newBuilder("msg from list, success,"), this.msgId,
               "MsgDetailInstallHintPresenter");
      } else if (this.msgId == 0L) {
         MsgDetailInstallHintView view = this.getView();
         if (view != null) {
            view.showError();
         }
      }
   }

   public MsgDetailInstallHintPresenter(MsgDetailInstallHintView view) {
      super(view);
   }
}
