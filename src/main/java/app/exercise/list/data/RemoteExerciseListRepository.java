/*
 * Fetches one remote page of a catalog's exercises. It sends a scan request with cursor set to the
 * offset and a limit of 10, and maps the response through ScanResponseMapper. The call runs on the
 * network scheduler and delivers the page on the main thread.
 */
package app.exercise.list.data;

import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;
import com.welsato.h.library.proto.PB_Library$ScanBookExerciseReq;
import com.welsato.h.service.proto.Pb_In_Service;

import app.common.result.ExecutorHub;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RemoteExerciseListRepository implements ExerciseListSource {
    @Override
    public Observable<ExerciseListPage> fetchPage(long catalogId, int offset) {
        PB_Library$ScanBookExerciseReq reqBody = new PB_Library$ScanBookExerciseReq();
        reqBody.catalogId = catalogId;
        PB_CommReq$ScanReq scanReq = new PB_CommReq$ScanReq();
        scanReq.cursor = offset;
        // Each request asks for at most 10 items. The next offset comes from the response's new
        // cursor.
        scanReq.limit = 10;
        reqBody.scanReq = scanReq;
        return Pb_In_Service.scanBookExerciseRxJava(reqBody).map(ScanResponseMapper.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
