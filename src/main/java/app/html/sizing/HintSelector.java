package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import l2.v.b.l;

/**
 * HintSelector 返回 StructQuestionModel 的 hint（附加说明），用于收集 questionInfo。
 */
public final class HintSelector extends l2.v.c.k implements l<StructQuestionModel, String> {
    public static final HintSelector INSTANCE = new HintSelector();

    public HintSelector() {
        super(1);
    }

    @Override
    public String a(StructQuestionModel model) {
        // Must not return null: hasContent calls length() on the result.
        return model.getHint();
    }
}
