/*
 * Immutable value naming one peer to contact by id, pub, address list and port, with field-wise
 * equals, hashCode and toString.
 */
package app.bridge;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PeerTarget {
   public final String id;
   public final String pub;
   public final List addrs;
   public final int port;

   /**
    * id and pub must be non-null, while addrs may be null.
    */
   public PeerTarget(String id, String pub, List addrs, int port) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(pub, "pub");
      this.id = id;
      this.pub = pub;
      this.addrs = addrs;
      this.port = port;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof PeerTarget)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.id, ((PeerTarget)other).id)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.pub, ((PeerTarget)other).pub)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.addrs, ((PeerTarget)other).addrs)) {
         return false;
      }
      // All four fields must match, and port is compared as a plain int after the three
      // references.
      return this.port == ((PeerTarget)other).port;
   }

   @Override
   public int hashCode() {
      // Folds id, pub, addrs and port with multiplier 31, the same fields equals compares. A null
      // addrs counts as 0, as equals and toString accept it.
      return Integer.hashCode(this.port) + ((this.addrs == null ? 0 : this.addrs.hashCode()) + (this.pub.hashCode() + this.id.hashCode() * 0x1F) * 0x1F) * 0x1F;
   }

   @Override
   public String toString() {
      // Labels the value Target, not PeerTarget.
      return "Target(id=" + this.id + ", pub=" + this.pub + ", addrs=" + this.addrs + ", port=" + this.port + ")";
   }
}
