// Stand-in for the Umeng app-update SDK (com.umeng.update), which is not available to this build:
// the details of an available update. The stand-in never has one.
package com.umeng.update;

public class UpdateResponse {
}
