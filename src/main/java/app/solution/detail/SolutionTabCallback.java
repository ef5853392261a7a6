/*
 * Callbacks for data load and refresh and for tab selection changes by index.
 */
package app.solution.detail;

public interface SolutionTabCallback {
    void onDataLoaded();

    void onDataRefreshed();

    void onTabSelected(int index);

    void onTabUnselected(int index);
}
