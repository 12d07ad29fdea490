/*
 * Static helpers for checking phone and ID numbers, hashing and signing request parameters,
 * Base64-encoding a file and formatting numeric timestamps. The methods share no state and can be
 * called independently.
 */
package com.brirotix.xbb.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;

public class StringUtils {

	/** A phone number is 11 digits starting with 1. */
	public static boolean isPhone(String telphone) {
		return telphone.startsWith("1") && telphone.length() == 11 && TextUtils.isDigitsOnly(telphone);
	}

	/**
	 * Returns the 32-character lower-case hex MD5 of the UTF-8 bytes of str.
	 */
	public static String getMD5Str(String str) {
		MessageDigest messageDigest = null;

		try {
			messageDigest = MessageDigest.getInstance("MD5");

			messageDigest.reset();

			messageDigest.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] byteArray = messageDigest.digest();

		StringBuffer md5StrBuff = new StringBuffer();

		for (int i = 0; i < byteArray.length; i++) {
			// Integer.toHexString drops leading zeros, so the byte 0x0A gives "a" and is padded to
			// "0a", keeping two digits per byte.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			} else {
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
		}

		return md5StrBuff.toString();
	}

	// 制造签名
	public static String getSign(List<NameValuePair> params) {

		String strSign = "";
		if (params != null) {
			String temp = "";
			for (int i = 0; i < params.size(); i++) {
				temp += params.get(i).getName() + ",";
			}

			// The names are joined with commas, split back and sorted. For the pairs b=2 and a=1
			// this gives [a, b], and the result is "a=1&b=2".
			String[] array = temp.split(",");
			Arrays.sort(array);

			// 按照key的顺序拼接在一起 key与value用“=”拼接，各项之间用“&”分隔
			strSign = "";
			for (int i = 0; i < array.length; i++) {
				// A repeated name was joined with all its pairs at its first place.
				if (i > 0 && array[i].equals(array[i - 1])) continue;
				// Pairs that share a name are appended in their original list order.
				for (int j = 0; j < params.size(); j++) {
					NameValuePair nvp = params.get(j);
					if (array[i].toString().equals(nvp.getName())) {
						if (strSign == "") {
							strSign += nvp.getName() + "=" + nvp.getValue();
						} else {
							strSign += "&" + nvp.getName() + "="
									+ nvp.getValue();
						}
					}
				}
			}
		}

		return strSign;
	}


	/**
	 * Base64编码
	 * 
	 * @param path 文件路径
	 * @return 文件内容的Base64字符串
	 * @throws Exception
	 */
	public static String encodeBase64File(String path) throws Exception {
		File  file = new File(path);
		FileInputStream inputFile = new FileInputStream(file);
		// The buffer is sized to the file's length and filled by a single read; Base64.DEFAULT
		// output contains line breaks.
		byte[] buffer = new byte[(int)file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return Base64.encodeToString(buffer, Base64.DEFAULT);
	}

	/**
	 * 判断身份证是否合法
	 */
	public static boolean isRealIDCard(String idcard) {
		if (idcard == null) {
			return false;
		} else if (new IdCardUtil(idcard).isCorrect() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any length other than 13 digits is read as seconds, so 1500000000 (10 digits) is formatted
	 * as 1500000000000 ms.
	 */
	public static String numberDateFormat(long time,String pattern) {
		SimpleDateFormat sdr = new SimpleDateFormat(pattern);
		// 13位为毫秒时间戳，否则按秒处理
		if (String.valueOf(time).length() == 13) {
			return sdr.format(time);
		} else {
			return sdr.format(time * 1000L);
		}
	}
}
