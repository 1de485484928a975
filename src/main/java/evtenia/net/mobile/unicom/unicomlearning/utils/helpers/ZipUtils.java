/*
 * Writes a file, or the contents of a folder, into a zip archive. zip opens the output and hands
 * each top-level item to addToZip, which recurses through folders and builds entry names from the
 * path below the source. A folder's children therefore sit at the archive root rather than under
 * the folder's own name. Both methods print and swallow IO errors, and zip closes the output
 * stream in its finally block.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件的工具类
 */
public class ZipUtils {
    /**
     * desc: 压缩文件
     * @param sourcePath  要压缩的文件\文件夹路径
     * @param zipPath     要生成的zip文件名
     */
    public static void zip(String sourcePath, String zipPath) {
        ZipOutputStream out = null;
        try {
            File zipFile = new File(zipPath);    //压缩文件文件
            File fileSource = new File(sourcePath);  //被压缩的文件、文件夹
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            if (fileSource.isFile()) {
                addToZip(out, fileSource, "");
            } else {
                // listFiles returns null when the path is missing or unreadable; that becomes an
                // IOException, caught below.
                File[] files = fileSource.listFiles();
                if (files == null) {
                    throw new IOException("Cannot list " + sourcePath);
                }
                for (int i = 0; i < files.length; i++) {
                    addToZip(out, files[i], "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * desc: 关键压缩方法，递归生成zip文件
     */
    private static void addToZip(ZipOutputStream out, File fileSource, String base) {
        FileInputStream in = null;
        try {
            if (fileSource.isDirectory()) {
                File[] files = fileSource.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // base grows by one folder per level, e.g. source/img/a.jpg becomes entry
                    // "img/a.jpg" when zip is called on source; empty folders add no entry.
                    addToZip(out, files[i], base + fileSource.getName() + "/");
                }
            } else {
                byte[] b = new byte[4096];
                in = new FileInputStream(fileSource);
                // The entry is opened only after the input stream is created, so a file that
                // cannot be opened adds no entry.
                out.putNextEntry(new ZipEntry(base + fileSource.getName()));
                int len;
                while ((len = in.read(b)) != -1) {
                    out.write(b, 0, len);
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
