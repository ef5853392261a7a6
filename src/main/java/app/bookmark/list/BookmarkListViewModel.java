/*
 * Backs the bookmark list screen. It loads pages of bookmarks from two item sources, turns each
 * BookmarkItemEntity into a list row, and publishes rows, page state, refresh state and footer
 * state through LiveData. initFromArguments must run first: it creates both sources and the
 * CellCollectHandler, registers that handler and starts loadData(true). Without it, loadData and
 * loadNextPage find no sources and end by setting the footer to ERROR. The items field holds the
 * entities behind the rows and is what click lambdas, removeBookmark, openSolutionDetail and
 * getPreloadInfo search. Changes pushed through pagerListener replace items and rebuild every row,
 * and onCleared disposes subscriptions and unregisters the handler.
 */
package app.bookmark.list;

import android.os.Bundle;
import android.widget.Toast;

import app.base.BaseApplication;
import app.bookcollection.subject.select.CellCollectHandler;
import app.bookcollection.subject.select.CellListHost;
import app.bookmark.db.BookmarkItemEntity;
import app.bookmark.model.BookmarkPage;
import app.bookmark.repository.BookmarkItemSource;
import app.bookmark.repository.BookmarkItemSourceImpl;
import app.bookmark.repository.BookmarkRepository;
import app.obdalia.ObdaLiaEntity;
import tracking.report.EventReporter;
import app.common.result.ExecutorHub;
import app.config2.LegendSettingsKt;
import app.feed.card.PopupConfig;
import app.feed.card.PopupOption;
import app.feed.presenter.AdapterItem;
import app.item.data.SolutionDetail;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.solution.SolutionDetailParams;
import app.time.TimeFormatter;
import app.toast.ToastUtils;
import app.video.preload.PreloadInfo;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;
import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;
import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.ss.ttvideoengine.model.VideoRef;

import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.ranges.RangesKt;

/**
 * 我的收藏-收藏列表
 */
public final class BookmarkListViewModel extends ViewModel {

  /**
   * Holds each subscription made by loadData and loadNextPage; onCleared clears it, which disposes
   * them so their callbacks stop.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Tab type read from the arguments bundle. A value of 1 makes the local source and the change
   * handler cover types 1 and 2 together; any other value covers only itself.
   */
  public int tabType = 1;

  /**
   * Subject filter from the arguments. When it is 0, rows look up a subject name for their label.
   * It is also the fallback subject for tracking when an entity has none.
   */
  public int subjectId;
  /**
   * Entities behind the current rows. It is replaced on each full load and each pushed change,
   * extended by loadNextPage, and searched by item type and id.
   */
  public List<BookmarkItemEntity> items = new ArrayList<>();
  /**
   * Source for loadFirstPage and for paging through loadPage(currentPage.offset); built as a
   * BookmarkItemSourceImpl in initFromArguments.
   */
  public BookmarkItemSource primaryRepository;
  /**
   * BookmarkRepository built with the tab's type array. It is read only on a first load, where its
   * page is emitted before the primary one.
   */
  public BookmarkItemSource secondaryRepository;
  /**
   * Last page that arrived without an error. Its offset is where loadNextPage continues, and while
   * it is null loadNextPage fetches nothing.
   */
  public BookmarkPage currentPage;
  /**
   * Registered with pagerListener in initFromArguments and unregistered in onCleared.
   */
  public CellCollectHandler bookmarkPager;
  /**
   * Receives list changes from bookmarkPager. The list is copied, so later edits to items, such as
   * removeAll in refreshItems, leave the passed list unchanged; then every row is rebuilt.
   */
  public final CellListHost pagerListener = new BookmarkListScreen(this) {
    @Override public void onItemsChanged(List<BookmarkItemEntity> list) {
      items = new ArrayList<>(list);
      refreshItems();
    }
  };

