package app.ads.report;

import java.util.LinkedHashMap;

/**
 * Extra key/values that are added to a reported action.
 */
public class ReportExtras extends LinkedHashMap<String, String> {
}
