/*
 * Packs, unpacks, locates and opens courseware kept under AppConfig.zipDir. packCourseware can
 * copy the bundled html assets into a folder before zipping it through ZipUtils, and unzip expands
 * an archive, checking every entry path with resolveEntry. findCoursewareFile looks for a cached
 * zip or mp4 by chapter id and checks zips against an MD5 from fileMd5. The start* methods read
 * unpacked JSON or data.js with readFile, turn it into LocalMedia lists or beans, and launch an
 * activity with a fixed set of intent extras. The picker helpers configure the image selector and
 * deliver results to the calling activity under PictureConfig.CHOOSE_REQUEST.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic.GraphicActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic.GraphicCheckActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.RecordPreviewActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.VideoPreViewActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.GraphicUpLoadBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.AudioCoursewareBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.VideoCoursewareBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import com.luck.picture.lib.PictureSelector;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

/**
 * 课件相关操作
 */
public class CoursewareUtils {
    /**
     * 打包课件
     *
     * @param pathName 要打包的目录
     * @param packName 压缩包名
     * @return 压缩包的路径
     */
    public static final String packCourseware(Context context, String pathName, String packName) {
        // Defaults change to true, so the html assets are copied into the folder before it is
        // zipped.
        return packCourseware(context, pathName, packName, true);
    }

    public static final String packCourseware(Context context, String pathName, String packName, boolean change) {
        // The archive name comes only from packName, e.g. packName "123" gives zipDir/123.zip; a
        // leftover file with that name is deleted first so the archive is built fresh.
        String newZipPath = (AppConfig.zipDir + "/" + packName + ".zip");
        FileUtils.deletePath(newZipPath);//先删除之前打包生成的zip
        if (change) {
            // Copies into pathName itself, so the html files end up inside the archive next to the
            // courseware content.
            AssetCopier.copyAssets(context, "html", pathName);//复制 assets/html 下面的文件
        }

        FileUtils.createDir(AppConfig.zipDir);
        try {
            if (false) {
                throw new IOException();
            }
            // ZipUtils.zip handles its own IO errors and declares none, so the path is returned
            // once the call finishes.
            ZipUtils.zip(pathName, newZipPath);
            return newZipPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads entries in archive order, resolves each under targetDir, creates directories and
     * overwrites files with the entry bytes. Throws IOException on read errors or when any entry
     * resolves outside targetDir, and zis is closed in every case.
     */
    public static void unzip(String zipFile, String targetDir) throws IOException {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            String name = ze.getName();
            if (ze.isDirectory()) {
                // Directory entry names end with a slash, e.g. "img/" becomes "img" before it is
                // resolved.
                String name1 = name.substring(0, name.length() - 1);
                File file = resolveEntry(targetDir, name1);
                file.mkdirs();
            } else {
                File file = resolveEntry(targetDir, name);
                // Parent folders are made here because a file entry may come before its directory
                // entry, or have none.
                if (!file.exists()) { //判断文件是否存在
                    file.getParentFile().mkdirs();//不存在则创建父文件夹
                    file.createNewFile();//创建文件
                }
                FileOutputStream fos = new FileOutputStream(file);//获取输出流
                try {
                int len;
                byte[] buffer = new byte[1024];//创建缓冲储存字节数组
                // zis.read returns -1 at the end of the current entry rather than the archive, so
                // this loop copies exactly one entry.
                while ((len = zis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);//循环读取缓冲数组并写入输出流
                    fos.flush();
                }
                } finally {
                    fos.close();//关闭输出流
                }
            }
        }
        } finally {
            zis.close();
        }
    }

    /**
     * Rejects entry names that climb out of the target, e.g. "../x": canonical paths collapse such
     * segments, and the result must equal targetDir or start with targetDir plus a separator.
     */
    private static File resolveEntry(String targetDir, String name) throws IOException {
        File file = new File(targetDir + File.separator + name);
        String basePath = new File(targetDir + File.separator).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Adding the separator stops a sibling such as "/data/out2" from passing as a path inside
        // "/data/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return file;
    }

