// Stand-in for the game's exception that carries a crash report.
package game.engine.util;

import game.engine.crash.CrashReport;

public class CrashReportException extends RuntimeException {
    private final CrashReport report;

    public CrashReportException(CrashReport report) {
        // The message is the whole report; the game's exception gives only the description.
        super(report.getCompleteReport(), report.getCause());
        this.report = report;
    }

    public CrashReport getCrashReport() {
        return report;
    }
}
