package evtenia.net.mls.utils;

/**
 * HttpTask请求结果回调，在主线程执行
 */
public interface RequestCallback {

    /**
     * 请求成功
     * @param data 服务器返回的数据
     */
    void onFinish(byte[] data);

    /**
     * 请求失败
     */
    void onError();

    /**
     * 请求被取消
     */
    void onCancel();
}
