/*
 * A Gson TypeToken whose getType keeps the ArrayList<BrokeNewsBean> element type for
 * BrokeListRequest's parsing; it holds the request that built it.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class BrokeListType
        extends TypeToken<ArrayList<BrokeNewsBean>> {

    final BrokeListRequest outer;

    BrokeListType(BrokeListRequest outer) {
        super();
        this.outer = outer;
    }
}
