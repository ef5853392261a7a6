/*
 * Supplies the dispatcher's three item lists; each setter receives only the items an event
 * changed, with PDF matches sent to setEpisodes and AI-solution matches to setSeasons.
 */
package f.a.b.j.event;

import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;

import java.util.List;

public interface ItemSource {

    List<SolutionDetail> getMovies();

    void setMovies(List<SolutionDetail> list);

    List<PdfEntity> getSeasons();

    void setSeasons(List<AiSolutionEntity> list);

    List<AiSolutionEntity> getEpisodes();

    void setEpisodes(List<PdfEntity> list);

}
