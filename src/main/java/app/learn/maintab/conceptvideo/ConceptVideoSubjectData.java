/*
 * Builds the data behind one concept-video page from a SubjectObdaLia message: a view item and a
 * videoModel string per chapter video, the subject code and its display name, and a
 * MutableListAdapter seeded with the view items. ConceptVideoModuleHolder turns it into a pager
 * page, and ObdaLiaLoadConsumer later replaces its title and videoItems.
 */
package app.learn.maintab.conceptvideo;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.feed.presenter.MutableListAdapter;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoInnerViewItem;

import tracking.page.TrackHandler;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class ConceptVideoSubjectData {
    public final MutableListAdapter adapter;
    public int subject;
    public String subjectName;
    public String title;
    /**
     * Starts with one entry per chapter video, in message order; ObdaLiaLoadConsumer may swap in a
     * new list.
     */
    public List<ConceptVideoInnerViewItem> videoItems;
    /**
     * Built in the same order as videoItems at construction, with a null videoModel stored as an
     * empty string.
     */
    public List<String> videoModels;

    public ConceptVideoSubjectData(PB_Learning_In$SubjectObdaLia subjectObdaLia, TrackHandler trackHandler) {
        List items;
        List models;
        this.title = subjectObdaLia.title;
        Iterable chapterVideos = subjectObdaLia.chapterVideos;
        // A null chapter list gives empty item and model lists rather than null.
        if (chapterVideos != null) {
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapterVideos, 10));
            for (PB_Learning_In$ObdaLia obdaLia : (Iterable<PB_Learning_In$ObdaLia>) chapterVideos) {
                items.add(new ConceptVideoInnerViewItem(obdaLia, this, trackHandler));
            }
        } else {
            items = EmptyList.INSTANCE;
        }
        this.videoItems = items;
        Iterable modelSources = subjectObdaLia.chapterVideos;
        if (modelSources != null) {
            models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modelSources, 10));
            for (PB_Learning_In$ObdaLia obdaLia : (Iterable<PB_Learning_In$ObdaLia>) modelSources) {
                String str = obdaLia.videoModel;
                if (str == null) {
                    str = "";
                }
                models.add(str);
            }
        } else {
            models = EmptyList.INSTANCE;
        }
        this.videoModels = models;
        this.subject = subjectObdaLia.subject;
        MutableListAdapter mutableListAdapter = new MutableListAdapter(null, 1);
        this.adapter = mutableListAdapter;
        // Map the subject code to its display name
        int subjectCode = this.subject;
        String name = "";
        // Five codes each map to their own string resource; any other code leaves the name empty.
        if (subjectCode != 102) {
            if (subjectCode != 108) {
                if (subjectCode != 112) {
                    if (subjectCode != 104) {
                        if (subjectCode == 105) {
                            name = BaseApplication.Companion.getInstance().getString(R.string.sk);
                        }
                    } else {
                        name = BaseApplication.Companion.getInstance().getString(R.string.tk);
                    }
                } else {
                    name = BaseApplication.Companion.getInstance().getString(R.string.ud);
                }
            } else {
                name = BaseApplication.Companion.getInstance().getString(R.string.sf);
            }
        } else {
            name = BaseApplication.Companion.getInstance().getString(R.string.t6);
        }
        this.subjectName = name;
        // Submitted last, once videoItems is set, so the adapter starts with the same list the
        // field holds.
        mutableListAdapter.submitList(this.videoItems);
    }
}
