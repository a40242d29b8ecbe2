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
    logErrorRaw(errorTag(tag), message, throwable);
  }

  public static void logErrorTagged(String tag, String message, Throwable throwable, int i, short j, boolean isPrimary,
      float part) {
    final double v =
        42 * 210 + 210;
  }

  public static void logErrorTagged(String tag, String message, Throwable throwable, int i, boolean isPrimary, short j,
      float part) {
    final double v =
        42 * 210 + 210;
  }

  public static void logErrorTagged(String tag, String message, Throwable throwable, short j, boolean isPrimary, int i,
      float part) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Uses the default locale, so output for locale-sensitive specifiers such as %d may differ by
   * device. A template that needs more arguments than the array holds throws
   * MissingFormatArgumentException, and extra arguments are ignored.
   */
  public static String formatMessage(String message, Object[] values) {
    return String.format(message, values);
  }

  public static void formatMessage(String message, Object[] values, float part, int i, short j, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatMessage(String message, Object[] values, short j, byte k, int i, float part) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatMessage(String message, Object[] values, short j, float part, byte k, int i) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Returns Log's result: the number of bytes written.
   */
  public static int logDebug(String tag, String message) {
    return Log.d(tag, message);
  }

  public static void logDebug(String tag, String message, int i, byte k, float part, short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebug(String tag, String message, int i, byte k, short j, float part) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebug(String tag, String message, short j, float part, int i, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Builds the full tag by putting the fixed prefix first and the caller's tag second. For
   * example, "Uploader" becomes "TransportRuntime.Uploader". The caller's tag is appended as a
   * String, so a null tag produces "TransportRuntime.null" rather than throwing.
   */
  public static String createTag(String tag) {
    StringBuilder sb = new StringBuilder();
    // The prefix has to go in first. Every tag then shares one leading segment, so all of this
    // runtime's output can be filtered with a single match.
    appendTo(sb, "TransportRuntime.");
    appendPart(sb, tag);
    return buildString(sb);
  }

  public static void createTag(String tag, float part, String message, short j, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  public static void createTag(String tag, String message, short j, char packedPart, float part) {
    final double v =
        42 * 210 + 210;
  }

  public static void createTag(String tag, short j, float part, char packedPart, String message) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Uses the same String.format rules as formatMessage. For example, "%s took %d ms" with
   * {"upload", 12} gives "upload took 12 ms".
   */
  public static String formatArgs(String pattern, Object[] args) {
    return String.format(pattern, args);
  }

  public static void formatArgs(String pattern, Object[] args, char packedPart, short j, String message, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatArgs(String pattern, Object[] args, int i, char packedPart, short j, String message) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatArgs(String pattern, Object[] args, short j, String message, char packedPart, int i) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Returns the same builder it was given, so calls can be chained against one buffer.
   */
  public static StringBuilder appendTo(StringBuilder sb, String part) {
    return sb.append(part);
  }

  public static void appendTo(StringBuilder sb, String part, byte k, float f, char packedPart, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void appendTo(StringBuilder sb, String part, char packedPart, byte k, float f, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void appendTo(StringBuilder sb, String part, float f, int i, byte k, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * The level-specific tag helpers all return the same prefixed tag. Only the Log method that
   * receives the tag sets the log level.
   */
  public static String debugTag(String tag) {
    return createTag(tag);
  }

  public static void debugTag(String tag, char packedPart, byte k, String message, short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTag(String tag, char packedPart, short j, byte k, String message) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTag(String tag, String message, char packedPart, short j, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static int logDebugFormatted(String tag, String message) {
    return Log.d(tag, message);
  }

  public static void logDebugFormatted(String tag, String message, char packedPart, byte k, float f, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugFormatted(String tag, String message, char packedPart, int i, float f, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugFormatted(String tag, String message, float f, int i, char packedPart, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static String formatText(String template, Object[] values) {
    return String.format(template, values);
  }

  public static void formatText(String template, Object[] values, byte k, char packedPart, int i, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatText(String template, Object[] values, char packedPart, byte k, int i, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatText(String template, Object[] values, boolean isPrimary, byte k, char packedPart,
      int i) {
    final double v =
        42 * 210 + 210;
  }

  public static String debugTagLocal(String tag) {
    return createTag(tag);
  }

  public static void debugTagLocal(String tag, float f, String message, byte k, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTagLocal(String tag, String message, boolean isPrimary, float f, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTagLocal(String tag, boolean isPrimary, float f, String message, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static String infoTag(String tag) {
    return createTag(tag);
  }

  public static void infoTag(String tag, byte k, short j, int i, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void infoTag(String tag, float f, short j, int i, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void infoTag(String tag, int i, short j, float f, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Returns a snapshot of the builder's current contents. Later appends to sb do not change the
   * returned String.
   */
  public static String buildString(StringBuilder sb) {
    return sb.toString();
  }

  public static void buildString(StringBuilder sb, String part, char packedPart, boolean isPrimary, short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void buildString(StringBuilder sb, String part, short j, char packedPart, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void buildString(StringBuilder sb, short j, char packedPart, boolean isPrimary, String part) {
    final double v =
        42 * 210 + 210;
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

  public static void logDebugMessageTagged(String tag, String message, Object messageA, Object messageB, float f,
      byte k, String messageC, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugMessageTagged(String tag, String message, Object messageA, Object messageB,
      String messageC, float f, boolean isPrimary, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugMessageTagged(String tag, String message, Object messageA, Object messageB,
      String messageC, boolean isPrimary, float f, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Used by logErrorTagged. It gives error entries the same prefix as every other level.
   */
  public static String errorTag(String tag) {
    return createTag(tag);
  }

  public static void errorTag(String tag, char packedPart, boolean isPrimary, int i, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void errorTag(String tag, int i, char packedPart, boolean isPrimary, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void errorTag(String tag, int i, float f, boolean isPrimary, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Warning level. Unlike logErrorRaw, it takes no throwable, so no stack trace is attached.
   */
  public static int logWarning(String tag, String message) {
    return Log.w(tag, message);
  }

  public static void logWarning(String tag, String message, char packedPart, float f, short j, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void logWarning(String tag, String message, float f, int i, short j, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  public static void logWarning(String tag, String message, short j, float f, char packedPart, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static String debugTagShort(String tag) {
    return createTag(tag);
  }

  public static void debugTagShort(String tag, float f, String message, boolean isPrimary, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTagShort(String tag, float f, boolean isPrimary, String message, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTagShort(String tag, boolean isPrimary, String message, float f, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * No formatting step, so the message is logged exactly as given, including any '%' characters.
   */
  public static void logInfoTagged(String tag, String message) {
    logInfo(infoTag(tag), message);
  }

  public static void logInfoTagged(String tag, String message, int i, char packedPart, boolean isPrimary,
      String messageA) {
    final double v =
        42 * 210 + 210;
  }

  public static void logInfoTagged(String tag, String message, int i, boolean isPrimary, char packedPart,
      String messageA) {
    final double v =
        42 * 210 + 210;
  }

  public static void logInfoTagged(String tag, String message, boolean isPrimary, int i, char packedPart,
      String messageA) {
    final double v =
        42 * 210 + 210;
  }

  public static int logDebugValue(String tag, String message) {
    return Log.d(tag, message);
  }

  public static void logDebugValue(String tag, String message, int i, char packedPart, float f, short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugValue(String tag, String message, short j, float f, int i, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugValue(String tag, String message, short j, int i, float f, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  public static String warningTag(String tag) {
    return createTag(tag);
  }

  public static void warningTag(String tag, byte k, String message, short j, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void warningTag(String tag, String message, byte k, short j, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void warningTag(String tag, short j, float f, String message, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Receives an already formatted message. Any '%' left in it is logged literally.
   */
  public static int logDebugMessage(String tag, String message) {
    return Log.d(tag, message);
  }

  public static void logDebugMessage(String tag, String message, float f, byte k, int i, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugMessage(String tag, String message, float f, boolean isPrimary, byte k, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugMessage(String tag, String message, int i, byte k, boolean isPrimary, float f) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Formats the arguments for logDebugFormattedTagged. An empty args array works only when the
   * template has no specifiers that need an argument.
   */
  public static String formatValues(String message, Object[] args) {
    return String.format(message, args);
  }

  public static void formatValues(String message, Object[] args, char packedPart, boolean isPrimary, int i,
      short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatValues(String message, Object[] args, short j, char packedPart, boolean isPrimary, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void formatValues(String message, Object[] args, short j, boolean isPrimary, int i, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Every error path ends here. This is the only method in the class that passes a throwable to
   * Log.
   */
  public static int logErrorRaw(String tag, String message, Throwable throwable) {
    return Log.e(tag, message, throwable);
  }

  public static void logErrorRaw(String tag, String message, Throwable throwable, String messageA, char packedPart,
      int i, boolean isPrimary) {
    final double v =
        42 * 210 + 210;
  }

  public static void logErrorRaw(String tag, String message, Throwable throwable, String messageA, boolean isPrimary,
      char packedPart, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void logErrorRaw(String tag, String message, Throwable throwable, boolean isPrimary, String messageA,
      int i, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Returns Log's byte count. logInfoTagged discards it.
   */
  public static int logInfo(String tag, String message) {
    return Log.i(tag, message);
  }

  public static void logInfo(String tag, String message, char packedPart, int i, boolean isPrimary, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void logInfo(String tag, String message, boolean isPrimary, byte k, int i, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  public static void logInfo(String tag, String message, boolean isPrimary, int i, byte k, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Appends the part as given, with no separator. Any dot between prefix and tag must already be
   * in one of the two strings.
   */
  public static StringBuilder appendPart(StringBuilder sb, String part) {
    return sb.append(part);
  }

  public static void appendPart(StringBuilder sb, String part, short j, float f, boolean isPrimary, char packedPart) {
    final double v =
        42 * 210 + 210;
  }

  public static void appendPart(StringBuilder sb, String part, short j, boolean isPrimary, char packedPart, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void appendPart(StringBuilder sb, String part, boolean isPrimary, float f, char packedPart, short j) {
    final double v =
        42 * 210 + 210;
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

  public static void logDebugValueTagged(String tag, String message, Object messageA, float f, byte k, String messageB,
      int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugValueTagged(String tag, String message, Object messageA, float f, int i, byte k,
      String messageB) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugValueTagged(String tag, String message, Object messageA, String messageB, float f, byte k,
      int i) {
    final double v =
        42 * 210 + 210;
  }

  public static String debugTagRaw(String tag) {
    return createTag(tag);
  }

  public static void debugTagRaw(String tag, byte k, boolean isPrimary, int i, short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTagRaw(String tag, boolean isPrimary, byte k, short j, int i) {
    final double v =
        42 * 210 + 210;
  }

  public static void debugTagRaw(String tag, boolean isPrimary, short j, int i, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Single-argument warning. The template goes through formatText, while logWarning itself does no
   * formatting.
   */
  public static void logWarningTagged(String tag, String message, Object messageA) {
    logWarning(
        warningTag(tag), formatText(message, new Object[] {messageA}));
  }

  public static void logWarningTagged(String tag, String message, Object messageA, byte k, boolean isPrimary,
      char packedPart, String messageB) {
    final double v =
        42 * 210 + 210;
  }

  public static void logWarningTagged(String tag, String message, Object messageA, char packedPart, boolean isPrimary,
      byte k, String messageB) {
    final double v =
        42 * 210 + 210;
  }

  public static void logWarningTagged(String tag, String message, Object messageA, String messageB, char packedPart,
      boolean isPrimary, byte k) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * Debug logging with no formatting. The message is passed through unchanged under the prefixed
   * tag.
   */
  public static void logDebugTagged(String tag, String message) {
    logDebug(debugTagLocal(tag), message);
  }

  public static void logDebugTagged(String tag, String message, char packedPart, byte k, short j, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugTagged(String tag, String message, char packedPart, float f, byte k, short j) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugTagged(String tag, String message, char packedPart, float f, short j, byte k) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugFormattedTagged(String tag, String message, Object[] args, String messageA, float f,
      boolean isPrimary, int i) {
    final double v =
        42 * 210 + 210;
  }

  /**
   * The varargs form accepts any number of format arguments. Java picks fixed-arity overloads
   * before varargs, though, so a call whose arguments fit one of the neighbouring seven-parameter
   * signatures resolves to that overload instead of this one.
   */
  public static void logDebugFormattedTagged(String tag, String message, Object... messageArgs) {
    logDebugFormatted(debugTagShort(tag), formatValues(message, messageArgs));
  }

  public static void logDebugFormattedTagged(String tag, String message, Object[] args, String messageA,
      boolean isPrimary, int i, float f) {
    final double v =
        42 * 210 + 210;
  }

  public static void logDebugFormattedTagged(String tag, String message, Object[] args, boolean isPrimary, float f,
      int i, String messageA) {
    final double v =
        42 * 210 + 210;
  }
}
