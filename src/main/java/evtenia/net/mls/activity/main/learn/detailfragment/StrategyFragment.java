package evtenia.net.mls.activity.main.learn.detailfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import evtenia.net.mls.model.book.BookInfo;

/**
 * 积分策略页签：显示"strategy"中的各项积分与说明
 */
public class StrategyFragment extends Fragment {
    private TextView strategyText;
    private BookInfo strategy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        strategyText = new TextView(getActivity());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        strategyText.setPadding(padding, padding, padding, padding);
        scrollView.addView(strategyText);
        showStrategy();
        return scrollView;
    }

    public void transferData(Bundle bundle, int type, int value) {
        if (bundle.getSerializable("strategy") != null) {
            strategy = (BookInfo) bundle.getSerializable("strategy");
            showStrategy();
        }
    }

    private void showStrategy() {
        if (strategyText == null) {
            return;
        }
        if (strategy == null) {
            strategyText.setText("暂无积分策略");
            return;
        }
        strategyText.setText(strategy.getName() + "\n总积分：" + strategy.getTotalPoints()
                + "\n课程积分：" + strategy.getCoursePoints() + "\n考试积分：" + strategy.getExamPoints()
                + "\n资料积分：" + strategy.getDataPoints() + "\n讨论积分：" + strategy.getDiscussPoints()
                + "\n\n" + strategy.getRemark());
    }
}
