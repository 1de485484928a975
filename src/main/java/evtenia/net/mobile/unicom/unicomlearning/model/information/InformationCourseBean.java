package evtenia.net.mobile.unicom.unicomlearning.model.information;

//资讯课程相关数据类
public class InformationCourseBean {
}
