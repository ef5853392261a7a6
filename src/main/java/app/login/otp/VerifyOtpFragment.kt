/*
 * Shows the page where the user enters a four-digit SMS code to finish phone login, and acts as
 * the view for LoginVerifyOtpPresenter. The phone number and country code arrive as fragment
 * arguments and are passed to the presenter before the layout is built. The code reaches the input
 * either from the SMS receiver callback or from typing, and the text watcher submits it as soon as
 * four digits are present. A submit calls smsLogin with the presenter's callback, and the
 * presenter then drives the page through the LoginFlowView methods: loading, send results, login
 * results, countdown steps and reactivation. Stopping the page or destroying its view tears down
 * presenter work.
 */
package app.login.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import account.login.verify.LoginFlowView
import account.login.verify.LoginVerifyOtpPresenter
import app.base.BaseApplication
import app.base.page.BaseFragment
import app.homework.solve.R
import app.keyboard.KeyboardUtils
import app.toast.ToastUtils
import app.util.AppUtils
import app.view.effect.ViewUtils
import app.view.VisibilityUtils
import passport.impl.AccountApiImpl
import com.bytedance.common.utility.Logger
import com.fenrozo.business.account.login.page.LoginActivity
import com.fenrozo.business.account.login.receiver.MySMSBroadcastReceiver
import com.fenrozo.business.account.login.view.vercode.VerificationCodeEditText
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.uistandard.textview.PressTextView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import tracking.report.EventReporter
import tracking.page.PageInfo
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import unnamed.ReactivationClickAction
import java.util.regex.Pattern

/**
 * 验证登录页fragment，用户输入验证码完成登录
 */
class VerifyOtpFragment : BaseFragment(), LoginFlowView {
    /**
     * Starts as an empty string, but onCreateView replaces it with the argument value, which can
     * be null.
     */
    private var phone: String? = ""
    private var countryCode: String? = ""
    /**
     * Built when the fragment is constructed, with this fragment as its view, so it exists before
     * any lifecycle callback runs.
     */
    @JvmField val presenter = LoginVerifyOtpPresenter(this)
    /**
     * Caches the layout inflated from the ViewStub in hideLoading so that later calls reuse it.
     */
    private var inflatedLayout: ConstraintLayout? = null

