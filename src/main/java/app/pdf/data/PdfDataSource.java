/*
 * Empty interface with no methods, implemented by PdfEntityDao.
 */
package app.pdf.data;

public interface PdfDataSource {

}
