/*
 * Holds the state of the PDF detail screen: the entity, the collected flag and the download
 * result. The last two are exposed as LiveData that the fragment's observers read. downloadPdf
 * first looks in storage for a file named from a hash of the source URL and downloads only when
 * that file is absent. The download listener then posts ERROR, or checks storage again and posts
 * SUCCESS. A bookmark listener registered in setPdfInfo republishes the collected flag, and
 * onCleared unregisters it and cancels the download. Collect, share and read reporting go through
 * shared app services using the entity's pdfId, or 0 when it is absent.
 */
package app.pdf.detail;

import android.app.Activity;
import android.net.Uri;

import app.base.BaseApplication;
import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.ItemSource;
import f.a.c.b.storage.StorageUtils;
import app.events.document.DocumentIsNewClickEvent;
import app.feed.loadstate.RefreshPageState;
import app.homework.solve.R;
import app.item.data.SolutionDetail;
import app.monitor.report.EventDispatcher;
import app.pdf.data.PdfEntity;
import app.pdf.share.PdfShareChannelProvider;
import app.pdf.share.PdfShareData;
import app.pdf.share.PdfShareDataProvider;
import app.service.registry.ServiceRegistry;
import app.share2.ShareParams;
import app.solution.data.AiSolutionEntity;
import app.util.AppUtils;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;

import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * PDF详情页ViewModel
 */
public final class PdfDetailViewModel extends ViewModel {
    /**
     * Written with setValue from downloadPdf, showLocalFileIfExists and the download callbacks.
     * The callbacks are registered as main-thread listeners.
     */
    public final MutableLiveData<DownloadResult> resultLiveData = new MutableLiveData<>();
    /**
     * Mirrors pdfInfo.collected, and is false when there is no entity.
     */
    public final MutableLiveData<Boolean> collectedLiveData = new MutableLiveData<>();

    public final MutableLiveData<DownloadResult> getResultLiveData() {
        return this.resultLiveData;
    }

    public final MutableLiveData<Boolean> getCollectedLiveData() {
        return this.collectedLiveData;
    }

    /**
     * Registered with the cell change dispatcher. getSeasons exposes the current entity as a
     * one-item list, or an empty list when it is null. setEpisodes ignores the list it is given
     * and republishes pdfInfo.collected. The remaining methods ignore their input or return empty
     * lists.
     */
    public final ItemSource bookmarkListener = new ItemSource() {
        @Override
        public List<PdfEntity> getSeasons() {
            List<PdfEntity> list = new ArrayList<>();
            PdfEntity pdfEntity = PdfDetailViewModel.this.pdfInfo;
            if (pdfEntity != null) {
                list.add(pdfEntity);
            }
            return list;
        }

        @Override
        public void setEpisodes(List<PdfEntity> list) {
            PdfDetailViewModel.this.updateCollected();
        }

        @Override
        public void setMovies(List<SolutionDetail> list) {
        }

        @Override
        public List<SolutionDetail> getMovies() {
            return EmptyList.INSTANCE;
        }

        @Override
        public void setSeasons(List<AiSolutionEntity> list) {
        }

        @Override
        public List<AiSolutionEntity> getEpisodes() {
            return EmptyList.INSTANCE;
        }
    };
    public PdfEntity pdfInfo;
    /**
     * Id returned by the last download call. A value of 0 means none has started, so nothing is
     * cancelled before the first download.
     */
    public int downloadTaskId;
    /**
     * Set on every showLocalFileIfExists call to the candidate file, even when that file does not
     * exist. share passes it on unchanged, and it is null until the first check.
     */
    public File pdfFile;
    public final PdfDetailRepository repository = new PdfDetailRepository();
    /**
     * Kept so onCleared can detach it from the task.
     */
    public AbsDownloadListener downloadListener;

    /**
     * Chooses remove or add from the entity's current collected flag. A null entity counts as not
     * collected and is added with pdfId 0. The flag is not changed here; collectedLiveData is
     * updated only when the bookmark listener's setEpisodes runs.
     */
    public final void toggleCollect(final TrackHandler trackHandler) {
        IBookmarkService iBookmarkService;
        long pdfId = 0L;
        PdfEntity pdfEntity = pdfInfo;
        if (pdfEntity != null && pdfEntity.collected) {
            JSONObject extra = LogBuilder.jsonOf("change_type", "del");
            iBookmarkService = ServiceRegistry.getService(IBookmarkService.class);
            PdfEntity pdfEntity2 = pdfInfo;
            if (pdfEntity2 != null && pdfEntity2.pdfId != null) {
                pdfId = pdfEntity2.pdfId;
            }
            iBookmarkService.unCollectSolution(pdfId, 4, 0, 4, pdfInfo, extra, trackHandler);
        } else {
            JSONObject extra = LogBuilder.jsonOf("change_type", "add");
            iBookmarkService = ServiceRegistry.getService(IBookmarkService.class);
            PdfEntity pdfEntity2 = pdfInfo;
            if (pdfEntity2 != null && pdfEntity2.pdfId != null) {
                pdfId = pdfEntity2.pdfId;
            }
            iBookmarkService.collectSolution(pdfId, 4, 0, 4, pdfInfo, extra, trackHandler);
        }

    }

