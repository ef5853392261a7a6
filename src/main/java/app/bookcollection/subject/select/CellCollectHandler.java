/*
 * Keeps the bookmark cell list shown by a BookmarkListScreen in step with collect and uncollect
 * events. register adds the provider to CellChangeDispatcher.instance and subscribes this handler
 * to the default EventBus, and unregister removes both; events then arrive on the main thread
 * through onCellChangeEvent. A COLLECT payload is tried as a solution, an AI entry, a PDF and an
 * ObdaLiaEntity in turn. Each kind that passes the scene and subject checks becomes a new cell,
 * which replaces a cell with the same type and id or goes to the front. UNCOLLECT drops matching
 * cells and writes owner.items directly.
 */
package app.bookcollection.subject.select;

import app.bookmark.db.BookmarkItemEntity;
import app.bookmark.list.BookmarkListScreen;
import app.obdalia.ObdaLiaEntity;
import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.CollectPayload;
import f.a.b.j.event.ItemSource;
import f.a.b.j.event.UnCollectPayload;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import kotlin.collections.ArraysKt;
import org.greenrobot.eventbus.EventBus;
import tracking.report.EventReporter;

/**
 * Applies collect/uncollect bus events to the bookmark cell list, filtered by allowed scene ids and type.
 */
public final class CellCollectHandler {

    /**
     * Scene ids a COLLECT payload must carry. ArraysKt.contains boxes the int scene and compares
     * it with equals, so an empty array makes every collect a no-op. UNCOLLECT does not consult
     * this array.
     */
    public final Integer[] allowedIds;
    /**
     * Zero turns the filter off. Otherwise a solution, a PDF or a chapter must have this value as
     * its subject. AI entries are accepted only when this is 0 or 102.
     */
    public final int typeFilter;

    /**
     * Every use casts this to BookmarkListScreen and reads its owner.items, so any other
     * CellListHost implementation throws ClassCastException on the first event or provider call.
     */
    public final CellListHost host;

    public final CellListHost getHost() {
        return host;
    }

    /**
     * Listener handed to CellChangeDispatcher.instance in register and taken back in unregister.
     * It holds no list of its own and reads and redraws through the host's owner.items.
     */
    public final ItemSource provider;

    /**
     * Only stores its arguments and builds the provider; nothing receives events until register is
     * called.
     */
    public CellCollectHandler(Integer[] allowedIds, int typeFilter, CellListHost host) {
        this.allowedIds = allowedIds;
        this.typeFilter = typeFilter;
        this.host = host;

        // The getters build a new list from owner.items on every call. They keep cell order and
        // skip cells that lack that kind of entity, so an empty cell list gives an empty result.
        // Each setter re-renders the screen from the current owner.items.
        this.provider = new ItemSource() {

            // Returns the PdfEntity of each cell that has one. Example: cells [solution, pdf P1,
            // pdf P2] give [P1, P2].
            @Override
            public List<PdfEntity> getSeasons() {
                List<BookmarkItemEntity> cells = ((BookmarkListScreen) CellCollectHandler.this.getHost()).owner.items;
                ArrayList<PdfEntity> holder = new ArrayList<>();
                for (BookmarkItemEntity item : cells) {
                    PdfEntity pdf = item.pdfEntity;
                    if (pdf != null) {
                        holder.add(pdf);
                    }
                }
                return holder;
            }

            // Returns each non-null solutionItemEntity, so only cells holding a solution
            // contribute.
            @Override
            public List<SolutionDetail> getMovies() {
                List<BookmarkItemEntity> cells = ((BookmarkListScreen) CellCollectHandler.this.getHost()).owner.items;
                ArrayList<SolutionDetail> holder = new ArrayList<>();
                for (BookmarkItemEntity item : cells) {
                    SolutionDetail solution = item.solutionItemEntity;
                    if (solution != null) {
                        holder.add(solution);
                    }
                }
                return holder;
            }

            // Gathers the aiFormula of each cell; cells without an AI entry are skipped.
            @Override
            public List<AiSolutionEntity> getEpisodes() {
                List<BookmarkItemEntity> cells = ((BookmarkListScreen) CellCollectHandler.this.getHost()).owner.items;
                ArrayList<AiSolutionEntity> holder = new ArrayList<>();
                for (BookmarkItemEntity item : cells) {
                    AiSolutionEntity ai = item.aiFormula;
                    if (ai != null) {
                        holder.add(ai);
                    }
                }
                return holder;
            }

            // The passed list is not read, so nothing is added or removed before the host is told
            // to redraw.
            @Override
            public void setSeasons(List<AiSolutionEntity> cells) {
                List<BookmarkItemEntity> items = ((BookmarkListScreen) CellCollectHandler.this.getHost()).owner.items;
                ((BookmarkListScreen) host).onItemsChanged(items);
            }

            // As in setSeasons, the argument is unused and owner.items is handed back unchanged.
            @Override
            public void setMovies(List<SolutionDetail> cells) {
                List<BookmarkItemEntity> items = ((BookmarkListScreen) CellCollectHandler.this.getHost()).owner.items;
                ((BookmarkListScreen) host).onItemsChanged(items);
            }

            // Again owner.items, not the cells argument, goes to onItemsChanged.
            @Override
            public void setEpisodes(List<PdfEntity> cells) {
                List<BookmarkItemEntity> items = ((BookmarkListScreen) CellCollectHandler.this.getHost()).owner.items;
                ((BookmarkListScreen) host).onItemsChanged(items);
            }
        };
    }

