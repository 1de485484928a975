package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainassistant.TrainAssistantActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainManagerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TmCourseLearningActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerDataActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmCaseApprovalActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmCaseSearchActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmUserGroupSearchActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddCourseGroupActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddFaceCourseEditActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddFaceTeacherActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddTeacherActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerLectureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerPictureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerRegisterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.TmExamResultActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.TrainManagerExamActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture.TmLectureDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.TmAddNoticeActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.TrainManagerNoticeActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.TrainManagerSignActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.fragment.TmUnSignFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.TmSurveyUnAnswerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.TrainManagerSurveyActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import stubs.server.StubServer;

/** The training assistant's management of one class (Mine "培训助手" → a class → its buttons). */
public class TrainManagerTest extends TrainTests {

    /** Opens the class's management as the class list starts it and taps one of its buttons. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T manage(int button) {
        logIn("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainManagerActivity.class)
                .putExtra("trainClassId", 2001L).putExtra("trainClassName", "2025年新员工培训班");
        TrainManagerActivity manager = Robolectric.buildActivity(TrainManagerActivity.class, intent).setup().get();
        waitFor(() -> (Long) ReflectionHelpers.getField(manager, "noticeBoxId") != 0L);
        manager.findViewById(button).performClick();
        return (T) follow(nextStarted(manager));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(target(intent));
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first visible TextView whose text contains the part, or null. */
    static TextView containing(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForPart(View root, String part) {
        try {
            waitFor(() -> containing(root, part) != null);
        } catch (AssertionError e) {
            java.util.List<String> seen = new java.util.ArrayList<>();
            visibleTexts(root, seen);
            throw new AssertionError("no " + part + " among " + seen + " (toast " + lastToast() + ")");
        }
    }

    /** The view with the id inside the list row that shows the text. */
    static View inRow(View root, String text, int id) {
        View v = containing(root, text);
        assertNotNull("no row shows " + text, v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    /** The wheels and the submit button of the open date-time picker. */
    static View pickerBar() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void submitPicker() {
        ViewGroup bar = (ViewGroup) ((ViewGroup) pickerBar()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** Turns the picker's year wheel one year back. */
    static void pickerYearBack() {
        ViewGroup row = (ViewGroup) ((ViewGroup) pickerBar()).getChildAt(1);
        NumberPicker year = firstWheel(row);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() - 1);
    }

    static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstWheel(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Mine "培训助手": the class list, filtered by publish state. */
    @Test
    public void classListPublishFilter() {
        StubServer.store().find("trainingClasses", 2002).put("isPublished", false);
        logIn("zhangsan", "123456");
        TrainAssistantActivity list = Robolectric.buildActivity(TrainAssistantActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        waitForText(list, "5G技术骨干研修班");
        assertNotNull(findText(root, "班主任：张三"));
        list.findViewById(R.id.filter_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.notPublished).performClick();
        waitFor(() -> findText(root, "2025年新员工培训班") == null);
        waitForText(list, "5G技术骨干研修班");
        assertNotNull(findText(root, "未发布"));
        list.findViewById(R.id.filter_btn).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.isPublished).performClick();
        waitFor(() -> findText(root, "5G技术骨干研修班") == null);
        waitForText(list, "2025年新员工培训班");
    }

    /** 签到: signed and unsigned lists (with the time of signing); the notice to the unsigned needs a valid start and end time. */
    @Test
    public void signRecordsAndUnsignedNotice() {
        TrainManagerSignActivity sign = manage(R.id.train_sign_record_btn);
        View root = sign.getWindow().getDecorView();
        waitForPart(root, "张三(zhangsan)");
        String signed = ((TextView) inRow(root, "张三(zhangsan)", R.id.signDate)).getText().toString();
        assertTrue(signed, signed.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ((ViewPager) sign.findViewById(R.id.view_pager)).setCurrentItem(1);
        TmUnSignFragment unSigned = ReflectionHelpers.getField(sign, "unSignFragment");
        waitForPart(unSigned.getView(), "赵六");
        assertNull(containing(unSigned.getView(), "张三"));

        sign.findViewById(R.id.right_text).performClick();
        confirm();
        expectToast("请填写开始时间");
        unSigned.getView().findViewById(R.id.start_time_lyt).performClick();
        submitPicker();
        sign.findViewById(R.id.right_text).performClick();
        confirm();
        expectToast("请填写结束时间");
        unSigned.getView().findViewById(R.id.end_time_lyt).performClick();
        pickerYearBack();
        submitPicker();
        expectToast("开始时间不能大于结束时间！");
        assertEquals("", unSigned.getEndTimeParam());
        unSigned.getView().findViewById(R.id.end_time_lyt).performClick();
        submitPicker();
        sign.findViewById(R.id.right_text).performClick();
        confirm();
        expectToast("通知发送成功，请勿点击多次，避免对用户产生困扰");
        JSONObject sent = StubServer.store().list("sentMessages").get(0);
        assertEquals("unsigned", sent.getString("kind"));
        assertEquals("2001", sent.getString("classId"));
        // A cleared start no longer bounds the end.
        unSigned.getView().findViewById(R.id.start_time_icon_delete).performClick();
        unSigned.getView().findViewById(R.id.end_time_lyt).performClick();
        pickerYearBack();
        submitPicker();
        assertTrue(unSigned.getEndTimeParam(), unSigned.getEndTimeParam().startsWith(String.valueOf(java.time.Year.now().getValue() - 1)));
    }

    /** 考试: the class's exams; the result button opens the results (joined / not joined). */
    @Test
    public void examsAndResults() {
        TrainManagerExamActivity exams = manage(R.id.train_arrangement_btn);
        View root = exams.getWindow().getDecorView();
        waitForPart(root, "5G基础知识测验");
        inRow(root, "5G基础知识测验", R.id.exam_result_btn).performClick();
        Intent toResult = nextStarted(exams);
        assertEquals(TmExamResultActivity.class.getName(), target(toResult));
        TmExamResultActivity result = follow(toResult);
        waitForText(result, "已参加");
        waitForText(result, "未参加");
    }

    /** 讲师: the class's lecturers; one opens with its profile and its courses in this class. */
    @Test
    public void lecturersAndCourses() {
        TrainManagerLectureActivity lecturers = manage(R.id.train_lecture_btn);
        waitForText(lecturers, "刘老师");
        clickText(lecturers, "刘老师");
        Intent toDetail = nextStarted(lecturers);
        assertEquals(TmLectureDetailActivity.class.getName(), target(toDetail));
        assertEquals(9001, toDetail.getIntExtra("teacherId", 0));
        TmLectureDetailActivity detail = follow(toDetail);
        waitForPart(detail.getWindow().getDecorView(), "高级讲师");
        waitForText(detail, "5G网络基础与应用");
        waitForText(detail, "信息安全意识");
        assertNull(findText(detail.getWindow().getDecorView(), "云计算入门"));
    }

    /** 资料: the class's materials; rename, delete, and a picked local file is uploaded and added. */
    @Test
    public void materials() throws Exception {
        TrainManagerDataActivity data = manage(R.id.train_data_btn);
        View root = data.getWindow().getDecorView();
        waitForText(data, "开班手册");
        assertNull(findText(root, "课程表"));
        inRow(root, "开班手册", R.id.btnSetRead).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.title_content)).setText("新员工开班手册");
        rename.findViewById(R.id.yes).performClick();
        expectToast("编辑成功");
        assertEquals("新员工开班手册", StubServer.store().find("materials", 15001).getString("name"));
        waitForText(data, "新员工开班手册");

        inRow(root, "学员须知", R.id.btnDelete).performClick();
        confirm();
        expectToast("删除成功");
        assertNull(StubServer.store().find("materials", 15005));

        data.findViewById(R.id.confirmBtn).performClick();
        Intent pick = nextStarted(data);
        assertEquals(NormalFilePickActivity.class.getName(), target(pick));
        assertTrue(java.util.Arrays.asList(pick.getStringArrayExtra("Suffix")).contains("pptx"));
        File file = File.createTempFile("班级通讯录", ".pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        NormalFile picked = new NormalFile();
        picked.setPath(file.getPath());
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(picked);
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        expectToast("添加成功");
        String name = file.getName().replace(".pdf", "");
        assertTrue(StubServer.store().list("materials").stream()
                .anyMatch(m -> name.equals(m.getString("name")) && "15301".equals(m.getString("materialGroupId"))));
        waitForText(data, name);
    }

    /** 公告: publish toggle, edit (saved under the notice's id), delete. */
    @Test
    public void notices() {
        TrainManagerNoticeActivity notices = manage(R.id.train_notice_btn);
        View root = notices.getWindow().getDecorView();
        waitForText(notices, "结业考试安排");
        assertNull(findText(root, "平台系统升级公告"));
        inRow(root, "结业考试安排", R.id.switch_button).performClick();
        confirm();
        expectToast("发布成功");
        assertTrue(StubServer.store().find("notices", 9513).getBooleanValue("isPublished"));

        inRow(root, "开班典礼时间调整", R.id.btnSetRead).performClick();
        Intent toEdit = nextStarted(notices);
        assertTrue(toEdit.getBooleanExtra("noticeIdEdit", false));
        TmAddNoticeActivity edit = follow(toEdit);
        assertEquals("开班典礼时间调整", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        ((EditText) edit.findViewById(R.id.title)).setText("开班典礼改到周三");
        edit.findViewById(R.id.confirm_btn).performClick();
        expectToast("编辑成功");
        assertTrue(edit.isFinishing());
        assertEquals("开班典礼改到周三", StubServer.store().find("notices", 9511).getString("title"));

        inRow(root, "结业考试安排", R.id.btnDelete).performClick();
        confirm();
        expectToast("删除成功");
        assertNull(StubServer.store().find("notices", 9513));
    }

    /** 注册学员: names are verified first (";" and ":" separate like ","), then only the verified are added. */
    @Test
    public void registerStudents() {
        TrainManagerRegisterActivity register = manage(R.id.train_register_student_btn);
        register.findViewById(R.id.confirm_btn).performClick();
        expectToast("请选择要添加的用户");
        register.findViewById(R.id.verify_btn).performClick();
        expectToast("请输入用户名/邮箱/HR编码");
        ((EditText) register.findViewById(R.id.content)).setText("lisi;nobody:wangwu");
        register.findViewById(R.id.verify_btn).performClick();
        waitFor(() -> ((TextView) register.findViewById(R.id.right_user)).getText().length() > 0);
        assertEquals(View.VISIBLE, register.findViewById(R.id.user_result_lyt).getVisibility());
        assertEquals("lisi,wangwu", ((TextView) register.findViewById(R.id.right_user)).getText().toString());
        assertEquals("nobody", ((TextView) register.findViewById(R.id.wrong_user)).getText().toString());
        register.findViewById(R.id.confirm_btn).performClick();
        expectToast("添加成功");
        assertTrue(register.isFinishing());
        JSONObject added = StubServer.store().list("termUsers").get(0);
        assertEquals("2,3", added.getString("ids"));
        assertEquals("1", added.getString("termId"));
    }

    /** 调查评估: surveys and assessments are published (only with questions), withdrawn, deleted; the not-answered get a reminder. */
    @Test
    public void surveysAndAssessments() {
        TrainManagerSurveyActivity surveys = manage(R.id.train_survey_btn);
        View root = surveys.getWindow().getDecorView();
        waitForText(surveys, "讲师评估问卷");
        assertNull(findText(root, "课程满意度评估"));
        inRow(root, "学员座谈问卷", R.id.switch_button).performClick();
        confirm();
        expectToast("问卷信息不完善，不能发布");
        inRow(root, "开班前调研问卷", R.id.switch_button).performClick();
        confirm();
        expectToast("取消发布成功");
        assertFalse(StubServer.store().find("surveys", 7001).getBooleanValue("isPublished"));
        inRow(root, "学员座谈问卷", R.id.btnDelete).performClick();
        confirm();
        expectToast("删除成功");
        assertNull(StubServer.store().find("surveys", 7008));

        ((ViewPager) surveys.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitForText(surveys, "年度培训需求调查");
        inRow(root, "年度培训需求调查", R.id.switch_button).performClick();
        confirm();
        expectToast("发布成功");
        assertTrue(StubServer.store().find("surveys", 7004).getBooleanValue("isPublished"));

        inRow(root, "课程满意度评估", R.id.unAnswerBtn).performClick();
        Intent toUnanswered = nextStarted(surveys);
        assertEquals("ASSESS", toUnanswered.getStringExtra("assessType"));
        TmSurveyUnAnswerActivity unanswered = follow(toUnanswered);
        waitForPart(unanswered.getWindow().getDecorView(), "王五(wangwu)");
        assertNull(containing(unanswered.getWindow().getDecorView(), "张三"));
        unanswered.findViewById(R.id.title_right).performClick();
        confirm();
        expectToast("通知发送成功");
        assertEquals("notAnswered", StubServer.store().list("sentMessages").get(0).getString("kind"));

        inRow(root, "课程满意度评估", R.id.switch_button).performClick();
        confirm();
        expectToast("取消发布成功");
        waitFor(() -> inRow(root, "课程满意度评估", R.id.btnDelete).getVisibility() == View.VISIBLE);
        inRow(root, "课程满意度评估", R.id.btnDelete).performClick();
        confirm();
        expectToast("删除成功");
        assertNull(StubServer.store().find("surveys", 7002));
    }

    /** 学习情况: the students' learning states, filtered; the reminder goes out. */
    @Test
    public void learningStatusAndNotify() {
        TmCourseLearningActivity learning = manage(R.id.train_learning_situation_btn);
        View root = learning.getWindow().getDecorView();
        waitForPart(root, "李四(lisi)");
        learning.findViewById(R.id.filter_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.unlearned).performClick();
        waitFor(() -> containing(root, "李四(lisi)") == null);
        waitForPart(root, "王五(wangwu)");
        learning.findViewById(R.id.title_right).performClick();
        confirm();
        expectToast("通知发送成功");
        JSONObject sent = StubServer.store().list("sentMessages").get(0);
        assertEquals("scores", sent.getString("kind"));
        assertEquals("2001", sent.getString("classId"));
    }

    /** 案例: the class's cases are published and withdrawn; a case cited from the library is refused. */
    @Test
    public void casesPublish() {
        TmCaseSearchActivity cases = manage(R.id.train_case_btn);
        View root = cases.getWindow().getDecorView();
        waitForText(cases, "客户投诉处理案例");
        inRow(root, "客户投诉处理案例", R.id.switch_button).performClick();
        confirm();
        expectToast("发布成功");
        assertEquals("Y", StubServer.store().find("cases", 16002).getJSONObject("caseInfo").getString("isPublished"));
        waitFor(() -> "已发布".equals(((TextView) inRow(root, "客户投诉处理案例", R.id.isPublished)).getText().toString()));
        inRow(root, "基站节能改造案例", R.id.switch_button).performClick();
        confirm();
        expectToast("取消发布成功");
        assertEquals("N", StubServer.store().find("cases", 16001).getJSONObject("caseInfo").getString("isPublished"));
        inRow(root, "政企营销案例", R.id.switch_button).performClick();
        expectToast("库引用的案例不能发布/取消发布");
        assertEquals("Y", StubServer.store().find("cases", 16003).getJSONObject("caseInfo").getString("isPublished"));
    }

    /** 案例审批: a waiting case passes into the library of a searched group; another is sent back with an opinion. */
    @Test
    public void caseApproval() {
        JSONObject second = StubServer.store().find("cases", 16003);
        second.put("status", "W");
        second.put("approveState", "WAITING");
        TmCaseApprovalActivity approval = manage(R.id.train_case_approval_btn);
        View root = approval.getWindow().getDecorView();
        waitForText(approval, "客户投诉处理案例");
        assertNull(findText(root, "基站节能改造案例"));
        clickText(approval, "客户投诉处理案例");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.isLibrary)).setChecked(true);
        dialog.findViewById(R.id.userGroupName).performClick();
        Intent search = nextStarted(approval);
        assertEquals(TmUserGroupSearchActivity.class.getName(), target(search));
        shadowOf(approval).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("usergroupName", "北京市分公司").putExtra("usergroupId", "1001"));
        assertEquals("北京市分公司", ((TextView) dialog.findViewById(R.id.userGroupName)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        expectToast("操作成功");
        JSONObject passed = StubServer.store().find("cases", 16002);
        assertEquals("PASS", passed.getString("approveState"));
        assertTrue(passed.getBooleanValue("isLibrary"));
        assertEquals(1001, passed.getIntValue("userGroupId"));
        waitFor(() -> findText(root, "客户投诉处理案例") == null);

        clickText(approval, "政企营销案例");
        dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.refused)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.approveOpinion)).setText("请补充实施效果");
        ShadowToast.reset();
        dialog.findViewById(R.id.yes).performClick();
        expectToast("操作成功");
        JSONObject back = StubServer.store().find("cases", 16003);
        assertEquals("BACK", back.getString("approveState"));
        assertEquals("请补充实施效果", back.getString("approveOpinion"));
        waitFor(() -> findText(root, "政企营销案例") == null);
    }

    /** 课程: a course is removed from the class; courses are added from the library (the shared library lists shared ones). */
    @Test
    public void coursesAddAndDelete() {
        TrainManagerCourseActivity courses = manage(R.id.train_course_btn);
        View root = courses.getWindow().getDecorView();
        waitForText(courses, "信息安全意识");
        inRow(root, "信息安全意识", R.id.btnDelete).performClick();
        confirm();
        expectToast("删除成功");
        assertEquals(0, StubServer.store().find("courses", 1007).getIntValue("classId"));
        waitFor(() -> findText(root, "信息安全意识") == null);

        courses.findViewById(R.id.confirmBtn).performClick();
        Intent toAdd = nextStarted(courses);
        TmAddCourseGroupActivity add = follow(toAdd);
        java.util.List<PagerBean> pagers = ReflectionHelpers.getField(add, "pagers");
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(1);
        View shared = pagers.get(1).getFragment().getView();
        waitForText(add, "物联网技术概览");
        assertNull(findText(shared, "营销渠道管理"));
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(0);
        View library = pagers.get(0).getFragment().getView();
        waitFor(() -> findText(library, "营销渠道管理") != null);
        library.findViewById(R.id.confirm_btn).performClick();
        expectToast("请选择课程");
        inRow(library, "营销渠道管理", R.id.check_box).performClick();
        library.findViewById(R.id.confirm_btn).performClick();
        expectToast("添加成功");
        assertTrue(add.isFinishing());
        assertEquals(2001, StubServer.store().find("courses", 1009).getIntValue("classId"));
        shadowOf(courses).receiveResult(toAdd, Activity.RESULT_OK, null);
        waitForText(courses, "营销渠道管理");
    }

    /** A PNG in a temp file, named with the prefix, as the album hands it over. */
    static File picture(String prefix) throws Exception {
        File file = File.createTempFile(prefix, ".png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the picture in the album the activity opened (through the upload popup's album entry). */
    static void pickFromAlbum(Activity host, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.album).performClick();
        Intent album = waitForNext(host);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(host).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** The course list's edit button of the face course 1010 (put into the class first). */
    static TmAddFaceCourseEditActivity editFaceCourse() {
        StubServer.store().find("courses", 1010).put("classId", 2001);
        TrainManagerCourseActivity courses = manage(R.id.train_course_btn);
        waitForText(courses, "新员工入职必修");
        inRow(courses.getWindow().getDecorView(), "新员工入职必修", R.id.btnSetRead).performClick();
        Intent toEdit = nextStarted(courses);
        assertEquals(1010L, toEdit.getLongExtra("courseId", 0));
        return follow(toEdit);
    }

    static View page(Activity activity, int index) {
        java.util.List<PagerBean> pagers = ReflectionHelpers.getField(activity, "pagerBeans");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        waitFor(() -> pagers.get(index).getFragment().getView() != null);
        return pagers.get(index).getFragment().getView();
    }

    /** 课程 → edit a face course: name, duration and cover are required; a cover comes from the album. */
    @Test
    public void editFaceCourseChecks() throws Exception {
        StubServer.store().find("courses", 1010).put("imageUrl", "");
        TmAddFaceCourseEditActivity edit = editFaceCourse();
        View form = page(edit, 0);
        EditText name = form.findViewById(R.id.name);
        EditText duration = form.findViewById(R.id.duration);
        waitFor(() -> "新员工入职必修".equals(name.getText().toString()));
        name.setText("");
        form.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写课程名称");
        name.setText("新员工入职必修课");
        duration.setText("");
        form.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写课程时长");
        // A duration too long for a number is no duration.
        duration.setText("99999999999");
        ShadowToast.reset();
        form.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写课程时长");
        duration.setText("90");
        assertEquals("2", ((TextView) form.findViewById(R.id.point)).getText().toString());
        form.findViewById(R.id.confirm_btn).performClick();
        expectToast("请添加封面图片");
        form.findViewById(R.id.img).performClick();
        pickFromAlbum(edit, picture("cover"));
        expectToast("上传成功");
        form.findViewById(R.id.confirm_btn).performClick();
        expectToast("编辑成功");
        JSONObject course = StubServer.store().find("courses", 1010);
        assertEquals("新员工入职必修课", course.getString("name"));
        assertEquals("90", course.getString("duration"));
        assertFalse(course.getString("imageUrl").isEmpty());
    }

    /** 课程 → a face course's lecturers: added from the lecturer library, removed, and an external one added with its checks. */
    @Test
    public void faceCourseTeachers() {
        TmAddFaceCourseEditActivity edit = editFaceCourse();
        View teachers = page(edit, 1);
        teachers.findViewById(R.id.add_course_btn).performClick();
        Intent toLookup = nextStarted(edit);
        TmAddFaceTeacherActivity lookup = follow(toLookup);
        waitForText(lookup, "刘老师");
        lookup.findViewById(R.id.confirm_btn).performClick();
        expectToast("请选择讲师");
        inRow(lookup.getWindow().getDecorView(), "刘老师", R.id.check_box).performClick();
        lookup.findViewById(R.id.confirm_btn).performClick();
        expectToast("添加成功");
        assertTrue(lookup.isFinishing());
        assertTrue(StubServer.store().find("teachers", 9001).getJSONArray("courseIds").contains(1010L));
        shadowOf(edit).receiveResult(toLookup, Activity.RESULT_OK, null);
        waitForPart(teachers, "刘老师");
        inRow(teachers, "刘老师", R.id.btnDelete).performClick();
        confirm();
        expectToast("删除成功");
        assertFalse(StubServer.store().find("teachers", 9001).getJSONArray("courseIds").contains(1010L));

        teachers.findViewById(R.id.add_face_to_face_btn).performClick();
        TmAddTeacherActivity external = follow(nextStarted(edit));
        external.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写讲师姓名");
        ((EditText) external.findViewById(R.id.name)).setText("赵1");
        ((EditText) external.findViewById(R.id.userGroupName)).setText("外部培训公司");
        ((EditText) external.findViewById(R.id.phoneNum)).setText("1391234");
        ((EditText) external.findViewById(R.id.email)).setText("zhao@");
        external.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写性别");
        ((RadioButton) external.findViewById(R.id.male)).setChecked(true);
        external.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写合法姓名");
        ((EditText) external.findViewById(R.id.name)).setText("赵老师");
        external.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写正确手机号");
        ((EditText) external.findViewById(R.id.phoneNum)).setText("13912345678");
        external.findViewById(R.id.confirm_btn).performClick();
        expectToast("请填写正确邮箱");
        ((EditText) external.findViewById(R.id.email)).setText("zhao@example.com");
        external.findViewById(R.id.confirm_btn).performClick();
        expectToast("添加成功");
        assertTrue(external.isFinishing());
        JSONObject added = StubServer.store().list("teachers").stream()
                .filter(t -> "赵老师".equals(t.getString("name"))).findFirst().get();
        assertEquals("MALE", added.getString("sex"));
        assertEquals("EXTERNAL", added.getString("teacherType"));
        assertTrue(added.getJSONArray("courseIds").contains(1010L));
    }

    /** 图片: the class's photos; rename, delete, and a picture from the album is uploaded. */
    @Test
    public void pictures() throws Exception {
        TrainManagerPictureActivity pictures = manage(R.id.train_picture_btn);
        View root = pictures.getWindow().getDecorView();
        waitForText(pictures, "开班合影");
        assertNull(findText(root, "研修班合影"));
        pictures.findViewById(R.id.title_right).performClick();
        inRow(root, "开班合影", R.id.edit_btn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.title_content)).setText("开班典礼合影");
        rename.findViewById(R.id.yes).performClick();
        expectToast("编辑成功");
        assertEquals("开班典礼合影", StubServer.store().find("resources", 15401).getString("name"));
        inRow(root, "小组讨论", R.id.delete_btn).performClick();
        confirm();
        expectToast("删除成功");
        assertNull(StubServer.store().find("resources", 15402));

        pictures.findViewById(R.id.confirmBtn).performClick();
        File file = picture("graduation");
        pickFromAlbum(pictures, file);
        expectToast("创建成功");
        assertTrue(StubServer.store().list("resources").stream().anyMatch(r -> file.getName().equals(r.getString("name"))
                && r.getJSONObject("documentInfo") != null && "2001".equals(r.getJSONObject("trainingClass").getString("id"))));
        waitForText(pictures, file.getName());
    }
}
