// Stand-in for the Tapdaq SDK (an ad service, not rebuilt): only the members the app calls.
package com.tapdaq.sdk.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMAdError {
    private final int errorCode;
    private final String errorMessage;
    private final Map<String, List<TMAdError>> subErrors = new HashMap<>();

    public TMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, List<TMAdError>> getSubErrors() {
        return subErrors;
    }

    @Override
    public String toString() {
        return "TMAdError " + errorCode + ": " + errorMessage;
    }
}
