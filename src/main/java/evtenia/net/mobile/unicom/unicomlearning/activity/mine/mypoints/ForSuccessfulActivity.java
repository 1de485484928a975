package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

/**
 * Shown after the buy button on a mall item (IntegralMallDetailActivity): tells that the exchange went
 * through; a tap closes it.
 */
public class ForSuccessfulActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onLoad() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("兑换成功");
        textView.setOnClickListener(this);
        setContentView(textView);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
