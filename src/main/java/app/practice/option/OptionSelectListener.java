/*
 * Callback that an OptionItemView calls with its option and itself on click.
 */
package app.practice.option;

import com.edu.ev.latex.android.data.OptionValue;

public interface OptionSelectListener {

    /**
     * 选项被点击时回调
     */
    void onOptionSelected(OptionValue optionKey, OptionItemView view);

}
