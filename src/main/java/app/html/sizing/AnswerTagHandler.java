/*
 * Runs once for each tag that HtmlParser reports while walking a stem. For each <answer> whose id
 * matches a known answer, it rewrites that opening tag inside a shared string holder and records
 * the answer's type. markAnswers then reads both the rewritten string and the recorded types.
 */
package app.html.sizing;

import android.text.Editable;

import com.edu.ev.latex.android.data.QuestionAnswerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

/**
 * 处理题干里的 &lt;answer&gt; 标签：为匹配到的答案补充 uid 与 type 属性，
 * 并记录答案类型，以便在最终 HTML 中插入占位符。
 */
public final class AnswerTagHandler implements TagHandler {
    /**
     * The answers are searched in list order, and the first one whose answer_id matches the tag's
     * id is used.
     */
    public final List<QuestionAnswerModel> answers;
    /**
     * Holds the HTML being rewritten. Its element must be a String before parsing starts, and each
     * replace call swaps in a new string.
     */
    public final ObjectRef answerRef;
    /**
     * Receives one type per matched tag, in the order the parser reports the tags. markAnswers
     * reads the n-th type for the n-th closing tag.
     */
    public final ArrayList<Integer> answerTypes;

    public AnswerTagHandler(List<QuestionAnswerModel> answers,
                            ObjectRef answerRef,
                            ArrayList<Integer> answerTypes) {
        this.answers = answers;
        this.answerRef = answerRef;
        this.answerTypes = answerTypes;
    }

    @Override
    public final void handleTag(String tag,
                                Editable output,
                                int index,
                                HashMap<String, String> attributes) {
        if (tag == null || !tag.equals("answer")) {
            return;
        }
        String answerUid = attributes.get("id");
        // An <answer> tag without an id, or with an empty one, is ignored and records no type.
        if (answerUid == null || answerUid.length() == 0) {
            return;
        }
        Iterator<QuestionAnswerModel> iterator = answers.iterator();
        QuestionAnswerModel matched = null;
        while (iterator.hasNext()) {
            QuestionAnswerModel item = iterator.next();
            // The id is compared as text, so a numeric answer_id of 5 matches the attribute "5".
            if (Intrinsics.areEqual(String.valueOf(item.getAnswer_id()), answerUid)) {
                matched = item;
                break;
            }
        }
        if (matched != null) {
            // The replace only finds tags written exactly as <answer id="…">, with no other
            // attributes or extra spacing. It rewrites every identical occurrence in one pass.
            String original = "<answer id=\"" + answerUid + "\">";
            String replacement = "<answer id=\"" + answerUid
                    + "\" uid=\"" + matched.getUid()
                    + "\" type=\"" + matched.getAnswer_type() + "\">";
            answerRef.element = StringsKt.replace((String) answerRef.element, original, replacement, false);
            // A type is recorded for every matched tag that is seen, even when the textual replace
            // found nothing to change.
            answerTypes.add(matched.getAnswer_type());
        }
    }
}
