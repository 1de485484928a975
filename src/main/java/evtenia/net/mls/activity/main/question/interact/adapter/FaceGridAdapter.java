package evtenia.net.mls.activity.main.question.interact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 一页表情：表情图片之后补空格，最后一格(第21格)是删除键
 */
public class FaceGridAdapter extends BaseAdapter {
    private static final int CELL_COUNT = 21;

    private Context context;
    private int[] faceIds;
    private float density;

    public FaceGridAdapter(Context context, int[] faceIds, float density) {
        this.context = context;
        this.faceIds = faceIds;
        this.density = density;
    }

    @Override
    public int getCount() {
        return CELL_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return position < faceIds.length ? faceIds[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        int size = (int) (32 * density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        if (position < faceIds.length) {
            imageView.setImageResource(faceIds[position]);
        } else if (position == CELL_COUNT - 1) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