    /**
     * Reports the share event, then opens the share dialog. The dialog gets the pdfId (0 if
     * missing), a fixed share-text resource and the file remembered by the last
     * showLocalFileIfExists call.
     */
    public final void share(Activity activity, TrackHandler trackHandler) {
        EventReporter.report(trackHandler, TrackEvent.create("pdf_detail_share"));
        PdfEntity pdfEntity = pdfInfo;
        long pdfId;
        if (pdfEntity != null && pdfEntity.pdfId != null) {
            pdfId = pdfEntity.pdfId;
        } else {
            pdfId = 0L;
        }
        File file = this.pdfFile;
        String shareText = BaseApplication.Companion.getInstance().getString(R.string.in);
        ShareParams shareParams = new PdfShareData(pdfId, shareText, file);
        PdfShareDataProvider dataProvider = new PdfShareDataProvider();
        AppUtils.obtainShareDialog(ServiceRegistry.getService(IShareService.class), activity, shareParams,
                new PdfShareChannelProvider(), dataProvider, null, null, shareParams.shareLogParams, trackHandler,
                EventReporter.getString(R.string.a0y), 32, null).show();
    }

    /**
     * Loads the collected flag and registers the bookmark listener. onCleared() removes the listener.
     */
    public final void setPdfInfo(PdfEntity pdfEntity) {
        pdfInfo = pdfEntity;
        updateCollected();
        CellChangeDispatcher.instance.addListener(bookmarkListener);
    }

    public final void updateCollected() {
        // Uses setValue, so it must run on the main thread, including when the dispatcher calls
        // the bookmark listener.
        MutableLiveData<Boolean> liveData = collectedLiveData;
        liveData.setValue(pdfInfo != null ? pdfInfo.collected : false);
    }

    public final void downloadPdf() {
        String pdfSrc = null;
        PdfEntity pdfEntity = pdfInfo;
        // Without a source URL nothing can be loaded, so the page goes straight to ERROR. onRetry
        // will keep ending the same way.
        if ((pdfEntity != null ? pdfEntity.pdfSrc : null) == null) {
            final MutableLiveData<DownloadResult> liveData = resultLiveData;
            DownloadResult downloadResult = new DownloadResult(RefreshPageState.ERROR, null);
            liveData.setValue(downloadResult);
            return;
        } else {
            final MutableLiveData<DownloadResult> liveData = resultLiveData;
            DownloadResult downloadResult = new DownloadResult(RefreshPageState.LOADING, null);
            liveData.setValue(downloadResult);
            PdfEntity pdfEntity2 = pdfInfo;
            if (pdfEntity2 != null) {
                pdfSrc = pdfEntity2.pdfSrc;
            }

            String fileName;
            // Naming the file by a hash of the URL makes repeat visits resolve to the same name,
            // CyreRio_<hash>.pdf, which is then shown from disk. An empty URL gets a time-based
            // name that later calls do not reuse.
            if ((pdfSrc != null) && (pdfSrc.length() != 0)) {
                fileName = "CyreRio_" + EventReporter.hash(pdfSrc) + ".pdf";
            } else {
                fileName = "CyreRio_" + System.currentTimeMillis() + ".pdf";
            }

            // A file already on disk is posted as SUCCESS with its Uri, and no download starts.
            if (showLocalFileIfExists(fileName)) {
                return;
            } else {
                // Cancels the previous task so a retry does not run alongside an earlier download.
                if (downloadTaskId != 0) {
                    Downloader.getInstance(BaseApplication.Companion.getInstance()).cancel(downloadTaskId);
                }

                final String localName = fileName;
                downloadListener = new AbsDownloadListener() {
                    @Override
                    public void onSuccessed(DownloadInfo task) {
                        try {
                            super.onSuccessed(task);
                            // Records status 1 with a null fail reason, then looks for the saved
                            // file under the same name. If the file is not found, SUCCESS is
                            // posted without a Uri, so the page refreshes but no PDF is loaded.
                            String pdfId = "";
                            PdfEntity pdfEntity = PdfDetailViewModel.this.pdfInfo;
                            if ((pdfEntity != null ? pdfEntity.pdfId : null) != null) {
                                pdfId = String.valueOf(pdfEntity.pdfId.longValue());
                            }

                            JSONObject params = new JSONObject();
                            params.put("fail_reason", null);
                            params.put("pdf_id", pdfId);
                            EventDispatcher.monitorEvent("pdf_download_fail", 1, params, null, null);
                            if (!PdfDetailViewModel.this.showLocalFileIfExists(localName)) {
                                MutableLiveData<DownloadResult> resultLiveData = PdfDetailViewModel.this.getResultLiveData();
                                DownloadResult downloadResult = new DownloadResult(RefreshPageState.SUCCESS, null);
                                resultLiveData.setValue(downloadResult);
                            }
                        } catch (Throwable throwable) {
                            throw sneakyThrow(throwable);
                        }
                    }

                    @Override
                    public void onFailed(DownloadInfo task, f.q.b.o.a.f.a exception) {
                        try {
                            // Posts ERROR first so the retry view appears. It then records status
                            // 0 with a fail reason taken from the exception, or an empty string
                            // when there is none.
                            super.onFailed(task, exception);
                            MutableLiveData<DownloadResult> resultLiveData = PdfDetailViewModel.this.getResultLiveData();
                            DownloadResult downloadResult = new DownloadResult(RefreshPageState.ERROR, null);
                            resultLiveData.setValue(downloadResult);
                            String pdfId = "";
                            PdfEntity pdfEntity = PdfDetailViewModel.this.pdfInfo;
                            if ((pdfEntity != null ? pdfEntity.pdfId : null) != null) {
                                pdfId = String.valueOf(pdfEntity.pdfId.longValue());
                            }

                            String reason = exception != null ? exception.h : null;
                            if (reason == null) {
                                reason = "";
                            }

                            String failReason = reason;
                            JSONObject params = new JSONObject();
                            params.put("fail_reason", failReason);
                            params.put("pdf_id", pdfId);
                            EventDispatcher.monitorEvent("pdf_download_fail", 0, params, null, null);
                        } catch (Throwable throwable) {
                            throw sneakyThrow(throwable);
                        }
                    }

                    @Override
                    public void onCanceled(DownloadInfo task) {
                        // A cancelled download is shown as an error so the user can retry.
                        super.onCanceled(task);
                        MutableLiveData<DownloadResult> liveData = PdfDetailViewModel.this.getResultLiveData();
                        DownloadResult downloadResult = new DownloadResult(RefreshPageState.ERROR, null);
                        liveData.setValue(downloadResult);
                    }

                    // Rethrows checked exceptions such as JSONException without wrapping them
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                };
                DownloadTask task = Downloader.with(BaseApplication.Companion.getInstance());
                PdfEntity pdfEntity3 = pdfInfo;

                // Saves pdfSrc into the PDF storage directory under fileName. That is the same
                // name showLocalFileIfExists resolves, both before the download and in
                // onSuccessed.
                downloadTaskId = task.url(pdfEntity3 != null ? pdfEntity3.pdfSrc : null).name(fileName)
                    .savePath(StorageUtils.DirType.PDF.path)
                    .mainThreadListener(downloadListener).download();
            }
        }

    }

