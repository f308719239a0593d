/*
 * Packs a single file, or the plain files directly inside a directory, into a fresh zip archive,
 * streaming each through one reusable buffer.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    /**
     * Zips one file, or the direct children of a directory, into zipFile. Any existing target
     * is deleted first. Subfolders are not descended into.
     */
    public static void zipFiles(File source, File zipFile) throws IOException {
        if (zipFile.exists()) {
            zipFile.delete();
        }

        List<File> fileList = new LinkedList<File>();
        if (source.isDirectory()) {
            File[] fileArray = source.listFiles();
            for (int i = 0; i < fileArray.length; i++) {
                if (!fileArray[i].isDirectory()) {
                    fileList.add(fileArray[i]);
                }
            }
        } else {
            fileList.add(source);
        }

        //创建Zip包
        zipFile.createNewFile();
        byte[] buffer = new byte[4096];
        FileOutputStream out = new FileOutputStream(zipFile);
        CheckedOutputStream checkedOut = new CheckedOutputStream(out, new CRC32());
        ZipOutputStream zout = new ZipOutputStream(checkedOut);
        try {
            // 循环将文件列表中的文件打包
            for (File itemFile : fileList) {
                String filePath = itemFile.getAbsolutePath();
                // Entries use the bare file name, so the archive is flat with no folder paths.
                ZipEntry entry = new ZipEntry(itemFile.getName());
                zout.putNextEntry(entry);

                // Each input is closed in its own finally, even when copying fails midway.
                FileInputStream fis = new FileInputStream(filePath);
                try {
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        zout.write(buffer, 0, len);
                    }
                } finally {
                    fis.close();
                }
                zout.flush();
            }
        } finally {
            // Closing the zip stream finishes the archive and closes the file streams beneath it;
            // it runs even after an error, which can leave a partial zip behind.
            zout.close();
        }
    }
}
