package evtenia.net.mobile.unicom.unicomlearning.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;

/**
 * JSON bodies and query strings of ApiRequests, made by the helpers HttpGetParamUtil already
 * has.
 */
public class JsonUtils {

    public static String toJson(Object bean) {
        return HttpGetParamUtil.getJsonParam(bean);
    }

    public static String toJsonString(Object bean) {
        return HttpGetParamUtil.getJsonParam(bean);
    }

    public static String toQueryString(ExamFilterBean filter) {
        return HttpGetParamUtil.getExamListParam(filter);
    }

    public static String toQueryString(ExamSubjectFilterBean filter) {
        return HttpGetParamUtil.getExamSubjectListParam(filter);
    }

    public static String toParamString(ExamFilterBean filter) {
        return HttpGetParamUtil.getExamListParam(filter);
    }

    /**
     * The given form fields followed by the bean's other plain properties (those not named in the
     * list yet).
     */
    public static List<BasicNameValuePair> appendBeanParams(List<BasicNameValuePair> params, Object bean) {
        List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>(params);
        List<String> names = new ArrayList<String>();
        for (BasicNameValuePair pair : params) {
            names.add(pair.getName());
        }
        JSONObject json = (JSONObject) JSON.toJSON(bean);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof Map || value instanceof List || names.contains(entry.getKey())) {
                continue;
            }
            result.add(new BasicNameValuePair(entry.getKey(), String.valueOf(value)));
        }
        return result;
    }
}
