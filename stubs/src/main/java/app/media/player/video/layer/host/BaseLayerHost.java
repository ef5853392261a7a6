/*
 * Stand-in for the maker's video player UI SDK: the layer host of a player (the code also names it LayerHostImpl,
 * EventHost, ControlEventDispatcher and f.q.b.u.j.c.b). It shows the layers' views in the player's view, hands
 * each event to the layers that listed its type, and passes the layers' commands to the player (callback).
 */
package app.media.player.video.layer.host;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.player.video.api.DefaultVideoController;
import app.media.player.video.api.PlayerContext;
import app.media.player.video.command.CommandInfo;
import app.media.player.video.event.LayerEvent;
import app.media.player.video.layer.base.BaseVideoLayer;

/** Layer host: addLayer adds a layer and its views, notifyEvent dispatches an event, callback takes commands. */
public class BaseLayerHost implements LayerHost {
    /** The player side of the host: runs the layers' commands and answers about the player. */
    public interface Callback {
        void execCommand(CommandInfo command);

        /** The player's state (null before anything was played). */
        PlayerContext getPlayerContext();

        DefaultVideoController getController();

        /** The container in front of the video that layers may put views in. */
        ViewGroup getLayerForePlayContainer();

        int getTextureViewWidth();

        int getTextureViewHeight();

        /** Same as execCommand. */
        default void onEvent(CommandInfo command) {
            execCommand(command);
        }

        /** Same as execCommand. */
        default void handleCommand(CommandInfo command) {
            execCommand(command);
        }
    }

    /** Where the layers' commands go (null: dropped). */
    public Callback callback;

    private final Context context;
    private final ViewGroup hostView;
    private final List<BaseVideoLayer> layers = new ArrayList<>();
    /** How many views each layer shows in the host view. */
    private final Map<BaseVideoLayer, Integer> viewCounts = new HashMap<>();
    /** The views each layer shows, in the host view or its own container. */
    private final Map<BaseVideoLayer, List<View>> layerViews = new HashMap<>();

    public BaseLayerHost(Context context, ViewGroup hostView) {
        this.context = context;
        this.hostView = hostView;
    }

    public Context getContext() {
        return context;
    }

    public PlayerContext getPlayerContext() {
        return callback != null ? callback.getPlayerContext() : null;
    }

    public DefaultVideoController getController() {
        return callback != null ? callback.getController() : null;
    }

    /** The view the layers' views are shown in. */
    public ViewGroup getHostView() {
        return hostView;
    }

    /** The parent whose touch area layers may widen (the host view). */
    public ViewGroup getTouchParent() {
        return hostView;
    }

    public Callback getHostListener() {
        return callback;
    }

    public Callback getCommandHandler() {
        return callback;
    }

    public Callback getListener() {
        return callback;
    }

    /** The layers by id. */
    public SparseArray<BaseVideoLayer> getLayers() {
        SparseArray<BaseVideoLayer> byId = new SparseArray<>();
        for (BaseVideoLayer layer : layers) {
            byId.put(layer.getLayerId(), layer);
        }
        return byId;
    }

    /**
     * Adds layer and shows the views it creates, in its fore-play container when it names one, else in the host
     * view above the views of layers of lower or equal priority. A held layer of the same id (0: none) is removed
     * first, with its views.
     */
    public void addLayer(BaseVideoLayer layer) {
        if (layer == null || layers.contains(layer)) {
            return;
        }
        BaseVideoLayer held = layer.getLayerId() != 0 ? getLayers().get(layer.getLayerId()) : null;
        if (held != null) {
            layers.remove(held);
            viewCounts.remove(held);
            for (View view : layerViews.remove(held)) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        }
        layer.host = this;
        int index = 0;
        while (index < layers.size() && layers.get(index).getLayerPriority() <= layer.getLayerPriority()) {
            index++;
        }
        int viewIndex = 0;
        for (int i = 0; i < index; i++) {
            Integer count = viewCounts.get(layers.get(i));
            viewIndex += count != null ? count : 0;
        }
        layers.add(index, layer);
        layerViews.put(layer, new ArrayList<>());
        List<Pair<View, RelativeLayout.LayoutParams>> views = layer.createViews(context, LayoutInflater.from(context));
        if (views == null) {
            return;
        }
        ViewGroup container = layer.getForePlayContainer();
        int shown = 0;
        for (Pair<View, RelativeLayout.LayoutParams> pair : views) {
            if (pair == null || pair.first == null) {
                continue;
            }
            View view = pair.first;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            layerViews.get(layer).add(view);
            ViewGroup.LayoutParams params = pair.second != null ? pair.second : new RelativeLayout.LayoutParams(-1, -1);
            if (container != null) {
                container.addView(view, params);
            } else {
                hostView.addView(view, Math.min(viewIndex, hostView.getChildCount()), params);
                viewIndex++;
                shown++;
            }
        }
        viewCounts.put(layer, shown);
    }

    /** Sends event to every layer that listed its type; true when one handled it. */
    public boolean notifyEvent(LayerEvent event) {
        if (event == null) {
            return false;
        }
        boolean handled = false;
        for (BaseVideoLayer layer : new ArrayList<>(layers)) {
            List<Integer> types = layer.getSubscribedEvents();
            if (layer.enabled && types != null && types.contains(event.getType())) {
                handled |= layer.handleEvent(event);
            }
        }
        return handled;
    }

    /** Same as notifyEvent. */
    public boolean dispatch(LayerEvent event) {
        return notifyEvent(event);
    }

    /** Same as notifyEvent. */
    public boolean sendControl(LayerEvent event) {
        return notifyEvent(event);
    }
}
