/*
 * Builds the table that maps load states to status views and installs it in the StatusRegistry. A
 * fresh Maps object from the factory gets one renderer per item class and one state-to-class entry
 * for each, and the finished table is assigned to the registry only at the end.
 */
package com.fenrozo.business.main.init;

import app.base.ui.binding.LoadingItem;
import app.base.ui.binding.SpacedItem;
import app.base.ui.binding.TextSpacedItem;
import loadstatus.view.LoadState;
import loadstatus.view.StatusRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadInitAction extends Lambda implements Function0 {
    public static final LoadInitAction INSTANCE = new LoadInitAction();

    @Override
    public Object invoke() {
        StatusRegistry.Maps map = StatusRegistry.factory.newMaps();
        {
            // add loading status view
            LoadingItem loadingItem = new LoadingItem(0, 1);
            // Lookup is two-step: LOADING resolves to LoadingItem.class, which then keys this
            // renderer instance in renderers.
            map.renderers.put(LoadingItem.class, loadingItem);
            map.classByStatus.put(LoadState.LOADING, LoadingItem.class);
        }
        {
            // add empty status view
            SpacedItem spacedItem = new SpacedItem(0, 0);
            map.renderers.put(SpacedItem.class, spacedItem);
            map.classByStatus.put(LoadState.EMPTY, SpacedItem.class);
        }
        {
            // add error status view
            TextSpacedItem textSpacedItem = new TextSpacedItem(0, 0);
            map.renderers.put(TextSpacedItem.class, textSpacedItem);
            map.classByStatus.put(LoadState.NET_ERROR, TextSpacedItem.class);
        }
        // Assigning the filled table last means the registry gets it whole, with view classes for
        // LOADING, EMPTY and NET_ERROR only.
        StatusRegistry.factory.getRegistry().maps = map;
        return Unit.INSTANCE;
    }

    public LoadInitAction() {
        super(0);
    }
}
