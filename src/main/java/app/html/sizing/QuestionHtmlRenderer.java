/*
 * Turns a question tree, parsed from JSON by Gson, into three HTML strings: stem, answers and
 * hints. Each string comes from walkQuestionTree visiting nodes depth-first with a selector that
 * picks each node's text and a block renderer that adds the numbering. The renderers call back
 * into hasContent and formatNumbering. The collected blocks are then joined with "<br>" by
 * joinWithSeparator. Stem blocks also get option lines and answer placeholders through
 * markAnswers, where AnswerTagHandler rewrites a shared string while HtmlParser walks the tags. A
 * stem that contains a chip image skips all of this and is returned as stored.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.Option;
import com.edu.ev.latex.android.data.OptionValue;
import com.edu.ev.latex.android.data.QuestionAnswerModel;
import com.edu.ev.latex.android.data.StructQuestionModel;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

/**
 * 题目渲染器，负责将 StructQuestionModel 转换为富文本 HTML，
 * 同时处理题号、答案、附加说明与选项编排等排版需求。
 */
public final class QuestionHtmlRenderer {

    /**
     * Holds no state. The renderers and selectors in this package call back through this instance.
     */
    public static final QuestionHtmlRenderer INSTANCE = new QuestionHtmlRenderer();

    /**
     * 解析题目 JSON，分别生成题干、答案与附加说明的 HTML；解析失败时返回空结果。
     */
    public final ParserResult parseQuestion(String questionModel) {
        try {
            // Malformed JSON or a failed cast raises an exception here, which the catch below
            // turns into the empty result.
            Object parsed = new Gson().fromJson(questionModel, (Type) StructQuestionModel.class);
            StructQuestionModel model = Primitives.wrap(StructQuestionModel.class).cast(parsed);
            // The chip check applies only to the stem. The answer and hint strings are always
            // built from the tree.
            String questionContent = containsChip(model.getContent())
                    ? model.getContent()
                    : joinWithSeparator(collectContentHtml(model, false), "<br>");
            String questionAnswer = joinWithSeparator(collectAnswerHtml(model), "<br>");
            String questionInfo = joinWithSeparator(collectHintHtml(model), "<br>");
            return new ParserResult(questionContent, questionAnswer, questionInfo);
        } catch (Exception error) {
            return new ParserResult(null, null, null, 7);
        }
    }

    /**
     * 题干内含有 <img class="chip"> 时直接返回原始内容，否则按题目树拼接。
     */
    public final String contentHtml(StructQuestionModel model,
                                    boolean hideRootNumbering) {
        String html = model.getContent();
        // This is the same detection as containsChip, inlined. The flag starts false and only an
        // img tag with class chip can set it.
        BooleanRef flag = new BooleanRef();
        flag.element = false;
        ChipImageDetector detector = new ChipImageDetector(flag);
        HtmlParser.INSTANCE.fromHtml(html, detector);
        String content = flag.element
                ? model.getContent()
                : joinWithSeparator(collectContentHtml(model, hideRootNumbering), "<br>");
        return content;
    }

