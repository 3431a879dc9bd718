/*
 * A request bound to a BrokeNewsRequests owner and built without a listener; its parseResult
 * always returns null.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;

class BrokeOwnedRequest extends BaseRequest {

    final BrokeNewsRequests owner;

    BrokeOwnedRequest(BrokeNewsRequests owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parseResult(String result) {
        return null;
    }
}
