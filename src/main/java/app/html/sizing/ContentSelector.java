/*
 * Supplies each node's stem text to walkQuestionTree and hasContent during the content walk.
 * ContentBlockRenderer is the renderer paired with it.
 */
package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 返回题目节点的题干内容。
 */
public final class ContentSelector extends Lambda<String> implements Function1<StructQuestionModel, String> {
    public static final ContentSelector INSTANCE = new ContentSelector();

    public ContentSelector() {
        super(1);
    }

    @Override
    public String invoke(StructQuestionModel model) {
        return model.getContent();
    }
}
