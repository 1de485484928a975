package evtenia.net.mobile.unicom.unicomlearning.base;

/**
 * 自定义view的模板方法
 */

public interface BaseViewInterface {
    //初始化view
    void initView();
    //初始化数据
    void initData();
}
