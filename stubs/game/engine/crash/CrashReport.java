// Stand-in for the game's crash report: what failed, with named sections of details.
package game.engine.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport makeCrashReport(Throwable cause, String description) {
        // This always makes a new report, while the game's returns the report already carried when
        // the cause is its crash-report exception (CrashReportException here).
        return new CrashReport(description, cause);
    }

    public CrashReportCategory makeCategory(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    public String getDescription() {
        return description;
    }

    public Throwable getCause() {
        return cause;
    }

    public String getCompleteReport() {
        StringBuilder report = new StringBuilder(description).append(": ").append(cause);
        for (CrashReportCategory category : categories) {
            report.append('\n').append(category);
        }
        return report.toString();
    }
}
