/*
 * Wraps a new Gson instance per call. parseObject maps a JSON string to one object and returns
 * null for empty input, and parseArray maps a JSON array to a fixed-size List backed by the parsed
 * array.
 */
package com.alnolor.json;

import com.google.gson.Gson;
import com.alnolor.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class GsonUtils {

	public static <T> T parseObject(String json,Class<T> classOfT){
		if(StringUtils.isEmpty(json))
			return null;
		return new Gson().fromJson(json, classOfT);
		
	}

	public static <T> List<T> parseArray(String json,Class<T[]> classOfT){
		T[] array = new Gson().fromJson(json, classOfT);
		return Arrays.asList(array);
	}
}
