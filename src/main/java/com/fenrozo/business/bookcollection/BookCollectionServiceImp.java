/*
 * Opens the publisher picker, the scan screen or the book upload web page. The picker and scan
 * entry points first register a handler on the default EventBus that wraps the caller's callback,
 * and then open the screen, so results come back through that handler rather than through an
 * Activity result. uploadBook chooses its web address through the debug and config services before
 * routing to the common browser.
 */
package com.fenrozo.business.bookcollection;

import android.app.Activity;

import app.homework.solve.R;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;
import com.fenrozo.business.bookcollection.publisher.PublisherActivity;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.scan.ScanResultEvent;
import app.scanner.result.PublisherSelectHandler;
import app.scanner.result.ScanResultHandler;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;

public final class BookCollectionServiceImp implements IBookCollectionService {
    @Override
    public void choosePublisher(Activity activity, Function2<? super PB_Demand$OptionDetail, ? super Boolean, Unit> onResult) {
        // The handler is registered before the screen opens, and each call registers a new
        // handler.
        EventBus.getDefault().register(new PublisherSelectHandler(onResult));
        PublisherActivity.companion.start(activity);
    }

    @Override
    public void scan(Activity activity, boolean enableQrcode, boolean enableBarcode, String tip, String buttonText, Function2<? super ScanResultEvent, ? super String, Unit> onResult) {
        EventBus.getDefault().register(new ScanResultHandler(onResult));
        // scan and scanBook use the same route and extra keys, including button_tex, so both must
        // stay in step with whatever reads them.
        RouteBuilder route = RouteBuilder.createHolder(activity, "//book_collection/scan");
        route.intent.putExtra("enable_barcode", enableBarcode);
        route.intent.putExtra("enable_qrcode", enableQrcode);
        route.intent.putExtra("tip", tip);
        route.intent.putExtra("button_tex", buttonText);
        route.open();
    }

    @Override
    public void scanBook(Activity activity, Function2<? super ScanResultEvent, ? super String, Unit> onResult) {
        EventBus.getDefault().register(new ScanResultHandler(onResult));
        RouteBuilder route = RouteBuilder.createHolder(activity, "//book_collection/scan");
        // scanBook fixes the mode to barcode-only and takes its tip and button texts from string
        // resources.
        route.intent.putExtra("enable_barcode", true);
        route.intent.putExtra("enable_qrcode", false);
        String tip = activity.getString(R.string.ff);
        route.intent.putExtra("tip", tip);
        String button_text = activity.getString(R.string.fe);
        route.intent.putExtra("button_tex", button_text);
        route.open();
    }

    @Override
    public void uploadBook(Activity activity) {
        String url;
        boolean isBoe = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
        if (isBoe) {
            // When BOE is enabled, the address is looked up in the BOE URL map using the default
            // address as the key; a missing entry gives null.
            url = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap().get("https://x.cyrerio.com/tutor/upload-books");
        } else {
            url = "https://x.cyrerio.com/tutor/upload-books";
        }
        // A null address becomes an empty string, which is still passed on to the browser route.
        if (url == null) {
            url = "";
        }
        RouteBuilder route = RouteBuilder.createHolder(activity, "//common/browser_activity");
        // The browser is opened with its toolbar hidden.
        route.intent.putExtra("intent_key_show_toolbar", false);
        route.intent.putExtra("url", url);
        route.open();
    }
}
