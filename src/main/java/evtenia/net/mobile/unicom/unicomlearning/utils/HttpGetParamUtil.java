/*
 * Builds GET query strings from the exam and exam-subject filter beans, and serializes any object
 * to JSON with fastjson. Each query builder appends the non-empty fields in a fixed order as
 * name=value pairs. It then rewrites a leading "&" to "?", so any non-empty result starts with
 * "?". Only getExamListParam passes a value, the exam name, through encodeValue.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;

public class HttpGetParamUtil {

    /**
     * 获取考试列表Get方法的参数
     */

    public static String getExamListParam(ExamFilterBean examFilterBean) {
        // If every field is empty, param stays "" and the caller gets an empty string, not a bare
        // "?".
        String param = "";
        // Empty values are skipped; others are appended as given, the exam name URL-encoded.
        if (!StringUtils.isEmpty(examFilterBean.getEpType())) {
            param += "?epType=" + examFilterBean.getEpType();
        }
        if (!StringUtils.isEmpty(examFilterBean.getExamWh())) {
            param += "&examWh=" + examFilterBean.getExamWh();
        }
        if (!StringUtils.isEmpty(examFilterBean.getEnrollType())) {
            param += "&enrollType=" + examFilterBean.getEnrollType();
        }
        if (!StringUtils.isEmpty(examFilterBean.getExamSatus())) {
            param += "&examStatus=" + examFilterBean.getExamSatus();
        }
        if (!StringUtils.isEmpty(examFilterBean.getOrderType())) {
            param += "&orderType=" + examFilterBean.getOrderType();
        }
        if (!StringUtils.isEmpty(examFilterBean.getExamName())) {
            param += "&examName=" + encodeValue(examFilterBean.getExamName());
        }
        if (!StringUtils.isEmpty(examFilterBean.getOfferingId())) {
            param += "&offeringId=" + examFilterBean.getOfferingId();
        }
        if (!StringUtils.isEmpty(examFilterBean.getSort())) {
            param += "&sort=" + examFilterBean.getSort();
        }
        // With only examWh "3" and sort "x" set, the loop yields "&examWh=3&sort=x", which becomes
        // "?examWh=3&sort=x". When epType is set, the string already begins with "?" and is left
        // alone.
        if (param.startsWith("&")) {
            param = "?" + param.substring(1);
        }

        return param;
    }


    /**
     * 获取考试科目列表Get方法的参数
     */

    public static String getExamSubjectListParam(ExamSubjectFilterBean examFilterBean) {
        // Follows the same skip-empty and leading-"&" rules as getExamListParam, with subject,
        // subject group and user fields added. Here examName is appended as given, without
        // encodeValue.
        String param = "";
        if (!StringUtils.isEmpty(examFilterBean.getEpType())) {
            param += "?epType=" + examFilterBean.getEpType();
        }
        if (!StringUtils.isEmpty(examFilterBean.getExamWh())) {
            param += "&examWh=" + examFilterBean.getExamWh();
        }
        if (!StringUtils.isEmpty(examFilterBean.getExamSatus())) {
            param += "&examStatus=" + examFilterBean.getExamSatus();
        }
        if (!StringUtils.isEmpty(examFilterBean.getOrderType())) {
            param += "&orderType=" + examFilterBean.getOrderType();
        }
        if (!StringUtils.isEmpty(examFilterBean.getExamName())) {
            param += "&examName=" + examFilterBean.getExamName();
        }
        if (!StringUtils.isEmpty(examFilterBean.getOfferingId())) {
            param += "&offeringId=" + examFilterBean.getOfferingId();
        }
        if (!StringUtils.isEmpty(examFilterBean.getSort())) {
            param += "&sort=" + examFilterBean.getSort();
        }
        if (!StringUtils.isEmpty(examFilterBean.getSubjectId())) {
            param += "&subjectId=" + examFilterBean.getSubjectId();
        }
        if (!StringUtils.isEmpty(examFilterBean.getSubjectGroupId())) {
            param += "&subjectGroupId=" + examFilterBean.getSubjectGroupId();
        }
        if (!StringUtils.isEmpty(examFilterBean.getUserId())) {
            param += "&userId=" + examFilterBean.getUserId();
        }
        // The first field that was set decides the separator. If epType was empty, the leading "&"
        // here is swapped for "?".
        if (param.startsWith("&")) {
            param = "?" + param.substring(1);
        }

        return param;
    }


    /**
     * 获取json格式的参数
     */
    public static String getJsonParam(Object obj) {
        // Serializes obj to a JSON string with fastjson.
        return JSON.toJSONString(obj);
    }

    /**
     * URLEncoder uses form encoding: a space becomes "+", and each non-ASCII character becomes its
     * UTF-8 bytes as %XX triples.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Returns the raw value if the charset name is rejected. UTF-8 is a standard charset
            // on every Java platform, so this branch is not expected to run.
            return value;
        }
    }
}
