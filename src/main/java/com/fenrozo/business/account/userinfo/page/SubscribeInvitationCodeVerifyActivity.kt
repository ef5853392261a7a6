/*
 * Screen where the user types a six-character invitation code and submits it to
 * InviteCodeViewModel. A TextWatcher on the input bolds non-empty text, trims anything past six
 * characters and enables the submit button only at exactly six. Submitting hides the keyboard,
 * logs the code and calls followTeacher. The view model's followSuccess LiveData then drives the
 * loading view and the button state, and followResult is handed to InvitationCodeVerifyConsumer.
 */
package com.fenrozo.business.account.userinfo.page

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import app.homework.solve.R
import com.bytedance.common.utility.Logger
import app.base.page.BaseActivity
import app.account.personal.InvitationCodeVerifyConsumer
import app.homework.invitecode.InviteCodeViewModel
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import app.keyboard.KeyboardUtils
import app.util3.CommonUtils
import tracking.page.PageInfo
import app.util.UiUtils

class SubscribeInvitationCodeVerifyActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and its
     * LiveData hands the latest value to each new observer.
     */
    val viewModel: InviteCodeViewModel by viewModels()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {
            Logger.d(TAG, "beforeTextChanged str: $str, start: $start, count: $count, after: $after")
        }

        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            Logger.d(TAG, "onTextChanged str: $str, start: $start, before: $before, count: $count")
            // Looked up on every change; the text is shown in the regular typeface when empty and
            // in bold once anything is typed.
            val edtView = findViewById<EditText>(R.id.ht)
            if (str?.length == 0) {
                edtView.setTypeface(Typeface.DEFAULT)
            } else {
                edtView.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }

        override fun afterTextChanged(str: Editable?) {
            // Runs after the edit has been applied, so any trimming done in validateInputCode
            // calls this watcher again with the shorter text.
            validateInputCode(str)
            Logger.d(TAG, "afterTextChanged str: $str")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Report the page entry to the module registered under this id
        try {
            // Any exception from the lookup or the logging is swallowed and the page goes on
            // opening.
            CommonUtils.getMetasecHandle("2714")?.let { it.tracker.logEvent("enter_activity") }
        } catch (e: Exception) {
        }

        val followTeacherButton = findViewById<Button>(R.id.db)
        followTeacherButton.setOnClickListener(UiUtils.debounceClick { submitInvitationCode() })

        val toolBar = findViewById<CommonToolBar>(R.id.a5k)
        toolBar.setLeftIconClick { finish() }

        val edtView = findViewById<EditText>(R.id.ht)
        edtView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // runCatching keeps a failure to show the soft keyboard from ending onCreate; the failure
        // is only logged and the field keeps its focus.
        runCatching {
            val imeManager =
                    edtView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imeManager.showSoftInput(edtView, InputMethodManager.SHOW_FORCED)
        }.onFailure {
            Logger.i(TAG, "showSoftInput failed: $it")
        }

        edtView.addTextChangedListener(textWatcher)
        // True disables the submit button and shows the loading view; false or null turns both
        // back.
        viewModel.followSuccess.observe(this, Observer { loading ->
            if (loading == true) showLoading() else hideLoading()
        })
        // An accepted code is told and closes the page; a refused one is told and leaves it open.
        viewModel.followResult.observe(this, InvitationCodeVerifyConsumer<Any>(this))
    }

    private fun validateInputCode(s: Editable?) {
        val followTeacherButton = findViewById<Button>(R.id.db)
        // Exactly six characters enable submit; shorter or longer text, or null, disables it.
        followTeacherButton.isEnabled = s?.length == CODE_EXPECT_LENGTH
        // Example: pasting a seven-character value first disables the button, then the seventh
        // character is deleted, the watcher fires again with six characters, and the button is
        // enabled.
        if (s?.length ?: 0 > CODE_EXPECT_LENGTH) {
            s?.delete(CODE_EXPECT_LENGTH, s.length)
        }
    }

    override fun getPageInfo(): PageInfo? {
        // The page info is created on the first call only; later calls return the same object.
        this.takeIf { curPageInfo == null }?.curPageInfo = PageInfo.create("invitation_code_page")
        return curPageInfo
    }

    override fun getLayoutResId(): Int = R.layout.ar

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden each time the page stops.
        KeyboardUtils.hideKeyboardFromActivity(this)
    }

    fun hideLoading() {
        // Turns submit back on without rechecking the input length.
        findViewById<Button>(R.id.db).isEnabled = true
        findViewById<CommonLoadingView>(R.id.st)?.setLoading(false)
    }

    fun showLoading() {
        findViewById<Button>(R.id.db).isEnabled = false
        findViewById<CommonLoadingView>(R.id.st)?.setLoading(true)
    }

    fun submitInvitationCode() {
        // The keyboard is hidden first; the field text is then read twice, once for logging and
        // once for the request.
        KeyboardUtils.hideKeyboardFromActivity(this)
        viewModel.logInviteCodeSubmit(this,
                findViewById<EditText>(R.id.ht).editableText.toString())
        viewModel.followTeacher(
                findViewById<EditText>(R.id.ht).editableText.toString()
        )
    }

    companion object {
        private const val TAG = "SubscribeInvitationCodeVerifyActivity"

        /**
         * Used both to enable the submit button and to cut longer input down.
         */
        private const val CODE_EXPECT_LENGTH = 6
    }
}
