package evtenia.net.mls.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.download.DownloadInfo;
import evtenia.net.mls.utils.download.model.DownloadItem;

/**
 * 本地课程与课程下载记录（表implement_class_relation、downloadinfo）。
 * downloadinfo.state：0 下载中，1 已完成。
 */
public class CourseDao {
    public static final int STATE_DOWNLOADING = 0;
    public static final int STATE_DONE = 1;

    private DatabaseHelper helper;
    private MlsApplication app;

    public CourseDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    public CourseDao(DatabaseHelper helper, MlsApplication app) {
        this.helper = helper;
        this.app = app;
    }

    private String userId() {
        return String.valueOf((app != null ? app.getUserInfo() : MlsApplication.user).getUserId());
    }

    /**
     * 保存课程信息与一条章节下载记录
     */
    public void saveDownload(Course course, long classroomId, long chapterId, String chapterName,
            long downloadId, String url, String savePath) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues c = new ContentValues();
        c.put("courseId", course.getId());
        c.put("title", course.getName());
        c.put("imagepath", course.getImageUrl());
        c.put("decribe", course.getDescription());
        c.put("period", course.getPeriod());
        c.put("classroomid", String.valueOf(classroomId));
        c.put("isSelected", course.getSelected());
        db.insertWithOnConflict("implement_class_relation", null, c, SQLiteDatabase.CONFLICT_REPLACE);
        ContentValues d = new ContentValues();
        d.put("userid", userId());
        d.put("downloadId", downloadId);
        d.put("courseId", course.getId());
        d.put("classroomid", classroomId);
        d.put("chapterId", chapterId);
        d.put("courseName", course.getName());
        d.put("chapterName", chapterName);
        d.put("imagePath", course.getImageUrl());
        d.put("period", course.getPeriod());
        d.put("path", url);
        d.put("savePath", savePath);
        d.put("state", STATE_DOWNLOADING);
        db.insertWithOnConflict("downloadinfo", null, d, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 系统下载管理器下载完成后标记为已完成
     */
    public void markDone(long downloadId) {
        ContentValues values = new ContentValues();
        values.put("state", STATE_DONE);
        helper.getWritableDatabase().update("downloadinfo", values, "downloadId=?",
                new String[] { String.valueOf(downloadId) });
    }

    public Course findCourse(long courseId) {
        List<Course> list = queryCourseTable("courseId=?", new String[] { String.valueOf(courseId) });
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 离线学习：按名称查本地课程，keyword为空时返回全部
     */
    public List<Course> queryCourses(String keyword) {
        return queryCourseTable("title LIKE ?", new String[] { "%" + (keyword == null ? "" : keyword) + "%" });
    }

    public List<Course> getDownloadedCourses() {
        return queryCourseTable("courseId IN (SELECT courseId FROM downloadinfo WHERE userid=? AND state=?)",
                new String[] { userId(), String.valueOf(STATE_DONE) });
    }

    public List<DownloadInfo> getDownloadedList() {
        return queryDownloads("userid=? AND state=?", new String[] { userId(), String.valueOf(STATE_DONE) });
    }

    public List<DownloadInfo> getDownloadingList() {
        return queryDownloads("userid=? AND state<>?", new String[] { userId(), String.valueOf(STATE_DONE) });
    }

    /**
     * @return 未完成下载在系统下载管理器中的id
     */
    public Long[] getDownloadIds() {
        List<Long> ids = new ArrayList<Long>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT downloadId FROM downloadinfo WHERE userid=? AND state<>?",
                new String[] { userId(), String.valueOf(STATE_DONE) });
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids.toArray(new Long[ids.size()]);
    }

    public List<DownloadItem> getDownloadedItems() {
        List<DownloadItem> items = new ArrayList<DownloadItem>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT downloadId FROM downloadinfo WHERE userid=?", new String[] { userId() });
        while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem();
            item.setDownloadId(cursor.getLong(0));
            items.add(item);
        }
        cursor.close();
        return items;
    }

    public boolean isDownloaded(long courseId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT 1 FROM downloadinfo WHERE userid=? AND courseId=? AND state=?",
                new String[] { userId(), String.valueOf(courseId), String.valueOf(STATE_DONE) });
        boolean downloaded = cursor.moveToFirst();
        cursor.close();
        return downloaded;
    }

    public void updateSelected(String selected, long courseId) {
        ContentValues values = new ContentValues();
        values.put("isSelected", selected);
        helper.getWritableDatabase().update("implement_class_relation", values, "courseId=?",
                new String[] { String.valueOf(courseId) });
    }

    private List<Course> queryCourseTable(String where, String[] args) {
        List<Course> list = new ArrayList<Course>();
        Cursor cursor = helper.getReadableDatabase().query("implement_class_relation",
                new String[] { "courseId", "title", "imagepath", "decribe", "period", "isSelected" },
                where, args, null, null, null);
        while (cursor.moveToNext()) {
            Course course = new Course();
            course.setId(cursor.getLong(0));
            course.setCourseId(cursor.getLong(0));
            course.setName(cursor.getString(1));
            course.setTitle(cursor.getString(1));
            course.setImageUrl(cursor.getString(2));
            course.setDescription(cursor.getString(3));
            course.setPeriod(cursor.getString(4));
            course.setSelected(cursor.getString(5));
            list.add(course);
        }
        cursor.close();
        return list;
    }

    private List<DownloadInfo> queryDownloads(String where, String[] args) {
        List<DownloadInfo> list = new ArrayList<DownloadInfo>();
        Cursor cursor = helper.getReadableDatabase().query("downloadinfo",
                new String[] { "courseId", "classroomid", "chapterId", "courseName", "chapterName",
                        "imagePath", "savePath", "period", "size", "done", "state" },
                where, args, null, null, null);
        while (cursor.moveToNext()) {
            DownloadInfo info = new DownloadInfo();
            info.setCourseId(cursor.getLong(0));
            info.setClassroomId(cursor.getLong(1));
            info.setChapterId(cursor.getLong(2));
            info.setCourseName(cursor.getString(3));
            info.setChapterName(cursor.getString(4));
            info.setImagePath(cursor.getString(5));
            info.setSavePath(cursor.getString(6));
            info.setPeriod(cursor.getString(7));
            info.setFileLength(cursor.getInt(8));
            info.setDownloadedSize(cursor.getInt(9));
            info.setState(cursor.getInt(10));
            list.add(info);
        }
        cursor.close();
        return list;
    }
}
