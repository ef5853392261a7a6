/*
 * Shows a modal dialog with a base64 captcha image, a code field and confirm and cancel buttons,
 * and hands the typed code to an SmsCodeListener. showDialog wraps the listener in a
 * ListenerDialogCallback, builds the dialog and shows it. onCreate binds the views and draws the
 * first image through showImage, and onStart attaches the button handlers. The refresh view calls
 * requestImageCode, which starts a RefreshCaptchaJob; its callback feeds each new image back into
 * showImage. The scene value is kept across refreshes and sent with every captcha request.
 */
package account.login.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import account.login.callback.SmsCodeListener;

import app.homework.solve.R;

import app.view.effect.ViewUtils;

import passport.api.AccountApi;
import passport.api.response.ApiResponse;
import passport.api.response.BaseResponse;
import passport.impl.AccountApiImpl;
import passport.mobile.callback.CaptchaCallback;
import passport.mobile.job.RefreshCaptchaJob;
import passport.mobile.model.CaptchaResult;

public class BindingCodeDialog extends AppCompatDialog {
   public ImageView imageView;
   public View refreshView;
   public EditText codeInput;
   public View errorGroup;
   public TextView errorText;
   public TextView confirmButton;
   public TextView cancelButton;
   /**
    * The current captcha as a base64 string, decoded by showImage.
    */
   public String imageBase64;
   /**
    * Sent with each captcha refresh; showImage overwrites it with the value it is given.
    */
   public int scene;
   /**
    * Initial text for errorText; an empty or null hint shows errorGroup instead.
    */
   public String hint;
   /**
    * When null, confirm only dismisses the dialog. Otherwise it must be a ListenerDialogCallback,
    * because the confirm handler casts it to that type.
    */
   public DialogCallback dialogCallback;
   /**
    * Replaced by a new callback object on every requestImageCode call.
    */
   public CaptchaCallback captchaCallback;
   /**
    * Always built as an AccountApiImpl here; requestImageCode casts it back to that type to read
    * its context.
    */
   public AccountApi requestClient;

   public BindingCodeDialog(Context context, String imageBase64, String hint, int scene) {
      // A theme id of 0 lets AppCompatDialog resolve its default dialog theme.
      super(context, 0);
      this.requestClient = new AccountApiImpl(context);
      this.imageBase64 = imageBase64;
      this.scene = scene;
      this.hint = hint;
   }

   /**
    * The one entry point shown that sets dialogCallback, so a dialog opened this way always
    * carries a ListenerDialogCallback.
    */
   public static void showDialog(Activity activity, String imageBase64, String hint, int scene, SmsCodeListener listener) {
      BindingCodeDialog.DialogCallback callback = new ListenerDialogCallback(listener);
      BindingCodeDialog dialog = new BindingCodeDialog(activity, imageBase64, hint, scene);
      dialog.dialogCallback = callback;
      dialog.show();
   }

   /**
    * Asks the server for a new captcha for the given scene; the answer arrives asynchronously
    * through captchaCallback.
    */
   public void requestImageCode(int scene) {
      this.captchaCallback = new CaptchaCallback() {
         @Override
         public void onSuccess(ApiResponse<CaptchaResult> response) {
            // Passes an empty hint, so showImage shows errorGroup and hides errorText. It reuses
            // the dialog's stored scene, not the argument given to requestImageCode.
            BindingCodeDialog.this.showImage(response.data.captcha, "", BindingCodeDialog.this.scene);
         }

         @Override
         public void onError(ApiResponse<CaptchaResult> response, int error) {
            int errorCode = response.data.errorCode;
            // Errors in this range come with a new captcha image to show.
            boolean hasCaptcha;
            // Both bounds are exclusive: 1150 gives true, while 1100 and 1199 give false. Any
            // error outside the range leaves the dialog as it is.
            if(errorCode > 1100 && errorCode < 1199) {
               hasCaptcha = true;
            } else {
               hasCaptcha = false;
            }

            if(hasCaptcha) {
               BindingCodeDialog dialog = BindingCodeDialog.this;
               CaptchaResult result = response.data;
               // Shows the new image, with the server's errorMsg as the hint text.
               dialog.showImage(result.captcha, result.errorMsg, dialog.scene);
            }
         }

         @Override
         public void onMessage(BaseResponse response, String message) {
            ApiResponse apiResponse = (ApiResponse)response;
         }
      };
      AccountApi requestClient = this.requestClient;
      // The job needs a Context, taken from the concrete AccountApiImpl.
      RefreshCaptchaJob.create(((AccountApiImpl)requestClient).context, scene, this.captchaCallback).start();
   }

