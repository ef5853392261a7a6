/*
 * Callbacks for clearing, submitting and changing the search text.
 */
package app.search3;

public interface SearchListener {
    void onClear();

    void onSubmit(String query);

    void onTextChange(String text);
}
