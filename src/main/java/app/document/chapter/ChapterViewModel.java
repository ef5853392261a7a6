/*
 * Paging view model for the chapters of one PDF group. load must run first: it stores the group
 * id, builds the repository that createDataSource hands to the paging base class, and registers a
 * change callback and an EventBus subscription. onCleared removes both. When an "is new" click
 * event arrives, the matching entity in the current list loses its new flag. The nested callback
 * lets the change dispatcher read the current chapters.
 */
package app.document.chapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.ItemSource;
import app.events.document.DocumentIsNewClickEvent;
import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.PagingBaseViewModel;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import tracking.report.EventReporter;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterViewModel extends PagingBaseViewModel<PdfEntity> {
   public Long groupId;
   public PdfChapterRepository dataSource;
   public final ChapterViewModel.ChapterRepositoryCallback dataSourceCallback = new ChapterViewModel.ChapterRepositoryCallback();

   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public final void onIsNewClick(DocumentIsNewClickEvent event) {
      // The list value is null until the first page arrives; in that case the event changes no
      // entity but is still reported below.
      List list = (List) this.getListState().getValue();
      if (list != null) {
         Iterator iterator = list.iterator();

         Object found;
         while (true) {
            if (iterator.hasNext()) {
               Object next = iterator.next();
               // Entities are matched on pdfId with a null-tolerant equality; the loop stops at
               // the first match, so if two entries share an id, only the first is updated.
               if (!Intrinsics.areEqual(((PdfEntity) next).pdfId, event.pdfId)) {
                  continue;
               }

               found = next;
               break;
            }

            found = null;
            break;
         }

         PdfEntity target = (PdfEntity) found;
         if (target != null) {
            // The entity is changed in place and no new list is posted, so rows only show the
            // change when they are bound again.
            target.isNew = false;
         }
      }

      // Runs whether or not an entity matched.
      EventReporter.report(this.getListState());
   }

   public final void load(long groupId) {
      this.groupId = groupId;
      this.dataSource = new PdfChapterRepository(this.groupId);
      CellChangeDispatcher.instance.addListener(this.dataSourceCallback);
      // Unregistering first keeps a repeated load from registering the same subscriber twice,
      // which EventBus rejects with an exception.
      EventBus.getDefault().unregister(this);
      EventBus.getDefault().register(this);
   }

   @Override
   public void onCleared() {
      CellChangeDispatcher.instance.removeListener(this.dataSourceCallback);
      EventBus.getDefault().unregister(this);
   }

   @Override
   public PagedDataSource<PdfEntity> createDataSource() {
      // Null until load has run, so refresh must not be called before load.
      return this.dataSource;
   }

   /**
    * Adapter for the change dispatcher: only getSeasons carries data; the other getters return
    * empty lists and the setters ignore their input.
    */
   public final class ChapterRepositoryCallback implements ItemSource {
      @Override
      public List<AiSolutionEntity> getEpisodes() {
         return (List) EmptyList.INSTANCE;
      }

      @Override
      public List<SolutionDetail> getMovies() {
         return (List) EmptyList.INSTANCE;
      }

      @Override
      public void setSeasons(List<AiSolutionEntity> seasons) {
      }

      @Override
      public void setMovies(List<SolutionDetail> movies) {
      }

      @Override
      public List<PdfEntity> getSeasons() {
         List<PdfEntity> list = new ArrayList<>();
         // Copies the current list into a new ArrayList, so callers may change the result without
         // touching the view model's state; if no list is loaded yet, the result is empty.
         Iterable iterable = (List) ChapterViewModel.this.getListState().getValue();
         if (iterable != null) {
            for (PdfEntity entity : (Iterable<PdfEntity>) iterable) {
               list.add(entity);
            }
         }

         return list;
      }

      @Override
      public void setEpisodes(List<PdfEntity> episodes) {
      }
   }
}
