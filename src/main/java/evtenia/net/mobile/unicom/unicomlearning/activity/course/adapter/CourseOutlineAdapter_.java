/*
 * Draws a flattened course outline in which each node is either a section header or a content
 * entry. A node counts as a header when its children object and that object's statuses are both
 * present, and only its title is shown. Entries get a progress icon from their status, a type
 * badge from the tracking type, and red text on a blue background when they are the current item.
 * The value returned by StringUtil.isStrEmpty is used as the text to show and as the switch key.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;

public class CourseOutlineAdapter_ extends ListBaseAdapter<OutLineTreeBean> {
    public CourseOutlineAdapter_(Context context) {
        super(context);
    }

    @Override
    public void bindData(SuperViewHolder holder, int position) {
        final OutLineTreeBean data = mDataList.get(position);
        TextView parent_content_name = (TextView) holder.getView(R.id.parent_content_name_tv);
        TextView content_name = (TextView) holder.getView(R.id.content_name_tv);
        TextView object_type = (TextView) holder.getView(R.id.object_type_tv);
        LinearLayout parent_content_lin = (LinearLayout) holder.getView(R.id.main_layout);

        LinearLayout parent_lyt = (LinearLayout) holder.getView(R.id.parent_lyt);
        LinearLayout main_lin = (LinearLayout) holder.getView(R.id.main_linearlayout);
        ImageView is_play = (ImageView) holder.getView(R.id.is_play);
        ImageView line_img = (ImageView) holder.getView(R.id.imageView);
        ImageView main_is_play = (ImageView) holder.getView(R.id.main_is_play);

        // Both checks are needed; a node whose children carry no statuses is drawn as an entry.
        if (data.getChildren() != null && data.getChildren().getStatuses() != null) {
            // Each branch shows one layout and hides the other, so a recycled row can switch
            // between header and entry.
            parent_content_lin.setVisibility(View.GONE);
            parent_lyt.setVisibility(View.VISIBLE);
            parent_content_name.setText(data.getTitle());
        } else {
            parent_content_lin.setVisibility(View.VISIBLE);
            parent_lyt.setVisibility(View.GONE);
            content_name.setText(StringUtil.isStrEmpty(data.getTitle()));

            String status = StringUtil.isStrEmpty(data.getStatus());

            switch (status) {
                case "C":
                    is_play.setImageResource(R.mipmap.course_outline_c);
                    break;
                case "I":
                    is_play.setImageResource(R.mipmap.course_outline_i);
                    break;
                case "N":
                    is_play.setImageResource(R.mipmap.course_outline_n);
                    break;
                default:
                    is_play.setImageResource(R.mipmap.course_outline_n);
                    break;


            }


            // The current item gets red text, a red badge border and a blue background. The else
            // branch restores grey and white, so recycled rows do not stay highlighted.
            if (data.isCurrent()) {
                content_name.setTextColor(mContext.getResources().getColor(R.color.main_color_red));
                object_type.setBackground(mContext.getResources().getDrawable(R.drawable.border_course_outline_red));
                object_type.setTextColor(mContext.getResources().getColor(R.color.main_color_red));
                main_lin.setBackgroundColor(mContext.getResources().getColor(R.color.course_outline_current_blue));
            } else {
                content_name.setTextColor(mContext.getResources().getColor(R.color.grey));
                object_type.setBackground(mContext.getResources().getDrawable(R.drawable.border_course_outline));
                object_type.setTextColor(mContext.getResources().getColor(R.color.gray));
                main_lin.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // The tracking type maps to a badge label; for example, "CMI" shows "SCORM" and "CMI5"
            // shows "XAPI". AUTO and any unknown type share the same label.
            switch (StringUtil.isStrEmpty(data.getTrackingType())) {
                case "AUTO":
                    object_type.setText("非标");
                    break;
                case "VIDEO":
                    object_type.setText("视频");
                    break;
                case "CMI":
                    object_type.setText("SCORM");
                    break;
                case "CMI5":
                    object_type.setText("XAPI");
                    break;
                case "TEST":
                    object_type.setText("测试");
                    break;
                case "LIVE":
                    object_type.setText("直播");
                    break;
                case "DOC":
                    object_type.setText("文档");
                    break;
                case "MP3":
                    object_type.setText("音频");
                    break;

                default:
                    object_type.setText("非标");
                    break;

            }
            // The badge and status icon are shown only for TOPIC content and hidden for every
            // other content type.
            if (StringUtil.isStrEmpty(data.getContentType()).equals("TOPIC")) {
                object_type.setVisibility(View.VISIBLE);
                is_play.setVisibility(View.VISIBLE);
            } else {
                object_type.setVisibility(View.GONE);
                is_play.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_couese_outline_list;
    }
}
