package evtenia.net.mobile.unicom.unicomlearning.base;

import android.view.View;

/**
 * activity、fragment模板方法接口
 */

public interface BaseFragmentInterface {
    //初始化view
    void initView(View view);
    //初始化数据
    void initData();
}
