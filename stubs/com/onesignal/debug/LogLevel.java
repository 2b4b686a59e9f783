// Stand-in for the OneSignal SDK (not served by the registry): log levels.
package com.onesignal.debug;

public enum LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }
