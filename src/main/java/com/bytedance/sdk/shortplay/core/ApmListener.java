/*
 * Forwards custom error reports from the ErrorReporter interface to the shared crash monitor in
 * ApmMonitor.
 */
package com.bytedance.sdk.shortplay.core;

final class ApmListener implements ApmMonitor.ErrorReporter {

    @Override
    public void reportCustomError(final String key, final String message, final Throwable t) {
        ApmMonitor.monitorCrash.reportCustomErr(key, message, t);
    }
}
