/*
 * Supplies the generic BrokeNewsBean list type used by MyBrokeNewsRequest's Gson parse.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class MyBrokeNewsListType extends TypeToken<ArrayList<BrokeNewsBean>> {

}
