/*
 * Drives the SMS verification-code step of login and phone binding, keeping the screen in step
 * with a LoginVerifyOtpPresenter that does the sending, countdown and verifying. Arguments from
 * newInstance are copied into the presenter in onCreateView, before onActivityCreated wires the
 * views, hooks the SMS receiver callback and, in "verify_phone" mode, sends the first code. Typing
 * the fourth digit, an SMS autofill or the submit button all end in submitCode. The presenter
 * reports back through the LoginFlowView callbacks, which switch the loading view, the resend
 * countdown and the inline error text between visible and hidden. A result code of 1039 diverts to
 * a blocking exit dialog.
 */
package app.login.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.BaseApplication
import app.base.page.BaseFragment
import tracking.report.EventReporter
import app.homework.dialog.ConfirmDialog
import app.homework.solve.R
import app.keyboard.KeyboardUtils
import app.toast.ToastUtils
import app.view.effect.ViewUtils
import account.login.verify.LoginFlowView
import account.login.verify.LoginVerifyOtpPresenter
import account.session.AccountStore
import com.bytedance.common.utility.Logger
import com.fenrozo.business.account.login.page.BindingPhoneActivity
import com.fenrozo.business.account.login.receiver.MySMSBroadcastReceiver
import com.fenrozo.business.account.login.view.vercode.VerificationCodeEditText
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.uistandard.textview.PressTextView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import tracking.page.PageInfo
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import java.util.regex.Pattern

internal class SmsCodeFragment : BaseFragment(), LoginFlowView {
    /**
     * These default to empty strings but become null if onCreateView finds the matching argument
     * key absent.
     */
    private var phoneNumber: String? = ""
    private var countryCode: String? = ""
    private var mode: String? = ""
    private var verifyTicket: String? = ""
    /**
     * The presenter keeps this fragment as its view, so every result it produces comes back
     * through the LoginFlowView overrides below.
     */
    private val presenter = LoginVerifyOtpPresenter(this)

    /**
     * One listener serves both the resend text and the submit button, routed by view id.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.a9z -> resendCode()
                R.id.dc -> submitCode()
                else -> {}
            }
        }
    }

    /**
     * Only afterTextChanged does work, so each edit, including programmatic setText calls, re-runs
     * onCodeChanged.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onCodeChanged(s)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        phoneNumber = arguments?.getString("phoneNumber")
        countryCode = arguments?.getString("countryCode")
        mode = arguments?.getString("key_mode")
        verifyTicket = arguments?.getString("verify_ticket")

        // The presenter must hold these values before onActivityCreated can ask it to send a
        // binding code.
        presenter.phoneNumber = phoneNumber
        presenter.telecomCode = countryCode
        presenter.scene = mode

        presenter.bindingTicket = verifyTicket
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Whatever the SMS receiver hands over is filtered down to a code and written into the
        // code field. That write fires the text watcher, so a four-digit fill submits on its own.
        MySMSBroadcastReceiver.setCallback(object : MySMSBroadcastReceiver.SmsCodeListener {
            override fun onCodeReceived(message: String, fromBroadcastReceiver: Boolean) {
                // Fill in the first 4-digit run found in the SMS text
                val pattern = Pattern.compile("(\\d{4})")
                // find() takes the earliest four-digit run, so a message such as "code 123456"
                // fills "1234".
                val matcher = pattern.matcher(message)
                if (matcher.find()) {
                    val code = matcher.group(0)
                    findViewById<VerificationCodeEditText>(R.id.hg)?.setText(code)
                }
                Logger.i("context-BaseFragment", "sms message received")
            }
        })
        findViewById<CommonToolBar>(R.id.a5k)!!.setLeftIconClick(ShowKeyboardAction(this))

        // Strip the country code from the number when it is already part of it
        val phone = if (!countryCode.isNullOrEmpty() && phoneNumber?.contains(countryCode.toString()) == true) {
            phoneNumber?.replace(countryCode.toString(), "", false)
        } else {
            phoneNumber
        }

        findViewById<TextView>(R.id.a9g)?.setText("${findViewById<TextView>(R.id.a9g)?.text.toString()}\n$countryCode $phone")
        // Four figures matches the length check in onCodeChanged that enables and auto-submits.
        findViewById<VerificationCodeEditText>(R.id.hg)?.setFigures(4)

        findViewById<Button>(R.id.dc)?.setOnClickListener(clickListener)

        findViewById<VerificationCodeEditText>(R.id.hg)?.addTextChangedListener(textWatcher)

        // Widens the tap area of the resend link's ancestor by five on each side so the small text
        // is easier to hit.
        findViewById<PressTextView>(R.id.a9z)?.let {
            ViewUtils.findAncestor(it, 2)?.expandTouchArea(5f, 5f, 5f, 5f)
        }
        findViewById<PressTextView>(R.id.a9z)?.setOnClickListener(clickListener)
        // Only "verify_phone" mode sends a code when the screen opens. Other modes rely on a code
        // having been sent before this fragment was shown.
        if (mode.equals("verify_phone")) {
            presenter.sendBindingCode(context, false)
        }
        presenter.onResendComplete()
        findViewById<VerificationCodeEditText>(R.id.hg)?.requestFocus()
        // Focusing the code field before showing the keyboard directs the input to that field.
        KeyboardUtils.showKeyboard(activity, findViewById<VerificationCodeEditText>(R.id.hg))

        (parentFragment ?: activity)?.let {
            (it as? TrackHandler)?.let { handler -> setNextHandler(handler) }
        }
    }

    /**
     * Resets the underline color on each edit, clearing any failure color set by onLoginResult.
     */
    private fun onCodeChanged(s: Editable?) {
        findViewById<VerificationCodeEditText>(R.id.hg)?.setBottomSelectedColor(R.color.b0)
        // Reaching exactly four characters both enables the button and submits at once, so the
        // user never has to press it.
        if (s?.length == 4) {
            findViewById<Button>(R.id.dc)?.isEnabled = true
            submitCode()
        } else {
            findViewById<Button>(R.id.dc)?.isEnabled = false
        }

        // Any typed character hides a previous inline error.
        if ((s?.length ?: 0) > 0) {
            findViewById<TextView>(R.id.a6z)?.text = ""
            findViewById<TextView>(R.id.a6z)?.visibility = View.GONE
        }
    }

