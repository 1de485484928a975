package evtenia.net.mobile.unicom.unicomlearning.model.information;

import java.util.List;

public class InfoCourseDetailBean {
    private String code;
    private String description;
    private int duration;
    private String externalCourseType;
    private List<ExternalTeachersBean> externalTeachers;
    private String imgUrl;
    private String name;
    private TrainingCategoryBean trainingCategory;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExternalCourseType() {
        return externalCourseType;
    }

    public void setExternalCourseType(String externalCourseType) {
        this.externalCourseType = externalCourseType;
    }

    public List<ExternalTeachersBean> getExternalTeachers() {
        return externalTeachers;
    }

    public void setExternalTeachers(List<ExternalTeachersBean> externalTeachers) {
        this.externalTeachers = externalTeachers;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TrainingCategoryBean getTrainingCategory() {
        return trainingCategory;
    }

    public void setTrainingCategory(TrainingCategoryBean trainingCategory) {
        this.trainingCategory = trainingCategory;
    }

    public static class ExternalTeachersBean {
        private int expenseStandard;
        private String imgUrl;
        private String name;
        private String professional;
        private String sex;
        private String teacherLevel;

        public int getExpenseStandard() {
            return expenseStandard;
        }

        public void setExpenseStandard(int expenseStandard) {
            this.expenseStandard = expenseStandard;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getTeacherLevel() {
            return teacherLevel;
        }

        public void setTeacherLevel(String teacherLevel) {
            this.teacherLevel = teacherLevel;
        }
    }

    public static class TrainingCategoryBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
