package evtenia.net.mobile.unicom.unicomlearning.activity.home.article;

import android.content.Intent;
import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.activity.HtmlDetailWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ArticleHtmlUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 资讯详情：按 articleId 取文章，以 HTML 显示标题、日期、正文和附件名。
 */
public class ArticleDetailWebActivity extends HtmlDetailWebActivity {
    private int articleId;

    public ArticleDetailWebActivity() {
        super(0, 268);
    }

    @Override
    protected void readExtras(Intent intent) {
        articleId = intent.getIntExtra("articleId", 0);
        setText(titleText, "资讯详情");
    }

    @Override
    protected void request(Handler handler) {
        ApiRequests.getArticleDetail2(activity, handler, String.valueOf(articleId));
    }

    @Override
    protected String buildHtml(Object bean) {
        NewsArticleDetailBean data = (NewsArticleDetailBean) bean;
        return ArticleHtmlUtils.buildArticleHtml(activity, data.getTitle(),
                CommonUtils.formatDateTime(data.getCreatedDate()), data.getContent(), data.getAttachements());
    }
}