  /**
   * Rows plus a flag published with them. The flag is true when the rows replace an empty list
   * (refreshItems) or differ from the previous rows (loadData), and false for appended pages.
   */
  public final MutableLiveData<Pair<List<AdapterItem>, Boolean>> itemsLiveData = new MutableLiveData<>();
  /**
   * Whole-page state (LOADING, CONTENT, EMPTY or ERROR), set by loadData and updateContentState.
   */
  public final MutableLiveData<PageContentState> pageStateLiveData = new MutableLiveData<>();
  /**
   * First-load and refresh progress; the FIRST_ variants are chosen when loadData runs with
   * isFirstLoad.
   */
  public final MutableLiveData<RefreshState> loadingStateLiveData = new MutableLiveData<>();
  /**
   * Footer state for paging: LOADING, PAGING, NO_MORE, HIDE or ERROR.
   */
  public final MutableLiveData<LoadMoreState> viewStateLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> toggleStateLiveData = new MutableLiveData<>();

  /**
   * Set through setListener; ItemActionCallback casts it to ViewModelCallback to read the tab-all
   * flag.
   */
  public TabProvider tabProvider;
  /**
   * Tracking context passed to reports and to unCollectSolution; set to null in onCleared.
   */
  public TrackHandler trackingPage;

  /**
   * Marker type with no methods; ItemActionCallback treats any implementation as a
   * ViewModelCallback.
   */
  public interface TabProvider {
  }

  /**
   * Passes items and HasSolutionFilter to CollectionsKt.removeAll, then builds the rows from items as they
   * stand after that call. It publishes them and recomputes the page state.
   */
  public final void refreshItems() {
    // Drops entries whose solution, formula or PDF reports collected as false, before any rows are
    // built from items.
    CollectionsKt.removeAll(items, HasSolutionFilter.INSTANCE);

    List<AdapterItem> listItems = toListItems(items);
    Pair<List<AdapterItem>, Boolean> collection = itemsLiveData.getValue();
    // True when itemsLiveData.getValue() gives null, a pair with a null list, or an empty list.
    boolean isFirst = collection == null || collection.getFirst() == null || (collection.getFirst().isEmpty());
    itemsLiveData.setValue(new Pair<>(listItems, isFirst));

    LoadMoreState loadMoreState = viewStateLiveData.getValue();
    // A footer at HIDE becomes NO_MORE once rows are published; other footer states are left as
    // they are.
    if (listItems.size() >= 0 && loadMoreState == LoadMoreState.HIDE) {
      viewStateLiveData.setValue(LoadMoreState.NO_MORE);
    }
    // Runs after items has been filtered, so EMPTY shows when the last entry was dropped.
    updateContentState();
  }

  /**
   * Reports a video_impression event for a course video. The subject is the entity's own or, when
   * that is null, this list's subjectId.
   */
  public final void trackVideoImpression(ObdaLiaEntity entity) {
    TrackEvent event = TrackEvent.create("video_impression");
    event.put("video_id", entity.videoId);
    event.put("video_type", "course");
    event.put("chapter_id", entity.chapterId);
    Integer subjectVal = entity.subject;
    int subject;
    if (subjectVal != null) {
      subject = subjectVal.intValue();
    } else {
      subject = subjectId;
    }
    event.put("subject", subject);

    EventReporter.report(trackingPage, event);
  }

