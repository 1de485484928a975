package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.TrainClassActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;

public class MyTrainClassesTest extends TrainTests {

    /** Mine "培训班": the enrolled classes are listed and a tap opens the class. */
    @Test
    public void listOpensClass() {
        logIn("zhangsan", "123456");
        TrainClassActivity activity = Robolectric.buildActivity(TrainClassActivity.class).setup().get();
        waitForText(activity, "5G技术骨干研修班");
        clickText(activity, "5G技术骨干研修班");
        Intent next = nextStarted(activity);
        assertEquals(TrainAssistantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2002L, next.getLongExtra("trainclassId", 0));
    }
}
