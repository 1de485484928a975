package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

import java.util.List;

public class LecturerLeaveListBean {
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
        private long createdDate;
        private int id;
        private String message;
        private List<ReplyBean> reply;
        private TeacherBean teacher;

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public static class ReplyBean {
            private CreatedByBean createdBy;
            private int id;
            private String message;
            private boolean myself;
            private Reference_idBean reference_id;

            public CreatedByBean getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(CreatedByBean createdBy) {
                this.createdBy = createdBy;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public boolean isMyself() {
                return myself;
            }

            public void setMyself(boolean myself) {
                this.myself = myself;
            }

            public Reference_idBean getReference_id() {
                return reference_id;
            }

            public void setReference_id(Reference_idBean reference_id) {
                this.reference_id = reference_id;
            }

            public static class CreatedByBean {
                private String username;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            public static class Reference_idBean {
                private CreatedByBean createdBy;

                public CreatedByBean getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(CreatedByBean createdBy) {
                    this.createdBy = createdBy;
                }

                public static class CreatedByBean {
                    private String username;

                    public String getUsername() {
                        return username;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }
            }
        }

        public static class TeacherBean {
            private String name;
            private SiteBean site;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public SiteBean getSite() {
                return site;
            }

            public void setSite(SiteBean site) {
                this.site = site;
            }

            public static class SiteBean {
                private String logo;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }
        }
    }
}
