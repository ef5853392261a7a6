/*
 * Builds one answer block per question node for walkQuestionTree, which passes the node's level,
 * its sibling index, the answer text from AnswerSelector, the node and that selector. It checks
 * through QuestionHtmlRenderer whether the node or anything below it has answer text, and if so
 * puts the node's number label in front.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 为答案拼接题号，不添加选项信息。
 */
public final class AnswerBlockRenderer extends Lambda<String>
        implements Function5<Integer, Integer, String, StructQuestionModel, Function1<? super StructQuestionModel, String>, String> {
    public static final AnswerBlockRenderer INSTANCE = new AnswerBlockRenderer();

    public AnswerBlockRenderer() {
        super(5);
    }

    @Override
    public String invoke(Integer level,
                    Integer index,
                    String content,
                    StructQuestionModel node,
                    Function1<? super StructQuestionModel, String> selector) {
        String result = "";
        // A node with no answer text of its own but with answered children still gets a block, for
        // example "(2)" alone. A node with nothing below it gets an empty block, which the walker
        // drops.
        if (QuestionHtmlRenderer.INSTANCE.hasContent(node, selector)) {
            int indent = level;
            StringBuilder prefix = new StringBuilder();
            if (indent >= 0) {
                int d = 0;
                while (true) {
                    prefix.append("");
                    if (d == indent) {
                        break;
                    }
                    d++;
                }
            }
            String number = QuestionHtmlRenderer.INSTANCE.formatNumbering(level, index);
            // The label is not added twice: at level 1, index 0, "(1)B" stays as it is while "B"
            // becomes "(1)B". At level 0 the label is empty, so the text passes through unchanged.
            if (number.length() > 0 && !StringsKt.startsWith(content, number, false)) {
                result = prefix + number + content;
            } else {
                result = prefix + content;
            }
        }
        return result;
    }
}