   /**
    * Stores the new state and then redraws. errorGroup and errorText are used without a null
    * check, so this must run only after onCreate has bound them.
    */
   public void showImage(String imageBase64, String hint, int scene) {
      this.scene = scene;
      this.imageBase64 = imageBase64;
      ImageView imageView = this.imageView;
      if(imageView != null) {
         ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
         try {
            // A null or malformed string throws here. Bytes that form no image make
            // decodeByteArray return null, so getWidth throws. Every such failure lands in the
            // catch block, which collapses the image to zero height.
            byte[] bytes = Base64.decode(this.imageBase64, 1);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            this.imageView.setImageBitmap(bitmap);
            if(bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
               // The width is fixed at 220dp and the height follows the aspect ratio. Example:
               // 220dp is 660px at density 3, and a 120x40 bitmap gives 660*40/120 = 220px.
               // Multiplying before dividing keeps integer precision.
               layoutParams.width = (int)ViewUtils.dip2Px(this.getContext(), 220.0F);
               layoutParams.height = layoutParams.width * bitmap.getHeight() / bitmap.getWidth();
            } else {
               layoutParams.height = 0;
            }
         } catch (Exception e) {
            layoutParams.height = 0;
         }
      }

      // The two views alternate. An empty hint shows errorGroup and hides errorText, while a
      // non-empty hint hides errorGroup and shows errorText with the hint.
      if(TextUtils.isEmpty(hint)) {
         this.errorGroup.setVisibility(View.VISIBLE);
         this.errorText.setVisibility(View.GONE);
      } else {
         this.errorGroup.setVisibility(View.GONE);
         this.errorText.setVisibility(View.VISIBLE);
         this.errorText.setText(hint);
      }
   }

   @Override
   public void dismiss() {
      // errorText is only bound in onCreate, so the null check covers a dismiss that comes before
      // the dialog was ever created.
      super.dismiss();
      TextView errorText = this.errorText;
      if(errorText != null) {
         errorText.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is inflated without a parent and the window is then centred on screen.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.aa, null);
      this.setContentView(view);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      window.setGravity(Gravity.CENTER);
      window.setAttributes(attributes);
      this.imageView = (ImageView)view.findViewById(R.id.dp);
      this.refreshView = view.findViewById(R.id.e5);
      this.codeInput = (EditText)view.findViewById(R.id.dq);
      this.errorText = (TextView)view.findViewById(R.id.hs);
      this.errorGroup = view.findViewById(R.id.xk);
      // Draws the constructor's image and hint. It must follow the findViewById calls, because
      // showImage dereferences errorGroup and errorText.
      this.showImage(this.imageBase64, this.hint, this.scene);
      this.refreshView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            BindingCodeDialog dialog = BindingCodeDialog.this;
            dialog.requestImageCode(dialog.scene);
         }
      });
      this.confirmButton = (TextView)view.findViewById(R.id.mq);
      this.cancelButton = (TextView)view.findViewById(R.id.mp);
      this.confirmButton.setText(R.string.cm);
      this.cancelButton.setText(R.string.ck);
      // Both buttons start with no handler; onStart, which runs after onCreate, attaches the real
      // ones.
      this.confirmButton.setOnClickListener(null);
      this.cancelButton.setOnClickListener(null);
      this.codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus) {
               Window dialogWindow = BindingCodeDialog.this.getWindow();
               // Clearing FLAG_ALT_FOCUSABLE_IM when the field gains focus lets the input method
               // interact with the dialog's EditText.
               dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }

         }
      });
   }

   @Override
   public void onStart() {
      super.onStart();
      TextView confirmButton = this.confirmButton;
      // Runs on each start and replaces any earlier listeners, so repeated shows never stack
      // handlers.
      this.cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            BindingCodeDialog.this.dismiss();
         }
      });
      confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // There are three outcomes. With no callback the dialog just closes. An empty field
            // shows the cp prompt and keeps the dialog open. Any other code goes to the listener,
            // and then the dialog closes.
            if(BindingCodeDialog.this.dialogCallback != null) {
               // An empty code sets the prompt text and keeps the dialog open.
               if(TextUtils.isEmpty(BindingCodeDialog.this.codeInput.getText().toString())) {
                  BindingCodeDialog.this.errorGroup.setVisibility(View.GONE);
                  BindingCodeDialog.this.errorText.setText(R.string.cp);
                  BindingCodeDialog.this.errorText.setVisibility(View.VISIBLE);
                  return;
               } else {
                  BindingCodeDialog.DialogCallback callback = BindingCodeDialog.this.dialogCallback;
                  String code = BindingCodeDialog.this.codeInput.getText().toString();
                  int scene = BindingCodeDialog.this.scene;
                  // Casting here is what requires any non-null dialogCallback to be a
                  // ListenerDialogCallback. A null listener skips the call but still dismisses the
                  // dialog.
                  SmsCodeListener listener = ((BindingCodeDialog.ListenerDialogCallback)callback).listener;
                  if(listener != null) {
                     listener.onCode(code);
                  }
               }

               BindingCodeDialog.this.dismiss();
            } else {
               BindingCodeDialog.this.dismiss();
            }
         }
      });
   }

   /**
    * Carries the SmsCodeListener that the confirm handler reads directly.
    */
   private static class ListenerDialogCallback implements BindingCodeDialog.DialogCallback {
      SmsCodeListener listener;

      public ListenerDialogCallback(SmsCodeListener listener) {
         this.listener = listener;
      }
   }

   /**
    * A marker type with no methods; callers use it only to carry ListenerDialogCallback.
    */
   public interface DialogCallback {
   }
}
