/*
 * Empty marker interface with no members, implemented by PlaceHolderViewModel.
 */
package homework.main.common.ui.placeholder;

public interface PlaceHolderViewTag {
}
