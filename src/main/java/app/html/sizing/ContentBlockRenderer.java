/*
 * Builds one stem block per question node for walkQuestionTree. It adds the node's number label,
 * then the node's option lines, then the blanks for its answers. It calls into
 * QuestionHtmlRenderer for the content check, the numbering, the option lines and the answer
 * marking, and it gets a new instance for each walk.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.QuestionAnswerModel;
import com.edu.ev.latex.android.data.StructQuestionModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 将节点内容拼接为带题号的 HTML，附加选项并标记答案；
 * hideRoot 为 true 时顶层节点不附加选项。
 */
public final class ContentBlockRenderer extends Lambda<String>
        implements Function5<Integer, Integer, String, StructQuestionModel, Function1<? super StructQuestionModel, String>, String> {
    /**
     * Despite its name, this field only controls whether the level-0 node's options are shown.
     * Numbering at level 0 is empty either way.
     */
    public final boolean hideRoot;

    public ContentBlockRenderer(boolean hideRoot) {
        super(5);
        this.hideRoot = hideRoot;
    }

    @Override
    public String invoke(Integer level,
                    Integer index,
                    String content,
                    StructQuestionModel node,
                    Function1<? super StructQuestionModel, String> selector) {
        String result = "";
        if (QuestionHtmlRenderer.INSTANCE.hasContent(node, selector)) {
            int l = level;
            StringBuilder prefix = new StringBuilder();
            if (l >= 0) {
                int d = 0;
                while (true) {
                    prefix.append("");
                    if (d == l) {
                        break;
                    }
                    d++;
                }
            }
            String number = QuestionHtmlRenderer.INSTANCE.formatNumbering(level, index);
            String base;
            if (number.length() > 0 && !StringsKt.startsWith(content, number, false)) {
                base = prefix + number + content;
            } else {
                base = prefix + content;
            }
            // Any level at or below 0 counts as the root here, so a negative level also suppresses
            // options when hideRoot is set.
            boolean skipRoot = this.hideRoot && level <= 0;
            List<String> options = QuestionHtmlRenderer.INSTANCE.buildOptionLines(node, "");
            // The option lines are concatenated with no separator between them, and the whole
            // group follows the numbered text after a single "<br>".
            if (!skipRoot && !options.isEmpty()) {
                String opts = "";
                Iterator<String> option = options.iterator();
                while (option.hasNext()) {
                    opts = opts + option.next();
                }
                result = base + "<br>" + opts;
            } else {
                result = base;
            }
            // Answer marking runs on the finished block, numbering and options included, so any
            // <answer> tags inside the option text also get placeholders.
            List<QuestionAnswerModel> answers = node.getAnswers();
            if (answers != null) {
                result = QuestionHtmlRenderer.INSTANCE.markAnswers(result, answers);
            }
        }
        return result;
    }
}
