/*
 * Base for feed components, holding an active flag, an optional view, a model and a string-keyed
 * extras map. The lifecycle hooks only log by default, and onCreate does nothing. attachView and
 * detachView route through setView and clearView. reset returns all four pieces of state to their
 * starting values.
 */
package app.feed.component;

import android.view.View;

import com.bytedance.common.utility.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseComponent<M> implements ComponentModel<M>, ComponentCallback, ComponentListener {
    public boolean active;
    public View view;
    public M model;
    /**
     * LinkedHashMap keeps extras in insertion order. reset empties this same map instead of
     * replacing it.
     */
    public final Map<String, Object> extras = new LinkedHashMap();

    public void clearView() {
        this.view = null;
    }

    /**
     * A holder binds its view to the component only while the component is active.
     */
    public boolean isAttached() {
        // Delegates to isActive, so an override of isActive also changes this result.
        return isActive();
    }

    public void attachView(View view) {
        setView(view);
    }

    public void detachView() {
        clearView();
    }

    public void onResume() {
        Logger.d("BaseComponent", "onResume");
    }

    public void onPause() {
        Logger.d("BaseComponent", "onPause");
    }

    public void onStop() {
        Logger.d("BaseComponent", "onStop");
    }

    public M getModel() {
        return this.model;
    }

    public boolean isActive() {
        return this.active;
    }

    public void onCreate() {
    }

    public void reset() {
        // Nothing in this class sets active to true. The field is public, so it is set from
        // outside or by subclasses.
        this.active = false;
        this.view = null;
        this.model = null;
        this.extras.clear();
    }

    public void onStart() {
        Logger.d("BaseComponent", "onStart");
    }

    public void onDestroy() {
        Logger.d("BaseComponent", "onDestroy");
    }

    public void setModel(M model) {
        this.model = model;
    }

    public void setView(View view) {
        // areEqual uses equals and tolerates null, so setting the same view again leaves the field
        // as it is. Passing null clears the view, just like clearView.
        if (!Intrinsics.areEqual(this.view, view)) {
            this.view = view;
        }
    }
}
