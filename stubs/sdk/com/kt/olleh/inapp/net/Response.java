package com.kt.olleh.inapp.net;

/**
 * Stand-in for the KT olleh in-app billing SDK: the answer of an API call, handed to
 * OnInAppListener.OnResultAPI.
 */
public class Response {
}
