/*
 * Callback interface with a single perform method that takes no arguments and returns nothing.
 */
package homework.main.common.ui.placeholder;

public interface PlaceHolderAction {
   void perform();
}
