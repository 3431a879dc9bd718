/*
 * Captures the generic type ArrayList of BrokeContactUserInfoBean so Gson can rebuild the list.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeContactUserInfoBean;

import java.util.ArrayList;

class BrokeContactListType extends TypeToken<ArrayList<BrokeContactUserInfoBean>> {

}
