/*
 * Shows the user's cases in swipeable item_tarincase rows built from MyCaseBean.ContentBean.
 * convert maps the item's caseInfo to category, name, HTML introduction, cover image and theme,
 * and maps its approveState to a Chinese status label. Approved ("PASS") cases can't be deleted:
 * their delete button is grey and its click returns early. Every other state gets a red button
 * that forwards the position to OnItemDeleteListener. Taps on the row body go to
 * OnItemClickListener, and swipeEnabled is read at each bind.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.SwipeMenuView;

public class TrainCaseAdapter_ extends ListBaseAdapter<MyCaseBean.ContentBean> {
    public boolean editable = false;// 修改tag
    /**
     * Off by default, so rows can't be swiped until a caller sets this flag and the rows are bound
     * again.
     */
    public boolean swipeEnabled = false;
    /**
     * Used for image loading and for reading the delete button colours.
     */
    private Context context;
    public TrainCaseAdapter_(Context context){
        super(context);
        this.context=context;
    }


    @Override
    public void convert(SuperViewHolder holder, final int position) {
        // Declared final so the click listeners below can check the bound item's approve state
        // when tapped.
        final MyCaseBean.ContentBean caseBean=mDataList.get(position);
        // 布局
        final View layout_list= holder.getView(R.id.layout_list);
        //删除按钮
        final Button btnDelete= holder.getView(R.id.btnDelete);
        //答案内容
        CustomTextView answer_content=holder.getView(R.id.answer_content);
        //答案创建
        CustomTextView answer_past_time= holder.getView(R.id.answer_past_time);
        //状态
        CustomTextView state=holder.getView(R.id.state);
        //公司
        final CustomTextView company=holder.getView(R.id.company);
        //图片
        ImageView img=holder.getView(R.id.img);
        //主题
        TextView theme=holder.getView(R.id.theme);
        // The text fields are filled from caseInfo when present. A row whose item has none gets
        // default or empty company, name, introduction, state and theme.
        if(caseBean.getCaseInfo()!=null){
            // A missing category and a blank category name both show "暂无" rather than an empty
            // label.
            if(caseBean.getCaseInfo().getCategory()!=null&&!CommonUtils.isBlank(caseBean.getCaseInfo().getCategory().getName())){
                company.setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getCategory().getName()));
            }else{
                company.setText("暂无");
            }
            //答案内容
            answer_content.setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getName()));
            // The introduction holds HTML, so it is parsed by Html.fromHtml instead of being shown
            // as raw markup.
            answer_past_time.setText(Html.fromHtml(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getIntroduction())));
            String approveState = caseBean.getApproveState();
            String stageName = "";
            // Any state other than the three codes falls to the empty default and leaves the
            // status label blank. The code WITE maps to 待审核.
            switch (approveState){
                case "WITE": //待审核
                    stageName = "待审核";
                    break;
                case "PASS": //通过
                    stageName = "已通过";
                    break;
                case "BACK": //已拒绝
                    stageName = "已拒绝";
                    break;
                default:
            }
            state.setText(stageName);
            String theme_=caseBean.getCaseInfo().getTheme();
            // Only the three known theme codes set text. For any other code this view is left as
            // it was.
            switch (theme_){
                case "RESEARCH": //研究型
                    theme.setText("研究型");
                    break;
                case "DESCRIBE": //描述型
                    theme.setText("描述型");
                    break;
                case "TEACHING": //教学型
                    theme.setText("教学型");
                    break;
                default:
            }
        }else{
            company.setText("暂无");
            answer_content.setText("");
            answer_past_time.setText("");
            state.setText("");
            theme.setText("");
        }
        // default_case is used both as the loading placeholder and when caseInfo is absent, so
        // every row gets an image set.
        if (caseBean.getCaseInfo() != null) {
            ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(caseBean.getCaseInfo().getCoverUrl()),img, R.mipmap.default_case);
        } else {
            img.setImageResource(R.mipmap.default_case);
        }
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true)
                .setSwipeEnable(swipeEnabled);
        // The colour mirrors the click rule below: grey for PASS, where delete is blocked, and red
        // otherwise. For example, BACK gives a red button that deletes.
        if ("PASS".equals(caseBean.getApproveState())){
            btnDelete.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }else {
            btnDelete.setBackgroundColor(context.getResources().getColor(R.color.red_FE0000));
        }
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time against the same bound item, so approved cases never
                // reach the delete listener.
                if("PASS".equals(caseBean.getApproveState())){
                    return;
                }
                if (deleteListener != null)
                    deleteListener.onItemDelete(position);
            }
        });
        layout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                if (clickListener != null)
                    clickListener.onItemClick(position);
            }
        });

    }

    private OnItemDeleteListener deleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        deleteListener = onItemDeleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }

    private OnItemClickListener clickListener;


    private OnItemCheckListener checkListener;

    /**
     * Receives the bound position of a tapped row body.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemCheckListener {//条目被点击的事件
    }
    /**
     * Receives the bound position when delete is tapped on a case that is not approved.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }


    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        checkListener = onItemCheckListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_tarincase;
    }
}
