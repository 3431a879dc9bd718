/*
 * Supplies the generic BrokeNewsBean list type for MyContactNewsRequest's Gson parse.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class MyContactNewsListType extends TypeToken<ArrayList<BrokeNewsBean>> {

}
