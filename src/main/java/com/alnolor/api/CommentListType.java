/*
 * A Gson TypeToken that keeps the element type of ArrayList<BrokeNewsBean.CommentEntity> for list
 * parsing, holding the BrokeNewsRequests.CommentHolder that created it.
 */
package com.alnolor.api;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.BrokeNewsBean;

import java.util.ArrayList;

class CommentListType
        extends TypeToken<ArrayList<BrokeNewsBean.CommentEntity>> {

    final BrokeNewsRequests.CommentHolder outer;

    CommentListType(BrokeNewsRequests.CommentHolder outer) {
        super();
        this.outer = outer;
    }
}
