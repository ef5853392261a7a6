/*
 * Builds Room statements for the PdfEntity table from the given database: an insertion adapter,
 * kept in a field, that binds each PdfEntity's nine fields to matching columns, and a delete-all
 * statement.
 */
package app.pdf.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

public final class PdfEntityDao implements PdfDataSource {
    public final EntityInsertionAdapter<PdfEntity> __insertionAdapterOfPdfEntity;
    public final RoomDatabase __db;

    public PdfEntityDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPdfEntity = new EntityInsertionAdapter<PdfEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an autoId of 0 as NULL and keeps any other value; OR REPLACE
                // lets a row that conflicts on a unique key overwrite the existing one.
                return "INSERT OR REPLACE INTO `PdfEntity` (`auto_id`,`pdf_id`,`pdf_name`,`pdf_src`,`collected`,`subject`,`is_new`,`grade`,`group_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfEntity value) {
                // Bind indices 1 to 9 follow the column list in createQuery, so reordering one
                // requires reordering the other; booleans bind as 1 or 0.
                statement.bindLong(1, (long) value.autoId);
                Long pdfId = value.pdfId;
                // Each nullable field binds SQL NULL when absent instead of unboxing, which would
                // throw on null.
                if (pdfId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, pdfId.longValue());
                }
                String pdfName = value.pdfName;
                if (pdfName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pdfName);
                }
                String pdfSrc = value.pdfSrc;
                if (pdfSrc == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pdfSrc);
                }
                statement.bindLong(5, (long) (value.collected ? 1 : 0));
                Integer subject = value.subject;
                if (subject == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) subject.intValue());
                }
                statement.bindLong(7, (long) (value.isNew ? 1 : 0));
                // grade is read through its getter, while the other fields are read directly.
                if (value.getGrade() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) value.getGrade().intValue());
                }
                Long groupId = value.groupId;
                if (groupId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, groupId.longValue());
                }
            }
        };
        // Delete-all statement; created but not kept.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PdfEntity";
            }
        };
    }
}