    /**
     * Resolves the name in PDF storage and remembers the file for sharing. If the file exists, it
     * posts SUCCESS with its file Uri and returns true; otherwise it posts nothing and returns
     * false.
     */
    public final boolean showLocalFileIfExists(String title) {
        pdfFile = StorageUtils.INSTANCE.getPdfFile(title);
        File localPdf = pdfFile;
        if ((localPdf != null) && localPdf.exists()) {
            final MutableLiveData<DownloadResult> liveData = resultLiveData;
            DownloadResult downloadResult = new DownloadResult(RefreshPageState.SUCCESS, Uri.fromFile(pdfFile));
            liveData.setValue(downloadResult);
            return true;
        } else {
            return false;
        }
    }

    public final void reportPdfRead() {
        PdfEntity pdfEntity = pdfInfo;
        // Runs only for entities flagged as new. It tells the server through the repository and
        // posts a DocumentIsNewClickEvent on the default EventBus, both using pdfId or 0.
        // ResultObserver calls this on each SUCCESS that carries a Uri.
        if (pdfEntity != null && pdfEntity.isNew) {
            PdfDetailRepository pdfDetailRepository = repository;
            long pdfId = 0;
            PdfEntity pdfEntity1 = pdfInfo;
            if ((pdfEntity1 != null ? pdfEntity1.pdfId : null) != null) {
                pdfId = pdfEntity1.pdfId;
            }

            pdfDetailRepository.reportClick(pdfId);
            EventBus eventBus = EventBus.getDefault();
            Long eventPdfId = 0L;
            PdfEntity pdfEntity3 = pdfInfo;
            if (pdfEntity3 != null && pdfEntity3.pdfId != null) {
                eventPdfId = pdfEntity3.pdfId;
            }

            eventBus.post(new DocumentIsNewClickEvent(eventPdfId));
        }
    }

    @Override
    public void onCleared() {
        // Unregisters the listener added in setPdfInfo so the dispatcher no longer reaches this
        // view model.
        CellChangeDispatcher.instance.removeListener(bookmarkListener);
        int taskId = downloadTaskId;
        Downloader downloader = Downloader.getInstance(BaseApplication.Companion.getInstance());
        // Cancels the current task, then detaches the listener so no further callbacks post to
        // this cleared view model.
        downloader.cancel(taskId, false);
        Downloader listenerDownloader = Downloader.getInstance(BaseApplication.Companion.getInstance());
        listenerDownloader.removeMainThreadListener(downloadTaskId, downloadListener);
    }
}
