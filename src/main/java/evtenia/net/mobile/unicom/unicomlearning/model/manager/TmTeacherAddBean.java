/*
 * Holds one teacher record as plain mutable fields, plus two static nested value types, SiteBean
 * and TrainExperienceBean, each reached from the outer bean through its own getter and setter. No
 * field is validated or copied: every getter returns the exact value or reference last passed to
 * its setter. Many fields are typed Object, and categoryInfo, workExperience and trainingCourse
 * are List<?>, so callers must check runtime types before casting. Unset fields keep Java
 * defaults, null for references, 0 for numbers and false for hasLec.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

/**
 * 内训师数据
 */
public class TmTeacherAddBean {

    private int id;
    /**
     * site starts null, so a caller chaining getSite().getName() must handle a bean whose site was
     * never set.
     */
    private SiteBean site;
    /**
     * hasLec reads false until setHasLec is called.
     */
    private boolean hasLec;

    public SiteBean getSite() {
        return site;
    }

    public void setSite(SiteBean site) {
        this.site = site;
    }

    /**
     * These Object fields accept any value, null included, and hand it back uncast, so their real
     * types are fixed only by whoever sets them.
     */
    private Object userGroup;
    private Object photo;
    private String name;
    private Object userName;
    private Object nation;
    private Object joinWorkDate;
    private String phone;
    private Object education;
    private String email;
    private String teacherNo;
    private String workDept;
    private String jobTitle;
    private Object schoolName;
    private String direction;
    private Object otherWorkExperience;
    /**
     * trainExperience is null until set, even though its type is a nested class of this bean;
     * nothing creates one by default.
     */
    private TrainExperienceBean trainExperience;
    private String sourceType;
    private Object user;
    private String sex;
    private Object birthday;
    private String teacherType;
    private String major;
    /**
     * isRecommend is an int, not a boolean, so any int is stored and getIsRecommend returns it
     * unchanged; it reads 0 when unset.
     */
    private int isRecommend;
    private Object rangeId;
    private Object description;
    /**
     * createdById is an int while createdDate is a long; both read 0 until set.
     */
    private int createdById;
    private long createdDate;
    private int courseTimes;
    private Object totalPeriod;
    private Object avgAssess;
    /**
     * With List<?> callers can read elements only as Object and can add nothing but null through
     * this type; the setter keeps the given list reference, so later changes to that list show
     * through the getter.
     */
    private List<?> categoryInfo;
    private List<?> workExperience;

    /**
     * Returns the stored list itself, so changes the caller makes to it also change what this bean
     * holds.
     */
    public List<?> getTrainingCourse() {
        return trainingCourse;
    }

    public void setTrainingCourse(List<?> trainingCourse) {
        this.trainingCourse = trainingCourse;
    }

    /**
     * Declared after its accessors; field order in a Java class does not affect the getter and
     * setter that use it.
     */
    private List<?> trainingCourse;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isHasLec() {
        return hasLec;
    }

    public void setHasLec(boolean hasLec) {
        this.hasLec = hasLec;
    }

    public Object getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(Object userGroup) {
        this.userGroup = userGroup;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getNation() {
        return nation;
    }

    public void setNation(Object nation) {
        this.nation = nation;
    }

    public Object getJoinWorkDate() {
        return joinWorkDate;
    }

    public void setJoinWorkDate(Object joinWorkDate) {
        this.joinWorkDate = joinWorkDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getEducation() {
        return education;
    }

    public void setEducation(Object education) {
        this.education = education;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTeacherNo() {
        return teacherNo;
    }

    public void setTeacherNo(String teacherNo) {
        this.teacherNo = teacherNo;
    }

    public String getWorkDept() {
        return workDept;
    }

    public void setWorkDept(String workDept) {
        this.workDept = workDept;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Object getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(Object schoolName) {
        this.schoolName = schoolName;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Object getOtherWorkExperience() {
        return otherWorkExperience;
    }

    public void setOtherWorkExperience(Object otherWorkExperience) {
        this.otherWorkExperience = otherWorkExperience;
    }

    public TrainExperienceBean getTrainExperience() {
        return trainExperience;
    }

    public void setTrainExperience(TrainExperienceBean trainExperience) {
        this.trainExperience = trainExperience;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Object getRangeId() {
        return rangeId;
    }

    public void setRangeId(Object rangeId) {
        this.rangeId = rangeId;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public int getCourseTimes() {
        return courseTimes;
    }

    public void setCourseTimes(int courseTimes) {
        this.courseTimes = courseTimes;
    }

    public Object getTotalPeriod() {
        return totalPeriod;
    }

    public void setTotalPeriod(Object totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    public Object getAvgAssess() {
        return avgAssess;
    }

    public void setAvgAssess(Object avgAssess) {
        this.avgAssess = avgAssess;
    }

    public List<?> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<?> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<?> getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(List<?> workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * Static nested, so it can be created without an outer instance; id defaults to 0 and the
     * three Object fields start null.
     */
    public static class TrainExperienceBean {
        private int id;
        private Object years;
        private Object hour;
        private Object honor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getYears() {
            return years;
        }

        public void setYears(Object years) {
            this.years = years;
        }

        public Object getHour() {
            return hour;
        }

        public void setHour(Object hour) {
            this.hour = hour;
        }

        public Object getHonor() {
            return honor;
        }

        public void setHonor(Object honor) {
            this.honor = honor;
        }
    }

    /**
     * Static nested holder for a site's id, names, description and logo; it links to the outer
     * bean only through setSite, and its string fields start null.
     */
    public static class SiteBean {
        private int id;
        private String name;
        private String shortName;
        private String description;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
