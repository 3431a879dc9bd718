/*
 * Callback with three outcomes: a typed result, an int error code, or an error object with an
 * exception.
 */
package com.alnolor.j_libs.managers;

public interface ResultCallback<T> {
   void onSuccess(T result);
   void onError(int code);
   void onFailure(com.a.a.ae error, Exception e);
}
