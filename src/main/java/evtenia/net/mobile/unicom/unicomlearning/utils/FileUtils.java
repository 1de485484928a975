package evtenia.net.mobile.unicom.unicomlearning.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers of the program (folders, copies, text files), under the several names the screens
 * call them by.
 */
public class FileUtils {

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean exists(String path) {
        return isExist(path);
    }

    /**
     * Makes the folder and its parents when missing.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    public static boolean makeDirs(String path) {
        return createDir(path);
    }

    public static boolean createDirs(String path) {
        return createDir(path);
    }

    public static boolean createDirectory(String path) {
        return createDir(path);
    }

    public static boolean ensureDir(String path) {
        return createDir(path);
    }

    public static boolean prepareDirectory(String path) {
        return createDir(path);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(String path) {
        return delete(path);
    }

    public static boolean deletePath(String path) {
        return delete(path);
    }

    /**
     * Empties the folder and keeps it.
     */
    public static void clearDir(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /**
     * The files in a folder, or null when it cannot be listed.
     */
    public static List<File> listFiles(String path) {
        File[] files = new File(path).listFiles();
        return files == null ? null : new ArrayList<File>(Arrays.asList(files));
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * The file, made (with its folders) when missing.
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    public static void writeString(File file, String text) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static void writeText(File file, String text) throws IOException {
        writeString(file, text);
    }

    public static void writeFile(File file, String text) throws IOException {
        writeString(file, text);
    }

    /**
     * Copies a file; false when it cannot be read or written.
     */
    public static boolean copyFile(String from, String to) {
        try {
            createFile(to);
            InputStream in = new FileInputStream(from);
            try {
                OutputStream out = new FileOutputStream(to);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Whether the document at this address can be shown by the PDF reader.
     */
    public static boolean isSupportDataType(String url) {
        return url != null && url.toLowerCase().endsWith(".pdf");
    }
}
