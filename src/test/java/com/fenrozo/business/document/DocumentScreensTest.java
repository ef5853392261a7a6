/*
 * Walks the study material screens under Robolectric against a scripted RPC server that also
 * serves the PDF file. The groups page is built from a canned list of headings and group types,
 * then checked for its labels and for the group id its tap hands to the chapter page. The chapter
 * page is opened by route with those extras and checked for its rows and for the entity it hands
 * to the detail page. The detail page downloads the file and sends add and remove bookmark
 * requests from its star. The last two tests feed a rendered page bitmap straight into a page view
 * holder and follow its tap to the full-screen page.
 */
package com.fenrozo.business.document;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import app.pdf.view.PdfPageViewHolder;
import app.pdf.view.PdfRenderResult;
import com.fenrozo.business.document.detail.PdfBigActivity;
import com.github.chrisbanes.photoview.PhotoView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.pdf.data.PdfEntity;
import app.router.RouteBuilder;
import com.fenrozo.business.document.chapter.PdfChapterActivity;
import com.fenrozo.business.document.detail.DocumentDetailActivity;
import com.fenrozo.business.document.group.page.JalraViaActivity;
import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkResp;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;
import com.welsato.h.pdf.proto.PB_PDF$GetPDFListReq;
import com.welsato.h.pdf.proto.PB_PDF$GetPDFListResp;
import com.welsato.h.pdf.proto.PB_PDF$GroupInfo;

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
 * Study material: E06 the PDF groups of each subject, one tab a subject, a group opening its PDF list; E08 a PDF opened
 * from its list is downloaded, and its star adds and removes the bookmark.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentScreensTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /**
     * groupId is 10 plus the type, so type 2 gives group 12, the id the Previous year papers tap
     * must pass on; every group is placed under subject 104.
     */
    private static PB_PDF$GroupInfo groups(String heading, int... types) {
        PB_PDF$GroupInfo info = new PB_PDF$GroupInfo();
        info.typeString = heading;
        info.jalraVia = new ArrayList<>();
        for (int type : types) {
            Model_PDF$JalraVia group = new Model_PDF$JalraVia();
            group.groupId = 10 + type;
            group.type = type;
            group.subject = 104;
            info.jalraVia.add(group);
        }
        return info;
    }

    @Test
    public void pdfGroupsPerSubject() {
        Application application = RuntimeEnvironment.getApplication();
        PB_PDF$GetJalraViaResp resp = new PB_PDF$GetJalraViaResp();
        resp.baseResp = RpcServer.ok();
        // Type 7 has no title of its own: it reads as study material.
        resp.groupInfo = Arrays.asList(groups("Papers", 1, 2), groups("Notes", 3, 7));
        // Two headings: Papers with types 1 and 2, and Notes with types 3 and 7.
        rpc.answer("getJalraVia", resp);
        Intent intent = new Intent(application, JalraViaActivity.class);
        // Two subject ids give two tabs, and the expected texts begin with their labels, Physics
        // and Chemistry, for 104 and 105.
        intent.putIntegerArrayListExtra("pdf_subject_list", new ArrayList<>(Arrays.asList(104, 105)));
        JalraViaActivity page = Robolectric.buildActivity(JalraViaActivity.class, intent).setup().visible().get();
        View root = page.getWindow().getDecorView();

        // Study material is the label of type 7, the last group built, so its presence means all
        // groups have been drawn.
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).contains("Study material")));
        List<String> texts = Screen.texts(root);
        // Each heading is followed by its groups in order: types 1 and 2 under Papers read Sample
        // papers and Previous year papers, and types 3 and 7 under Notes read Revision notes and
        // Study material.
        assertEquals(texts.toString(), Arrays.asList("Physics", "Chemistry", "Papers", "Sample papers",
                "Previous year papers", "Notes", "Revision notes", "Study material"), texts.subList(0, 8));

        Screen.tap(root, "Previous year papers");
        Intent list = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.document.chapter.PdfChapterActivity", list.getComponent().getClassName());
        // 12 is the groupId of type 2, that is 10 plus 2.
        assertEquals(12L, list.getLongExtra("pdf_group_id", 0));
    }

    /**
     * Every PDF is put in group 12, the group the chapter route below asks for.
     */
    private static Model_PDF$PDF pdf(long id, String name) {
        Model_PDF$PDF pdf = new Model_PDF$PDF();
        pdf.pdfId = id;
        pdf.pdfName = name;
        pdf.pdfSrc = "http://img/" + id + ".pdf";
        pdf.groupId = 12;
        return pdf;
    }

    @Test
    public void pdfListOfAGroupOpensAPdf() {
        Application application = RuntimeEnvironment.getApplication();
        PB_PDF$GetPDFListResp resp = new PB_PDF$GetPDFListResp();
        resp.baseResp = RpcServer.ok();
        resp.pdfList = Arrays.asList(pdf(501, "Chapter 1 notes"), pdf(502, "Chapter 2 notes"));
        rpc.answer("getPDFList", resp);
        // As a group's title on the PDF groups page opens it (JalraViaViewHolder).
        RouteBuilder route = RouteBuilder.createHolder(application, "//document/pdf_chapter");
        // Group id, title and subject go in as extras on the route's intent before it is opened.
        route.intent.putExtra("pdf_group_id", 12L);
        route.intent.putExtra("pdf_title", "Previous year papers");
        route.intent.putExtra("subject_id", 104);
        route.open();
        View root = Screen.next(PdfChapterActivity.class).getWindow().getDecorView();

        // Chapter 2 notes is the last row, so its presence means the whole list is drawn.
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).contains("Chapter 2 notes")));
        // The title extra heads the page, followed by a Chapters label and the PDFs in the order
        // of the answer.
        assertEquals(Arrays.asList("Previous year papers", "Chapters", "Chapter 1 notes", "Chapter 2 notes"), Screen.texts(root).subList(0, 4));
        assertEquals(12L, rpc.request("getPDFList", PB_PDF$GetPDFListReq.class).groupId);
        Screen.tap(root, "Chapter 2 notes");
        Intent detail = shadowOf(application).getNextStartedActivity();
        assertEquals(DocumentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives a PdfEntity for the tapped row, whose pdfId is 502.
        assertEquals(Long.valueOf(502L), ((PdfEntity) detail.getParcelableExtra("pdf_info_entity")).pdfId);
    }

    @Test
    public void pdfDownloadsAndStarBookmarks() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLogin(true);
        AccountStore.INSTANCE.setSessionKey("session-1");
        AccountStore.INSTANCE.setUserId(42L);
        PB_Bookmark$AddItemBookmarkResp added = new PB_Bookmark$AddItemBookmarkResp();
        added.baseResp = RpcServer.ok();
        rpc.answer("addItemBookmark", added);
        PB_Bookmark$DelItemBookmarkResp removed = new PB_Bookmark$DelItemBookmarkResp();
        removed.baseResp = RpcServer.ok();
        rpc.answer("delItemBookmark", removed);
        // The file path is answered by the same mock server as the RPC methods, with a short PDF
        // header as its body.
        rpc.answer("/pdf/501.pdf", "%PDF-1.4");
        // As the PDF list opens a PDF.
        Bundle extras = new Bundle();
        // The entity's URL is built from the mock server's own address for the path registered
        // above, so the page's download reaches it.
        extras.putParcelable("pdf_info_entity", new PdfEntity(0, 501L, "Chapter 1 notes",
                rpc.server.url("/pdf/501.pdf").toString(), false, 104, false, 12, 11L));
        RouteBuilder route = RouteBuilder.createHolder(application, "//document/pdf_detail");
        route.intent.putExtras(extras);
        route.open();
        DocumentDetailActivity page = Screen.next(DocumentDetailActivity.class);

        assertTrue(rpc.awaitCall("/pdf/501.pdf"));
        assertTrue(Screen.texts(page).contains("Chapter 1 notes"));

        View star = page.findViewById(R.id.yq);
        Screen.tap(star);
        assertTrue(rpc.awaitCall("addItemBookmark"));
        // The request carries the PDF as its first item, with the id 501 given in the entity.
        PB_Bookmark$AddItemBookmarkReq sent = rpc.request("addItemBookmark", PB_Bookmark$AddItemBookmarkReq.class);
        assertEquals(501L, sent.items.get(0).itemId);
        assertEquals(4, sent.items.get(0).itemType);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than half a second count once
        // The second tap, on the now starred PDF, must remove the bookmark.
        Screen.tap(star);
        assertTrue(rpc.awaitCall("delItemBookmark"));
    }

    @Test
    public void pageOpensFullScreenAndATapCloses() {
        // Robolectric's PDF renderer does not run on JDK 17 (README), so the page comes as the page loader posts it.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The row is inflated with no parent, so it is not attached to the activity's window; the
        // holder is driven on its own.
        View row = LayoutInflater.from(detail).inflate(R.layout.cf, null);
        PdfPageViewHolder holder = new PdfPageViewHolder(row);
        Bitmap page = Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888);
        // The render result carries a 200 by 280 bitmap, the image the row's tap must pass to the
        // full-screen page.
        holder.observer.onChanged(new PdfRenderResult(0, "file:///notes.pdf", page, 280, 200));
        Screen.tap(row);

        PdfBigActivity big = Screen.next(PdfBigActivity.class);
        PhotoView zoom = big.findViewById(R.id.vr);
        // Width 200 matches the bitmap handed to the row, so that image reached the full-screen
        // page.
        assertEquals(200, ((BitmapDrawable) zoom.getDrawable()).getBitmap().getWidth());
        Screen.tap(zoom);
        // A tap on the zoom view closes the full-screen page.
        assertTrue(big.isFinishing());
    }

    @Test
    public void turnedFullScreenPageKeepsItsImage() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(detail).inflate(R.layout.cf, null);
        new PdfPageViewHolder(row).observer.onChanged(new PdfRenderResult(0, "file:///notes.pdf",
                Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888), 280, 200));
        Screen.tap(row);
        // The intent started by the row's tap is reused to build the full-screen page directly.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // A rotation recreates the page.
        PdfBigActivity turned = Robolectric.buildActivity(PdfBigActivity.class, opened).setup().recreate().get();
        BitmapDrawable shown = (BitmapDrawable) ((PhotoView) turned.findViewById(R.id.vr)).getDrawable();
        assertNotNull(shown);
        // The bitmap must still be usable after recreation, not merely present.
        assertFalse(shown.getBitmap().isRecycled());
    }
}
