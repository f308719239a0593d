package com.dramelio.recoposorder.mvvm.view.util;

import com.melvitix.tool.util.FileUtil;

/**
 * Writes one log line and starts the next: appends (or writes) text to dir + path, then returns a
 * builder holding the label of the following line.
 */
public final class FileLogWriter {

    private FileLogWriter() {
    }

    public static StringBuilder formatSeriesRecord(String dir, String path, String text, boolean append, String nextLabel) {
        FileUtil.writeFile(dir, path, text, append);
        return new StringBuilder(nextLabel);
    }
}
