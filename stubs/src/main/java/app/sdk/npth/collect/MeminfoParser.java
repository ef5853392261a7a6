/*
 * Stand-in for the crash SDK's memory-info dump reader, under the renamed package the code uses (app.sdk.npth.collect.MeminfoParser).
 */
package app.sdk.npth.collect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Counts the memory map entries listed (one a line) in a process's dump file; 0 when it cannot be read. */
public class MeminfoParser {
    private final File file;

    public MeminfoParser(File file) {
        this.file = file;
    }

    public int parse() {
        if (file == null || !file.isFile()) {
            return 0;
        }
        int count = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    count++;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return count;
    }
}
