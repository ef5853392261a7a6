/*
 * Shows the device ID and the logged-in user ID, each formatted through a string resource, and
 * tapping either text view copies its value. View lookups go through a per-fragment cache. The
 * cache is filled lazily from getView() and cleared in onDestroyView, so views from a destroyed
 * layout are not handed out again.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.homework.solve.R;
import app.log.send.AppLogConfig;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.CopyClickListener;

public final class DebugInfoFragment extends BaseFragment {
    /**
     * Maps an Integer view id to its View. It is created on the first lookup and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        String deviceId = AppLogConfig.getDeviceId();
        // The user ID comes from the login service, which is passed the application instance
        // rather than the fragment's context.
        Long userId = ServiceRegistry.getService(ILoginService.class).getUserId(BaseApplication.Companion.getInstance());
        TextView deviceIdView = (AppCompatTextView) _$_findCachedViewById(R.id.a7k);
        String deviceIdFormat = getString(R.string.oi);
        Object[] deviceIdArgs = new Object[1];
        deviceIdArgs[0] = deviceId;
        // The resource must contain one placeholder, because exactly one argument is supplied.
        String deviceIdText = String.format(deviceIdFormat, Arrays.copyOf(deviceIdArgs, deviceIdArgs.length));
        deviceIdView.setText(deviceIdText);
        TextView userIdView = (AppCompatTextView) _$_findCachedViewById(R.id.aar);
        String userIdFormat = getString(R.string.oj);
        Object[] userIdArgs = new Object[1];
        userIdArgs[0] = userId;
        String userIdText = String.format(userIdFormat, Arrays.copyOf(userIdArgs, userIdArgs.length));
        userIdView.setText(userIdText);
        ((AppCompatTextView) _$_findCachedViewById(R.id.a7k)).setOnClickListener(new CopyClickListener(0, deviceId));
        ((AppCompatTextView) _$_findCachedViewById(R.id.aar)).setOnClickListener(new CopyClickListener(1, userId));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache is created lazily, so clearing it before any lookup is a no-op.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // Before the view exists, or after it is gone, this returns null and stores nothing.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A null from findViewById is also stored, but get() then returns null again, so the
            // next call looks it up once more.
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down, so a recreated view gets fresh
        // lookups.
        _$_clearFindViewByIdCache();
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.fi;
    }
}
