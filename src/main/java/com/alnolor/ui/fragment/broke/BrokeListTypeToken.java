/*
 * Captures the generic type ArrayList of BrokeNewsBean so Gson can deserialize a JSON array into
 * that exact list type.
 */
package com.alnolor.ui.fragment.broke;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class BrokeListTypeToken extends TypeToken<ArrayList<BrokeNewsBean>> {
    final BrokeListFragment fragment;

    BrokeListTypeToken(BrokeListFragment fragment) {
        this.fragment = fragment;
    }
}
