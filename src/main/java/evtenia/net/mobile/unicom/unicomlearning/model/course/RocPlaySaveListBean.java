/*
 * Wraps a list of RocPlaySaveBean entries so several courseware saves can be handled as one
 * object.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

/**
 * 描述：课件多关保存需要上传的集合数据
 * 1 当前的字段
 * 2 所有课件的保存集合
 */
public class RocPlaySaveListBean {
    private List<RocPlaySaveBean> rocPlaySaveBeanList;

    /**
     * Returns the stored list itself, which is null until the setter runs.
     */
    public List<RocPlaySaveBean> getRocPlaySaveBeanList() {
        return rocPlaySaveBeanList;
    }

    public void setRocPlaySaveBeanList(List<RocPlaySaveBean> rocPlaySaveBeanList) {
        this.rocPlaySaveBeanList = rocPlaySaveBeanList;
    }
}
