package evtenia.net.mls.model.course;

import java.io.Serializable;

/**
 * 课程
 */
public class Course implements Serializable {
    private int accessState;
    private String applyCredit;
    private String applyStatus;
    private String applyType;
    private String approveStatus;
    private String author;
    private String background;
    private String backgroundMusic;
    private String bigImageUrl;
    private String canDownload;
    private String catalogId;
    private String category;
    private String categoryId;
    private String categoryName;
    private String categoryText;
    private String certificate;
    private String classFlag;
    private String classHour;
    private String classId;
    private String classType;
    private String classify;
    private int clickable;
    private String code;
    private String collected;
    private String commentCount;
    private String commentScore;
    private String completedCount;
    private String conLableName;
    private String content;
    private String contentUrl;
    private String courseAttribute;
    private String courseCode;
    private Long courseId;
    private String courseMediaType;
    private String courseName;
    private String courseNo;
    private String courseType;
    private String courseUrl;
    private String coverUrl;
    private String createDate;
    private String createTime;
    private String credit;
    private String creditHours;
    private String creditHoursText;
    private int defaultImage;
    private int defaultImageRes;
    private String describe;
    private String description;
    private String detailUrl;
    private String displayDate;
    private String displayOrder;
    private String downloadUrl;
    private String downloadable;
    private String duration;
    private String elective;
    private String encryptKey;
    private String endDate;
    private String endTime;
    private String enrollState;
    private String enrollable;
    private String examAfterStudy;
    private String examPeopleCount;
    private String favorite;
    private String favoriteFlag;
    private String fileUrl;
    private String finishStatus;
    private String finished;
    private String finishedCount;
    private String firstLearn;
    private String forbidStudy;
    private String hasCome;
    private String hasSopc;
    private String hasVideo;
    private String hidden;
    private Long id;
    private String image;
    private String imageUrl;
    private String introImageUrl;
    private String introduction;
    private int isElective;
    private String isFavorite;
    private int isFree;
    private String isNew;
    private String isRequired;
    private String joinClassFlag;
    private String largeImageUrl;
    private String lastStudy;
    private String learnCount;
    private String learnStatus;
    private String learnTime;
    private String learnTimeText;
    private String learnerCount;
    private String lessonCount;
    private String level;
    private String linkType;
    private String maxPeople;
    private String minPeople;
    private String mustStudy;
    private String name;
    private Long objectId;
    private String onlineExam;
    private String openType;
    private String orderNo;
    private String outline;
    private String passed;
    private String period;
    private String picUrl;
    private String pkImageUrl;
    private int placeholder;
    private String playUrl;
    private String points;
    private String praiseCount;
    private boolean praised;
    private String price;
    private String progress;
    private String progressRate;
    private String promptVoice;
    private String provider;
    private String publishDate;
    private String rank;
    private String rateScore;
    private String rating;
    private int recommended;
    private String relatedCourses;
    private String relearnDate;
    private String relearnFlag;
    private String remind;
    private String remindText;
    private String required;
    private String requiredCredit;
    private String requiredPoints;
    private String score;
    private String scoreText;
    private String selected;
    private String sortId;
    private String staffId;
    private String startDate;
    private String startTime;
    private String status;
    private String strength;
    private String studiedDuration;
    private String studiedRate;
    private String studyCount;
    private String studyNumber;
    private String studyProgress;
    private String studyTime;
    private String studyTimeText;
    private String subtitle;
    private String summary;
    private String teacher;
    private String teacherName;
    private String teacherTitle;
    private String textbookFlag;
    private String thumbUrl;
    private String thumbnailUrl;
    private String time;
    private String title;
    private String totalCount;
    private String totalTime;
    private String trainId;
    private String trainNo;
    private String trainType;
    private String trialFlag;
    private String trialFlagText;
    private String type;
    private String typeText;
    private String unit;
    private String updateTime;
    private String version;
    private String versionInfo;
    private String viewCount;
    private String viewCountText;

    public int getAccessState() {
        return accessState;
    }

    public String getApplyCredit() {
        return applyCredit;
    }

