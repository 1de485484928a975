package evtenia.net.mobile.unicom.unicomlearning.model;

public class AccountInfoBean {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
