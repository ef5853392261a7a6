/*
 * Sets a shared flag when the parser reports an img tag whose class attribute is chip. The flag is
 * only ever set to true and never reset, so it stays true once any such tag has been seen.
 */
package app.html.sizing;

import android.text.Editable;
import android.text.TextUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * 检测 HTML 中是否含有 &lt;img class="chip"&gt; 标记。
 */
public final class ChipImageDetector implements TagHandler {
    public final BooleanRef found;

    public ChipImageDetector(BooleanRef found) {
        this.found = found;
    }

    @Override
    public final void handleTag(String tag,
                                Editable output,
                                int index,
                                HashMap<String, String> attributes) {
        if (tag == null){
            return;
        }
        switch (tag.hashCode()) {
            case 104387:
                if (tag.equals("img")) {
                    String clazz = attributes.get("class");
                    // The class must equal "chip" exactly, so an image with class "chip large"
                    // does not trip the flag.
                    if (!TextUtils.isEmpty(clazz) && Intrinsics.areEqual(clazz, "chip")) {
                        this.found.element = true;
                    }
                }
                break;
            default:
                break;
        }
    }
}
