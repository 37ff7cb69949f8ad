package app.ads.report;

public class Constants {
    public static final int SECOND = 1000;
}
