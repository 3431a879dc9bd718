/*
 * Supplies the generic BrokeNewsBean list type for MyClaimNewsRequest's Gson parse.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class MyClaimNewsListType extends TypeToken<ArrayList<BrokeNewsBean>> {

}
