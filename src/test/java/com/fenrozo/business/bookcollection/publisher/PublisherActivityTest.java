/*
 * Opens the publisher picker through the book collection service and checks its list, letter index
 * and search, and the value handed back. The service gets a plain activity and a callback that
 * records the picked key and the flag passed with it, and the picker page is then taken with
 * Screen.next. After the list shows, two seconds of main looper time pass, and by then the options
 * must still have been requested exactly once. A touch on the letter index, a search for "os" and
 * a tap on the one match must hand back p3 with true and close the page.
 */
package com.fenrozo.business.bookcollection.publisher;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.homework.solve.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;
import com.welsato.h.demand.proto.PB_Demand$ListDemandBookOptionsResp;
import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The publisher picker a book page opens: the A–Z list loaded once, a search, and the picked publisher handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherActivityTest {
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void publisherIsSearchedAndPicked() {
        PB_Demand$ListDemandBookOptionsResp options = new PB_Demand$ListDemandBookOptionsResp();
        // The option without a name is not listed.
        options.publisher = Arrays.asList(option("p1", "Arihant"), option("p2", "Oxford University Press"),
                option("p3", "Oswaal Books"), option("p4", ""));
        options.baseResp = RpcServer.ok();
        rpc.answer("listDemandBookOptions", options);
        Activity book = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> picked = new ArrayList<>();
        // The callback records the option's key, then the boolean passed beside it, in that order,
        // and returns null as its result.
        ServiceRegistry.getService(IBookCollectionService.class).choosePublisher(book, (detail, userPicked) -> {
            picked.add(detail.key);
            picked.add(userPicked);
            return null;
        });
        PublisherActivity page = next(PublisherActivity.class);
        View screen = page.getWindow().getDecorView();
        assertTrue(idleUntil(() -> find(screen, "Arihant") != null));
        // Two seconds of looper time let any delayed second load run before the request count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, Collections.frequency(rpc.calls, "listDemandBookOptions"));

        // The letter index: a touch on "O" (the 15th of 27 letters) brings its publishers up.
        View letters = page.findViewById(R.id.q4);
        // The touch y is the centre of the 15th of 27 equal slots: with height h, slot 14 counted
        // from zero spans 14h/27 to 15h/27, so 14.5h/27 is its middle; x is 12 pixels in.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, letters.getHeight() * 14.5f / 27, 0));
        assertTrue(idleUntil(() -> find(screen, "Oxford University Press") != null));
        // Oswaal Books appears once after the jump, so the list holds no repeated row for it.
        assertEquals(1, Collections.frequency(texts(screen), "Oswaal Books"));

        type(page, R.id.hv, "os");
        // Of the three named options only Oswaal Books contains "os" when case is ignored, so the
        // Oxford row leaving the screen shows the filter has applied.
        assertTrue(idleUntil(() -> find(screen, "Oxford University Press") == null));
        tap(screen, "Oswaal Books");
        // p3 is the key of Oswaal Books, and true is the flag the picker passes for this tap.
        assertEquals(Arrays.asList("p3", true), picked);
        assertTrue(page.isFinishing());
    }

    /**
     * The name goes in desc; p4, built with an empty desc, is the option expected to stay off the
     * list.
     */
    private static PB_Demand$OptionDetail option(String key, String name) {
        PB_Demand$OptionDetail option = new PB_Demand$OptionDetail();
        option.key = key;
        option.desc = name;
        return option;
    }
}
