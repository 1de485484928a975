/*
 * Lists course documents, each row showing a name, a file size, a format icon and one button that
 * opens the local copy or downloads it first. The local path comes from CourseDataUtil.getFilePath
 * on the document id and format, and whether that file exists decides the button label and what a
 * tap does. The path string is stored as the button's tag. Download callbacks compare it to the
 * tag so they only change a row's progress bar and button while the row still shows the same
 * document after recycling. Files open through an intent from ApkInstallUtils.getOpenFileIntent.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ApkInstallUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DownloadUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.course.CourseDataUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class CourseDataAdapter extends ListBaseAdapter<CourseDataBean.ContentBean> {
    private Context context;

    public CourseDataAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindData(SuperViewHolder holder, int position) {
        final CourseDataBean.ContentBean data = mDataList.get(position);

        final ProgressBar progressBar = holder.getView(R.id.progressbar);
        final TextView download_btn = holder.getView(R.id.download_btn);

        // sssss receives the format icon at the end of bind.
        ImageView sssss = holder.getView(R.id.answer_user_img);
        TextView item_title = holder.getView(R.id.answer_content);
        TextView item_prettyfilesize = holder.getView(R.id.prettyfilesize);

        // The path depends only on the document id and format, so the same document always maps to
        // the same local file.
        final String str = CourseDataUtil.getFilePath(data.getDocumentInfo().getId()
                , data.getDocumentInfo().getFormat());
        File file = new File(str);
        // The views are reset only when the row now shows a different document. Rebinding the same
        // document during its download keeps the progress bar visible instead of bringing the
        // button back.
        if (!str.equals(download_btn.getTag())) {
            download_btn.setTag(str);
            download_btn.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        // The label reflects whether the file exists at bind time.
        if (file.exists()) {
            download_btn.setText(" 打开");
        } else {
            download_btn.setText(" 下载");
        }

        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String httpUrl = CourseDataUtil.getFileUrl(data.getDocumentInfo().getId());
                // The existence check is repeated at tap time, because the file may have been
                // downloaded since this row was bound.
                final File file = new File(str);
                if (file.exists()) {
                    openFile(file);
                } else {
                    // The progress bar replaces the button while downloading, which also prevents
                    // a second tap from starting another download for this row.
                    progressBar.setVisibility(View.VISIBLE);
                    download_btn.setVisibility(View.GONE);
                    DownloadUtil helper = new DownloadUtil();
                    helper.fileDownload(context, httpUrl, str, new DownloadUtil.DownloadListener() {
                        @Override
                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes, int speed) {
                            Log.v("", "");
                            // If the tag no longer matches, the row was recycled for another
                            // document, and this download must not touch its views.
                            if (!str.equals(download_btn.getTag())) {
                                return;
                            }
                            // The bar's max is the total size, so 2048 of 8192 bytes fills a
                            // quarter of it.
                            progressBar.setMax(totalBytes);
                            progressBar.setProgress(soFarBytes);
                        }

                        @Override
                        public void completed(BaseDownloadTask task) {
                            Log.v("", "");
                            // A finished download still opens its file even when its row was
                            // recycled; only the view updates are skipped.
                            if (!str.equals(download_btn.getTag())) {
                                openFile(file);
                                return;
                            }
                            download_btn.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            openFile(file);
                            download_btn.setText(" 打开");
                        }

                        @Override
                        public void error(BaseDownloadTask task, Throwable e, String detail) {
                            Log.v("", "");
                            // The failure toast is shown whether or not the row still shows this
                            // document.
                            ToastUtils.showToast("文件下载失败");
                            if (!str.equals(download_btn.getTag())) {
                                return;
                            }
                            download_btn.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void permissionFailed(int requestCode, List<String> perms) {
                            // As with errors, the toast always shows, but the button is restored
                            // only on a row that still matches.
                            ToastUtils.showToast("没有文件下载权限");
                            if (!str.equals(download_btn.getTag())) {
                                return;
                            }
                            download_btn.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }

                    });
                }
            }
        });
        item_prettyfilesize.setText(data.getDocumentInfo().getPrettyFileSize());
        item_title.setText(data.getName());
        ImageLoader.setResourceImage(sssss, data.getDocumentInfo().getFormat());
    }

    /**
     * Does nothing when getOpenFileIntent returns null. If startActivity throws, for example when
     * no installed app handles the type, a toast is shown instead of crashing.
     */
    private void openFile(File file) {
        Intent i = ApkInstallUtils.getOpenFileIntent(mContext, file.getPath());
        if (i != null) {
            try {
                mContext.startActivity(i);
            } catch (Exception e) {
                ToastUtils.showToast("无法打开该类型文件");
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coursedetail;
    }
}