    public File findCoursewareFile(String chapterId, String courseType) {
        return findCoursewareFile(chapterId, courseType, "", "");
    }

    /**
     * Video courseware is looked up as chapterId.mp4 (or .MP4) inside a per-chapter folder, and
     * other types as chapterId.zip directly in zipDir. Returns the first match, or null when there
     * is none.
     */
    public File findCoursewareFile(String chapterId, String courseType, String cachedMD5, String mdfiveData) {
        File cachedFile = null;
        switch (courseType) {
            case "VIDEO":
                Log.v("", "");
                String tempPath = AppConfig.zipDir + "/" + chapterId;
                // Creating the folder first means listFiles sees an existing, possibly empty,
                // directory.
                FileUtils.createDir(tempPath);
                List<File> videoFiles = FileUtils.listFiles(tempPath);
                if (videoFiles == null) {
                    videoFiles = new ArrayList<>();
                }
                for (File file : videoFiles) {
                    if (file.getName().equals(chapterId + ".mp4") || file.getName().equals(chapterId + ".MP4")) {
                        cachedFile = file;
                        Log.v("", "");
                        break;
                    }
                }
                break;
            default:
                FileUtils.createDir(AppConfig.zipDir);
                List<File> files = FileUtils.listFiles(AppConfig.zipDir);
                if (files == null) {
                    files = new ArrayList<>();
                }
                for (File file : files) {
                    if (file.getName().equals(chapterId + ".zip") || file.getName().equals(chapterId + ".ZIP")) {
                        cachedFile = file;

                        // A zip whose MD5 differs from cachedMD5 is deleted and treated as absent,
                        // provided mdfiveData is non-null.
                        if (!fileMd5(cachedFile).equals(cachedMD5) && mdfiveData != null) {
                            FileUtils.deleteFile(cachedFile);
                            cachedFile = null;
                        }
                        break;
                    }
                }
        }
        return cachedFile;
    }

    /**
     * 获取图文的图片及文字段落列表
     */
    public List<LocalMedia> loadImageMedia(String path) {
        // Reads html.json from the unpacked folder. The image chapter's items keep their order:
        // type "T" becomes a text paragraph, and any other type becomes an image resolved under
        // path.
        String json = readFile(path + "/html.json");
        GraphicUpLoadBean upLoadBean = JSON.parseObject(json, GraphicUpLoadBean.class);
        // A null bean gives an empty list rather than an exception further down.
        if (upLoadBean == null) {
            return new ArrayList<>();
        }
        List<GraphicUpLoadBean.ImageChapterBean.ImageOrTextDataBean> sortLists = upLoadBean.getImageChapter().getImageOrTextData();
        List<LocalMedia> imgLists = new ArrayList<>();
        for (GraphicUpLoadBean.ImageChapterBean.ImageOrTextDataBean sortList : sortLists) {
            LocalMedia localMedia = new LocalMedia();
            if ("T".equals(sortList.getType())) {
                localMedia.setTextParagraph(true);//是否是文字段落
                localMedia.setTextContent(sortList.getTitle());//文字内容
            } else {
                localMedia.setPath(path + "/" + sortList.getImageName());
                localMedia.setCompressPath(path + "/" + sortList.getImageName());
            }
            imgLists.add(localMedia);
        }
        return imgLists;
    }

