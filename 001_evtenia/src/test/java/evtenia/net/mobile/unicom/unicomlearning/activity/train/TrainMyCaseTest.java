package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainMyCaseAddActivity;

public class TrainMyCaseTest extends TrainTests {

    /** A new case needs a name, then a category, then a content file. */
    @Test
    public void addCaseChecks() {
        logIn("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainMyCaseAddActivity.class)
                .putExtra("tbcId", "2001");
        TrainMyCaseAddActivity activity = Robolectric.buildActivity(TrainMyCaseAddActivity.class, intent).setup().get();
        click(activity, R.id.confirm_btn);
        expectToast("请填写案例名称");
        ((EditText) activity.findViewById(R.id.name)).setText("机房巡检案例");
        click(activity, R.id.confirm_btn);
        expectToast("请选择所属分类");
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("selectStr", "技术类").putExtra("selectId", "11"));
        click(activity, R.id.confirm_btn);
        expectToast("请添加内容文件");
    }
}
