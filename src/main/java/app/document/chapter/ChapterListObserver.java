/*
 * Rebuilds the chapter adapter rows each time the view model's list changes. The first row is a
 * header holding the fragment title and a string resource. Each PdfEntity then gets one row with
 * its id, new flag, name and a click action that opens that entity's detail page. The whole list
 * is passed to the adapter as a partial update.
 */
package app.document.chapter;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.document.chapter.PdfChapterTitleViewItem;
import com.fenrozo.business.document.chapter.PdfChapterViewItem;

import app.base.BaseApplication;
import app.feed.presenter.UpdateType;
import app.pdf.data.PdfEntity;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListObserver<T> implements Observer {
   public final PdfChapterFragment fragment;

   @Override
   public void onChanged(Object o) {
      List list = (List) o;
      List itemList = new ArrayList<>();
      // The header is added only when there is at least one chapter, so an empty result gives an
      // empty adapter list.
      if (!list.isEmpty()) {
         itemList.add(new PdfChapterTitleViewItem(this.fragment.title, BaseApplication.Companion.getInstance().getString(R.string.ig)));
      }

      for (PdfEntity entity : (List<PdfEntity>) list) {
         itemList.add(new PdfChapterViewItem(entity.pdfId, entity.isNew, entity.pdfName, new ChapterDownloadAction(entity, this, itemList)));
      }

      this.fragment.adapter.updateList(itemList, UpdateType.PartUpdate);
   }

   public ChapterListObserver(PdfChapterFragment fragment) {
      this.fragment = fragment;
   }
}
