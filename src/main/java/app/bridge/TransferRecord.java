/*
 * Immutable record of one file transfer: id, direction, peer, file name, size, bytes done, status,
 * optional file path and start time. It provides field-wise equals, hashCode and toString, and
 * AppState.toJson writes these same fields under the keys id, dir, peer, name, size, done, status,
 * file and at.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class TransferRecord {
   public final String id;
   public final String dir;
   public final String peer;
   public final String name;
   public final long size;
   public final long done;
   public final String status;
   public final String file;
   public final long at;

   public TransferRecord(String transferId, String direction, String peer, String fileName, long size, long doneBytes, String status, String filePath, long startedAt) {
      // Only peer is null-checked; file may be null, which equals and hashCode both accept.
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.id = transferId;
      this.dir = direction;
      this.peer = peer;
      this.name = fileName;
      this.size = size;
      this.done = doneBytes;
      this.status = status;
      this.file = filePath;
      this.at = startedAt;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof TransferRecord)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.id, ((TransferRecord)other).id)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.dir, ((TransferRecord)other).dir)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.peer, ((TransferRecord)other).peer)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.name, ((TransferRecord)other).name)) {
         return false;
      }
      // size, done and at are compared as primitive longs, while the strings use null-tolerant
      // equality.
      if(this.size != ((TransferRecord)other).size) {
         return false;
      }
      if(this.done != ((TransferRecord)other).done) {
         return false;
      }
      if(!Intrinsics.areEqual(this.status, ((TransferRecord)other).status)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.file, ((TransferRecord)other).file)) {
         return false;
      }
      return this.at == ((TransferRecord)other).at;
   }

   @Override
   public int hashCode() {
      String s = this.file;
      // Folds the fields in declaration order with multiplier 31. size and done are combined with
      // the running value through B.m_2.c, and file counts as 0 when null.
      return Long.hashCode(this.at) + ((this.status.hashCode() + B.m_2.c(this.done, B.m_2.c(this.size, (this.name.hashCode() + (this.peer.hashCode() + (this.dir.hashCode() + this.id.hashCode() * 0x1F) * 0x1F) * 0x1F) * 0x1F, 0x1F), 0x1F)) * 0x1F + (s == null ? 0 : s.hashCode())) * 0x1F;
   }

   @Override
   public String toString() {
      // Labels the value Transfer, not TransferRecord.
      return "Transfer(id=" + this.id + ", dir=" + this.dir + ", peer=" + this.peer + ", name=" + this.name + ", size=" + this.size + ", done=" + this.done + ", status=" + this.status + ", file=" + this.file + ", at=" + this.at + ")";
   }
}
