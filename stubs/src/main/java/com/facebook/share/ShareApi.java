/*
 * Stand-in for the Facebook SDK's Graph-API sharer (com.facebook.share.ShareApi).
 * Facebook sharing is not available here: there is never a token with publish permission, so canShare()
 * answers false and share() answers onCancel. The nested classes are the smallest stand-ins for the SDK's
 * anonymous callbacks that the app's inlined copy of share() builds (the SDK has no public names for them).
 */
package com.facebook.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.internal.CollectionMapper;
import com.facebook.internal.Mutable;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;

/** Shares content through the Graph API. */
public final class ShareApi {
    private static final String PUBLISH_PERMISSION = "publish_actions";

    private final ShareContent shareContent;
    private String message;
    private String graphNode = "me";

    public ShareApi(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGraphNode() {
        return graphNode;
    }

    public void setGraphNode(String graphNode) {
        this.graphNode = graphNode;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    /** Whether the content can be shared: there is a token with publish permission. */
    public boolean canShare() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return shareContent != null && token != null && token.getPermissions().contains(PUBLISH_PERMISSION);
    }

    /** Shares the content: answers onCancel. */
    public void share(final FacebookCallback<Sharer.Result> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }

    /** The Graph path of edge under the graph node. */
    public String getGraphPath(String edge) {
        return "/" + graphNode + "/" + edge;
    }

    /** Adds the parameters every share carries (the ref tag). */
    public void addCommonParameters(Bundle parameters, ShareContent content) {
        if (content != null && content.getRef() != null) {
            parameters.putString("ref", content.getRef());
        }
    }

    /** The parameters of one photo of photo content. */
    public Bundle getSharePhotoCommonParameters(SharePhoto photo, SharePhotoContent content) throws JSONException {
        Bundle parameters = new Bundle();
        addCommonParameters(parameters, content);
        if (photo != null && photo.getCaption() != null) {
            parameters.putString("caption", photo.getCaption());
        }
        return parameters;
    }

    /** Stages the values of collection (nothing needs uploading here), then tells listener. */
    public <T> void stageCollectionValues(CollectionMapper.Collection<T> collection,
                                          CollectionMapper.OnMapperCompleteListener listener) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    private static void cancel(FacebookCallback<Sharer.Result> callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Stand-in for the SDK's anonymous callback of a link share: the share ends cancelled. */
    public static final class LinkShareCallback implements GraphRequest.Callback {
        private final FacebookCallback<Sharer.Result> callback;

        public LinkShareCallback(ShareApi api, FacebookCallback<Sharer.Result> callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted(GraphResponse response) {
            cancel(callback);
        }
    }

    /** Stand-in for the SDK's anonymous callback of an Open Graph share: the share ends cancelled. */
    public static final class OpenGraphShareCallback implements GraphRequest.Callback {
        private final FacebookCallback<Sharer.Result> callback;

        public OpenGraphShareCallback(ShareApi api, FacebookCallback<Sharer.Result> callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted(GraphResponse response) {
            cancel(callback);
        }
    }

    /** Stand-in for the SDK's anonymous callback of the photo uploads: cancelled once the last one answers. */
    public static final class PhotoUploadCallback implements GraphRequest.Callback {
        private final Mutable<Integer> requestCount;
        private final FacebookCallback<Sharer.Result> callback;

        public PhotoUploadCallback(ShareApi api, ArrayList<Object> results, ArrayList<Object> errorResponses,
                                   Mutable<Integer> requestCount, FacebookCallback<Sharer.Result> callback) {
            this.requestCount = requestCount;
            this.callback = callback;
        }

        @Override
        public void onCompleted(GraphResponse response) {
            int left = requestCount.value - 1;
            requestCount.value = left;
            if (left <= 0) {
                cancel(callback);
            }
        }
    }

    /** Stand-in for the SDK's anonymous listener that posts an Open Graph action once its values are staged. */
    public static final class OpenGraphActionStagedListener implements CollectionMapper.OnMapperCompleteListener {
        private final ShareApi api;
        private final Bundle parameters;
        private final GraphRequest.Callback requestCallback;
        private final FacebookCallback<Sharer.Result> callback;

        public OpenGraphActionStagedListener(ShareApi api, Bundle parameters, ShareOpenGraphAction action,
                                             GraphRequest.Callback requestCallback,
                                             FacebookCallback<Sharer.Result> callback) {
            this.api = api;
            this.parameters = parameters;
            this.requestCallback = requestCallback;
            this.callback = callback;
        }

        @Override
        public void onComplete() {
            new GraphRequest(AccessToken.getCurrentAccessToken(), api.getGraphPath("feed"), parameters,
                    HttpMethod.POST, requestCallback).executeAsync();
        }

        @Override
        public void onError(FacebookException exception) {
            ShareInternalUtility.invokeCallbackWithException(callback, exception);
        }
    }

    /** Stand-in for the SDK's anonymous view of a Bundle as a staged collection. */
    public static final class BundleCollection implements CollectionMapper.Collection<String> {
        private final Bundle parameters;

        public BundleCollection(ShareApi api, Bundle parameters) {
            this.parameters = parameters;
        }

        @Override
        public Iterator<String> keyIterator() {
            return parameters.keySet().iterator();
        }

        @Override
        public Object get(String key) {
            return parameters.get(key);
        }

        @Override
        public void set(String key, Object value, CollectionMapper.OnErrorListener onErrorListener) {
            if (value == null) {
                parameters.remove(key);
            } else {
                parameters.putString(key, String.valueOf(value));
            }
        }
    }
}
