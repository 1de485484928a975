package evtenia.net.mls.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.model.record.LearningRecord;

/**
 * 离线学习记录（表cst_performance），上线后提交到服务器再删除。
 * 每条记录以（章节，课堂，用户）区分；音频播放位置存在location列。
 */
public class LearningRecordDao {
    private static final String TABLE = "cst_performance";
    private static final String COLUMNS = "courseId, classroomid, chapterId, tbcId, offltimes,"
            + " suspendData, grade, time, status, timestamp, location, lastAccess";

    private DatabaseHelper helper;
    private MlsApplication app;

    public LearningRecordDao(DatabaseHelper helper, MlsApplication app) {
        this.helper = helper;
        this.app = app;
    }

    private String userId() {
        return String.valueOf(app.getUserInfo().getUserId());
    }

    public boolean isOnline() {
        return !MlsApplication.isOffline;
    }

    /**
     * 保存一条学习记录，同一章节已有记录时覆盖
     */
    public void save(LearningRecord record) {
        ContentValues values = new ContentValues();
        values.put("userid", userId());
        values.put("courseId", record.getCourseId());
        values.put("classroomid", record.getClassroomId());
        values.put("chapterId", record.getChapterId() != 0 || record.getRcoId() == null
                ? record.getChapterId() : record.getRcoId());
        values.put("tbcId", record.getTcid());
        values.put("offltimes", record.getLtimes());
        values.put("suspendData", record.getSuspendData());
        values.put("grade", record.getGrade());
        values.put("time", record.getTime());
        values.put("status", record.getLessonStatus());
        values.put("timestamp", record.getTimestamp());
        values.put("location", record.getLessonLocation());
        values.put("lastAccess", System.currentTimeMillis());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public LearningRecord find(long classroomId, long chapterId) {
        List<LearningRecord> list = query("classroomid=? AND chapterId=?",
                new String[] { String.valueOf(classroomId), String.valueOf(chapterId) });
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean hasRecords() {
        return !query(null, null).isEmpty();
    }

    /**
     * @return 每门课程一条记录，updateTime为该课程最后学习时间
     */
    public List<LearningRecord> getCourseRecords() {
        return groupBy("courseId");
    }

    public List<LearningRecord> getTrackRecords(Long courseId) {
        return query("courseId=?", new String[] { String.valueOf(courseId) });
    }

    /**
     * @return 每个课堂一条未提交的记录
     */
    public List<LearningRecord> queryUnsynced() {
        return groupBy("classroomid");
    }

    public List<LearningRecord> queryChildRecords(Long classroomId) {
        return query("classroomid=?", new String[] { String.valueOf(classroomId) });
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, "userid=?", new String[] { userId() });
    }

    /**
     * 提交成功后删除已提交的记录
     */
    public void deleteSynced() {
        deleteAll();
    }

    /**
     * @return 课程最后学习的章节，没有时为0
     */
    public long getLastChapterId(long courseId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT chapterId FROM " + TABLE
                + " WHERE userid=? AND (courseId=? OR classroomid=?) ORDER BY lastAccess DESC LIMIT 1",
                new String[] { userId(), String.valueOf(courseId), String.valueOf(courseId) });
        long chapterId = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        cursor.close();
        return chapterId;
    }

    /**
     * @return 上次的播放位置（毫秒），没有时为0
     */
    public int getPlayPosition(long classroomId, long chapterId) {
        LearningRecord record = find(classroomId, chapterId);
        if (record == null || record.getLocation() == null) {
            return 0;
        }
        return Integer.parseInt(record.getLocation());
    }

    public void savePlayPosition(long classroomId, long chapterId, int position) {
        ContentValues values = new ContentValues();
        values.put("location", String.valueOf(position));
        update(classroomId, chapterId, values);
    }

    public void updateLastAccess(long classroomId, long chapterId, int position, long date) {
        ContentValues values = new ContentValues();
        values.put("lastAccess", date);
        update(classroomId, chapterId, values);
    }

    /**
     * 音频播放完毕，状态记为完成(C)
     */
    public void markFinished(long classroomId, long chapterId) {
        ContentValues values = new ContentValues();
        values.put("status", "C");
        update(classroomId, chapterId, values);
    }

    private void update(long classroomId, long chapterId, ContentValues values) {
        values.put("userid", userId());
        values.put("classroomid", classroomId);
        values.put("chapterId", chapterId);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.update(TABLE, values, "userid=? AND classroomid=? AND chapterId=?", new String[] {
                userId(), String.valueOf(classroomId), String.valueOf(chapterId) }) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    private List<LearningRecord> groupBy(String column) {
        return query(column + " IS NOT NULL AND IFNULL(lastAccess, 0)=(SELECT IFNULL(MAX(lastAccess), 0)"
                + " FROM " + TABLE + " t WHERE t.userid=" + TABLE + ".userid AND t." + column + "="
                + TABLE + "." + column + ") GROUP BY " + column, null);
    }

    private List<LearningRecord> query(String where, String[] args) {
        String sql = "SELECT " + COLUMNS + " FROM " + TABLE + " WHERE userid=?"
                + (where == null ? "" : " AND " + where);
        String[] allArgs = new String[(args == null ? 0 : args.length) + 1];
        allArgs[0] = userId();
        if (args != null) {
            System.arraycopy(args, 0, allArgs, 1, args.length);
        }
        List<LearningRecord> list = new ArrayList<LearningRecord>();
        Cursor c = helper.getReadableDatabase().rawQuery(sql, allArgs);
        while (c.moveToNext()) {
            LearningRecord r = new LearningRecord();
            r.setCourseId(c.isNull(0) ? null : c.getLong(0));
            r.setClassroomId(c.isNull(1) ? null : c.getLong(1));
            r.setChapterId(c.getLong(2));
            r.setTcid(c.getString(3));
            r.setLtimes(c.getInt(4));
            r.setSuspendData(c.getString(5));
            r.setGrade(c.isNull(6) ? null : c.getFloat(6));
            r.setTime(c.getInt(7));
            r.setStatus(c.getString(8));
            r.setLessonStatus(c.getString(8));
            r.setTimestamp(c.getInt(9));
            r.setLocation(c.getString(10));
            r.setLessonLocation(c.getString(10));
            String lastAccess = String.valueOf(c.getLong(11));
            r.setUpdateTime(lastAccess);
            r.setStartTime(lastAccess);
            r.setStartDate(lastAccess);
            r.setChapterTitle("");
            if ("C".equals(r.getStatus())) {
                r.setFinishDate(lastAccess);
            }
            list.add(r);
        }
        c.close();
        return list;
    }
}
