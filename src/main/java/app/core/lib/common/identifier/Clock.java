package app.core.lib.common.identifier;

import android.text.TextUtils;

import app.core.lib.common.util.annotation.Keep;

@Keep
public final class Clock {
   public String resolver;
   public final long executor;
   public final long source;
   public final long result;

   public Clock(long present, long local, long remote) {
      this.executor = present;
      this.source = local;
      this.result = remote;
   }

   public final long result() {
      return this.result;
   }

   public final long source() {
      return this.source;
   }

   /**
    * Null or blank ids are ignored and leave the current value.
    */
   public final void executor(String sessionId) {
      if (sessionId != null) {
         String trimmed = sessionId.trim();
         if (!TextUtils.isEmpty(trimmed)) {
            // The untrimmed original is stored, so " ab " keeps its spaces.
            this.resolver = sessionId;
         }
      }
   }

   public final String resolver() {
      return this.resolver;
   }
}
