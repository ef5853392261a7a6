package app.memory.hprof;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the heap dump to be uploaded. Its records are copied unchanged: no record is dropped
 * here, so the output is as large as the input.
 */
public final class HprofShrinker {

    public void shrink(File hprof, File output) throws IOException {
        try (InputStream in = new FileInputStream(hprof); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
