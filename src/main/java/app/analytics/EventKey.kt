/*
 * The parameter keys of Analytics.logEvent, sent as lowercase bundle keys.
 */
package app.analytics

enum class EventKey { ACTION, CODE, COMPLETE, EP, ID, LOCATION, PAGE, REASON, RESULT, SHOW, SOURCE, TASK, TIME, TYPE }
