package app.html.sizing;

import android.text.Editable;
import android.text.TextUtils;

import java.util.HashMap;

import l2.v.c.q;

/**
 * 检测 HTML 中是否含有 &lt;img class="chip"&gt; 标记。
 */
public final class ChipImageDetector implements TagHandler {
    public final q found;

    public ChipImageDetector(q found) {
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
        // Only img tags are examined; the equals check confirms the hash match.
        switch (tag.hashCode()) {
            case 104387:
                if (tag.equals("img")) {
                    String clazz = attributes.get("class");
                    if (!TextUtils.isEmpty(clazz) && l2.v.c.j.a(clazz, "chip")) {
                        // The flag is only ever set, never cleared, so a single chip anywhere
                        // marks the whole parse.
                        this.found.g = true;
                    }
                }
                break;
            default:
                break;
        }
    }
}
