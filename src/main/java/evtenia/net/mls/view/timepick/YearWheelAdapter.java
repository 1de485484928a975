package evtenia.net.mls.view.timepick;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 年份滚轮的数据：从startYear到endYear
 */
public class YearWheelAdapter extends BaseAdapter {
    private Context context;
    private int startYear;
    private int endYear;

    public YearWheelAdapter(Context context, int startYear, int endYear) {
        this.context = context;
        this.startYear = startYear;
        this.endYear = endYear;
    }

    @Override
    public int getCount() {
        return endYear - startYear + 1;
    }

    @Override
    public Object getItem(int position) {
        return startYear + position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 16, 0, 16);
        text.setText(String.valueOf(getItem(position)));
        return text;
    }
}
