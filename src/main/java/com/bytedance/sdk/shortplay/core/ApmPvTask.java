/*
 * A named background task that sends the crash-monitor session report for the device id it was
 * given when it was built.
 */
package com.bytedance.sdk.shortplay.core;

final class ApmPvTask extends TaskExecutor.NamedTask {
    final String deviceId;

    public ApmPvTask(final String name, final String deviceId) {
        super(name);
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        ApmMonitor.reportSession(deviceId);
    }
}
