/*
 * Creates and extracts zip archives with java.util.zip. zip walks a file or a directory's children
 * recursively through zipFileOrDirectory, which builds entry names from the folder path below the
 * source. unzip reads each entry of a ZipFile and writes it under an output directory, resolving
 * every target through entryFile, which rejects paths that canonicalize outside that directory.
 * I/O errors are printed and then rethrown, and streams are closed in finally blocks.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.courseware;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 處理zip文件
 *
 */
public class ZipUtils {

    /**
     * 对某些文件数据进行压缩
     *
     * @param srcdata     要压缩的数据
     * @param destfile 压缩后生成的文件
     * @throws IOException
     */
    public static void zip(String srcdata, String destfile)
            throws IOException {
        // I/O errors in this method are printed and then passed on to the caller.
        ZipOutputStream out = null;
        try {
            File distfile = new File(destfile);
            File srcfile = new File(srcdata);
            out = new ZipOutputStream(new FileOutputStream(distfile));
            // A single file becomes one entry named after the file. For a directory, its children
            // are added at the archive root, so the directory's own name is not part of entry
            // names: for "/a/course" holding x.txt and img/p.png, the entries are "x.txt" and
            // "img/p.png".
            if (srcfile.isFile()) {
                zipFileOrDirectory(out, srcfile, "");
            } else {
                File[] entries = srcfile.listFiles();
                if (entries == null) {
                    throw new IOException("Cannot list source: " + srcdata);
                }
                for (int i = 0; i < entries.length; i++) {
                    File temp = entries[i];
                    zipFileOrDirectory(out, temp, "");
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            // Closing the ZipOutputStream also finishes the archive, and an error here is rethrown
            // as well.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
    }

    /**
     * 递归压缩文件或文件夹
     *
     * @param file 要压缩的文件或文件夹
     * @throws IOException
     */
    private static void zipFileOrDirectory(ZipOutputStream out, File file,
                                           String curPath) throws IOException {
        FileInputStream in = null;
        try {
            // Directories add no entry of their own, so an empty folder leaves nothing in the
            // archive; each child gets the folder name plus "/" appended to curPath.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    zipFileOrDirectory(out, files[i], curPath
                            + file.getName() + "/");
                }
            } else {
                int size = 4096;
                byte[] buffer = new byte[size];
                in = new FileInputStream(file);
                // Each file becomes one entry. Its bytes are copied in 4096-byte chunks, and the
                // entry is closed before the next one starts.
                ZipEntry zipEntry = new ZipEntry(curPath + file.getName());
                out.putNextEntry(zipEntry);
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.closeEntry();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // A failure while closing the input is printed but not rethrown.
                ex.printStackTrace();
            }
        }
    }

    /**
     * 对某些文件数据进行解压
     *
     * @param zipFileName 包含文件路径的名称
     * @param outputDirectory  包含文件路径的目录
     * @throws IOException
     */
    public static void unzip(String zipFileName, String outputDirectory)
            throws IOException {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipFileName);
            Enumeration e = zipFile.entries();
            ZipEntry zipEntry = null;
            File dest = new File(outputDirectory);
            // 目录不存在则创建
            dest.mkdirs();
            while (e.hasMoreElements()) {
                zipEntry = (ZipEntry) e.nextElement();
                String entryName = zipEntry.getName();
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    if (zipEntry.isDirectory()) {
                        String name = zipEntry.getName();
                        // Directory entry names end with "/", which is removed before resolving,
                        // so "img/" becomes "img".
                        name = name.substring(0, name.length() - 1);
                        File f = entryFile(outputDirectory, name);
                        f.mkdirs();
                    } else {
                        // Parent folders are created for both backslash and slash separators, so
                        // an entry written with either form gets its folder made before the file
                        // is opened.
                        int index = entryName.lastIndexOf("\\");
                        if (index != -1) {
                            File df = entryFile(outputDirectory, entryName.substring(0, index));
                            df.mkdirs();
                        }
                        index = entryName.lastIndexOf("/");
                        if (index != -1) {
                            File df = entryFile(outputDirectory, entryName.substring(0, index));
                            df.mkdirs();
                        }
                        // entryFile checks the file path too, so an entry such as "../x" throws
                        // before anything is written.
                        File f = entryFile(outputDirectory, zipEntry.getName());
                        in = zipFile.getInputStream(zipEntry);
                        out = new FileOutputStream(f);
                        int c;
                        byte[] by = new byte[1024];
                        while ((c = in.read(by)) != -1) {
                            out.write(by, 0, c);
                        }
                        out.flush();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // The error is rethrown with a "解压失败：" prefix, and the outer catch below adds
                    // the prefix again.
                    throw new IOException("解压失败：" + ex.toString());
                } finally {
                    // Each entry's streams are closed after that entry, on success or failure, and
                    // close errors are ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ex) {
                            // ignore
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ex) {
                            // ignore
                        }
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new IOException("解压失败：" + ex.toString());
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
    }

    /**
     * 获取压缩条目在目标目录下对应的文件，条目不得位于目标目录之外
     */
    private static File entryFile(String outputDirectory, String name) throws IOException {
        // Both paths are canonicalized, which resolves ".." and symbolic links, before they are
        // compared.
        String basePath = new File(outputDirectory + File.separator).getCanonicalPath();
        File f = new File(outputDirectory + File.separator + name);
        String path = f.getCanonicalPath();
        // The trailing separator makes the check match whole folder names. With base "/data/out",
        // "/data/out2/x" fails the prefix "/data/out/" and throws, while "/data/out/x" passes; the
        // base itself is also allowed.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!path.equals(basePath) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return f;
    }
}
