/*
 * Supplies the generic BrokeNewsBean list type for MyLikeNewsRequest's Gson parse.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class MyLikeNewsListType extends TypeToken<ArrayList<BrokeNewsBean>> {

}