    /** Bus subscriber — runs on main thread; mutates the bookmark cells list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCellChangeEvent(CellChangeEvent event) {
        // Starts as the host's live list. Each accepted COLLECT block reassigns it to a new
        // ArrayList, so a later block searches a list that already holds the earlier cell. After
        // the COLLECT blocks, onItemsChanged gets current even when no block accepted anything, in
        // which case it is owner.items itself.
        List<BookmarkItemEntity> current = ((BookmarkListScreen) host).owner.items;
        BookmarkItemEntity unit;

        // Any other event type falls to default and changes nothing.
        switch (event.type) {
            case COLLECT:
                CellChangePayload collected = event.payload;
                // A null payload skips all four blocks, and the host still receives the unchanged
                // list.
                if (collected != null) {
                    CollectPayload cs = collected.collectPayload;
                    if (cs != null) {
                        // The scene test is repeated in each of the four blocks; on failure cs is
                        // cleared so the rest of that block is skipped.
                        if (!ArraysKt.contains(allowedIds, cs.scene)) cs = null;
                        if (cs != null) {
                            // A payload of any other class leaves sol null and falls through to
                            // the AI block.
                            SolutionDetail sol = cs.payload instanceof SolutionDetail ? (SolutionDetail) cs.payload : null;
                            if (sol != null) {
                                final boolean ok1;
                                // The null check guards the unboxing of st. A solution with a null
                                // subject is rejected whenever the filter is nonzero.
                                if (typeFilter != 0) {
                                    final Integer st = sol.subjectId;
                                    if (st != null && st == typeFilter) ok1 = true;
                                    else ok1 = false;
                                } else ok1 = true;
                                if (ok1) sol = sol;
                                else sol = null;
                                // Reached only when the payload is a solution whose subject passes
                                // typeFilter.
                                if (sol != null) {
                                    long sid = sol.itemId;
                                    // Source and scene are re-read from collected.collectPayload
                                    // and fall back to 0 only if that field is null at this point.
                                    int src = (collected != null && (cs = collected.collectPayload) != null) ? cs.source : 0;
                                    int scn = (collected != null && (cs = collected.collectPayload) != null) ? cs.scene : 0;
                                    // Cell of item type 1 keyed by the solution's itemId, with the
                                    // solution in its slot and the AI, PDF and ObdaLiaEntity slots
                                    // null.
                                    unit = new BookmarkItemEntity(1, sid, sol, src, scn, 0L, null, null, null, 480);
                                    SolutionDetail pl = unit.solutionItemEntity;
                                    // Marks the cell's solution as collected before the list is
                                    // rebuilt around it.
                                    if (pl != null) pl.collected = true;
                                    // replace an entry with the same type and id, otherwise prepend
                                    int idx = 0;
                                    // Linear scan for the first cell with equal itemType and
                                    // itemId. Example: current [S5, S7], both type 1, and a new
                                    // solution with id 7 stops at idx 1, so replaceAt puts the new
                                    // cell at position 1 and the size stays 2; a new id 9 runs off
                                    // the end and sets idx to -1.
                                    Iterator<BookmarkItemEntity> iterator = current.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            idx = -1;
                                            break;
                                        }
                                        BookmarkItemEntity element = iterator.next();
                                        if (Boolean.valueOf(element.itemType == unit.itemType && element.itemId == unit.itemId)) {
                                            break;
                                        }
                                        idx++;
                                    }
                                    // With no match, current is copied before the insert at 0, so
                                    // owner.items itself is not changed on this path. Example: [A,
                                    // B] plus a new C gives [C, A, B].
                                    List<BookmarkItemEntity> fresh = idx >= 0
                                            ? EventReporter.replaceAt(current, idx, unit)
                                            : new ArrayList<BookmarkItemEntity>(current);
                                    if (idx < 0) {
                                        fresh.add(0, unit);
                                    }
                                    // Whatever list replaceAt returns, current becomes a fresh
                                    // ArrayList, so later blocks and the host always get a list of
                                    // this known type.
                                    ArrayList<BookmarkItemEntity> snapshot = new ArrayList<>(fresh);
                                    current = snapshot;
                                }
                            }
                        }
                    }
                }
                if (collected != null) {
                    CollectPayload cs = collected.collectPayload;
                    if (cs != null) {
                        if (!ArraysKt.contains(allowedIds, cs.scene)) cs = null;
                        if (cs != null) {
                            AiSolutionEntity ai = cs.payload instanceof AiSolutionEntity ? (AiSolutionEntity) cs.payload : null;
                            if (ai != null) {
                                final boolean ok1;
                                // No subject is read from the AI entry; only the filter value
                                // decides, so with typeFilter 3 every AI payload is dropped.
                                if (typeFilter == 0 || typeFilter == 102) ok1 = true;
                                else ok1 = false;
                                if (ok1) ai = ai;
                                else ai = null;
                                if (ai != null) {
                                    long fid = ai.formulaId;
                                    int src = (collected != null && (cs = collected.collectPayload) != null) ? cs.source : 0;
                                    int scn = (collected != null && (cs = collected.collectPayload) != null) ? cs.scene : 0;
                                    // Item type 3 keyed by formulaId, with the entry in the AI
                                    // slot.
                                    unit = new BookmarkItemEntity(3, fid, null, src, scn, 0L, ai, null, null, 416);
                                    AiSolutionEntity pl = unit.aiFormula;
                                    if (pl != null) pl.collected = true;
                                    // replace an entry with the same type and id, otherwise prepend
                                    int idx = 0;
                                    // Same search as in the solution block; a match must also have
                                    // item type 3, so a solution cell with the same numeric id is
                                    // not replaced.
                                    Iterator<BookmarkItemEntity> iterator = current.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            idx = -1;
                                            break;
                                        }
                                        BookmarkItemEntity element = iterator.next();
                                        if (Boolean.valueOf(element.itemType == unit.itemType && element.itemId == unit.itemId)) {
                                            break;
                                        }
                                        idx++;
                                    }
                                    List<BookmarkItemEntity> fresh = idx >= 0
                                            ? EventReporter.replaceAt(current, idx, unit)
                                            : new ArrayList<BookmarkItemEntity>(current);
                                    if (idx < 0) {
                                        fresh.add(0, unit);
                                    }
                                    ArrayList<BookmarkItemEntity> snapshot = new ArrayList<>(fresh);
                                    current = snapshot;
                                }
                            }
                        }
                    }
                }
                if (collected != null) {
                    CollectPayload cs = collected.collectPayload;
                    if (cs != null) {
                        if (!ArraysKt.contains(allowedIds, cs.scene)) cs = null;
                        if (cs != null) {
                            PdfEntity pdf = cs.payload instanceof PdfEntity ? (PdfEntity) cs.payload : null;
                            if (pdf != null) {
                                final boolean ok1;
                                if (typeFilter != 0) {
                                    // A PDF is matched on its subject field; one with a null
                                    // subject passes only when typeFilter is 0.
                                    final Integer pt = pdf.subject;
                                    if (pt != null && pt == typeFilter) ok1 = true;
                                    else ok1 = false;
                                } else ok1 = true;
                                if (ok1) pdf = pdf;
                                else pdf = null;
                                if (pdf != null) {
                                    long pid = pdf.pdfId;
                                    int src = (collected != null && (cs = collected.collectPayload) != null) ? cs.source : 0;
                                    int scn = (collected != null && (cs = collected.collectPayload) != null) ? cs.scene : 0;
                                    // Item type 4 keyed by pdfId, with the PDF in its slot.
                                    unit = new BookmarkItemEntity(4, pid, null, src, scn, 0L, null, pdf, null, 352);
                                    PdfEntity pl = unit.pdfEntity;
                                    if (pl != null) pl.collected = true;
                                    // replace an entry with the same type and id, otherwise prepend
                                    int idx = 0;
                                    Iterator<BookmarkItemEntity> iterator = current.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            idx = -1;
                                            break;
                                        }
                                        BookmarkItemEntity element = iterator.next();
                                        if (Boolean.valueOf(element.itemType == unit.itemType && element.itemId == unit.itemId)) {
                                            break;
                                        }
                                        idx++;
                                    }
                                    List<BookmarkItemEntity> fresh = idx >= 0
                                            ? EventReporter.replaceAt(current, idx, unit)
                                            : new ArrayList<BookmarkItemEntity>(current);
                                    if (idx < 0) {
                                        fresh.add(0, unit);
                                    }
                                    ArrayList<BookmarkItemEntity> snapshot = new ArrayList<>(fresh);
                                    current = snapshot;
                                }
                            }
                        }
                    }
                }
                if (collected != null) {
                    CollectPayload cs = collected.collectPayload;
                    if (cs != null) {
                        if (!ArraysKt.contains(allowedIds, cs.scene)) cs = null;
                        if (cs != null) {
                            // ObdaLiaEntity payloads are the last kind tried before the host is
                            // notified.
                            ObdaLiaEntity ch = cs.payload instanceof ObdaLiaEntity ? (ObdaLiaEntity) cs.payload : null;
                            if (ch != null) {
                                final boolean ok1;
                                if (typeFilter != 0) {
                                    final Integer chSub = ch.subject;
                                    if (chSub != null && chSub == typeFilter) ok1 = true;
                                    else ok1 = false;
                                } else ok1 = true;
                                if (ok1) ch = ch;
                                else ch = null;
                                if (ch != null) {
                                    long cid = ch.itemId;
                                    int src = (collected != null && (cs = collected.collectPayload) != null) ? cs.source : 0;
                                    int scn = (collected != null && (cs = collected.collectPayload) != null) ? cs.scene : 0;
                                    // Item type 5 keyed by the entity's itemId, stored in the last
                                    // entity slot.
                                    unit = new BookmarkItemEntity(5, cid, null, src, scn, 0L, null, null, ch, 224);
                                    ObdaLiaEntity chapterPayload = ch;
                                    // The flag is set on the payload object ch directly instead of
                                    // being read back from the cell as the other blocks do.
                                    chapterPayload.collected = true;
                                    // replace an entry with the same type and id, otherwise prepend
                                    int idx = 0;
                                    Iterator<BookmarkItemEntity> iterator = current.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            idx = -1;
                                            break;
                                        }
                                        BookmarkItemEntity element = iterator.next();
                                        if (Boolean.valueOf(element.itemType == unit.itemType && element.itemId == unit.itemId)) {
                                            break;
                                        }
                                        idx++;
                                    }
                                    List<BookmarkItemEntity> fresh = idx >= 0
                                            ? EventReporter.replaceAt(current, idx, unit)
                                            : new ArrayList<BookmarkItemEntity>(current);
                                    if (idx < 0) {
                                        fresh.add(0, unit);
                                    }
                                    ArrayList<BookmarkItemEntity> snapshot = new ArrayList<>(fresh);
                                    current = snapshot;
                                }
                            }
                        }
                    }
                }
                ((BookmarkListScreen) host).onItemsChanged(current);
                break;
            // Removes every cell whose itemType and itemId both equal the payload's, so duplicates
            // go together; neither allowedIds nor typeFilter is checked here.
            case UNCOLLECT:
                CellChangePayload dropped = event.payload;
                if (dropped != null) {
                    UnCollectPayload u = dropped.unCollectPayload;
                    if (u != null) {
                        final List<BookmarkItemEntity> pruned = current;
                        // Removal is detected by size alone. Example: [A(type 1, id 5), B(type 4,
                        // id 5)] with an uncollect of type 4, id 5 leaves work as [A]; 1 differs
                        // from 2, so owner.items becomes [A].
                        int prevSize = pruned.size();
                        ArrayList<BookmarkItemEntity> work = new ArrayList<>();
                        for (BookmarkItemEntity cellRef : pruned) {
                            if (!(cellRef.itemId == u.itemId && cellRef.itemType == u.itemType)) {
                                work.add(cellRef);
                            }
                        }
                        // only update when something was removed
                        if (work.size() != prevSize) {
                            // Unlike COLLECT, this writes owner.items directly and calls
                            // updateList instead of refresh. A miss leaves the list and the screen
                            // untouched.
                            BookmarkListScreen screen = (BookmarkListScreen) this.host;
                            // A copy of work is stored, then refreshItems redraws from it.
                            screen.owner.items = new ArrayList<>(work);
                            screen.owner.refreshItems();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the provider first, then subscribes to the bus. Any exception is swallowed: a failing
     * addListener skips the bus registration, and a second register makes EventBus throw for an
     * already registered subscriber after addListener has run again, with no sign to the caller.
     */
    public final void register() {
        try {
            CellChangeDispatcher.instance.addListener(provider);
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors register in the same order; an exception from removeListener leaves this handler
     * subscribed to the bus, and the caller is not told.
     */
    public final void unregister() {
        try {
            CellChangeDispatcher.instance.removeListener(provider);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
}
