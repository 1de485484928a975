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
     * The given form fields followed by the bean's other properties (those not named in the list
     * yet), an object's fields as "name.field" and a list's elements as "name[i]".
     */
    public static List<BasicNameValuePair> appendBeanParams(List<BasicNameValuePair> params, Object bean) {
        List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>(params);
        List<String> names = new ArrayList<String>();
        for (BasicNameValuePair pair : params) {
            names.add(pair.getName());
        }
        JSONObject json = (JSONObject) JSON.toJSON(bean);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            appendParam(result, names, entry.getKey(), entry.getValue());
        }
        return result;
    }

    private static void appendParam(List<BasicNameValuePair> result, List<String> names, String name, Object value) {
        if (value == null || names.contains(name)) {
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendParam(result, names, name + "." + entry.getKey(), entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                appendParam(result, names, name + "[" + i + "]", list.get(i));
            }
        } else {
            result.add(new BasicNameValuePair(name, String.valueOf(value)));
        }
    }
}
