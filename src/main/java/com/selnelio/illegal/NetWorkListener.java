/*
 * Callback pair for a request's outcome: a result string, or a code with a message.
 */
package com.selnelio.illegal;

public interface NetWorkListener {
    void onRequestSuccess(String result);

    void onRequestFailed(int code, String message);
}
