package com.bralerix.datacollect.payload;

public class ReportBuilder {
    // meta reports in seven days (7 days / MetaConfig's 12 h interval by default)
    public static int syncInterval = 14;
}
