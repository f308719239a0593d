package filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the daily log files the loggers write, named "<stem>_d<date>.log".
 */
public final class LogFileFilter implements FileFilter {

    public static final LogFileFilter INSTANCE = new LogFileFilter();

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().contains("_d") && file.getName().endsWith(".log");
    }
}