    /**
     * 获取文件夹内的图片列表，不含 cover.jpg
     */
    public List<LocalMedia> listImageMedia(String path) {
        // Every file in the folder becomes an image entry except those whose path contains
        // "/cover.jpg".
        List<File> sortLists = FileUtils.listFiles(path);
        List<LocalMedia> imgLists = new ArrayList<>();
        for (File sortList : sortLists) {
            if (sortList.getAbsolutePath().indexOf("/cover.jpg") != -1) {
                continue;
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(sortList.getAbsolutePath());
            localMedia.setCompressPath(sortList.getAbsolutePath());
            imgLists.add(localMedia);
        }
        return imgLists;
    }

    /**
     * 打开互动图文
     */
    public void startGraphicCheck(Activity activity, String path, String courseId, String chapterId, String title) {
        String imagePath = path + "/image";//图片目录
        CoursewareUtils coursewareUtils = new CoursewareUtils();
        // The media list is built from path/html.json and packed into the intent by
        // PictureResultUtils; the other extras point the screen at the same folder and its
        // index.html.
        Intent intent = PictureResultUtils.createIntent(activity, GraphicCheckActivity.class, coursewareUtils.loadImageMedia(path));
        intent.putExtra("FROM", 1);
        intent.putExtra("FOLER_PATH", path);
        intent.putExtra("COURSE_ID", String.valueOf(courseId));
        intent.putExtra("CHAPTER_ID", String.valueOf(chapterId));
        intent.putExtra("HTML_PATH", path + "/" + "index.html");//用于从本地加载html
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * 打开图文
     */
    public void startGraphic(Activity activity, String path, String courseId, String chapterId, String title) {
        String imagePath = path + "/image";//图片目录
        CoursewareUtils coursewareUtils = new CoursewareUtils();
        // Same extras as startGraphicCheck; only the target activity differs.
        Intent intent = PictureResultUtils.createIntent(activity, GraphicActivity.class, coursewareUtils.loadImageMedia(path));
        intent.putExtra("FROM", 1);
        intent.putExtra("FOLER_PATH", path);
        intent.putExtra("COURSE_ID", String.valueOf(courseId));
        intent.putExtra("CHAPTER_ID", String.valueOf(chapterId));
        intent.putExtra("HTML_PATH", path + "/" + "index.html");//用于从本地加载html
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * 预览音频微课
     */
    public void startRecordPreview(Activity activity, String savePath, String courseId, String chapterId, String title, String name) {
        // data.js holds its JSON as the argument of a call, so the text inside the last
        // parentheses is taken, trimmed and parsed into the audio bean.
        String result = readFile(savePath + "/data.js");
        String json = extractLastParenthesized(result).trim();
        AudioCoursewareBean bean = JSON.parseObject(json, AudioCoursewareBean.class);
        CoursewareUtils coursewareUtils = new CoursewareUtils();
        Intent intent = PictureResultUtils.createIntent(activity, RecordPreviewActivity.class,
                coursewareUtils.listImageMedia(savePath + "/image"));
        intent.putExtra("FROM", 1);
        intent.putExtra("name", name);
        intent.putExtra("path", savePath);
        intent.putExtra("COURSE_ID", String.valueOf(courseId));
        intent.putExtra("CHAPTER_ID", String.valueOf(chapterId));
        intent.putExtra("AudioCoursewareBean", bean);
        activity.startActivity(intent);
    }

    /**
     * 视频预览
     */
    public void startVideoPreview(Activity activity, String courseId, String chapterId, String path) {
        // The JSON is read from zipDir/chapterId whatever path is; path is only passed on as the
        // PATH extra. name and moreInfo are null when no bean is parsed.
        String json = readFile(AppConfig.zipDir + "/" + chapterId + "/html.json");
        VideoCoursewareBean bean = JSON.parseObject(json, VideoCoursewareBean.class);
        Intent intent = new Intent(activity, VideoPreViewActivity.class);
        intent.putExtra("FROM", 1);
        intent.putExtra("PATH", path);
        intent.putExtra("COURSE_ID", String.valueOf(courseId));
        intent.putExtra("CHAPTER_ID", String.valueOf(chapterId));
        intent.putExtra("name", bean != null ? bean.getName() : null);
        intent.putExtra("moreInfo", bean != null ? bean.getMoreInfo() : null);
        activity.startActivity(intent);
    }

    /**
     * Sends the same extras as the other overload, but name and moreInfo are given directly, so no
     * file is read.
     */
    public void startVideoPreview(Activity activity, String courseId, String chapterId, String path,
                                  String name, String moreInfo) {
        Intent intent = new Intent(activity, VideoPreViewActivity.class);
        intent.putExtra("FROM", 1);
        intent.putExtra("PATH", path);
        intent.putExtra("COURSE_ID", String.valueOf(courseId));
        intent.putExtra("CHAPTER_ID", String.valueOf(chapterId));
        intent.putExtra("name", name);
        intent.putExtra("moreInfo", moreInfo);
        activity.startActivity(intent);
    }

    /**
     * 根据路径获取文件内容
     *
     * @param strFilePath 文件路径
     */
    public static String readFile(String strFilePath) {
        // 打开文件
        String content = "";
        // Returns the text with every line ending in "\n", or "" when the path is a directory,
        // missing or unreadable.
        File file = new File(strFilePath);
        // 如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    // 分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // Line breaks become "\n" and a trailing one is always added, e.g.
                        // "a\r\nb" becomes "a\nb\n".
                        content += line + "\n";
                    }
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * 获取音乐时长
     */
    public int getMediaDuration(String path) {
        // Prepares a MediaPlayer on the path only to read its length in milliseconds. Returns 0
        // when the source cannot be loaded, and the finally block releases the player.
        int duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return duration;
    }

    /**
     * str 取最后一个 () 中的内容
     */
    private String extractLastParenthesized(String str) {
        String result = "";
        // The lookbehind starts each match just after "(" and runs until ")", so for "f(a) g(b)"
        // the loop ends with "b"; with no parentheses the result stays "".
        Matcher matcher = Pattern.compile("(?<=\\()[^\\)]+").matcher(str);
        while (matcher.find()) {
            result = matcher.group();
        }
        return result;
    }

    /**
     * 清除缓存
     */
    public static void clearTempDirs() {
        // Deleting and then recreating leaves an empty temporary folder in place for later
        // writers.
        FileUtils.deleteDir(AppConfig.temporaryFileDir);
        FileUtils.createDir(AppConfig.temporaryFileDir);
    }

    /**
     * 获取文件的MD5值
     *
     * @param file 文件
     * @return MD5 的十六进制字符串，失败时为 null
     */
    public static String fileMd5(File file) {

        // Directories and missing files give null, as does any read or digest error below.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // MD5 yields 16 bytes, so the result is 32 lowercase hex characters.
        return toHex(digest.digest());
    }

    /**
     * Each byte is masked to 0..255 and padded to two hex digits, e.g. byte 0x0A becomes "0a" and
     * -1 becomes "ff"; a null or empty array gives null.
     */
    public static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder("");
        if (buffer != null && buffer.length > 0) {
            for (int i = 0; i < buffer.length; i++) {
                String str = Integer.toHexString(buffer[i] & 0xFF);
                if (str.length() < 2) {
                    sb.append(0);
                }
                sb.append(str);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * 打开图片选择
     */
    public static void openImagePicker(Activity activity, String localPath, String selectedImages) {
        // Opens the image gallery for 1 to 9 images with the camera offered; camera shots go to
        // localPath, and the result returns to the activity under PictureConfig.CHOOSE_REQUEST.
        // selectedImages is used only as the title.
        PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .setOutputCameraPath(localPath)
                .setTitle(selectedImages)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openImagePickerWithLimit(Activity activity, String selectedImages, String localPath, String title) {
        // Works like openImagePicker, but allows up to 20 images, offers no camera, uses compress
        // mode 1, takes a separate title and passes selectedImages along with the request.
        PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(20)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .setOutputCameraPath(localPath)
                .setTitle(title)
                .forResult(PictureConfig.CHOOSE_REQUEST, selectedImages);
    }
}
