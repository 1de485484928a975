package evtenia.net.mls.activity.main.homepage.apply;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 应用中心：网页应用和知鸟客户端（未安装时打开应用市场）
 */
public class MoreApplyActivity extends Activity implements View.OnClickListener {
    private TextView qimoocText;
    private TextView zhiniaoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("应用中心");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        qimoocText = addEntry(layout, "网页应用");
        zhiniaoText = addEntry(layout, "知鸟");
        setContentView(layout);
    }

    private TextView addEntry(LinearLayout layout, String name) {
        TextView entry = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, padding);
        entry.setText(name);
        entry.setOnClickListener(this);
        layout.addView(entry);
        return entry;
    }

    @Override
    public void onClick(View v) {
        if (v == qimoocText) {
            startActivity(new Intent(this, QimoocWebActivity.class));
        } else if (v == zhiniaoText) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.pingan.xueyuan");
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.pingan.xueyuan"));
            }
            startActivity(intent);
        }
    }
}