  /**
   * Finds the entity by type and id in items and asks IBookmarkService to uncollect it, with
   * tracking params built for its type. items itself is not changed here.
   */
  public final void removeBookmark(long itemId, int type) {
    try {
      final BookmarkItemEntity entity =
          CollectionsKt.firstOrNull(items, bookmarkItem -> bookmarkItem.itemType == type && bookmarkItem.itemId == itemId);
      // A type and id pair absent from items does nothing.
      if (entity != null) {
        IBookmarkService bookmarkService = ServiceRegistry.getService(IBookmarkService.class);
        switch (entity.itemType) {
          // Course video: fixed type and scene arguments are passed with the videoEntity, and a
          // video_bookmark_click event with is_bookmark_click 0 follows the uncollect call.
          case 5:

            JSONObject videoTrackParams = new JSONObject();
            videoTrackParams.put("item_id", entity.videoEntity != null ? entity.videoEntity.itemId : null);
            videoTrackParams.put("is_video", true);
            videoTrackParams.put("change_type", "del");
            videoTrackParams.put("mark_type", "video");
            int subjectIndex;
            // Subject falls back to subjectId when the video entity or its subject is missing.
            if (entity.videoEntity != null && entity.videoEntity.subject != null) {
              subjectIndex = entity.videoEntity.subject.intValue();
            } else {
              subjectIndex = subjectId;
            }
            videoTrackParams.put("subject", subjectIndex);

            ServiceRegistry.getService(IBookmarkService.class)
                .unCollectSolution(
                    itemId, 5, 0, 6, entity.videoEntity,
                    videoTrackParams, trackingPage);

            TrackEvent event = TrackEvent.create("video_bookmark_click");
            event.put("video_id", entity.videoEntity != null ? entity.videoEntity.videoId : null);
            event.put("video_type", "course");
            event.put("is_bookmark_click", 0);
            EventReporter.report(trackingPage, event);

            break;
          // Solution: is_video is 1 only when the solution has at least one video model. The
          // subject is the numeric id as a string, or empty.
          case 1:
            JSONObject solutionsParams = new JSONObject();
            solutionsParams.put("item_id", entity.solutionItemEntity != null ? entity.solutionItemEntity.itemId : null);
            solutionsParams.put("is_video",
                entity.solutionItemEntity != null && entity.solutionItemEntity.videos != null && !entity.solutionItemEntity.videos.isEmpty() ? 1 : 0);
            solutionsParams.put("mark_type", "solutions");
            String subject =
                entity.solutionItemEntity != null && entity.solutionItemEntity.subjectId != null ? String.valueOf(entity.solutionItemEntity.subjectId.intValue()) : "";
            solutionsParams.put("subject", subject);
            solutionsParams.put("change_type", "del");
            bookmarkService.unCollectSolution(
                itemId, type, entity.sourceType, entity.sceneType, entity.solutionItemEntity,
                solutionsParams, trackingPage);
            break;
          case 3:
            JSONObject aiParams = new JSONObject();
            aiParams.put("item_id", entity.aiFormula != null ? entity.aiFormula.formulaId : null);
            aiParams.put("is_video", 0);
            aiParams.put("mark_type", "solutions");
            aiParams.put("subject", entity.pdfEntity != null && entity.pdfEntity.subject != null ? entity.pdfEntity.subject : "");
            aiParams.put("change_type", "del");
            bookmarkService.unCollectSolution(
                itemId, type, entity.sourceType, entity.sceneType, entity.aiFormula,
                aiParams, trackingPage);
            break;
          // PDF: item_id is the PDF id, and subject is the literal math.
          case 4:
            JSONObject pdfParams = new JSONObject();
            pdfParams.put("item_id", entity.pdfEntity != null ? entity.pdfEntity.pdfId : null);
            pdfParams.put("is_video", 0);
            pdfParams.put("mark_type", "pdf");
            pdfParams.put("subject", "math");
            pdfParams.put("change_type", "del");

            bookmarkService.unCollectSolution(
                itemId, type, entity.sourceType, entity.sceneType, entity.pdfEntity,
                pdfParams, trackingPage);
            break;
          // Other types are found but nothing is sent for them.
          default:
            break;
        }
      }
    } catch (Throwable throwable) {
      // Any exception, including the checked JSONException from JSONObject.put, is rethrown
      // unchanged without being declared.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Opens the full-screen player only when the entity carries a video model. A null cover or title
   * is sent as an empty string, and chapter_id is sent as text.
   */
  public final void playVideo(ObdaLiaEntity entity) {
    final String videoModel = entity.videoModel;
    if (videoModel != null) {
      EventParams eventParams = new EventParams();
      final int subjectVal;
      if (entity.subject != null) {
        subjectVal = entity.subject.intValue();
      } else {
        subjectVal = subjectId;
      }
      eventParams.values.put("subject", subjectVal);
      final String chapterId = String.valueOf(entity.chapterId);
      eventParams.values.put("chapter_id", chapterId);

      ISolutionService solutionService = ServiceRegistry.getService(ISolutionService.class);
      solutionService
          .playVideoFullScreenByVideoModel(
              entity.itemId, videoModel, entity.coverUrl != null ? entity.coverUrl : "", entity.title != null ? entity.title : "", false,
              entity.lastWatchAt, "course", eventParams);
    }
  }

  /**
   * Routes one bookmark to its detail screen by type. Formulas and ordinary solutions go through
   * ISolutionService; PDFs and practice-scene solutions go through routes. A type and id pair
   * missing from items opens nothing.
   */
  public final void openSolutionDetail(long itemId, int type) {
    final BookmarkItemEntity bookmark = CollectionsKt.firstOrNull(items, it -> it.itemType == type && it.itemId == itemId);
    if (bookmark != null) {
      Bundle bundle = new Bundle();
      switch (bookmark.itemType) {
        // Formula: the aiFormula is the only detail passed.
        case 3:
          ISolutionService solutionService2 = ServiceRegistry.getService(ISolutionService.class);
          SolutionDetailParams param2 =
              new SolutionDetailParams(
                  bookmark.aiFormula, null, null, null, null, null, null, null, null, null, null, null, null, null, 16382);
          solutionService2.enterSolutionDetailActivity(BaseApplication.Companion.getInstance(), param2);
          return;
        // PDF: the entity is passed as a Parcelable under pdf_info_entity to the pdf_detail route.
        case 4:
          bundle.putParcelable("pdf_info_entity", bookmark.pdfEntity);
          RouteBuilder pdfRoute = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//document/pdf_detail");
          pdfRoute.intent.putExtras(bundle);
          pdfRoute.open();
          return;
        default:
          // A type 1 entry in scene 5 opens the single practice explanation, passing only the item
          // id.
          if (bookmark.itemType == 1 && bookmark.sceneType == 5) {
            bundle.putLong("practice_item_id", bookmark.itemId);
            RouteBuilder practiceRoute =
                RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//practice/explanation_single");
            practiceRoute.intent.putExtras(bundle);
            practiceRoute.open();
            return;
          }
          // Any other type, including type 5, opens solution detail with solutionItemEntity and
          // sourceType.
          ISolutionService solutionService = ServiceRegistry.getService(ISolutionService.class);
          SolutionDetailParams param =
              new SolutionDetailParams(
                  bookmark.solutionItemEntity, null, null, null, bookmark.sourceType, null, null, null, null, null, null, null, null,
                  null, 16366);
          solutionService.enterSolutionDetailActivity(BaseApplication.Companion.getInstance(), param);
          return;
      }
    }
  }

  /**
   * Returns what to preload for the entry at position, or null in three cases: the debug switch is
   * off, the position is outside items, or the entity has no non-empty first video model.
   */
  public final PreloadInfo getPreloadInfo(int position) {
    if (!ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable()) {
      return null;
    }
    BookmarkItemEntity entity = CollectionsKt.getOrNull(items, position);
    if (entity != null) {
      SolutionDetail solution = entity.solutionItemEntity;
      if (solution != null && solution.videos != null) {
        String videoModel = CollectionsKt.firstOrNull(solution.videos);
        if (videoModel != null && videoModel.length() > 0) {
          String preloadTag = LegendSettingsKt.getVideoSettings().getPreloadResolution();
          Long size = solution.preloadSize;
          long preloadSize;
          // A missing or non-positive preloadSize uses the configured default. For example,
          // preloadSize 0 takes the default, and a default of 800 with a maximum of 500 ends as
          // 500.
          if (size != null && size.longValue() > 0L) {
            preloadSize = size;
          } else {
            preloadSize = LegendSettingsKt.getVideoSettings().getPreloadDefaultSize();
          }
          // Caps the preload size at the configured maximum
          long limitedSize = RangesKt.coerceAtMost(preloadSize, LegendSettingsKt.getVideoSettings().getPreloadMaxSize());
          return new PreloadInfo(videoModel, preloadTag, limitedSize);
        }
      }
    }
    return null;
  }

  /**
   * Builds one row per entity, except a type 5 entity without videoEntity, which yields none. Each
   * row gets a popup with one option whose action removes that bookmark. Row ids join type and id
   * as text, so type 1 with id 42 becomes 142. Click lambdas search the items field for that id at
   * click time, not items1.
   */
  public final List<AdapterItem> toListItems(List<BookmarkItemEntity> items1) {
    try {
      List<AdapterItem> newData = new ArrayList<>();
      int index = 0;
      for (BookmarkItemEntity entity : items1) {
        int nextIndex = index + 1;
        // index only counts entities to guard against overflow; it does not reach any row.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        String id = entity.itemType + "" + entity.itemId;

        PopupConfig popupConfig =
            new PopupConfig(
                Collections.singletonList(new PopupOption(EventReporter.getString(app.homework.solve.R.string.fr))),
                new ItemActionCallback(entity, BookmarkListViewModel.this, newData));

        String title = "";
        String subtitle = "";
        String type = null;
        String typeToolTip = null;
        boolean isVideo = false;
        Function1<SolutionVideoViewItem, Unit> solutionVideoViewItem = null;
        Function1<SolutionTextViewItem, Unit> solutionTextViewItem = null;

        int itemBzType = entity.itemType;
        switch (itemBzType) {
          // Solution: a non-empty first video model makes a video row, with the video's duration
          // as subtitle.
          case 1:
            String videoModel = null;
            if (entity.solutionItemEntity != null && entity.solutionItemEntity.videos != null) {
              videoModel = CollectionsKt.firstOrNull(entity.solutionItemEntity.videos);
            }
            if (videoModel != null && videoModel.length() > 0) {
              VideoRef videoRef = new VideoRef();
              // The video model is parsed as JSON; a malformed string throws JSONException, which
              // the catch below rethrows.
              videoRef.extractFields(new JSONObject(videoModel));
              // The duration is multiplied by 1000 before formatting, so 90 becomes 90000.
              subtitle = TimeFormatter.formatDuration(Long.valueOf(videoRef.mVideoDuration * 1000L));
              isVideo = true;
            }
            title = entity.solutionItemEntity != null
                && entity.solutionItemEntity.itemBundler != null
                && entity.solutionItemEntity.itemBundler.content != null
                ? entity.solutionItemEntity.itemBundler.content
                : "";
            // With subjectId 0, the label is the subject name looked up by id (102 when none) and
            // the subject text becomes the tooltip. Otherwise the subject text is the label and
            // there is no tooltip.
            if (subjectId == 0) {
              type = ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(
                  entity.solutionItemEntity != null && entity.solutionItemEntity.subjectId != null
                      ? entity.solutionItemEntity.subjectId : 102);
              typeToolTip = entity.solutionItemEntity != null && entity.solutionItemEntity.subject != null
                  ? entity.solutionItemEntity.subject
                  : null;
            } else {
              type = entity.solutionItemEntity != null && entity.solutionItemEntity.subject != null
                  ? entity.solutionItemEntity.subject
                  : null;
            }
            // Video rows and text rows take different callback types, so only the one matching
            // isVideo is set.
            if (isVideo) {
              solutionVideoViewItem = solutionViewItem -> {
                final BookmarkItemEntity entity2 =
                    CollectionsKt.firstOrNull(items, it -> Intrinsics.areEqual(solutionViewItem.getId(), it.itemType + "" + it.itemId));
                if (entity2 != null) {
                  openSolutionDetail(entity2.itemId, entity2.itemType);
                }
                return Unit.INSTANCE;
              };
            } else {
              solutionTextViewItem = solutionViewItem -> {
                final BookmarkItemEntity entity2 =
                    CollectionsKt.firstOrNull(items, it -> Intrinsics.areEqual(solutionViewItem.getId(), it.itemType + "" + it.itemId));
                if (entity2 != null) {
                  openSolutionDetail(entity2.itemId, entity2.itemType);
                }
                return Unit.INSTANCE;
              };
            }
            break;

          // Course video: the row is an ObdaLiaViewItem with a play action and a callback that
          // tracks an impression. continue skips the generic row built below.
          case 5:
            if (entity.videoEntity != null) {
              final ObdaLiaEntity videoEntity = entity.videoEntity;
              final ObdaLiaViewItem obdaLiaViewItem =
                  new ObdaLiaViewItem(videoEntity, new PlayVideoAction(videoEntity, popupConfig, BookmarkListViewModel.this, newData), new BookmarkToggleCallback(videoEntity, popupConfig, BookmarkListViewModel.this, newData), true, popupConfig);
              newData.add(obdaLiaViewItem);
            }
            index = nextIndex;
            continue;

          // Formula: always a text row titled with the formula text; the subject label appears
          // only when subjectId is 0.
          case 3:
            title = entity.aiFormula != null && entity.aiFormula.formulaText != null ? entity.aiFormula.formulaText : "";
            type = subjectId == 0 ? ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(102) : null;

            solutionTextViewItem = solutionViewItem -> {
              final BookmarkItemEntity entity2 =
                  CollectionsKt.firstOrNull(items, it -> Intrinsics.areEqual(solutionViewItem.getId(), it.itemType + "" + it.itemId));
              if (entity2 != null) {
                openSolutionDetail(entity2.itemId, entity2.itemType);
              }
              return Unit.INSTANCE;
            };
            break;

          // PDF: the label uses the PDF's subject id, or 102, and is cleared unless subjectId is
          // 0.
          case 4:
            type = ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(
                entity.pdfEntity != null && entity.pdfEntity.subject != null
                    ? entity.pdfEntity.subject : 102);
            if (subjectId != 0) {
              type = null;
            }
            title = entity.pdfEntity != null && entity.pdfEntity.pdfName != null ? entity.pdfEntity.pdfName : "";
            solutionTextViewItem = solutionViewItem -> {
              final BookmarkItemEntity entity2 = CollectionsKt.firstOrNull(items, it -> Intrinsics.areEqual(solutionViewItem.getId(), it.itemType + "" + it.itemId));
              if (entity2 != null) {
                openSolutionDetail(entity2.itemId, entity2.itemType);
              }
              return Unit.INSTANCE;
            };
            break;

          // Other types fall through to a text row with an empty title and no click action.
          default:
            break;
        }

        AdapterItem itemObj;
        if (!isVideo) {
          SolutionTextViewItem cellType =
              new SolutionTextViewItem(
                  id, title, true, type, typeToolTip, false, null, false, false, true, popupConfig, 480);
          cellType.setOnClick(solutionTextViewItem);
          itemObj = cellType;
        } else {
          SolutionVideoViewItem cellType2 =
              new SolutionVideoViewItem(
                  id, title, true, type, typeToolTip, subtitle, false, null, false, false, true, popupConfig, 960);
          cellType2.setOnClick(solutionVideoViewItem);
          itemObj = cellType2;
        }
        newData.add(itemObj);
        index = nextIndex;
      }
      return newData;
    } catch (Throwable throwable) {
      // Rethrows JSON parsing failures unchanged.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Fetches the page after currentPage and appends its rows. The footer goes to LOADING first.
   * With no currentPage, or one with an error, nothing is fetched. Without a primary source the
   * footer ends at ERROR.
   */
  public final void loadNextPage() {
    viewStateLiveData.setValue(LoadMoreState.LOADING);
    if (primaryRepository != null) {
      BookmarkPage page = currentPage;
      if (page != null && page.hasNoError()) {
        Disposable transform1 =
            primaryRepository.loadPage(page.offset)
                .doOnSubscribe(LoadingConsumer.INSTANCE)
                .doFinally(NoOpAction.INSTANCE)
                .subscribe(new Consumer<BookmarkPage>() {
                  @Override public void accept(BookmarkPage bookmarkPage) {
                    BookmarkPage bookmarkPage2 = bookmarkPage;
                    // Appending starts from the rows currently published, or from an empty list
                    // when there are none.
                    Pair<List<AdapterItem>, Boolean> collection = itemsLiveData.getValue();
                    List<AdapterItem> currentData = new ArrayList<>();
                    if (collection != null && collection.getFirst() != null) {
                      currentData = collection.getFirst();
                    }
                    if (bookmarkPage2.hasNoError()) {
                      // Storing the new page moves the offset that the next call uses.
                      currentPage = bookmarkPage2;
                      // Old rows come first, then rows for the new entities; false marks the
                      // change as an append.
                      List<AdapterItem> listItems = EventReporter.plus(currentData, toListItems(bookmarkPage2.entities));
                      itemsLiveData.setValue(new Pair<>(listItems, false));

                      viewStateLiveData.setValue(bookmarkPage2.hasMore() ? LoadMoreState.PAGING : LoadMoreState.NO_MORE);
                      List<BookmarkItemEntity> newItems = bookmarkPage2.entities;
                      // items grows in the same order as the appended rows.
                      items.addAll(newItems);
                    } else {
                      // An error page keeps the rows; the footer hides when there are none and
                      // shows ERROR otherwise.
                      viewStateLiveData.setValue(currentData.isEmpty() ? LoadMoreState.HIDE : LoadMoreState.ERROR);
                    }
                  }
                }, new Consumer<Throwable>() {
                  @Override public void accept(Throwable th) {
                    Throwable th2 = th;
                    Pair<List<AdapterItem>, Boolean> collection = itemsLiveData.getValue();
                    List<AdapterItem> currentData = new ArrayList<>();
                    if (collection != null && collection.getFirst() != null) {
                      currentData = collection.getFirst();
                    }
                    viewStateLiveData.setValue(currentData.isEmpty() ? LoadMoreState.HIDE : LoadMoreState.ERROR);
                    // A thrown failure also shows the toast and reports network_fail.
                    showNetworkError();
                  }
                });
        disposables.add(transform1);
      }
      return;
    }
    viewStateLiveData.setValue(LoadMoreState.ERROR);
  }

  /**
   * Shows a short network-error toast, and reports network_fail only when a tracking context is
   * set.
   */
  public final void showNetworkError() {
    ToastUtils toastUtils = ToastUtils.INSTANCE;
    BaseApplication application = BaseApplication.Companion.getInstance();
    toastUtils.showWithDuration(application, application.getString(app.homework.solve.R.string.a_m), Toast.LENGTH_SHORT);
    TrackHandler page = trackingPage;
    if (page != null) {
      EventReporter.report(page, TrackEvent.create("network_fail"));
    }
  }

  /**
   * Loads the first page and replaces all rows. On a first load, Observable.concat subscribes to
   * the secondary source and then, once that completes, to the primary one; each page emitted
   * replaces the rows. A refresh reads only the primary source. Both sources must be set, or only
   * the footer is set to ERROR.
   */
  public final void loadData(boolean isFirstLoad) {

    //首次加载时依次订阅两个数据源
    if (primaryRepository != null) {
      if (secondaryRepository != null) {
        Observable<BookmarkPage> loadObservable =
            isFirstLoad ?
                Observable.concat(
                    secondaryRepository.loadFirstPage(), primaryRepository.loadFirstPage()) :
                primaryRepository.loadFirstPage();
        Disposable transform1 =
            loadObservable.doOnSubscribe(new Consumer<Disposable>() {
              @Override public void accept(Disposable disposable) {
                // The loading state is set at subscription, before any page arrives; only a first
                // load puts the whole page into LOADING.
                loadingStateLiveData.setValue(isFirstLoad ? RefreshState.FIRST_LOADING : RefreshState.REFRESH_LOADING);
                if (isFirstLoad) {
                  pageStateLiveData.setValue(PageContentState.LOADING);
                }
              }
            }).subscribe(new Consumer<BookmarkPage>() {
              @Override public void accept(BookmarkPage bookmarkPage) {
                BookmarkPage it = bookmarkPage;

                if (it.hasNoError()) {
                  currentPage = it;
                  List<AdapterItem> listItems = toListItems(it.entities);
                  Pair<List<AdapterItem>, Boolean> viewLayoutPair = itemsLiveData.getValue();
                  // The flag is true unless the new rows equal the published ones by equals, so a
                  // second page whose rows equal the first is not flagged.
                  boolean isRefresh = !Intrinsics.areEqual(viewLayoutPair != null ? viewLayoutPair.getFirst() : null, listItems);
                  itemsLiveData.setValue(new Pair<>(listItems, isRefresh));
                  viewStateLiveData.setValue(it.hasMore() ? LoadMoreState.PAGING : LoadMoreState.NO_MORE);

                  // items is replaced, not appended, to match the rows just published.
                  items.clear();
                  items.addAll(it.entities);

                  // Only non-local pages are handed to PageDataNotifier on the IO executor.
                  List<BookmarkItemEntity> localDataList = !it.isLocal() ? it.entities : null;
                  if (localDataList != null) {
                    ExecutorHub.INSTANCE.getIo().execute(new PageDataNotifier(localDataList));
                  }

                  Logger.i("BookmarkListViewModel", subjectId + " doOnSuccess:isFirst:" + isFirstLoad);
                  loadingStateLiveData.setValue(isFirstLoad ? RefreshState.FIRST_LOADING_SUCCESS : RefreshState.SUCCESS);
                } else {
                  // A failed local page changes nothing; the method returns before
                  // updateContentState.
                  if (it.isLocal()) {
                    return;
                  }
                  Logger.i("BookmarkListViewModel", subjectId + " doOnServerError:isFirst:" + isFirstLoad);
                  loadingStateLiveData.setValue(isFirstLoad ? RefreshState.FIRST_LOADING_FAIL : RefreshState.FAIL);
                  // The error screen appears only on a first load with no entities; otherwise the
                  // existing rows stay.
                  if (isFirstLoad && items.isEmpty()) {
                    pageStateLiveData.setValue(PageContentState.ERROR);
                  }
                }
                updateContentState();
              }
            }, new Consumer<Throwable>() {
              // An error ends a concatenated stream, so a failure in the local source also skips
              // the primary one.
              @Override public void accept(Throwable th) {
                Logger.i("BookmarkListViewModel", subjectId + " doOnError:isFirst:" + isFirstLoad);
                loadingStateLiveData.setValue(isFirstLoad ? RefreshState.FIRST_LOADING_FAIL : RefreshState.FAIL);
                if (isFirstLoad && items.isEmpty()) {
                  pageStateLiveData.setValue(PageContentState.ERROR);
                }
                showNetworkError();
                updateContentState();
              }
            });
        disposables.add(transform1);
        return;
      }
      viewStateLiveData.setValue(LoadMoreState.ERROR);
      return;
    }
    viewStateLiveData.setValue(LoadMoreState.ERROR);
  }

  public final void setListener(TabProvider tabProvider1) {
    tabProvider = tabProvider1;
  }

  /**
   * Reads tab type and subject from the bundle, builds both sources and the change handler, and
   * starts the first load. Bundle.getInt gives 0 for a missing key, so a missing tab type becomes
   * 0, not the default 1.
   */
  public final void initFromArguments(Bundle bundle) {
    tabType = bundle.getInt("bookmark_bundle_tab_type");
    subjectId = bundle.getInt("bookmark_bundle_subject");

    // Tab 1 covers stored types 1 and 2 together; tab 4, for example, covers only 4.
    Integer[] localTypes = tabType != 1 ? (new Integer[] { tabType }) :
        (new Integer[] { 1, 2 });
    secondaryRepository = new BookmarkRepository(localTypes, subjectId);
    primaryRepository = new BookmarkItemSourceImpl(tabType, subjectId);

    //注册通知
    Integer[] registerTypes = tabType != 1 ? (new Integer[] { tabType }) :
        (new Integer[] { 1, 2 });
    bookmarkPager = new CellCollectHandler(registerTypes, subjectId, pagerListener);
    bookmarkPager.register();

    loadData(true);
  }

  public final void setPageContext(TrackHandler pageContext) {
    trackingPage = pageContext;
  }

  /**
   * Disposes pending loads so no result arrives after clearing, unregisters the change handler and
   * drops the tracking context.
   */
  @Override public void onCleared() {
    disposables.clear();
    CellCollectHandler cellCollectHandler = bookmarkPager;
    if (cellCollectHandler != null) {
      cellCollectHandler.unregister();
    }
    trackingPage = null;
  }

  public final MutableLiveData<Pair<List<AdapterItem>, Boolean>> getItemsLiveData() {
    return itemsLiveData;
  }

  public final MutableLiveData<Boolean> getToggleStateLiveData() {
    return toggleStateLiveData;
  }

  public final MutableLiveData<LoadMoreState> getViewStateLiveData() {
    return viewStateLiveData;
  }

  public final TabProvider getTabProvider() {
    return tabProvider;
  }

  public final int getTabType() {
    return tabType;
  }

  public final MutableLiveData<PageContentState> getPageStateLiveData() {
    return pageStateLiveData;
  }

  public final MutableLiveData<RefreshState> getLoadingStateLiveData() {
    return loadingStateLiveData;
  }

  //收藏列表页面状态
  public final void updateContentState() {
    if (items.isEmpty()) {
      if (pageStateLiveData.getValue() == PageContentState.ERROR) {
        return;
      } else {
        pageStateLiveData.setValue(PageContentState.EMPTY);
      }
    } else {
      pageStateLiveData.setValue(PageContentState.CONTENT);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