    public void setApplyCredit(String applyCredit) {
        this.applyCredit = applyCredit;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getAuthor() {
        return author;
    }

    public String getBackground() {
        return background;
    }

    public void setBackgroundMusic(String backgroundMusic) {
        this.backgroundMusic = backgroundMusic;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getCanDownload() {
        return canDownload;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassify() {
        return classify;
    }

    public int getClickable() {
        return clickable;
    }

    public void setClickable(int clickable) {
        this.clickable = clickable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public void setCompletedCount(String completedCount) {
        this.completedCount = completedCount;
    }

    public void setConLableName(String conLableName) {
        this.conLableName = conLableName;
    }

    public String getContent() {
        return content;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCourseAttribute(String courseAttribute) {
        this.courseAttribute = courseAttribute;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseMediaType(String courseMediaType) {
        this.courseMediaType = courseMediaType;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditHours(String creditHours) {
        this.creditHours = creditHours;
    }

    public void setCreditHoursText(String creditHoursText) {
        this.creditHoursText = creditHoursText;
    }

    public void setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setDefaultImageRes(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadable(String downloadable) {
        this.downloadable = downloadable;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getElective() {
        return elective;
    }

    public void setElective(String elective) {
        this.elective = elective;
    }

    public void setElective(int elective) {
        this.elective = String.valueOf(elective);
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEnrollState() {
        return enrollState;
    }

    public void setEnrollState(String enrollState) {
        this.enrollState = enrollState;
    }

    public String getEnrollable() {
        return enrollable;
    }

    public void setEnrollable(String enrollable) {
        this.enrollable = enrollable;
    }

    public void setExamAfterStudy(String examAfterStudy) {
        this.examAfterStudy = examAfterStudy;
    }

    public void setExamPeopleCount(String examPeopleCount) {
        this.examPeopleCount = examPeopleCount;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setFinishedCount(String finishedCount) {
        this.finishedCount = finishedCount;
    }

    public void setFirstLearn(String firstLearn) {
        this.firstLearn = firstLearn;
    }

    public void setForbidStudy(String forbidStudy) {
        this.forbidStudy = forbidStudy;
    }

    public void setHasCome(String hasCome) {
        this.hasCome = hasCome;
    }

    public void setHasSopc(String hasSopc) {
        this.hasSopc = hasSopc;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntroImageUrl(String introImageUrl) {
        this.introImageUrl = introImageUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsElective(int isElective) {
        this.isElective = isElective;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public void setJoinClassFlag(String joinClassFlag) {
        this.joinClassFlag = joinClassFlag;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setLastStudy(String lastStudy) {
        this.lastStudy = lastStudy;
    }

    public void setLearnCount(String learnCount) {
        this.learnCount = learnCount;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }

    public void setLearnTimeText(String learnTimeText) {
        this.learnTimeText = learnTimeText;
    }

    public void setLearnerCount(String learnerCount) {
        this.learnerCount = learnerCount;
    }

    public void setLessonCount(String lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setMaxPeople(String maxPeople) {
        this.maxPeople = maxPeople;
    }

    public void setMinPeople(String minPeople) {
        this.minPeople = minPeople;
    }

    public String getMustStudy() {
        return mustStudy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setOnlineExam(String onlineExam) {
        this.onlineExam = onlineExam;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPkImageUrl(String pkImageUrl) {
        this.pkImageUrl = pkImageUrl;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgressRate(String progressRate) {
        this.progressRate = progressRate;
    }

    public void setPromptVoice(String promptVoice) {
        this.promptVoice = promptVoice;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRateScore(String rateScore) {
        this.rateScore = rateScore;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public void setRelatedCourses(String relatedCourses) {
        this.relatedCourses = relatedCourses;
    }

    public void setRelearnDate(String relearnDate) {
        this.relearnDate = relearnDate;
    }

    public void setRelearnFlag(String relearnFlag) {
        this.relearnFlag = relearnFlag;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setRemindText(String remindText) {
        this.remindText = remindText;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setRequired(int required) {
        this.required = String.valueOf(required);
    }

    public void setRequiredCredit(String requiredCredit) {
        this.requiredCredit = requiredCredit;
    }

    public void setRequiredPoints(String requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setStudiedDuration(String studiedDuration) {
        this.studiedDuration = studiedDuration;
    }

    public void setStudiedRate(String studiedRate) {
        this.studiedRate = studiedRate;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public void setStudyNumber(String studyNumber) {
        this.studyNumber = studyNumber;
    }

    public void setStudyProgress(String studyProgress) {
        this.studyProgress = studyProgress;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public void setStudyTimeText(String studyTimeText) {
        this.studyTimeText = studyTimeText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public void setTextbookFlag(String textbookFlag) {
        this.textbookFlag = textbookFlag;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public void setTrialFlag(String trialFlag) {
        this.trialFlag = trialFlag;
    }

    public void setTrialFlagText(String trialFlagText) {
        this.trialFlagText = trialFlagText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewCountText(String viewCountText) {
        this.viewCountText = viewCountText;
    }
}
