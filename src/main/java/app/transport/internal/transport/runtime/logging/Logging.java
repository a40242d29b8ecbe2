/*
 * Wraps android.util.Log in two layers. The tagged entry points build the prefixed tag through one
 * of several interchangeable tag helpers that all call createTag. When they take arguments, they
 * format the message with String.format. They then hand both to a raw Log wrapper that returns the
 * byte count. Each pairing of entry point, tag helper, formatter and sink is fixed, so changing
 * one helper affects only its own entry point.
 */
package app.transport.internal.transport.runtime.logging;

import android.util.Log;

/**
 * Static helpers over android.util.Log. Every tagged entry point adds the "TransportRuntime."
 * prefix to its tag before logging. The overloads that take extra primitive parameters never reach
 * Log.
 */
public final class Logging {
  /**
   * Logs at error level with the prefixed tag. The throwable goes to Log.e unchanged, so its stack
   * trace is logged after the message.
   */
  public static void logErrorTagged(String tag, String message, Throwable throwable) {
    // Example: tag "Db" is logged under "TransportRuntime.Db", with the throwable's stack trace
    // following the message.
    logErrorRaw(errorTag(tag), message, throwable);
  }

  /**
   * Uses the default locale, so output for locale-sensitive specifiers such as %d may differ by
   * device. A template that needs more arguments than the array holds throws
   * MissingFormatArgumentException, and extra arguments are ignored.
   */
  public static String formatMessage(String message, Object[] values) {
    return String.format(message, values);
  }

  /**
   * Returns Log's result: the number of bytes written.
   */
  public static int logDebug(String tag, String message) {
    return Log.d(tag, message);
  }

  /**
   * Builds the full tag by putting the fixed prefix first and the caller's tag second. For
   * example, "Uploader" becomes "TransportRuntime.Uploader". The caller's tag is appended as a
   * String, so a null tag produces "TransportRuntime.null" rather than throwing.
   */
  public static String createTag(String tag) {
    // A fresh builder on every call, so concurrent callers never share a buffer.
    StringBuilder sb = new StringBuilder();
    // The prefix has to go in first. Every tag then shares one leading segment, so all of this
    // runtime's output can be filtered with a single match.
    appendTo(sb, "TransportRuntime.");
    appendPart(sb, tag);
    return buildString(sb);
  }

  /**
   * Uses the same String.format rules as formatMessage. For example, "%s took %d ms" with
   * {"upload", 12} gives "upload took 12 ms".
   */
  public static String formatArgs(String pattern, Object[] args) {
    return String.format(pattern, args);
  }

  /**
   * Returns the same builder it was given, so calls can be chained against one buffer.
   */
  public static StringBuilder appendTo(StringBuilder sb, String part) {
    return sb.append(part);
  }

  /**
   * The level-specific tag helpers all return the same prefixed tag. Only the Log method that
   * receives the tag sets the log level.
   */
  public static String debugTag(String tag) {
    return createTag(tag);
  }

  /**
   * Raw debug sink for logDebugFormattedTagged; it behaves the same as logDebug.
   */
  public static int logDebugFormatted(String tag, String message) {
    return Log.d(tag, message);
  }

  /**
   * Formatter for logWarningTagged. It follows the same String.format rules, so a null template
   * throws NullPointerException.
   */
  public static String formatText(String template, Object[] values) {
    return String.format(template, values);
  }

  /**
   * Tag helper for logDebugTagged.
   */
  public static String debugTagLocal(String tag) {
    return createTag(tag);
  }

  /**
   * Tag helper for logInfoTagged.
   */
  public static String infoTag(String tag) {
    return createTag(tag);
  }

  /**
   * Returns a snapshot of the builder's current contents. Later appends to sb do not change the
   * returned String.
   */
  public static String buildString(StringBuilder sb) {
    return sb.toString();
  }

