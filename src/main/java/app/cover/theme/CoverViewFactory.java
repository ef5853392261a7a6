/*
 * Contract to create cover views, bind covers into containers, and set an int theme.
 */
package app.cover.theme;

import android.view.View;
import android.view.ViewGroup;

public interface CoverViewFactory {
    View createView(String type, int id);

    void bindCover(ViewGroup container, String type);

    void setTheme(int theme);
}
