package app.html.sizing;

import com.edu.ev.latex.android.data.StructQuestionModel;

import l2.v.b.l;

/**
 * 返回题目节点的题干内容。
 */
public final class ContentSelector extends l2.v.c.k implements l<StructQuestionModel, String> {
    public static final ContentSelector INSTANCE = new ContentSelector();

    public ContentSelector() {
        super(1);
    }

    @Override
    public String a(StructQuestionModel model) {
        // Must not return null, because hasContent calls length() on it.
        return model.getContent();
    }
}
