/*
 * Fetches bookmark items for one scene and subject in pages of ten and turns each service response
 * into a BookmarkPage. Both load methods build the same request, differing only in offset, and
 * apply the same mapping. A response counts as success only when its base response carries an
 * error object with code 0; each item is then converted with the response's log id and this scene.
 * Any other response becomes an empty page with no more data, carrying the error code or -1.
 * Results are delivered on the Android main thread.
 */
package app.bookmark.repository;

import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.service.proto.Pb_In_Service;

import app.bookmark.model.BookmarkPage;
import app.common.result.ExecutorHub;
import app.util.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class BookmarkItemSourceImpl
        implements BookmarkItemSource {
    /**
     * Scene and subject id are copied into every request; the scene is also passed to each
     * converted item.
     */
    public final int scene;
    public final int subjectId;

    public BookmarkItemSourceImpl(int scene, int subjectId) {

        this.scene = scene;
        this.subjectId = subjectId;
    }

    @Override
    public Observable<BookmarkPage> loadFirstPage() {
        PB_Bookmark$GetBookmarkItemReq req = new PB_Bookmark$GetBookmarkItemReq();
        req.offset = 0L;
        // The page size is fixed at ten for both load methods.
        req.count = 10L;
        req.scene = scene;
        req.subjectId = subjectId;

        // Because map comes before subscribeOn and observeOn, the conversion runs on the IO
        // scheduler and only the finished page reaches the main thread.
        return Pb_In_Service.getItemWithShiftedStepsRxJava(req)
                .map(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        PB_Bookmark$GetBookmarkItemResp resp = (PB_Bookmark$GetBookmarkItemResp) obj;
                        PB_Base$BaseResp baseResp = resp.baseResp;
                        if (baseResp != null) {
                            PB_Base$BaseError error = baseResp.error;
                            // A base response whose error field is null falls through to the
                            // failure branch and yields code -1, so success needs an error object
                            // with code 0.
                            if (error != null && error.code == 0) {
                                Iterable items = resp.items;
                                List list;
                                if (items != null) {
                                    // Initial capacity is the item count when items is a
                                    // Collection, otherwise ten.
                                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                                    for (PB_Bookmark$BookmarkContent content : (Iterable<PB_Bookmark$BookmarkContent>) items) {
                                        PB_Base$BaseResp contentResp = resp.baseResp;
                                        // The log id is read again from resp.baseResp, which is
                                        // non-null here, and is attached to every converted
                                        // entity.
                                        list.add(AppUtils.toBookmarkEntity(content, contentResp != null ? contentResp.logId : null, getScene()));
                                    }
                                } else {
                                    list = EmptyList.INSTANCE;
                                }
                                // The page takes offset and hasMore from the response rather than
                                // computing them from the request.
                                return new BookmarkPage(false, list, resp.offset, resp.hasMore, null, null, 48);
                            }
                        }
                        // Failed response: empty page carrying the error code, or -1 when none was sent
                        PB_Base$BaseResp errorResp = resp.baseResp;
                        PB_Base$BaseError error;
                        int code;
                        // Example: error code 5 gives an empty page carrying 5, while a missing
                        // base response or error object gives -1; in both cases offset is 0 and
                        // hasMore is false.
                        if (errorResp != null && (error = errorResp.error) != null) {
                            code = error.code;
                        } else {
                            code = -1;
                        }
                        return new BookmarkPage(false, EmptyList.INSTANCE, 0L, false, Integer.valueOf(code), null, 32);
                    }
                })
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BookmarkPage> loadPage(long offset) {
        PB_Bookmark$GetBookmarkItemReq req = new PB_Bookmark$GetBookmarkItemReq();
        // The caller supplies the offset; every other request field matches loadFirstPage.
        req.offset = offset;
        req.count = 10L;
        req.scene = scene;
        req.subjectId = subjectId;
        return Pb_In_Service.getItemWithShiftedStepsRxJava(req)
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        PB_Bookmark$GetBookmarkItemResp resp = (PB_Bookmark$GetBookmarkItemResp) obj;
                        PB_Base$BaseResp baseResp = resp.baseResp;
                        if (baseResp != null) {
                            PB_Base$BaseError error = baseResp.error;
                            if (error != null && error.code == 0) {
                                Iterable items = resp.items;
                                List list;
                                if (items != null) {
                                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                                    for (PB_Bookmark$BookmarkContent content : (Iterable<PB_Bookmark$BookmarkContent>) items) {
                                        PB_Base$BaseResp contentResp = resp.baseResp;
                                        list.add(AppUtils.toBookmarkEntity(content, contentResp != null ? contentResp.logId : null, getScene()));
                                    }
                                } else {
                                    list = EmptyList.INSTANCE;
                                }
                                return new BookmarkPage(false, list, resp.offset, resp.hasMore, null, null, 48);
                            }
                        }
                        // Failed response: empty page carrying the error code, or -1 when none was sent
                        PB_Base$BaseResp errorResp = resp.baseResp;
                        PB_Base$BaseError error;
                        int code;
                        if (errorResp != null && (error = errorResp.error) != null) {
                            code = error.code;
                        } else {
                            code = -1;
                        }
                        return new BookmarkPage(false, EmptyList.INSTANCE, 0L, false, Integer.valueOf(code), null, 32);
                    }
                });
    }

    /**
     * Read by both mapping functions when converting items.
     */
    public final int getScene() {
        return this.scene;
    }
}
