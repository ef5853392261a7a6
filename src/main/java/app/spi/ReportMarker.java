package app.spi;

/**
 * Told when a tab of the bottom tab layout is selected; previousIndex is -1 when none was.
 */
public interface ReportMarker {
    void onTabSelected(int index, int previousIndex);
}
