package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TrainDetailsTest extends TrainTests {

    /** The old training-class detail, started with the extras it reads, shows the class. */
    @Test
    public void showsClass() {
        logIn("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity.class)
                .putExtra("trainclassId", 2001L).putExtra("trainFromArchive", false);
        TrainDetailsActivity activity = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup().get();
        waitForText(activity, "2025年新员工培训班");
    }
}
