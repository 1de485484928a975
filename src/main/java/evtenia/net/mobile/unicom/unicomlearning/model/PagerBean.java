/*
 * Pairs a support-library Fragment with a tag id and a title string, so one pager page can be
 * described as a single object; the bean only stores these references.
 */
package evtenia.net.mobile.unicom.unicomlearning.model;

import android.support.v4.app.Fragment;

public class PagerBean {
    private Fragment fragment;
    private String tagId;
    private String titleStr;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
}
