/*
 * Feeds a file to the uploader through the media reader interface, opening it lazily by path as a
 * read-only RandomAccessFile. fileLength also serves as the opened flag: open returns at once
 * while it is positive, getValue opens on demand, and close resets it to 0 so a later open reopens
 * the file.
 */
package app.imageupload;

import f.a.c.b.storage.StorageUtils;

import com.ss.ttuploader.TTMediaDataReader;

import java.io.File;
import java.io.RandomAccessFile;

public final class FileMediaDataReader
        implements TTMediaDataReader {
    public File file;
    public long fileLength;
    public RandomAccessFile randomAccessFile;
    public String path;

    @Override
    public int close(int fileIndex) {
        try {
            if (this.randomAccessFile != null) {
                this.randomAccessFile.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            this.randomAccessFile = null;
            this.fileLength = 0;
        }
        return 0;
    }

    // key 0 asks for the file length
    @Override
    public long getValue(int fileIndex, int key) {
        // An empty file keeps fileLength at 0, so every getValue call for it opens the file again.
        if (this.fileLength <= 0) {
            open(fileIndex);
        }
        return key == 0 ? this.fileLength : 0;
    }

    @Override
    public int open(int fileIndex) {
        if (this.fileLength > 0) {
            return 1;
        }
        this.file = StorageUtils.INSTANCE.newFile(this.path);
        try {
            this.randomAccessFile = new RandomAccessFile(this.file, "r");
        } catch (Throwable unused) {
            this.randomAccessFile = null;
            return -1;
        }
        this.fileLength = this.file.length();
        return 1;
    }

    @Override
    public int read(int fileIndex, long offset, byte[] data, int length) {
        if (this.randomAccessFile == null) {
            return -1;
        }
        // An offset at or past the end returns 0 as end of data, while I/O errors return -1.
        if (offset >= this.fileLength) {
            return 0;
        }
        try {
            this.randomAccessFile.seek(offset);
            return this.randomAccessFile.read(data, 0, length);
        } catch (Throwable th) {
            th.printStackTrace();
            return -1;
        }
    }

    public FileMediaDataReader(String path) {
        this.path = path;
    }
}
