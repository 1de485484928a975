/*
 * Pairs a pager Fragment with its title, tag id and an edit flag, so one list of these beans can
 * drive both the pages and their titles.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

import android.support.v4.app.Fragment;

/**
 * 描述：课件首页pager切换和标题的bean
 * 1 fragment
 * 2 标题
 */
public class HomePagerBean {

    private Fragment fragment;
    /**
     * Defaults to false, and its accessors are named isEdit and setEdit.
     */
    private boolean isEdit;
    private String titleStr;
    private String tagId;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }


}
