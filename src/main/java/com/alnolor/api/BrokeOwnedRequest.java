package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;

/**
 * Holds a reference to its BrokeNewsRequests owner. parseResult always returns null.
 */
class BrokeOwnedRequest extends BaseRequest {

    final BrokeNewsRequests owner;

    BrokeOwnedRequest(BrokeNewsRequests brokenewsrequests) {
        super();
        owner = brokenewsrequests;
    }

    @Override
    public Object parseResult(String s) {
        return null;
    }
}
