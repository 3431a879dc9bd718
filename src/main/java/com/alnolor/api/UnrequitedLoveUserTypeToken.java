/*
 * Captures ArrayList<UnrequitedLoveFriendBean.UserEntity> as a runtime type so that
 * GetUnrequitedLoveListRequest can parse its list with Gson.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.UnrequitedLoveFriendBean;

import java.util.ArrayList;

class UnrequitedLoveUserTypeToken extends TypeToken<ArrayList<UnrequitedLoveFriendBean.UserEntity>> {


	}
