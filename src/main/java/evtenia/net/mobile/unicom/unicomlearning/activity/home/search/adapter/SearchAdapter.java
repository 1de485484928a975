/*
 * Binds course search results to rows of the item_search_list layout, showing each entry's name in
 * the title view. The entries live in the inherited dataList; getLayoutId names the row layout and
 * convert fills one row for a position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.search.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;

/**
 * 搜索
 */

public class SearchAdapter extends ListBaseAdapter<CourseCenterBean.ContentBean> {

    private Context context;


    public SearchAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_list;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // The position indexes straight into dataList, so it must lie within the list's size.
        CourseCenterBean.ContentBean model = dataList.get(position);
        //课程名称
        ((TextView) holder.getView(R.id.title)).setText(model.getName());

    }
}
