/*
 * Runs one HTTP request off the main thread through the HttpInstance singleton and hands the reply
 * to a TaskResultListener on the main thread. doInBackground picks GET, MULTIPART or POST from the
 * first RequestData, passes the listener into the HttpInstance call, and wraps the returned bytes
 * in a ResposneBundle tagged "utf-8". onPostExecute then calls the listener's result only when
 * bytes came back.
 */
package cn.evberia.umiopsdk.network;

import android.os.AsyncTask;

import cn.evberia.umiopsdk.core.http.impl.HttpInstance;

public class HttpTask extends AsyncTask<HttpUtils.RequestData, Integer, HttpUtils.ResposneBundle> {
    TaskResultListener taskResult;
    boolean loading = true;

    public HttpTask(TaskResultListener taskResult) {
        this.taskResult = taskResult;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected HttpUtils.ResposneBundle doInBackground(HttpUtils.RequestData... params) {
        HttpUtils.ResposneBundle resposneBundle = null;
        // Only params[0] is read, so any further RequestData given to execute is ignored. A method
        // outside these three cases leaves the bundle null.
        switch (params[0].method){
            case GET:{
                byte[] result = HttpInstance.getInstance().get(params[0].uri, taskResult);
                resposneBundle = new HttpUtils.ResposneBundle("utf-8", result);
            }
            break;
            case MULTIPART:{
                byte[] result = HttpInstance.getInstance().mpart(params[0].uri, params[0].body,  null, taskResult, params[0].files);
                resposneBundle = new HttpUtils.ResposneBundle("utf-8", result);
            }
            break;
            case POST:{
                byte[] result = HttpInstance.getInstance().post(params[0].uri, params[0].body, params[0].header, taskResult);
                resposneBundle = new HttpUtils.ResposneBundle("utf-8", result);
            }
            break;
        }
        return resposneBundle;
    }

    /**
     * postExecute：将结果回调给监听器
     */
    @Override
    protected void onPostExecute(HttpUtils.ResposneBundle result) {
        // A null bundle or a null byte array ends here without any callback to the listener.
        if (null != result && result.result != null) {
            taskResult.result(result);
            return;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    public interface TaskResultListener {
        void result(HttpUtils.ResposneBundle result);
        void failed(String string);
    }

}
