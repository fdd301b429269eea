// Stand-in for Umeng's com.umeng.update.UpdateResponse: the description of an available update.
package com.umeng.update;

public class UpdateResponse {
}
