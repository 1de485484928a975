package evtenia.net.mobile.unicom.unicomlearning.activity;

import android.content.Intent;
import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 公告详情：按 noticeId 取公告，以 HTML 显示标题、日期、正文和附件名；标题栏文字来自 dataTitle。
 */
public class NoticeWebActivity extends HtmlDetailWebActivity {
    private String noticeId;

    public NoticeWebActivity() {
        super(907, 200);
    }

    @Override
    protected void readExtras(Intent intent) {
        noticeId = intent.getStringExtra("noticeId");
        setText(titleText, intent.getStringExtra("dataTitle"));
    }

    @Override
    protected void request(Handler handler) {
        ApiRequests.getNoticeDetails(activity, handler, noticeId);
    }

    @Override
    protected String buildHtml(Object bean) {
        NotcieDetailsBean data = (NotcieDetailsBean) bean;
        return WebContentHelper.buildArticleHtmlWithAttachments(activity, data.getTitle(),
                CommonUtils.formatDateTime(data.getCreatedDate()), data.getContent(), data.getAttachements());
    }
}
