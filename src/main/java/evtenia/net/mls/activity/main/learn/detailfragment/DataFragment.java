package evtenia.net.mls.activity.main.learn.detailfragment;

/**
 * 资料页签："datalist"中的资料，点击在网页中打开（同学习资料页签）。参数"trainId"、"examType"为所属培训班。
 */
public class DataFragment extends CourseFragment2 {
}
