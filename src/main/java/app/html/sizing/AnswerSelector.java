package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import l2.v.b.l;

/**
 * 返回节点的答案文本。
 */
public final class AnswerSelector extends l2.v.c.k implements l<StructQuestionModel, String> {
    public static final AnswerSelector INSTANCE = new AnswerSelector();

    public AnswerSelector() {
        super(1);
    }

    @Override
    public String a(StructQuestionModel model) {
        // Never null. Nodes without answers yield "", which hasContent treats as no content.
        return QuestionHtmlRenderer.INSTANCE.formatAnswers(model);
    }
}
