package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainMyCaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainMyCaseAddActivity;
import stubs.server.StubServer;

public class TrainMyCaseTest extends TrainTests {

    static TrainMyCaseAddActivity openAdd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainMyCaseAddActivity.class)
                .putExtra("tbcId", "2001");
        return Robolectric.buildActivity(TrainMyCaseAddActivity.class, intent).setup().get();
    }

    /** A new case needs a name, then a category, then a content file. */
    @Test
    public void addCaseChecks() {
        logIn("zhangsan", "123456");
        TrainMyCaseAddActivity activity = openAdd();
        click(activity, R.id.confirm_btn);
        expectToast("请填写案例名称");
        ((EditText) activity.findViewById(R.id.name)).setText("机房巡检案例");
        click(activity, R.id.confirm_btn);
        expectToast("请选择所属分类");
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("selectStr", "技术类").putExtra("selectId", "11"));
        click(activity, R.id.confirm_btn);
        expectToast("请添加内容文件");
    }

    /** A full case: name, category, a cover from the album, a content file and an attachment, all uploaded, then saved in the class, listed in 我的案例 and edited there with its attachment. */
    @Test
    public void addCaseWithCoverAndFiles() throws Exception {
        logIn("zhangsan", "123456");
        TrainMyCaseAddActivity activity = openAdd();
        ((EditText) activity.findViewById(R.id.name)).setText("机房巡检案例");
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("selectStr", "技术类").putExtra("selectId", "11"));
        LocalMedia cover = new LocalMedia();
        cover.setCutPath(file("cover.png").getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(cover);
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        expectToast("上传成功");
        int documents = StubServer.store().list("documents").size();
        activity.onActivityResult(998, Activity.RESULT_OK, picked("巡检报告.pdf"));
        waitForText(activity, "巡检报告.pdf");
        org.robolectric.shadows.ShadowToast.reset();
        activity.onActivityResult(999, Activity.RESULT_OK, picked("巡检照片.docx"));
        expectToast("上传成功");
        // Both files go to the document upload the screen names.
        assertEquals(documents + 2, StubServer.store().list("documents").size());
        click(activity, R.id.confirm_btn);
        expectToast("添加案例成功");
        assertTrue(activity.isFinishing());
        JSONObject saved = null;
        for (JSONObject c : StubServer.store().list("cases")) {
            if (c.getJSONObject("caseInfo") != null && "机房巡检案例".equals(c.getJSONObject("caseInfo").getString("name"))) {
                saved = c;
            }
        }
        assertTrue(saved != null);
        assertEquals("2001", saved.getString("classId"));
        assertEquals("1", saved.getString("userId"));
        assertTrue(saved.toJSONString().contains("巡检报告.pdf"));
        assertTrue(saved.toJSONString().contains("巡检照片.docx"));
        assertFalse(String.valueOf(saved.getJSONObject("caseInfo").get("coverUrl")).isEmpty());
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), TrainMyCaseActivity.class).putExtra("tbcId", "2001");
        Activity cases = Robolectric.buildActivity(TrainMyCaseActivity.class, mine).setup().get();
        waitForText(cases, "机房巡检案例");
        // Edited from 我的案例: its attachment is deleted and another uploaded; reopened, it lists the new one only.
        row(cases, "机房巡检案例").findViewById(R.id.unAnswerBtn).performClick();
        TrainMyCaseAddActivity editor = Robolectric.buildActivity(TrainMyCaseAddActivity.class, nextStarted(cases)).setup().get();
        waitForText(editor, "巡检照片.docx");
        row(editor, "巡检照片.docx").findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        expectToast("删除成功");
        editor.onActivityResult(999, Activity.RESULT_OK, picked("现场记录.docx"));
        expectToast("上传成功");
        click(editor, R.id.confirm_btn);
        expectToast("编辑案例成功");
        Activity again = Robolectric.buildActivity(TrainMyCaseActivity.class, mine).setup().get();
        waitForText(again, "机房巡检案例");
        row(again, "机房巡检案例").findViewById(R.id.unAnswerBtn).performClick();
        TrainMyCaseAddActivity reopened = Robolectric.buildActivity(TrainMyCaseAddActivity.class, nextStarted(again)).setup().get();
        waitForText(reopened, "现场记录.docx");
        assertTrue(findText(reopened.getWindow().getDecorView(), "巡检照片.docx") == null);
        JSONObject file = saved.getJSONObject("caseInfo").getJSONArray("attachements").getJSONObject(0);
        assertEquals(1, saved.getJSONObject("caseInfo").getJSONArray("attachements").size());
        assertEquals("docx", file.getString("format"));
        assertTrue(file.get("id") != null);
        assertEquals("pdf", saved.getJSONObject("caseInfo").getJSONObject("documentInfo").getString("format"));
    }

    /** My cases: an approved case is neither deleted nor edited; a waiting one is edited and deleted. */
    @Test
    public void editAndDeleteCase() {
        StubServer.store().find("cases", 16002).remove("approveState");
        Activity cases = TrainTilesTest.tile(TrainTilesTest.joined(), R.id.train_my_case_btn);
        waitForText(cases, "客户投诉处理案例");
        row(cases, "基站节能改造案例").findViewById(R.id.btnDelete).performClick();
        expectToast("已通过的案例不能删除");
        row(cases, "基站节能改造案例").findViewById(R.id.unAnswerBtn).performClick();
        expectToast("已通过的案例不能编辑");
        row(cases, "客户投诉处理案例").findViewById(R.id.unAnswerBtn).performClick();
        Intent edit = nextStarted(cases);
        assertTrue(edit.getBooleanExtra("caseIsEdit", false));
        TrainMyCaseAddActivity editor = Robolectric.buildActivity(TrainMyCaseAddActivity.class, edit).setup().get();
        assertEquals("客户投诉处理案例", ((EditText) editor.findViewById(R.id.name)).getText().toString());
        ((EditText) editor.findViewById(R.id.name)).setText("客户投诉处理案例（修订）");
        click(editor, R.id.confirm_btn);
        expectToast("编辑案例成功");
        assertEquals("客户投诉处理案例（修订）", StubServer.store().find("cases", 16002).getJSONObject("caseInfo").getString("name"));
        shadowOf(cases).receiveResult(edit, Activity.RESULT_OK, null);
        waitForText(cases, "客户投诉处理案例（修订）");

        row(cases, "客户投诉处理案例（修订）").findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> StubServer.store().find("cases", 16002) == null);
        waitFor(() -> findText(cases.getWindow().getDecorView(), "客户投诉处理案例（修订）") == null);
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f;
    }

    static Intent picked(String name) throws Exception {
        NormalFile f = new NormalFile();
        f.setPath(file(name).getPath());
        f.setName(name);
        ArrayList<NormalFile> list = new ArrayList<>();
        list.add(f);
        return new Intent().putParcelableArrayListExtra("ResultPickFILE", list);
    }
}
