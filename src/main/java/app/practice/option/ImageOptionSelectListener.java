/*
 * Callback that an ImageOptionView calls with its option and itself when the row is clicked.
 */
package app.practice.option;

import com.edu.ev.latex.android.data.OptionValue;

public interface ImageOptionSelectListener {

    /**
     * 选项被点击时回调
     */
    void onOptionSelected(OptionValue optionKey, ImageOptionView view);

}
