package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipChildBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.store.upload.FileUploader;

/**
 * Uploads queued chapter media one entry at a time. The queue lives in preferences as
 * UpLoadZipBean JSON, and an empty string means nothing is queued.
 */
public class RecordingDownLoadService extends Service {

    private List<UpLoadZipChildBean> pendingChildren = null;

    private volatile boolean uploading = false;

    // Failures since the last success. Once every queued entry has failed in a row the pass stops
    // until the next start command.
    private int failedInRow = 0;

    public RecordingDownLoadService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command reloads the queue from preferences, so entries added since the last
        // pass are picked up. During an upload they are picked up when it ends.
        if(!uploading)
        {
            processNext();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Uploads only the first entry of the persisted queue. The upload callbacks persist the
     * changed queue and call back here, so the loop ends when the stored string or its list is
     * empty, or when every entry has failed in a row.
     */
    private void processNext()
    {
        String reqParams = PreferenceStore.getUploadZip(this);
        if("".equals(reqParams))
        {
            return;
        }
        UpLoadZipBean upLoadZipBean = null;
        try
        {
            upLoadZipBean = JSON.parseObject(reqParams, UpLoadZipBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        if(upLoadZipBean.getChildBeanList() == null)
        {
            return;
        }
        // Empties the list from the previous pass before it is replaced by the freshly parsed one.
        if(pendingChildren != null)
        {
            pendingChildren.clear();
        }
        pendingChildren = upLoadZipBean.getChildBeanList();
        if(pendingChildren.size() <= 0)
            return;
        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("id",pendingChildren.get(0).getId());
        stringMap.put("enterFileName",pendingChildren.get(0).getEnterFileName());
        stringMap.put("course.id",pendingChildren.get(0).getCourseId());
        stringMap.put("title",pendingChildren.get(0).getTitle());
        stringMap.put("intro",pendingChildren.get(0).getIntro());
        stringMap.put("type",pendingChildren.get(0).getType());
        String mediaPath = pendingChildren.get(0).getZipPath();
        // Only VIDEO entries send a duration, and it is measured from the local media file.
        if("VIDEO".equals(pendingChildren.get(0).getType()))
        {
            CoursewareUtils coursewareUtils = new CoursewareUtils();
            stringMap.put("duration",String.valueOf(coursewareUtils.getMediaDuration(mediaPath)));
        }
        uploading = true;
        uploadZip(mediaPath,AppConfig.ugcChaptersUploadUrl,stringMap);
    }
    /**
     * When nothing is left this writes an empty string, which is what stops processNext on its
     * next read.
     */
    private void persistQueue()
    {
        String reqParams = "";
        if(pendingChildren.size() > 0)
        {
            UpLoadZipBean newUpLoadZipBean = new UpLoadZipBean();
            newUpLoadZipBean.setChildBeanList(pendingChildren);
            reqParams = JSON.toJSONString(newUpLoadZipBean);
        }
        PreferenceStore.setUploadZip(this,reqParams);
    }
    /**
     * Reloads the queue, which may have gained entries while the upload ran, and returns the
     * index of the entry with this zip path, or -1.
     */
    private int reloadQueue(String zipPath)
    {
        UpLoadZipBean upLoadZipBean = JSON.parseObject(PreferenceStore.getUploadZip(this), UpLoadZipBean.class);
        pendingChildren = upLoadZipBean == null || upLoadZipBean.getChildBeanList() == null
                ? new ArrayList<UpLoadZipChildBean>() : upLoadZipBean.getChildBeanList();
        for(int i = 0; i < pendingChildren.size(); i++)
        {
            if(zipPath.equals(pendingChildren.get(i).getZipPath()))
                return i;
        }
        return -1;
    }
    public void uploadZip(final String zipPath, String url, Map<String,String> reqParams) {
        new FileUploader(zipPath, url, reqParams, new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(String retInfo) {
                uploading = false;
                failedInRow = 0;
                // Removes the entry that was just uploaded, wherever newer entries have put it.
                int index = reloadQueue(zipPath);
                if(index >= 0)
                {
                    pendingChildren.remove(index);
                }
                persistQueue();
                processNext();
            }

            @Override
            public void onFailure(String retInfo) {
                uploading = false;
                // move the failed task to the end of the queue
                int index = reloadQueue(zipPath);
                if(index >= 0)
                {
                    // A failing entry is retried after all the others, but not again in this pass
                    // once all of them have failed.
                    pendingChildren.add(pendingChildren.remove(index));
                }
                persistQueue();
                if(++failedInRow < pendingChildren.size())
                {
                    processNext();
                }
                else
                {
                    failedInRow = 0;
                }
            }

            @Override
            public void onFileMissing(String retInfo) {
                uploading = false;
                // A missing file drops the entry for good instead of requeueing it.
                int index = reloadQueue(zipPath);
                if(index >= 0)
                {
                    pendingChildren.remove(index);
                }
                persistQueue();
                processNext();
            }
        });
    }

}
