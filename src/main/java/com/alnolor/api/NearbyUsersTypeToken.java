/*
 * Captures ArrayList<NearbyUserInfoBean> as a runtime type, which GetNearbyUsersRequest uses to
 * parse its list.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.NearbyUserInfoBean;

import java.util.ArrayList;

class NearbyUsersTypeToken extends TypeToken<ArrayList<NearbyUserInfoBean>> {}
