/*
 * Handles the outcome of a phone-binding request started at startTime, reusing the view and
 * helpers of a LoginVerifyOtpPresenter. On success it reports the verify duration, saves the bound
 * number and telecom code to AccountStore and the in-memory user, logs an event and closes the
 * activity. When a captcha is needed it reports a failed result and opens a BindingCodeDialog with
 * a listener wrapping this callback. On failure it reports an SMS verify failure and passes the
 * server message, or a default string, to the view.
 */
package account.login.verify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.repository.UserRepository
import app.base.BaseApplication
import app.base.page.BaseFragment
import app.homework.solve.R
import app.monitor.report.EventDispatcher
import account.login.dialog.BindingCodeDialog
import account.session.AccountStore
import com.bytedance.common.utility.Logger
import org.json.JSONObject
import passport.api.AccountApi
import passport.api.response.ApiResponse
import passport.api.response.BaseResponse
import sdk.account.bind.model.BindResult
import sdk.account.bind.request.callback.BindPhoneCallback

internal class BindPhoneCodePresenter(
    private val myState: LoginVerifyOtpPresenter,
    private val startTime: Long, val phoneCode: String,
    private val context: Fragment?, private val activity: FragmentActivity?,
    val myView: AccountApi, val phoneNumber: String,
) : BindPhoneCallback() {

    override fun onSuccess(t: ApiResponse<BindResult>?) {
        Logger.i("account-LoginVerifyOtpPresenter", "bind, success")
        // Elapsed milliseconds since construction, e.g. startTime 1000 and now 3500 gives 2500.
        val duration: Long = System.currentTimeMillis() - this.startTime

        Logger.d("account-MonitorHelper", "monitorEventDuration event_account_binding_code_verify, isSuccess:true, duration:$duration")

        val monitorData = JSONObject()
        monitorData.put("duration", duration)
        EventDispatcher.monitorEvent("event_account_binding_code_verify", 1, monitorData, JSONObject())

        AccountStore.INSTANCE.setMobile(this.phoneCode)
        // A null telecom code is stored as an empty string, so the key is always written.
        val telecomCode: String = this.myState.telecomCode ?: ""
        AccountStore.INSTANCE.sp.keva.storeString("telecom_code", telecomCode)
        UserRepository.shared.getMemUser().phone = this.phoneCode

        (context as BaseFragment).logEvent("bind_phone_success")
        activity?.finish()
    }

    override fun onNeedCaptcha(error: BaseResponse?, phoneNumber: String) {
        val errObj = error as ApiResponse<*>?
        Logger.i("account-LoginVerifyOtpPresenter", "bind, onNeedCaptcha")

        myState.view.onLoginResult(false, errObj?.errorCode, BaseApplication.instance.getString(R.string.cq))

        val captchaDialog = myState.view as? Fragment
        val errMsg = errObj?.errorMsg
        val session = this.myState.sendCodeHelper.codeType(this.myState.requestPath)
        // Wraps this callback, so the dialog's listener holds a reference to this presenter.
        val forwardListener = OtpForwardListener(this)

        // Let the user solve the captcha before the binding is retried
        BindingCodeDialog.showDialog(captchaDialog?.activity, phoneNumber, errMsg, session, forwardListener)
    }

    override fun onFail(t: ApiResponse<BindResult>?, bindPhoneErrorCode: Int) {
        Logger.i("account-LoginVerifyOtpPresenter", "bind, fail, error:$bindPhoneErrorCode")
        // Reports the SMS verify failure with the fixed code -2 for the presenter's current scene.
        myState.reportSmsVerifyFail(-2, myState.scene)
        // Falls back to the default string when the response, its data or its errorMsg is null.
        val errMessage = t?.data?.let {
            it.errorMsg ?: BaseApplication.instance.getString(R.string.aa)
        } ?: BaseApplication.instance.getString(R.string.aa)
        myState.view.onLoginResult(false, bindPhoneErrorCode, errMessage)
    }
}
