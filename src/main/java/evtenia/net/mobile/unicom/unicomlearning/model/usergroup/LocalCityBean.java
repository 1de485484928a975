package evtenia.net.mobile.unicom.unicomlearning.model.usergroup;

public class LocalCityBean {
    private int id;
    private String name;
    private String pinyin;

    public LocalCityBean() {
    }

    public LocalCityBean(String name, String pinyin, int id) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
    }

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
