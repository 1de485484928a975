package evtenia.net.mobile.unicom.unicomlearning.model.skin;

public class SkinCheckedBean {
    private String symbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
