/*
 * Shows a PDF named by an intent URL, downloading it to external storage first when needed.
 * initView reads the URL and title extras, and initData leads to downDpfData, which builds a path
 * in the UnicomLearning/download/temp folder from the file name. A file already at that path is
 * opened at once. Otherwise a DownLoadData subclass is created whose openDataFile callback stores
 * the saved path and opens it. display loads tempSavePath into the PDFView at pageNumber, and
 * onDestroy hands that path to FileUtils.delete.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.pdf;

import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.DownLoadData;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;

/**
 * 文字Pdf播放类
 */

public class PdfDetailActivity extends BaseActivity implements OnPageChangeListener {

    public static final String PDF_URL = "pdfUrl";//跳转传值的key
    public static final String PDF_TITLE = "pdfTitle";
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Starts at 1 and then follows the page reported by onPageChanged, so display(false) reopens
     * at the last page viewed.
     */
    Integer pageNumber = 1;
    private String dataUrl;
    private String tempSavePath;//数据的临时下载地址
    private String title;
    private DownLoadData downLoadData;
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_detail;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            dataUrl = getIntent().getStringExtra(PDF_URL);
            title = getIntent().getStringExtra(PDF_TITLE);
        }
        setText(titleText, title);

    }

    @Override
    public void initData() {
        showPdfView();
    }

    private void showPdfView() {
        if (StringUtils.isNotEmpty(dataUrl)) {//pdf数据不为空
            downDpfData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    void afterViews() {
        display(false);
    }

    /**
     * afterViews always passes false, so the current page is kept; true would reset to page 1. Any
     * exception thrown while loading shows a short failure toast instead of ending the activity.
     */
    private void display(boolean load) {
        if (load) {
            pageNumber = 1;
        }
        try {
            pdfView.fromFile(new File(tempSavePath)).
                    defaultPage(pageNumber).
                    onPageChange(this).
                    swipeVertical(true).
                    load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(PdfDetailActivity.this, "文件打开失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtils.delete(tempSavePath);
    }

    private void downDpfData() {

        String dataName = StringUtils.getFileName(dataUrl);
        // When the URL yields no file name or FileUtils rejects its type, nothing is downloaded or
        // shown.
        if (!"".equals(dataName) && FileUtils.isSupportDataType(dataUrl)) {//存在类型支持的文件
            final String PATH = Environment.getExternalStorageDirectory() + "/UnicomLearning/download/";
            // Example: if getFileName returns "a.pdf", the file goes to the external storage root
            // plus "/UnicomLearning/download/temp/a.pdf".
            final String dataSavePath = PATH + "temp/" + dataName;
            //判断当前要下载的文件在本地是否存在，如果存在，直接跳转打开。如果不存在，下载
            if (FileUtils.isExist(dataSavePath)) {
                tempSavePath = dataSavePath;
                afterViews();
            } else {
                downLoadData = new DownLoadData(activity, dataUrl, dataSavePath) {
                    @Override
                    protected void openDataFile(String saveInPath) {
                        tempSavePath = saveInPath;
                        afterViews();
                    }

                    @Override
                    protected void openDataError() {
                    }
                };
            }
        }
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of the back key calls finish, so holding the key does not call
        // it again. The event is still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {//实体返回键
            finish();
        }
        return super.dispatchKeyEvent(event);
    }
}
