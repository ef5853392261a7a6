/*
 * Stand-in for the maker's video player UI SDK: the base of a player's layers (the code also names it BaseLayer,
 * Layer and f.q.b.u.j.c.a). A layer lists the event types it takes, handles them, and creates the views the host
 * shows; it reaches its host, the player's state and context through the host it was added to.
 */
package app.media.player.video.layer.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.collection.WeakHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.media.player.video.api.DefaultVideoController;
import app.media.player.video.api.PlayerContext;
import app.media.player.video.event.LayerEvent;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;

/** A layer of a player; every member has a default, so a layer overrides only what it needs. */
public abstract class BaseVideoLayer implements WeakHandler.IHandler {
    /** The host the layer was added to (null before). */
    public LayerHost host;

    /** Whether the layer takes events; the host skips a disabled layer. */
    public boolean enabled = true;

    private WeakHandler handler;

    /** The event types this layer takes. */
    public ArrayList<Integer> getSubscribedEvents() {
        return new ArrayList<>();
    }

    /** Handles an event of a type listed in getSubscribedEvents(); true when handled. */
    public boolean handleEvent(LayerEvent event) {
        return false;
    }

    /** The views to show, each with its layout; by default those of onCreateView(context). */
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater inflater) {
        List<Pair<View, RelativeLayout.LayoutParams>> views = new ArrayList<>();
        Map<View, RelativeLayout.LayoutParams> map = onCreateView(context);
        if (map != null) {
            for (Map.Entry<View, RelativeLayout.LayoutParams> entry : map.entrySet()) {
                views.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return views;
    }

    /** The views to show, each with its layout (none by default). */
    public Map<View, RelativeLayout.LayoutParams> onCreateView(Context context) {
        return Collections.emptyMap();
    }

    /** A container for this layer's views other than the host view (null: the host view). */
    public ViewGroup getForePlayContainer() {
        return null;
    }

    /** The id layers are found by in the host. */
    public int getLayerId() {
        return 0;
    }

    /** The host shows the views of higher-priority layers above the others. */
    public int getLayerPriority() {
        return 0;
    }

    @Override
    public void handleMsg(Message msg) {
    }

    /** A main-thread handler whose messages come to handleMsg. */
    public Handler getHandler() {
        if (handler == null) {
            handler = new WeakHandler(Looper.getMainLooper(), this);
        }
        return handler;
    }

    /** Same as getHandler(). */
    public Handler getBaseHandler() {
        return getHandler();
    }

    public LayerHost getLayerHost() {
        return host;
    }

    /** Same as getLayerHost(). */
    public LayerHost getDispatcher() {
        return host;
    }

    /** The host's context (null before the layer is added). */
    public Context getContext() {
        return host instanceof BaseLayerHost ? ((BaseLayerHost) host).getContext() : null;
    }

    /** Same as getContext(). */
    public Context context() {
        return getContext();
    }

    /** Same as getContext(). */
    public Context appContext() {
        return getContext();
    }

    /** The player's state (null before the layer is added or anything was played). */
    public PlayerContext getPlayerContext() {
        return host instanceof BaseLayerHost ? ((BaseLayerHost) host).getPlayerContext() : null;
    }

    /** Same as getPlayerContext(). */
    public PlayerContext playerContext() {
        return getPlayerContext();
    }

    /** Same as getPlayerContext(). */
    public PlayerContext getPlayer() {
        return getPlayerContext();
    }

    /** The player's controller (null before the layer is added). */
    public DefaultVideoController getController() {
        return host instanceof BaseLayerHost ? ((BaseLayerHost) host).getController() : null;
    }
}
