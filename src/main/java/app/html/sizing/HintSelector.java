/*
 * Supplies each node's hint text to walkQuestionTree and hasContent during the hint walk. It is
 * paired with HintBlockRenderer.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * HintSelector 返回 StructQuestionModel 的 hint（附加说明），用于收集 questionInfo。
 */
public final class HintSelector extends Lambda<String> implements Function1<StructQuestionModel, String> {
    public static final HintSelector INSTANCE = new HintSelector();

    public HintSelector() {
        super(1);
    }

    @Override
    public String invoke(StructQuestionModel model) {
        return model.getHint();
    }
}
