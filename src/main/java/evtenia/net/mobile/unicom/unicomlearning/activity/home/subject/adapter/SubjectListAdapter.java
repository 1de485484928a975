/*
 * Shows the list of subjects. For each position, convert takes the entry from mDataList, sets its
 * name and cover image, and fills the start and end date lines through string resources used as
 * format strings. It then maps the subject type to an optional tag. getLayoutResId supplies
 * item_subject_list, whose views convert looks up by id.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 专题列表adapter
 */

public class SubjectListAdapter extends ListBaseAdapter<SubjectSubjectsBean.ContentBean> {

    /**
     * Kept so that convert can load the cover and read the start and end date format strings from
     * resources.
     */
    private Context context;
    public SubjectListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Each date goes through formatDateTimeOrDash and is then passed as the single argument to the
     * subject_start_date or subject_end_date format string, so a missing date still yields a
     * filled line instead of an empty view.
     */
    @Override
    public void convert(SuperViewHolder holder, int position) {
        SubjectSubjectsBean.ContentBean e=mDataList.get(position);
        ((TextView)holder.getView(R.id.course_name_tv_grid)).setText(CommonUtils.nullToEmpty(e.getName()));
        // The relative image path is made absolute by toFullUrl, with default_subject as the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(e.getImageUrl()), ((RatioImageView)holder.getView(R.id.img_grid)), R.mipmap.default_subject);
        ((TextView)holder.getView(R.id.start_data)).setText(String.format(context.getResources().getString(R.string.subject_start_date),CommonUtils.formatDateTimeOrDash(e.getStartDate())));
        ((TextView)holder.getView(R.id.end_date)).setText(String.format(context.getResources().getString(R.string.subject_end_date),CommonUtils.formatDateTimeOrDash(e.getEndDate())));
        // Null becomes empty so the switch falls to default and hides the tag. Only ACTIVE and
        // RESEARCH show a label. Each branch sets visibility so the tag never keeps an earlier
        // item's state.
        String subjectType = CommonUtils.nullToEmpty(e.getSubjectType());
        switch (subjectType){
            case "ACTIVE":
                ((TextView)holder.getView(R.id.subject_status)).setText("活动");
                holder.getView(R.id.subject_status).setVisibility(View.VISIBLE);
                break;
            case "RESEARCH":
                ((TextView)holder.getView(R.id.subject_status)).setText("教研室");
                holder.getView(R.id.subject_status).setVisibility(View.VISIBLE);
                break;
                default:
                    holder.getView(R.id.subject_status).setVisibility(View.GONE);
                    break;
        }

    }

    /**
     * The layout must provide course_name_tv_grid, img_grid as a RatioImageView, start_data,
     * end_date and subject_status, since convert casts each of them.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_subject_list;
    }
}
