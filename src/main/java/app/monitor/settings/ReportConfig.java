/*
 * Empty marker interface for the values kept in MonitorRegistry.settingsByKey.
 */
package app.monitor.settings;

public interface ReportConfig {


}
