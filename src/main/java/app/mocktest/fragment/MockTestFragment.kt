/*
 * Shows one mock test question whose options are image views and handles the user's pick. When an
 * option is tapped, onOptionSelected moves the highlight to that view and submits the answer
 * through the view model. It then sends a tracking event that says whether the pick was correct.
 * newInstance builds the fragment and stores its launch arguments in a Bundle.
 */
package app.mocktest.fragment

import android.os.Bundle
import app.common.util.trackEvent
import app.practice.base.BaseQuestionFragment
import app.practice.option.ImageOptionSelectListener
import app.practice.option.ImageOptionView
import com.bytedance.common.utility.Logger
import com.edu.ev.latex.android.data.OptionValue
import tracking.page.TrackHandler as ITrackHandler
import tracking.page.TrackEvent

internal class MockTestFragment : BaseQuestionFragment<MockInfo, MockTestDataFactory>(MockTestDataFactory::class.java), ImageOptionSelectListener {
    /**
     * Holds the view that is highlighted now, so only one option is highlighted at a time; it is
     * null until the first pick.
     */
    private var selectedOption: ImageOptionView? = null

    override fun onOptionSelected(optionValue: OptionValue, view: ImageOptionView) {
        // Clearing the old highlight first also covers tapping the same view again: it is
        // unselected, then reselected, and the answer is submitted a second time.
        selectedOption?.setSelected(false)
        view.setSelected(true)
        selectedOption = view

        viewModel.submitAnswer(
                index = questionIndex,
                practice = question,
                answer = question.toAnswer(optionValue)
        )
        // This is 1 when the picked key equals the first item's itemName, otherwise 0; for
        // example, key "B" against itemName "B" gives 1.
        val isCorrect = if (optionValue.key == question.items[0].itemName) 1 else 0
        // 自己涂厂埋点
        val trackHandler = activity as ITrackHandler
        val event = TrackEvent.create("mark_on_yourself")
        // Subject, grade and exam id are added only when subject info exists and each value is
        // non-zero, so a zero value is left out of the event.
        viewModel.subject?.let { info ->
            if (info.subject != 0) {
                event.putString("subject", info.subject.toString())
            }
            if (info.grade != 0) {
                event.putInt("class", info.grade)
            }
            if (info.examId != 0L) {
                event.putLong("exam_id", info.examId)
            }
        }
        event.putString("mock_id", viewModel.practiceId.toString())
                .putString("item_id", question.id.toString())
                .putInt("is_correct", isCorrect)
        trackHandler.trackEvent(event)
    }

    override fun onQuestionUnavailable() {
        Logger.d("MockTestFragment", "get Question Fail")
    }

    /**
     * Returning this sends every option tap back to onOptionSelected above.
     */
    override fun getOptionClickListener(): ImageOptionSelectListener = this

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Each argument is stored under a fixed string key, so any code that reads them must use
         * the same keys, such as "question_index".
         */
        fun newInstance(
                questionIndex: Int,
                questionTotal: Int,
                practicesId: Long,
                inPracticing: Boolean
        ): MockTestFragment {
            return MockTestFragment().apply {
                arguments = Bundle().apply {
                    putInt("question_index", questionIndex)
                    putInt("question_total", questionTotal)
                    putLong("practices_id", practicesId)
                    putBoolean("in_practicing", inPracticing)
                }
            }
        }
    }
}
