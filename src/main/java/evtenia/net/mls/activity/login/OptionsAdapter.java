package evtenia.net.mls.activity.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import evtenia.net.mls.bean.site.SiteInfo;

/**
 * 站点选择列表：点站点名发消息1选中，点删除图标发消息2移除，位置放在"selIndex"
 */
public class OptionsAdapter extends BaseAdapter {
    private List<SiteInfo> sites;
    private Activity activity;
    private Handler handler;

    public OptionsAdapter(List<SiteInfo> sites, Activity activity, Handler handler) {
        this.sites = sites;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return sites.size();
    }

    @Override
    public Object getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(activity);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(activity);
        name.setText(sites.get(position).getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(1, position);
            }
        });
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView delete = new ImageView(activity);
        delete.setImageResource(android.R.drawable.ic_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(2, position);
            }
        });
        row.addView(delete);
        return row;
    }

    private void send(int what, int position) {
        Message msg = new Message();
        msg.what = what;
        msg.getData().putInt("selIndex", position);
        handler.sendMessage(msg);
    }
}
