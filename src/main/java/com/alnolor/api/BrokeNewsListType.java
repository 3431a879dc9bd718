/*
 * Gives Gson the full generic type ArrayList of BrokeNewsBean for deserializing.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class BrokeNewsListType extends TypeToken<ArrayList<BrokeNewsBean>> {

}
