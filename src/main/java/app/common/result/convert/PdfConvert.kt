package app.common.result.convert

import app.pdf.data.PdfEntity
import com.welsato.h.model_pdf.proto.`Model_PDF$PDF`

/**
 * The app's copy of a PDF from a PDF list: id, name, file url, subject, grade, group, and whether
 * it is new or collected.
 */
fun `Model_PDF$PDF`.toPdfEntity(): PdfEntity =
    PdfEntity(0, pdfId, pdfName, pdfSrc, collected, subject, isNew, grade, groupId)
