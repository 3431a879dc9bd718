/*
 * Captures the generic type ArrayList<BrokeNewsBean> so that Gson can turn a JSON array into that
 * list.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class BrokeNewsTypeToken extends TypeToken<ArrayList<BrokeNewsBean>> {

	
}
