/*
 * Adapts formatAnswers to the Function1 shape that walkQuestionTree expects, so each node's
 * content in the answer walk is its joined answer text. The shared INSTANCE holds no state.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 返回节点的答案文本。
 */
public final class AnswerSelector extends Lambda<String> implements Function1<StructQuestionModel, String> {
    public static final AnswerSelector INSTANCE = new AnswerSelector();

    public AnswerSelector() {
        super(1);
    }

    @Override
    public String invoke(StructQuestionModel model) {
        return QuestionHtmlRenderer.INSTANCE.formatAnswers(model);
    }
}
