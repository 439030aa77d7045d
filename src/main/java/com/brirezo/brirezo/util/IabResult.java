package com.brirezo.brirezo.util;

/**
 * The outcome of an in-app billing call: a response code and the message that tells of it.
 */
public class IabResult {
  int mResponse;
  String mMessage;

  public IabResult(int response, String message) {
    mResponse = response;
    mMessage = message;
  }

  public String getMessage() {
    return mMessage;
  }
}
