/*
 * Builds image URLs by putting a domain in front of relative paths.
 */
package com.zzhoujay.richtext.util;

public class StringUtil {

	//获取图片路径，处理路径缺少http开始的图片
	public static String getImgUrl(String domain, String url) {
		String catagoryImg = url; // 图片路径
		// A null url gives "", and a url starting with "http" (https too) is returned unchanged.
		// Example: domain "D/" and url "img/1.png" give "D/img/1.png"; a null domain adds nothing.
		if (url == null) {
			catagoryImg = "";
		} else if (!url.startsWith("http")) {
			catagoryImg = isStrEmpty( domain) + url;
		}
		return catagoryImg;
	}

	/**
	 * 判断字符串是否为空或者空串，如果为空或为空串返回空串，否则返回其本身
	 */
	public static String isStrEmpty(String str) {

		return (str == null) ? "" : str;
	}
}
