/*
 * Holds the generic list type of BrokeTypeBean for Gson to deserialize into.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeTypeBean;

import java.util.ArrayList;

class BrokeTypeListType extends TypeToken<ArrayList<BrokeTypeBean>> {

}
