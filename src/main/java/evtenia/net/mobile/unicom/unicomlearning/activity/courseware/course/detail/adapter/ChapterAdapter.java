/*
 * Binds chapter entries into list rows, each of which holds both a card layout and a compact list
 * layout. setCardMode picks one layout for all rows and rebinds them. Each bind fills the title,
 * type icon, intro and course image and sets fresh click listeners. Share taps in either layout
 * report the row position to the single listener set through setOnItemShareListener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class ChapterAdapter extends ListBaseAdapter<ChapterBean> {

    /**
     * Receives the adapter position of the row whose share button was tapped.
     */
    public interface OnItemShareListener {
        void onShare(int position);
    }

    /**
     * Defaults to true, so rows show the card layout until setCardMode(false) is called.
     */
    private boolean cardMode = true;
    /**
     * While this is null, share taps do nothing.
     */
    private ChapterAdapter.OnItemShareListener shareListener = null;

    public void setCardMode(boolean cardMode) {
        this.cardMode = cardMode;
        // Rebinding every row is what swaps the visible layout on rows already on screen.
        notifyDataSetChanged();
    }

    public void setOnItemShareListener(ChapterAdapter.OnItemShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Height is ScreenUtils.getScreenWidth(mContext) * 10 / 25, with integer math; 1080 gives 432. Field initializers run
     * after super(context) returns, so mContext must already be set by the base constructor.
     */
    private LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mContext) * 10 / 25);


    public ChapterAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SuperViewHolder viewHolder, int position) {
        // mDataList is the base adapter's list, so position must lie inside its bounds.
        ChapterBean bean = mDataList.get(position);
        if (cardMode) {
            viewHolder.getView(R.id.card_layout).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.list_layout).setVisibility(View.GONE);
            // One LayoutParams instance is shared by every row's image, so every card-mode image
            // gets the same height.
            viewHolder.getView(R.id.list_img).setLayoutParams(imageLayoutParams);
        }else{
            viewHolder.getView(R.id.card_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.list_layout).setVisibility(View.VISIBLE);
        }
        ((TextView)viewHolder.getView(R.id.card_title)).setText(CommonUtils.nullToEmpty(bean.getTitle()));
        ((TextView)viewHolder.getView(R.id.list_title)).setText(CommonUtils.nullToEmpty(bean.getTitle()));
        // Only these three types set an icon. Any other type clears the icon the reused view
        // already had.
        switch (bean.getType()){
            case "AUDIO":
                ((ImageView)viewHolder.getView(R.id.list_type_img)).setImageResource(R.mipmap.icon_audio);
                ((ImageView)viewHolder.getView(R.id.card_type_img)).setImageResource(R.mipmap.icon_audio);
                break;
            case "VIDEO":
                ((ImageView)viewHolder.getView(R.id.list_type_img)).setImageResource(R.mipmap.icon_video);
                ((ImageView)viewHolder.getView(R.id.card_type_img)).setImageResource(R.mipmap.icon_video);
                break;
            case "AUTO":
                ((ImageView)viewHolder.getView(R.id.list_type_img)).setImageResource(R.mipmap.icon_image_text);
                ((ImageView)viewHolder.getView(R.id.card_type_img)).setImageResource(R.mipmap.icon_image_text);
                break;
            default:
                ((ImageView)viewHolder.getView(R.id.list_type_img)).setImageDrawable(null);
                ((ImageView)viewHolder.getView(R.id.card_type_img)).setImageDrawable(null);
                break;
        }
        ((TextView)viewHolder.getView(R.id.list_intro)).setText(CommonUtils.nullToEmpty(bean.getIntro()));
        // The image URL comes from the chapter's parent course and is expanded by toFullUrl, with
        // default_course1 passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getCourse().getImageUrl()),
                ((ImageView)viewHolder.getView(R.id.list_img)), R.mipmap.default_course1);

        // Listeners are set again on every bind so a reused view reports the position it was most
        // recently bound to.
        viewHolder.getView(R.id.card_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareListener != null){
                    shareListener.onShare(position);
                }
            }
        });

        viewHolder.getView(R.id.list_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareListener != null){
                    shareListener.onShare(position);
                }
            }
        });

        viewHolder.getView(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        // This single item layout holds both the card and list sub-layouts, and bindItem toggles
        // their visibility.
        return R.layout.chapter_list_item;
    }
}
