package evtenia.net.mls.activity.main.learn.detailfragment.listener;

import android.os.Bundle;

/**
 * 页面与其Fragment之间传递数据
 */
public interface DataTransferListener {
    void transferData(Bundle bundle, int type, int value);
}
