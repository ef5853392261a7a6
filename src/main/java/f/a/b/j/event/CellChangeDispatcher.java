/*
 * Keeps registered item lists in step with collect, uncollect, progress and item-action changes. A
 * single instance is registered with the default EventBus when the class loads, and it receives
 * each CellChangeEvent on the main thread. For each event it walks every registered ItemSource and
 * finds the items whose id equals the event's id. It changes those objects in place and passes
 * just that subset back through the source's setter. Sources join and leave through one shared
 * static list. ADD_RECENT events and any other types change nothing.
 */
package f.a.b.j.event;

import app.item.data.ItemActionEntity;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public final class CellChangeDispatcher {

    /**
     * The one instance built in the static block; it is the object EventBus calls when an event is
     * posted.
     */
    public static final CellChangeDispatcher instance;
    /**
     * Registered sources in insertion order; every event is applied to each entry in turn.
     */
    public static final List<ItemSource> listeners;

    // Each source gets back only the items that matched the event, and only when there are any.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCellChangeListener(CellChangeEvent event) {
        // Each case reads only the payload field that belongs to its event type; if the payload
        // itself or that field is null, the case does nothing.
        switch (event.type) {
            case COLLECT: {
                CollectPayload collectPayload = event.payload != null ? event.payload.collectPayload : null;
                if (collectPayload != null) {
                    // One itemId is matched against three different fields: SolutionDetail.itemId,
                    // AiSolutionEntity.formulaId and PdfEntity.pdfId. For example, itemId 42 marks
                    // every movie with itemId 42, every AI solution with formulaId 42 and every
                    // PDF with pdfId 42, and each group goes to its own setter.
                    for (ItemSource listener : listeners) {
                        List<SolutionDetail> solutions = new ArrayList<>();
                        for (SolutionDetail solution : listener.getMovies()) {
                            if (solution.itemId == collectPayload.itemId) {
                                solutions.add(solution);
                            }
                        }
                        if (!solutions.isEmpty()) {
                            for (SolutionDetail solutionDetail : solutions) {
                                // The flag is set on the same objects the getter returned, before
                                // the setter is called.
                                solutionDetail.collected = true;
                            }
                            listener.setMovies(solutions);
                        }
                        List<AiSolutionEntity> aiSolutions = new ArrayList<>();
                        // AI-solution matches are read from getEpisodes and handed back through
                        // setSeasons.
                        for (AiSolutionEntity solution : listener.getEpisodes()) {
                            // A null formulaId never matches, and checking it first avoids
                            // unboxing a null Long.
                            Long formulaId = solution.formulaId;
                            if (formulaId != null && formulaId.longValue() == collectPayload.itemId) {
                                aiSolutions.add(solution);
                            }
                        }
                        if (!aiSolutions.isEmpty()) {
                            for (AiSolutionEntity aiSolutionEntity : aiSolutions) {
                                aiSolutionEntity.collected = true;
                            }
                            listener.setSeasons(aiSolutions);
                        }
                        List<PdfEntity> pdfs = new ArrayList<>();
                        // PDF matches are read from getSeasons and handed back through
                        // setEpisodes.
                        for (PdfEntity pdf : listener.getSeasons()) {
                            Long pdfId = pdf.pdfId;
                            if (pdfId != null && pdfId.longValue() == collectPayload.itemId) {
                                pdfs.add(pdf);
                            }
                        }
                        if (!pdfs.isEmpty()) {
                            for (PdfEntity pdfEntity : pdfs) {
                                pdfEntity.collected = true;
                            }
                            listener.setEpisodes(pdfs);
                        }
                    }
                }
                break;
            }
            // Uses the same three matches as COLLECT but clears the collected flag instead of
            // setting it.
            case UNCOLLECT: {
                UnCollectPayload unCollectPayload = event.payload != null ? event.payload.unCollectPayload : null;
                if (unCollectPayload != null) {
                    for (ItemSource listener : listeners) {
                        List<SolutionDetail> solutions = new ArrayList<>();
                        for (SolutionDetail solution : listener.getMovies()) {
                            if (solution.itemId == unCollectPayload.itemId) {
                                solutions.add(solution);
                            }
                        }
                        if (!solutions.isEmpty()) {
                            for (SolutionDetail solutionDetail : solutions) {
                                solutionDetail.collected = false;
                            }
                            listener.setMovies(solutions);
                        }
                        List<AiSolutionEntity> aiSolutions = new ArrayList<>();
                        for (AiSolutionEntity solution : listener.getEpisodes()) {
                            Long formulaId = solution.formulaId;
                            if (formulaId != null && formulaId.longValue() == unCollectPayload.itemId) {
                                aiSolutions.add(solution);
                            }
                        }
                        if (!aiSolutions.isEmpty()) {
                            for (AiSolutionEntity aiSolutionEntity : aiSolutions) {
                                aiSolutionEntity.collected = false;
                            }
                            listener.setSeasons(aiSolutions);
                        }
                        List<PdfEntity> pdfs = new ArrayList<>();
                        for (PdfEntity pdf : listener.getSeasons()) {
                            Long pdfId = pdf.pdfId;
                            if (pdfId != null && pdfId.longValue() == unCollectPayload.itemId) {
                                pdfs.add(pdf);
                            }
                        }
                        if (!pdfs.isEmpty()) {
                            for (PdfEntity pdfEntity : pdfs) {
                                pdfEntity.collected = false;
                            }
                            listener.setEpisodes(pdfs);
                        }
                    }
                }
                break;
            }
            case PROGRESS: {
                ProgressPayload progressPayload = event.payload != null ? event.payload.progressPayload : null;
                if (progressPayload != null) {
                    for (ItemSource listener : listeners) {
                        List<SolutionDetail> solutions = new ArrayList<>();
                        for (SolutionDetail solution : listener.getMovies()) {
                            // An item whose itemId is absent from the map keeps its current grade.
                            if (progressPayload.map.containsKey(solution.itemId)) {
                                solutions.add(solution);
                            }
                        }
                        // Only movies are updated here; AI solutions and PDFs keep their state.
                        if (!solutions.isEmpty()) {
                            for (SolutionDetail solutionDetail : solutions) {
                                // Grade is overwritten with the map's value for that id; for
                                // example, the map {7=3} sets grade 3 on every movie whose itemId
                                // is 7.
                                solutionDetail.grade = progressPayload.map.get(solutionDetail.itemId);
                            }
                            listener.setMovies(solutions);
                        }
                    }
                }
                break;
            }
            case ITEM_ACTION: {
                ItemActionPayload itemActionPayload = event.payload != null ? event.payload.itemActionPayload : null;
                if (itemActionPayload != null) {
                    for (ItemSource listener : listeners) {
                        // actionItemType 1 targets movies and 2 targets AI solutions; any other
                        // value leaves this source unchanged.
                        switch (itemActionPayload.actionItemType) {
                            case 1: {
                                List<SolutionDetail> solutions = new ArrayList<>();
                                for (SolutionDetail detail : listener.getMovies()) {
                                    // Ids are compared as text: the numeric id is turned into its
                                    // decimal string, so payload id "42" matches 42 but "042" does
                                    // not.
                                    if (Intrinsics.areEqual(String.valueOf(detail.itemId), itemActionPayload.itemId)) {
                                        solutions.add(detail);
                                    }
                                }
                                if (!solutions.isEmpty()) {
                                    for (SolutionDetail solutionDetail : solutions) {
                                        ItemActionEntity itemAction = solutionDetail.itemAction;
                                        // An existing ItemActionEntity is updated in place; a new
                                        // one is created only when the item has none.
                                        if (itemAction != null) {
                                            itemAction.action = itemActionPayload.actionType;
                                        } else {
                                            solutionDetail.itemAction = new ItemActionEntity(itemActionPayload.actionType);
                                        }
                                    }
                                    listener.setMovies(solutions);
                                }
                                break;
                            }
                            case 2: {
                                List<AiSolutionEntity> aiSolutions = new ArrayList<>();
                                for (AiSolutionEntity episode : listener.getEpisodes()) {
                                    // Uses the same text comparison as the movie branch, applied
                                    // to formulaId.
                                    if (Intrinsics.areEqual(String.valueOf(episode.formulaId), itemActionPayload.itemId)) {
                                        aiSolutions.add(episode);
                                    }
                                }
                                if (!aiSolutions.isEmpty()) {
                                    for (AiSolutionEntity aiSolutionEntity : aiSolutions) {
                                        ItemActionEntity itemAction = aiSolutionEntity.itemAction;
                                        if (itemAction != null) {
                                            itemAction.action = itemActionPayload.actionType;
                                        } else {
                                            aiSolutionEntity.itemAction = new ItemActionEntity(itemActionPayload.actionType);
                                        }
                                    }
                                    // Matched AI solutions go back through setSeasons, as they do
                                    // in COLLECT.
                                    listener.setSeasons(aiSolutions);
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
            // ADD_RECENT events reach this branch and change nothing.
            default:
                break;
        }
    }

    public final void addListener(ItemSource listener) {
        // The contains check uses equals, so adding the same source twice keeps one entry and that
        // source is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(ItemSource listener) {
        // Removes one matching entry; a source that was never added leaves the list as it is.
        listeners.remove(listener);
    }

    static {
        // Runs once, on first use of the class; the list is assigned before registration so the
        // handler has a list to iterate as soon as it can be called.
        CellChangeDispatcher dispatcher = new CellChangeDispatcher();
        instance = dispatcher;
        listeners = new ArrayList<>();
        // Registering with the default bus is what lets the @Subscribe method receive posted
        // CellChangeEvents.
        EventBus.getDefault().register(dispatcher);
    }


}
