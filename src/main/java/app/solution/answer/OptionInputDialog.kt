/*
 * Shows a full-screen dialog that lists answer options as inflated rows, each with a check icon,
 * the option text, an optional length tip and, for editable options, a text field. onCreate builds
 * the rows once and keeps itemViews in the same index order as options, so a position means the
 * same option in both lists. The row listeners get the dialog or the row and change selection and
 * text from there. submit() reads every option's selected flag and the typed text and passes them
 * to onConfirm. The keyboard detector is created in onCreate, attached in show() and detached in
 * dismiss().
 */
package app.solution.answer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.homework.solve.R
import app.keyboard.KeyboardUtils
import app.keyboard.TouchDelegateHelper
import app.keyboard.TouchTarget
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.utility.ui.KeyboardDetector
import app.view.effect.ViewUtils
import tracking.report.EventReporter as ClickUtils
import unnamed.PressImageClickListener

/**
 * The context must be an Activity, because onCreate and show() cast it to one.
 */
class OptionInputDialog(
    private val context: Context,
    private val sessionId: Int,
    private var title: String,
    private var subtitle: String?,
    @JvmField var options: List<AnswerOption>,
    private val onConfirm: ((CheckedItem) -> Unit)?
) : Dialog(context, R.style.fl), TouchTarget {

    @JvmField var currentIndex = -1
    /** When set, a tap selects one option and clears the others; otherwise each tap toggles its option. */
    @JvmField var singleChoice = false
    /**
     * Holds one row per option, appended in option order, so index i here is the row for
     * options[i].
     */
    @JvmField val itemViews = mutableListOf<View>()
    var isFirstEdit = true
    @JvmField val uncheckedIconRes = R.drawable.sa
    @JvmField val checkedIconRes = R.drawable.s9
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.ix, null), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the attributes back makes the window apply the width and height set on them
        // above.
        window?.attributes = window?.attributes
        window?.setWindowAnimations(R.style.fm) //添加动画
        // The soft keyboard stays hidden when the dialog opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val titleTextView = findViewById<TextView>(R.id.aaj)
        titleTextView.text = title
        if (subtitle != null) {
            val subtitleTextView = findViewById<TextView>(R.id.a7h)
            subtitleTextView.text = subtitle
            ViewUtils.setViewVisibility(subtitleTextView, View.VISIBLE)
        }

        (findViewById<View>(R.id.a3m) as ScrollView).isHorizontalScrollBarEnabled = false
        (findViewById<View>(R.id.a3m) as ScrollView).isVerticalScrollBarEnabled = false
        options.forEachIndexed { position, it ->
            val itemView = LayoutInflater.from(getContext()).inflate(R.layout.j9, null)
            val imageView = itemView.findViewById<PressImageView>(R.id.e6)
            if (imageView != null) {
                // The listener gets the option's position and the dialog, so it can change this
                // option and other rows.
                imageView.setOnClickListener(ToggleAnswerListener(imageView, it, position, itemView, this@OptionInputDialog))
                TouchDelegateHelper.getInstance(itemView, findViewById<LinearLayout>(R.id.rc))
                        .expandTouchArea(8F, 8F, 8F, 8F)

            }
            itemView.findViewById<RelativeLayout>(R.id.z0).setOnClickListener(PressImageClickListener(0, itemView))
            var textWidthSize = 0F
            val textView = itemView.findViewById<TextView>(R.id.a9w)
            // The measured width is kept to place the length tip below and is also passed to the
            // text's click listener.
            textWidthSize = textView.paint.measureText(it.content)
            textView.text = it.content
            textView.setOnClickListener(ImageClickListener(textWidthSize, it, itemView))
            // A tip is shown only when maxLength is positive, so a null, zero or negative limit
            // shows none.
            val textSize = it.maxLength?.takeIf { maxLength -> maxLength > 0 }
            if (textSize != null) {
                val hint = getContext().resources.getString(R.string.yu, textSize.toString())
                // The tip moves to the second view when text plus tip reaches the screen width
                // minus 76dp. For example, on a 1080px screen at density 3 the limit is 1080 - 228
                // = 852, so text of 600px plus a tip of 300px uses aaf.
                val tips = if (itemView.findViewById<TextView>(R.id.aae).paint.measureText(hint) + textWidthSize >=
                    ViewUtils.getScreenWidth(getContext()) -
                    (BaseApplication.instance.resources.displayMetrics.density * 76 + 0.5f).toInt()) {
                    itemView.findViewById<TextView>(R.id.aae).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.aaf).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.aaf)
                } else {
                    itemView.findViewById<TextView>(R.id.aae).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.aaf).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.aae)
                }
                tips.text = hint
            }

            if (it.editable) {
                val editText = itemView.findViewById<EditText>(R.id.hu)
                editText.visibility = View.VISIBLE
                // A null maxLength gives the filter no practical limit.
                val maxLength = it.maxLength ?: kotlin.Int.MAX_VALUE
                editText.filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength, itemView, it, this))
                // A non-empty suffix becomes the field's text. The hint is used only when there is
                // no suffix.
                it.suffix.takeIf { str -> str.isNullOrEmpty().not() }?.let { suffix -> editText.setText(suffix) }
                        ?: it.hint.takeIf { str -> str.isNullOrEmpty().not() }?.let { hint -> editText.setHint(hint) }
                val textColor = ContextCompat.getColor(BaseApplication.instance, R.color.j8)
                // With focus off, a tap goes to the click listener instead of focusing the field
                // directly.
                editText.isFocusable = false
                editText.setOnClickListener(ClickUtils.wrap(FocusEditFunction(editText, itemView, it, this)))
                editText.addTextChangedListener(AnswerTextWatcher(textColor, itemView, it, this))
            }

            itemViews.add(itemView)

            findViewById<LinearLayout>(R.id.rc).addView(itemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Converts 16dp to pixels, rounding to nearest: at density 2.75 this is 44.5,
                // which becomes 44.
                bottomMargin = (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
            })
        }
        val submitView = findViewById<TextView>(R.id.a_t)
        // Submit starts disabled, so it cannot be tapped until other code enables it.
        submitView.isEnabled = false
        findViewById<PressImageView>(R.id.nj).setOnClickListener(ClickUtils.wrap {
            dismiss()
        })
        // Widens the close button's tap area by 48 on each side inside its frame.
        TouchDelegateHelper.getInstance(findViewById<PressImageView>(R.id.nj), findViewById<FrameLayout>(R.id.jv))
                .expandTouchArea(48F, 48F, 48F, 48F)
        submitView.setOnClickListener(ClickUtils.wrap {
            submit()
        })
        findViewById<LinearLayout>(R.id.ra)
                .setOnClickListener(PressImageClickListener(1, this))
        keyboardDetector = KeyboardDetector(context as Activity)
        keyboardDetector.addStateListener(this)
    }

    /**
     * getOrNull makes a position outside either list do nothing.
     */
    fun deselectOption(position: Int) {
        options.getOrNull(position)?.selected = false
        itemViews.getOrNull(position)?.findViewById<PressImageView>(R.id.e6)?.let { it.setImageResource(uncheckedIconRes) }
            ?: itemViews.getOrNull(position)?.let { it.findViewById<PressImageView>(R.id.e6).setImageResource(uncheckedIconRes) }
    }

    fun submit() {
        // The keyboard is hidden before the answers are read.
        KeyboardUtils.hideDialogKeyboard(this)
        val selected = mutableListOf<Int>()
        var custom: String? = null
        options.forEachIndexed { index, it ->
            if (it.selected) {
                // Collects option types, not positions, in option order.
                selected += it.type
            }
            if (it.editable) {
                // Each editable row overwrites custom, so with several editable options the last
                // one's text is sent. With none, custom stays null.
                itemViews.getOrNull(index)?.let { custom = it.findViewById<EditText>(R.id.hu).text.toString() }
            }
        }
        onConfirm?.invoke(CheckedItem(sessionId, selected, custom))
    }

    lateinit var keyboardDetector: KeyboardDetector

    fun getHostContext(): Context {
        return context
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, actualKeyboardHeight: Int) {
    }
    override fun dismiss() {
        super.dismiss()
        // dismiss() can run before onCreate, so the detector is touched only once it exists.
        if (::keyboardDetector.isInitialized) keyboardDetector.detachLayoutListener()
    }

    override fun show() {
        // Skips showing while the activity is finishing.
        if ((context as Activity).isFinishing) {
            return
        }
        super.show()
        // The first super.show() runs onCreate, which creates keyboardDetector, so it is ready
        // here.
        keyboardDetector.attachLayoutListener()
    }

    fun scrollToTop() {
        // Requests a layout pass first and scrolls only after it, so the scroll uses the new
        // sizes.
        findViewById<Space>(R.id.a1o).requestLayout()
        findViewById<Space>(R.id.a1o).post {
            findViewById<ScrollView>(R.id.a3m).smoothScrollTo(0, 0)
        }
    }

    val isCancellable: Boolean get() {
        return true
    }


}
