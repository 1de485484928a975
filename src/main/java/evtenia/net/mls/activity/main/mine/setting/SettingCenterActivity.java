package evtenia.net.mls.activity.main.mine.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 设置中心：启动时提示网络状态("autopush")、推送消息提示音(配置"data"的"messagesound")
 */
public class SettingCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(this);
        CheckBox networkTip = new CheckBox(this);
        networkTip.setText("启动时提示网络状态");
        networkTip.setChecked(defaults.getBoolean("autopush", true));
        networkTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaults.edit().putBoolean("autopush", isChecked).commit();
            }
        });
        layout.addView(networkTip);

        final SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
        CheckBox sound = new CheckBox(this);
        sound.setText("新消息提示音");
        sound.setChecked("1".equals(data.getString("messagesound", "")));
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.edit().putString("messagesound", isChecked ? "1" : "0").commit();
            }
        });
        layout.addView(sound);
        setContentView(layout);
    }
}