  /**
   * Takes exactly two format arguments, in order. For example, "%s -> %s" with "a" and "b" logs "a
   * -> b". A template with a third specifier throws before anything is logged.
   */
  public static void logDebugMessageTagged(String tag, String message, Object messageA, Object messageB) {
    // The message is fully formatted before Log.d is called. Formatting therefore costs the same
    // whether or not debug output is shown, and a bad template throws here.
    logDebugMessage(
        debugTag(tag), formatArgs(message, new Object[] {messageA, messageB}));
  }

  /**
   * Used by logErrorTagged. It gives error entries the same prefix as every other level.
   */
  public static String errorTag(String tag) {
    return createTag(tag);
  }

  /**
   * Warning level. Unlike logErrorRaw, it takes no throwable, so no stack trace is attached.
   */
  public static int logWarning(String tag, String message) {
    return Log.w(tag, message);
  }

  /**
   * Tag helper for logDebugFormattedTagged.
   */
  public static String debugTagShort(String tag) {
    return createTag(tag);
  }

  /**
   * No formatting step, so the message is logged exactly as given, including any '%' characters.
   */
  public static void logInfoTagged(String tag, String message) {
    logInfo(infoTag(tag), message);
  }

  /**
   * Raw debug sink for logDebugValueTagged.
   */
  public static int logDebugValue(String tag, String message) {
    return Log.d(tag, message);
  }

  /**
   * Tag helper for logWarningTagged.
   */
  public static String warningTag(String tag) {
    return createTag(tag);
  }

  /**
   * Receives an already formatted message. Any '%' left in it is logged literally.
   */
  public static int logDebugMessage(String tag, String message) {
    return Log.d(tag, message);
  }

  /**
   * Formats the arguments for logDebugFormattedTagged. An empty args array works only when the
   * template has no specifiers that need an argument.
   */
  public static String formatValues(String message, Object[] args) {
    return String.format(message, args);
  }

  /**
   * Every error path ends here. This is the only method in the class that passes a throwable to
   * Log.
   */
  public static int logErrorRaw(String tag, String message, Throwable throwable) {
    return Log.e(tag, message, throwable);
  }

  /**
   * Returns Log's byte count. logInfoTagged discards it.
   */
  public static int logInfo(String tag, String message) {
    return Log.i(tag, message);
  }

  /**
   * Appends the part as given, with no separator. Any dot between prefix and tag must already be
   * in one of the two strings.
   */
  public static StringBuilder appendPart(StringBuilder sb, String part) {
    return sb.append(part);
  }

  /**
   * Takes exactly one format argument. For example, "count=%d" with 3 logs "count=3". Passing a
   * value whose type does not match the specifier, such as a String for %d, throws
   * IllegalFormatConversionException.
   */
  public static void logDebugValueTagged(String tag, String message, Object messageA) {
    // The tag is prefixed and the message formatted before logDebugValue runs, so both steps
    // happen on every call.
    logDebugValue(
        debugTagRaw(tag), formatMessage(message, new Object[] {messageA}));
  }

  /**
   * Tag helper for logDebugValueTagged.
   */
  public static String debugTagRaw(String tag) {
    return createTag(tag);
  }

  /**
   * Single-argument warning. The template goes through formatText, while logWarning itself does no
   * formatting.
   */
  public static void logWarningTagged(String tag, String message, Object messageA) {
    // A null messageA still sits in the one-element array, so a %s specifier renders it as "null"
    // instead of throwing.
    logWarning(
        warningTag(tag), formatText(message, new Object[] {messageA}));
  }

  /**
   * Debug logging with no formatting. The message is passed through unchanged under the prefixed
   * tag.
   */
  public static void logDebugTagged(String tag, String message) {
    logDebug(debugTagLocal(tag), message);
  }

  /**
   * The varargs form accepts any number of format arguments. Java picks fixed-arity overloads
   * before varargs, though, so a call whose arguments fit one of the neighbouring seven-parameter
   * signatures resolves to that overload instead of this one.
   */
  public static void logDebugFormattedTagged(String tag, String message, Object... messageArgs) {
    // Example: tag "Up", template "%d of %d" and arguments 2 and 5 log "2 of 5" under
    // "TransportRuntime.Up".
    logDebugFormatted(debugTagShort(tag), formatValues(message, messageArgs));
  }
}
