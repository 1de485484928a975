/*
 * Binds each exam list item: name, image with a placeholder, enrollment window, a type label, and
 * an enroll button whose text, color and enabled state follow from the item's enrollment type,
 * status, mr code and dates. A tap on the button reports the item position to the listener set
 * through setOnItemEnrollListener, which ExamUnJoinedFragment uses to send the enrollment request.
 * The string fields used in switches and equals pass through CommonUtils.nullToEmpty first, since
 * switching on a null String throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 未参加考试
 */
public class ExamUnJoinedAdapter extends ListBaseAdapter<ExamListBean.ContentBean> {
    /**
     * Stays null until set, and taps are ignored until then.
     */
    private OnItemEnrollListener enrollListener = null;

    public ExamUnJoinedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.exam_unjoined_list_item;
    }

    public void setOnItemEnrollListener(OnItemEnrollListener enrollListener) {
        this.enrollListener = enrollListener;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        ExamListBean.ContentBean item = mDataList.get(position);

        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(item.getExamName()));
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(item.getImages()),
                (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_test);
        // A blank time shows as --; any other value must be a numeric string, because Long.valueOf
        // throws NumberFormatException otherwise. Example: a blank start and a set end show --
        // followed by the separator and the formatted end.
        String enrollStart = CommonUtils.isBlank(item.getEnrollStart()) ? "--" :
                CommonUtils.formatDateTime(Long.valueOf(item.getEnrollStart()));
        String enrollEnd = CommonUtils.isBlank(item.getEnrollEnd()) ? "--" :
                CommonUtils.formatDateTime(Long.valueOf(item.getEnrollEnd()));

        ((TextView) holder.getView(R.id.course_date_tv)).setText(
                enrollStart + " 至 " + enrollEnd);

        // examWh picks the type label; an unknown or missing value gets the same label as mr M.
        String examType = CommonUtils.nullToEmpty(item.getExamWh());
        switch (examType) {
            case "EXAM":
                String review = CommonUtils.nullToEmpty(item.getMr());
                // For EXAM items the mr code refines the label: R and M each have their own, and
                // anything else, including a missing code, gets a third.
                switch (review) {
                    case "R":
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                                (mContext.getResources().getString(R.string.exam_type),
                                        "认证考试"));
                        break;
                    case "M":
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                                (mContext.getResources().getString(R.string.exam_type),
                                        "普通考试"));
                        break;
                    default:
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                                (mContext.getResources().getString(R.string.exam_type),
                                        "独立考试"));
                        break;
                }
                break;
            case "TRAININGCLASS":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "培训班考试"));
                break;
            case "COURSE":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "课程考试"));
                break;
            case "SUBJECT":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "专区考试"));
                break;
            case "LEARNING"://学习地图考试
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "学习地图"));
                break;
            case "JOBIDENTIFY":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "职鉴考试"));
                break;
            case "TEACHING"://教材考试
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "教材考试"));
                break;
            default:
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "普通考试"));
                break;
        }
        // Holders are reused, so the button state is rebuilt on every bind; each branch sets text,
        // background and enabled, so nothing carries over from a previous item.
        TextView btItem = holder.getView(R.id.offering_enroll_btn);
        String enrollType = CommonUtils.nullToEmpty(item.getEnrollType());
        // CLOSED enrollment: an applied or refused status locks the button, and any other status
        // allows an application only inside the date window.
        if (enrollType.equals("CLOSED")) {
            String enroll_status = CommonUtils.nullToEmpty(item.getEnrollStatus());
            switch (enroll_status) {
                case "APPLIED":
                    btItem.setText("已申请");
                    btItem.setBackgroundResource(R.drawable.corner_solid_grey);
                    btItem.setEnabled(false);
                    break;
                case "REFUSED":
                    btItem.setText("审批未通过");
                    btItem.setBackgroundResource(R.drawable.corner_solid_grey);
                    btItem.setEnabled(false);
                    break;
                default:
                    btItem.setText("申请报名");
                    // Red and enabled only when isExpired is false for the end and true for the
                    // start; otherwise grey and disabled.
                    if (!DateUtils2.isExpired(item.getEnrollEnd()) &&
                            DateUtils2.isExpired(String.valueOf(item.getEnrollStart()))) {
                        btItem.setBackgroundResource(R.drawable.corner_solid_red);
                        btItem.setEnabled(true);
                    } else {
                        btItem.setBackgroundResource(R.drawable.corner_solid_grey);
                        btItem.setEnabled(false);
                    }
                    break;
            }

        } else if (enrollType.equals("OPEN")
                && CommonUtils.nullToEmpty(item.getEnrollStatus()).equals("APPLIED")) {
            btItem.setText("已申请");
            btItem.setBackgroundResource(R.drawable.corner_solid_grey);
            btItem.setEnabled(false);
        } else {
            // Every other item, including OPEN ones not yet applied for: mr R is locked whatever
            // the dates, and anything else gets the same date check as the CLOSED branch.
            String review = CommonUtils.nullToEmpty(item.getMr());
            switch (review) {
                case "R"://认证考试
                    btItem.setText("请在PC端报名");
                    btItem.setBackgroundResource(R.drawable.corner_solid_grey);
                    btItem.setEnabled(false);
                    break;
                default:
                    btItem.setText("立即报名");
                    if (!DateUtils2.isExpired(item.getEnrollEnd()) &&
                            DateUtils2.isExpired(String.valueOf(item.getEnrollStart()))) {
                        btItem.setBackgroundResource(R.drawable.corner_solid_red);
                        btItem.setEnabled(true);
                    } else {
                        btItem.setBackgroundResource(R.drawable.corner_solid_grey);
                        btItem.setEnabled(false);
                    }
                    break;
            }
        }
        // The listener is attached on every bind whatever the enabled state; a disabled view does
        // not deliver taps, so only enabled buttons reach it. position is the index captured at
        // bind time.
        holder.getView(R.id.offering_enroll_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enrollListener != null) {
                    enrollListener.onEnrollClick(position);
                }
            }
        });
    }


    /**
     * Callback for the enroll button, given the bound item's position in the adapter's data list.
     */
    public interface OnItemEnrollListener {
        void onEnrollClick(int position);
    }
}
