/*
 * Adapts a RecentChangeListener to the ItemSource interface used by CellChangeDispatcher. The
 * getters rebuild their lists on each call from the listener's current history items. The three
 * setters ignore the list they receive and instead push an UPDATE with a snapshot of that history
 * to the listener. getSeasons always returns the empty list, so this source offers no PDF entries.
 */
package app.home.recent;

import f.a.b.j.event.ItemSource;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import app.solution.data.SolutionEntity;
import app.solution.data.WatchHistoryEntity;
import app.main.home.recent.feed.FeedViewModelListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class RecentDataSource implements ItemSource {
    public final RecentChangeListener listener;

    @Override
    public List<PdfEntity> getSeasons() {
        return EmptyList.INSTANCE;
    }

    @Override
    public List<AiSolutionEntity> getEpisodes() {
        // Keeps history order and skips entries that have no AI solution.
        Iterable items = ((FeedViewModelListener) listener).outer.getHistoryItems();
        ArrayList<AiSolutionEntity> list = new ArrayList<>();
        for (WatchHistoryEntity entity : (Iterable<WatchHistoryEntity>) items) {
            AiSolutionEntity ai = entity.aiSolutionEntity;
            if (ai != null) {
                list.add(ai);
            }
        }
        return list;
    }

    @Override
    public List<SolutionDetail> getMovies() {
        // Returns every detail reached through a solution first, then every direct itemEntity,
        // each group in history order. History [H1 with solution detail D1, H2 with item D2, H3
        // with solution detail D3 and item D4] yields [D1, D3, D2, D4].
        List<SolutionDetail> list = new ArrayList<>();
        Iterable items = ((FeedViewModelListener) listener).outer.getHistoryItems();
        Collection fromSolutions = new ArrayList<>();
        for (WatchHistoryEntity entity : (Iterable<WatchHistoryEntity>) items) {
            SolutionEntity solution = entity.solutionEntity;
            SolutionDetail detail;
            if (solution != null) {
                detail = solution.solutionItemEntity;
            } else {
                detail = null;
            }
            if (detail != null) {
                fromSolutions.add(detail);
            }
        }
        list.addAll(fromSolutions);
        Iterable items2 = ((FeedViewModelListener) listener).outer.getHistoryItems();
        Collection fromItems = new ArrayList<>();
        for (WatchHistoryEntity entity : (Iterable<WatchHistoryEntity>) items2) {
            SolutionDetail item = entity.itemEntity;
            if (item != null) {
                fromItems.add(item);
            }
        }
        list.addAll(fromItems);
        return list;
    }

    @Override
    public void setEpisodes(List<PdfEntity> list) {
        RecentChangeListener target = listener;
        RecentChangeType type = RecentChangeType.UPDATE;
        // toList copies the history, so the listener gets a list that later changes to the history
        // do not alter.
        List updated = CollectionsKt.toList((Iterable) ((FeedViewModelListener) target).outer.getHistoryItems());
        ((FeedViewModelListener) target).onRecentChange(type, updated);
    }

    @Override
    public void setMovies(List<SolutionDetail> list) {
        RecentChangeListener target = listener;
        RecentChangeType type = RecentChangeType.UPDATE;
        List updated = CollectionsKt.toList((Iterable) ((FeedViewModelListener) target).outer.getHistoryItems());
        ((FeedViewModelListener) target).onRecentChange(type, updated);
    }

    @Override
    public void setSeasons(List<AiSolutionEntity> list) {
        RecentChangeListener target = listener;
        RecentChangeType type = RecentChangeType.UPDATE;
        List updated = CollectionsKt.toList((Iterable) ((FeedViewModelListener) target).outer.getHistoryItems());
        ((FeedViewModelListener) target).onRecentChange(type, updated);
    }

    public RecentDataSource(RecentChangeListener listener) {
        this.listener = listener;
    }
}
