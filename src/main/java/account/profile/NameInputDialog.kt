/*
 * Shows a dialog that cannot be cancelled, with one field (mo) for a name of at most 24
 * characters. The result goes to resultCallback: the a9b button gives (false, ""), and the ab4
 * button gives (true, text) once the trimmed text is non-empty. The caller sets resultCallback and
 * initialText before showing the dialog. onViewCreated wires the listeners, the filter and the
 * watcher, and onActivityCreated then fills in the field. The watcher and submit both switch the
 * views m9, a68 and qi between a normal state and a warning state.
 */
package account.profile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseApplication
import app.base.page.CallbackDialogFragment
import app.homework.solve.R
import app.outline.StringBuilders
import app.view.effect.ViewUtils
import com.bytedance.common.utility.Logger
import com.cyrerio.uikit.flatbutton.FlatButton
import com.fenrozo.common.uistandard.textview.PressTextView

class NameInputDialog : CallbackDialogFragment() {

    /**
     * This no-op default lets the buttons work when no callback was set. After
     * setResultCallback(null), each invoke is simply skipped by the safe call.
     */
    object EmptyCallback : Function2<Boolean, String, Unit> {
        override fun invoke(p1: Boolean, p2: String) {}
    }

    @JvmField
    var resultCallback:Function2<Boolean, String, Unit>? = EmptyCallback

    /**
     * It is read only in onActivityCreated, so setting it after that does not change the field.
     */
    var initialText:String? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // This runs after every edit, including the clear button and the prefill. At 24 or more
        // UTF-16 chars it shows m9, sets a68 to dt in color ec and gives qi the background ck.
        // Below 24 it restores dv, j8 and cj, so deleting one character clears the warning.
        override fun afterTextChanged(editable: Editable?) {
            if(editable!=null && editable.toString().length >= 24){
                view?.findViewById<ImageView>(R.id.m9)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.a68)?.text = getString(R.string.dt)
                view?.findViewById<TextView>(R.id.a68)?.let {
                    StringBuilders.applyTextColor(BaseApplication.instance, R.color.ec, it)
                }
                view?.findViewById<LinearLayout>(R.id.qi)?.setBackgroundResource(R.drawable.ck)
            }
            else{
                view?.findViewById<ImageView>(R.id.m9)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.a68)?.text = getString(R.string.dv)
                view?.findViewById<TextView>(R.id.a68)?.let {
                    StringBuilders.applyTextColor(BaseApplication.instance, R.color.j8, it)
                }
                view?.findViewById<LinearLayout>(R.id.qi)?.setBackgroundResource(R.drawable.cj)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value = view.findViewById<View>(R.id.mo) as EditText
        (view.findViewById<View>(R.id.qi) as LinearLayout).setOnClickListener {
            focusAndShowKeyboard(value)
        }
        (view.findViewById<View>(R.id.g7) as ImageView).setOnClickListener(ClearTextClickListener(value))

        view.findViewById<PressTextView>(R.id.a9b)?.setOnClickListener(clickListener)
        view.findViewById<PressTextView>(R.id.a9b)?.let {
            ViewUtils.findAncestor(it, 2)?.expandTouchArea(16f, 16f, 16f, 16f)
        }

        view.findViewById<FlatButton>(R.id.ab4)?.setOnClickListener(clickListener)
        view.findViewById<FlatButton>(R.id.ab4)?.let {
            ViewUtils.findAncestor(it, 2)?.expandTouchArea(16f, 16f, 16f, 16f)
        }

        // The filter and the watcher are attached here, before onActivityCreated fills in the
        // field, so the prefilled text also passes through both.
        view.findViewById<EditText>(R.id.mo)?.filters = arrayOf<InputFilter>(EmojiLengthFilter(24))
        view.findViewById<EditText>(R.id.mo)?.addTextChangedListener(textWatcher)

    }

    val clickListener = object : View.OnClickListener{
        override fun onClick(view: View?) {
            val id = view?.id
            // a9b reports (false, "") with no validation.
            if (id != null && id == R.id.a9b) resultCallback?.invoke(false, "")
            else if(id!=null && id == R.id.ab4){
                submit()
            }
        }

    }

    /**
     * On empty or whitespace-only input it shows m9 and dq in color ec and returns without calling
     * back. The test trims, but the callback gets the text as typed, so "  Ann " is passed with
     * its spaces.
     */
    fun submit(){
        val input = view?.findViewById<EditText>(R.id.mo)?.text.toString().trim()
        if(input.isEmpty()){
            view?.findViewById<ImageView>(R.id.m9)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.a68)?.text = getString(R.string.dq)
            view?.findViewById<TextView>(R.id.a68)?.let {
                StringBuilders.applyTextColor(BaseApplication.instance, R.color.ec, it)
            }
            return
        }
        resultCallback?.invoke(true, view?.findViewById<EditText>(R.id.mo)?.text.toString())
    }

    /**
     * setText("") fires the watcher, which drops any length warning. Focus is then requested again
     * so the cursor comes back to the field.
     */
    class ClearTextClickListener(private val editText: EditText) : View.OnClickListener {
        override fun onClick(view: View) {
            editText.setText("")
            editText.isCursorVisible = true
            editText.requestFocus()
            editText.requestFocusFromTouch()
        }
    }

    private fun focusAndShowKeyboard(text: EditText) {
        // requestFocus does nothing on a view that cannot take focus, so both flags are set first.
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        val inputService = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputService.showSoftInput(text, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This throws if dialog or its window is null.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // For example, a 30-character initialText keeps its first 24 characters and the cursor
        // goes to 24. The watcher is already attached, so it switches to the warning state.
        val trimText = initialText?.let {
            if (it.length > 24) it.substring(0, 24) else it
        }
        if (trimText != null) {
            try {
                view?.findViewById<EditText>(R.id.mo)?.setText(trimText.toCharArray(), 0, trimText.length)
                view?.findViewById<EditText>(R.id.mo)?.setSelection(trimText.length)
            } catch (t: Throwable) {
                Logger.i("NameInputDialog", "onActivityCreated setText failed: $t")
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the two buttons are the only way to
        // produce a result.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val view: View = layoutInflater.inflate(R.layout.a5, viewGroup, false)
        return view
    }

    fun setResultCallback(callback: Function2<Boolean, String, Unit>?){
        resultCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