    override fun showLoading() {
        // Clearing the field also runs the text watcher with length 0, which disables the submit
        // button.
        findViewById<VerificationCodeEditText>(R.id.hg)?.setText("".toCharArray(), 0, 0)
        findViewById<TextView>(R.id.a6z)?.text = ""
        findViewById<TextView>(R.id.a6z)?.visibility = View.GONE
        findViewById<CommonLoadingView>(R.id.st)?.setLoading(true)
    }

    fun showLoading2() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the resend countdown when the view goes away, so showStep is not driven against
        // views that no longer exist.
        presenter.cancelCountdown()
    }

    private fun submitCode() {
        KeyboardUtils.hideKeyboardFromActivity(activity)
        // A missing field gives the string "null" here, because toString is called on a nullable
        // value.
        val code = findViewById<VerificationCodeEditText>(R.id.hg)?.text.toString()
        presenter.handleVerifyingCode(code)
    }

    private fun resendCode() {
        presenter.doOnResendCode()
    }

    /**
     * A countdown of 0 re-enables resend and shows the ready text. Any other value shows the
     * remaining count and keeps resend disabled.
     */
    override fun showStep(countdown: Int) {
        if (countdown == 0) {
            findViewById<TextView>(R.id.a_0)?.text = getString(R.string.cs)
            findViewById<PressTextView>(R.id.a9z)?.isEnabled = true
        } else {
            findViewById<TextView>(R.id.a_0)?.text = getString(R.string.d2, countdown.toString())
            findViewById<PressTextView>(R.id.a9z)?.isEnabled = false
        }
    }

    override fun showCaptchaDialog() {
        findViewById<VerificationCodeEditText>(R.id.hg)?.setText("".toCharArray(), 0, 0)
    }

    /**
     * The underline color is set before any early return, so even an empty-message result shows
     * success or failure.
     */
    override fun onLoginResult(success: Boolean, resultCode: Int?, message: String) {
        hideLoading2()
        val codeEditText = findViewById<VerificationCodeEditText>(R.id.hg)
        if (!success) {
            codeEditText?.setBottomSelectedColor(R.color.ec)
        } else {
            codeEditText?.setBottomSelectedColor(R.color.b0)
        }

        // This result code skips the message handling below and opens the exit dialog instead.
        if (!success && resultCode != null && resultCode == 1039) {
            showExitDialog(this)
            return
        }

        if (message.isEmpty()) return

        // Success messages go to a toast, while failures stay visible inline until the user edits
        // the code.
        if (success) {
            findViewById<TextView>(R.id.a6z)?.visibility = View.GONE
            showToast(message)
        } else {
            findViewById<TextView>(R.id.a6z)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.a6z)?.text = message
        }
    }

    override fun onLoginSuccess() {
    }

    fun showPasswordStep() {
        findViewById<CommonLoadingView>(R.id.st)?.setLoading(true)
    }

    /**
     * An empty message is ignored. A canceled step shows a toast, and otherwise the message is
     * shown inline.
     */
    override fun showPhoneStep(msg: String, canceled: Boolean) {
        if (msg.isEmpty()) return

        if (canceled) {
            findViewById<TextView>(R.id.a6z)?.visibility = View.GONE
            showToast(msg)
        } else {
            findViewById<TextView>(R.id.a6z)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.a6z)?.text = msg
        }
    }

    override fun showError(msg: String) {
        showToast(msg)
        hideLoading2()
    }

    override fun fragmentLayoutId() = R.layout.ah

    override fun getPageInfo(): PageInfo? {
        (if (curPageInfo == null) this else null)?.curPageInfo = PageInfo.create("login_smscode")
        return curPageInfo
    }

    /**
     * A failure with no message falls back to a generic string toast and reports a "network_fail"
     * tracking event.
     */
    override fun onSmsCodeSent(success: Boolean, msg: String) {
        hideLoading2()
        if (success) {
            findViewById<TextView>(R.id.a6z)?.visibility = View.GONE
            if (msg.isNotEmpty()) {
                showToast(msg)
            }
        } else if (msg.isNotEmpty()) {
            findViewById<TextView>(R.id.a6z)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.a6z)?.text = msg
        } else {
            ToastUtils.showWithAppContext(BaseApplication.instance.getString(R.string.e_))
            EventReporter.report(this, TrackEvent.create("network_fail"))
        }
    }

    override fun onStop() {
        super.onStop()
        hideLoading2()
        // The presenter is torn down on every stop. onStop runs before onDestroyView, so this
        // comes ahead of cancelCountdown.
        presenter.onDestroy()
    }

    /**
     * Uses the application context, so the long toast can outlive this fragment. Nothing is shown
     * when the fragment is detached.
     */
    private fun showToast(msg: String) {
        activity?.let {
            it.applicationContext?.apply {
                ToastUtils.showWithDuration(this, msg, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * With an empty back stack there is nothing to pop, so the hosting activity is finished
     * instead.
     */
    fun navigateBack() {
        fragmentManager?.apply {
            if (backStackEntryCount == 0) {
                activity?.finish()
            } else {
                popBackStack()
            }
        }
    }

    override fun hideLoading() = hideLoading2()

    override fun hideKeyboard() = KeyboardUtils.hideKeyboardFromActivity(activity)

    private fun hideLoading2() {
        findViewById<CommonLoadingView>(R.id.st)?.setLoading(false)
    }

    companion object {
        /**
         * The bundle keys must match the ones onCreateView reads. The ticket is stored as given,
         * even when null.
         */
        fun newInstance(phoneNumber: String, countryCode: String, mode: String = "", ticket: String? = ""): BaseFragment {
            return SmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("phoneNumber", phoneNumber)
                    putString("countryCode", countryCode)
                    putString("key_mode", mode)
                    putString("verify_ticket", ticket)
                }
            }
        }

        /**
         * Shows a non-cancelable dialog. Its positive button finishes the dialog's host activity.
         * Its negative button swaps in a fresh "verify_phone" instance built from the stored
         * mobile and telecom code.
         */
        fun showExitDialog(fragment: Fragment) {
            fragment.activity?.run {
                val fragmentManager = supportFragmentManager ?: return
                val dialog = ConfirmDialog().apply {
                    setCancelable(false)
                    setDismissCallback {}
                    setTitle(EventReporter.getString(R.string.ee), R.string.ec, null)
                    setPositiveButton(R.string.ed, null) {
                        activity?.finish()
                        dismiss()
                    }
                    setButtonColors(R.color.j8, null)
                    setNegativeButton(R.string.eb, null) {
                        val fragment = newInstance(AccountStore.INSTANCE.getMobile(), AccountStore.INSTANCE.getTelecomCode(), "verify_phone")
                        val bindingPhoneActivity = this@apply.activity as? BindingPhoneActivity
                        // The top back-stack entry is popped before the new fragment is added. The
                        // add only happens when the host is a BindingPhoneActivity.
                        activity?.supportFragmentManager?.let {
                            if (it.backStackEntryCount > 0) {
                                it.popBackStack()
                            }
                        }
                        bindingPhoneActivity?.addFragment(fragment, false)
                        dismiss()
                    }
                }
                dialog.show(fragmentManager, "")
            }
        }
    }
}
