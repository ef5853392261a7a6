package app.solution;

import app.homework.solve.RpcServer;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryResp;
import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import java.util.Arrays;
import java.util.Collections;

/** The solution items the solution tests share, as the server sends them. */
public final class SolutionItems {

    private SolutionItems() {
    }

    /** An item with a title and question; with a video id, a video solution whose model names it. */
    public static Model_Item$Item item(long id, String title, String question, String answer, String videoId) {
        Model_Item$Item item = new Model_Item$Item();
        item.itemId = id;
        item.itemTitle = title;
        item.subject = "Maths";
        item.subjectId = 102;
        item.bundler = new Model_Item$ItemBundler();
        item.bundler.content = question;
        item.bundler.answer = answer;
        // The user's own vote: none yet.
        item.itemActionContent = new Model_Feedback$ItemSubActionContent();
        item.videoInfos = videoId == null ? Collections.<String>emptyList() : Collections.singletonList(
                "{\"video_id\":\"" + videoId + "\",\"video_duration\":75,\"video_list\":[{\"definition\":\"480p\","
                        + "\"vwidth\":640,\"vheight\":360,\"main_url\":\"http://127.0.0.1/v.mp4\"}]}");
        return item;
    }

    /** A watched photo search (id 9) as the history sends it back: two solutions, the second a video. */
    public static PB_Library$LoadImageSearchHistoryResp watchedSearch() {
        PB_Library$LoadImageSearchHistoryResp history = new PB_Library$LoadImageSearchHistoryResp();
        history.baseResp = RpcServer.ok();
        history.itemSearch = new Model_ItemSearch$ItemSearch();
        history.itemSearch.searchId = 9L;
        history.itemSearch.items = Arrays.asList(item(1L, "Solve 2x = 4", "2x = 4, find x", "x = 2", null),
                item(2L, "Area of a circle", "r = 3, find the area", "9 pi", "v2"));
        return history;
    }
}
