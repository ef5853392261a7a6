/*
 * Click action for one PDF group tile. It picks a localized title from the group's first JalraVia
 * type, routes to the PDF chapter page with group id, title and subject id as extras, then reports
 * a click event through the view model's tracking host.
 */
package library.booklist.ui;

import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.router.RouteBuilder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

/**
 * Opens the chapter list of a PDF group and reports the click.
 */
public final class BookListViewModel$toPdfViewItem$pdfItemClickListener$1 extends Lambda implements Function0 {
    public final Model_PDF$JalraVia jalraVia;
    public final BookListViewModel viewModel;

    public BookListViewModel$toPdfViewItem$pdfItemClickListener$1(Model_PDF$JalraVia jalraVia, BookListViewModel viewModel) {
        super(0);
        this.jalraVia = jalraVia;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        int type = jalraVia.type;
        int titleResId;
        // Types 1, 2 and 3 each have their own title resource. Every other value, including 0,
        // falls through to the last one.
        if (type == 1) {
            titleResId = R.string.ng;
        } else if (type == 2) {
            titleResId = R.string.nd;
        } else if (type == 3) {
            titleResId = R.string.nf;
        } else {
            titleResId = R.string.ne;
        }
        String title = BaseApplication.Companion.getInstance().getString(titleResId);
        RouteBuilder route = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//document/pdf_chapter");
        Long groupId = jalraVia != null ? Long.valueOf(jalraVia.groupId) : null;
        // The chapter page receives the group id and subject of this one JalraVia, not of the
        // whole group list.
        route.intent.putExtra("pdf_group_id", groupId);
        route.intent.putExtra("pdf_title", title);
        Integer subjectId = jalraVia != null ? Integer.valueOf(jalraVia.subject) : null;
        route.intent.putExtra("subject_id", subjectId);
        route.open();
        TrackEvent event = TrackEvent.create("book_pdf_click");
        // The raw numeric type is sent as a string, unlike book clicks, which map types to labels.
        event.put("pdf_type", String.valueOf(jalraVia.type));
        WeakReference<TrackHandler> host = viewModel.host;
        EventReporter.report(host != null ? host.get() : null, event);
        return Unit.INSTANCE;
    }
}