    companion object {
        /**
         * The bundle keys "phoneNumber" and "countryCode" must match the keys read in
         * onCreateView.
         */
        fun newInstance(
                phone: String?,
                countryCode: String?
        ): BaseFragment {
            val result = VerifyOtpFragment()
            val bundle = Bundle()
            bundle.putString("phoneNumber", phone)
            bundle.putString("countryCode", countryCode)
            result.arguments = bundle
            return result
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        phone = bundle?.getString("phoneNumber")
        countryCode = bundle?.getString("countryCode")
        // Hands the arguments to the presenter before the base class inflates the layout.
        presenter.setArguments(phone, countryCode)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.i("LoginVerifyOtpFragment", "onActivityCreated")
        MySMSBroadcastReceiver.setCallback(object : MySMSBroadcastReceiver.SmsCodeListener {
            override fun onCodeReceived(message: String, success: Boolean) {
                // Takes the first run of four consecutive digits in the message. For example,
                // "Your code is 5821." yields "5821". Setting that text fires the text watcher,
                // which then submits the code.
                val p = Pattern.compile("(\\d{4})")
                val m = p.matcher(message)
                if (m.find()) {
                    val smsCode = m.group(0)
                    findView<VerificationCodeEditText>(R.id.hg)?.setText(smsCode)
                }
                Logger.i("LoginVerifyOtpFragment", "sms message received")
            }
        })
        findView<CommonToolBar>(R.id.a5k)!!.setLeftIconClick(DismissAction(this))
        var newPhone:String?=phone
        // Removes the country code from the displayed number. For example, phone "8613800" with
        // code "86" gives "13800". replace removes every occurrence, not only a leading one.
        if (!countryCode.isNullOrEmpty() && phone?.contains(countryCode!!) == true) {
            newPhone = phone?.replace(countryCode ?: "", "")
        }
        findView<TextView>(R.id.a9g)?.run {
            // Appends a new line with the country code, a space and the stripped number to the
            // label's existing text.
            text=text.toString()+"\n"+countryCode+" "+newPhone
        }
        // Four figures matches both the length check in onCodeTextChanged and the four-digit SMS
        // pattern.
        findView<VerificationCodeEditText>(R.id.hg)?.setFigures(4)
        findView<Button>(R.id.dc)?.setOnClickListener(clickListener)
        findView<VerificationCodeEditText>(R.id.hg)?.addTextChangedListener(textWatcher)
        findView<PressTextView>(R.id.a9z)?.setOnClickListener(clickListener)
        findView<PressTextView>(R.id.a9z)?.let {
            // Enlarges the tap area of the view two levels above the resend button.
            ViewUtils.findAncestor(
                it,
                2
            )?.expandTouchArea(5f, 5f, 5f, 5f)
        }

        // Runs after the listeners are attached, so any view callbacks the presenter makes find
        // the views already in place.
        presenter.onResendComplete()
        findView<VerificationCodeEditText>(R.id.hg)?.requestFocus()
        KeyboardUtils.showKeyboard(activity, findView<VerificationCodeEditText>(R.id.hg))
        (parentFragment ?: activity)?.let { if (it is TrackHandler) setNextHandler(it) }
    }

    /**
     * Runs on every stop, not only when the fragment is destroyed. It clears the spinner and calls
     * the presenter's onDestroy.
     */
    override fun onStop() {
        super.onStop()
        Logger.i("LoginVerifyOtpFragment", "onStop")
        hideLoading3()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter's countdown once the view is gone, so no further showStep updates
        // are sent to this page.
        presenter.cancelCountdown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun getPageInfo(): PageInfo? {
        // Creates the page info only once and returns the same instance after that.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("login_smscode")
        }
        return curPageInfo
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.ah
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.dc -> onVerifyClick()
                // Despite its name, onBackClick asks the presenter to resend the code.
                R.id.a9z -> onBackClick()
            }
        }
    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onCodeTextChanged(s)
        }
    }

    /**
     * 点击【验证】，登录
     */
    private fun onVerifyClick() {
        // Validates the input and then starts the login. If both the code and the number are
        // present and the network is up, it shows the spinner, records the start time and calls
        // smsLogin, then returns. With no network, it shows an error, reports -1001 and sets
        // failCode -1. With missing data, it shows a hint, reports -1000 and sets failCode -2.
        // Both failure paths then report an SMS verify failure with that code.
        Logger.i("LoginVerifyOtpFragment", "doOnVerifyClick")
        KeyboardUtils.hideKeyboardFromActivity(activity)
        var verificationCode = "${findView<VerificationCodeEditText>(R.id.hg)?.text}"
        presenter.verificationCode = verificationCode
        var phoneNumber = presenter.phoneNumber
        val failCode: Int
        if (!verificationCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
            // Gets the application context through the presenter's view, which is this fragment.
            val app = (presenter.view as Fragment).activity?.applicationContext
            if (AppUtils.isNetworkAvailable(app)) {
                Logger.i("account-LoginVerifyOtpPresenter", "login, phoneNumber:$phoneNumber")
                onRequestLogin()
                // The start time is set before the request is sent, so the callback can measure
                // the login duration.
                presenter.loginStartTime = System.currentTimeMillis()
                (presenter.getAccountApi() as AccountApiImpl).smsLogin(phoneNumber, verificationCode, null, presenter.loginCallback)
                return
            } else {
                val toast = BaseApplication.instance.getString(R.string.ex)
                if (presenter.view is TrackHandler) {
                    EventReporter.report(presenter.view as TrackHandler, TrackEvent.create("network_fail"))
                }
                presenter.view.showError(toast)
                presenter.reportLoginFail("phone", -1001)
                failCode = -1
            }
        } else {
            Logger.i("account-LoginVerifyOtpPresenter", "login failed, check data failed")
            // Passing true makes showPhoneStep show the hint as a toast instead of the inline
            // error text.
            presenter.view.showPhoneStep(BaseApplication.instance.getString(R.string.cq), true)
            presenter.reportLoginFail("phone", -1000)
            failCode = -2
        }
        presenter.reportSmsVerifyFail(failCode, presenter.scene)
    }

    /**
     * Resets the underline colour on each edit. Exactly four characters enables the button and
     * submits at once, and any other length disables it. Any non-empty input clears and hides the
     * inline error.
     */
    private fun onCodeTextChanged(s: Editable?) {
        findView<VerificationCodeEditText>(R.id.hg)?.setBottomSelectedColor(R.color.b0)
        if (s?.length == 4) {
            findView<Button>(R.id.dc)?.isEnabled = true
            onVerifyClick()
        } else {
            findView<Button>(R.id.dc)?.isEnabled = false
        }
        s?.let {
            if (it.isNotEmpty()) {
                findView<TextView>(R.id.a6z)?.text = ""
                findView<TextView>(R.id.a6z)?.visibility = View.GONE
            }
        }

    }

    override fun showLoading() {
        Logger.i("LoginVerifyOtpFragment", "onFetchVerificationCode")
        // Clearing the input fires the text watcher with length 0, which disables the verify
        // button.
        findView<VerificationCodeEditText>(R.id.hg)?.setText("".toCharArray(), 0, 0)
        findView<TextView>(R.id.a6z)?.text = ""
        findView<TextView>(R.id.a6z)?.visibility = View.GONE
        findView<CommonLoadingView>(R.id.st)?.setLoading(true)
    }

    /**
     * On success, it hides the inline error and shows any hint as a toast. On failure with a hint,
     * the hint appears inline. On failure without a hint, it shows a generic toast and reports a
     * network_fail event.
     */
    override fun onSmsCodeSent(isSuccess: Boolean, hint: String) {
        Logger.i("LoginVerifyOtpFragment", "onGotVerificationCode, isSuccess:$isSuccess, hint:$hint")
        hideLoading3()
        if (isSuccess) {
            findView<TextView>(R.id.a6z)?.visibility = View.GONE
            if (hint.isNotEmpty()) {
                showToast(hint)
            }
        } else {
            if (hint.isNotEmpty()) {
                findView<TextView>(R.id.a6z)?.visibility = View.VISIBLE
                findView<TextView>(R.id.a6z)?.text = hint
            } else {
                ToastUtils.showWithAppContext(BaseApplication.instance.getString(R.string.e_))
                EventReporter.report(this, TrackEvent.create("network_fail"))
            }
        }
    }

    override fun showPhoneStep(hint: String, isSuccess: Boolean) {
        // An empty hint leaves the page unchanged.
        if (hint.isEmpty()) {
            return
        }
        if (isSuccess) {
            findView<TextView>(R.id.a6z)?.visibility = View.GONE
            showToast(hint)
        } else {
            findView<TextView>(R.id.a6z)?.visibility = View.VISIBLE
            findView<TextView>(R.id.a6z)?.text = hint
        }
    }

    fun onRequestLogin() {
        Logger.i("LoginVerifyOtpFragment", "onRequestLogin")
        findView<CommonLoadingView>(R.id.st)?.setLoading(true)

    }

    /**
     * The underline colour and the success event are set before the empty-hint check, so they
     * apply even when no hint is shown. The hint then goes to a toast on success or to the inline
     * error on failure.
     */
    override fun onLoginResult(isSuccess: Boolean, errCode: Int?, hint: String) {
        Logger.i("LoginVerifyOtpFragment", "onGotLoginResult, isSuccess:$isSuccess, hint:$hint")
        hideLoading3()
        val verificationView = findView<VerificationCodeEditText>(R.id.hg)
        if (!isSuccess) {
            verificationView?.setBottomSelectedColor(R.color.ec)
        } else{
            verificationView?.setBottomSelectedColor(R.color.b0)
            logEvent("login_success", "login_way", "phone")
        }
        if (hint.isEmpty()) {
            return
        }
        if (isSuccess) {
            findView<TextView>(R.id.a6z)?.visibility = View.GONE
            showToast(hint)
        } else {
            findView<TextView>(R.id.a6z)?.visibility = View.VISIBLE
            findView<TextView>(R.id.a6z)?.text = hint
        }
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboardFromActivity(activity)
    }

    /**
     * Finishes only when the host is a LoginActivity; with any other host this does nothing.
     */
    override fun onLoginSuccess() {
        val activity = activity as? LoginActivity
        activity?.finishWithLoginSuccess()
    }

    /**
     * 重新发送手机验证码
     */
    private fun onBackClick() {
        presenter.doOnResendCode()
    }


    private fun showToast(content: String) {
        // Does nothing when the fragment is detached and has no activity.
        val app = activity?.applicationContext
        if (app != null) {
            ToastUtils.showWithDuration(app, content, Toast.LENGTH_LONG)
        }
    }

    override fun showCaptchaDialog() {
        // Only clears the code input; no dialog is shown here.
        findView<VerificationCodeEditText>(R.id.hg)?.setText("".toCharArray(), 0, 0)
    }

    override fun showStep(step: Int) {
        // Step 0 shows the plain resend text and enables the button. Any other step formats the
        // text with the number, for example 30 becomes "30", and disables resending.
        if (step == 0) {
            findView<TextView>(R.id.a_0)?.text = getString(R.string.cs)
            findView<PressTextView>(R.id.a9z)?.isEnabled = true
        } else {
            findView<TextView>(R.id.a_0)?.text = getString(R.string.d2, step.toString())
            findView<PressTextView>(R.id.a9z)?.isEnabled = false
        }
    }

    fun popBackStack() {
        // Pops only when a fragment manager exists and its back stack is not empty.
        if (fragmentManager == null || fragmentManager?.backStackEntryCount != 0) {
            fragmentManager?.popBackStack()
        }
    }

    fun hideLoading3() {
        findView<CommonLoadingView>(R.id.st)?.setLoading(false)
    }

    /**
     * Hides the spinner and the qf container, then shows the reactivation layout. The ViewStub is
     * inflated only on the first call, and its two text views get click actions 0 and 1 wrapped by
     * EventReporter. Every call reports reactivation_show with is_third set to 0.
     */
    override fun hideLoading() {
        hideLoading3()
        VisibilityUtils.setVisibility(findView<LinearLayout>(R.id.qf), View.GONE)
        if (inflatedLayout == null) {
            val reactivationView =
                    findView<RelativeLayout>(R.id.z3)!!.findViewById<ViewStub>(R.id.xx).inflate()
            reactivationView.findViewById<TextView>(R.id.d4)
                    .setOnClickListener(
                            EventReporter.wrapClickListener(
                                    ReactivationClickAction(0, this@VerifyOtpFragment)
                            )
                    )
            reactivationView.findViewById<TextView>(R.id.d5)
                    .setOnClickListener(
                            EventReporter.wrapClickListener(
                                    ReactivationClickAction(1, this@VerifyOtpFragment)
                            )
                    )
            // If the inflated root is not a ConstraintLayout, the cache stays null.
            inflatedLayout = reactivationView as? ConstraintLayout
        }
        inflatedLayout?.let {
            VisibilityUtils.setVisibility(it, View.VISIBLE)
        }
        val pageInfo = TrackEvent.create("reactivation_show")
        pageInfo.putInt("is_third", 0)
        EventReporter.report(this, pageInfo)
    }

    // 在当前页面的根布局中查找控件，页面未创建时返回 null
    private fun <T : View> findView(id: Int): T? = view?.findViewById(id)
}
