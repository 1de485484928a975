/*
 * Binds the rows of an editable picture-and-text sequence, one LocalMedia per row. Each row shows
 * either an image from a file path or a text paragraph. The up arrow is hidden on the first row
 * and the down arrow on the last. The adapter changes no data itself: taps on the add-edit area,
 * add-image area, up, down, delete and edit text are passed, with the row position, to six
 * listeners that the owner sets. A tap whose listener is still null is ignored.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class GraphicAdapter extends ListBaseAdapter<LocalMedia> {

    /**
     * Each listener field stays null until its setter is called, and every click handler checks
     * for null before calling it.
     */
    private EditClickListener editListener = null;//编辑监听器
    private AddImgClickListener addImgListener = null;//添加图片监听器
    private CutUpClickListener cutUpListener = null;//上移
    private CutDownClickListener cutDownListener = null;//下移
    private DelClickListener delListener = null;//删除监听器
    /**
     * Fired by edit_tv, while editListener is fired by the add_edit area; both pass add_edit as
     * the view.
     */
    private EtClickListener etListener = null;

    public GraphicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_graphic;
    }

    /**
     * Each click handler keeps the position it had at bind time. After the owner moves or deletes
     * rows, the list must be rebound so that later taps report the new positions.
     */
    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        LocalMedia bean = dataList.get(position);
        ImageView graphic_img = (ImageView) holder.getView(R.id.graphic_img);//图片
        TextView graphic_tv = (TextView) holder.getView(R.id.graphic_tv);//标题
        TextView edit_tv = (TextView) holder.getView(R.id.edit_tv);//编辑
        ImageView img_up = (ImageView) holder.getView(R.id.imageView);//上移
        ImageView img_down = (ImageView) holder.getView(R.id.imageView2);//下移

        ImageView del = (ImageView) holder.getView(R.id.del_img);//删除

        RelativeLayout add_edit = (RelativeLayout) holder.getView(R.id.add_edit);//添加编辑背景
        RelativeLayout add_img = (RelativeLayout) holder.getView(R.id.add_img);//添加图片背景(做点击事件)

        // INVISIBLE keeps the arrow's space, so rows stay aligned. In a one-row list, position 0
        // is also the last row, so both arrows are hidden.
        if (position == 0) {
            img_up.setVisibility(View.INVISIBLE);
        } else {
            img_up.setVisibility(View.VISIBLE);
        }
        // Both branches set visibility explicitly, because a recycled row may still carry the
        // state from its previous position.
        if (position == dataList.size() - 1) {
            img_down.setVisibility(View.INVISIBLE);
        } else {
            img_down.setVisibility(View.VISIBLE);
        }

        //添加编辑点击事件
        add_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onItemClick(add_edit, position);
                }
            }
        });

        //添加图片点击事件
        add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addImgListener != null) {
                    addImgListener.onItemClick(add_img, position);
                }
            }
        });

        //上移
        img_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cutUpListener != null) {
                    cutUpListener.onItemClick(add_img, position);
                }
            }
        });

        //下移
        img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cutDownListener != null) {
                    cutDownListener.onItemClick( add_img, position);
                }
            }
        });
        //删除
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delListener != null) {
                    delListener.onItemClick( add_img, position);
                }
            }
        });

        //编辑点击事件
        edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etListener != null) {
                    etListener.onItemClick(add_edit, position);
                }
            }
        });

        // When isTextParagraph() is false, the row shows an image loaded with loadFileImage from getPath(); otherwise
        // it shows getTextContent() as text. The other view is always hidden, so a recycled row never shows
        // both.
        if (!bean.isTextParagraph()) {
            graphic_img.setVisibility(View.VISIBLE);
            graphic_tv.setVisibility(View.GONE);
            ImageLoader.loadFileImage(context,bean.getPath(),graphic_img);
            // Logs the image view's measured width at bind time, tagged with the position.
            Log.v("graphic_imggraphic_img","position:"+position+",getMeasuredHeight:"+graphic_img.getMeasuredWidth());
        } else {
            graphic_img.setVisibility(View.GONE);
            graphic_tv.setVisibility(View.VISIBLE);
            graphic_tv.setText(bean.getTextContent());
        }
    }

    //编辑按钮监听器
    public void setOnEditClickListener(EditClickListener editListener) {
        // Replaces any earlier edit listener; passing null turns those taps off. The other setters
        // work the same way.
        this.editListener = editListener;
    }
    //编辑按钮点击事件
    public interface EditClickListener {
        void onItemClick(View v, int position);
    }

    //添加图片监听器
    public void setOnAddImgClickListener(AddImgClickListener addImgListener) {
        this.addImgListener = addImgListener;
    }
    //添加图片点击事件
    public interface AddImgClickListener {
        void onItemClick(View v, int position);
    }

    //上移蒙版
    public void setOnCutUpClickListener(CutUpClickListener cutUpListener) {
        this.cutUpListener = cutUpListener;
    }
    //蒙版上移事件
    public interface CutUpClickListener {
        void onItemClick(View v, int position);
    }

    //下移蒙版
    public void setOnCutDownClickListener(CutDownClickListener cutDownListener) {
        this.cutDownListener = cutDownListener;
    }
    //下移蒙版事件
    public interface CutDownClickListener {
        void onItemClick(View v, int position);
    }

    //删除按钮
    public void setOnDelClickListener(DelClickListener delListener) {
        this.delListener = delListener;
    }
    //删除事件
    public interface DelClickListener {
        void onItemClick(View v, int position);
    }

    //编辑按钮
    public void setOnEtClickListener(EtClickListener etListener) {
        this.etListener = etListener;
    }
    //编辑事件
    public interface EtClickListener {
        void onItemClick(View v, int position);
    }

}
