package com.xiaomi.ad.mediation;

/**
 * Stand-in for the mediation SDK's ad error.
 */
public class MMAdError {
    public static final int NO_AD = 1;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
