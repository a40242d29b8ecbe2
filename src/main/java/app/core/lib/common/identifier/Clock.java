/*
 * Holds three timestamps fixed at construction and a mutable session id that accepts only
 * non-blank text.
 */
package app.core.lib.common.identifier;

import android.text.TextUtils;

import app.core.lib.common.util.annotation.Keep;

@Keep
public final class Clock {
   public String sessionId;
   public final long present;
   public final long local;
   public final long remote;

   public Clock(long present, long local, long remote) {
      this.present = present;
      this.local = local;
      this.remote = remote;
   }

   public final long getRemote() {
      return this.remote;
   }

   public final long getLocal() {
      return this.local;
   }

   public final void setSessionId(String sessionId) {
      if (sessionId != null) {
         String trimmed = sessionId.trim();
         if (!TextUtils.isEmpty(trimmed)) {
            // The untrimmed input is stored; trimming only decides blankness, so null or
            // whitespace-only input leaves the previous id in place.
            this.sessionId = sessionId;
         }
      }
   }

   public final String getSessionId() {
      return this.sessionId;
   }
}
