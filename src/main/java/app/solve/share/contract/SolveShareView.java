/*
 * Contract for the solve share view: it shows a list of textbooks and receives a share link once
 * it is ready.
 */
package app.solve.share.contract;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.base.ui.mvp.ViewMarker;

import java.util.List;

public interface SolveShareView extends ViewMarker {

    void showTextbooks(List<Model_Library$Textbook> data);

    void onLinkReady(String link, String articleId);
}
