/*
 * Passes the result of a verify dialog to the listener given at construction, which must be an
 * f.b.f0.a.g.h. On failure it calls a on that handler's b with the handler's a. On success it
 * first replaces b's j with a new f.b.f0.a.f.b built from the old j's a, then calls b().
 */
package account.login.callback;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

public class VerifyCallback implements f.b.g.b {
    @Override
    public void a(int code, JSONObject object) {
        Logger.i("BdTruingImpl", "showVerifyDialog, onFail" + code);
        // The cast throws ClassCastException for any other f.q.b.f.i.a.a_2 type.
        f.b.f0.a.g.h handler = (f.b.f0.a.g.h) this.listener;
        handler.b.a(handler.a);
    }

    @Override
    public void b(int code, JSONObject object) {
        Logger.i("BdTruingImpl", "showVerifyDialog, onSuccess" + code);
        f.b.f0.a.g.h handler = (f.b.f0.a.g.h) this.listener;
        f.b.f0.a.g.i flow = handler.b;
        flow.j = new f.b.f0.a.f.b(flow.j.a);
        handler.b.b(); // 在验证成功时调用 b 方法
    }

    /**
     * The initializer argument is not stored.
     */
    public VerifyCallback(RegionInitializer initializer, f.q.b.f.i.a.a_2 listener) {
        this.listener = listener;
    }

    public final f.q.b.f.i.a.a_2 listener;
}
