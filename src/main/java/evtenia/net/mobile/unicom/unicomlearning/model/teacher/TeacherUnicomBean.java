package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

import java.util.List;

public class TeacherUnicomBean {
    private long birthday;
    private CategoryBean category;
    private String description;
    private String education;
    private String email;
    private Integer fee;
    private String graduatedSchool;
    private String honor;
    private int id;
    private String jobTitle;
    private long joinWorkDate;
    private String name;
    private String nation;
    private String phone;
    private String photo;
    private String professional;
    private String sex;
    private int sumTime;
    private String teacherCode;
    private String trainExperience;
    private List<TrainingCourseBean> trainingCourse;
    private String workDept;
    private List<WorkExperienceBean> workExperience;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getFee() {
        return fee;
    }

    public void setFee(Integer fee) {
        this.fee = fee;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public long getJoinWorkDate() {
        return joinWorkDate;
    }

    public void setJoinWorkDate(long joinWorkDate) {
        this.joinWorkDate = joinWorkDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getSumTime() {
        return sumTime;
    }

    public void setSumTime(int sumTime) {
        this.sumTime = sumTime;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public void setTeacherCode(String teacherCode) {
        this.teacherCode = teacherCode;
    }

    public String getTrainExperience() {
        return trainExperience;
    }

    public void setTrainExperience(String trainExperience) {
        this.trainExperience = trainExperience;
    }

    public List<TrainingCourseBean> getTrainingCourse() {
        return trainingCourse;
    }

    public void setTrainingCourse(List<TrainingCourseBean> trainingCourse) {
        this.trainingCourse = trainingCourse;
    }

    public String getWorkDept() {
        return workDept;
    }

    public void setWorkDept(String workDept) {
        this.workDept = workDept;
    }

    public List<WorkExperienceBean> getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(List<WorkExperienceBean> workExperience) {
        this.workExperience = workExperience;
    }

    public static class CategoryBean {
        private int id;
        private String name;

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
    }

    public static class TrainingCourseBean {
        private String courseName;
        private String description;
        private String durtion;
        private int id;
        private String object;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDurtion() {
            return durtion;
        }

        public void setDurtion(String durtion) {
            this.durtion = durtion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }
    }

    public static class WorkExperienceBean {
        private long end_date;
        private int id;
        private String position;
        private long start_date;
        private String traincontent;
        private String working_unit;

        public long getEnd_date() {
            return end_date;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public long getStart_date() {
            return start_date;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public String getTraincontent() {
            return traincontent;
        }

        public void setTraincontent(String traincontent) {
            this.traincontent = traincontent;
        }

        public String getWorking_unit() {
            return working_unit;
        }

        public void setWorking_unit(String working_unit) {
            this.working_unit = working_unit;
        }
    }
}
