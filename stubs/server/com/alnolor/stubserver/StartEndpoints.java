package com.alnolor.stubserver;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): the splash ad (request 313). The ads are the rows
 * of "ads" ({id, pic_url, skip_url, interval, ads_title, ...}, the fields of the app's AdInfoBean),
 * stored by whoever runs the server; the newest one is served, none while the table is empty.
 */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/ad/splash", StartEndpoints::splashAd);
    }

    /** 313: no parameters */
    static Object splashAd(Call c) {
        List<Map<String, Object>> ads = c.records().all("ads");
        return ads.isEmpty() ? null : ads.get(ads.size() - 1);
    }
}
