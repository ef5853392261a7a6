package com.fenrozo.business.bookcollection.publisher;

import static com.fenrozo.business.practice.PracticeBackend.tap;
import static com.fenrozo.business.practice.PracticeBackend.viewsWithText;
import static com.fenrozo.business.practice.PracticeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.homework.solve.R;
import app.service.registry.ServiceRegistry;

import com.fenrozo.business.practice.PracticeBackend;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;
import com.welsato.h.demand.proto.PB_Demand$ListDemandBookOptionsResp;
import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The publisher picker a book page opens: the A–Z list loaded once, a search, and the picked publisher handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherActivityTest {
    private static PracticeBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = PracticeBackend.start();
    }

    @Test
    public void publisherIsSearchedAndPicked() {
        PB_Demand$ListDemandBookOptionsResp options = new PB_Demand$ListDemandBookOptionsResp();
        // The option without a name is not listed.
        options.publisher = Arrays.asList(option("p1", "Arihant"), option("p2", "Oxford University Press"),
                option("p3", "Oswaal Books"), option("p4", ""));
        options.baseResp = PracticeBackend.ok();
        backend.answer("listDemandBookOptions", options);
        Activity book = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> picked = new ArrayList<>();
        ServiceRegistry.getService(IBookCollectionService.class).choosePublisher(book, (detail, userPicked) -> {
            picked.add(detail.key);
            picked.add(userPicked);
            return null;
        });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PublisherActivity page = Robolectric.buildActivity(PublisherActivity.class, opened).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        waitFor(() -> !viewsWithText(screen, "Arihant").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, backend.count("listDemandBookOptions"));

        // The letter index: a touch on "O" (the 15th of 27 letters) brings its publishers up.
        View letters = page.findViewById(R.id.q4);
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, letters.getHeight() * 14.5f / 27, 0));
        waitFor(() -> !viewsWithText(screen, "Oxford University Press").isEmpty());
        assertEquals(1, viewsWithText(screen, "Oswaal Books").size());

        ((CommonSearchBar) page.findViewById(R.id.a0n)).getEditText().setText("os");
        waitFor(() -> viewsWithText(screen, "Oxford University Press").isEmpty());
        tap(screen, "Oswaal Books");
        assertEquals(Arrays.asList("p3", true), picked);
        assertTrue(page.isFinishing());
    }

    private static PB_Demand$OptionDetail option(String key, String name) {
        PB_Demand$OptionDetail option = new PB_Demand$OptionDetail();
        option.key = key;
        option.desc = name;
        return option;
    }
}
