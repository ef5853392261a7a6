/*
 * Keeps a list of subject cells in step with collect and uncollect events from the default
 * EventBus. Each cell is a SubjectEntity holding an id and a bookmarkCount, and the list is read
 * and replaced through a CellProvider. register must be called before events are delivered, and
 * unregister stops delivery. Only events whose scene is in the given array are handled. An
 * uncollect lowers the matching subject's count and removes cells whose count is zero or below. A
 * collect raises the count, or adds a new cell with count 1 and re-sorts the list.
 */
package app.bookcollection.subject.select;

import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.bookmark.model.SubjectEntity;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.CollectPayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.UnCollectPayload;
import app.obdalia.ObdaLiaEntity;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.service.registry.ServiceRegistry;
import app.solution.data.AiSolutionEntity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.collections.ArraysKt;

public final class SubjectCollectSubscriber {

    /**
     * Source and sink of the cell list: lookups use getCells, and every change ends in a setCells
     * call.
     */
    public final CellProvider cellProvider;

    /**
     * Scenes this subscriber handles. An event from any other scene is dropped, and an empty array
     * drops everything.
     */
    public final Integer[] scenes;

    public SubjectCollectSubscriber(Integer[] scenes, CellProvider cellProvider) {
        this.scenes = scenes;
        this.cellProvider = cellProvider;
    }

    /**
     * Greenrobot's EventBus throws if the same object is registered twice, so calls must pair with
     * unregister.
     */
    public final void register() {
        EventBus.getDefault().register(this);
    }

    public final void unregister() {
        EventBus.getDefault().unregister(this);
    }

