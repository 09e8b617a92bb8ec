/*
 * Immutable record of one network exchange: status code, request and response times, headers, body
 * and an opaque delegate. Instances are built directly or through the masked constructor, which
 * substitutes defaults, and variants come from copy or copy$default, which keeps selected fields.
 * equals and hashCode cover all six fields, so responses with equal values are interchangeable as
 * map keys.
 */
package app.network;

public final class NetworkResponse {
   private final int statusCode;
   private final long requestMillis;
   private final long responseMillis;
   private final Headers headers;
   private final ResponseBody body;
   private final Object delegate;

   public NetworkResponse() {
      // Mask 63 sets all six bits, giving code 200, both times 0, Headers.EMPTY, and a null body
      // and delegate.
      this(0, 0L, 0L, (Headers)null, (ResponseBody)null, (Object)null, 63, (pc.h_2)null);
   }

   public NetworkResponse(int statusCode, long requestMillis, long responseMillis, Headers headers, ResponseBody body, Object delegate) {
      super();
      this.statusCode = statusCode;
      this.requestMillis = requestMillis;
      this.responseMillis = responseMillis;
      this.headers = headers;
      this.body = body;
      this.delegate = delegate;
   }

   // Each bit set in mask replaces the matching argument with its default value
   public NetworkResponse(int statusCode, long requestMillis, long responseMillis, Headers headers, ResponseBody body, Object delegate, int mask, pc.h_2 marker) {
      // E.g. mask 9 (bits 1 and 8) forces 200 and Headers.EMPTY and keeps the other four
      // arguments; the last parameter is never read.
      this((mask & 1) != 0 ? 200 : statusCode,
              (mask & 2) != 0 ? 0L : requestMillis,
              (mask & 4) != 0 ? 0L : responseMillis,
              (mask & 8) != 0 ? Headers.EMPTY : headers,
              (mask & 16) != 0 ? null : body,
              (mask & 32) != 0 ? null : delegate);
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   public final long getRequestMillis() {
      return this.requestMillis;
   }

   public final long getResponseMillis() {
      return this.responseMillis;
   }

   public final Headers getHeaders() {
      return this.headers;
   }

   public final ResponseBody getBody() {
      return this.body;
   }

   /**
    * Plain six-argument copy; no field is taken from this instance.
    */
   public final NetworkResponse copy(int code, long requestMillis, long responseMillis, Headers headers, ResponseBody body, Object delegate) {
      return new NetworkResponse(code, requestMillis, responseMillis, headers, body, delegate);
   }

   // Each bit set in mask keeps the current value of the matching field
   public static NetworkResponse copy$default(NetworkResponse response, int code, long requestMillis, long responseMillis, Headers headers, ResponseBody body, Object delegate, int mask, Object marker) {
      // E.g. mask 17 (bits 1 and 16) keeps code and body from response and takes the other four
      // from the arguments; marker is never read.
      if ((mask & 1) != 0) {
         code = response.statusCode;
      }

      if ((mask & 2) != 0) {
         requestMillis = response.requestMillis;
      }

      if ((mask & 4) != 0) {
         responseMillis = response.responseMillis;
      }

      if ((mask & 8) != 0) {
         headers = response.headers;
      }

      if ((mask & 16) != 0) {
         body = response.body;
      }

      if ((mask & 32) != 0) {
         delegate = response.delegate;
      }

      return response.copy(code, requestMillis, responseMillis, headers, body, delegate);
   }

   /**
    * The same reference returns true at once; otherwise every field must match, with headers, body
    * and delegate compared null-safely.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof NetworkResponse)) {
            return false;
         }

         NetworkResponse response = (NetworkResponse)other;
         if (this.statusCode != response.statusCode) {
            return false;
         }

         if (this.requestMillis != response.requestMillis) {
            return false;
         }

         if (this.responseMillis != response.responseMillis) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.headers, response.headers)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.body, response.body)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.delegate, response.delegate)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      int hash = Integer.hashCode(this.statusCode);
      // Folds the fields in declaration order with multiplier 31; headers is hashed without a null
      // check, while a null body or delegate counts as 0.
      hash = (((hash * 31 + Long.hashCode(this.requestMillis)) * 31 + Long.hashCode(this.responseMillis)) * 31 + this.headers.hashCode()) * 31;
      int partial;
      if (this.body == null) {
         partial = 0;
      } else {
         partial = this.body.hashCode();
      }

      partial = (hash + partial) * 31;
      hash = partial;
      if (this.delegate != null) {
         hash = partial + this.delegate.hashCode();
      }

      return hash;
   }

   public String toString() {
      return "NetworkResponse(code=" + this.statusCode + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ')';
   }
}
