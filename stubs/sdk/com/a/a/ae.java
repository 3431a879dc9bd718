// Stand-in for com.a.a.ae, an obfuscated name of the HTTP client library's request type (OkHttp's
// Request), which is not served. The app only uses it as the type of the first parameter of
// j_libs/managers/ResultCallback.onFailure.
package com.a.a;

public class ae {
}
