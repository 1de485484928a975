package evtenia.net.mobile.unicom.unicomlearning.model;

import java.util.List;

public class HistorySignListBean {
    private List<SighHistoryByDayBean> sighHistoryByDay;
    private String signDate;

    public List<SighHistoryByDayBean> getSighHistoryByDay() {
        return sighHistoryByDay;
    }

    public void setSighHistoryByDay(List<SighHistoryByDayBean> sighHistoryByDay) {
        this.sighHistoryByDay = sighHistoryByDay;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public static class SighHistoryByDayBean {
        private String signDate;

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }
    }
}
