package evtenia.net.mls.activity.main.learn.detailfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 介绍页签：显示"decribe"中的介绍(html)
 */
public class DescribeFragment extends Fragment {
    private TextView describeText;
    private String describe = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        describeText = new TextView(getActivity());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        describeText.setPadding(padding, padding, padding, padding);
        scrollView.addView(describeText);
        showDescribe();
        return scrollView;
    }

    public void transferData(Bundle bundle, int type, int value) {
        if (bundle.getString("decribe") != null) {
            describe = bundle.getString("decribe");
            showDescribe();
        }
    }

    private void showDescribe() {
        if (describeText != null) {
            describeText.setText(describe.length() == 0 ? "暂无介绍" : Html.fromHtml(describe));
        }
    }
}
