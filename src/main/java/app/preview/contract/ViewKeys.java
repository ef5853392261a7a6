/*
 * Supplies a view name and the key used when submitting.
 */
package app.preview.contract;

public interface ViewKeys {

    public String getViewName();

    public String getSubmitKey();
}
