/*
 * Combines the user-load response and the version-check response into one pair once both have
 * arrived, as an RxJava BiFunction (for example in a zip). It also logs the version-check code and
 * starts an UpdateCheckBlock coroutine in the given task, which serves as the coroutine scope.
 * launch returns without waiting for the block, so the pair is emitted straight away.
 */
package app.init.tasks;

import com.bytedance.common.utility.Logger;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.fenrozo.business.main.init.InitLoadAppInfoTask;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CheckVersionCombiner implements BiFunction {
    /**
     * Used only as the CoroutineScope that the follow-up block is launched in.
     */
    public final InitLoadAppInfoTask task;

    public CheckVersionCombiner(InitLoadAppInfoTask task) {
        this.task = task;
    }

    @Override
    public Object apply(Object o, Object o1) {
        // The casts assume the first source emits the user response and the second the version
        // response; if the sources are swapped, a ClassCastException is thrown.
        PB_User$LoadUserResp loadUserResp = (PB_User$LoadUserResp) o;
        PB_Ops$CheckVersionResp checkResp = (PB_Ops$CheckVersionResp) o1;
        Logger.i("InitLoadAppInfo", "check version result is " + checkResp.code);
        Logger.d("dialog_priority", "update version :" + checkResp.code);
        // launches the follow-up work for the version check result in the task's scope
        BuildersKt.launch(this.task, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckBlock(this, checkResp, null));
        Logger.i("InitLoadAppInfo", "check version result finish");
        return new Pair<>(loadUserResp, checkResp);
    }
}
