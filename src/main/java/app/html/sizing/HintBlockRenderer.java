/*
 * Builds one hint block per node during the hint walk. The logic is the same as
 * AnswerBlockRenderer's, but the text comes from HintSelector.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 为附加说明拼接题号。
 */
public final class HintBlockRenderer extends Lambda<String>
        implements Function5<Integer, Integer, String, StructQuestionModel, Function1<? super StructQuestionModel, String>, String> {
    public static final HintBlockRenderer INSTANCE = new HintBlockRenderer();

    public HintBlockRenderer() {
        super(5);
    }

    @Override
    public String invoke(Integer level,
                    Integer index,
                    String content,
                    StructQuestionModel node,
                    Function1<? super StructQuestionModel, String> selector) {
        String result = "";
        // If neither the node nor any descendant has hint text, the block stays empty and
        // walkQuestionTree skips it. A node with hinted children alone gets just its label, for
        // example "①" at level 2, index 0.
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
            // The label is prepended only when the hint does not already begin with it, so a hint
            // written as "(3)…" at level 1, index 2 is not numbered twice.
            if (number.length() > 0 && !StringsKt.startsWith(content, number, false)) {
                result = prefix + number + content;
            } else {
                result = prefix + content;
            }
        }
        return result;
    }
}
