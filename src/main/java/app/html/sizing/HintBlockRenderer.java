package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import l2.v.b.l;
import l2.v.b.s;

/**
 * 为附加说明拼接题号。
 */
public final class HintBlockRenderer extends l2.v.c.k
        implements s<Integer, Integer, String, StructQuestionModel, l<? super StructQuestionModel, String>, String> {
    public static final HintBlockRenderer INSTANCE = new HintBlockRenderer();

    public HintBlockRenderer() {
        super(5);
    }

    @Override
    public String a(Integer level,
                    Integer index,
                    String content,
                    StructQuestionModel node,
                    l<? super StructQuestionModel, String> selector) {
        String result = "";
        // Stays "" when the subtree has no hints, so no block is added.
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
            // Numbering matches the content walk, so each hint carries the number of its question.
            String number = QuestionHtmlRenderer.INSTANCE.formatNumbering(level, index);
            if (number.length() > 0 && !l2.b0.e.c(content, number, false, 2)) {
                result = prefix + number + content;
            } else {
                result = prefix + content;
            }
        }
        return result;
    }
}
