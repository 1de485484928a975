package evtenia.net.mobile.unicom.unicomlearning.model.subject;

import java.util.List;

public class USubjectCaseBean {
    private List<ContentBean> content;
    private boolean first;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public static class ContentBean {
        private CaseInfoBean caseInfo;
        private int id;

        public CaseInfoBean getCaseInfo() {
            return caseInfo;
        }

        public void setCaseInfo(CaseInfoBean caseInfo) {
            this.caseInfo = caseInfo;
        }

        public static class CaseInfoBean {
            private String author;
            private CategoryBean category;
            private String coverUrl;
            private EvaluateBoxBean evaluateBox;
            private String introduction;
            private String name;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public EvaluateBoxBean getEvaluateBox() {
                return evaluateBox;
            }

            public void setEvaluateBox(EvaluateBoxBean evaluateBox) {
                this.evaluateBox = evaluateBox;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class CategoryBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class EvaluateBoxBean {
                private int avgScore;

                public int getAvgScore() {
                    return avgScore;
                }

                public void setAvgScore(int avgScore) {
                    this.avgScore = avgScore;
                }
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
