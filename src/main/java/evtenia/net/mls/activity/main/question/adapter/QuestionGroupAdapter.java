package evtenia.net.mls.activity.main.question.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import evtenia.net.mls.entity.question.QuestionPlate;

/**
 * 问答板块：分类为组，板块为子项
 */
public class QuestionGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<QuestionPlate> groups;
    private List<List<QuestionPlate>> children;

    public QuestionGroupAdapter(Context context, List<QuestionPlate> groups,
            List<List<QuestionPlate>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    public void setData(List<QuestionPlate> groups, List<List<QuestionPlate>> children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupPosition < children.size() ? children.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView text = row(convertView, 12);
        QuestionPlate group = groups.get(groupPosition);
        text.setText((group.isExpanded() ? "▼ " : "▶ ") + group.getCategoryName());
        text.setTextColor(Color.BLACK);
        return text;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        TextView text = row(convertView, 32);
        text.setText(children.get(groupPosition).get(childPosition).getName());
        return text;
    }

    private TextView row(View convertView, int leftDp) {
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        float density = context.getResources().getDisplayMetrics().density;
        text.setPadding((int) (leftDp * density), (int) (12 * density), 0, (int) (12 * density));
        return text;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
