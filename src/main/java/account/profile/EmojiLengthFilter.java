/*
 * InputFilter that rejects any inserted text containing characters in the listed emoji ranges.
 * Otherwise it caps the field at maxLength chars and trims an insertion to the space left.
 */
package account.profile;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class EmojiLengthFilter implements InputFilter {
    public int maxLength;

    public EmojiLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Input containing emoji is rejected
        if (Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", 66).matcher(source).find()) {
            return "";
        }
        // Space left after the edit. For example, maxLength 10 with 8 chars in dest and no
        // selection replaced gives 2, so a 5-char paste is cut to its first 2 chars; a null return
        // keeps the input whole.
        int length = this.maxLength - (dest.length() - (dend - dstart));
        if (length <= 0) {
            return "";
        }
        if (length >= end - start) {
            return null;
        }
        int cut = length + start;
        // Do not split a surrogate pair at the cut
        if (Character.isHighSurrogate(source.charAt(cut - 1)) && --cut == start) {
            return "";
        }
        return source.subSequence(start, cut);
    }
}