    /**
     * 为 <answer> 标签补充 uid 与 type 属性，并在每个答案标签结束前插入对应类型的占位符。
     */
    public final String markAnswers(String html,
                                    List<QuestionAnswerModel> answers) {
        // Collects one answer type per matched <answer> tag, in parse order. The loop below reads
        // it by segment position.
        ArrayList<Integer> types = new ArrayList<>();
        ObjectRef answerHtmlRef = new ObjectRef();
        answerHtmlRef.element = html;
        AnswerTagHandler handler = new AnswerTagHandler(answers, answerHtmlRef, types);
        // The parser reads the original html while the handler edits the copy held in
        // answerHtmlRef, so the rewritten opening tags do not change which tags are reported.
        HtmlParser.INSTANCE.fromHtml(html, handler);
        String answerHtml = (String) answerHtmlRef.element;
        // Worked example: for "a<answer id="5">x</answer>b" with a matching type-2 answer, the
        // split gives the rewritten "a<answer …>x" and "b". The first segment becomes
        // "…x_______</answer>", giving "a<answer …>x_______</answer>b".
        List<String> parts = StringsKt.split(answerHtml, new String[]{"</answer>"}, false, 0);
        ArrayList<String> result = new ArrayList<>(parts);
        int index = 0;
        String output = "";
        Iterator<String> iterator = result.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String item = result.get(index);
            String fixed;
            // The last segment is the text after the final closing tag and gets nothing added.
            // Each earlier segment gets its type's blank and has its closing tag restored.
            if (index == result.size() - 1) {
                fixed = output;
            } else {
                if (index < types.size()) {
                    result.set(index, item + blankForType(types.get(index)) + "</answer>");
                }
                fixed = output;
            }
            output = fixed + result.get(index);
            index++;
        }
        return output;
    }

    /**
     * Looks the number up directly by position in circledNumbers, so 3 gives ③. Any value outside
     * 0..19 comes back as plain digits, for example 20 gives "20".
     */
    public final String toCircledNumber(int index) {
        if (0 > index || 19 < index) {
            return String.valueOf(index);
        }
        return circledNumbers.get(index);
    }

    /**
     * 按层级生成题号：顶层无题号，第一层为 (n)，更深层为圈号。
     */
    public final String formatNumbering(int level, int index) {
        // The sibling index is zero-based, so order is one more. Level 1, index 2 gives "(3)", and
        // level 2, index 0 gives "①". Every level other than 0 or 1, negative ones included, takes
        // the circled branch.
        int order = index + 1;
        switch (level) {
            case 0:
                return "";
            case 1:
                return "(" + order + ")";
            default:
                return toCircledNumber(order);
        }
    }

    /**
     * 用分隔符拼接各段，已以分隔符结尾的段不再追加分隔符；
     * 结果含 &emsp; 时在末尾追加 <nobr></nobr>。
     */
    public final String joinWithSeparator(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (String part : parts) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            builder.append(part);
            // The last part is never followed by a separator. For example, ["a", "b<br>", "c"]
            // joined with "<br>" gives "a<br>b<br>c". An empty list gives an empty string.
            if (index != parts.size() - 1 && !StringsKt.endsWith(part, separator, false)) {
                builder.append(separator);
            }
            index++;
        }
        boolean isEmpty = (builder.length() == 0);
        if (isEmpty) {
            return builder.toString();
        }
        if (!StringsKt.contains(builder, "&emsp;", false)
                && (Intrinsics.areEqual("", "") || !StringsKt.contains(builder, "", false))) {
            return builder.toString();
        }
        return builder.toString() + "<nobr></nobr>";
    }

    /**
     * Starts at the root with level 0 and index 0, pairing AnswerSelector with
     * AnswerBlockRenderer. The result holds the numbered answer text of each node, in pre-order.
     */
    public final ArrayList<String> collectAnswerHtml(StructQuestionModel model) {
        ArrayList<String> display = new ArrayList<>();
        walkQuestionTree(0, 0, display, model, AnswerSelector.INSTANCE, AnswerBlockRenderer.INSTANCE);
        return display;
    }

    /**
     * 将每个选项的键值对拼成一行，键与值之间用全角冒号分隔。
     */
    public final ArrayList<String> buildOptionLines(StructQuestionModel model,
                                                    String indent) {
        // Produces one line per option, even when none of its values qualify, in which case that
        // line is empty. Values with an empty key or an empty value are skipped. For example,
        // values (A, x) and (B, y) with no indent give "A：x<br>B：y".
        List<Option> options = model.getOptions();
        if (options == null || options.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<String> lines = new ArrayList<>();
        for (Option option : options) {
            String line = "";
            Iterable<OptionValue> optionValues = option.getOption_values();
            if (optionValues != null) {
                int index = 0;
                for (OptionValue optionValue : optionValues) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    OptionValue item = optionValue;
                    if (!item.getKey().isEmpty() && !item.getValue().isEmpty()) {
                        if (!line.isEmpty()) {
                            line = line + "<br>";
                        }
                            line = line + indent + item.getKey() + "：" + item.getValue();
                    }
                    index++;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * The flag reaches ContentBlockRenderer as hideRoot, where it only decides whether the root's
     * options appear. Root numbering is empty either way.
     */
    public final ArrayList<String> collectContentHtml(StructQuestionModel model,
                                                      boolean hideRootNumbering) {
        ArrayList<String> display = new ArrayList<>();
        walkQuestionTree(0, 0, display, model, ContentSelector.INSTANCE,
                new ContentBlockRenderer(hideRootNumbering));
        return display;
    }

    /**
     * Walks the tree in pre-order: a node's block is built before its children's. Each child gets
     * level + 1 and its zero-based position among its siblings, which formatNumbering turns into
     * the child's label. Empty blocks are not added, and the recursion goes as deep as the tree.
     */
    public final void walkQuestionTree(int level,
                                       int index,
                                       ArrayList<String> display,
                                       StructQuestionModel model,
                                       Function1<? super StructQuestionModel, String> selector,
                                       Function5<? super Integer, ? super Integer, ? super String, ? super StructQuestionModel, ? super Function1<? super StructQuestionModel, String>, String> builder) {
        String block = builder.invoke(level, index, selector.invoke(model), model, selector);
        if (block.length() > 0) {
            display.add(block);
        }
        // Writes the level back onto the model as a side effect. Every walk assigns the same level
        // to the same node.
        model.setLevel$latex_core_release(level);
        List<StructQuestionModel> children = model.getQuestions();
        if (children != null) {
            int childIndex = 0;
            for (StructQuestionModel child : children) {
                if (childIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                child.setLevel$latex_core_release(level + 1);
                INSTANCE.walkQuestionTree(level + 1, childIndex, display, child, selector, builder);
                childIndex++;
            }
        }
    }

    /**
     * Returns true when the selector yields non-empty text for this node or for any descendant,
     * stopping at the first hit. A parent whose own content is empty but whose child has content
     * therefore still renders its number.
     */
    public final boolean hasContent(StructQuestionModel model,
                                    Function1<? super StructQuestionModel, String> selector) {
        if (selector.invoke(model).length() > 0) {
            return true;
        }
        List<StructQuestionModel> children = model.getQuestions();
        if (children != null) {
            for (StructQuestionModel child : children) {
                if (INSTANCE.hasContent(child, selector)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Types 1 and 7 get a bracketed em-space, and types 2 and 43 get a line of underscores. Every
     * other type, 3 and 4 included, gets no blank.
     */
    public final String blankForType(int answerType) {
        String blank = "";
        switch (answerType) {
            case 1:
            case 7:
                blank = "（&emsp;）";
                break;
            case 2:
            case 43:
                blank = "_______";
                break;
            case 3:
            case 4:
                blank = "";
                break;
            default:
                blank = "";
        }
        return blank;
    }

    /**
     * Follows the same walk as the answer and content collectors, using HintSelector and
     * HintBlockRenderer.
     */
    public final ArrayList<String> collectHintHtml(StructQuestionModel model) {
        ArrayList<String> display = new ArrayList<>();
        walkQuestionTree(0, 0, display, model, HintSelector.INSTANCE, HintBlockRenderer.INSTANCE);
        return display;
    }

    /**
     * Parses the whole string only to observe its tags. The flag starts false, and only the
     * detector can set it true.
     */
    public final boolean containsChip(String html) {
        BooleanRef flag = new BooleanRef();
        flag.element = false;
        ChipImageDetector detector = new ChipImageDetector(flag);
        HtmlParser.INSTANCE.fromHtml(html, detector);
        return flag.element;
    }

    /**
     * Answers are joined with "&emsp;" and the segments of one answer with nothing between them.
     * For type 43, "0" and "1" become "✘" and "✔", e.g. ["A"] then a type 43 ["1"] gives
     * "A&emsp;✔". An answer with null answer_res still adds its separator.
     */
    public final String formatAnswers(StructQuestionModel model) {
        List<QuestionAnswerModel> answers = model.getAnswers();
        if (answers == null || answers.isEmpty()) {
            return "";
        }
        String result = "";
        int index = 0;
        for (QuestionAnswerModel answer : answers) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (index != 0) {
                result = result + "&emsp;";
            }
            if (answer.getAnswer_res() != null) {
                Iterator<String> segmentIterator = answer.getAnswer_res().iterator();
                while (segmentIterator.hasNext()) {
                    String segment = segmentIterator.next();
                    // Only exact "0" and "1" segments are mapped, and only for type 43. Other
                    // segments, such as "10", pass through unchanged.
                    if (answer.getAnswer_type() == 43) {
                        switch (segment) {
                            case "0":
                                segment = "✘";
                                break;
                            case "1":
                                segment = "✔";
                                break;
                            default:
                                break;
                        }
                    }
                    result = result + segment;
                }
            }
            index++;
        }
        return result;
    }

    /**
     * Position n holds the circled form of n, for n from 1 to 20, so lookups use the number itself
     * rather than a zero-based index. toCircledNumber reaches positions 0 to 19 only.
     */
    public static final ArrayList<String> circledNumbers = CollectionsKt.arrayListOf(new String[]{"", "①", "②", "③", "④", "⑤", "⑥",
                    "⑦", "⑧", "⑨", "⑩", "⑪", "⑫", "⑬", "⑭",
                    "⑮", "⑯", "⑰", "⑱", "⑲", "⑳"});
}
