/*
 * Holds three login switches, each read through an is-prefixed getter and written through a
 * matching setter; all start false and none is checked against another.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.login;

public class OpenCaptchaBean {
    private boolean isCaptcha;//是否开启验证码 false -否  true -是
    /**
     * Unlike its neighbours it has no inline note; it also defaults to false and is returned
     * exactly as set.
     */
    private boolean encryptAccount;
    private boolean isMobilePhoneVerification;//是否开启手机验证  false -否  true -是

    public boolean isIsCaptcha() {
        return isCaptcha;
    }

    public void setIsCaptcha(boolean isCaptcha) {
        this.isCaptcha = isCaptcha;
    }

    public boolean isEncryptAccount() {
        return encryptAccount;
    }

    public void setEncryptAccount(boolean encryptAccount) {
        this.encryptAccount = encryptAccount;
    }

    public boolean isIsMobilePhoneVerification() {
        return isMobilePhoneVerification;
    }

    public void setIsMobilePhoneVerification(boolean isMobilePhoneVerification) {
        this.isMobilePhoneVerification = isMobilePhoneVerification;
    }
}
