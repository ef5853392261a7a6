/*
 * Builds a Godzilla instance for the application with eleven plugins, installs it through
 * Godzilla.init and starts it. The plugins are added to the builder in a fixed order. The instance
 * is then built from the builder's public fields rather than a build method, and the last two
 * constructor arguments are passed as null.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.sdk.stability.hook.Godzilla;
import app.sdk.stability.hook.component.ActivityPlugin;
import app.sdk.stability.hook.component.AssetPlugin;
import app.sdk.stability.hook.component.ServicePlugin;
import app.sdk.stability.hook.component.ui.ProviderPlugin;
import app.sdk.stability.hook.component.ui.ReceiverPlugin;
import app.sdk.stability.hook.component.ui.ResourcePlugin;
import app.sdk.stability.hook.component.ui.ViewPlugin;
import app.sdk.stability.hook.component.ui.WebViewPlugin;
import app.hook.plugin.CookieManagerPlugin;
import app.hook.plugin.SpPlugin;
import app.sdk.stability.hook.system.PackagePlugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GodzillaInitAction extends Lambda implements Function0 {
    public static final GodzillaInitAction INSTANCE = new GodzillaInitAction();

    @Override
    public Object invoke() {
        Godzilla.Builder builder = new Godzilla.Builder(BaseApplication.Companion.getInstance());

        builder.addPlugin(new CookieManagerPlugin());
        builder.addPlugin(new SpPlugin());
        builder.addPlugin(new AssetPlugin());
        builder.addPlugin(new ActivityPlugin());
        builder.addPlugin(new ViewPlugin());
        builder.addPlugin(new WebViewPlugin());
        builder.addPlugin(new ResourcePlugin());
        builder.addPlugin(new ReceiverPlugin());
        builder.addPlugin(new ProviderPlugin());
        builder.addPlugin(new ServicePlugin());
        builder.addPlugin(new PackagePlugin());
        // Nothing here sets listener or config, so they carry whatever the builder constructor
        // left. NpthInitAction throws when Godzilla.instance is null and asks for Godzilla.init to
        // come first, so this action must run before it.
        Godzilla.init(new Godzilla(builder.application, builder.plugins, builder.listener, builder.config, null, null)).start();
        return Unit.INSTANCE;
    }

    public GodzillaInitAction() {
        super(0);
    }
}