    // Keeps the per-subject bookmark counts in step with collect / uncollect events of the watched scenes.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCellChangeEvent(CellChangeEvent cellChangeEvent) {
        CellChangePayload cellChangePayload;
        UnCollectPayload unCollectPayload;
        // Only UNCOLLECT and COLLECT change the cells; every other event type falls to the default
        // branch and does nothing.
        EventType eventType = cellChangeEvent.type;
        switch (eventType) {
            case UNCOLLECT: {
                CellChangePayload cellChangePayload2 = cellChangeEvent.payload;
                // Stops when the event carries no payload or no uncollect payload.
                if (!(cellChangePayload2 == null || (unCollectPayload = cellChangePayload2.unCollectPayload) == null)) {
                    // Scene filter. With scenes {1, 3}, an event from scene 2 sets the payload to
                    // null and the block below is skipped.
                    if (!ArraysKt.contains(this.scenes, Integer.valueOf(unCollectPayload.scene))) {
                        unCollectPayload = null;
                    }
                    if (unCollectPayload != null) {
                        // The payload type decides which subject is charged. SolutionDetail,
                        // PdfEntity and ObdaLiaEntity give their own subject id.
                        // AiSolutionEntity always maps to subject 102.
                        Object obj2 = unCollectPayload.payload;
                        // The four payload types are tested one after another with separate ifs,
                        // not else-if. A payload that fails a type check is set to null, so that
                        // block is skipped.
                        if (!(obj2 instanceof SolutionDetail)) {
                            obj2 = null;
                        }
                        SolutionDetail solutionDetail = (SolutionDetail) obj2;
                        // Needs both subjectId and subject to be non-null, and subjectId must not
                        // be 0; otherwise no cell is changed.
                        if (solutionDetail != null && solutionDetail.subjectId != null && solutionDetail.subject != null && solutionDetail.subjectId.intValue() != 0) {
                            SubjectEntity subjectEntity = null;
                            // Takes the first cell whose id equals subjectId. If there is no such
                            // cell, nothing is decremented and the list is not replaced.
                            Iterator<SubjectEntity> it = this.cellProvider.getCells().iterator();
                            while (it.hasNext()) {
                                SubjectEntity next = it.next();
                                int i = next.id;
                                Integer num = solutionDetail.subjectId;
                                if (num != null && i == num.intValue()) {
                                    subjectEntity = next;
                                    break;
                                }
                            }
                            if (subjectEntity != null) {
                                // The entity is changed in place before filtering, so the shared
                                // object already shows the lower count. With [Math 1, Physics 3],
                                // uncollecting Math leaves Math at 0, and the new list is [Physics
                                // 3].
                                subjectEntity.bookmarkCount--;
                                CellProvider cellProvider = this.cellProvider;
                                ArrayList arrayList = new ArrayList();
                                for (SubjectEntity cell : cellProvider.getCells()) {
                                    // The filter covers every cell, so any other cell already at
                                    // zero or below is dropped too. The order of the remaining
                                    // cells is kept.
                                    if (!(cell.bookmarkCount <= 0)) {
                                        arrayList.add(cell);
                                    }
                                }
                                // Hands over a new list instead of editing the provider's list.
                                cellProvider.setCells(arrayList);
                            }
                        }
                        Object obj4 = unCollectPayload.payload;
                        if (!(obj4 instanceof AiSolutionEntity)) {
                            obj4 = null;
                        }
                        AiSolutionEntity aiSolutionEntity = (AiSolutionEntity) obj4;
                        if (aiSolutionEntity != null) {
                            // AI solutions are counted under subject 102
                            SubjectEntity subjectEntity2 = null;
                            Iterator<SubjectEntity> it2 = this.cellProvider.getCells().iterator();
                            while (it2.hasNext()) {
                                SubjectEntity next2 = it2.next();
                                // The subject is fixed at 102 whatever the entity holds. If no
                                // cell 102 exists, the event changes nothing.
                                if (next2.id == 102) {
                                    subjectEntity2 = next2;
                                    break;
                                }
                            }
                            if (subjectEntity2 != null) {
                                subjectEntity2.bookmarkCount--;
                                CellProvider cellProvider2 = this.cellProvider;
                                ArrayList arrayList2 = new ArrayList();
                                for (SubjectEntity cell : cellProvider2.getCells()) {
                                    if (!(cell.bookmarkCount <= 0)) {
                                        arrayList2.add(cell);
                                    }
                                }
                                cellProvider2.setCells(arrayList2);
                            }
                        }
                        Object obj6 = unCollectPayload.payload;
                        if (!(obj6 instanceof PdfEntity)) {
                            obj6 = null;
                        }
                        PdfEntity pdfEntity = (PdfEntity) obj6;
                        if (pdfEntity != null) {
                            // A PDF with no subject is ignored.
                            if (!(pdfEntity.subject != null)) {
                                pdfEntity = null;
                            }
                            if (pdfEntity != null) {
                                SubjectEntity subjectEntity3 = null;
                                Iterator<SubjectEntity> it3 = this.cellProvider.getCells().iterator();
                                while (it3.hasNext()) {
                                    SubjectEntity next3 = it3.next();
                                    int i2 = next3.id;
                                    // Matches on the PDF's subject field; a match then follows the
                                    // same decrement-and-filter steps as the SolutionDetail case.
                                    Integer num2 = pdfEntity.subject;
                                    if (num2 != null && i2 == num2.intValue()) {
                                        subjectEntity3 = next3;
                                        break;
                                    }
                                }
                                if (subjectEntity3 != null) {
                                    subjectEntity3.bookmarkCount--;
                                    CellProvider cellProvider3 = this.cellProvider;
                                    ArrayList arrayList3 = new ArrayList();
                                    for (SubjectEntity cell : cellProvider3.getCells()) {
                                        if (!(cell.bookmarkCount <= 0)) {
                                            arrayList3.add(cell);
                                        }
                                    }
                                    cellProvider3.setCells(arrayList3);
                                }
                            }
                        }
                        Object obj8 = unCollectPayload.payload;
                        if (!(obj8 instanceof ObdaLiaEntity)) {
                            obj8 = null;
                        }
                        ObdaLiaEntity obdaLiaEntity = (ObdaLiaEntity) obj8;
                        if (obdaLiaEntity != null) {
                            // A payload of this type with no subject is ignored.
                            if (!(obdaLiaEntity.subject != null)) {
                                obdaLiaEntity = null;
                            }
                            if (obdaLiaEntity != null) {
                                SubjectEntity subjectEntity4 = null;
                                Iterator<SubjectEntity> it4 = this.cellProvider.getCells().iterator();
                                while (it4.hasNext()) {
                                    SubjectEntity next4 = it4.next();
                                    int i3 = next4.id;
                                    Integer num3 = obdaLiaEntity.subject;
                                    if (num3 != null && i3 == num3.intValue()) {
                                        subjectEntity4 = next4;
                                        break;
                                    }
                                }
                                if (subjectEntity4 != null) {
                                    // Same decrement-and-filter steps as the other payload types,
                                    // keyed by this entity's subject.
                                    subjectEntity4.bookmarkCount--;
                                    CellProvider cellProvider4 = this.cellProvider;
                                    ArrayList arrayList4 = new ArrayList();
                                    for (SubjectEntity cell : cellProvider4.getCells()) {
                                        if (!(cell.bookmarkCount <= 0)) {
                                            arrayList4.add(cell);
                                        }
                                    }
                                    cellProvider4.setCells(arrayList4);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case COLLECT: {
                cellChangePayload = cellChangeEvent.payload;
                // Stops when the event has no payload or no collect payload.
                if (cellChangePayload != null) {
                    CollectPayload collectPayload = cellChangePayload.collectPayload;
                    if (collectPayload != null) {
                        // Same scene filter as for uncollect.
                        if (!ArraysKt.contains(this.scenes, Integer.valueOf(collectPayload.scene))) {
                            collectPayload = null;
                        }
                        if (collectPayload != null) {
                            Object obj10 = collectPayload.payload;
                            if (!(obj10 instanceof SolutionDetail)) {
                                obj10 = null;
                            }
                            SolutionDetail solutionDetail2 = (SolutionDetail) obj10;
                            // Same subject rules as for uncollect: a null subjectId or subject, or
                            // a subjectId of 0, leaves the cells alone.
                            if (solutionDetail2 != null && solutionDetail2.subjectId != null && solutionDetail2.subject != null && solutionDetail2.subjectId.intValue() != 0) {
                                SubjectEntity matchingCell = null;
                                Iterator<SubjectEntity> it5 = this.cellProvider.getCells().iterator();
                                while (it5.hasNext()) {
                                    SubjectEntity next5 = it5.next();
                                    int i4 = next5.id;
                                    Integer num4 = solutionDetail2.subjectId;
                                    if (num4 != null && i4 == num4.intValue()) {
                                        matchingCell = next5;
                                        break;
                                    }
                                }
                                // An unseen subject becomes a new cell with count 1. Its display
                                // name comes from ILibraryService.getSubjectNameById.
                                if (matchingCell == null) {
                                    CellProvider cellProvider5 = this.cellProvider;
                                    // Copies the current cells so the new cell is added to a fresh
                                    // list. The provider's list is left as it was.
                                    ArrayList arrayList5 = new ArrayList(cellProvider5.getCells());
                                    int intValue = solutionDetail2.subjectId.intValue();
                                    ILibraryService iLibraryService = ServiceRegistry.getService(ILibraryService.class);
                                    arrayList5.add(new SubjectEntity(intValue, iLibraryService.getSubjectNameById(solutionDetail2.subjectId.intValue()), 1));
                                    // Each payload type passes a different SubjectSortComparator
                                    // instance, but all four compare subject ids the same way. For
                                    // example, with cells [2], collecting subject 5 gives [2, 5]
                                    // ordered by the library's comparator.
                                    cellProvider5.setCells(CollectionsKt.sortedWith(arrayList5, SubjectSortComparator.SORT_NATURAL));
                                } else {
                                    // An existing cell is counted up in place.
                                    matchingCell.bookmarkCount++;
                                    CellProvider cellProvider6 = this.cellProvider;
                                    // The same list is passed back without re-sorting, because
                                    // only a count changed.
                                    cellProvider6.setCells(cellProvider6.getCells());
                                }
                            }
                            Object obj11 = collectPayload.payload;
                            if (!(obj11 instanceof AiSolutionEntity)) {
                                obj11 = null;
                            }
                            AiSolutionEntity aiSolutionEntity2 = (AiSolutionEntity) obj11;
                            if (aiSolutionEntity2 != null) {
                                // AI solutions are counted under subject 102
                                SubjectEntity matchingCell = null;
                                Iterator<SubjectEntity> it6 = this.cellProvider.getCells().iterator();
                                while (it6.hasNext()) {
                                    SubjectEntity next6 = it6.next();
                                    if (next6.id == 102) {
                                        matchingCell = next6;
                                        break;
                                    }
                                }
                                if (matchingCell == null) {
                                    CellProvider cellProvider7 = this.cellProvider;
                                    ArrayList arrayList6 = new ArrayList(cellProvider7.getCells());
                                    // The new cell's name is looked up for subject 102.
                                    arrayList6.add(new SubjectEntity(102, ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(102), 1));
                                    // Sorting runs only when a cell is added; an increment keeps
                                    // the current order.
                                    cellProvider7.setCells(CollectionsKt.sortedWith(arrayList6, SubjectSortComparator.SORT_BY_GROUP));
                                } else {
                                    matchingCell.bookmarkCount++;
                                    CellProvider cellProvider8 = this.cellProvider;
                                    cellProvider8.setCells(cellProvider8.getCells());
                                }
                            }
                            Object obj12 = collectPayload.payload;
                            if (!(obj12 instanceof PdfEntity)) {
                                obj12 = null;
                            }
                            PdfEntity pdfEntity2 = (PdfEntity) obj12;
                            if (pdfEntity2 != null) {
                                // A PDF with no subject adds nothing.
                                if (!(pdfEntity2.subject != null)) {
                                    pdfEntity2 = null;
                                }
                                if (pdfEntity2 != null) {
                                    SubjectEntity matchingCell = null;
                                    Iterator<SubjectEntity> it7 = this.cellProvider.getCells().iterator();
                                    while (it7.hasNext()) {
                                        SubjectEntity next7 = it7.next();
                                        int i5 = next7.id;
                                        Integer num7 = pdfEntity2.subject;
                                        if (num7 != null && i5 == num7.intValue()) {
                                            matchingCell = next7;
                                            break;
                                        }
                                    }
                                    if (matchingCell == null) {
                                        CellProvider cellProvider9 = this.cellProvider;
                                        ArrayList arrayList7 = new ArrayList(cellProvider9.getCells());
                                        // subject was checked for null above, so unboxing it here
                                        // is covered.
                                        int intValue2 = pdfEntity2.subject.intValue();
                                        ILibraryService iLibraryService2 = ServiceRegistry.getService(ILibraryService.class);
                                        arrayList7.add(new SubjectEntity(intValue2, iLibraryService2.getSubjectNameById(pdfEntity2.subject.intValue()), 1));
                                        cellProvider9.setCells(CollectionsKt.sortedWith(arrayList7, SubjectSortComparator.SORT_BY_ORDER));
                                    } else {
                                        matchingCell.bookmarkCount++;
                                        CellProvider cellProvider10 = this.cellProvider;
                                        cellProvider10.setCells(cellProvider10.getCells());
                                    }
                                }
                            }
                            Object obj13 = collectPayload.payload;
                            if (!(obj13 instanceof ObdaLiaEntity)) {
                                obj13 = null;
                            }
                            ObdaLiaEntity obdaLiaEntity2 = (ObdaLiaEntity) obj13;
                            if (obdaLiaEntity2 != null) {
                                // A payload of this type with no subject adds nothing.
                                if (!(obdaLiaEntity2.subject != null)) {
                                    obdaLiaEntity2 = null;
                                }
                                if (obdaLiaEntity2 != null) {
                                    SubjectEntity matchingCell = null;
                                    Iterator<SubjectEntity> it8 = this.cellProvider.getCells().iterator();
                                    while (it8.hasNext()) {
                                        SubjectEntity next8 = it8.next();
                                        int i6 = next8.id;
                                        Integer num10 = obdaLiaEntity2.subject;
                                        if (num10 != null && i6 == num10.intValue()) {
                                            matchingCell = next8;
                                            break;
                                        }
                                    }
                                    if (matchingCell == null) {
                                        CellProvider cellProvider11 = this.cellProvider;
                                        ArrayList arrayList8 = new ArrayList(cellProvider11.getCells());
                                        int intValue3 = obdaLiaEntity2.subject.intValue();
                                        ILibraryService iLibraryService3 = ServiceRegistry.getService(ILibraryService.class);
                                        arrayList8.add(new SubjectEntity(intValue3, iLibraryService3.getSubjectNameById(obdaLiaEntity2.subject.intValue()), 1));
                                        // Same add-or-increment steps as the other types, keyed by
                                        // this entity's subject.
                                        cellProvider11.setCells(CollectionsKt.sortedWith(arrayList8, SubjectSortComparator.SORT_BY_SORT_KEY));
                                    } else {
                                        matchingCell.bookmarkCount++;
                                        CellProvider cellProvider12 = this.cellProvider;
                                        cellProvider12.setCells(cellProvider12.getCells());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Event types other than COLLECT and UNCOLLECT leave the cells unchanged.
            default:
                break;
        }
    }
}
