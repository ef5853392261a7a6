/*
 * Two-method contract to read and replace a list of SubjectEntity cells.
 */
package app.bookcollection.subject.select;

import app.bookmark.model.SubjectEntity;

import java.util.List;

public interface CellProvider {
   void setCells(List<SubjectEntity> cells);

   List<SubjectEntity> getCells();
}
