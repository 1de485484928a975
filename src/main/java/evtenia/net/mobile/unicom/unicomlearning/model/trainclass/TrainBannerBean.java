package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import java.util.List;

public class TrainBannerBean {
    private List<ModuleBannerBean> content;

    public List<ModuleBannerBean> getContent() {
        return content;
    }

    public void setContent(List<ModuleBannerBean> content) {
        this.content = content;
    }
}
